/*
 * Groups a phone number, a name, an ID number and the dxyzm string, all set once through the
 * constructor.
 */
package com.melriza.jyfund.classpage;

public class Logout {
    String xingming;
    String zjhm;          //用户证件号
    String sjhm;          //用户手机号
    String dxyzm;

    /**
     * The parameter order starts with sjhm, unlike the field order, so callers must pass the phone
     * number first.
     */
    public Logout(String sjhm,String xingming,String zjhm,String dxyzm) {

        this.xingming = xingming;
        this.zjhm = zjhm;
        this.sjhm = sjhm;
        this.dxyzm = dxyzm;
    }
}
