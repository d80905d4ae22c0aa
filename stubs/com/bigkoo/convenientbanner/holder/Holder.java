// Small stand-in for the convenientbanner library, which the registry doesn't serve; written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * The views of one banner page. The constructor calls initView with the inflated page.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
