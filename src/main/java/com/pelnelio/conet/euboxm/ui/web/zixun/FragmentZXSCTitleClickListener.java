/*
 * Click listener for the fragment's title row; its onClick body is empty, so clicks have no
 * effect.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.view.View;

class FragmentZXSCTitleClickListener implements View.OnClickListener{
    final FragmentZXSC  fragment;

    FragmentZXSCTitleClickListener(FragmentZXSC instance){
        this.fragment = instance;
    }

    @Override
    public void onClick(View view) {
    }
}
