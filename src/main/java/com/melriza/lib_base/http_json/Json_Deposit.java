/*
 * Holds three String request fields, each null until its setter runs; the class has no getters.
 */
package com.melriza.lib_base.http_json;

public class Json_Deposit {
    private String centerid;
    private String certinum;
    private String sjhm;

    public void setCenterid(String centerid) {
        this.centerid = centerid;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }
}
