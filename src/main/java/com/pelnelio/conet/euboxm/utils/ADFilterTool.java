package com.pelnelio.conet.euboxm.utils;

import android.content.Context;

import com.pelnelio.conet.euboxm.R;

/** Tells ad requests apart by their host: the hosts are the string-array ad_hosts. */
public class ADFilterTool {

    public static boolean hasAd(Context context, String url) {
        for (String host : context.getResources().getStringArray(R.array.ad_hosts)) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }
}
