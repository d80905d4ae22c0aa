/*
 * Pairs jkhtbh with zjhm as private strings fixed by the constructor.
 */
package com.melriza.lib_base.http_json;

public class Json_loanInfo {

    private String jkhtbh;
    private String zjhm;
    public Json_loanInfo(String jkhtbh,String zjhm) {
        this.jkhtbh=jkhtbh;
        this.zjhm=zjhm;
    }
}
