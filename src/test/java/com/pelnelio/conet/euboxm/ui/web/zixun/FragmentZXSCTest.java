/*
 * Covers FragmentZXSC, the web tab. The first test reaches it from the default home through
 * FItemFiveActivity and checks the first page, the hidden title and error views, and the
 * mixed-content setting. The second builds the tab alone and drives its WebViewClient by hand: the
 * radio buttons switch pages, some links are refused with a toast, result pages load in place
 * behind a dialog until onPageFinished, article links open ZXSCWebViewActivity, and back moves
 * through WebView history only when there is some.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import static com.pelnelio.conet.euboxm.StandIns.homeTab;
import static com.pelnelio.conet.euboxm.ui.WebTabs.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class FragmentZXSCTest {
    private static final String KJ = "http://m.zhcw.com/kaijiang/index.jsp";

    @Test
    public void theNewsRowOfTheDefaultHomeOpensTheNewsSite() throws Exception {
        WebServiceStandIn server = StandIns.startWithSampleData();
        try {
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The tab button with id 4 inside rg_tabs is clicked, and idling lets the switch
            // finish before ll_item2 is looked up.
            home.findViewById(R.id.rg_tabs).findViewById(4).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(R.id.ll_item2).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            FItemFiveActivity five = Robolectric.buildActivity(FItemFiveActivity.class, started).setup().get();
            // FItemFiveActivity holds the web tab in fl_content.
            FragmentZXSC tab = (FragmentZXSC) five.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            assertEquals("https://m.guokr.com/", shadowOf(tab.binding.webView).getLastLoadedUrl());
            assertEquals(View.GONE, tab.binding.tvTitle.getVisibility());
            assertEquals(View.GONE, tab.binding.llError.getVisibility());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, tab.binding.webView.getSettings().getMixedContentMode());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theTabsSwitchThePageAndTheClientSortsTheLinks() {
        // No server is started for this test; only the addresses handed to the WebView are
        // checked.
        FragmentZXSC tab = (FragmentZXSC) homeTab(FragmentZXSC.class);
        WebView view = tab.binding.webView;
        tab.binding.rbOther.performClick();
        assertEquals("http://m.zhcw.com/kaijiang/place_list.jsp?id=7", shadowOf(view).getLastLoadedUrl());
        tab.binding.rbKj.performClick();
        assertEquals(KJ, shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // These two links are refused: each returns true without loading and shows the
        // in-development toast, so two toasts are counted and the last load is still KJ.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://u.xzw.com/login"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://m.zhcw.com/kaijiang/video/1.html"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("该功能开发中，敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(KJ, shadowOf(view).getLastLoadedUrl());

        String result = "http://m.zhcw.com/kaijiang/ssq.jsp";
        assertTrue(client.shouldOverrideUrlLoading(view, result));
        assertEquals(result, shadowOf(view).getLastLoadedUrl());
        // While a result page loads, the view is hidden and the loading dialog shows.
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Finishing the load runs hideOther in the page, shows the view again, hides loadView and
        // closes the dialog.
        client.onPageFinished(view, result);
        assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, tab.binding.loadView.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        String article = "https://m.guokr.com/article/1/";
        // Article links are claimed by the client and opened in a new activity with the address in
        // webUrl.
        assertTrue(client.shouldOverrideUrlLoading(view, article));
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ZXSCWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(article, opened.getStringExtra("webUrl"));

        // With no history pressBack returns false; after two entries are pushed it goes back once.
        assertFalse(pressBack(view));
        shadowOf(view).pushEntryToHistory(KJ);
        shadowOf(view).pushEntryToHistory(result);
        assertTrue(pressBack(view));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }
}
