/*
 * Binds act_f_home_new, a layout declaring no variables and no views kept by id. bind requires the
 * root's tag to be layout/act_f_home_new_0 before constructing. Construction maps the root, drops
 * its tag, stores the binding on it and requests a rebind through invalidateAll. executeBindings
 * has nothing to write and only marks the binding clean, and both inflate paths without a
 * component use the default one.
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

public class ActFHomeNewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Set to all ones, so any read before the constructor's invalidateAll reports pending.
     */
    private long mDirtyFlags = -1L;

    public ActFHomeNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of one with null includes and ids maps just the root into bindings[0].
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActFHomeNewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFHomeNewBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Because construction nulls the tag, a second bind on the same root reaches this throw.
        if (!"layout/act_f_home_new_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActFHomeNewBinding(component, root);
        }
    }

    @NonNull
    public static ActFHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached and without a parent, then checked and bound by tag.
        return bind(inflater.inflate(R.layout.act_f_home_new, null, false), component);
    }

    @NonNull
    public static ActFHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Attaching and layout params follow root and attachToRoot here.
        return DataBindingUtil.inflate(inflater, R.layout.act_f_home_new, root, attachToRoot, component);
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
        // requestRebind leads to executeBindings, which resets the flag to 0.
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, so every call returns false.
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
