/*
 * Shows each home-tile fragment in HOMES as the home's tab against a server started through
 * StandIns, then walks the fragment's view tree. For each home it checks the title bar's padding
 * and height, that the banner and every AsyncImageView got a picture, the marquee's items, and
 * that every clickable tile starts a screen with usable extras. A second test starts the server on
 * an empty folder and checks that each marquee stays empty. The server field is set by each test
 * and ended by stop() afterwards.
 */
package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.ArticleLists;
import com.pelnelio.conet.euboxm.ui.activity.QureListActivity;
import com.pelnelio.conet.euboxm.ui.activity.addfragment.FItemFiveActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style10.FragmentOneStyle10;
import com.pelnelio.conet.euboxm.ui.fragment.style15.FragmentOneStyle15;
import com.pelnelio.conet.euboxm.ui.fragment.style16.FragmentOneStyle16;
import com.pelnelio.conet.euboxm.ui.fragment.style17.FragmentOneStyle17;
import com.pelnelio.conet.euboxm.ui.fragment.style18.FragmentOneStyle18;
import com.pelnelio.conet.euboxm.ui.fragment.style18.FragmentTwoStyle18;
import com.pelnelio.conet.euboxm.ui.fragment.style19.FragmentOneStyle19;
import com.pelnelio.conet.euboxm.ui.fragment.style19.FragmentTwoStyle19;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentThreeStyle20;
import com.pelnelio.conet.euboxm.ui.fragment.style21.FragmentThreeStyle21;
import com.pelnelio.conet.euboxm.ui.fragment.style22.FragmentOneStyle22;
import com.pelnelio.conet.euboxm.ui.fragment.style22.FragmentThreeStyle22;
import com.pelnelio.conet.euboxm.ui.fragment.style23.FragmentOneStyle23;
import com.pelnelio.conet.euboxm.ui.style12.KJGridActivity;
import com.pelnelio.conet.euboxm.ui.style12.KJListActivity;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.velvalix.ticketsystem.utils.ScreenUtil;
import standin.WebServiceStandIn;
import zuo.biao.library.util.StatusBarUtil;

