package com.pelnelio.conet.euboxm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.robolectric.shadows.ShadowLooper;

/** The news lists' rows, and the pull down that refreshes them. */
public final class NewsListGestures {
    private NewsListGestures() {
    }

    /** The text of view textId in the list's row as its adapter draws it. */
    public static String rowText(ListView list, int row, int textId) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(textId)).getText().toString();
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
