/*
 * Opens ForeCastActivity for the second shortcut of FragmentTwoStyle3, passing type code "2" and a
 * fixed display name.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.view.View;

import com.pelnelio.conet.euboxm.ui.activity.ForeCastActivity;

class Item2ClickListener implements View.OnClickListener {
    final FragmentTwoStyle3 style;

    Item2ClickListener(FragmentTwoStyle3 style) {
        this.style = style;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(style.getActivity(), ForeCastActivity.class);
        // The "type" and "name" keys are what the started activity receives, so renaming them
        // changes its input.
        intent.putExtra("type","2");
        intent.putExtra("name","福彩3D");
        style.startActivity(intent);
    }
}
