// Small stand-in for the convenientbanner library, which the registry doesn't serve; written from its callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Gives the layout of a banner page and makes the Holder for an inflated page.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
