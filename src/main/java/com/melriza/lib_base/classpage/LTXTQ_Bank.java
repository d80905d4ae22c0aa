/*
 * Read-only check result with three separate text fields, msg, message and __errmsg; a caller
 * showing an error must choose which to read, since nothing here merges them.
 */
package com.melriza.lib_base.classpage;

/** Answer of the bank-account and three-way checks; sysstate "0" means verified. */
public class LTXTQ_Bank {
    private String recode;
    private String sysstate;
    private String msg;
    private String message;
    private String __errmsg;

    public String getRecode() {
        return recode;
    }

    public String getSysstate() {
        return sysstate;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return message;
    }

    public String get__errmsg() {
        return __errmsg;
    }
}
