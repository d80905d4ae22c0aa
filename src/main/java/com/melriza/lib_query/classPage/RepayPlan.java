package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Answer of the repay-plan request (5073): a list of periods, each a list of name/title/info rows.
 */
public class RepayPlan {
    private List<List<ResultBean>> result;

    /**
     * Raw return type: RepayPlanActivity stores the answer in a List&lt;ResultBean&gt; variable and
     * hands it to an adapter of List&lt;ResultBean&gt; items; the elements are the period lists.
     */
    @SuppressWarnings("rawtypes")
    public List getResult() {
        return result;
    }

    public static class ResultBean extends com.melriza.lib_base.classpage.NameInfo.ResultBean {
    }
}
