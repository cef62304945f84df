/*
 * Builds a horizontal settings row in code. A dark title takes the spare width, and a grey
 * right-hand text is sized to its content. The title comes from the android:text XML attribute.
 * After construction, only the right text can be changed, through setTvRightText.
 */
package com.pelnelio.conet.euboxm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title on the left and a text on the right. The title may be given in XML as
 * android:text.
 */
public class ItemGroup extends LinearLayout {

    private final TextView tvRight;

    public ItemGroup(Context context) {
        this(context, null);
    }

    public ItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14 dp in pixels for this display; it sets both side paddings and, tripled, a minimum row
        // height of 42 dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics());
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the title fill whatever the right text leaves, which pushes
        // the right text to the row's end.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#999999"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Asks for the single android:text attribute, so it sits at index 0; the TypedArray is
        // recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
    }

    public void setTvRightText(String text) {
        tvRight.setText(text);
    }
}
