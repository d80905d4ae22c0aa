/*
 * Holds the parsed interest-settlement reply: a return code and the rows to show, each a title
 * with its value text.
 */
package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the interest-settlement request (5003): a list of title/info rows.
 */
public class Settlment {
    private String recode;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Unlike the shared name/title/info rows, each row here has no name field.
     */
    public static class ResultBean {
        private String title;
        private String info;

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }
    }
}
