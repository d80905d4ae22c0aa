package com.melriza.lib_new.classpage;

import java.util.List;

/**
 * Answer of the service guide (buztype 5752): message "success" with the entries in data, or an
 * error text in message and __errmsg. Entries with floor "1" are the tabs; the others belong to
 * the tab whose id is their pid.
 */
public class YWZN {
    private String message;
    private String __errmsg;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String pid;
        private String title;
        /** HTML of the guide. */
        private String content;
        private String floor;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getFloor() {
            return floor;
        }
    }
}
