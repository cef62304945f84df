/*
 * Stand-in for ZBLibrary's LogUtil (zuo.biao.library), which no package registry serves.
 */
package zuo.biao.library.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
