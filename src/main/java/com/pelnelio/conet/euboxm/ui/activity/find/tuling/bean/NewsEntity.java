/*
 * Holds the article, source and icon of one item in a chat reply's list; the fields are filled
 * only when the reply is decoded.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean;

/** One news item of a chat reply. */
public class NewsEntity {
    private String article;
    private String source;
    private String icon;

    public String getArticle() {
        return article;
    }

    public String getSource() {
        return source;
    }

    public String getIcon() {
        return icon;
    }
}
