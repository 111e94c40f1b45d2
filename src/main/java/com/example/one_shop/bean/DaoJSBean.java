/*
 * Plain data holders for a paged response: message and status strings wrap a data object that
 * carries a page value and a list of goods entries. Each class has only private fields, each with
 * one setter and one getter and no logic, and the fields stay null (or 0 for surplus) until set.
 * Only the innermost entry type is Serializable, so a single entry can go through Java
 * serialization while the wrapper and page objects cannot.
 */
package com.example.one_shop.bean;

import java.util.List;

public class DaoJSBean  {

    /**
     * message : success
     * data : {"page":"1","list":[{"id":"1 ","goods_id":"1","expect":"201601071","goods_expect":"201601071","goods_status":"1","goods_name":"高仿苹果iPhone5c手机航空模型（送华为h60)","goods_info":"还房款和软件或范围广为方便广泛为防尘翻番复合分辨率","goods_price":"2280.00","type_id":"5",
     * "parent_id":"0","surplus":"4","winning":"","lottery_time":"","limit_buy_num":"200","open_time":"0","auto_release":"2280","is_down_line":"1","img_n":"3","cover_img":["uploads/20160103/568ab7bf611df.png","uploads/20160103/568ab7bf61eab.png","uploads/20160103/568ab7bf6249b.png"]}]}
     * status : 1
     */

    private String message;
    /**
     * status and message are kept as raw strings; nothing here checks them, so callers decide what
     * counts as success.
     */
    private String status;
    /**
     * Stays null until setData is called, so getData().getList() needs a null check on each step.
     */
    private DataEntity data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * page : 1
         * list : [{"id":"1 ","goods_id":"1","expect":"201601071","goods_expect":"201601071","goods_status":"1",
         * "goods_name":"高仿苹果iPhone5c手机航空模型（送华为h60)","goods_info":"还房款和软件或范围广为方便广泛为防尘翻番复合分辨率",
         * "goods_price":"2280.00","type_id":"5","parent_id":"0","surplus":"4","winning":"","lottery_time":"",
         * "limit_buy_num":"200","open_time":"0","auto_release":"2280","is_down_line":"1","img_n":"3",
         * "cover_img":["uploads/20160103/568ab7bf611df.png","uploads/20160103/568ab7bf61eab.png","uploads/20160103/568ab7bf6249b.png"]}]
         */

        private String page;
        /**
         * Entries for this page in the given order; null if never set, and getList hands out this
         * same list.
         */
        private List<ListEntity> list;

        public void setPage(String page) {
            this.page = page;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * The page comes back as a String, so any paging arithmetic has to parse it first.
         */
        public String getPage() {
            return page;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Serializable on its own, unlike its enclosing classes, so one entry can travel alone as
         * a Serializable Intent extra or Bundle value.
         */
        public static class ListEntity implements java.io.Serializable {
            /**
             * id : 1
             * goods_id : 1
             * expect : 201601071
             * goods_expect : 201601071
             * goods_status : 1
             * goods_name : 高仿苹果iPhone5c手机航空模型（送华为h60)
             * goods_info : 还房款和软件或范围广为方便广泛为防尘翻番复合分辨率
             * goods_price : 2280.00
             * type_id : 5
             * parent_id : 0
             * surplus : 4
             * winning :
             * lottery_time :
             * limit_buy_num : 200
             * open_time : 0
             * auto_release : 2280
             * is_down_line : 1
             * img_n : 3
             * cover_img : ["uploads/20160103/568ab7bf611df.png","uploads/20160103/568ab7bf61eab.png","uploads/20160103/568ab7bf6249b.png"]
             */

            private String id;
            private String goods_id;
            /**
             * surplus is the only numeric field; every other scalar here is a String that callers
             * must parse, for example goods_price holds text such as 2280.00.
             */
            private int surplus;
            private String expect;
            private String goods_expect;
            private String goods_status;
            private String goods_name;
            private String goods_info;
            private String goods_price;
            private String type_id;
            private String parent_id;
            private String limit_buy_num;
            private String open_time;
            private String auto_release;
            private String is_down_line;
            private String img_n;
            /**
             * cover_img holds a list of upload paths in the sample; this class has no field for
             * the sample's winning or lottery_time keys.
             */
            private List<String> cover_img;

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setExpect(String expect) {
                this.expect = expect;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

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

            public void setAuto_release(String auto_release) {
                this.auto_release = auto_release;
            }

            public void setIs_down_line(String is_down_line) {
                this.is_down_line = is_down_line;
            }

            public void setImg_n(String img_n) {
                this.img_n = img_n;
            }

            /**
             * Reads 0 until set, which cannot be told apart from a real surplus of 0.
             */
            public void setSurplus(int surplus) {
                this.surplus = surplus;
            }

            /**
             * Stores the caller's list by reference, so later changes to it show through
             * getCover_img.
             */
            public void setCover_img(List<String> cover_img) {
                this.cover_img = cover_img;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getExpect() {
                return expect;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public String getOpen_time() {
                return open_time;
            }

            /**
             * No trimming is done, so a value like the sample's id with a trailing space keeps
             * that space when compared.
             */
            public String getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_expect() {
                return goods_expect;
            }

            public String getGoods_info() {
                return goods_info;
            }

            /**
             * Returned exactly as stored, decimal text included, so numeric use needs parsing.
             */
            public String getGoods_price() {
                return goods_price;
            }

            public String getType_id() {
                return type_id;
            }

            public String getParent_id() {
                return parent_id;
            }

            public String getLimit_buy_num() {
                return limit_buy_num;
            }

            public String getAuto_release() {
                return auto_release;
            }

            public String getIs_down_line() {
                return is_down_line;
            }

            public String getImg_n() {
                return img_n;
            }

            public int getSurplus() {
                return surplus;
            }

            /**
             * May return null; the list returned is the stored one, so edits by the caller change
             * this entity.
             */
            public List<String> getCover_img() {
                return cover_img;
            }
        }
    }
}
