package com.melriza.lib_base.classpage;

/** The gateway's plain answer: its code and message. */
public class Error_tip {
    private String recode;
    private String msg;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }
}
