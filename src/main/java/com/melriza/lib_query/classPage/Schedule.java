package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the loan-progress request (5445): a list of steps, each a list of name/title/info rows.
 */
public class Schedule {
    private String msg;
    private List<List<ResultBean>> result;

    public String getMsg() {
        return msg;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String info;

        public String getName() {
            return name;
        }

        public String getInfo() {
            return info;
        }
    }
}
