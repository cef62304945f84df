package com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean;

import java.util.List;

/**
 * One chat message: type 0 a reply (left), 1 the user's (right); code, text, url and list as the
 * chat service answers them.
 */
public class MessageEntity {
    private int type;
    private long time;
    private int code;
    private String text;
    private String url;
    private List<NewsEntity> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public List<NewsEntity> getList() {
        return list;
    }
}
