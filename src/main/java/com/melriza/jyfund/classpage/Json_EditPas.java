package com.melriza.jyfund.classpage;

/**
 * Change-password request, sent as ybmapMessage (Gson keys dlmm, pwd, password, zjhm).
 */
public class Json_EditPas {
    private String dlmm;
    private String pwd;
    private String password;
    private String zjhm;

    public void setDlmm(String dlmm) {
        this.dlmm = dlmm;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
