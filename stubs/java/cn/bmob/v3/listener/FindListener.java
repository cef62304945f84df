/*
 * Stand-in for the Bmob SDK's FindListener (cn.bmob.v3, the old 3.4 API); its type argument names
 * the table that BmobQuery reads.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> list);

    public abstract void onError(int code, String msg);
}
