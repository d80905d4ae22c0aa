/*
 * Two package-private strings that can be written through setters but have no getters.
 */
package com.melriza.jyfund.classpage;

public class Json_findPass {
    String zjhm;
    String xingming;

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
