/*
 * Field-only holder of package-private strings with no constructor or accessors, so only classes
 * in this package can set or read them.
 */
package com.melriza.lib_question.classpage;

public class DCWJBSubmit {
    /**
     *
     * 调查问卷b数组内json
     * */
    String tpl_id;
    String tpl_name;
    String answer_id;
    String answer_name;
    String answer_ip;
    String p_tpl_ids;
    String q_id;
    String a_score;
    String a_info;
    String task_score;
    String accessToken;
    String array;
    String option_id;
    String option_score;
}
