/*
 * Empty Serializable type with no fields or methods.
 */
package com.example.one_shop.bean;

import java.io.Serializable;

public class FragAllgoodsEntity implements Serializable {
}
