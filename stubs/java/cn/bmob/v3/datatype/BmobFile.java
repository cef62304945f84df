/*
 * Stand-in for the Bmob SDK's BmobFile (cn.bmob.v3, the old 3.4 API): a file column, kept as its URL.
 */
package cn.bmob.v3.datatype;

import java.io.Serializable;

public class BmobFile implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
