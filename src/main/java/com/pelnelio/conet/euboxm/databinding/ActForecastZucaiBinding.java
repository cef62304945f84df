/*
 * Gives typed access to the act_forecast_zucai layout, exposing a BmobTitleBar, a pull-to-refresh
 * frame, a load-more container and a ListView. bind checks the root's tag before calling the
 * constructor, and the two-argument inflate goes through bind. The constructor gathers all four
 * views in one mapBindings pass, at the slots given by sViewsWithIds. With no bound variables, the
 * dirty flag only records whether a rebind is pending.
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
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.BmobTitleBar;

public class ActForecastZucaiBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells the scan which slot each of the four view ids takes, with slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LoadMoreListViewContainer loadMore;
    @NonNull
    public final ListView lvList;
    @NonNull
    public final PtrClassicFrameLayout materialStylePtrFrame;
    @NonNull
    public final BmobTitleBar tvTitle;
    /**
     * -1 means the binding reports pending work until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.material_style_ptr_frame, 2);
        sViewsWithIds.put(R.id.load_more, 3);
        // Four mapped ids fill slots 1 to 4, so together with the root the array length is 5.
        sViewsWithIds.put(R.id.lv_list, 4);
    }

    public ActForecastZucaiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Yields root at 0, then title bar, pull frame, load-more container and list at 1 to 4.
        // The root's layout tag is then cleared after bind has matched it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Slot 1 is cast to BmobTitleBar here, so the view with id tv_title in this layout has to
        // be of that type, or the cast throws ClassCastException.
        this.tvTitle = (BmobTitleBar) bindings[1];
        this.materialStylePtrFrame = (PtrClassicFrameLayout) bindings[2];
        this.loadMore = (LoadMoreListViewContainer) bindings[3];
        this.lvList = (ListView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActForecastZucaiBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForecastZucaiBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A null tag fails the comparison instead of throwing, because the literal is the
        // receiver. A tag from any other layout produces a RuntimeException naming it.
        if (!"layout/act_forecast_zucai_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActForecastZucaiBinding(component, root);
        }
    }

    @NonNull
    public static ActForecastZucaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForecastZucaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attaching, then checks the root via bind.
        return bind(inflater.inflate(R.layout.act_forecast_zucai, null, false), component);
    }

    @NonNull
    public static ActForecastZucaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActForecastZucaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates this layout id, attaches it if requested, and returns the
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.act_forecast_zucai, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings resets the flag to 0.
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
        // No variables exist, so false is returned whatever the id.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flag finishes the rebind.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields.
        return false;
    }
}
