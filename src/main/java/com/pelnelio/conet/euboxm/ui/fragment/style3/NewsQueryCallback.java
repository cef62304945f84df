/*
 * Receives HTTP replies for FragmentThreeStyle3News. A success hands the list stored under pid to
 * handleResponse, and an error rolls the page back and reopens loading. Each instance remembers
 * the page and pid it was created for.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.pelnelio.conet.euboxm.net.bean.NewsListWanYi;
import com.pelnelio.conet.euboxm.net.callback.DialogCallback;

import java.util.List;
import java.util.Map;

 class NewsQueryCallback extends DialogCallback<Map<String , List<NewsListWanYi>>> {
     final FragmentThreeStyle3News news;
     final String pid;
     final int requestPager;
    public NewsQueryCallback(FragmentThreeStyle3News news , Activity activity, boolean showDialog, String pid, int requestPager) {
        // queryData passes false for showDialog.
        super(activity, showDialog);
        this.news =news;
        this.pid = pid;
        this.requestPager = requestPager;

    }

    @Override
    public void onError(Response<Map<String , List<NewsListWanYi>>> response) {
        Log.d("test","失败");
        // The failed page is asked for again by the next load-more, and a pull refresh ends.
        news.requestPager = requestPager - 1;
        news.loadItemVisibled = false;
        news.footView.setVisibility(View.GONE);
        if(null != news.ptrFrame){
            news.ptrFrame.refreshComplete();
        }
    }

    @Override
    public void onSuccess(Response<Map<String , List<NewsListWanYi>>> response) {
            Map<String , List<NewsListWanYi>> data = response.body();

        // A missing pid key gives null, which NewsHandleRunnable handles as an empty page.
        news.handleResponse(data.get(pid),requestPager);
        Log.d("test","成功");
    }
}
