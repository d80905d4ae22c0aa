package com.melriza.lib_business.classpage;

/**
 * Answer of A4004/9910 (delete a picture) and A4003/9911 (save a picture); returnCode "0" = success.
 */
public class Json_Re_delete {
    private String returnCode;
    private String message;

    public String getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }
}
