/*
 * Wraps the view tree of the fragment_two_style1 layout, handing callers a title TextView, a
 * pull-to-refresh frame, a load-more container and a ListView as public fields. The static inflate
 * and bind factories all end in the constructor, which looks up the four id'd views by slot number
 * and then marks the binding dirty. A click listener can be stored through setVariable or
 * setClickListener, but executeBindings only clears the dirty flags and writes nothing to any
 * view, so the listener is held here and never applied to a view.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FragmentTwoStyle1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LoadMoreListViewContainer loadMore;
    @NonNull
    public final PtrClassicFrameLayout materialStylePtrFrame;
    @NonNull
    public final ListView rvNews;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private OnClickListener mClickListener;
    private long mDirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the array built by mapBindings; for example
        // R.id.rv_news goes to slot 4, so the constructor casts bindings[4] to ListView, and slot
        // 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.material_style_ptr_frame, 2);
        sViewsWithIds.put(R.id.load_more, 3);
        sViewsWithIds.put(R.id.rv_news, 4);
    }

    public FragmentTwoStyle1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length 5 is the root plus the four id'd views; with no included layouts,
        // sIncludes is passed as null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadMore = (LoadMoreListViewContainer)bindings[3];
        this.materialStylePtrFrame = (PtrClassicFrameLayout)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the "layout/..." string tag from the root after it has been checked, so a second
        // bind() on this same view sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.rvNews = (ListView)bindings[4];
        this.tvTitle = (TextView)bindings[1];
        // Attaches this binding to the root view so the data binding library can find it again
        // from the view.
        this.setRootTag(root);
        // Leaves the binding marked dirty right after construction, so hasPendingBindings reports
        // true until the first executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentTwoStyle1Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle1Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Accepts only a root tagged for this layout; any other layout, or a view with no tag,
        // throws instead of casting the wrong views.
        if (!"layout/fragment_two_style1_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentTwoStyle1Binding(component, root);
        }
    }

    @NonNull
    public static FragmentTwoStyle1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_two_style1, null, false), component);
    }

    @NonNull
    public static FragmentTwoStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The library inflates the layout by resource id and returns the binding for it,
        // optionally adding the view to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_style1, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is nonzero, so this is enough to make hasPendingBindings true before the
            // rebind is requested.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the click listener; a value of another type throws ClassCastException, and every
        // other id returns false with nothing stored.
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
        // Only stores the listener; it neither sets a dirty flag nor requests a rebind.
        this.mClickListener = clickListener;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing under the lock makes the binding non-pending; no view is updated
            // here.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no field change ever asks for a
        // rebind.
        return false;
    }
}
