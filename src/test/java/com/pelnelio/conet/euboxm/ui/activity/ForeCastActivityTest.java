/*
 * Runs the forecast flow under Robolectric. It starts the web-service server on the sample data
 * and shows FragmentTwoStyle3 as the home's only tab. It clicks that tab's first tile and builds
 * ForeCastActivity from the intent the click recorded. The test then checks the title, waits for
 * the first page of ten forecasts, and scrolls to the end to load the other two. Last, it taps the
 * oldest forecast and checks the article intent's extras.
 */
package com.pelnelio.conet.euboxm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentTwoStyle3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

/** A lottery's forecasts, opened from the forecast tab's first tile (双色球: 12 sample articles). */
@RunWith(RobolectricTestRunner.class)
public class ForeCastActivityTest {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void listsTheLotterysForecastsPagedAndOpensATappedOne() throws Exception {
        server = StandIns.startWithSampleData();
        Fragment tab = StandIns.homeTab(FragmentTwoStyle3.class);
        tab.getView().findViewById(R.id.ll_item1).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        final ForeCastActivity forecasts = Robolectric.buildActivity(ForeCastActivity.class, intent).setup().get();
        assertEquals("双色球", ((TextView) forecasts.tvTitle.getChildAt(1)).getText().toString());
        // The first page is loaded asynchronously, so the main looper runs until ten items are in.
        assertTrue(StandIns.runUntil(() -> forecasts.datas.size() == 10));
        assertEquals("双色球第2026111期预测", forecasts.datas.get(0).getTitle());
        ArticleLists.scrollToEnd(forecasts.lvList);
        // 12 after one scroll, because the second page holds only the last two of the 12 sample
        // forecasts.
        assertEquals(12, forecasts.datas.size());
        assertEquals("1", forecasts.datas.get(11).getCastType());

        // Position 11 is the last forecast loaded, so its intent carries the title ending in
        // 2026100 and article 39.
        forecasts.lvList.performItemClick(null, 11, 0);
        Intent article = shadowOf(forecasts).getNextStartedActivity();
        assertEquals("双色球第2026100期预测", article.getStringExtra("article_title"));
        assertEquals("http://news.example.com/article/39.html", article.getStringExtra("webUrl"));
    }
}
