/*
 * Carries a caller-supplied scanKey plus fixed centerid, stepid and operid values set by the
 * constructor. Getter and setter pairs cover base64, flowid, filePath, instanceid and matercode.
 */
package com.melriza.lib_business.classpage;

public class Json_upUp {
    String scanKey,
            centerid,
            stepid,
            operid,
            base64,
    flowid,
            filePath,
            instanceid,
    matercode;

    /**
     * Assigns scanKey and the three fixed values in one step. For new Json_upUp("k"), base64,
     * flowid, filePath, instanceid and matercode stay null until their setters are called.
     */
    public Json_upUp(String scanKey) {
        this.scanKey = scanKey;
        centerid = "00000000";
        stepid = "3";
        operid = "0000";
    }

    /**
     * Returns the "3" assigned in the constructor, because no setter exists for stepid.
     */
    public String getStepid() {
        return stepid;
    }

    public String getFlowid() {
        return flowid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getMatercode() {
        return matercode;
    }

    public void setMatercode(String matercode) {
        this.matercode = matercode;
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
