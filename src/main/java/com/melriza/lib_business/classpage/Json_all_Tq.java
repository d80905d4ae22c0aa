/*
 * Stores two strings through setters only; no getter reads them back.
 */
package com.melriza.lib_business.classpage;

public class Json_all_Tq {

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    String xingming;
    String zjhm;
}
