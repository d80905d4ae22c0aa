/*
 * Carries four private string fields (recode, bizNo, msg, certifyUrl), each with a getter and
 * setter pair, and holds no other logic.
 */
package com.melriza.jyfund.classpage;

/**
 * 人脸识别获取bizno和certifyurl
 */
public class Json_faceUrl {

    /**
     * A status code, matching the recode field in Login and DataEntity.
     */
    private String recode;
    private String bizNo;
    private String msg;
    private String certifyUrl;


    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public void setCertifyUrl(String certifyUrl) {
        this.certifyUrl = certifyUrl;
    }


}
