/*
 * Read-only holder for the token request's code, message and token; no code in the class assigns
 * its fields.
 */
package com.melriza.lib_base.classpage;

/** Answer of the access-token request (buztype 5751). */
public class GetAccToken {
    private String recode;
    private String msg;
    private String accessToken;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
