/*
 * Stand-in for the Bmob SDK's BmobObject (cn.bmob.v3, the old 3.4 API), which no package registry
 * serves: the fields every row of a table carries.
 */
package cn.bmob.v3;

import java.io.Serializable;

public class BmobObject implements Serializable {
    private String objectId;
    private String createdAt;

    public String getObjectId() {
        return objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
