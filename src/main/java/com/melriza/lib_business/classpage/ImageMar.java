/*
 * Serializable holder that groups a list of UpImage objects under a matercode, with an extra sfbs
 * string. The accessors do no checks, so data stays null until setData is called.
 */
package com.melriza.lib_business.classpage;

import java.io.Serializable;
import java.util.List;

public class ImageMar implements Serializable {
    String matercode;
    List<UpImage> data;
    String sfbs;

    public String getSfbs() {
        return sfbs;
    }

    public void setSfbs(String sfbs) {
        this.sfbs = sfbs;
    }

    public String getMatercode() {
        return matercode;
    }

    public void setMatercode(String matercode) {
        this.matercode = matercode;
    }

    public List<UpImage> getData() {
        return data;
    }

    public void setData(List<UpImage> data) {
        this.data = data;
    }
}
