package com.melriza.lib_where.classpager;

import com.melriza.lib_base.classpage.NameInfo;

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
     * Serializable (as NameInfo.ResultBean): a project's rows are passed to CooperDetailActivity in a Bundle.
     */
    public static class ResultBean extends NameInfo.ResultBean {
    }
}
