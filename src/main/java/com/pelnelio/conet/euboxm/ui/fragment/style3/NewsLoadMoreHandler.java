/*
 * Starts a load-more for FragmentThreeStyle3News by showing the footer and posting
 * NewsLoadMoreRunnable.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.view.View;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

 class NewsLoadMoreHandler implements LoadMoreHandler {
    final FragmentThreeStyle3News news;
    NewsLoadMoreHandler(FragmentThreeStyle3News news) {
        this.news = news;
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        news.footView.setVisibility(View.VISIBLE);
        // The runnable runs 100 ms later on the load-more view's message queue.
        news.binding.loadMore.postDelayed(new NewsLoadMoreRunnable(this), 100);
    }
}
