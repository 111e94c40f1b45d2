/*
 * Serializable holders for an account response: status and message strings plus one data object
 * with the account's fields. Every value is stored as received through plain setters and getters,
 * with no parsing or checks, and references read null until set. All amounts and counters are
 * Strings, and exemptpay is typed Object because the sample shows it only as null.
 */
package com.example.one_shop.bean;

import java.io.Serializable;

public class FragAccountBean implements Serializable{

    /**
     * status : 1
     * message : success
     * data : {"uid":"3","user_name":"test2","user_pass":"<PASSWORD_HASH>","reg_time":"1455092059",
    "last_login_ip":"127.0.0.1","last_login_time":"1455162140","recommend_code":"","account_amount":"19522.00",
    "payment":"0","integral":"20","yunbi":"1543.80","recommend_money":"0.00","exemptpay":null,
    "status_exemptpay":"0","is_forbid":"0"}
     */

    private String status;
    /**
     * status and message are opaque strings; nothing here decides success from them.
     */
    private String message;
    /**
     * uid : 3
     * user_name : test2
     * user_pass : <PASSWORD_HASH>
     * reg_time : 1455092059
     * last_login_ip : 127.0.0.1
     * last_login_time : 1455162140
     * recommend_code :
     * account_amount : 19522.00
     * payment : 0
     * integral : 20
     * yunbi : 1543.80
     * recommend_money : 0.00
     * exemptpay : null
     * status_exemptpay : 0
     * is_forbid : 0
     */

    private DataEntity data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Serializable along with its outer class, so the account can be passed whole; any value set
     * into exemptpay must itself be serializable for that to work.
     */
    public static class DataEntity implements Serializable {
        private String uid;
        private String user_name;
        private String user_pass;
        /**
         * reg_time and last_login_time are stored as digit strings, with no conversion to a date
         * type.
         */
        private String reg_time;
        private String last_login_ip;
        private String last_login_time;
        private String recommend_code;
        /**
         * Money-like values such as account_amount and yunbi keep their decimal text, for example
         * 19522.00, and are never converted here.
         */
        private String account_amount;
        private String payment;
        private String integral;
        private String yunbi;
        private String recommend_money;
        /**
         * Object, since the sample only shows null; callers must check its runtime type before
         * casting.
         */
        private Object exemptpay;
        private String status_exemptpay;
        private String is_forbid;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_pass(String user_pass) {
            this.user_pass = user_pass;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public void setLast_login_ip(String last_login_ip) {
            this.last_login_ip = last_login_ip;
        }

        public void setLast_login_time(String last_login_time) {
            this.last_login_time = last_login_time;
        }

        public void setRecommend_code(String recommend_code) {
            this.recommend_code = recommend_code;
        }

        public void setAccount_amount(String account_amount) {
            this.account_amount = account_amount;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setYunbi(String yunbi) {
            this.yunbi = yunbi;
        }

        public void setRecommend_money(String recommend_money) {
            this.recommend_money = recommend_money;
        }

        /**
         * Accepts any object; nothing here restricts the type.
         */
        public void setExemptpay(Object exemptpay) {
            this.exemptpay = exemptpay;
        }

        public void setStatus_exemptpay(String status_exemptpay) {
            this.status_exemptpay = status_exemptpay;
        }

        public void setIs_forbid(String is_forbid) {
            this.is_forbid = is_forbid;
        }

        /**
         * uid is text, so compare it with equals, not by numeric value.
         */
        public String getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_pass() {
            return user_pass;
        }

        public String getReg_time() {
            return reg_time;
        }

        public String getLast_login_ip() {
            return last_login_ip;
        }

        public String getLast_login_time() {
            return last_login_time;
        }

        /**
         * recommend_code may be empty text, as in the sample, which differs from null.
         */
        public String getRecommend_code() {
            return recommend_code;
        }

        /**
         * Returned exactly as stored; empty text or null reaches the caller unchanged.
         */
        public String getAccount_amount() {
            return account_amount;
        }

        public String getPayment() {
            return payment;
        }

        public String getIntegral() {
            return integral;
        }

        public String getYunbi() {
            return yunbi;
        }

        public String getRecommend_money() {
            return recommend_money;
        }

        /**
         * May return null even after data was set, as in the sample.
         */
        public Object getExemptpay() {
            return exemptpay;
        }

        public String getStatus_exemptpay() {
            return status_exemptpay;
        }

        /**
         * is_forbid is text such as 0, so a flag check compares strings rather than booleans.
         */
        public String getIs_forbid() {
            return is_forbid;
        }
    }
}
