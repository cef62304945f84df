/*
 * Opens ForeCastActivity for the fifth shortcut of FragmentTwoStyle3, passing type code "21" and a
 * name taken from a string resource.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.ForeCastActivity;

class Item5ClickListener implements View.OnClickListener {
    final FragmentTwoStyle3 style;


    Item5ClickListener(FragmentTwoStyle3 style) {
        this.style = style;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(style.getActivity(), ForeCastActivity.class);
        // Type codes for shortcuts five to eight are 21, 24, 22 and 23, not numbered in item
        // order.
        intent.putExtra("type","21");
        // getString needs the fragment attached to a context.
        intent.putExtra("name",style.getString(R.string.dlc_ssc));
        style.startActivity(intent);
    }
}
