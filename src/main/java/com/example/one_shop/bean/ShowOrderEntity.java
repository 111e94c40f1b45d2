/*
 * Holds one flat record of sixteen fields: fifteen strings and one string list, face_img. Each
 * field has a getter and setter that store and return the given reference unchanged. In
 * ShowOrderManageBean's list rows cover_img is the list and face_img a single string, the reverse
 * of this class, so code moving values between the two types must account for the swap. The class
 * implements Serializable without a declared serialVersionUID, so the runtime computes one from
 * the class structure.
 */
package com.example.one_shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null and stays null until its setter runs; no constructor fills them.
 */
public class ShowOrderEntity implements Serializable {

    private String id;
    private String share_title;
    private String share_info;
    private String share_time;
    private String uid;
    private String goods_id;
    private String expect;
    /**
     * essence and recommend_sort are strings; compared as text, "10" sorts before "9", so they
     * must be parsed before any numeric ordering.
     */
    private String essence;
    private String recommend_sort;
    private String user_name;
    private String uid_portrait;
    private String goods_name;
    private String goods_price;
    private String goods_expect;
    private String cover_img;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getFace_img.
     */
    private List<String> face_img;

    /**
     * uid_portrait has no counterpart in ShowOrderManageBean's ListEntity, so a record filled from
     * one of those rows leaves it null.
     */
    public String getUid_portrait() {
        return uid_portrait;
    }

    public void setUid_portrait(String uid_portrait) {
        this.uid_portrait = uid_portrait;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_info(String share_info) {
        this.share_info = share_info;
    }

    public void setShare_time(String share_time) {
        this.share_time = share_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public void setEssence(String essence) {
        this.essence = essence;
    }

    public void setRecommend_sort(String recommend_sort) {
        this.recommend_sort = recommend_sort;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_expect(String goods_expect) {
        this.goods_expect = goods_expect;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setFace_img(List<String> face_img) {
        this.face_img = face_img;
    }

    public String getId() {
        return id;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_info() {
        return share_info;
    }

    public String getShare_time() {
        return share_time;
    }

    public String getUid() {
        return uid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getExpect() {
        return expect;
    }

    public String getEssence() {
        return essence;
    }

    public String getRecommend_sort() {
        return recommend_sort;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_expect() {
        return goods_expect;
    }

    public String getCover_img() {
        return cover_img;
    }

    public List<String> getFace_img() {
        return face_img;
    }
}
