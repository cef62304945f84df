/*
 * Wraps the act_setting layout and exposes three of its views, a TitleBar and two ItemGroups, as
 * final fields for the caller to use directly. Every bind and inflate overload ends in the
 * tag-checked bind(View, DataBindingComponent) or in DataBindingUtil.inflate. The constructor
 * looks up the views by id through sViewsWithIds, stores the binding on the root and requests a
 * rebind. mDirtyFlags is the only mutable state and is read and written under the instance lock.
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

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.ItemGroup;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class ActSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ItemGroup itemAbout;
    @NonNull
    public final ItemGroup itemClearCache;
    @NonNull
    public final TitleBar tvTitle;
    /**
     * -1 sets every bit, so a binding counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.item_clear_cache, 2);
        sViewsWithIds.put(R.id.item_about, 3);
    }

    public ActSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three id'd views. Each cast below reads the slot that
        // the static block assigned, for example R.id.item_about goes to slot 3 and becomes
        // itemAbout. If the slots and casts fall out of step, the wrong view is read or a
        // ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TitleBar) bindings[1];
        this.itemClearCache = (ItemGroup) bindings[2];
        this.itemAbout = (ItemGroup) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActSettingBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSettingBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The check fails for a null tag as well as for the tag of another layout.
        if (!"layout/act_setting_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActSettingBinding(component, root);
        }
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and attachToRoot false; attaching the root is left to the
        // caller.
        return bind(inflater.inflate(R.layout.act_setting, null, false), component);
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.act_setting, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        // Setting the flag before requestRebind makes hasPendingBindings true by the time a rebind
        // is scheduled.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No variables exist for this layout, so every id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
