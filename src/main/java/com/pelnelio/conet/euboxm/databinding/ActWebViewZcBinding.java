/*
 * Wraps the act_web_view_zc layout and exposes its TitleBar and WebView as final fields for direct
 * use. The bind and inflate overloads end in the tag-checked bind(View, DataBindingComponent) or
 * in DataBindingUtil.inflate. The constructor looks the two views up by id through sViewsWithIds,
 * casts them into the fields, stores the binding on the root and schedules a rebind. mDirtyFlags,
 * guarded by the instance lock, is the only mutable state.
 */
package com.pelnelio.conet.euboxm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class ActWebViewZcBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slot 0 belongs to the root, so tv_title gets slot 1 and
     * web_view gets slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleBar tvTitle;
    @NonNull
    public final WebView webView;
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings has run once.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public ActWebViewZcBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 3 is the root plus the two id'd views. For example, slot 2 comes from
        // R.id.web_view and is cast to WebView. If this table and the casts diverge, the wrong
        // view is read or a ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TitleBar) bindings[1];
        this.webView = (WebView) bindings[2];
        this.setRootTag(root);
        // Runs after both fields are assigned, so the first pass starts with the views in place.
        this.invalidateAll();
    }

    @NonNull
    public static ActWebViewZcBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebViewZcBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A null tag fails the same way as the tag of another layout, and the tag appears in the
        // message.
        if (!"layout/act_web_view_zc_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActWebViewZcBinding(component, root);
        }
    }

    @NonNull
    public static ActWebViewZcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebViewZcBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with a null parent and attachToRoot false; the caller attaches the root.
        return bind(inflater.inflate(R.layout.act_web_view_zc, null, false), component);
    }

    @NonNull
    public static ActWebViewZcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWebViewZcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.act_web_view_zc, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No variables are declared, so every id gives false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * The zero passed to super means no observed fields, so this returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
