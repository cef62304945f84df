/*
 * Starts target from activity with an explicit Intent; extras are copied in only when not null, so
 * null starts it with none.
 */
package cn.velvalix.ticketsystem.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LaunchUtil {

    public static void launchActivity(Activity activity, Class<? extends Activity> target, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
