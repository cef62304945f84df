/*
 * Lets callers listen to the back button with BmobTitleBar's own interface, which is wrapped in a
 * plain OnClickListener and handed to TitleBar's setOnLeftClickListener.
 */
package com.pelnelio.conet.euboxm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The same bar as TitleBar, with its own listener type for the back button.
 */
public class BmobTitleBar extends TitleBar {

    public BmobTitleBar(Context context) {
        super(context);
    }

    public BmobTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLeftClickListener(final OnLeftClickListener listener) {
        // A null listener is passed on as null, which clears the back button's listener; wrapping
        // null would throw on the next tap.
        setOnLeftClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onLeftClick(view);
            }
        });
    }

    public interface OnLeftClickListener {
        void onLeftClick(View view);
    }
}
