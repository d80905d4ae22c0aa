/*
 * Holds seven String request fields, each set by its own setter and null until then, with no
 * getters to read them back.
 */
package com.melriza.lib_base.http_json;

/**
 * The three-way check request (buztype 7057): person, property right and account, with the
 * withdrawal reason tqyy.
 */
public class Json_ThreeVer {
    /**
     * A serialiser that reads fields directly, such as Gson, uses these field names as keys, so
     * renaming a field changes the key sent.
     */
    private String zjhm;
    private String xingming;
    private String cerrightnum;
    private String fwxz;
    private String fwzl;
    private String grzh;
    private String tqyy;

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setCerrightnum(String cerrightnum) {
        this.cerrightnum = cerrightnum;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setTqyy(String tqyy) {
        this.tqyy = tqyy;
    }
}
