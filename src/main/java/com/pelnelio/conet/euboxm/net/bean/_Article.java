/*
 * Holds one read-only article row. QureListActivity picks rows by type or castType and lists them
 * newest first by createdAt. A tap on a row opens its url under its title in ZXSCWebViewActivity.
 */
package com.pelnelio.conet.euboxm.net.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/** An article row of the Bmob table _Article: type "1" news, "7" topics; castType the forecast kind. */
public class _Article extends BmobObject {
    private String title;
    private String url;
    private String desc;
    private String articleForm;
    private String type;
    private String castType;
    /**
     * An uploaded file object rather than a plain address string.
     */
    private BmobFile contentfigureurl;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getArticleForm() {
        return articleForm;
    }

    public String getType() {
        return type;
    }

    public String getCastType() {
        return castType;
    }

    public BmobFile getContentfigureurl() {
        return contentfigureurl;
    }
}
