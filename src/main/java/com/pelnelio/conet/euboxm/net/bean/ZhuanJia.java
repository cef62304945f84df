package com.pelnelio.conet.euboxm.net.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** An expert row of the Bmob table ZhuanJia; typeId is the castType of the expert's articles. */
public class ZhuanJia extends BmobObject {
    private String name;
    private String typeId;
    private String beGoogAt;
    private String introduction;
    private BmobFile headImageUrl;

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getBeGoogAt() {
        return beGoogAt;
    }

    public String getIntroduction() {
        return introduction;
    }

    public BmobFile getHeadImageUrl() {
        return headImageUrl;
    }
}
