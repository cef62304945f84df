/*
 * Starts the server on an empty folder so the list queries fail, then shows four kind-list tabs in
 * one MainActivity. Each tab click shows one dialog. runUntil waits until the number of dialogs
 * shown so far equals the number of tabs visited and none is still showing, which proves each tab
 * closed its dialog on the error. The tab's list in fl_container must then have no items.
 */
package com.pelnelio.conet.euboxm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.StandIns;
import com.pelnelio.conet.euboxm.ui.activity.MainActivity;
import com.pelnelio.conet.euboxm.ui.fragment.style20.FragmentTwoStyle20;
import com.pelnelio.conet.euboxm.ui.fragment.style21.FragmentOneStyle21;
import com.pelnelio.conet.euboxm.ui.fragment.style21.FragmentTwoStyle21;
import com.pelnelio.conet.euboxm.ui.fragment.style22.FragmentTwoStyle22;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;

import standin.WebServiceStandIn;

/** The kind lists of styles 20-22 on a ShowAPI error reply (the style-20 first tab: DefaultHomeTest). */
@RunWith(RobolectricTestRunner.class)
public class KindListsErrorReplyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private WebServiceStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachTabEndsItsDialogAndShowsNoKinds() throws Exception {
        Path empty = folder.getRoot().toPath();
        server = StandIns.start(empty, empty.resolve("bmob.json"));
        // The four class names set the tab bar's buttons in this order, so rg_tabs child i opens
        // tab i.
        Intent tabs = new Intent().putExtra(MainActivity.EXTRA_TABS, new String[] {FragmentTwoStyle20.class.getName(),
                FragmentOneStyle21.class.getName(), FragmentTwoStyle21.class.getName(), FragmentTwoStyle22.class.getName()});
        final FragmentActivity home = Robolectric.buildActivity(MainActivity.class, tabs).setup().get();
        RadioGroup tabBar = home.findViewById(R.id.rg_tabs);
        for (int i = 0; i < 4; i++) {
            tabBar.getChildAt(i).performClick();
            // The count goes in a final local for the lambda. After clicking tab i, i + 1 dialogs
            // have been shown in all, because getShownDialogs also keeps dismissed dialogs.
            final int shown = i + 1;
            assertTrue(StandIns.runUntil(() -> ShadowDialog.getShownDialogs().size() == shown
                    && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)));
            // The fragment is looked up after the wait, once the tab's transaction has run.
            RecyclerView kinds = home.getSupportFragmentManager().findFragmentById(R.id.fl_container)
                    .getView().findViewById(R.id.rv_qure_list);
            assertEquals(0, kinds.getAdapter().getItemCount());
        }
    }
}
