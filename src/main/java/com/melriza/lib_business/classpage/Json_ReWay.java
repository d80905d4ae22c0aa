/*
 * Bundles jkhtbh, reason and newrepaymode, set once by the constructor, with no accessors here.
 */
package com.melriza.lib_business.classpage;

public class Json_ReWay {

    String jkhtbh;
    String reason;
    String newrepaymode;


    public Json_ReWay(String jkhtbh, String reason, String newrepaymode) {
        this.jkhtbh = jkhtbh;
        this.reason = reason;
        this.newrepaymode = newrepaymode;
    }
}
