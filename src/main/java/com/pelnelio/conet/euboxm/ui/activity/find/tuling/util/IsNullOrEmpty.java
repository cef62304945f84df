package com.pelnelio.conet.euboxm.ui.activity.find.tuling.util;

/**
 * 判断字符串是否为null
 */
public class IsNullOrEmpty {
    /**
     * 判断字符串是否为空
     *
     * @param str 传入字符串
     * @return 返回是否为空
     */
    public static boolean isEmpty(String str) {
        // The literal text "null" counts as empty. A whitespace-only string such as " " does not.
        return str == null || "".equals(str) || "null".equals(str);
    }

    /**
     * 判断字符串是否为空 或者为 不限
     *
     * @param str 传入字符串
     * @return 返回是否为空
     */
    public static boolean isEmptyNoLimited(String str) {
        return str == null || "".equals(str) || "null".equals(str) || "不限".equals(str);
    }

    /**
     * 判断字符串是否为空 或者为 0
     *
     * @param str 传入字符串
     * @return 返回是否为空
     */
    public static boolean isEmptyZero(String str) {
        // Only the exact text "0" matches here, so "00" or "0.0" count as not empty.
        return str == null || "".equals(str) || "null".equals(str) || "0".equals(str);
    }
}
