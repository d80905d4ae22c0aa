/*
 * Holds jkhtbh and zjhm together with a begdate/enddate pair, all private strings fixed at
 * construction with no accessors.
 */
package com.melriza.lib_base.http_json;

public class Json_LoanInfo_detail {
    private String jkhtbh;
    private String zjhm;
    private String begdate;
    private String enddate;

    public Json_LoanInfo_detail(String jkhtbh, String zjhm, String begdate, String enddate) {
        this.jkhtbh = jkhtbh;
        this.zjhm = zjhm;
        this.begdate = begdate;
        this.enddate = enddate;
    }
}
