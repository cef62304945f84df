package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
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

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** Each news list, its request answered with an error, takes its own error path and stays empty. */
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
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TABS,
                new String[] {FragmentThreeStyle3News.class.getName(), FragmentGaoXiao.class.getName(),
                        FragmentYuLe.class.getName(), FragmentSaiCheNews.class.getName(), FragmentFourStyle2.class.getName()}))
                .setup().get();
        for (int tab = 1; tab <= 4; tab++) {
            home.findViewById(tab).performClick();
            final int failures = tab;
            assertTrue(StandIns.runUntil(() -> failed() == failures));
            assertEmpty((ListView) home.findViewById(R.id.rv_news));
        }
        home.findViewById(5).performClick();
        StandIns.runUntil(() -> home.findViewById(R.id.item_my_news) != null);
        home.findViewById(R.id.item_my_news).performClick();
        FItemFourActivity screen = Robolectric.buildActivity(FItemFourActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(StandIns.runUntil(() -> failed() == 5));
        assertEmpty((ListView) screen.findViewById(R.id.rv_news));
    }

    private static long failed() {
        return ShadowLog.getLogsForTag("test").stream().filter(log -> "失败".equals(log.msg)).count();
    }

    private static void assertEmpty(ListView list) {
        assertEquals(list.getFooterViewsCount(), list.getCount());
    }
}
