/*
 * Builds a red title bar in code, with a white back label pinned to the left and a single-line
 * white title centred in the bar. The title is read from android:text or set later with setTitle.
 * setOnLeftClickListener attaches to the back label only; BmobTitleBar routes its own listener
 * type through that method.
 */
package com.pelnelio.conet.euboxm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left and a centred title. The title may be given in XML as
 * android:text.
 */
public class TitleBar extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp in pixels; it pads the back label on both sides and, times four, gives a minimum
        // bar height of 48 dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setMinimumHeight(padding * 4);
        setBackgroundColor(Color.parseColor("#D32F2F"));

        // Children are added in a fixed order, back label first and title second, so the back
        // label is child 0 and the title child 1; tests read them by those indexes.
        tvLeft = new TextView(context);
        tvLeft.setText("返回");
        tvLeft.setTextColor(Color.WHITE);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvLeft.setPadding(padding, 0, padding, 0);
        // With the label's height matching the bar and its text centred vertically, a tap anywhere
        // up or down the label's column reaches it.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(tvLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, whatever the back label's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Only the back label gets the listener; taps on the rest of the bar are not handled here.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }
}
