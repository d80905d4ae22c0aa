/*
 * Collects 14 package-private strings through setters only. There are no getters or output
 * methods, so the values are read only by code in this package or by reflection.
 */
package com.melriza.lib_business.classpage;

public class Json_SBSubmit {
    /**
     * Each field stays null until its setter is called; nothing checks format or emptiness.
     */
    String slh;
    String qdbs;
    String sbrzh;
    String sbrxm;//姓名
    String sbrzjhm;//证件号码
    String yhbs;
    String title;//标题
    String wtlcbh;//委托流程编号
    String jglx;
    String zdjg;
    String rwlx;
    String ywsj;//业务时间
    String isScan;//是否扫码
    String zdjs;

    /**
     * Setters store the argument unchanged and accept null or empty strings.
     */
    public void setSlh(String slh) {
        this.slh = slh;
    }

    public void setQdbs(String qdbs) {
        this.qdbs = qdbs;
    }

    public void setSbrzh(String sbrzh) {
        this.sbrzh = sbrzh;
    }

    public void setSbrxm(String sbrxm) {
        this.sbrxm = sbrxm;
    }

    public void setSbrzjhm(String sbrzjhm) {
        this.sbrzjhm = sbrzjhm;
    }

    public void setYhbs(String yhbs) {
        this.yhbs = yhbs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWtlcbh(String wtlcbh) {
        this.wtlcbh = wtlcbh;
    }

    public void setJglx(String jglx) {
        this.jglx = jglx;
    }

    public void setZdjg(String zdjg) {
        this.zdjg = zdjg;
    }

    public void setRwlx(String rwlx) {
        this.rwlx = rwlx;
    }

    public void setYwsj(String ywsj) {
        this.ywsj = ywsj;
    }

    public void setIsScan(String isScan) {
        this.isScan = isScan;
    }

    public void setZdjs(String zdjs) {
        this.zdjs = zdjs;
    }
}
