/*
 * Gives typed access to the seven LinearLayout rows and the RecyclerView rvQureList of
 * fragment_one_style21. The views are found by id in one pass of mapBindings, and sViewsWithIds
 * sets the array slot that each id lands in. The constructor casts each slot to its field. Binding
 * state is one dirty flag, guarded by this object's monitor. invalidateAll raises it and requests
 * a rebind, executeBindings lowers it, and no variable or observable field feeds into it.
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
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnelio.conet.euboxm.R;

public class FragmentOneStyle21Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llItem61;
    @NonNull
    public final LinearLayout llItem63;
    @NonNull
    public final LinearLayout llItem64;
    @NonNull
    public final LinearLayout llItem65;
    @NonNull
    public final RecyclerView rvQureList;
    /**
     * The -1 marks every bit dirty, so hasPendingBindings is true before the first pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Keys are view resource ids and values are slots in the bindings array. The slot numbers
        // must match the casts in the constructor. For example, swapping the values of ll_item65
        // (7) and rv_qure_list (8) would cast a LinearLayout to RecyclerView and throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item1, 1);
        sViewsWithIds.put(R.id.ll_item2, 2);
        sViewsWithIds.put(R.id.ll_item3, 3);
        sViewsWithIds.put(R.id.ll_item61, 4);
        sViewsWithIds.put(R.id.ll_item63, 5);
        sViewsWithIds.put(R.id.ll_item64, 6);
        sViewsWithIds.put(R.id.ll_item65, 7);
        sViewsWithIds.put(R.id.rv_qure_list, 8);
    }

    public FragmentOneStyle21Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 9: eight mapped ids in slots 1 to 8, plus the root in slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.llItem1 = (LinearLayout) bindings[1];
        this.llItem2 = (LinearLayout) bindings[2];
        this.llItem3 = (LinearLayout) bindings[3];
        this.llItem61 = (LinearLayout) bindings[4];
        this.llItem63 = (LinearLayout) bindings[5];
        this.llItem64 = (LinearLayout) bindings[6];
        this.llItem65 = (LinearLayout) bindings[7];
        this.rvQureList = (RecyclerView) bindings[8];
        // invalidateAll comes after every final field is assigned and the root tag is set, so the
        // first rebind starts from a complete object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentOneStyle21Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle21Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Rejects a root that does not carry this layout's tag, including a root with a null tag,
        // instead of casting views that may not exist.
        if (!"layout/fragment_one_style21_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentOneStyle21Binding(component, root);
        }
    }

    @NonNull
    public static FragmentOneStyle21Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root's XML layout parameters are not
        // resolved against any container.
        return bind(inflater.inflate(R.layout.fragment_one_style21, null, false), component);
    }

    @NonNull
    public static FragmentOneStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_one_style21, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there is no variable whose value would need to reach a
            // view.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
