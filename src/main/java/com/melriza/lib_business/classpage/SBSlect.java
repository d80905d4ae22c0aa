/*
 * Holds one paged list response: paging values, a list of DataBean records, and several separate
 * status, message, error and token strings, each a plain field with a getter and setter. Nothing
 * relates the status fields to one another, so a reader must pick which of returnCode, code,
 * recode and __errcode to test. DataBean records carry text fields, two doubles and a wildcard
 * list.
 */
package com.melriza.lib_business.classpage;

import java.util.List;

public class SBSlect {

    /**
     * currentPage and totalSize are Strings, so callers must parse them before doing arithmetic.
     * Integer.parseInt throws NumberFormatException on non-numeric text or on null.
     */
    private String currentPage;
    private String totalSize;
    /**
     * The getter returns this same reference, and it is null when never set, so check it before
     * iterating or calling size.
     */
    private List<DataBean> data;
    private String returnCode;
    private String message;
    /**
     * code, recode, msg and message are kept apart, and setting one never fills another. For
     * example, a response that sets only recode and msg leaves returnCode and message null.
     */
    private String code;
    private String recode;
    private String msg;
    /**
     * Accessors keep the leading underscores in their names, as in get__errmsg and set__errmsg.
     */
    private String __APITYPE;
    private String __errcode;
    private String __errmsg;
    /**
     * __token is a plain String like the other fields; nothing here reads, checks or refreshes it.
     */
    private String __token;

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public String get__APITYPE() {
        return __APITYPE;
    }

    public void set__APITYPE(String __APITYPE) {
        this.__APITYPE = __APITYPE;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String get__errcode() {
        return __errcode;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String get__token() {
        return __token;
    }

    public void set__token(String __token) {
        this.__token = __token;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record of data. It is static nested, so it can be built without an SBSlect instance.
     */
    public static class DataBean {

        private String sbh;
        private String sbrzjhm;
        private String sbrzh;
        /**
         * wtslh and hxslh are doubles, so a whole value becomes text with a decimal part:
         * String.valueOf(12.0) gives "12.0". A value that was never set reads as 0.0.
         */
        private double wtslh;
        private String rwlx;
        private String wtlcmc;
        /**
         * cjsj is kept as text; nothing here parses or formats it.
         */
        private String cjsj;
        private String wtlcbh;
        private String sbzt;
        /**
         * flowName, flowid and stepid are independent strings, and nothing here checks that they
         * belong together.
         */
        private String flowName;
        private String jglx;
        private String title;
        private String flowid;
        private String stepid;
        private double hxslh;
        private String zdjgmc;
        private String zdjg;
        /**
         * A wildcard list: its elements read back as Object, and only null can be added through
         * this reference.
         */
        private List<?> prtinfo;

        public String getWtlcbh() {
            return wtlcbh;
        }

        public void setWtlcbh(String wtlcbh) {
            this.wtlcbh = wtlcbh;
        }

        public String getJglx() {
            return jglx;
        }

        public void setJglx(String jglx) {
            this.jglx = jglx;
        }

        public String getFlowid() {
            return flowid;
        }

        public void setFlowid(String flowid) {
            this.flowid = flowid;
        }

        public String getCjsj() {
            return cjsj;
        }

        public void setCjsj(String cjsj) {
            this.cjsj = cjsj;
        }

        public String getSbrzjhm() {
            return sbrzjhm;
        }

        public void setSbrzjhm(String sbrzjhm) {
            this.sbrzjhm = sbrzjhm;
        }

        public String getSbh() {
            return sbh;
        }

        public void setSbh(String sbh) {
            this.sbh = sbh;
        }

        public String getSbrzh() {
            return sbrzh;
        }

        public void setSbrzh(String sbrzh) {
            this.sbrzh = sbrzh;
        }

        public double getWtslh() {
            return wtslh;
        }

        public void setWtslh(double wtslh) {
            this.wtslh = wtslh;
        }

        public String getRwlx() {
            return rwlx;
        }

        public void setRwlx(String rwlx) {
            this.rwlx = rwlx;
        }

        public String getWtlcmc() {
            return wtlcmc;
        }

        public void setWtlcmc(String wtlcmc) {
            this.wtlcmc = wtlcmc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSbzt() {
            return sbzt;
        }

        public void setSbzt(String sbzt) {
            this.sbzt = sbzt;
        }

        public String getZdjgmc() {
            return zdjgmc;
        }

        public void setZdjgmc(String zdjgmc) {
            this.zdjgmc = zdjgmc;
        }

        public String getStepid() {
            return stepid;
        }

        public void setStepid(String stepid) {
            this.stepid = stepid;
        }

        public String getZdjg() {
            return zdjg;
        }

        public void setZdjg(String zdjg) {
            this.zdjg = zdjg;
        }

        public double getHxslh() {
            return hxslh;
        }

        public void setHxslh(double hxslh) {
            this.hxslh = hxslh;
        }

        public String getFlowName() {
            return flowName;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public List<?> getPrtinfo() {
            return prtinfo;
        }

        public void setPrtinfo(List<?> prtinfo) {
            this.prtinfo = prtinfo;
        }
    }
}
