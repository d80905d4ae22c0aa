package com.melriza.lib_business.classpage;

import com.melriza.lib_base.classpage.NameInfo;

import java.util.List;

/**
 * Answer with two name/title/info lists (A1004/5001 personal and account info, A1106/5071 loan info,
 * A1144/5007 work info).
 */
public class NameInfoAll {
    private String recode;
    private String msg;
    private List<Result1Bean> result1;
    private List<Result2Bean> result2;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Result1Bean> getResult1() {
        return result1;
    }

    public List<Result2Bean> getResult2() {
        return result2;
    }

    public static class Result1Bean extends NameInfo.ResultBean {
    }

    public static class Result2Bean extends NameInfo.ResultBean {
    }
}
