/*
 * Holds query criteria and turns them into hand-built JSON text in toString, leaving out four
 * optional filters when they are empty.
 */
package com.melriza.lib_business.classpage;

import android.text.TextUtils;

public class Json_SbSelect {

    /*
         sbrzh： 申请人账号；
         ksrq：开始日期；
         jsrq：结束日期；
         sbzt：申办状态；
         wtlcbh：委托流程编号；
         sbrzjhm：申请人证件号码；
         pageNo：第N页；
         pageSize：一次加载多少条；
     */

    String sbrzh;
    String ksrq;
    String jsrq;
    String sbzt;
    String wtlcbh;
    String sbrzjhm;
    String pageNo;
    String pageSize;

    /**
     * Always writes sbrzh, sbrzjhm, pageNo and pageSize. It includes ksrq, jsrq, sbzt and wtlcbh
     * only when TextUtils.isEmpty is false for them, meaning they are non-null and non-empty.
     */
    @Override
    public String toString() {

        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("{")
        .append(String.format("\"%s\":\"%s\",", "sbrzh", sbrzh));
        // Each optional pair carries its own trailing comma and comes before the required tail, so
        // skipping any of them never leaves a stray comma. With only sbrzh 1, sbrzjhm 2, pageNo 1
        // and pageSize 10 set, the result is
        // {"sbrzh":"1","sbrzjhm":"2","pageNo":"1","pageSize":"10"}.
        if (!TextUtils.isEmpty(ksrq)){
            stringBuilder.append(String.format("\"%s\":\"%s\",", "ksrq", ksrq));
        }
        if (!TextUtils.isEmpty(jsrq)){
            stringBuilder.append(String.format("\"%s\":\"%s\",", "jsrq", jsrq));
        }
        if (!TextUtils.isEmpty(sbzt)){
            stringBuilder.append(String.format("\"%s\":\"%s\",", "sbzt", sbzt));
        }
        if (!TextUtils.isEmpty(wtlcbh)){
            stringBuilder.append( String.format("\"%s\":\"%s\",", "wtlcbh", wtlcbh));
        }
        // Required pairs are not checked, so a null here is written as the text null in quotes.
        // pageNo and pageSize come out as quoted strings rather than numbers.
        stringBuilder.append(String.format("\"%s\":\"%s\",", "sbrzjhm", sbrzjhm))
                .append(String.format("\"%s\":\"%s\",", "pageNo", pageNo))
                .append(String.format("\"%s\":\"%s\"", "pageSize", pageSize))
                .append("}");
        return  stringBuilder.toString();
    }

    public String getSbrzh() {
        return sbrzh;
    }

    public void setSbrzh(String sbrzh) {
        this.sbrzh = sbrzh;
    }

    public String getKsrq() {
        return ksrq;
    }

    public void setKsrq(String ksrq) {
        this.ksrq = ksrq;
    }

    public String getJsrq() {
        return jsrq;
    }

    public void setJsrq(String jsrq) {
        this.jsrq = jsrq;
    }

    public String getSbzt() {
        return sbzt;
    }

    public void setSbzt(String sbzt) {
        this.sbzt = sbzt;
    }

    public String getWtlcbh() {
        return wtlcbh;
    }

    public void setWtlcbh(String wtlcbh) {
        this.wtlcbh = wtlcbh;
    }

    public String getSbrzjhm() {
        return sbrzjhm;
    }

    public void setSbrzjhm(String sbrzjhm) {
        this.sbrzjhm = sbrzjhm;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
