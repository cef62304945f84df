/*
 * Exposes eight views from the fragment_four_style22 layout as public final fields, four
 * LinearLayout items and four AsyncImageView views, without declaring variables or expressions.
 * The static table pairs each view id with an index into the array built by mapBindings, and the
 * constructor casts those indices into fields in the same order. Each entry point validates the
 * root tag in bind first. The dirty flag is the only mutable state, cleared by executeBindings.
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
import android.widget.LinearLayout;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

public class FragmentFourStyle22Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AsyncImageView asv2;
    @NonNull
    public final AsyncImageView asv3;
    @NonNull
    public final AsyncImageView asv4;
    @NonNull
    public final AsyncImageView asv5;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llItem4;
    /**
     * The initial -1 is nonzero, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids get indices 1 to 8; index 0 belongs to the root, which mapBindings fills on its own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item1, 1);
        sViewsWithIds.put(R.id.ll_item2, 2);
        sViewsWithIds.put(R.id.ll_item3, 3);
        sViewsWithIds.put(R.id.ll_item4, 4);
        sViewsWithIds.put(R.id.asv2, 5);
        sViewsWithIds.put(R.id.asv3, 6);
        sViewsWithIds.put(R.id.asv4, 7);
        sViewsWithIds.put(R.id.asv5, 8);
    }

    public FragmentFourStyle22Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An array length of 9 equals the highest index, 8, plus one; R.id.ll_item2 ends up at
        // bindings[2].
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The layout must hold each listed id with the cast type, or this cast fails with
        // ClassCastException.
        this.llItem1 = (LinearLayout) bindings[1];
        this.llItem2 = (LinearLayout) bindings[2];
        this.llItem3 = (LinearLayout) bindings[3];
        this.llItem4 = (LinearLayout) bindings[4];
        this.asv2 = (AsyncImageView) bindings[5];
        this.asv3 = (AsyncImageView) bindings[6];
        this.asv4 = (AsyncImageView) bindings[7];
        this.asv5 = (AsyncImageView) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentFourStyle22Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFourStyle22Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // The equals check fails on a missing or mismatched tag and throws, so only a
        // fragment_four_style22 root is bound.
        if (!"layout/fragment_four_style22_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentFourStyle22Binding(component, root);
        }
    }

    @NonNull
    public static FragmentFourStyle22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFourStyle22Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is inflated with no parent and attachToRoot false, then bound through the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_four_style22, null, false), component);
    }

    @NonNull
    public static FragmentFourStyle22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFourStyle22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_four_style22, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty; requestRebind is called after the synchronized block ends.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        // No values flow into the views, so executeBindings does nothing beyond clearing the flag.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
