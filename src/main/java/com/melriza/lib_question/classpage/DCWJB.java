/*
 * Mirrors the reply for one questionnaire as nested beans: a header with name, dates and
 * description, then pages of questions. Each question carries its title and a type descriptor
 * wrapped twice, first in q_json and then in q_info. The options list inside that descriptor sits
 * apart from a separate score list on the outer question bean. Readers walk datas, questions,
 * question, q_json, q_info and q_options, and pair option i with q_option_score entry i.
 */
package com.melriza.lib_question.classpage;

import java.util.List;

/**
 * One questionnaire (A0008): data holds the header, datas[0] the questions. q_option_score is
 * index-aligned with q_json.q_info.q_options.
 */
public class DCWJB {
    private String recode;
    private String msg;
    private DataBean data;
    private List<DatasBean> datas;

    public String getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DataBean {
        private String tpl_name;
        /**
         * start_time and end_time stay as text, and no date format is checked here.
         */
        private String start_time;
        private String end_time;
        private String tpl_desc;

        public String getTpl_name() {
            return tpl_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getTpl_desc() {
            return tpl_desc;
        }
    }

    public static class DatasBean {
        private String p_tpl_ids;
        private List<QuestionsBean> questions;

        public String getP_tpl_ids() {
            return p_tpl_ids;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public static class QuestionsBean {
            private String q_id;
            /**
             * question holds the text and format of the question, while q_option_score sits beside
             * it on this outer bean. The two lists stay aligned only while both keep the same
             * order.
             */
            private QuestionBean question;
            private List<QOptionScoreBean> q_option_score;

            public String getQ_id() {
                return q_id;
            }

            public QuestionBean getQuestion() {
                return question;
            }

            public List<QOptionScoreBean> getQ_option_score() {
                return q_option_score;
            }

            public static class QuestionBean {
                private String q_title;
                private QJsonBean q_json;

                public String getQ_title() {
                    return q_title;
                }

                public QJsonBean getQ_json() {
                    return q_json;
                }

                public static class QJsonBean {
                    private QInfoBean q_info;

                    public QInfoBean getQ_info() {
                        return q_info;
                    }

                    public static class QInfoBean {
                        /** 单行文本, 多行文本, 多选; anything else is a single choice. */
                        private String type;
                        private List<QOptionsBean> q_options;

                        public String getType() {
                            return type;
                        }

                        public List<QOptionsBean> getQ_options() {
                            return q_options;
                        }

                        public static class QOptionsBean {
                            /**
                             * Only the display text is kept for each option; its id and score come
                             * from the q_option_score entry at the same index.
                             */
                            private String option_text;

                            public String getOption_text() {
                                return option_text;
                            }
                        }
                    }
                }
            }

            public static class QOptionScoreBean {
                private String option_id;
                /**
                 * Both id and score are strings, so any arithmetic on scores needs parsing first.
                 */
                private String option_score;

                public String getOption_id() {
                    return option_id;
                }

                public String getOption_score() {
                    return option_score;
                }
            }
        }
    }
}
