/*
 * Read-only holder for the face-login reply: recode and msg report the outcome, and the other
 * fields carry the user's identity and account data. No setter or constructor fills the fields, so
 * each getter returns null until something outside the class sets them.
 */
package com.melriza.jyfund.classpage;

/**
 * Face-login answer (A1008/7068).
 */
public class LoginFace {
    private String recode;
    private String msg;
    private String certinum;
    private String xingming;
    private String dwmc;
    private String sjhm;
    private String jkhtbh;
    private String grzh;
    private String zjhm;
    private String accinstcode;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public String getCertinum() {
        return certinum;
    }

    public String getXingming() {
        return xingming;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getJkhtbh() {
        return jkhtbh;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getAccinstcode() {
        return accinstcode;
    }
}
