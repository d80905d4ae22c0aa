/*
 * Collects nineteen string values through setters and renders them as JSON-shaped text in two
 * ways. toString(AES, xingming, zjhm) decrypts every field and appends two extra values, while
 * toTJString writes seventeen of the fields exactly as stored. Both build the text by hand with
 * String.format, so key names and order are fixed here. A change to the fields has to be carried
 * into both methods and the accessor pairs.
 */
package com.melriza.lib_business.classpage;

import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.Serializable;

public class Json_zftqSubmit implements Serializable {

    /**
     * All fields share this one package-private String declaration and start as null; there is no
     * constructor.
     */
    String procode,     //产品编码
    grzh ,              //个人账号
    drawamt,            //本次提取金额
    drawreasonsum,      //支取原因
    enddate,            //身份证到期日期
    firstflag,          //是否为首付
    fwzl,
    housetype,
    hyzk,               //婚姻状况  10-未婚 20-已婚 90-其它
    nohousenum,         //没有住房的人数
    owncertinum,        //产权证个数
    payeebankacc0,      //跨行开户银行账号
    payeebankaccnm0,    //跨行开户账号户名
    payeebankname,
    relation,           //受益人与公积金账户所有人的关系
    remnsum,            //合同剩余金额
    rentdate,           //合同到期日期
    remnamt,            //公积金余额
    amt;

    /**
     * Emits all nineteen fields, each passed through aes.decrypt, followed by xingming and zjhm
     * inserted as given without decryption. Each pair is written as "key":"value" with a trailing
     * comma, except the last (zjhm), so the braces close a well-formed object only when no value
     * contains a double quote. For example, if grzh holds the ciphertext of 123 and xingming is A,
     * the text contains "grzh":"123" near the start and "xingming":"A" just before the closing
     * zjhm pair. The key order differs from the declaration order: procode comes after
     * payeebankname, and remnamt and amt come before rentdate.
     */
    public String toString(AES aes, String xingming, String zjhm) {
        return "{" + String.format("\"%s\":\"%s\",", "grzh", aes.decrypt(grzh))
                + String.format("\"%s\":\"%s\",", "drawamt", aes.decrypt(drawamt))
                + String.format("\"%s\":\"%s\",", "drawreasonsum", aes.decrypt(drawreasonsum))
                + String.format("\"%s\":\"%s\",", "enddate", aes.decrypt(enddate))
                + String.format("\"%s\":\"%s\",", "firstflag", aes.decrypt(firstflag))
                + String.format("\"%s\":\"%s\",", "fwzl", aes.decrypt(fwzl))
                + String.format("\"%s\":\"%s\",", "housetype", aes.decrypt(housetype))
                + String.format("\"%s\":\"%s\",", "hyzk", aes.decrypt(hyzk))
                + String.format("\"%s\":\"%s\",", "nohousenum", aes.decrypt(nohousenum))
                + String.format("\"%s\":\"%s\",", "owncertinum", aes.decrypt(owncertinum))
                + String.format("\"%s\":\"%s\",", "payeebankacc0", aes.decrypt(payeebankacc0))
                + String.format("\"%s\":\"%s\",", "payeebankaccnm0",aes.decrypt(payeebankaccnm0))
                + String.format("\"%s\":\"%s\",", "payeebankname", aes.decrypt(payeebankname))
                + String.format("\"%s\":\"%s\",", "procode", aes.decrypt(procode))
                + String.format("\"%s\":\"%s\",", "relation", aes.decrypt(relation))
                + String.format("\"%s\":\"%s\",", "remnsum", aes.decrypt(remnsum))
                + String.format("\"%s\":\"%s\",", "remnamt", aes.decrypt(remnamt))
                + String.format("\"%s\":\"%s\",", "amt", aes.decrypt(amt))
                + String.format("\"%s\":\"%s\",", "rentdate", aes.decrypt(rentdate))
                + String.format("\"%s\":\"%s\",", "xingming", xingming)
                + String.format("\"%s\":\"%s\"", "zjhm", zjhm)
                + "}";

    }


