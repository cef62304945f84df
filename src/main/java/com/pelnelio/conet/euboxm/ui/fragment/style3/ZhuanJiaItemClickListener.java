/*
 * Opens ForeCastZuCaiActivity with the grid record that was tapped in FragmentTwoStyle3.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import android.content.Intent;
import android.view.View;

import com.lorlafen.sunney.sshce.ui.activity.ForeCastZuCaiActivity;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;

class ZhuanJiaItemClickListener implements RecycleViewItemClickListener {
    final FragmentTwoStyle3 style;

     ZhuanJiaItemClickListener(FragmentTwoStyle3 style) {
        this.style = style;
    }

    @Override
    public void OnItemOnclick(View view, int position) {
        // The bounds check ignores positions past the end of datas, for example during a refresh.
        if(style.datas !=null &&  style.datas.size() > position ){
            Intent intent = new Intent(style.getActivity(), ForeCastZuCaiActivity.class);
            // The whole record is sent as an extra, which this putExtra overload accepts only for
            // a Serializable or Parcelable type.
            intent.putExtra("zhuanjia_msg", style.datas.get(position));
            style.startActivity(intent);

        }
    }
}
