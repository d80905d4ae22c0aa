/*
 * Holds seven strings that are supplied once through the constructor. There are no accessors, so
 * the values can be read only from within the package or by a reflection-based serializer.
 */
package com.melriza.lib_business.classpage;

public class Json_Date {
    String exttrterm;
    String jkhtbh;
    String loanenddate;
    String newrate;
    String reason;
    String remainterms;
    String loanchgtype;

    /**
     * Every parameter is a String, so swapping two arguments still compiles without error. The
     * argument order must match the field order.
     */
    public Json_Date(String exttrterm, String jkhtbh, String loanenddate, String newrate, String reason, String remainterms, String loanchgtype) {
        this.exttrterm = exttrterm;
        this.jkhtbh = jkhtbh;
        this.loanenddate = loanenddate;
        this.newrate = newrate;
        this.reason = reason;
        this.remainterms = remainterms;
        this.loanchgtype = loanchgtype;
    }


}
