/*
 * The outer object holds a code, a message and a list of title/info/name rows. Both classes
 * implement Serializable, so every field, including the runtime List and its rows, must stay
 * serializable for the object to be written whole.
 */
package com.melriza.lib_base.classpage;

import java.io.Serializable;
import java.util.List;

/** A list of title/info rows, passed between the withdrawal screens. */
public class NameInfo implements Serializable {
    private String recode;
    private String msg;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list, not a copy; it may be null.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String title;
        private String info;
        private String name;

        public ResultBean() {
        }

        /**
         * Leaves name null; set it separately when a row needs one.
         */
        public ResultBean(String title, String info) {
            this.title = title;
            this.info = info;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
