/*
 * Wraps a single grzh string set only by its constructor.
 */
package com.melriza.lib_business.classpage;

public class Json_LTXTQ {
    String grzh;

    public Json_LTXTQ(String grzh) {
        this.grzh = grzh;
    }

}
