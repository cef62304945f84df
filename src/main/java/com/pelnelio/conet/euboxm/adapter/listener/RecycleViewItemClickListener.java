package com.pelnelio.conet.euboxm.adapter.listener;

import android.view.View;

/**
 * Told which row of a RecyclerView was tapped.
 */
public interface RecycleViewItemClickListener {

    void OnItemOnclick(View view, int position);
}
