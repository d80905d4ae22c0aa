package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the basic-info (5001) and loan-info (5071) requests: two lists of name/title/info rows.
 */
public class NameInfo {
    private List<Result1Bean> result1;
    private List<Result2Bean> result2;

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
