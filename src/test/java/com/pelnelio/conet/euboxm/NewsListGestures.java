package com.pelnelio.conet.euboxm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The news lists as a user reaches them (a home tab) and their gestures: a fling to the end, a pull down. */
public final class NewsListGestures {
    private NewsListGestures() {
    }

    /** Starts the home with the one tab named, as the start command's start.tabs does, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T homeTab(Class<T> tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent()
                .putExtra(MainActivity.EXTRA_TABS, new String[] {tab.getName()})).setup().get();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The text of view textId in the list's row as its adapter draws it. */
    public static String rowText(ListView list, int row, int textId) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(textId)).getText().toString();
    }

    /** Scrolls to the last row and stops there, then lets the list's delayed load-more run. */
    public static void scrollToEnd(ListView list) {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        listener.onScroll(list, 0, list.getCount(), list.getCount());
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Pulls the list down until it refreshes, then runs the main looper task by task with its clock
     * moving on (the header's animations repost themselves until their time is up) until done holds
     * and the header is closed; ten seconds at most.
     */
    public static boolean pullToRefreshUntil(PtrFrameLayout frame, BooleanSupplier done) throws InterruptedException {
        frame.autoRefresh(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else if (done.getAsBoolean() && !frame.isRefreshing()) {
                return true;
            } else {
                Thread.sleep(5);
            }
            SystemClock.sleep(5);
        }
        return false;
    }
}