/** The home-tile screens, each shown as the home's tab, reading the stand-ins' sample data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest {
    /**
     * Both tests loop over this one list, so a home added here is checked by both.
     */
    private static final Class<?>[] HOMES = {FragmentOneStyle10.class, FragmentOneStyle15.class,
            FragmentOneStyle16.class, FragmentOneStyle17.class, FragmentOneStyle18.class, FragmentOneStyle19.class,
            FragmentOneStyle22.class, FragmentOneStyle23.class, FragmentThreeStyle20.class,
            FragmentThreeStyle21.class, FragmentThreeStyle22.class, FragmentTwoStyle18.class,
            FragmentTwoStyle19.class};
    /**
     * Tiles that start one of these screens are accepted with no further check of their extras.
     */
    private static final List<String> LOTTERY_SCREENS = Arrays.asList(KJGridActivity.class.getName(),
            KJListActivity.class.getName(), FItemFiveActivity.class.getName());

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        // Ends the server this test started.
        server.stop();
    }

    @Test
    public void eachHomeShowsItsTilesAndTheNewestArticlesAndOpensTheirScreens() throws Exception {
        server = StandIns.startWithSampleData();
        for (Class<?> home : HOMES) {
            Fragment shown = StandIns.homeTab(home);
            String name = home.getSimpleName();
            View root = shown.getView();
            View title = root.findViewById(R.id.tv_title);
            // Layouts without tv_title skip the title checks. Where the title exists it sits under
            // the status bar: its top padding equals the status bar height, and its height adds 56
            // dp to that. For example, a 24 px status bar at density 1 gives a height of 24 + 56 =
            // 80 px.
            if (title != null) {
                int statusBar = StatusBarUtil.getStatusBarHeight(shown.getActivity());
                assertEquals(name, statusBar, title.getPaddingTop());
                assertEquals(name, statusBar + ScreenUtil.dip2px(shown.getActivity(), 56), title.getLayoutParams().height);
            }
            // getItemImageView(0) is the banner's first page; a non-null drawable means its image
            // was loaded.
            assertNotNull(name, ((BGABanner) root.findViewById(R.id.home_banner)).getItemImageView(0).getDrawable());
            for (View icon : views(root, false)) {
                if (icon instanceof AsyncImageView) {
                    assertNotNull(name, ((AsyncImageView) icon).getDrawable());
                }
            }
            // FragmentThreeStyle21's layout has no marquee.
            final ViewGroup marquee = root.findViewById(R.id.update_view_msg);
            if (marquee != null) {
                // The articles arrive asynchronously, so runUntil keeps the app running until the
                // marquee has three items. The first and last items are matched against fixed
                // texts, and the middle item is clicked.
                assertTrue(name, StandIns.runUntil(() -> marquee.getChildCount() == 3));
                assertShows(name, marquee.getChildAt(0), "彩市新闻第14期", "体彩中心");
                assertShows(name, marquee.getChildAt(2), "彩市新闻第12期", "专家专栏");
                // Clicking a marquee item must start the web page screen for that article.
                marquee.getChildAt(1).performClick();
                assertOpensAPage(name, started(shown));
            }
            // With tiles set to true, views returns every view that has an id and a click
            // listener, containers included, in tree order. Each one is clicked, and started fails
            // the test if a click starts nothing.
            for (View tile : views(root, true)) {
                tile.performClick();
                Intent next = started(shown);
                String target = next.getComponent().getClassName();
                if (target.equals(QureListActivity.class.getName())) {
                    // QureListActivity tiles must pass a non-empty title and a positive type.
                    // getIntExtra's default of 0 makes a missing type fail the check.
                    assertFalse(name, next.getStringExtra("titleName").isEmpty());
                    assertTrue(name, next.getIntExtra("type", 0) > 0);
                } else if (!LOTTERY_SCREENS.contains(target)) {
                    assertOpensAPage(name, next);
                }
            }
        }
    }

    @Test
    public void aBmobErrorLeavesEachMarqueeEmpty() throws Exception {
        Path empty = folder.getRoot().toPath();
        // The fresh TemporaryFolder is empty, so the bmob.json path under it names no file, and
        // the marquee query gets no articles.
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        for (Class<?> home : HOMES) {
            Fragment shown = StandIns.homeTab(home);
            // idle runs the queued main-looper work, so any reply handling has finished before the
            // marquee is read.
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup marquee = shown.getView().findViewById(R.id.update_view_msg);
            // A home whose layout has no marquee passes as well.
            assertTrue(home.getSimpleName(), marquee == null || marquee.getChildCount() == 0);
        }
    }

    private static void assertOpensAPage(String home, Intent intent) {
        // Web page intents must target ZXSCWebViewActivity with an http-prefixed webUrl and a
        // non-empty article_title. A missing extra throws NullPointerException, which fails the
        // test.
        assertEquals(home, ZXSCWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(home, intent.getStringExtra("webUrl").startsWith("http"));
        assertFalse(home, intent.getStringExtra("article_title").isEmpty());
    }

    private static Intent started(Fragment shown) {
        // getNextStartedActivity pops the intent, so each click is paired with the screen it
        // started; null means the click started nothing.
        Intent next = shadowOf(shown.getActivity()).getNextStartedActivity();
        assertNotNull(shown.getClass().getSimpleName(), next);
        return next;
    }

    /** The views under root: its tiles (views with an id and a click listener), or all of them. */
    private static List<View> views(View root, boolean tiles) {
        List<View> result = new ArrayList<>();
        // && binds tighter than ||, so this reads as !tiles || (has id && has listener): with
        // tiles false every view is taken. The recursion goes depth-first, adding a parent before
        // its children.
        if (!tiles || root.getId() != View.NO_ID && root.hasOnClickListeners()) {
            result.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                result.addAll(views(((ViewGroup) root).getChildAt(i), tiles));
            }
        }
        return result;
    }

    /** A marquee item shows the article's title, then its source after a label. */
    private static void assertShows(String home, View item, String title, String source) {
        List<String> texts = new ArrayList<>();
        for (View view : views(item, false)) {
            // Empty TextViews are skipped, so texts.get(0) is the first shown text (the title) and
            // texts.get(1) is the next one (the source line).
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        assertEquals(home, title, texts.get(0));
        // The character class accepts either of two label forms before the colon and the source.
        assertTrue(home + ": " + texts.get(1), texts.get(1).matches("来[源自]：" + source));
    }
}
