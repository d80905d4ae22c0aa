/*
 * Collects three strings through setters that can be called in any order. There is no constructor
 * or getter, so any field never set stays null.
 */
package com.melriza.lib_business.classpage;

public class Json_tqhkSec {

    String shttermflag;     //缩短还款类型
    String ahdrepayamt;     //最近一次还款金额
    String loanaccnum;      //贷款账号

    public void setShttermflag(String shttermflag) {
        this.shttermflag = shttermflag;
    }

    public void setLoanaccnum(String loanaccnum) {
        this.loanaccnum = loanaccnum;
    }

    public void setAhdrepayamt(String ahdrepayamt) {
        this.ahdrepayamt = ahdrepayamt;
    }
}
