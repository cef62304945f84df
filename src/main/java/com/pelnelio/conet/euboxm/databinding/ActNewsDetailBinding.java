/*
 * Binds the act_news_detail layout, a coordinator root whose child views are mapped into public
 * fields. These are the app bar, collapsing toolbar, photo, mask, toolbar, two text views,
 * progress bar and floating button. The binding declares no variables: setVariable stores nothing
 * and onFieldChange rejects every change. The dirty mask therefore changes only through
 * invalidateAll and executeBindings, both under a lock on the binding. bind checks the root's
 * layout tag before the constructor runs, and the constructor ends with invalidateAll, so a new
 * binding reports pending work.
 */
package com.pelnelio.conet.euboxm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;

public class ActNewsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final View maskView;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView newsDetailBodyTv;
    @NonNull
    public final TextView newsDetailFromTv;
    @NonNull
    public final ImageView newsDetailPhotoIv;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    public ActNewsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 and the nine ids from the static block at 1 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.fab = (FloatingActionButton) bindings[9];
        // Typed as a plain View, so the mask element can be any view class in the layout.
        this.maskView = (View) bindings[4];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root keeps no layout tag after mapping; setRootTag then links this binding to it.
        this.mboundView0.setTag(null);
        this.newsDetailBodyTv = (TextView) bindings[7];
        this.newsDetailFromTv = (TextView) bindings[6];
        this.newsDetailPhotoIv = (ImageView) bindings[3];
        this.progressBar = (ProgressBar) bindings[8];
        this.toolbar = (Toolbar) bindings[5];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id without keeping the value, since this binding has no variable
        // fields.
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 1 here, where the listener bindings use 2; any non-zero value makes
            // hasPendingBindings true.
            mDirtyFlags = 1;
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
        // Each put fixes which slot a view id lands in, and the constructor's casts rely on these
        // numbers. For example, slot 9 must be the FloatingActionButton with R.id.fab.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.news_detail_photo_iv, 3);
        sViewsWithIds.put(R.id.mask_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.news_detail_from_tv, 6);
        sViewsWithIds.put(R.id.news_detail_body_tv, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole effect; hasPendingBindings turns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the parent, which may attach the view when
        // attachToRoot is true.
        return DataBindingUtil.<ActNewsDetailBinding>inflate(inflater, R.layout.act_news_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is built detached and then checked by bind.
        return bind(inflater.inflate(R.layout.act_news_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActNewsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActNewsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag layout/act_news_detail_0 on the root; any other view throws before a
        // binding is created.
        if (!"layout/act_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActNewsDetailBinding(bindingComponent, view);
    }
}
