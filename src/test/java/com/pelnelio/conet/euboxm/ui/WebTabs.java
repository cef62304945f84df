package com.pelnelio.conet.euboxm.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.util.ReflectionHelpers;

/** Presses back on a WebView as the device would. */
public final class WebTabs {
    private WebTabs() {
    }

    /** A WebView hands its key events to its key listener; under Robolectric it has no engine to do so. */
    public static boolean pressBack(WebView view) {
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        return keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
