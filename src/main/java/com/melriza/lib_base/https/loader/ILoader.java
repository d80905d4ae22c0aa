/*
 * Contract for loading a network picture into an ImageView, with Options naming the drawable
 * resources shown while loading and on failure.
 */
package com.melriza.lib_base.https.loader;

import android.widget.ImageView;

/** Loads a picture from the net into an ImageView. */
public interface ILoader {
    void loadNet(ImageView target, String url, Options options);

    class Options {
        public final int loadingResId;
        public final int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
