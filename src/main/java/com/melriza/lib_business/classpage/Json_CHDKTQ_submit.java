/*
 * Carries a submission's values as strings and turns them into hand-built JSON text. toString(AES,
 * String, String) expects every field to hold text encrypted with the given AES. It decrypts all
 * seventeen fields, then appends the plain xingming and zjhm arguments. toTqString writes only six
 * fields, as stored. The setters do no conversion, so callers decide whether a field holds
 * encrypted or plain text.
 */
package com.melriza.lib_business.classpage;

import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.Serializable;

public class Json_CHDKTQ_submit implements Serializable {

     /**
      * The fields are package-private, so code in classpage can also set them directly, without
      * the setters.
      */
     String grzh;
     String drawamt;
     String payeebankacc0;
     String payeebankaccnm0;
     String payeebankname;
     String procode;
     String agrloantype;
     String housetype;
     String freeuse1;
     String freeuse7;
     String accname;
     String name;
     String jkrxm;
     String drawreasonsum;
     String remnsum;
     String remnamt;
     String amt;


    /**
     * This overloads Object.toString rather than overriding it, so string concatenation of the
     * object does not use it. Each pair is written as "key":"value" followed by a comma, except
     * the last one, zjhm, so the closing brace follows cleanly. For example, xm "A" and zjhm "B"
     * end the text with ,"xingming":"A","zjhm":"B"}. Values are inserted as they are, with no
     * escaping.
     */
    public  String toString(AES aes, String xm, String zjhm) {
        String x=String.format("\"%s\":\"%s\",", "grzh", aes.decrypt(grzh))+
                String.format("\"%s\":\"%s\",", "drawamt", aes.decrypt(drawamt))+
                String.format("\"%s\":\"%s\",", "payeebankacc0", aes.decrypt(payeebankacc0))+
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", aes.decrypt(payeebankaccnm0))+
                String.format("\"%s\":\"%s\",", "payeebankname", aes.decrypt(payeebankname))+
                String.format("\"%s\":\"%s\",", "procode", aes.decrypt(procode))+
                String.format("\"%s\":\"%s\",", "agrloantype", aes.decrypt(agrloantype))+
                String.format("\"%s\":\"%s\",", "housetype", aes.decrypt(housetype))+
                String.format("\"%s\":\"%s\",", "freeuse1", aes.decrypt(freeuse1))+
                String.format("\"%s\":\"%s\",", "freeuse7", aes.decrypt(freeuse7))+
                String.format("\"%s\":\"%s\",", "accname", aes.decrypt(accname))+
                String.format("\"%s\":\"%s\",", "name", aes.decrypt(name))+
                String.format("\"%s\":\"%s\",", "jkrxm", aes.decrypt(jkrxm))+
                String.format("\"%s\":\"%s\",", "drawreasonsum", aes.decrypt(drawreasonsum))+
                String.format("\"%s\":\"%s\",", "remnsum", aes.decrypt(remnsum))+
                String.format("\"%s\":\"%s\",", "remnamt", aes.decrypt(remnamt))+
                String.format("\"%s\":\"%s\",", "amt", aes.decrypt(amt))+
                String.format("\"%s\":\"%s\",", "xingming", xm)+
                String.format("\"%s\":\"%s\"", "zjhm", zjhm);

        return "{"+x+"}";
    }

    /**
     * Writes grzh, drawamt, the three payee fields and procode without decrypting, so the output
     * carries whatever form the setters received. %s formats a null field as the text null, giving
     * for instance "procode":"null".
     */
    public  String toTqString() {
        String x=String.format("\"%s\":\"%s\",", "grzh", grzh)+
                String.format("\"%s\":\"%s\",", "drawamt", drawamt)+
                String.format("\"%s\":\"%s\",", "payeebankacc0", payeebankacc0)+
                String.format("\"%s\":\"%s\",", "payeebankaccnm0", payeebankaccnm0)+
                String.format("\"%s\":\"%s\",", "payeebankname", payeebankname)+
                String.format("\"%s\":\"%s\"", "procode", procode);

        return "{"+x+"}";
    }


    public String getGrzh() {
        return grzh;
    }

    public void setGrzh(String grzh) {
        this.grzh = grzh;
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

    public String getProcode() {
        return procode;
    }

    public void setProcode(String procode) {
        this.procode = procode;
    }

    public String getAgrloantype() {
        return agrloantype;
    }

    public void setAgrloantype(String agrloantype) {
        this.agrloantype = agrloantype;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getFreeuse1() {
        return freeuse1;
    }

    public void setFreeuse1(String freeuse1) {
        this.freeuse1 = freeuse1;
    }

    public String getFreeuse7() {
        return freeuse7;
    }

    public void setFreeuse7(String freeuse7) {
        this.freeuse7 = freeuse7;
    }

    public String getAccname() {
        return accname;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJkrxm() {
        return jkrxm;
    }

    public void setJkrxm(String jkrxm) {
        this.jkrxm = jkrxm;
    }

    public String getDrawreasonsum() {
        return drawreasonsum;
    }

    public void setDrawreasonsum(String drawreasonsum) {
        this.drawreasonsum = drawreasonsum;
    }

    public String getRemnsum() {
        return remnsum;
    }

    public void setRemnsum(String remnsum) {
        this.remnsum = remnsum;
    }

    public String getRemnamt() {
        return remnamt;
    }

    public void setRemnamt(String remnamt) {
        this.remnamt = remnamt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
