package com.melriza.lib_query.classPage;

import com.melriza.lib_base.classpage.NameInfo;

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

    public static class ResultBean extends NameInfo.ResultBean {
    }
}
