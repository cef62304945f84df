/*
 * Bmob query listener for FragmentTwoStyle3: it always dismisses the dialog, then hands results to
 * dealData or logs the failure.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import cn.bmob.v3.listener.FindListener;

import com.pelnelio.conet.euboxm.net.bean.ZhuanJia;

import java.util.List;

import zuo.biao.library.util.LogUtil;

class ZhuanJiaFindListener extends FindListener<ZhuanJia> {
    final FragmentTwoStyle3 style;

           ZhuanJiaFindListener(FragmentTwoStyle3 style) {
        this.style = style;
    }

    @Override
    public void onError(int i, String s) {
        // Dismissing on both paths keeps the dialog from staying up after any reply.
        style.disMissDialog();
        LogUtil.d("test", "查询失败");
    }

    @Override
    public void onSuccess(List<ZhuanJia> list) {
        style.disMissDialog();
        style.dealData(list);
    }
}
