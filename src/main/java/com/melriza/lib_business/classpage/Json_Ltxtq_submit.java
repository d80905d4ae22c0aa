/*
 * Carries 11 string fields for a submission and turns them into hand-built JSON text, either
 * decrypted with the caller's AES instance or as stored. toString(AES, name, zjhms) decrypts all
 * 11 fields and adds xingming, a fixed tqfs of 5 and zjhm from the arguments. toTqString() writes
 * eight fields as stored, plus the same tqfs. Setters must fill the fields first, and no method
 * changes them.
 */
package com.melriza.lib_business.classpage;

import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.Serializable;

/**
 * Serializable with only String fields, so instances go through Java serialization unchanged.
 */
public class Json_Ltxtq_submit implements Serializable{

    /**
     * dwzh, grzhye and jzny appear only in the decrypted output; toTqString skips them.
     */
    String dwzh;
    String grzhye;
    String jzny;
    String grzh;
    String intamt;

    String keepbal;
    String increbal;
    String drawamt;
    String payeebankacc0;
    String payeebankaccnm0;

    String payeebankname;

    /**
     * Produces 14 pairs in a fixed order: eight decrypted fields, then dwzh, grzhye and jzny, then
     * the caller's name, the constant tqfs and zjhms. The name and zjhms arguments are written
     * without decryption.
     */
    public  String  toString(AES aes,String name,String zjhms){

        // Every pair except the final zjhm ends in a comma. A null from decrypt, or a null
        // argument, is printed as the text null inside quotes.
        return "{"+
                String.format("\"%s\":\"%s\",", "grzh",aes.decrypt(grzh)) +
                String.format("\"%s\":\"%s\",", "intamt", aes.decrypt(intamt)) +
                String.format("\"%s\":\"%s\",", "keepbal", aes.decrypt(keepbal)) +
                String.format("\"%s\":\"%s\",", "increbal", aes.decrypt(increbal)) +
                String.format("\"%s\":\"%s\",", "drawamt", aes.decrypt(drawamt)) +
                String.format("\"%s\":\"%s\",", "payeebankacc0", aes.decrypt(payeebankacc0)) +
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", aes.decrypt(payeebankaccnm0)) +
                String.format("\"%s\":\"%s\",", "payeebankname", aes.decrypt(payeebankname)) +

                String.format("\"%s\":\"%s\",", "dwzh", aes.decrypt(dwzh)) +
                String.format("\"%s\":\"%s\",", "grzhye", aes.decrypt(grzhye)) +
                String.format("\"%s\":\"%s\",", "jzny", aes.decrypt(jzny)) +
                String.format("\"%s\":\"%s\",", "xingming", name) +
                String.format("\"%s\":\"%s\",", "tqfs", "5") +

                String.format("\"%s\":\"%s\"", "zjhm", zjhms) +
                "}";
    }

    /**
     * Writes the eight stored values unchanged and ends with tqfs 5. For example, grzh 7 with all
     * other fields null gives {"grzh":"7","intamt":"null", ... "tqfs":"5"}.
     */
    public  String  toTqString(){

        return "{"+
                String.format("\"%s\":\"%s\",", "grzh",grzh) +
                String.format("\"%s\":\"%s\",", "intamt", intamt) +
                String.format("\"%s\":\"%s\",", "keepbal", keepbal) +
                String.format("\"%s\":\"%s\",", "increbal", increbal) +
                String.format("\"%s\":\"%s\",", "drawamt", drawamt) +
                String.format("\"%s\":\"%s\",", "payeebankacc0", payeebankacc0) +
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", payeebankaccnm0) +
                String.format("\"%s\":\"%s\",", "payeebankname", payeebankname) +

                String.format("\"%s\":\"%s\"", "tqfs", "5") +

                "}";
    }

    /**
     * Accessors read and write the raw stored strings, so a value set here for toString must
     * already be in the form aes.decrypt accepts.
     */
    public String getDwzh() {
        return dwzh;
    }

    public void setDwzh(String dwzh) {
        this.dwzh = dwzh;
    }

    public String getGrzhye() {
        return grzhye;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    public String getJzny() {
        return jzny;
    }

    public void setJzny(String jzny) {
        this.jzny = jzny;
    }

    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public String getIntamt() {
        return intamt;
    }

    public void setIntamt(String intamt) {
        this.intamt = intamt;
    }

    public String getKeepbal() {
        return keepbal;
    }

    public void setKeepbal(String keepbal) {
        this.keepbal = keepbal;
    }

    public String getIncrebal() {
        return increbal;
    }

    public void setIncrebal(String increbal) {
        this.increbal = increbal;
    }

    public String getDrawamt() {
        return drawamt;
    }

    public void setDrawamt(String drawamt) {
        this.drawamt = drawamt;
    }

    public String getPayeebankacc0() {
        return payeebankacc0;
    }

    public void setPayeebankacc0(String payeebankacc0) {
        this.payeebankacc0 = payeebankacc0;
    }

    public String getPayeebankaccnm0() {
        return payeebankaccnm0;
    }

    public void setPayeebankaccnm0(String payeebankaccnm0) {
        this.payeebankaccnm0 = payeebankaccnm0;
    }

    public String getPayeebankname() {
        return payeebankname;
    }

    public void setPayeebankname(String payeebankname) {
        this.payeebankname = payeebankname;
    }
}
