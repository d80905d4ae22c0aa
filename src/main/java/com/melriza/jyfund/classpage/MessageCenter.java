/*
 * Reply of the message list: recode and msg report the outcome, and result holds one page of
 * messages. Each message carries its title, detail and modification date as text. Nothing here
 * fills the fields, so getResult may return null.
 */
package com.melriza.jyfund.classpage;

import java.util.List;

/**
 * Message list answer (A0004): recode, msg and one page of messages.
 */
public class MessageCenter {
    private String recode;
    private String msg;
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
        private String detail;
        private String datemodified;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getDatemodified() {
            return datemodified;
        }
    }
}
