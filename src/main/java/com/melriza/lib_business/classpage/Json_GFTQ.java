/*
 * Mutable holder of nine strings, each with a plain setter and getter. Nothing is checked or
 * converted, and each getter returns null until its setter runs. Unlike ImageMar and
 * Json_CHDKTQ_submit, it does not implement Serializable, so it cannot be passed to
 * Bundle.putSerializable.
 */
package com.melriza.lib_business.classpage;

//购房提取
public class Json_GFTQ {

    String grzh;
    String grzhye;
    String zjhm;
    String zjlx;
    String fwzj;
    String fwzl;

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlx(String zjlx) {
        this.zjlx = zjlx;
    }

    public void setFwzj(String fwzj) {
        this.fwzj = fwzj;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getGrzh() {
        return grzh;
    }

    public String getGrzhye() {
        return grzhye;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getFwzj() {
        return fwzj;
    }

    public String getFwzl() {
        return fwzl;
    }

    /**
     * housetype, recordbackdate and relation follow the same pattern as the six fields above.
     * Declaring them after the first accessors changes nothing about how the accessors work.
     */
    String housetype;
    String recordbackdate;
    String relation;

    public String getHousetype() {
        return housetype;
    }

    public String getRecordbackdate() {
        return recordbackdate;
    }

    public String getRelation() {
        return relation;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public void setRecordbackdate(String recordbackdate) {
        this.recordbackdate = recordbackdate;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
