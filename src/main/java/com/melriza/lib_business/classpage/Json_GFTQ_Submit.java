/*
 * Holds a flat set of string fields for a submission and turns them into hand-built JSON text in
 * two ways. toString(AES, name, zjhms) passes each of the 26 fields through aes.decrypt and then
 * appends two plain values from the caller. toTqString() writes only the first 17 fields, exactly
 * as stored. Callers fill the object through setters before calling either method, and neither
 * method changes state. Values go between quotes verbatim, with no escaping.
 */
package com.melriza.lib_business.classpage;

import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go through Java serialization; every field is a
 * String, which is itself serializable.
 */
public class Json_GFTQ_Submit implements Serializable{

    /**
     * These first 17 fields, grzh through payeebankname, have both getters and setters, and they
     * are the only ones toTqString emits.
     */
    String grzh;
    String relation;
    String buyhousename;
    String zjhm;
    String cerrightnum;
    String housenum2;
    String housetype;
    String recordbackdate;
    String cashinvoice;
    String housenum3;
    String fwzj;
    String fwzl;
    String drawamt;
    String drawreasonsum;
    String payeebankacc0;
    String payeebankaccnm0;
    String payeebankname;



    /**
     * These six fields have setters but no getters, so outside this class their values show up
     * only through toString(AES, String, String).
     */
    String dwzh;
    String grzhye;
    String jzny;
    String remnsum;
    String remnamt;
    String amt;



    /**
     * Like the group above, these three are set-only and appear only in the decrypted output,
     * right after amt.
     */
    String brktje;
    String brytqje;
    String grsytqje;


    /**
     * Builds JSON text of 28 pairs. Each field's value comes from aes.decrypt on the stored
     * string, so every field is expected to hold something the given AES instance can decrypt. The
     * arguments name and zjhms are written as given, as xingming and as a final zjhm entry that
     * follows the decrypted zjhm entry taken from the field.
     */
    public  String  toString(AES aes,String name,String zjhms){

        // Every pair except the last ends with a comma, so any added pair must keep the comma-free
        // one at the end. A null from decrypt, or a null argument, is printed by String.format as
        // the text null inside quotes.
        return "{"+
                String.format("\"%s\":\"%s\",", "grzh",aes.decrypt(grzh)) +
                String.format("\"%s\":\"%s\",", "relation", aes.decrypt(relation)) +
                String.format("\"%s\":\"%s\",", "buyhousename", aes.decrypt(buyhousename)) +
                String.format("\"%s\":\"%s\",", "zjhm", aes.decrypt(zjhm)) +
                String.format("\"%s\":\"%s\",", "cerrightnum", aes.decrypt(cerrightnum)) +
                String.format("\"%s\":\"%s\",", "housenum2", aes.decrypt(housenum2)) +
                String.format("\"%s\":\"%s\",", "housetype", aes.decrypt(housetype)) +
                String.format("\"%s\":\"%s\",", "recordbackdate", aes.decrypt(recordbackdate)) +
                String.format("\"%s\":\"%s\",", "cashinvoice", aes.decrypt(cashinvoice)) +
                String.format("\"%s\":\"%s\",", "housenum3", aes.decrypt(housenum3)) +
                String.format("\"%s\":\"%s\",", "fwzj", aes.decrypt(fwzj)) +
                String.format("\"%s\":\"%s\",", "fwzl", aes.decrypt(fwzl)) +
                String.format("\"%s\":\"%s\",", "drawamt", aes.decrypt(drawamt)) +
                String.format("\"%s\":\"%s\",", "drawreasonsum", aes.decrypt(drawreasonsum)) +
                String.format("\"%s\":\"%s\",", "payeebankacc0", aes.decrypt(payeebankacc0)) +
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", aes.decrypt(payeebankaccnm0)) +
                String.format("\"%s\":\"%s\",", "payeebankname", aes.decrypt(payeebankname)) +

                String.format("\"%s\":\"%s\",", "dwzh", aes.decrypt(dwzh)) +
                String.format("\"%s\":\"%s\",", "grzhye", aes.decrypt(grzhye)) +
                String.format("\"%s\":\"%s\",", "jzny", aes.decrypt(jzny)) +
                String.format("\"%s\":\"%s\",", "remnsum", aes.decrypt(remnsum)) +
                String.format("\"%s\":\"%s\",", "remnamt", aes.decrypt(remnamt)) +
                String.format("\"%s\":\"%s\",", "amt", aes.decrypt(amt)) +
                String.format("\"%s\":\"%s\",", "brktje", aes.decrypt(brktje)) +
                String.format("\"%s\":\"%s\",", "brytqje", aes.decrypt(brytqje)) +
                String.format("\"%s\":\"%s\",", "grsytqje", aes.decrypt(grsytqje)) +
                String.format("\"%s\":\"%s\",", "xingming", name) +
                String.format("\"%s\":\"%s\"", "zjhm", zjhms) +
                "}";
    }
    /**
     * Emits the 17 stored values without decryption, in the same order as the start of toString;
     * the nine set-only fields are left out.
     */
    public  String  toTqString(  ){

        // For example, with grzh set to 12 and everything else null, the text starts
        // {"grzh":"12","relation":"null", and ends with "payeebankname":"null"}.
        return "{"+
                String.format("\"%s\":\"%s\",", "grzh",grzh) +
                String.format("\"%s\":\"%s\",", "relation", relation) +
                String.format("\"%s\":\"%s\",", "buyhousename", buyhousename) +
                String.format("\"%s\":\"%s\",", "zjhm", zjhm) +
                String.format("\"%s\":\"%s\",", "cerrightnum", cerrightnum) +
                String.format("\"%s\":\"%s\",", "housenum2", housenum2) +
                String.format("\"%s\":\"%s\",", "housetype", housetype) +
                String.format("\"%s\":\"%s\",", "recordbackdate", recordbackdate) +
                String.format("\"%s\":\"%s\",", "cashinvoice", cashinvoice) +
                String.format("\"%s\":\"%s\",", "housenum3", housenum3) +
                String.format("\"%s\":\"%s\",", "fwzj", fwzj) +
                String.format("\"%s\":\"%s\",", "fwzl", fwzl) +
                String.format("\"%s\":\"%s\",", "drawamt", drawamt) +
                String.format("\"%s\":\"%s\",", "drawreasonsum", drawreasonsum) +
                String.format("\"%s\":\"%s\",", "payeebankacc0", payeebankacc0) +
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", payeebankaccnm0) +
                String.format("\"%s\":\"%s\"", "payeebankname", payeebankname) +
                "}";
    }


