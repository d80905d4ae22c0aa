/*
 * Holds tel, checkcode, pwd and zjhm, either filled all at once or left null by the no-argument
 * constructor.
 */
package com.melriza.lib_base.http_json;

public class Json_login {
    private String tel;
    private String checkcode;
    private String pwd;
    private String zjhm;


    public Json_login() {

    }

    public Json_login(String tel, String checkcode, String pwd, String zjhm) {
        this.tel = tel;
        this.checkcode = checkcode;
        this.pwd = pwd;
        this.zjhm = zjhm;
    }

    /**
     * Builds a one-key object from the zjhm argument rather than the field, e.g. "12" gives
     * {"zjhm":"12"}; the value is inserted exactly as given.
     */
    public String toStringzjhm(String zjhm) {

        StringBuilder builder = new StringBuilder();
        builder.append("{")
                .append(String.format("\"%s\":\"%s\"", "zjhm", zjhm))


                .append("}");

        return builder.toString();
    }

}
