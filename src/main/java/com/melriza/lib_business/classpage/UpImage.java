package com.melriza.lib_business.classpage;

import java.io.Serializable;

/**
 * One grid cell of UploadeImageActivity: either the add-photo placeholder (image = drawable id)
 * or an uploaded picture (bitmap = JPEG bytes of its thumbnail, image_name = server file path).
 */
public class UpImage implements Serializable {
    private int image;
    private byte[] bitmap;
    private String image_name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public byte[] getBitmap() {
        return bitmap;
    }

    public void setBitmap(byte[] bitmap) {
        this.bitmap = bitmap;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
