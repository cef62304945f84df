/*
 * Hides the soft keyboard for an activity's whole window, or focuses one view and asks for the
 * keyboard on it after a short delay.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    /**
     * 隐藏软键盘
     *
     * @param activity Activity
     * @return 是否获取到输入法服务
     */
    public static boolean hideKeyboard(Activity activity) {
        boolean hasHideKeyboard = false;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden no matter which view
            // in the window has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            // True means only that the input method service was obtained, not that a keyboard was
            // actually visible.
            hasHideKeyboard = true;
        }
        return hasHideKeyboard;
    }

    /**
     * 显示软键盘
     *
     * @param v
     */
    public static void showKeyboard(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // The request runs 400 ms later on the view's queue, after the focus calls above have been
        // made.
        v.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);
        }, 400);
    }
}
