/*
 * Binds the fragment_three_style21 layout and exposes thirteen of its views as public fields: one
 * BGABanner, six LinearLayouts and six AsyncImageViews, numbered 0 to 5. sViewsWithIds gives each
 * view id a slot, mapBindings fills an array according to that table, and the constructor casts
 * each slot into its field. Beyond those references the binding holds no variables or observed
 * fields. mDirtyFlags, set by invalidateAll and cleared by executeBindings, only tracks pending
 * rebinds.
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
import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

public class FragmentThreeStyle21Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each final field is set once in the constructor from its slot, for example asv0 from slot 8
     * and llItem0 from slot 2.
     */
    @NonNull
    public final AsyncImageView asv0;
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
    public final BGABanner homeBanner;
    @NonNull
    public final LinearLayout llItem0;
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
    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll changes it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 13 are used without gaps, and slot 0 stays reserved for the root. The banner
        // takes 1, llItem0 to llItem5 take 2 to 7, and asv0 to asv5 take 8 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.ll_item0, 2);
        sViewsWithIds.put(R.id.ll_item1, 3);
        sViewsWithIds.put(R.id.ll_item2, 4);
        sViewsWithIds.put(R.id.ll_item3, 5);
        sViewsWithIds.put(R.id.ll_item4, 6);
        sViewsWithIds.put(R.id.ll_item5, 7);
        sViewsWithIds.put(R.id.asv0, 8);
        sViewsWithIds.put(R.id.asv1, 9);
        sViewsWithIds.put(R.id.asv2, 10);
        sViewsWithIds.put(R.id.asv3, 11);
        sViewsWithIds.put(R.id.asv4, 12);
        sViewsWithIds.put(R.id.asv5, 13);
    }

    public FragmentThreeStyle21Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 = 13 mapped views plus the root at index 0. This number must stay one above the
        // largest slot in the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The casts assume each id resolves to the declared widget type in the layout; otherwise
        // construction fails with ClassCastException.
        this.homeBanner = (BGABanner) bindings[1];
        this.llItem0 = (LinearLayout) bindings[2];
        this.llItem1 = (LinearLayout) bindings[3];
        this.llItem2 = (LinearLayout) bindings[4];
        this.llItem3 = (LinearLayout) bindings[5];
        this.llItem4 = (LinearLayout) bindings[6];
        this.llItem5 = (LinearLayout) bindings[7];
        this.asv0 = (AsyncImageView) bindings[8];
        this.asv1 = (AsyncImageView) bindings[9];
        this.asv2 = (AsyncImageView) bindings[10];
        this.asv3 = (AsyncImageView) bindings[11];
        this.asv4 = (AsyncImageView) bindings[12];
        this.asv5 = (AsyncImageView) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentThreeStyle21Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentThreeStyle21Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A root with any other tag, or none, triggers a RuntimeException showing the tag found.
        if (!"layout/fragment_three_style21_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentThreeStyle21Binding(component, root);
        }
    }

    @NonNull
    public static FragmentThreeStyle21Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentThreeStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is inflated detached (null parent, no attach) and then validated by bind.
        return bind(inflater.inflate(R.layout.fragment_three_style21, null, false), component);
    }

    @NonNull
    public static FragmentThreeStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentThreeStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_three_style21, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction because invalidateAll set 1, and false once executeBindings
            // clears it.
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
     * Returns false because no variable ids exist for this layout.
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
