package com.pelnelio.conet.euboxm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
