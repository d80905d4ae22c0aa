/*
 * Plain holder pairing an option id with its score, both kept as strings and read or written only
 * through the getters and setters below.
 */
package com.melriza.lib_question.classpage;

public class A_info {
    /**
     *
     * 问卷b选项内容
     * */
    private String option_id;
    private String option_score;

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption_score() {
        return option_score;
    }

    public void setOption_score(String option_score) {
        this.option_score = option_score;
    }
}
