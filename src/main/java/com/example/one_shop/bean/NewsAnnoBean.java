package com.example.one_shop.bean;

/**
 * 即将开始的云购 (GoodsStatus/getGoodsStatus), 即 DaoJSBean
 */
public class NewsAnnoBean extends DaoJSBean {
}
