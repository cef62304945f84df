package com.pelnelio.conet.euboxm.ui.zhongyi;

import static com.pelnelio.conet.euboxm.StandIns.homeTab;
import static com.pelnelio.conet.euboxm.ui.WebTabs.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnelio.conet.euboxm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class FragmentZYXTTest {

    @Test
    public void theTabLoadsItsSiteAndTheTitleDialogAndTabsLoadTheirPages() {
        FragmentZYXT tab = (FragmentZYXT) homeTab(FragmentZYXT.class);
        ShadowWebView web = shadowOf(tab.binding.webView);
        assertEquals("http://m.ipandatcm.com", web.getLastLoadedUrl());
        tab.binding.llTitle.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_menu_dlt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://m.500.com/datachart/dlt", web.getLastLoadedUrl());
        assertEquals("大乐透走势图", tab.binding.tvTitleName.getText().toString());
        tab.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_pl3).performClick();
        assertEquals("https://m.500.com/datachart/pl3", web.getLastLoadedUrl());
        assertEquals("排列三走势图", tab.binding.tvTitleName.getText().toString());
        tab.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_fc3d).performClick();
        assertEquals("https://m.500.com/datachart/fc3d", web.getLastLoadedUrl());
        assertEquals("福彩3D走势图", tab.binding.tvTitleName.getText().toString());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, tab.binding.webView.getSettings().getMixedContentMode());

        tab.binding.rbTabKjAll.performClick();
        assertEquals("http://m.zhcw.com/kaijiang/index.jsp", web.getLastLoadedUrl());
        tab.binding.rbKj.performClick();
        assertEquals("http://m.zhcw.com/kaijiang/place_list.jsp?id=7", web.getLastLoadedUrl());
    }

    @Test
    public void theClientBlocksTheAgreementPagesAndSendsTheThirdLoginBackHome() {
        FragmentZYXT tab = (FragmentZYXT) homeTab(FragmentZYXT.class);
        WebView view = tab.binding.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "http://m.ipandatcm.com/xcview/html/user_agree.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "http://m.ipandatcm.com/xcview/html/regards.html"));
        assertEquals("http://m.ipandatcm.com", shadowOf(view).getLastLoadedUrl());

        String mine = "http://m.ipandatcm.com/xcview/html/my_order.html";
        assertTrue(client.shouldOverrideUrlLoading(view, mine));
        assertEquals(mine, shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.loadView.getVisibility());
        client.onPageFinished(view, mine);
        assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, tab.binding.loadView.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The "my_" page counted once; the second login page makes three and goes home instead.
        String login = "http://m.ipandatcm.com/xcview/html/enter.html";
        client.shouldOverrideUrlLoading(view, login);
        assertEquals(login, shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, login);
        assertEquals("http://m.ipandatcm.com/", shadowOf(view).getLastLoadedUrl());
        assertEquals(0, tab.counti);

        shadowOf(view).pushEntryToHistory(mine);
        shadowOf(view).pushEntryToHistory(login);
        assertTrue(pressBack(view));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }
}
