package com.pelnelio.conet.euboxm.adapter.base;

import android.view.View;

/**
 * Base of the row holders of BaseArrayAdapter subclasses; keeps the row view.
 */
public class BaseViewHolder {

    protected View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
