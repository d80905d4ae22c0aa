/*
 * Holds the parsed reply listing the processing steps of one application: a return code and one
 * DataBean per step, read only through getters.
 */
package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Answer of A0013/9906: the steps of one application; returnCode "0" = success.
 */
public class SbSelectDetail {
    private String returnCode;
    private List<DataBean> data;

    public String getReturnCode() {
        return returnCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * With no setters or constructor, these private fields can only be filled reflectively, for
     * example by a JSON parser that matches field names.
     */
    public static class DataBean {
        /** step number; a number on the wire, shown through NumberUtils.SubZeroDou */
        private double xh;
        private String sbh;
        private String slh;
        private String sbztName;
        private String reason;
        private String cjsj;

        public double getXh() {
            return xh;
        }

        public String getSbh() {
            return sbh;
        }

        public String getSlh() {
            return slh;
        }

        public String getSbztName() {
            return sbztName;
        }

        public String getReason() {
            return reason;
        }

        public String getCjsj() {
            return cjsj;
        }
    }
}
