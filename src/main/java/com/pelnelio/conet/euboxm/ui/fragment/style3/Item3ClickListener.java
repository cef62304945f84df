/*
 * Opens ForeCastActivity for the third shortcut of FragmentTwoStyle3, passing type code "3" and a
 * fixed display name.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.view.View;

import com.pelnelio.conet.euboxm.ui.activity.ForeCastActivity;

class Item3ClickListener implements View.OnClickListener {
    final FragmentTwoStyle3 style;

    Item3ClickListener(FragmentTwoStyle3 style) {
        this.style = style;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(style.getActivity(), ForeCastActivity.class);
        // The "type" and "name" keys are what the started activity receives, so renaming them
        // changes its input.
        intent.putExtra("type","3");
        intent.putExtra("name","排列3");
        style.startActivity(intent);
    }
}
