/*
 * Bundles a scanKey given at construction with fixed centerid and stepid values. Four more strings
 * are filled in and read through getter and setter pairs.
 */
package com.melriza.lib_business.classpage;

public class Json_upDelete {

    String scanKey,
            centerid,
            flowid,
            stepid= "3",
            matercode,
            filePath,
            instanceid;


    /**
     * The field initializer sets stepid to "3" before this body runs. No setter exists for
     * scanKey, centerid or stepid, so new Json_upDelete("k") carries scanKey "k", centerid
     * "00000000", stepid "3" and null for everything else until set.
     */
    public Json_upDelete(String scanKey) {
        centerid = "00000000";
        this.scanKey = scanKey;
    }

    public String getMatercode() {
        return matercode;
    }

    public void setMatercode(String matercode) {
        this.matercode = matercode;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getInstanceid() {
        return instanceid;
    }

    public void setInstanceid(String instanceid) {
        this.instanceid = instanceid;
    }
}
