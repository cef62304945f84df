/*
 * Binds the act_method_detail layout. bind checks the root's layout tag, and the constructor maps
 * the RelativeLayout root, a TitleBar and a content TextView into fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under a lock on the binding. The
 * constructor's invalidateAll leaves the mask non-zero until executeBindings runs. A click
 * listener is kept for callers through setVariable id 1 or setClickListener.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class ActMethodDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks everything pending until the constructor resets it to 2; zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView tvMethodContent;
    @NonNull
    public final TitleBar tvTitle;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;

    public ActMethodDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the two ids listed in sViewsWithIds at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMethodContent = (TextView) bindings[2];
        // Slot 1 is R.id.tv_title and slot 2 is R.id.tv_method_content, as set in the static
        // block; the order of the casts doesn't matter.
        this.tvTitle = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 are left unset and reported with false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stored only: changing it neither sets a flag nor requests a rebind.
        this.mClickListener = ClickListener;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Asks for a rebind pass, which runs executeBindings, once the mask is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a value written on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_method_content, 2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActMethodDetailBinding>inflate(inflater, R.layout.act_method_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActMethodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMethodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate: there is no parent and nothing is attached, and the result still
        // passes through bind's tag check.
        return bind(inflater.inflate(R.layout.act_method_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActMethodDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMethodDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view isn't the root of
        // act_method_detail.
        if (!"layout/act_method_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMethodDetailBinding(bindingComponent, view);
    }
}
