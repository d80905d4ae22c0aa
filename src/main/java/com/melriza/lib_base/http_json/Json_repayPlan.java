/*
 * Holds five String request fields, each null until its setter runs, with no getters.
 */
package com.melriza.lib_base.http_json;

public class Json_repayPlan {
    /**
     * A field-reading serialiser such as Gson sends these field names as keys, so renaming changes
     * the request.
     */
    private String begdate;
    private String enddate;
    private String begterm;
    private String endterm;
    private String jkhtbh;

    public void setBegdate(String begdate) {
        this.begdate = begdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setBegterm(String begterm) {
        this.begterm = begterm;
    }

    public void setEndterm(String endterm) {
        this.endterm = endterm;
    }

    public void setJkhtbh(String jkhtbh) {
        this.jkhtbh = jkhtbh;
    }
}
