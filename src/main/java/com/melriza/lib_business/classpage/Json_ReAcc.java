/*
 * Carries five strings, jkhtbh, hkzh, loaneetype, xingming and zjhm, set only by the constructor;
 * nothing here reads them.
 */
package com.melriza.lib_business.classpage;

public class Json_ReAcc {

    String jkhtbh;
    String hkzh;
    String loaneetype;
    String xingming;
    String zjhm;


    public Json_ReAcc(String jkhtbh, String hkzh, String loaneetype, String xingming, String zjhm) {
        this.jkhtbh = jkhtbh;
        this.hkzh = hkzh;
        this.loaneetype = loaneetype;
        this.xingming = xingming;
        this.zjhm = zjhm;
    }
}
