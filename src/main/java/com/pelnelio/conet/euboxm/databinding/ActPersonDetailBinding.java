/*
 * Binds the act_person_detail layout, mapping a LinearLayout root and two ItemGroup views into
 * fields and keeping an optional click listener. bind checks the root's layout tag before
 * constructing. The constructor calls invalidateAll, so mDirtyFlags stays non-zero and
 * hasPendingBindings returns true until executeBindings zeroes it. invalidateAll,
 * hasPendingBindings and executeBindings touch the mask only inside a lock on the binding.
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
import com.pelnelio.conet.euboxm.view.ItemGroup;

public class ActPersonDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work mask: -1 at construction, 2 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final ItemGroup itemNick;
    @NonNull
    public final ItemGroup itemSex;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;

    public ActPersonDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; slots 1 and 2 hold item_nick and item_sex as numbered in the static
        // block.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemNick = (ItemGroup) bindings[1];
        this.itemSex = (ItemGroup) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The listener is variable id 1; other ids return false and change nothing.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // No dirty bit or rebind follows; the value is only held for getClickListener.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the mask before requestRebind, so hasPendingBindings already reports true when
            // the rebind is scheduled.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // If these slot numbers change, the casts in the constructor must change with them.
        sViewsWithIds.put(R.id.item_nick, 1);
        sViewsWithIds.put(R.id.item_sex, 2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing here ends the pending state that the constructor's invalidateAll began.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist for this layout, so false is returned for every notice.
        return false;
    }

    @NonNull
    public static ActPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActPersonDetailBinding>inflate(inflater, R.layout.act_person_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view with no parent and routes it through bind's tag check.
        return bind(inflater.inflate(R.layout.act_person_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActPersonDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActPersonDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/act_person_detail_0 is accepted; anything else, including a
        // null tag, throws.
        if (!"layout/act_person_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActPersonDetailBinding(bindingComponent, view);
    }
}
