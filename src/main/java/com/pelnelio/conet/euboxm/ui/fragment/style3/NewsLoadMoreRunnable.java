/*
 * Runs a posted load-more request, deciding whether the next page is fetched.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

class NewsLoadMoreRunnable implements Runnable {
    final NewsLoadMoreHandler loadMoreHandler;
    NewsLoadMoreRunnable(NewsLoadMoreHandler newsLoadMoreHandler) {
        loadMoreHandler = newsLoadMoreHandler;
    }

    @Override
    public void run() {
        // Tells the container that the load finished, was not empty and has more, so it can fire
        // again.
        loadMoreHandler.news.binding.loadMore.loadMoreFinish(false, true);

        // The gate is set before the request, so repeated triggers during one fetch do not skip
        // pages.
        if (!loadMoreHandler.news.loadItemVisibled) {
            loadMoreHandler.news.loadItemVisibled = true;
            loadMoreHandler.news.requestPager++;

           loadMoreHandler. news.queryData(loadMoreHandler.news.requestPager);

        }
    }
}
