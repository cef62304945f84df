/*
 * Checks ZXSCWebViewActivity as opened from the default home's scratch-card image.
 * openScratchCardPage shows the tab with id 3, taps iv_sg and builds the activity from the started
 * intent. One test checks the title, first address, mixed-content setting and back button. The
 * other checks that links stay in the same WebView with the loading dialog shown until the page
 * finishes, and that ad requests get an empty response while other requests are left alone.
 */
package com.pelnelio.conet.euboxm.ui.web.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZXSCWebViewActivityTest {

    @Test
    public void theScratchCardOfTheDefaultHomeOpensItsPageTitledAndBackClosesIt() throws Exception {
        WebServiceStandIn server = StandIns.startWithSampleData();
        try {
            ZXSCWebViewActivity page = openScratchCardPage();
            // The title text sits in the second child of tvTitle; the first child is the back
            // control tapped below.
            assertEquals("喜上加喜试刮奖游戏", ((TextView) page.binding.tvTitle.getChildAt(1)).getText().toString());
            assertEquals("http://m.zhcw.com/tiyan/ggl/xsjx/", shadowOf(page.binding.webView).getLastLoadedUrl());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.getSettings().getMixedContentMode());
            page.binding.tvTitle.getChildAt(0).performClick();
            assertTrue(page.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void linksLoadInPlaceAndAdRequestsGetAnEmptyResponse() throws Exception {
        WebServiceStandIn server = StandIns.startWithSampleData();
        try {
            ZXSCWebViewActivity page = openScratchCardPage();
            WebView view = page.binding.webView;
            WebViewClient client = shadowOf(view).getWebViewClient();
            String link = "http://m.zhcw.com/tiyan/ggl/xsjx/2.html";
            // Returning false lets the WebView load the link itself, unlike the web tab's client,
            // which claims the links it handles.
            assertFalse(client.shouldOverrideUrlLoading(view, link));
            assertEquals(View.GONE, view.getVisibility());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Completing the load runs hideOther, restores the view and closes the dialog.
            client.onPageFinished(view, link);
            assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());
            assertEquals(View.VISIBLE, view.getVisibility());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // The host is written in mixed case and still gets the empty response.
            WebResourceResponse ad = client.shouldInterceptRequest(view, "http://POS.Baidu.com/s?id=1");
            assertNotNull(ad);
            // The response has no body, so nothing of the ad reaches the page.
            assertNull(ad.getData());
            // Returning null lets the WebView fetch ordinary requests as usual.
            assertNull(client.shouldInterceptRequest(view, "http://m.zhcw.com/js/page.js"));
        } finally {
            server.stop();
        }
    }

    private static ZXSCWebViewActivity openScratchCardPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after the tab click lets the tab's views exist before iv_sg is clicked.
        home.findViewById(R.id.rg_tabs).findViewById(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.iv_sg).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ZXSCWebViewActivity.class, started).setup().get();
    }
}
