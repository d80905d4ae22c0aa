package com.melriza.lib_where.classpager;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the cooperating-project request (5081): a list of projects, each a list of
 * name/title/info rows.
 */
public class Cooper {
    private String recode;
    private String msg;
    private List<List<ResultBean>> result;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    /**
     * Serializable: a project's rows are passed to CooperDetailActivity in a Bundle.
     */
    public static class ResultBean implements Serializable {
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
    }
}
