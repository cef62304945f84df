package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style10.FragmentOneStyle10;
import com.pelnelio.conet.euboxm.ui.fragment.style13.FragmentTwoStyle13;
import com.pelnelio.conet.euboxm.ui.fragment.style15.FragmentOneStyle15;
import com.pelnelio.conet.euboxm.ui.fragment.style15.FragmentTwoStyle15;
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
import com.pelnelio.conet.euboxm.ui.fragment.style3.FragmentThreeStyle3News;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.WebServiceStandIn;

/** Each home's articles (or news) arriving after the user has gone to another tab. */
@RunWith(RobolectricTestRunner.class)
public class LeavingAHomeBeforeItsArticlesArriveTest {
    private static final Class<?>[] HOMES = {FragmentOneStyle10.class, FragmentTwoStyle13.class,
            FragmentOneStyle15.class, FragmentTwoStyle15.class, FragmentOneStyle16.class, FragmentOneStyle17.class,
            FragmentOneStyle18.class, FragmentTwoStyle18.class, FragmentOneStyle19.class, FragmentTwoStyle19.class,
            FragmentThreeStyle20.class, FragmentThreeStyle21.class, FragmentOneStyle22.class,
            FragmentThreeStyle22.class, FragmentOneStyle23.class, FragmentThreeStyle3News.class};
    private WebServiceStandIn server;

    @Before
    public void start() throws Exception {
        server = StandIns.startWithSampleData();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aReplyToAHomeTheUserHasLeftIsDropped() throws Exception {
        for (Class<?> page : HOMES) {
            // The first tab is blank; the home, the second, queries when shown and is left at once.
            Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {Fragment.class.getName(), page.getName()});
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, tabs).setup();
            FragmentActivity activity = home.get();
            Fragment left = show(activity, 2);
            show(activity, 1);
            assertFalse(page.getSimpleName(), left.isAdded());
            // Bmob replies come in order. The news tab asks the web stand-in: going back asks
            // again, and the earlier request is answered by the time its list fills.
            final Fragment back = show(activity, 2);
            final ListView news = back.getView().findViewById(R.id.rv_news);
            assertTrue(page.getSimpleName(), StandIns.runUntil(() -> news == null
                    || news.getCount() > news.getHeaderViewsCount() + news.getFooterViewsCount()));
            home.close(); // ends the news icons' loads, which would hold up the same pictures' later loads
        }
    }

    /** Clicks the tab and carries out its fragment transaction, leaving the replies unhandled. */
    private static Fragment show(FragmentActivity activity, int tab) {
        activity.findViewById(tab).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
