/*
 * Exercises two web-tab fragments, FragmentDuiTangFenLei and FragmentDuiTangQIPei. Both are shown
 * through StandIns.homeTab, and the first is also reached from the drawer home. The tests read
 * fields off each fragment's binding and call the WebView's client and chrome client directly,
 * reading loaded URLs, visibility and dialogs through Robolectric shadows. They cover the title
 * dialog that switches charts, the radio buttons, the offline error view, the loading cover that
 * is lifted after a delay, the script call injected after each page finishes, and back handling
 * through WebTabs.pressBack.
 */
package com.pelnelio.conet.euboxm.ui.duitang;

import static com.pelnelio.conet.euboxm.StandIns.homeTab;
import static com.pelnelio.conet.euboxm.ui.WebTabs.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemTwoActivity;
import com.pelnelio.conet.euboxm.ui.activity.md.MDHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/** The category and home web tabs, shown as home tabs and from the drawer home. */
@RunWith(RobolectricTestRunner.class)
public class DuiTangTabsTest {
    /**
     * The radio buttons of both tabs load these two pages, so every test compares against the same
     * constants.
     */
    private static final String KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String KJ_PLACE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";

    @Test
    public void theDrawerOpensTheCategoryPage() {
        MDHomeActivity home = Robolectric.buildActivity(MDHomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_friends, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        FItemTwoActivity two = Robolectric.buildActivity(FItemTwoActivity.class, started).setup().get();
        FragmentDuiTangFenLei tab = (FragmentDuiTangFenLei) two.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals("https://m.duitang.com/category/", shadowOf(tab.binding.webView).getLastLoadedUrl());
        assertEquals("分类", tab.binding.tvTitleName.getText().toString());
    }

    @Test
    public void theCategoryTitleDialogAndTabsLoadTheirPages() {
        FragmentDuiTangFenLei tab = (FragmentDuiTangFenLei) homeTab(FragmentDuiTangFenLei.class);
        ShadowWebView web = shadowOf(tab.binding.webView);
        // With the default network the error view stays hidden; the offline test below checks the
        // opposite case.
        assertEquals(View.GONE, tab.binding.llError.getVisibility());
        tab.binding.llTitle.performClick();
        // getLatestDialog returns the dialog that the title click just showed. Picking an entry
        // dismisses it, loads that entry's chart and retitles the tab.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dlt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://m.500.com/datachart/dlt", web.getLastLoadedUrl());
        assertEquals("大乐透", tab.binding.tvTitleName.getText().toString());
        // Each lottery type loads its own chart.
        tab.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pl3).performClick();
        assertEquals("https://m.500.com/datachart/pl3", web.getLastLoadedUrl());
        assertEquals("排列三", tab.binding.tvTitleName.getText().toString());
        tab.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_3d).performClick();
        assertEquals("https://m.500.com/datachart/fc3d", web.getLastLoadedUrl());
        assertEquals("福彩3D", tab.binding.tvTitleName.getText().toString());

        // rbType and rbOther each load a fixed page, whichever chart the title dialog picked
        // before.
        tab.binding.rbType.performClick();
        assertEquals(KJ, web.getLastLoadedUrl());
        tab.binding.rbOther.performClick();
        assertEquals(KJ_PLACE, web.getLastLoadedUrl());
    }

    @Test
    public void withoutNetworkTheTabsShowTheErrorViewAndLoadNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the fragment is built makes it show the error view at
        // creation and never call loadUrl, so getLastLoadedUrl stays null for both tabs.
        shadowOf(cm).setActiveNetworkInfo(null);
        FragmentDuiTangFenLei tab = (FragmentDuiTangFenLei) homeTab(FragmentDuiTangFenLei.class);
        assertEquals(View.VISIBLE, tab.binding.llError.getVisibility());
        assertEquals("网络不可用，请检查网络连接", ((TextView) tab.binding.llError.getChildAt(0)).getText().toString());
        assertEquals(null, shadowOf(tab.binding.webView).getLastLoadedUrl());
        FragmentDuiTangQIPei home = (FragmentDuiTangQIPei) homeTab(FragmentDuiTangQIPei.class);
        assertEquals(View.VISIBLE, home.binding.llError.getVisibility());
        assertEquals(null, shadowOf(home.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theCategoryClientHidesThePageWhileItLoadsAndLoadsLinksInPlace() {
        FragmentDuiTangFenLei tab = (FragmentDuiTangFenLei) homeTab(FragmentDuiTangFenLei.class);
        WebView view = tab.binding.webView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        String link = "https://m.duitang.com/blog/?id=1";
        // Returning true keeps navigation inside this WebView, because the client loads the link
        // itself. It also shows a dialog that stays up until the page settles.
        assertTrue(client.shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // onPageStarted hides the WebView behind loadView, so the page is not seen before the
        // script has run.
        client.onPageStarted(view, link, null);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.loadView.getVisibility());
        client.onPageFinished(view, link);
        // onPageFinished injects the hideOther call as a javascript: URL, which becomes the last
        // loaded URL.
        assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());
        // The WebView is shown again, and the cover and dialog are removed, only after a delay.
        // Advancing the main looper 300 ms covers that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, tab.binding.loadView.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A URL with a non-web scheme is still claimed. The last loaded URL stays the script call,
        // which shows that nothing new was loaded.
        assertTrue(client.shouldOverrideUrlLoading(view, "duitang://open"));
        assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());

        // pressBack returns false while the history is empty, leaving the back press to the
        // activity. After two entries are pushed it returns true and calls goBack exactly once.
        assertFalse(pressBack(view));
        shadowOf(view).pushEntryToHistory(link);
        shadowOf(view).pushEntryToHistory(KJ);
        assertTrue(pressBack(view));
        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }

    @Test
    public void theHomeTabHidesItsTitleRowAndItsClientLoadsLinksInPlace() {
        FragmentDuiTangQIPei tab = (FragmentDuiTangQIPei) homeTab(FragmentDuiTangQIPei.class);
        WebView view = tab.binding.webView;
        // The home tab loads its start page at once and hides the title row that the category tab
        // uses.
        assertEquals("http://www.shop-portal.example/mob", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.GONE, tab.binding.llTitle.getVisibility());
        // No script of a secure page loads over plain http.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // A page's alert is answered, so its script goes on.
        AtomicBoolean confirmed = new AtomicBoolean();
        // The JsResult callback records the answer. confirmed being true shows that onJsAlert
        // confirmed the alert rather than leaving the page's script blocked. Its true return means
        // the tab handled the alert, showing a toast instead of a dialog.
        assertTrue(shadowOf(view).getWebChromeClient().onJsAlert(view, KJ, "请先登录", new JsResult(r -> confirmed.set(r.getResult()))));
        assertTrue(confirmed.get());
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        tab.binding.rbKjOne.performClick();
        assertEquals(KJ, shadowOf(view).getLastLoadedUrl());
        tab.binding.rbOther.performClick();
        assertEquals(KJ_PLACE, shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // The home tab's client follows the same sequence as the category tab's: load in place,
        // cover, inject the script, then uncover after the delay.
        assertTrue(client.shouldOverrideUrlLoading(view, KJ));
        assertEquals(KJ, shadowOf(view).getLastLoadedUrl());
        client.onPageStarted(view, KJ, null);
        assertEquals(View.VISIBLE, tab.binding.loadView.getVisibility());
        client.onPageFinished(view, KJ);
        assertEquals("javascript:hideOther();", shadowOf(view).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.GONE, tab.binding.loadView.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
