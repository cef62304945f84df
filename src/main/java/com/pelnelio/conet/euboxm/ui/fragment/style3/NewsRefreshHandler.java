/*
 * Controls pull-to-refresh for FragmentThreeStyle3News: it allows a pull only at the list top and
 * restarts loading from page 0.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsRefreshHandler implements PtrHandler {
    final FragmentThreeStyle3News news;
     NewsRefreshHandler(FragmentThreeStyle3News news) {
        this.news = news;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when rvNews cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, news.binding.rvNews, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Resets the load-more container so that it can trigger again after the reload.
        news.binding.loadMore.loadMoreFinish(false, true);

        news.datas.clear();
        news.adapter.notifyDataSetChanged();
        // Stored so that NewsHandleRunnable and NewsQueryCallback can call refreshComplete.
        news. ptrFrame = frame ;

        news.requestPager = 0;
        // Blocks load-more until page 0 has been handled.
        news.loadItemVisibled = true;
        news. queryData(news.requestPager);
    }
}
