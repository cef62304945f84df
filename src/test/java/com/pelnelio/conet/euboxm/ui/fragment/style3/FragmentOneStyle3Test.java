/*
 * Checks the style-3 results tab, whose rows are fixed in its layout, so no server is started.
 * Each draw row must start OpenResultActivity with its own kind's code and description. The fourth
 * row must instead open ZXSCWebViewActivity with a page address and title. The helper opened taps
 * one row and returns the kind it sent.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;

import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentOneStyle3Test {

    @Test
    public void theDrawRowsOpenTheirKindsResultsAndTheOthersTheirPages() {
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentOneStyle3.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        // Only one tab class is passed in EXTRA_TABS, so the first fragment in the manager is this
        // tab.
        FragmentOneStyle3 results = (FragmentOneStyle3) home.getSupportFragmentManager().getFragments().get(0);
        assertEquals("双色球", ((TextView) results.binding.llItemSsq.getChildAt(0)).getText().toString());
        // Each call compares code and description together as a two-item list, for example ssq
        // with its label.
        assertEquals(Arrays.asList("ssq", "双色球"), opened(home, results.binding.llItemSsq));
        assertEquals(Arrays.asList("dlt", "大乐透"), opened(home, results.binding.llItemDlt));
        assertEquals(Arrays.asList("fc3d", "福彩3D"), opened(home, results.binding.llItemFc3d));

        // llItem4 is not a draw row: its tap opens a web page instead of results.
        results.binding.llItem4.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZXSCWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://m.500.com/info/kaijiang/jczq/spf", next.getStringExtra("webUrl"));
        assertEquals("竞彩足球让球胜平负", next.getStringExtra("article_title"));
    }

    /**
     * Taps the row, asserts the started activity is OpenResultActivity, reads the TicketType
     * stored under the bundle's first key and returns code and descr. getNextStartedActivity
     * removes the intent it returns, so each call sees the intent from its own tap.
     */
    private static List<String> opened(FragmentActivity home, View row) {
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenResultActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        TicketType kind = (TicketType) extras.get(extras.keySet().iterator().next());
        return Arrays.asList(kind.code, kind.descr);
    }
}