    /**
     * Setters for the set-only fields store the argument as given, without encrypting it, so any
     * value meant for toString must already be in the form aes.decrypt expects.
     */
    public void setDwzh(String dwzh) {
        this.dwzh = dwzh;
    }

    public void setGrzhye(String grzhye) {
        this.grzhye = grzhye;
    }

    public void setJzny(String jzny) {
        this.jzny = jzny;
    }

    public void setRemnsum(String remnsum) {
        this.remnsum = remnsum;
    }

    public void setRemnamt(String remnamt) {
        this.remnamt = remnamt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
    public void setBrktje(String brktje) {
        this.brktje = brktje;
    }

    public void setBrytqje(String brytqje) {
        this.brytqje = brytqje;
    }

    public void setGrsytqje(String grsytqje) {
        this.grsytqje = grsytqje;
    }



    /**
     * Getters return the stored string as it is, the same value toTqString prints, not the
     * decrypted value.
     */
    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getBuyhousename() {
        return buyhousename;
    }

    public void setBuyhousename(String buyhousename) {
        this.buyhousename = buyhousename;
    }

    public String getZjhm() {
        return zjhm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public String getCerrightnum() {
        return cerrightnum;
    }

    public void setCerrightnum(String cerrightnum) {
        this.cerrightnum = cerrightnum;
    }

    public String getHousenum2() {
        return housenum2;
    }

    public void setHousenum2(String housenum2) {
        this.housenum2 = housenum2;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getRecordbackdate() {
        return recordbackdate;
    }

    public void setRecordbackdate(String recordbackdate) {
        this.recordbackdate = recordbackdate;
    }

    public String getCashinvoice() {
        return cashinvoice;
    }

    public void setCashinvoice(String cashinvoice) {
        this.cashinvoice = cashinvoice;
    }

    public String getHousenum3() {
        return housenum3;
    }

    public void setHousenum3(String housenum3) {
        this.housenum3 = housenum3;
    }

    public String getFwzj() {
        return fwzj;
    }

    public void setFwzj(String fwzj) {
        this.fwzj = fwzj;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getDrawamt() {
        return drawamt;
    }

    public void setDrawamt(String drawamt) {
        this.drawamt = drawamt;
    }

    public String getDrawreasonsum() {
        return drawreasonsum;
    }

    public void setDrawreasonsum(String drawreasonsum) {
        this.drawreasonsum = drawreasonsum;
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

    /**
     * This is the last pair toTqString emits, and it is written without a trailing comma before
     * the closing brace.
     */
    public void setPayeebankname(String payeebankname) {
        this.payeebankname = payeebankname;
    }
}
