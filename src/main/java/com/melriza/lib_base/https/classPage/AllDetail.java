/*
 * Answer shape read from the response JSON: a status code, a message and a list of entries, each
 * with a title, centre name, content and release time, readable only through getters.
 */
package com.melriza.lib_base.https.classPage;

import java.util.List;

/** Answer of the article request (buztype 5501 with titleId): the article is result[0]. */
public class AllDetail {
    private String recode;
    private String msg;
    /**
     * Null when the answer has no result array, so callers reading the first entry need to check
     * for both null and empty.
     */
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String centername;
        /** HTML of the article. */
        private String content;
        private String releasetime;

        public String getTitle() {
            return title;
        }

        public String getCentername() {
            return centername;
        }

        public String getContent() {
            return content;
        }

        public String getReleasetime() {
            return releasetime;
        }
    }
}
