/*
 * Plain bean for one entry holding four strings (p_tpl_ids, q_id, a_score and a_info), each with a
 * getter and setter and no validation; unset fields stay null.
 */
package com.melriza.lib_question.classpage;

public class DCWJB_Array {
    private String p_tpl_ids;
    private String q_id;
    private String a_score;
    private String a_info;

    public String getP_tpl_ids() {
        return p_tpl_ids;
    }

    public void setP_tpl_ids(String p_tpl_ids) {
        this.p_tpl_ids = p_tpl_ids;
    }

    public String getQ_id() {
        return q_id;
    }

    public void setQ_id(String q_id) {
        this.q_id = q_id;
    }

    public String getA_score() {
        return a_score;
    }

    public void setA_score(String a_score) {
        this.a_score = a_score;
    }

    public String getA_info() {
        return a_info;
    }

    public void setA_info(String a_info) {
        this.a_info = a_info;
    }
}
