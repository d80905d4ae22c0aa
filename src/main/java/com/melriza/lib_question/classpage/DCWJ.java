/*
 * Holds one page of the questionnaire list as received: a return code, a message and one DatasBean
 * per questionnaire.
 */
package com.melriza.lib_question.classpage;

import java.util.List;

/**
 * Questionnaire list (A0006): one page of questionnaires; state 1..5 = 暂存/已完成/未开始/进行中/已结束.
 */
public class DCWJ {
    private String recode;
    private String msg;
    private List<DatasBean> datas;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String tpl_id;
        private String tpl_name;
        /**
         * state is a String, so the 1..5 codes arrive and stay as text such as "3", and nothing
         * here checks the range.
         */
        private String state;

        public String getTpl_id() {
            return tpl_id;
        }

        public String getTpl_name() {
            return tpl_name;
        }

        public String getState() {
            return state;
        }
    }
}
