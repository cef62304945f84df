/*
 * Fills each banner page of FragmentThreeStyle3News by loading its image URL with Glide.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

class NewsBannerAdapter implements BGABanner.Adapter<ImageView, String> {

    final FragmentThreeStyle3News news ;
    NewsBannerAdapter(FragmentThreeStyle3News news) {
        this.news = news;
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Glide loads the URL without animation and scales it to fit. It caches on disk with
        // strategy ALL and first shows a thumbnail at one tenth of the size.
        Glide.with(itemView.getContext())
                .load(model)
                .dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f)
                .into(itemView);
    }
}
