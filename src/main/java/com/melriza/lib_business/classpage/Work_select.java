package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Answer of A1144/5007: result1 = personal and unit info (listed), result2 = editable work info.
 */
public class Work_select {
    private String recode;
    private String msg;
    private List<Result1Bean> result1;
    private List<Result2Bean> result2;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Result1Bean> getResult1() {
        return result1;
    }

    public List<Result2Bean> getResult2() {
        return result2;
    }

    public static class Result1Bean {
        private String name;
        private String title;
        private String info;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    public static class Result2Bean {
        private String name;
        private String title;
        private String info;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
