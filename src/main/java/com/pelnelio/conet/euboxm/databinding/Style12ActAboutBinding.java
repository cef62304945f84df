/*
 * Binds the style12_act_about layout and exposes two of its views, a TextView and an ItemGroup, as
 * final fields; it takes no variables and observes no fields. A static id map tells mapBindings
 * which array slot each view fills. The constructor reads the views from those slots, clears the
 * root's layout tag, records the binding on the root and marks it dirty. executeBindings only
 * clears that flag.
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
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.ItemGroup;

public class Style12ActAboutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This is filled in the static block below, unlike the null tables in the other bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ItemGroup itemNewVersion;
    @NonNull
    public final TextView tvVersion;
    private long mDirtyFlags = -1L;

    static {
        // The map sends R.id.tv_version to slot 1 and R.id.item_new_version to slot 2; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.item_new_version, 2);
    }

    public Style12ActAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two mapped ids, which matches the highest slot,
        // 2, plus one.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The slot numbers must agree with the static map; if the layout changes either view's
        // type, these casts throw ClassCastException.
        this.tvVersion = (TextView) bindings[1];
        this.itemNewVersion = (ItemGroup) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static Style12ActAboutBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Style12ActAboutBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A root carrying any tag other than this exact string, including a null tag, throws
        // before the view fields are read.
        if (!"layout/style12_act_about_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new Style12ActAboutBinding(component, root);
        }
    }

    @NonNull
    public static Style12ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Style12ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.style12_act_about, null, false), component);
    }

    @NonNull
    public static Style12ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Style12ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.style12_act_about, root, attachToRoot, component);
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // No views are updated here; tvVersion and itemNewVersion are left to whatever code
            // holds the binding.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
