/*
 * Holds two strings set through setters; nothing in this class reads them.
 */
package com.melriza.lib_business.classpage;

public class Json_tqhkinfo {

    String grzh;
    String jkhtbh;

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
