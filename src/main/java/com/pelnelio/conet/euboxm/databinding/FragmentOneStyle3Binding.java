/*
 * Gives typed access to the views of fragment_one_style3: a title TextView and eighteen
 * LinearLayout items. Entry goes through inflate or bind, and bind rejects a root that lacks this
 * layout's tag before the constructor runs. The constructor finds nineteen views by id through
 * sViewsWithIds, casts each array slot to its field and starts a first binding pass. Binding then
 * tracks only a dirty flag, read and written under this object's lock. There are no variables or
 * observed fields, so executeBindings just clears the flag.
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
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;

public class FragmentOneStyle3Binding extends ViewDataBinding {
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
    public final LinearLayout llItem4;
    @NonNull
    public final LinearLayout llItem5;
    @NonNull
    public final LinearLayout llItem50;
    @NonNull
    public final LinearLayout llItem51;
    @NonNull
    public final LinearLayout llItem53;
    @NonNull
    public final LinearLayout llItem54;
    @NonNull
    public final LinearLayout llItem6;
    @NonNull
    public final LinearLayout llItem60;
    @NonNull
    public final LinearLayout llItem61;
    @NonNull
    public final LinearLayout llItem63;
    @NonNull
    public final LinearLayout llItem64;
    @NonNull
    public final LinearLayout llItem65;
    @NonNull
    public final LinearLayout llItemDlt;
    @NonNull
    public final LinearLayout llItemFc3d;
    @NonNull
    public final LinearLayout llItemSsq;
    @NonNull
    public final TextView tvTitle;
    /**
     * The -1 marks every bit dirty, so hasPendingBindings is true until executeBindings sets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots follow the order in which ids are listed here, not the numbers in the field names.
        // For example, ll_item_ssq takes 2 while ll_item1 takes 5. Each value must match the index
        // read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_item_ssq, 2);
        sViewsWithIds.put(R.id.ll_item_dlt, 3);
        sViewsWithIds.put(R.id.ll_item_fc3d, 4);
        sViewsWithIds.put(R.id.ll_item1, 5);
        sViewsWithIds.put(R.id.ll_item2, 6);
        sViewsWithIds.put(R.id.ll_item3, 7);
        sViewsWithIds.put(R.id.ll_item4, 8);
        sViewsWithIds.put(R.id.ll_item5, 9);
        sViewsWithIds.put(R.id.ll_item6, 10);
        sViewsWithIds.put(R.id.ll_item50, 11);
        sViewsWithIds.put(R.id.ll_item51, 12);
        sViewsWithIds.put(R.id.ll_item53, 13);
        sViewsWithIds.put(R.id.ll_item54, 14);
        sViewsWithIds.put(R.id.ll_item60, 15);
        sViewsWithIds.put(R.id.ll_item61, 16);
        sViewsWithIds.put(R.id.ll_item63, 17);
        sViewsWithIds.put(R.id.ll_item64, 18);
        sViewsWithIds.put(R.id.ll_item65, 19);
    }

    public FragmentOneStyle3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size is 20: nineteen mapped ids in slots 1 to 19, plus the root in slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The root's tag was set to null just above, after mapping and before the fields are read.
        this.tvTitle = (TextView) bindings[1];
        this.llItemSsq = (LinearLayout) bindings[2];
        this.llItemDlt = (LinearLayout) bindings[3];
        this.llItemFc3d = (LinearLayout) bindings[4];
        // The numbered items start at slot 5, after the title and the three named items in slots 1
        // to 4.
        this.llItem1 = (LinearLayout) bindings[5];
        this.llItem2 = (LinearLayout) bindings[6];
        this.llItem3 = (LinearLayout) bindings[7];
        this.llItem4 = (LinearLayout) bindings[8];
        this.llItem5 = (LinearLayout) bindings[9];
        this.llItem6 = (LinearLayout) bindings[10];
        // Slots 11 to 19 hold the items numbered 50 upward, in the same order as in the static
        // block.
        this.llItem50 = (LinearLayout) bindings[11];
        this.llItem51 = (LinearLayout) bindings[12];
        this.llItem53 = (LinearLayout) bindings[13];
        this.llItem54 = (LinearLayout) bindings[14];
        this.llItem60 = (LinearLayout) bindings[15];
        this.llItem61 = (LinearLayout) bindings[16];
        this.llItem63 = (LinearLayout) bindings[17];
        this.llItem64 = (LinearLayout) bindings[18];
        this.llItem65 = (LinearLayout) bindings[19];
        // invalidateAll comes after all nineteen assignments, so the first rebind works on a
        // complete object.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentOneStyle3Binding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle3Binding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A null tag or one from another layout throws a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_one_style3_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentOneStyle3Binding(component, root);
        }
    }

    @NonNull
    public static FragmentOneStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with a null parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_one_style3, null, false), component);
    }

    @NonNull
    public static FragmentOneStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Leaves the parent and the attach choice to DataBindingUtil, which returns this binding
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_one_style3, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is nonzero, which covers both the initial -1 and the 1 from
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Requests the rebind only after leaving the synchronized block.
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, because this binding holds no variables.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag only, since no bound value exists to copy into the views.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no handled change, as nothing observable is being watched.
        return false;
    }
}
