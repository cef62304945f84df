/*
 * Binds the fragment_gao_xiao layout and exposes four of its views as final fields: a BGABanner, a
 * PtrClassicFrameLayout, a LoadMoreListViewContainer and a ListView. The static table assigns each
 * id an index in the array built by mapBindings, and the constructor casts each index to its
 * library view type. The class has no variables or expressions. Every inflate path checks the root
 * tag in bind, and executeBindings only clears the dirty flag.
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
import android.widget.ListView;
import cn.bingoogolapple.bgabanner.BGABanner;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.pelnelio.conet.euboxm.R;

public class FragmentGaoXiaoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final BGABanner homeBanner;
    @NonNull
    public final LoadMoreListViewContainer loadMore;
    @NonNull
    public final PtrClassicFrameLayout materialStylePtrFrame;
    @NonNull
    public final ListView rvNews;
    /**
     * The initial -1 is nonzero, so a new binding reports pending bindings until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Indices 1 to 4 follow table order, with 0 left for the root; the field declarations are
        // listed in a different order, so the table decides which index a view gets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.material_style_ptr_frame, 2);
        sViewsWithIds.put(R.id.load_more, 3);
        sViewsWithIds.put(R.id.rv_news, 4);
    }

    public FragmentGaoXiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A count of 5 is the root plus four views; R.id.load_more, for example, maps to
        // bindings[3].
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Each cast relies on the layout placing a view of exactly this type at the mapped id, or
        // construction throws ClassCastException.
        this.homeBanner = (BGABanner) bindings[1];
        this.materialStylePtrFrame = (PtrClassicFrameLayout) bindings[2];
        this.loadMore = (LoadMoreListViewContainer) bindings[3];
        this.rvNews = (ListView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentGaoXiaoBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGaoXiaoBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A root whose tag is not the fragment_gao_xiao layout tag, including an untagged one,
        // makes bind throw RuntimeException.
        if (!"layout/fragment_gao_xiao_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentGaoXiaoBinding(component, root);
        }
    }

    @NonNull
    public static FragmentGaoXiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGaoXiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The root is inflated without a parent, so it stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.fragment_gao_xiao, null, false), component);
    }

    @NonNull
    public static FragmentGaoXiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGaoXiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_gao_xiao, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1, which hasPendingBindings treats as dirty until executeBindings
            // zeroes it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        // Because no values are bound to the views, the flag reset is the whole rebind.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
