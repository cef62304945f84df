/*
 * Drives the style-21 results tab through MainActivity against a server loaded with sample data.
 * It waits for the kinds list to fill, then checks the count and the icon picked for the first and
 * last kind. It then taps a list row and a fixed row and reads the intent each tap starts. The
 * server is started inside the test and stopped by the @After method.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.velvalix.ticketsystem.bean.TicketType;
import cn.velvalix.ticketsystem.ui.OpenResultActivity;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FragmentOneStyle21Test {
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aKindOpensItsResultsAndARowItsResultPage() throws Exception {
        server = StandIns.startWithSampleData();
        // MainActivity takes EXTRA_TABS as fragment class names, so one name gives a home whose
        // fl_container holds only this tab.
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentOneStyle21.class.getName()});
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        final FragmentOneStyle21 kinds = (FragmentOneStyle21) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The kinds arrive from the server after setup, so datas is read only once more than one
        // row has been laid out.
        assertTrue(StandIns.runUntil(() -> kinds.binding.rvQureList.getChildCount() > 1));
        // The 13 sample kinds in all_style2_class_descr_name; win_2_other from the eighth on.
        assertEquals(13, kinds.datas.size());
        assertEquals(R.mipmap.win_2_fc3d, kinds.datas.get(0).getImageId());
        assertEquals(R.mipmap.win_2_other, kinds.datas.get(12).getImageId());

        // Row 1 is the second kind; with the sample data it is fc3d, which the extra checks below
        // confirm.
        kinds.binding.rvQureList.getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OpenResultActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        // The key of the extra is not fixed here, so the test takes the value under the first key
        // of the bundle and casts it to TicketType.
        TicketType kind = (TicketType) extras.get(extras.keySet().iterator().next());
        assertEquals("fc3d", kind.code);
        assertEquals("福彩3d", kind.descr);

        assertEquals("篮彩胜负", ((TextView) kinds.binding.llItem65.getChildAt(0)).getText().toString());
        // llItem65 is a fixed row, not a list item; its tap opens a web page whose title extra is
        // the row's own label.
        kinds.binding.llItem65.performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZXSCWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://m.500.com/info/kaijiang/jclq/sf", next.getStringExtra("webUrl"));
        assertEquals("篮彩胜负", next.getStringExtra("article_title"));
    }
}
