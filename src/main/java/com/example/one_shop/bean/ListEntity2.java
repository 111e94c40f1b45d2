package com.example.one_shop.bean;

import java.io.Serializable;

/**
 * 推荐商品的一条 (GoodsStatus/getGoodsStatus), 字段同 DaoJSBean 的 ListEntity
 */
public class ListEntity2 extends DaoJSBean.DataEntity.ListEntity implements Serializable {
}
