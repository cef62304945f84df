/*
 * Binds the act_md_home layout to three view fields. bind checks the root's layout tag, then the
 * constructor pulls the drawer root, the content frame and the navigation view out of a mapped
 * array. mDirtyFlags is shared under a lock by invalidateAll, hasPendingBindings and
 * executeBindings. Because the constructor calls invalidateAll, a new binding reports pending work
 * until executeBindings clears it. A click listener can be stored through setVariable with id 1 or
 * through its setter.
 */
package com.pelnelio.conet.euboxm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelnelio.conet.euboxm.R;

public class ActMdHomeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DrawerLayout drawLayout;
    @NonNull
    public final NavigationView navView;
    @Nullable
    private View.OnClickListener mClickListener;

    public ActMdHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns a 3-slot array. Slot 0 is the root, and slots 1 and 2 are the views whose ids
        // sViewsWithIds assigns to those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[1];
        this.drawLayout = (DrawerLayout) bindings[0];
        this.drawLayout.setTag(null);
        this.navView = (NavigationView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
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
        // Ties R.id.content_frame to slot 1 and R.id.nav_view to slot 2, which the constructor
        // casts to FrameLayout and NavigationView.
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked block means an invalidateAll from another thread
            // can't be lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActMdHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMdHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActMdHomeBinding>inflate(inflater, R.layout.act_md_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActMdHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMdHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_md_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActMdHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActMdHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, fails here; the message shows the tag found,
        // or null.
        if (!"layout/act_md_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActMdHomeBinding(bindingComponent, view);
    }
}
