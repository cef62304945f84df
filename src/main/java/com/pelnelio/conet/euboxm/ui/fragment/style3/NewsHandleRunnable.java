/*
 * Applies one page of news to FragmentThreeStyle3News on the fragment's Handler. It sets the
 * footer and the loadItemVisibled gate from the page size, trims the first page, appends the items
 * and ends any pull refresh.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.view.View;

import com.pelnelio.conet.euboxm.R;

import java.util.List;

class NewsHandleRunnable implements Runnable {
    final FragmentThreeStyle3News news;
     final List newsLists;
     final int requestPager;
    NewsHandleRunnable(FragmentThreeStyle3News news, List newsLists, int requestPager) {
        this.news = news;
        this.newsLists = newsLists;
        this.requestPager = requestPager;
    }

    @Override
    public void run() {
        // Stops if the fragment is detached, because getResources below would throw in that state.
        if (!news.isAdded()) {
            return;
        }
        if (newsLists != null && newsLists.size() > 0) {
            news.footView.setVisibility(View.VISIBLE);
            // Example: a 7-item page is below 10, so loads stop and the footer reads no-more. A
            // 20-item page reopens loading.
            if (newsLists.size() < news.requestPagerNumber) {

                news.loadItemVisibled = true;
                news.tvFooterMsg.setText(news.getResources().getString(R.string.txt_no_more));
            } else {
                news.tvFooterMsg.setText(news.getResources().getString(R.string.txt_load_message));
                news.loadItemVisibled = false;
            }

            // first page: drop the first four entries
            if(requestPager == 0 && newsLists.size()>3) {
                // The size guard means at least four items are present. A 20-item first page
                // appends 16, and the response list itself is changed.
                newsLists.remove(0);
                newsLists.remove(0);
                newsLists.remove(0);
                newsLists.remove(0);
            }
            news.datas.addAll(newsLists);
            news.adapter.notifyDataSetChanged();
            // ptrFrame stays null until the first pull, so a load from loadData has no refresh to
            // end.
            if(null != news.ptrFrame){
                news.ptrFrame.refreshComplete();
            }
        } else {
            // Null or empty page: further loads are blocked, the footer hidden and a refresh ended.
            news.loadItemVisibled  = true;
            news.footView.setVisibility(View.GONE);
            if(null != news.ptrFrame){
                news.ptrFrame.refreshComplete();
            }
        }
    }
}
