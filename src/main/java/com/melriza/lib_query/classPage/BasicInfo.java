package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the deposit-certificate request: a list of name/title/info rows.
 */
public class BasicInfo {
    private String msg;
    private List<ResultBean> result;

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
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
