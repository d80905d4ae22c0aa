package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the repay-plan request (5073): a list of periods, each a list of name/title/info rows.
 */
public class RepayPlan {
    private List<List<ResultBean>> result;

    public List<List<ResultBean>> getResult() {
        return result;
    }

    public static class ResultBean extends com.melriza.lib_base.classpage.NameInfo.ResultBean {
    }
}
