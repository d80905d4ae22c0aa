package com.melriza.lib_base.baseview;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.melriza.lib_base.R;
import com.melriza.lib_base.classpage.Banner;

/**
 * One banner page (layout R.layout.banner) that shows the local drawable of a Banner.
 */
public class LocalImagViewBanner extends Holder<Banner> {
    // No initializer: initView runs from the Holder constructor, before field initializers would.
    private ImageView imageView;

    public LocalImagViewBanner(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(Banner data) {
        imageView.setImageResource(data.getImage());
    }
}
