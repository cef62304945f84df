package com.pelnelio.conet.euboxm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;

import com.pelnelio.conet.euboxm.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the app under Robolectric (see README, "Start"): starts the web-service stand-in on a
 * free port as the HTTP proxy, points the Bmob stand-in at the sample data, launches MainActivity,
 * lets the main looper run, prints the texts the screen shows and writes target/screen.png.
 * Settings: -Dstart.activity (the launcher's class name, default MainActivity), -Dstart.tabs
 * (MainActivity's tabs, comma-separated fragment class names), -Dstart.wait (seconds, default 5),
 * -Dstart.data (the stand-ins' data folder, default stubs/data), -Dbmob.data (the Bmob tables,
 * default bmob.json in that folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Path data = Paths.get(System.getProperty("start.data", StandIns.SAMPLE_DATA.toString()));
        StandIns.start(data, Paths.get(System.getProperty(BmobQuery.DATA_FILE_PROPERTY, data.resolve("bmob.json").toString())));
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String tabs = System.getProperty("start.tabs", "");
        if (!tabs.isEmpty()) {
            intent.putExtra(MainActivity.EXTRA_TABS, tabs.split(","));
        }
        Class<? extends Activity> launcher = Class.forName(System.getProperty("start.activity",
                MainActivity.class.getName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.wait", 5);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The drawer home shows nothing but its drawer: open it, as a user would.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content instanceof DrawerLayout) {
            ((DrawerLayout) content).openDrawer(GravityCompat.START, false);
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("=== " + activity.getClass().getSimpleName());
        printTexts(root);
        try {
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("=== no screenshot: " + e);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
