package com.pelnelio.conet.euboxm.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** A user's gestures on the article lists: a fling to a list's end, a pull down, a tap on a row. */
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

    /** A finger put down on the shown row (0 is the first child view) and lifted again. */
    public static void tapRow(ListView list, int child) {
        View row = list.getChildAt(child);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getTop() + 1, 0);
        list.dispatchTouchEvent(touch);
        touch.setAction(MotionEvent.ACTION_UP);
        list.dispatchTouchEvent(touch);
    }
}
