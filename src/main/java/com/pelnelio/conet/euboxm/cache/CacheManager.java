/*
 * Keeps two lists in static fields shared across screens. Each nested class stores the reference
 * passed to set and returns it from get, and get returns null until set is first called.
 */
package com.pelnelio.conet.euboxm.cache;

import com.pelnelio.conet.euboxm.net.bean._Article;

import java.util.List;

/**
 * In-memory lists shared between screens: the lottery kinds last loaded and the newest home articles.
 */
public class CacheManager {

    public static class ClassBean {
        /**
         * The nested class shares its name with the net.bean type, hence the full name here.
         */
        private static List<com.pelnelio.conet.euboxm.net.bean.ClassBean> data;

        public static List<com.pelnelio.conet.euboxm.net.bean.ClassBean> get() {
            return data;
        }

        public static void set(List<com.pelnelio.conet.euboxm.net.bean.ClassBean> list) {
            data = list;
        }
    }

    public static class HomeArticle {
        private static List<_Article> data;

        public static List<_Article> get() {
            return data;
        }

        public static void set(List<_Article> list) {
            data = list;
        }
    }
}
