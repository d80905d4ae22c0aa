/*
 * Pairs jkhtbh with zjhm; both private strings are set only by the constructor.
 */
package com.melriza.lib_base.http_json;

public class Json_Schedule {
    private String jkhtbh;
    private String zjhm;

    public Json_Schedule(String jkhtbh, String zjhm) {
        this.jkhtbh = jkhtbh;
        this.zjhm = zjhm;
    }
}
