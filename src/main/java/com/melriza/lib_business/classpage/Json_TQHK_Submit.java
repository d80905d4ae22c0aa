/*
 * Carries seventeen string values, each set through its own setter and read back through a
 * matching getter, with no checks or conversion on either side. toString(AES) renders every field
 * after passing it through aes.decrypt, so it expects each setter to have been given text that the
 * same AES instance can decrypt. Implementing Serializable lets Java serialization write and
 * restore a whole instance.
 */
package com.melriza.lib_business.classpage;

import com.melriza.lib_base.https.utils.cipher.AES;

import java.io.Serializable;

public class Json_TQHK_Submit implements Serializable {

    /**
     * Every field is package-private, so other classes in com.melriza.lib_business.classpage can
     * read and write them directly and bypass the setters.
     */
    String shttermflag;     //缩短还款类型  1：缩短还款期限 2：减少月还款额
    String settlemode;      //缩短期限方式  1：全部月还款额  2：部分月还款额
    String repaytype;       //提前还款类型  1：全部 2：部分
    String repaytolamt;     //提前还款金额
    String repayorder;      // 1 次数在前5333 2缩短在前5334 3 钱数在前5335
    String repaymode;       //提前还款方式  1：减少月还款额   2：缩短还款期限
    String reasons;         //贷原因
    String payertype;       //付款人账户类型  1：企业    3：个人
    String payercertitype;  //付款人证件类型
    String payercertinum;   //付款人证件号
    String payerbankcode;   //付款人账号开户行  网点编号
    String payerbankaccnm;  //付款人账号户名
    String ahdrepayamt;     //最近一次还款金额
    String payerbankacc;    //付款人银行账号
    String newloanterm;     //还款期限
    String jkhtbh;          //借款合同编号
    String owetotalamt;     //剩余本金

    /**
     * Getters return the field exactly as stored, with no decryption; toString(AES) is the only
     * place in this class that decrypts.
     */
    public String getShttermflag() {
        return shttermflag;
    }

    public String getSettlemode() {
        return settlemode;
    }

    public String getRepaytype() {
        return repaytype;
    }

    public String getRepaytolamt() {
        return repaytolamt;
    }

    public String getRepayorder() {
        return repayorder;
    }

    public String getRepaymode() {
        return repaymode;
    }

    public String getReasons() {
        return reasons;
    }

    public String getPayertype() {
        return payertype;
    }

    public String getPayercertitype() {
        return payercertitype;
    }

    public String getPayercertinum() {
        return payercertinum;
    }

    public String getPayerbankcode() {
        return payerbankcode;
    }

    public String getPayerbankaccnm() {
        return payerbankaccnm;
    }

    public String getAhdrepayamt() {
        return ahdrepayamt;
    }

    public String getPayerbankacc() {
        return payerbankacc;
    }

    public String getNewloanterm() {
        return newloanterm;
    }

    public String getJkhtbh() {
        return jkhtbh;
    }

    public String getOwetotalamt() {
        return owetotalamt;
    }

    /**
     * Each setter overwrites any earlier value with its argument unchanged; null is accepted and
     * kept.
     */
    public void setShttermflag(String shttermflag) {
        this.shttermflag = shttermflag;
    }

    public void setSettlemode(String settlemode) {
        this.settlemode = settlemode;
    }

    public void setRepaytype(String repaytype) {
        this.repaytype = repaytype;
    }

    public void setRepaytolamt(String repaytolamt) {
        this.repaytolamt = repaytolamt;
    }

    public void setRepayorder(String repayorder) {
        this.repayorder = repayorder;
    }

    public void setRepaymode(String repaymode) {
        this.repaymode = repaymode;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public void setPayertype(String payertype) {
        this.payertype = payertype;
    }

    public void setPayercertitype(String payercertitype) {
        this.payercertitype = payercertitype;
    }

    public void setPayercertinum(String payercertinum) {
        this.payercertinum = payercertinum;
    }

    public void setPayerbankcode(String payerbankcode) {
        this.payerbankcode = payerbankcode;
    }

    public void setPayerbankaccnm(String payerbankaccnm) {
        this.payerbankaccnm = payerbankaccnm;
    }

    public void setAhdrepayamt(String ahdrepayamt) {
        this.ahdrepayamt = ahdrepayamt;
    }

    public void setPayerbankacc(String payerbankacc) {
        this.payerbankacc = payerbankacc;
    }

    public void setNewloanterm(String newloanterm) {
        this.newloanterm = newloanterm;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }

    public void setOwetotalamt(String owetotalamt) {
        this.owetotalamt = owetotalamt;
    }

    /**
     * This overloads Object.toString rather than overriding it, because it takes a parameter, so
     * string concatenation or logging of the object still uses Object's default form. It builds a
     * key='value' listing wrapped in Json_TQHK_Submit{...}, not JSON, in declaration order. Each
     * value is the result of aes.decrypt on the stored field, so a shttermflag holding the
     * ciphertext of 1 prints as shttermflag='1'. Adding a field means adding a getter, a setter
     * and a line here.
     */
    public String toString(AES aes) {
        return "Json_TQHK_Submit{" +
                "shttermflag='" + aes.decrypt(shttermflag) + '\'' +
                ", settlemode='" + aes.decrypt(settlemode) + '\'' +
                ", repaytype='" + aes.decrypt(repaytype) + '\'' +
                ", repaytolamt='" + aes.decrypt(repaytolamt) + '\'' +
                ", repayorder='" + aes.decrypt(repayorder) + '\'' +
                ", repaymode='" + aes.decrypt(repaymode) + '\'' +
                ", reasons='" + aes.decrypt(reasons) + '\'' +
                ", payertype='" + aes.decrypt(payertype) + '\'' +
                ", payercertitype='" + aes.decrypt(payercertitype) + '\'' +
                ", payercertinum='" + aes.decrypt(payercertinum) + '\'' +
                ", payerbankcode='" + aes.decrypt(payerbankcode) + '\'' +
                ", payerbankaccnm='" + aes.decrypt(payerbankaccnm) + '\'' +
                ", ahdrepayamt='" + aes.decrypt(ahdrepayamt) + '\'' +
                ", payerbankacc='" + aes.decrypt(payerbankacc) + '\'' +
                ", newloanterm='" + aes.decrypt(newloanterm) + '\'' +
                ", jkhtbh='" + aes.decrypt(jkhtbh) + '\'' +
                ", owetotalamt='" + aes.decrypt(owetotalamt) + '\'' +
                '}';
    }
}
