package com.pelnelio.conet.euboxm.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** A user's way into the article screens: a home of chosen tabs, a fling to a list's end, a pull down. */
public final class ArticleLists {
    private ArticleLists() {
    }

    /** Starts the home with the given fragments as its tabs and returns the first, as shown. */
    public static Fragment startTab(Class<?>... tabs) {
        String[] names = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            names[i] = tabs[i].getName();
        }
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TABS, names);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Scrolls to the last row and stops there, then lets the list's delayed load-more run. */
    public static void scrollToEnd(ListView list) {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        listener.onScroll(list, 0, list.getCount(), list.getCount());
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /**
     * Pulls the list down until it refreshes, and lets the refresh run for three seconds. The
     * header's animations take no time: under Robolectric's paused clock a timed scroll would
     * repost itself for ever.
     */
    public static void pullToRefresh(PtrFrameLayout frame) {
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        frame.autoRefresh(true, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
