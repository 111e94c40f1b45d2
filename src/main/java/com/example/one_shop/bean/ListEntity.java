package com.example.one_shop.bean;

/**
 * 所有商品的一条 (Public/appGoods), 字段同 ShopsBean 的 ListEntity
 */
public class ListEntity extends ShopsBean.DataEntity.ListEntity {
}