    /**
     * Writes seventeen fields with their stored values and no decryption, omitting remnamt, amt,
     * xingming and zjhm. rentdate is last and has no trailing comma. String.format renders a null
     * argument as the text null, so with grzh set to 1 and nothing else set the output begins
     * {"grzh":"1","drawamt":"null".
     */
    public String toTJString() {
        return "{"
                + String.format("\"%s\":\"%s\",", "grzh", grzh)
                + String.format("\"%s\":\"%s\",", "drawamt",  drawamt)
                + String.format("\"%s\":\"%s\",", "drawreasonsum", drawreasonsum)
                + String.format("\"%s\":\"%s\",", "enddate", enddate)
                + String.format("\"%s\":\"%s\",", "firstflag", firstflag)
                + String.format("\"%s\":\"%s\",", "fwzl", fwzl)
                + String.format("\"%s\":\"%s\",", "housetype", housetype)
                + String.format("\"%s\":\"%s\",", "hyzk", hyzk)
                + String.format("\"%s\":\"%s\",", "nohousenum", nohousenum)
                + String.format("\"%s\":\"%s\",", "owncertinum", owncertinum)
                + String.format("\"%s\":\"%s\",", "payeebankacc0", payeebankacc0)
                + String.format("\"%s\":\"%s\",", "payeebankaccnm0",payeebankaccnm0)
                + String.format("\"%s\":\"%s\",", "payeebankname", payeebankname)
                + String.format("\"%s\":\"%s\",", "procode", procode)
                + String.format("\"%s\":\"%s\",", "relation", relation)
                + String.format("\"%s\":\"%s\",", "remnsum", remnsum)
                + String.format("\"%s\":\"%s\"", "rentdate", rentdate)
                +  "}";
        
    }
    
    /**
     * Getters return the stored form of each field, which is the same text toTJString prints.
     */
    public String getGrzh() {
        return grzh;
    }

    public String getDrawamt() {
        return drawamt;
    }

    public String getDrawreasonsum() {
        return drawreasonsum;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getFirstflag() {
        return firstflag;
    }

    public String getFwzl() {
        return fwzl;
    }

    public String getHousetype() {
        return housetype;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getNohousenum() {
        return nohousenum;
    }

    public String getOwncertinum() {
        return owncertinum;
    }

    public String getPayeebankacc0() {
        return payeebankacc0;
    }

    public String getPayeebankaccnm0() {
        return payeebankaccnm0;
    }

    public String getPayeebankname() {
        return payeebankname;
    }

    public String getProcode() {
        return procode;
    }

    public String getRelation() {
        return relation;
    }

    public String getRemnsum() {
        return remnsum;
    }

    public String getRentdate() {
        return rentdate;
    }

    public String getRemnamt() {
        return remnamt;
    }

    public String getAmt() {
        return amt;
    }

    /**
     * remnamt and amt appear only in toString(AES, ...); toTJString leaves them out, so values set
     * here reach only the decrypted output.
     */
    public void setRemnamt(String remnamt) {
        this.remnamt = remnamt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public void setDrawamt(String drawamt) {
        this.drawamt = drawamt;
    }

    public void setDrawreasonsum(String drawreasonsum) {
        this.drawreasonsum = drawreasonsum;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setFirstflag(String firstflag) {
        this.firstflag = firstflag;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setNohousenum(String nohousenum) {
        this.nohousenum = nohousenum;
    }

    public void setOwncertinum(String owncertinum) {
        this.owncertinum = owncertinum;
    }

    public void setPayeebankacc0(String payeebankacc0) {
        this.payeebankacc0 = payeebankacc0;
    }

    public void setPayeebankaccnm0(String payeebankaccnm0) {
        this.payeebankaccnm0 = payeebankaccnm0;
    }

    public void setPayeebankname(String payeebankname) {
        this.payeebankname = payeebankname;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRemnsum(String remnsum) {
        this.remnsum = remnsum;
    }

    /**
     * rentdate is the final pair in toTJString, so any key added after it there needs the comma
     * moved onto the rentdate format string.
     */
    public void setRentdate(String rentdate) {
        this.rentdate = rentdate;
    }
}
