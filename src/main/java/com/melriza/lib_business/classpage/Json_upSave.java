/*
 * Sets its defaults through field initializers rather than a constructor. A new Json_upSave()
 * starts with centerid "00000000", stepid "3", operid "0000" and savetype "1"; every other field,
 * scanKey included, starts null.
 */
package com.melriza.lib_business.classpage;

public class Json_upSave {

    /**
     * centerid, stepid, operid and savetype have neither getter nor setter, so they can change
     * only by direct field access inside this package. scanKey has to come through setScanKey
     * because the implicit constructor takes no arguments.
     */
    String scanKey,
            centerid = "00000000",
            stepid = "3",
            operid = "0000",
            matercode,      //资料代号编码
            filePath,
            savetype = "1", // 1 暂存
            instanceid,     //流程实例号
            flowid;         //流程ID

    public String getScanKey() {
        return scanKey;
    }

    public void setScanKey(String scanKey) {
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
