/*
 * Serializable data holders for a response whose data is a plain list of goods entries, with
 * status and message strings alongside and no page value. Each entry holds its fields as Strings
 * except num, and a single cover image path rather than a list. Every field has one setter and one
 * getter and no logic; unset references read as null and num as 0.
 */
package com.example.one_shop.bean;

import java.io.Serializable;
import java.util.List;

public class DemoBean implements Serializable {

    /**
     * status : 1
     * message : sucess
     * data : [{"goods_name":"凉鞋2","goods_expect":"2015080411","goods_price":"5","img_n":"5","auto_release":"","goods_info":"aaaaaaaseeeeesaaeeessend ","limit_buy_num":"500","cover_img":"uploads/20151101/c605019af2e4f9b3e8c3e723d7892ccf.jpg","type_id":"2","parent_id":"1","num":10,"goods_id":"2","expect":"612316"},{"goods_name":"【沸点SHOW】车载电话支架","goods_expect":"201509010004","goods_price":"1","img_n":"3","auto_release":"","goods_info":"这款车载电话支架十分方便实用！            ","limit_buy_num":"100","cover_img":"uploads/20150918/fc64dad66e2ef35337707a5d5335e662.jpg","type_id":"13","parent_id":"3","num":10,"goods_id":"4","expect":"612316"},{"goods_name":"测试上架商品","goods_expect":"201509010001","goods_price":"33","img_n":"5","auto_release":"0", "goods_info":"duowangguo。。。                    ","limit_buy_num":"111","cover_img":"uploads/20150821/1440141772378166.png","type_id":"2","parent_id":"2","num":10,"goods_id":"5","expect":"612316"},{"goods_name":"test","goods_expect":"201510180001","goods_price":"120","img_n":"3","auto_release":"", "goods_info":"test                ","limit_buy_num":"50","cover_img":"uploads/20151026/b669b65bce56589b3e5e76c07574b809.png","type_id":"1","parent_id":"0","num":10,"goods_id":"6","expect":"612316"},{"goods_name":"华为mate7","goods_expect":"201512010001","goods_price":"8888","img_n":"3","auto_release":"","goods_info":"很牛","limit_buy_num":"1000","cover_img":"uploads/20151119/0911bab76580bb0598ca0c3b4b725018.png","type_id":"14","parent_id":"4","num":10,"goods_id":"28","expect":"612316"},{"goods_name":"逗你玩","goods_expect":"201603260001","goods_price":"111","img_n":"3","auto_release":"0", "goods_info":"iiiidrid                    ","limit_buy_num":"1000","cover_img":"uploads/20160326/56f66abf966582.88134349.png","type_id":"1","parent_id":"0","num":10,"goods_id":"31","expect":"612316"},{"goods_name":"ya","goods_expect":"201603310002", "goods_price":"5","img_n":"3","auto_release":"5","goods_info":"。。。","limit_buy_num":"999","cover_img":"uploads/20160331/56fc77ba11f1d.png","type_id":"1","parent_id":"0","num":10,"goods_id":"33","expect":"612315"},{"goods_name":"资阳冰粉西瓜","goods_expect":"201604090001","goods_price":"3","img_n":"3","auto_release":"", "goods_info":"甜。。。                    ","limit_buy_num":"1000","cover_img":"uploads/20160409/57078af465937.png","type_id":"1","parent_id":"0","num":10,"goods_id":"34","expect":"612316"},{"goods_name":"苹果","goods_expect":"201604140002","goods_price":"2","img_n":"3","auto_release":"","goods_info":"","limit_buy_num":"1","cover_img":"uploads/20160414/570f3a4289fb5.png","type_id":"1","parent_id":"0","num":10,"goods_id":"35","expect":"612316"}]
     */

    private String status;
    private String message;
    /**
     * Kept by reference and null until set; getData returns this same list.
     */
    private List<DataEntity> data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * No copy is made, so later changes to the passed list show through getData.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * status is a String, so callers compare text such as 1 rather than numbers.
     */
    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Serializable like its outer class, so the whole response or a single entry can be written
     * with Java serialization, provided the list implementation is serializable too.
     */
    public static class DataEntity implements Serializable {
        /**
         * goods_name : 凉鞋2
         * goods_expect : 2015080411
         * goods_price : 5
         * img_n : 5
         * auto_release :
         * goods_info : aaaaaaaseeeeesaaeeessend
         * limit_buy_num : 500
         * cover_img : uploads/20151101/c605019af2e4f9b3e8c3e723d7892ccf.jpg
         * type_id : 2
         * parent_id : 1
         * num : 10
         * goods_id : 2
         * expect : 612316
         */

        private String goods_name;
        private String goods_expect;
        /**
         * Price text is kept as given, for example the sample's 5 or 8888, so callers parse it
         * before any arithmetic.
         */
        private String goods_price;
        private String auto_release;
        private String goods_info;
        private String limit_buy_num;
        /**
         * A single path String, unlike the list-typed cover_img of the other beans in this
         * package; the sample values are paths under uploads/.
         */
        private String cover_img;
        private String type_id;
        private String parent_id;
        /**
         * num is the only int field; it reads 0 until set, the same as an explicit 0 from the
         * data.
         */
        private int num;
        private String goods_id;
        /**
         * The sample carries an img_n key, but no field here holds it.
         */
        private String expect;

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_expect(String goods_expect) {
            this.goods_expect = goods_expect;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }


        /**
         * The sample shows auto_release as either empty text or digits, so callers cannot assume
         * it parses as a number.
         */
        public void setAuto_release(String auto_release) {
            this.auto_release = auto_release;
        }

        public void setGoods_info(String goods_info) {
            this.goods_info = goods_info;
        }

        public void setLimit_buy_num(String limit_buy_num) {
            this.limit_buy_num = limit_buy_num;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setExpect(String expect) {
            this.expect = expect;
        }

        /**
         * Empty text and null are both possible here; check for both before parsing.
         */
        public String getAuto_release() {
            return auto_release;
        }

        public String getGoods_info() {
            return goods_info;
        }

        /**
         * Returned exactly as stored; empty or non-numeric text reaches the caller unchanged.
         */
        public String getGoods_price() {
            return goods_price;
        }


        public String getGoods_expect() {
            return goods_expect;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getLimit_buy_num() {
            return limit_buy_num;
        }

        /**
         * Returns only the stored path text, with no host part added here.
         */
        public String getCover_img() {
            return cover_img;
        }

        public String getType_id() {
            return type_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getNum() {
            return num;
        }

        /**
         * goods_id and expect are separate Strings; in the sample, entries with different goods_id
         * share one expect value.
         */
        public String getGoods_id() {
            return goods_id;
        }

        public String getExpect() {
            return expect;
        }
    }
}
