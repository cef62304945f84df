/*
 * Wraps the view tree of the fragment_two_style23 layout, exposing its one id'd RecyclerView as a
 * public field. The inflate factories pass either through bind's layout-tag check or through
 * DataBindingUtil, and both end in the constructor, which fills fields by slot and marks the
 * binding dirty. A click listener can be stored through setVariable or its setter, but
 * executeBindings only resets the dirty flags, so the listener never reaches a view.
 */
package com.pelnelio.conet.euboxm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnelio.conet.euboxm.R;

public class FragmentTwoStyle23Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvQureList;
    @Nullable
    private OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView id gets slot 1 of the lookup array; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_qure_list, 1);
    }

    public FragmentTwoStyle23Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the root and the RecyclerView; sIncludes stays null as nothing is
        // included.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clearing the checked layout tag makes any later bind() on this root throw.
        this.mboundView0.setTag(null);
        this.rvQureList = (RecyclerView)bindings[1];
        this.setRootTag(root);
        // The new binding is pending until its first executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentTwoStyle23Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle23Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Only a root tagged for this layout passes; any other tag, or none, throws.
        if (!"layout/fragment_two_style23_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentTwoStyle23Binding(component, root);
        }
    }

    @NonNull
    public static FragmentTwoStyle23Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle23Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with a null parent and not attached, then checked in bind.
        return bind(inflater.inflate(R.layout.fragment_two_style23, null, false), component);
    }

    @NonNull
    public static FragmentTwoStyle23Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle23Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_style23, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, the initial -1 included, count as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Writes nonzero 2 so the binding stays pending, then asks for a rebind outside the
            // lock.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only known variable; other ids give false, and a wrong value type throws
        // ClassCastException.
        if (1 == variableId) {
            this.setClickListener((OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Nullable
    public OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setClickListener(@Nullable OnClickListener clickListener) {
        // Only stores the listener; no flag is set and no rebind is requested.
        this.mClickListener = clickListener;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Resets the flags under the lock, ending the pending state without touching any view.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this always returns false.
        return false;
    }
}
