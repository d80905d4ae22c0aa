package com.melriza.lib_business.classpage;

import java.util.List;

/**
 * Answer with two name/title/info lists (A1004/5001 personal and account info, A1106/5071 loan info,
 * A1144/5007 work info).
 */
public class NameInfoAll {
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

        public void setTitle(String title) {
            this.title = title;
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
