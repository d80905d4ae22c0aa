/*
 * Holds a single zjhm string with package access, set at construction.
 */
package com.melriza.lib_base.http_json;

public class Json_workInfo{
    String zjhm;

    public Json_workInfo(String zjhm) {
        this.zjhm = zjhm;
    }
}
