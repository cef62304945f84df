/*
 * Opens ForeCastActivity for the sixth shortcut of FragmentTwoStyle3, passing type code "24" and a
 * name taken from a string resource.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.view.View;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.ForeCastActivity;

class Item6ClickListener implements View.OnClickListener {
    final FragmentTwoStyle3 style;

    Item6ClickListener(FragmentTwoStyle3 style) {
        this.style = style;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(style.getActivity(), ForeCastActivity.class);
        // This code differs from the item's position; shortcut seven uses 22 and shortcut eight
        // uses 23.
        intent.putExtra("type","24");
        // getString needs the fragment attached to a context.
        intent.putExtra("name",style.getString(R.string.dlc_kfpk));
        style.startActivity(intent);
    }
}
