/*
 * Holds a login result with getter and setter pairs for every field. It carries a status pair
 * (recode, msg), an error pair (__errcode, __errmsg) and the user's details.
 * Login_Method.SaveUserInfo reads userid, username, dwmc, sjhm, certinum, jkhtbh, grzh, zjhm and
 * accinstcode from it. The vip, accbankcode, status and error fields are not read there.
 */
package com.melriza.jyfund.classpage;

public class Login {

    private String recode;   //返回结果
    private String msg;     //返回信息
    /**
     * SaveUserInfo stores this value twice, under "sjhm" and under "tel".
     */
    private String sjhm;          //用户手机号
    private String zjhm;          //用户证件号
    private String dwmc;          //单位名称
    private String certinum;      //证件号码
    private String jkhtbh;        //缴款合同编号
    private String __errcode;       //错误代码
    private String __errmsg;       //错误信息
    private String username;        //用户名
    /**
     * No code shown here reads this field beyond its accessors.
     */
    private String vip;
    private String accbankcode;
    /**
     * SaveUserInfo stores this value under both "userid" and "__openid".
     */
    private String userid;         //数据唯一标志

    public String getAccinstcode() {
        return accinstcode;
    }

    public void setAccinstcode(String accinstcode) {
        this.accinstcode = accinstcode;
    }

    /**
     * Declared after its accessors; the order of members in a Java class does not change how this
     * field behaves.
     */
    private String accinstcode;         //公积金中心编号

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    /**
     * Declared after its accessors, like accinstcode above, and stored by SaveUserInfo under
     * "grzh".
     */
    private String grzh;  //个人账号

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAccbankcode() {
        return accbankcode;
    }

    public void setAccbankcode(String accbankcode) {
        this.accbankcode = accbankcode;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getSjhm() {
        return sjhm;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public String get__errcode() {
        return __errcode;
    }

    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String getCertinum() {
        return certinum;
    }

    public void setCertinum(String certinum) {
        this.certinum = certinum;
    }

    public String getJkhtbh() {
        return jkhtbh;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }

    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
