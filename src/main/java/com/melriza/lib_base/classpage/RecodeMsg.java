package com.melriza.lib_base.classpage;

/** An answer that carries only its code and message. */
public class RecodeMsg {
    private String recode;
    private String msg;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }
}
