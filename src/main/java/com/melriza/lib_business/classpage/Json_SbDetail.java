package com.melriza.lib_business.classpage;

/**
 * Request of A0013/9906: the step list of one application.
 */
public class Json_SbDetail {
    private String sbh;
    private String pageNo;
    private String pageSize;

    public void setSbh(String sbh) {
        this.sbh = sbh;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
