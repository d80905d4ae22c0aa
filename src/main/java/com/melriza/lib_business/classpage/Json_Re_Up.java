/*
 * A plain holder of 23 private string fields. Each field has one getter and one setter that only
 * read or write it, with no other logic. No method here builds text or checks values, so whatever
 * fills the object decides which fields carry data. Field declarations are scattered among the
 * accessors, and their position has no effect in Java.
 */
package com.melriza.lib_business.classpage;

/**
 * Unlike the other classes shown, this one is not Serializable and keeps its fields private, so
 * values enter only through setters or reflection.
 */
public class Json_Re_Up {


    /**
     * The double underscores carry over into the accessor names, such as get__errmsg and
     * set__errmsg, so the bean property names derived from them keep the underscores too.
     */
    private String __errmsg;
    private String __errcode;
    private String __token;
    private String __APITYPE;
    private String brcCode;
    private String recode;
    private String channelSeqName;

    public String getWfTrcode() {
        return wfTrcode;
    }

    public void setWfTrcode(String wfTrcode) {
        this.wfTrcode = wfTrcode;
    }

    private String wfTrcode;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    private String appToken;
    private String filePath;

    public String getTransversion() {
        return transversion;
    }

    public void setTransversion(String transversion) {
        this.transversion = transversion;
    }

    private String transversion;
    private String encryption;


    /**
     * returnCode and message, code and msg, and __errcode and __errmsg form three separate pairs.
     * Nothing here keeps them in step, so reading one pair tells nothing about the others.
     */
    private String returnCode;
    private String message;
    private String original;


    public String getRecode() {
        return recode;
    }

    public void setRecode(String recode) {
        this.recode = recode;
    }


    private String logintype;

    private String code;

    private String msg;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * get__errcode and set__errcode are split by the logintype accessors but still work on the
     * same field.
     */
    public String get__errcode() {
        return __errcode;
    }
    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }
    public void set__errcode(String __errcode) {
        this.__errcode = __errcode;
    }

    public String get__token() {
        return __token;
    }

    public void set__token(String __token) {
        this.__token = __token;
    }

    public String get__APITYPE() {
        return __APITYPE;
    }

    public void set__APITYPE(String __APITYPE) {
        this.__APITYPE = __APITYPE;
    }

    public String getBrcCode() {
        return brcCode;
    }

    public void setBrcCode(String brcCode) {
        this.brcCode = brcCode;
    }



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String get__errmsg() {
        return __errmsg;
    }

    public void set__errmsg(String __errmsg) {
        this.__errmsg = __errmsg;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }


    public String getReq_no() {
        return req_no;
    }

    public void setReq_no(String req_no) {
        this.req_no = req_no;
    }

    private String req_no;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    private String tel;

    public String getChannelSeqName() {
        return channelSeqName;
    }

    public void setChannelSeqName(String channelSeqName) {
        this.channelSeqName = channelSeqName;
    }

    public String getTranDate() {
        return tranDate;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    private String tranDate;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getTellCode() {
        return tellCode;
    }

    public void setTellCode(String tellCode) {
        this.tellCode = tellCode;
    }

    /**
     * tellCode, like every field here, stays null until its setter runs, so its getter returns
     * null until then.
     */
    private String tellCode;
}
