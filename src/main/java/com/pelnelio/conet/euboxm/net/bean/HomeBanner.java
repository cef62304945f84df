/*
 * Holds one banner image url, given once to the constructor and only read back afterwards.
 */
package com.pelnelio.conet.euboxm.net.bean;

/** A banner image. */
public class HomeBanner {
    private String url;

    public HomeBanner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
