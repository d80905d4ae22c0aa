package com.melriza.lib_online.classpage;

import java.util.List;

/**
 * Message channel settings (A0002): one row per channel, pidname "APP" or "微信", sendmessage "1" = on.
 */
public class MessageSetting {
    private String recode;
    private List<ResultBean> result;

    public String getRecode() {
        return recode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String pidname;
        private String sendmessage;

        public String getId() {
            return id;
        }

        public String getPidname() {
            return pidname;
        }

        public String getSendmessage() {
            return sendmessage;
        }
    }
}
