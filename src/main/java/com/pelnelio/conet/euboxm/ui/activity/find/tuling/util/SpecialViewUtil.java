/*
 * Builds SpannableStrings that color chosen substrings teal (#00897b). One overload colors the
 * first match of a single string. The list overload colors strings in list order, and each search
 * starts after the previous match. getSpannableStringByTagItem repeats one string markCnt times,
 * which colors its first markCnt successive occurrences.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来返回特殊TextView的Util类
 */
public class SpecialViewUtil {
    /**
     * 第一个文字为变色文字
     *
     * @param content
     * @param hight
     * @return ss
     */
    public static SpannableString getSpannableString(String content, String hight) {
        SpannableString ss = new SpannableString(content);
        // Only the first occurrence is colored; later repeats stay plain.
        int index = content.indexOf(hight);
        if (index != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00897b"));
            ss.setSpan(colorSpan, index, index + hight.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        return ss;
    }

    /**
     * 把content中的所有的textLists改成变色文字
     * 会把所有相关的字改成变色字
     * content://string 原全文
     * textLists 需要变色的list集合
     * return ->  SpannableString 变色文字
     */
    public static SpannableString getSpannableString(String content, List<String> textLists) {
        SpannableString ss = new SpannableString(content);

        // Starting at -1 is fine because indexOf treats a negative start as 0.
        int strNumber = -1;
        for (int i = 0; i < textLists.size(); i++) {
            // Example: content "ab ab" with list ["ab","ab"] finds 0 and colors 0..2, then
            // searches from 2, finds 3 and colors 3..5. A string that is not found leaves the
            // start unchanged for the next entry.
            int index = content.indexOf(textLists.get(i), strNumber);//从上一个已经找到的后面开始找
            if (index != -1) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#00897b"));

                int pos = index + textLists.get(i).length();
                strNumber = pos;
                ss.setSpan(colorSpan, pos - textLists.get(i).length(), pos,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * @param sValue  需要转换的字符串:content
     * @param sItem   需要加亮的字符
     * @param markCnt 原字符出现标记次数:Cnt+1
     * @return
     * @brief 获取混合变色字符串
     */
    public static SpannableString getSpannableStringByTagItem(String sValue, String sItem, int markCnt) {
        // Returns null rather than an unstyled string when markCnt is zero or negative, so callers
        // must handle null.
        if (markCnt <= 0) return null;
        List<String> listValue = new ArrayList<>();
        for (int i = 0; i < markCnt; i++) {
            listValue.add(sItem);
        }
        return getSpannableString(sValue, listValue);
    }
}
