/*
 * Reaches the settings and about screens the way a user would. It builds MainActivity with one
 * "mine" tab through EXTRA_TABS, clicks a row, and rebuilds the started intent into the target
 * activity with Robolectric. One test checks that clearing the cache nulls both CacheManager
 * entries, that the about row starts Style12AboutActivity, and that the title's first child
 * finishes the screen. The other checks the version texts on the about screen.
 */
package com.pelnelio.conet.euboxm.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.cache.CacheManager;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentFourStyle20;
import com.pelnelio.conet.euboxm.ui.style12.Style12AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Settings and about, opened from the default home's "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearsTheCacheOpensAboutAndGoesBack() {
        // home() is shared by both tests; ll_item3 leads to settings and ll_item4 leads to about.
        Activity home = home();
        home.findViewById(R.id.ll_item3).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both caches are filled with empty lists first, so the null checks after the click show
        // that the clear ran, not that nothing was ever stored.
        CacheManager.ClassBean.set(new ArrayList<ClassBean>());
        CacheManager.HomeArticle.set(new ArrayList<_Article>());
        settings.binding.itemClearCache.performClick();
        assertNull(CacheManager.ClassBean.get());
        assertNull(CacheManager.HomeArticle.get());

        settings.binding.itemAbout.performClick();
        assertEquals(Style12AboutActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The title bar's first child acts as the back control. Clicking it finishes the activity,
        // and isFinishing reports that.
        settings.binding.tvTitle.getChildAt(0).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutShowsTheVersions() throws Exception {
        Activity home = home();
        home.findViewById(R.id.ll_item4).performClick();
        Activity about = Robolectric.buildActivity(Style12AboutActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The expected label is built from the package's own versionName, so the assertion holds
        // for whatever version the build sets.
        String name = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertNotNull(name);
        assertEquals("当前版本: " + name, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ViewGroup newVersion = about.findViewById(R.id.item_new_version);
        // The second child of the item_new_version row holds the version text.
        assertEquals("V1.0", ((TextView) newVersion.getChildAt(1)).getText().toString());
    }

    private static Activity home() {
        // EXTRA_TABS takes fragment class names. A single-entry array gives a home with only this
        // tab.
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS,
                new String[] {FragmentFourStyle20.class.getName()});
        return Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
    }
}
