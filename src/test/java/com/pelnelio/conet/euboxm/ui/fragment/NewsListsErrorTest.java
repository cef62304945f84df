package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.pelnelio.conet.euboxm.NewsListGestures;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFourActivity;
import com.pelnelio.conet.euboxm.ui.fragment.news.FragmentGaoXiao;
import com.pelnelio.conet.euboxm.ui.fragment.news.FragmentYuLe;
import com.pelnelio.conet.euboxm.ui.fragment.saiche.FragmentSaiCheNews;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentFourStyle2;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentThreeStyle3News;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import in.srain.cube.views.ptr.PtrFrameLayout;
import standin.WebServiceStandIn;

/**
 * Each news list, its request answered with an error, takes its own error path and stays empty;
 * a failed or empty page later on ends a refresh, and paging goes on from the failed page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListsErrorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aFailedRequestLeavesEachListEmptyWithoutACrash() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        MainActivity home = home();
        for (int tab = 1; tab <= 4; tab++) {
            home.findViewById(tab).performClick();
            final int failures = tab;
            assertTrue(StandIns.runUntil(() -> failed() == failures));
            assertEmpty((ListView) home.findViewById(R.id.rv_news));
        }
        Activity screen = newsScreen(home);
        assertTrue(StandIns.runUntil(() -> failed() == 5));
        assertEmpty((ListView) screen.findViewById(R.id.rv_news));
    }

    @Test
    public void aFailedOrEmptyPageEndsARefreshAndPagingGoesOn() throws Exception {
        Path file = folder.getRoot().toPath().resolve("netease.json");
        byte[] news = Files.readAllBytes(StandIns.SAMPLE_DATA.resolve("netease.json"));
        Files.write(file, news);
        Files.copy(StandIns.SAMPLE_DATA.resolve("image.png"), file.resolveSibling("image.png"));
        server = StandIns.start(file.getParent(), file.resolveSibling("bmob.json"));
        MainActivity home = home();
        for (int tab = 1; tab <= 4; tab++) {
            home.findViewById(tab).performClick();
            home.getSupportFragmentManager().executePendingTransactions();
            failAndRecover(home, file, news);
        }
        failAndRecover(newsScreen(home), file, news);
    }

    /** The home with the four news lists and the mine tab, whose 新闻 item opens the fifth list. */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TABS,
                new String[] {FragmentThreeStyle3News.class.getName(), FragmentGaoXiao.class.getName(),
                        FragmentYuLe.class.getName(), FragmentSaiCheNews.class.getName(), FragmentFourStyle2.class.getName()}))
                .setup().get();
    }

    private static Activity newsScreen(MainActivity home) throws InterruptedException {
        home.findViewById(5).performClick();
        StandIns.runUntil(() -> home.findViewById(R.id.item_my_news) != null);
        home.findViewById(R.id.item_my_news).performClick();
        return Robolectric.buildActivity(FItemFourActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * A load-more that fails (the data file gone) ends, and once the file is back the next one asks
     * for the failed page. A refresh that gets an empty page ends, its list told at once that it
     * was cleared, so a drag while the refresh is pending finds no stale rows. A failed refresh
     * ends, and the next load-more asks for the first page again.
     */
    private static void failAndRecover(Activity screen, Path file, byte[] news) throws Exception {
        ListView list = screen.findViewById(R.id.rv_news);
        PtrFrameLayout frame = screen.findViewById(R.id.material_style_ptr_frame);
        assertTrue(StandIns.runUntil(() -> rows(list) > 0));
        int firstPage = rows(list);
        String top = NewsListGestures.rowText(list, 0, R.id.tv_news_title);
        long failures = failed();
        Files.delete(file);
        ArticleLists.scrollToEnd(list);
        assertTrue(StandIns.runUntil(() -> failed() == failures + 1));
        assertEquals(View.GONE, list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).getVisibility());
        Files.write(file, news);
        ArticleLists.scrollToEnd(list);
        assertTrue(StandIns.runUntil(() -> rows(list) > firstPage));
        assertTrue(NewsListGestures.rowText(list, firstPage, R.id.tv_news_title).endsWith("新闻21"));

        Files.write(file, "{}".getBytes(StandardCharsets.UTF_8));
        frame.autoRefresh(true); // the refresh starts here; pullToRefreshUntil only runs it on
        dragDown(list);
        assertTrue(NewsListGestures.pullToRefreshUntil(frame, () -> rows(list) == 0));

        Files.delete(file);
        assertTrue(NewsListGestures.pullToRefreshUntil(frame, () -> failed() == failures + 2));
        Files.write(file, news);
        ArticleLists.scrollToEnd(list);
        assertTrue(StandIns.runUntil(() -> rows(list) == firstPage));
        assertEquals(top, NewsListGestures.rowText(list, 0, R.id.tv_news_title));
    }

    /** A finger drawn down the list, which scrolls it back towards its top. */
    private static void dragDown(ListView list) {
        long now = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, list.getHeight() - 10, 0));
    }

    private static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    private static long failed() {
        return ShadowLog.getLogsForTag("test").stream().filter(log -> "失败".equals(log.msg)).count();
    }

    private static void assertEmpty(ListView list) {
        assertEquals(list.getFooterViewsCount(), list.getCount());
    }
}
