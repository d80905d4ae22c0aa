/*
 * Holds a single zjhm value, set once through the constructor.
 */
package com.melriza.lib_base.http_json;

public class Json_BaseInfo {
    private String zjhm;

    public Json_BaseInfo(String zjhm) {
        this.zjhm = zjhm;
    }
}
