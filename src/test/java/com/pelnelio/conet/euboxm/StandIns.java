package com.pelnelio.conet.euboxm;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import cn.bmob.v3.BmobQuery;
import standin.WebServiceStandIn;

/** Points the app at the stand-ins, as the README's start command does, and runs its main looper. */
public final class StandIns {
    public static final Path SAMPLE_DATA = Paths.get("stubs/data");

    private StandIns() {
    }

    /** Serves the web services from dataDir through the HTTP proxy setting; Bmob reads bmobFile. */
    public static WebServiceStandIn start(Path dataDir, Path bmobFile) throws IOException {
        System.setProperty(BmobQuery.DATA_FILE_PROPERTY, bmobFile.toString());
        WebServiceStandIn server = new WebServiceStandIn(dataDir);
        server.startAsProxy();
        return server;
    }

    public static WebServiceStandIn startWithSampleData() throws IOException {
        return start(SAMPLE_DATA, SAMPLE_DATA.resolve("bmob.json"));
    }

    /** Starts the home with the given fragments as its tabs, as start.tabs does; returns the first, as shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T homeTab(Class<?>... tabs) {
        String[] names = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            names[i] = tabs[i].getName();
        }
        Intent intent = new Intent().putExtra(MainActivity.EXTRA_TABS, names);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Runs the main looper until done holds, for ten seconds at most; returns whether it held. */
    public static boolean runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
