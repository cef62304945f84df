/*
 * Swaps the fragment's page when the title radio group changes, storing the chosen address in
 * webUrl and loading it.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import android.widget.RadioGroup;

import com.pelnelio.conet.euboxm.R;

class FragmentZXSCRadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FragmentZXSC fragment;

    FragmentZXSCRadioChangeListener(FragmentZXSC instance) {
        fragment = instance;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Only rb_kj selects URL_KJ; any other checked id, including -1 when the group is cleared,
        // loads URL_KJ_PLCAE.
        if (id == R.id.rb_kj) {
            fragment.webUrl = FragmentZXSC.URL_KJ;
            fragment.binding.webView.loadUrl(fragment.webUrl);
        } else {
            fragment.webUrl = FragmentZXSC.URL_KJ_PLCAE;
            fragment.binding.webView.loadUrl(fragment.webUrl);
        }
    }
}
