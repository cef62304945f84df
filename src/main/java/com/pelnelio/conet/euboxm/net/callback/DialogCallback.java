/*
 * Lets an OkGo request decode its reply with Gson into the type argument the subclass names, and
 * can show a progress dialog from onStart to onFinish. The body type is read by reflection from
 * the subclass's declaration, so each caller creates a subclass that names a concrete type.
 */
package com.pelnelio.conet.euboxm.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.pelnelio.conet.euboxm.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Converts the reply body with Gson to the type argument that the subclass gives, and shows a
 * progress dialog while the request runs when asked to.
 */
public abstract class DialogCallback<T> extends AbsCallback<T> {
    /**
     * Null unless the constructor got showDialog true and a non-null activity; while it is null,
     * onStart and onFinish do nothing.
     */
    private ProgressDialog dialog;

    public DialogCallback(Activity activity, boolean showDialog) {
        if (showDialog && activity != null) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(activity.getString(R.string.loading));
        }
    }

    @Override
    public void onStart(GetRequest<T> request) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return new Gson().fromJson(response.body().charStream(), bodyType());
    }

    /**
     * Walks up from the runtime class to the first superclass declared as DialogCallback<X> and
     * returns X. For new DialogCallback<MessageEntity>(...) {} that is MessageEntity.
     */
    private Type bodyType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == DialogCallback.class) {
                return ((ParameterizedType) parent).getActualTypeArguments()[0];
            }
        }
        // Reached when no class in the chain extends a parameterized DialogCallback, for example a
        // raw subclass.
        throw new IllegalStateException("DialogCallback without a body type: " + getClass());
    }
}
