/*
 * Carries a startdate/enddate range with grzh and zjhm; all four private fields are set only
 * through the constructor and never changed.
 */
package com.melriza.lib_base.http_json;

public class Json_BasicInfo_detail {


    private String startdate;
    private String enddate;
    private String grzh;

    private String zjhm;

    public Json_BasicInfo_detail(String startdate, String enddate, String grzh, String zjhm) {
        this.startdate = startdate;
        this.enddate = enddate;
        this.grzh = grzh;

        this.zjhm = zjhm;
    }
}
