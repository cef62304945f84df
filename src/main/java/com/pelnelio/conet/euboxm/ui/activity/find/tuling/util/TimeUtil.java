/*
 * Turns a millisecond timestamp into a short Chinese label relative to now, using the default time
 * zone for day boundaries and clock text.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 刚刚 within a minute, N分钟前 within an hour, 今天/昨天 HH:mm on those days, else the date.
     */
    public static String friendlyTime(Context context, long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A future time gives a negative diff and skips both relative labels.
        if (diff >= 0 && diff < 60 * 1000) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000) {
            // Integer division rounds down: a time 150000 ms ago gives 2分钟前.
            return diff / (60 * 1000) + "分钟前";
        }
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time));
        // Example: at 15:00, a time from 09:30 today is more than an hour old and becomes 今天
        // 09:30.
        long today = startOfDay(now);
        if (time >= today && time < today + 24 * 60 * 60 * 1000) {
            return "今天 " + clock;
        }
        if (time >= today - 24 * 60 * 60 * 1000 && time < today) {
            return "昨天 " + clock;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * Midnight at the start of the given time's day, in the default time zone.
     */
    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
