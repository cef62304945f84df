/*
 * Binds the fragment_two_style3 layout and exposes ten views as public final fields: a title,
 * eight LinearLayouts and a RecyclerView. The static block maps each view ID to a slot, and the
 * constructor casts the slots of an 11-entry array from mapBindings into the fields. bind accepts
 * only a root carrying this layout's tag, and the inflate variants end there or in
 * DataBindingUtil. With no variables, the other methods only move mDirtyFlags between pending and
 * clear under a lock.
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
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;

public class FragmentTwoStyle3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Set in the static block; it gives mapBindings the slot for each view ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final RecyclerView rvTypeList;
    @NonNull
    public final TextView tvTitle;
    /**
     * -1 is nonzero, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers must match the indexes the constructor casts, or views end up in the
        // wrong fields or the cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_item1, 2);
        sViewsWithIds.put(R.id.ll_item2, 3);
        sViewsWithIds.put(R.id.ll_item3, 4);
        sViewsWithIds.put(R.id.ll_item4, 5);
        sViewsWithIds.put(R.id.ll_item5, 6);
        sViewsWithIds.put(R.id.ll_item6, 7);
        sViewsWithIds.put(R.id.ll_item7, 8);
        sViewsWithIds.put(R.id.ll_item8, 9);
        sViewsWithIds.put(R.id.rv_type_list, 10);
    }

    public FragmentTwoStyle3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots are the root at 0 plus the 10 mapped IDs at 1 to 10.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Throws ClassCastException if the view with this ID is not a TextView; each cast below
        // works the same way.
        this.tvTitle = (TextView) bindings[1];
        this.llItem1 = (LinearLayout) bindings[2];
        this.llItem2 = (LinearLayout) bindings[3];
        this.llItem3 = (LinearLayout) bindings[4];
        this.llItem4 = (LinearLayout) bindings[5];
        this.llItem5 = (LinearLayout) bindings[6];
        this.llItem6 = (LinearLayout) bindings[7];
        this.llItem7 = (LinearLayout) bindings[8];
        this.llItem8 = (LinearLayout) bindings[9];
        // Slot 10, the last, is the RecyclerView; the LinearLayouts fill slots 2 to 9 in order.
        this.rvTypeList = (RecyclerView) bindings[10];
        // Stores the binding in the root's tag, which was cleared at slot 0 above.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentTwoStyle3Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle3Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // Any tag other than this layout's, null included, throws a RuntimeException naming the
        // tag.
        if (!"layout/fragment_two_style3_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentTwoStyle3Binding(component, root);
        }
    }

    @NonNull
    public static FragmentTwoStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached under a null parent, then goes through the tag check.
        return bind(inflater.inflate(R.layout.fragment_two_style3, null, false), component);
    }

    @NonNull
    public static FragmentTwoStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTwoStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class from the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_two_style3, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Locked so this write cannot interleave with hasPendingBindings or executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, whatever the id.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the fields are wired up once by the constructor.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
