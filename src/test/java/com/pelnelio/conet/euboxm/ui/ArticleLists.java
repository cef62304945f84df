package com.pelnelio.conet.euboxm.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** A user's gestures on the article lists: a fling to a list's end, a pull down. */
public final class ArticleLists {
    private ArticleLists() {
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
