/*
 * Closes the activity when the title bar's left button is clicked, by calling finish on the stored
 * ZXSCWebViewActivity.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.view.View;

class ZXSCWebViewActivityBackClickListener implements View.OnClickListener {
    final ZXSCWebViewActivity activity;

    ZXSCWebViewActivityBackClickListener(ZXSCWebViewActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
