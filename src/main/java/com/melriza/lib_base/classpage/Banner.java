package com.melriza.lib_base.classpage;

/**
 * A banner page: the drawable resource it shows.
 */
public class Banner {
    private int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
