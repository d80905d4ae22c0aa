/*
 * Holds nineteen string values, each with a getter and setter pair that stores and returns the
 * value unchanged. No constructor is declared, so a new instance starts with every field null
 * until it is set. Nothing here validates the values: xingbie, for instance, accepts any string,
 * not only the two codes its comment lists.
 */
package com.melriza.lib_business.classpage;

/**
 * Unlike Json_TQHK_Submit, this class does not implement Serializable and has no method that
 * renders all fields together.
 */
public class Json_WrokInfo {

    /**
     * The attworkdate accessors sit above the field declaration. Java allows members in any order,
     * so they act on the same package-private field as the other accessors.
     */
    public void setAttworkdate(String attworkdate) {
        this.attworkdate = attworkdate;
    }

    public String getAttworkdate() {

        return attworkdate;
    }

    /**
     * This single declaration makes all nineteen fields package-private Strings that start as
     * null. A new name added here needs its own getter and setter, written by hand to match the
     * others.
     */
    String
            attworkdate,
            csny ,     //出生年月
            dwmc,
            dwzh,     //单位编号
            gddhhm,
            grzh,
            hyzk,
            jtysr,
            jtzz,
            sjhm,
            xingbie,    //1男2女
            xingming,
            xueli,
            yzbm,
            zhichen,
            zhiwu,
            zhiye,
            zjhm,
            zjlx;

    public String getCsny() {
        return csny;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDwzh() {
        return dwzh;
    }

    public String getGddhhm() {
        return gddhhm;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getJtysr() {
        return jtysr;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getSjhm() {
        return sjhm;
    }

    public String getXingbie() {
        return xingbie;
    }

    public String getXingming() {
        return xingming;
    }

    public String getXueli() {
        return xueli;
    }

    public String getYzbm() {
        return yzbm;
    }

    public String getZhichen() {
        return zhichen;
    }

    public String getZhiwu() {
        return zhiwu;
    }

    public String getZhiye() {
        return zhiye;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public void setCsny(String csny) {
        this.csny = csny;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDwzh(String dwzh) {
        this.dwzh = dwzh;
    }

    public void setGddhhm(String gddhhm) {
        this.gddhhm = gddhhm;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setJtysr(String jtysr) {
        this.jtysr = jtysr;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public void setZhichen(String zhichen) {
        this.zhichen = zhichen;
    }

    public void setZhiwu(String zhiwu) {
        this.zhiwu = zhiwu;
    }

    public void setZhiye(String zhiye) {
        this.zhiye = zhiye;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }
}
