/*
 * Makes the back key step back through the fragment's WebView history. On key down, if the WebView
 * can go back, it goes back and returns true to consume the key. Otherwise it returns false, so
 * normal back handling runs.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.view.KeyEvent;
import android.view.View;

class FragmentZXSCKeyListener implements View.OnKeyListener{
    final FragmentZXSC fragment;

    FragmentZXSCKeyListener(FragmentZXSC instance){
        fragment = instance;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && fragment.binding.webView.canGoBack()) {
                fragment.binding.webView.goBack(); //后退
                return true;//已处理
            }
        }
        return false;
    }
}
