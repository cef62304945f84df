package com.pelnelio.conet.euboxm.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Shows a web tab as the home's only tab, and presses back on a WebView as the device would. */
public final class WebTabs {
    private WebTabs() {
    }

    public static Fragment startTab(Class<?> tab) {
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {tab.getName()});
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** A WebView hands its key events to its key listener; under Robolectric it has no engine to do so. */
    public static boolean pressBack(WebView view) {
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mListenerInfo"), "mOnKeyListener");
        return keys.onKey(view, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
