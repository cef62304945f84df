/*
 * Gives typed access to the act_f_item_two layout, exposing its title bar and content frame as
 * fields. bind checks the root's tag before calling the constructor, and the two-argument inflate
 * goes through bind. The constructor resolves both views in one mapBindings pass, at the slots set
 * by sViewsWithIds. Because no variables are bound, the dirty flag only tracks whether a rebind
 * request is outstanding.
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
import android.widget.FrameLayout;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class ActFItemTwoBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs each view id with its slot in the bindings array, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final TitleBar tvTitle;
    /**
     * -1 leaves the binding pending from construction until executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // fl_content at 2 is the highest slot, so the constructor requests 3.
        sViewsWithIds.put(R.id.fl_content, 2);
    }

    public ActFItemTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects root, TitleBar and FrameLayout into slots 0, 1 and 2. The root's layout tag is
        // then removed once bind has matched it.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TitleBar) bindings[1];
        this.flContent = (FrameLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActFItemTwoBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFItemTwoBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A null tag fails the equality check rather than throwing, and a tag from any other
        // layout yields a RuntimeException quoting it.
        if (!"layout/act_f_item_two_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActFItemTwoBinding(component, root);
        }
    }

    @NonNull
    public static ActFItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFItemTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached with a null parent and sends the root through bind's tag validation.
        return bind(inflater.inflate(R.layout.act_f_item_two, null, false), component);
    }

    @NonNull
    public static ActFItemTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActFItemTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil handles inflating this layout id, attaching it if asked, and building
        // the binding.
        return DataBindingUtil.inflate(inflater, R.layout.act_f_item_two, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll, and zero only after executeBindings.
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
        // With no declared variables, any id is refused.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, since no expressions exist.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever requests a rebind.
        return false;
    }
}
