package com.pelnelio.conet.euboxm.net.bean;

/**
 * One lottery kind from ShowAPI's kind list: its code, name (descr) and draw-time note, plus the
 * icon the app pairs with it.
 */
public class ClassBean {
    public String code;
    private String descr;
    private String notes;
    private int imageId;

    public ClassBean(String code, String descr, String notes, int imageId) {
        this.code = code;
        this.descr = descr;
        this.notes = notes;
        this.imageId = imageId;
    }

    public String getCode() {
        return code;
    }

    public String getDescr() {
        return descr;
    }

    public String getNotes() {
        return notes;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
