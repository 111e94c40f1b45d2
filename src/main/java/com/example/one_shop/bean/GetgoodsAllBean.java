/*
 * Serializable holders for a paged goods response: message and status strings wrap a data object
 * with a page value and a list of entries. Each entry carries goods details, winning fields and
 * kd_ fields, all as Strings except the cover image list and the Object-typed last_record. Every
 * field has exactly one setter and one getter with no logic, and references read null until set.
 */
package com.example.one_shop.bean;

import java.io.Serializable;
import java.util.List;

public class GetgoodsAllBean implements Serializable {

    /**
     * message : success
     * data : {"page":"1","list":[{"id":"6","goods_id":"2","expect":"201512310011","goods_expect":"201512310011","goods_status":"1","surplus":"8","goods_name":"Dior  哦前期全都  2016  时尚女短靴 豹纹 高跟及踝裸靴 矮跟马丁靴防水台厚厚底","goods_info":"今忙","goods_price":"1000.00","type_id":"0","parent_id":"0","lottery_time":"","limit_buy_num":"1000","kd_logistics_status":"","kd_code":"","kd_key":"","kd_time":"","winning_uid":"1","winning":"15","shares":"2","kd_status":"2","last_record":null,"is_down_line":"0","auto_release":"","cover_img":["uploads/20160102/49f62b650d1d2b98b599cd1031c3fe87.jpg","uploads/20160102/94408c2d8a2efef8c708f0a42cf80afd.png","uploads/20160102/b97d26bde3041437c9ebea895ed705f7.jpg"]},{"id":"3","goods_id":"1","expect":"201601071","goods_expect":"201601071","goods_status":"3","surplus":"0","goods_name":"高仿苹果iPhone5c手机航空模型（送华为h60)","goods_info":"还房款和软件或范围广为方便广泛为防尘翻番复合分辨率","goods_price":"2280.00","type_id":"5","parent_id":"0","lottery_time":"","limit_buy_num":"500","kd_logistics_status":"3","kd_code":"2323","kd_key":"阿萨德","kd_time":"","winning_uid":"3","winning":"1","shares":"6","kd_status":"3","last_record":null,"is_down_line":"0","auto_release":"2280","cover_img":["uploads/20160103/568ab7bf611df.png","uploads/20160103/568ab7bf61eab.png","uploads/20160103/568ab7bf6249b.png"]}]}
     * status : 1
     */

    private String message;
    /**
     * page : 1
     * list : [{"id":"6","goods_id":"2","expect":"201512310011","goods_expect":"201512310011","goods_status":"1","surplus":"8","goods_name":"Dior  哦前期全都  2016  时尚女短靴 豹纹 高跟及踝裸靴 矮跟马丁靴防水台厚厚底","goods_info":"今忙","goods_price":"1000.00","type_id":"0","parent_id":"0","lottery_time":"","limit_buy_num":"1000","kd_logistics_status":"","kd_code":"","kd_key":"","kd_time":"","winning_uid":"1","winning":"15","shares":"2","kd_status":"2","last_record":null,"is_down_line":"0","auto_release":"","cover_img":["uploads/20160102/49f62b650d1d2b98b599cd1031c3fe87.jpg","uploads/20160102/94408c2d8a2efef8c708f0a42cf80afd.png","uploads/20160102/b97d26bde3041437c9ebea895ed705f7.jpg"]},{"id":"3","goods_id":"1","expect":"201601071","goods_expect":"201601071","goods_status":"3","surplus":"0","goods_name":"高仿苹果iPhone5c手机航空模型（送华为h60)","goods_info":"还房款和软件或范围广为方便广泛为防尘翻番复合分辨率","goods_price":"2280.00","type_id":"5","parent_id":"0","lottery_time":"","limit_buy_num":"500","kd_logistics_status":"3","kd_code":"2323","kd_key":"阿萨德","kd_time":"","winning_uid":"3","winning":"1","shares":"6","kd_status":"3","last_record":null,"is_down_line":"0","auto_release":"2280","cover_img":["uploads/20160103/568ab7bf611df.png","uploads/20160103/568ab7bf61eab.png","uploads/20160103/568ab7bf6249b.png"]}]
     */

    private DataEntity data;
    /**
     * status is text; nothing here turns it into a number or a success flag.
     */
    private String status;

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stored by reference; getData returns the same object, so a caller's changes to it are
     * visible to every other holder.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Serializable like the outer class, so an entire page can be written with Java serialization,
     * as long as the list implementation and every last_record value are serializable.
     */
    public static class DataEntity implements Serializable {
        private String page;
        /**
         * id : 6
         * goods_id : 2
         * expect : 201512310011
         * goods_expect : 201512310011
         * goods_status : 1
         * surplus : 8
         * goods_name : Dior  哦前期全都  2016  时尚女短靴 豹纹 高跟及踝裸靴 矮跟马丁靴防水台厚厚底
         * goods_info : 今忙
         * goods_price : 1000.00
         * type_id : 0
         * parent_id : 0
         * lottery_time :
         * limit_buy_num : 1000
         * kd_logistics_status :
         * kd_code :
         * kd_key :
         * kd_time :
         * winning_uid : 1
         * winning : 15
         * shares : 2
         * kd_status : 2
         * last_record : null
         * is_down_line : 0
         * auto_release :
         * cover_img : ["uploads/20160102/49f62b650d1d2b98b599cd1031c3fe87.jpg","uploads/20160102/94408c2d8a2efef8c708f0a42cf80afd.png","uploads/20160102/b97d26bde3041437c9ebea895ed705f7.jpg"]
         */

