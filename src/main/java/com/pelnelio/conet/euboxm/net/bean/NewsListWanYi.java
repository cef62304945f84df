/*
 * Holds the title, digest, source, image address and link of one news list item. The fields are
 * private and have no setters, so they can be filled only by reflection, as JSON decoding does.
 */
package com.pelnelio.conet.euboxm.net.bean;

/** One item of a NetEase news list page. */
public class NewsListWanYi {
    private String title;
    private String digest;
    private String source;
    private String imgsrc;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getSource() {
        return source;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getUrl() {
        return url;
    }
}
