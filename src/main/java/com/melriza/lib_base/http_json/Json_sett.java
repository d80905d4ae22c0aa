/*
 * Holds two String request fields, each null until set, with no getters.
 */
package com.melriza.lib_base.http_json;

public class Json_sett {
    private String calintyear;
    private String grzh;

    public void setCalintyear(String calintyear) {
        this.calintyear = calintyear;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }
}