        private List<ListEntity> list;

        /**
         * page is kept as text, for example 1 in the sample, so parse it before using it as a
         * number.
         */
        public void setPage(String page) {
            this.page = page;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getPage() {
            return page;
        }

        /**
         * Null if setList was never called; otherwise it returns the stored list itself, not a
         * copy.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Holds one listed entry; the sample's surplus key has no field here, so that value is not
         * kept in this type.
         */
        public static class ListEntity implements Serializable {
            private String id;
            private String goods_id;
            /**
             * expect and goods_expect are separate fields; in both sample entries they carry the
             * same value.
             */
            private String expect;
            private String goods_expect;
            private String goods_status;
            private String goods_name;
            private String goods_info;
            private String goods_price;
            private String type_id;
            private String parent_id;
            private String limit_buy_num;
            /**
             * winning_status appears in no sample entry, so it can stay null even when the other
             * fields are filled.
             */
            private String winning_status;
            private String winning_uid;
            private String winning;
            private String lottery_time;
            /**
             * The kd_ fields may hold empty text, as in the first sample entry, which is distinct
             * from null.
             */
            private String kd_logistics_status;
            private String kd_code;
            private String kd_key;
            private String kd_status;
            private String kd_time;
            private String is_down_line;
            private String auto_release;
            /**
             * cover_img is the only list field; the sample gives three upload paths per entry.
             */
            private List<String> cover_img;
            private String shares;
            /**
             * Typed Object because the sample shows only null; a non-serializable value placed
             * here stops the entry from being serialized.
             */
            private Object last_record;



            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setWinning_uid(String winning_uid) {
                this.winning_uid = winning_uid;
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            public void setLottery_time(String lottery_time) {
                this.lottery_time = lottery_time;
            }

            /**
             * shares is a digit string such as 2 or 6, stored unchanged.
             */
            public void setShares(String shares) {
                this.shares = shares;
            }

            public void setKd_status(String kd_status) {
                this.kd_status = kd_status;
            }

            public void setKd_code(String kd_code) {
                this.kd_code = kd_code;
            }

            public void setKd_key(String kd_key) {
                this.kd_key = kd_key;
            }

            public void setKd_time(String kd_time) {
                this.kd_time = kd_time;
            }

            public void setKd_logistics_status(String kd_logistics_status) {
                this.kd_logistics_status = kd_logistics_status;
            }




            /**
             * Stores the text as given, with no trimming or check.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_expect(String goods_expect) {
                this.goods_expect = goods_expect;
            }

            public void setGoods_info(String goods_info) {
                this.goods_info = goods_info;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public void setLimit_buy_num(String limit_buy_num) {
                this.limit_buy_num = limit_buy_num;
            }

            public void setWinning(String winning) {
                this.winning = winning;
            }


            public void setAuto_release(String auto_release) {
                this.auto_release = auto_release;
            }

            /**
             * Keeps the passed list by reference, so later edits to it appear through
             * getCover_img.
             */
            public void setCover_img(List<String> cover_img) {
                this.cover_img = cover_img;
            }

            public String getWinning_uid() {
                return winning_uid;
            }

            public String getExpect() {
                return expect;
            }

            /**
             * lottery_time is empty text in both sample entries, so parsing it as a time needs an
             * empty check first.
             */
            public String getLottery_time() {
                return lottery_time;
            }

            public String getShares() {
                return shares;
            }

            public String getKd_status() {
                return kd_status;
            }

            /**
             * kd_code and kd_key are plain text and may be empty, as the first sample entry shows.
             */
            public String getKd_code() {
                return kd_code;
            }

            public String getKd_key() {
                return kd_key;
            }

            public String getKd_time() {
                return kd_time;
            }

            public String getKd_logistics_status() {
                return kd_logistics_status;
            }



            /**
             * Returned as text; compare ids with equals rather than numerically.
             */
            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }


            public String getGoods_info() {
                return goods_info;
            }

            /**
             * The price stays decimal text such as 1000.00; convert it before any arithmetic.
             */
            public String getGoods_price() {
                return goods_price;
            }


            public String getLimit_buy_num() {
                return limit_buy_num;
            }

            /**
             * Returned as stored text; no link to winning_uid is checked here.
             */
            public String getWinning() {
                return winning;
            }


            /**
             * auto_release is empty text in one sample entry and digits in the other, so parse it
             * only after checking for empty.
             */
            public String getAuto_release() {
                return auto_release;
            }

            /**
             * Returns the stored list or null; edits by the caller change this entry.
             */
            public List<String> getCover_img() {
                return cover_img;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_expect() {
                return goods_expect;
            }

            /**
             * goods_status is compared as text; the sample shows the values 1 and 3.
             */
            public String getGoods_status() {
                return goods_status;
            }

            public String getType_id() {
                return type_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            /**
             * is_down_line is a digit string, 0 in both sample entries, not a boolean.
             */
            public String getIs_down_line() {
                return is_down_line;
            }

            /**
             * Null unless setWinning_status was called, since the sample never supplies it.
             */
            public String getWinning_status() {
                return winning_status;
            }

            public void setWinning_status(String winning_status) {
                this.winning_status = winning_status;
            }

            public void setIs_down_line(String is_down_line) {
                this.is_down_line = is_down_line;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            /**
             * Callers handle null and check the runtime type before casting.
             */
            public Object getLast_record() {
                return last_record;
            }

            /**
             * Accepts any object, with no type check.
             */
            public void setLast_record(Object last_record) {
                this.last_record = last_record;
            }
        }
    }
}
