package com.melriza.lib_business.classpage;

/**
 * Answer of A0011/9901 (register an application); returnCode "0" = success.
 */
public class Json_allTQ {
    private String returnCode;
    private String msg;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }
}
