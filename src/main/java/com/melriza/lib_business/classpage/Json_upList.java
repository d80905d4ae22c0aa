/*
 * Builds a set of string parameters whose constructor fills in defaults for five fields around a
 * caller-supplied scanKey. Every field has a setter, so any default can be replaced afterwards; no
 * getters are declared.
 */
package com.melriza.lib_business.classpage;

public class Json_upList {

    String scanKey,
    centerid,       //中心代码
    writeflag,      //业务状态
    stepid,         //平台提供
    operid,         //平台提供
    instanceid,     //流程实例号
    flowid,         //流程ID
    readflag;       //1只读   0可编辑

    /**
     * For example, new Json_upList("k") gives scanKey "k", centerid "00000000", writeflag "1",
     * stepid "3", operid "0000" and readflag "0", leaving instanceid and flowid null until their
     * setters run.
     */
    public Json_upList(String scanKey) {
        centerid = "00000000";
        writeflag = "1";
        stepid = "3";
        operid = "0000";
        readflag = "0";
        this.scanKey = scanKey;
    }

    /**
     * This allows scanKey to be replaced after construction, so the value passed to the
     * constructor is not final.
     */
    public void setScanKey(String scanKey) {
        this.scanKey = scanKey;
    }

    public void setCenterid(String centerid) {
        this.centerid = centerid;
    }

    public void setFlowid(String flowid) {
        this.flowid = flowid;
    }

    public void setWriteflag(String writeflag) {
        this.writeflag = writeflag;
    }

    public void setStepid(String stepid) {
        this.stepid = stepid;
    }

    public void setOperid(String operid) {
        this.operid = operid;
    }

    public void setInstanceid(String instanceid) {
        this.instanceid = instanceid;
    }

    public void setReadflag(String readflag) {
        this.readflag = readflag;
    }
}
