/*
 * Binds the fragment_one_style15 layout and exposes twenty of its views as final fields: a title,
 * a banner, eight item rows, eight async image views, an image and a marquee view. The static
 * table maps each view id to a slot. The constructor has mapBindings fill a 21-slot array from the
 * inflated tree and casts each slot into its field. There are no variables or observed fields, so
 * a rebind only clears the dirty flag that invalidateAll sets.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.AsyncImageView;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

public class FragmentOneStyle15Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block below; keys are view ids and values are slot indexes in the array
     * that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AsyncImageView asv1;
    @NonNull
    public final AsyncImageView asv2;
    @NonNull
    public final AsyncImageView asv3;
    @NonNull
    public final AsyncImageView asv4;
    @NonNull
    public final AsyncImageView asv5;
    @NonNull
    public final AsyncImageView asv6;
    @NonNull
    public final AsyncImageView asv7;
    @NonNull
    public final AsyncImageView asv8;
    @NonNull
    public final BGABanner homeBanner;
    @NonNull
    public final ImageView ivSg;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llItem4;
    @NonNull
    public final LinearLayout llItem5;
    @NonNull
    public final LinearLayout llItem6;
    @NonNull
    public final LinearLayout llItem7;
    @NonNull
    public final LinearLayout llItem8;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final UPMarqueeView updateViewMsg;
    /**
     * -1 at construction means pending; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Indexes start at 1 because slot 0 holds the root. Each index must match the cast in the
        // constructor, and the array size there must be greater than the largest index: 20 here,
        // hence 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.ll_item1, 3);
        sViewsWithIds.put(R.id.ll_item2, 4);
        sViewsWithIds.put(R.id.ll_item3, 5);
        sViewsWithIds.put(R.id.ll_item4, 6);
        sViewsWithIds.put(R.id.ll_item5, 7);
        sViewsWithIds.put(R.id.ll_item6, 8);
        sViewsWithIds.put(R.id.ll_item7, 9);
        sViewsWithIds.put(R.id.ll_item8, 10);
        sViewsWithIds.put(R.id.asv1, 11);
        sViewsWithIds.put(R.id.asv2, 12);
        sViewsWithIds.put(R.id.asv3, 13);
        sViewsWithIds.put(R.id.asv4, 14);
        sViewsWithIds.put(R.id.asv5, 15);
        sViewsWithIds.put(R.id.asv6, 16);
        sViewsWithIds.put(R.id.asv7, 17);
        sViewsWithIds.put(R.id.asv8, 18);
        sViewsWithIds.put(R.id.iv_sg, 19);
        sViewsWithIds.put(R.id.update_view_msg, 20);
    }

    public FragmentOneStyle15Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 is one root slot plus twenty mapped ids; slot 0 is the root, and its layout tag is
        // cleared right after.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast assumes the view with that id has that type. For example, R.id.iv_sg maps to
        // 19, so bindings[19] becomes ivSg and must be an ImageView, or construction fails with a
        // ClassCastException.
        this.tvTitle = (TextView) bindings[1];
        this.homeBanner = (BGABanner) bindings[2];
        this.llItem1 = (LinearLayout) bindings[3];
        this.llItem2 = (LinearLayout) bindings[4];
        this.llItem3 = (LinearLayout) bindings[5];
        this.llItem4 = (LinearLayout) bindings[6];
        this.llItem5 = (LinearLayout) bindings[7];
        this.llItem6 = (LinearLayout) bindings[8];
        this.llItem7 = (LinearLayout) bindings[9];
        this.llItem8 = (LinearLayout) bindings[10];
        // Slots 11 to 18 follow the id table's order for asv1 to asv8; reordering either side
        // alone puts the wrong view in a field.
        this.asv1 = (AsyncImageView) bindings[11];
        this.asv2 = (AsyncImageView) bindings[12];
        this.asv3 = (AsyncImageView) bindings[13];
        this.asv4 = (AsyncImageView) bindings[14];
        this.asv5 = (AsyncImageView) bindings[15];
        this.asv6 = (AsyncImageView) bindings[16];
        this.asv7 = (AsyncImageView) bindings[17];
        this.asv8 = (AsyncImageView) bindings[18];
        this.ivSg = (ImageView) bindings[19];
        this.updateViewMsg = (UPMarqueeView) bindings[20];
        // Stores this binding on the root view, then invalidateAll marks it dirty and schedules
        // the first executeBindings.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentOneStyle15Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root whose tag is missing, null or for another layout throws instead of being cast into
     * these fields.
     */
    @NonNull
    public static FragmentOneStyle15Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        if (!"layout/fragment_one_style15_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentOneStyle15Binding(component, root);
        }
    }

    @NonNull
    public static FragmentOneStyle15Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root receives no parent layout params.
     */
    @NonNull
    public static FragmentOneStyle15Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fragment_one_style15, null, false), component);
    }

    @NonNull
    public static FragmentOneStyle15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil chooses the binding class from the layout id; the declared return type
     * relies on that class being this one.
     */
    @NonNull
    public static FragmentOneStyle15Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_one_style15, root, attachToRoot, component);
    }

    /**
     * The lock makes a read on one thread see the value that invalidateAll or executeBindings
     * wrote on another.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flag is set under the lock, but requestRebind is called outside it.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * The layout has no variables, so every id is reported as not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * The views are only exposed as fields, not written by expressions, so the only work is
     * clearing the pending state.
     */
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are tracked, so returning false means a change never causes a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
