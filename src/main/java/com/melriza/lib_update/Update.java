package com.melriza.lib_update;

/**
 * Answer of the version check (buztype 5401): recode, and the Android release in resultAndroid.
 */
public class Update {
    private String recode;
    private ResultAndroidBean resultAndroid;

    public String getRecode() {
        return recode;
    }

    public ResultAndroidBean getResultAndroid() {
        return resultAndroid;
    }

    public static class ResultAndroidBean {
        private String version_number;
        /** "true" when the update may not be put off. */
        private String updateforce;
        private String details;
        private String download_url;

        public String getVersion_number() {
            return version_number;
        }

        public String getUpdateforce() {
            return updateforce;
        }

        public String getDetails() {
            return details;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
