/*
 * Wraps the view tree of the fragment_two_style20 layout, whose one view with an id, a
 * RecyclerView, is exposed as a public field. The inflate and bind factories both check the root's
 * layout tag and end in the constructor, which fills the fields from slots and marks the binding
 * dirty. A click listener can be stored through setVariable or setClickListener, but
 * executeBindings only resets the dirty flags, so no view receives it.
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

public class FragmentTwoStyle20Binding extends ViewDataBinding {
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
        // Gives R.id.rv_qure_list slot 1 in the lookup array; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_qure_list, 1);
    }

    public FragmentTwoStyle20Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 2 covers the root plus the RecyclerView; there are no included layouts.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's "layout/..." tag once matched, so calling bind() again on this view
        // throws.
        this.mboundView0.setTag(null);
        this.rvQureList = (RecyclerView)bindings[1];
        this.setRootTag(root);
        // Starts out pending, so the first rebind runs executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentTwoStyle20Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle20Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Rejects any root not tagged for this layout, including an untagged view.
        if (!"layout/fragment_two_style20_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentTwoStyle20Binding(component, root);
        }
    }

    @NonNull
    public static FragmentTwoStyle20Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle20Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_two_style20, null, false), component);
    }

    @NonNull
    public static FragmentTwoStyle20Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle20Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_style20, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the starting -1, mean a rebind is still due.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets a nonzero value so the binding is pending, then asks for the rebind outside the
            // lock.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled; other ids return false, and a non-listener value throws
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
        // No dirty flag or rebind follows, since no view reads the listener.
        this.mClickListener = clickListener;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroes the flags under the lock; nothing is written to the views.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }
}
