package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the detail requests (5002, 5072, 5073): a list of records, each a list of
 * name/title/info rows.
 */
public class BasicInfoDetail {
    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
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
    }
}
