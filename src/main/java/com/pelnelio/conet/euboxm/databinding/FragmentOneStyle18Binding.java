/*
 * Holds typed references to the views of the fragment_one_style18 layout, together with the bind
 * state that goes with them. The bind and inflate factories produce a root from that layout and
 * verify its layout tag before calling the constructor. The constructor fills every view field in
 * one mapBindings pass keyed by sViewsWithIds, then invalidates the binding. mDirtyFlags is the
 * only mutable bind state: invalidateAll writes it, hasPendingBindings tests it, and
 * executeBindings resets it, each under the instance lock. The click listener set through
 * setVariable or setClickListener is stored and returned but not attached to any view here.
 */
package com.pelnelio.conet.euboxm.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.AsyncImageView;
import com.pelnelio.conet.euboxm.view.UPMarqueeView;

public class FragmentOneStyle18Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id a slot in the array from mapBindings; slot 0 is reserved for the
        // root. Here llItem7 is slot 21, asv7 is 22 and llTitel3 is 23, and the constructor's
        // casts must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.home_banner, 2);
        sViewsWithIds.put(R.id.ll_item1, 3);
        sViewsWithIds.put(R.id.asv1, 4);
        sViewsWithIds.put(R.id.ll_item2, 5);
        sViewsWithIds.put(R.id.asv2, 6);
        sViewsWithIds.put(R.id.ll_title_content, 7);
        sViewsWithIds.put(R.id.ll_item_hzfx, 8);
        sViewsWithIds.put(R.id.ll_item2_jzfx, 9);
        sViewsWithIds.put(R.id.tv_qure_lists, 10);
        sViewsWithIds.put(R.id.ll_item_jzys, 11);
        sViewsWithIds.put(R.id.ll_item_hmpl, 12);
        sViewsWithIds.put(R.id.ll_home_msg_content, 13);
        sViewsWithIds.put(R.id.update_view_msg, 14);
        sViewsWithIds.put(R.id.ll_titel1, 15);
        sViewsWithIds.put(R.id.iv_sg, 16);
        sViewsWithIds.put(R.id.ll_item3, 17);
        sViewsWithIds.put(R.id.asv3, 18);
        sViewsWithIds.put(R.id.ll_item4, 19);
        sViewsWithIds.put(R.id.asv4, 20);
        sViewsWithIds.put(R.id.ll_item7, 21);
        sViewsWithIds.put(R.id.asv7, 22);
        sViewsWithIds.put(R.id.ll_titel3, 23);
        sViewsWithIds.put(R.id.ll_item8, 24);
        sViewsWithIds.put(R.id.asv8, 25);
        sViewsWithIds.put(R.id.ll_bottom, 26);
        sViewsWithIds.put(R.id.ll_item5, 27);
        sViewsWithIds.put(R.id.asv5, 28);
        sViewsWithIds.put(R.id.ll_item6, 29);
        sViewsWithIds.put(R.id.asv6, 30);
    }
    @NonNull
    public final AsyncImageView asv1;
    @NonNull
    public final AsyncImageView asv2;
    @NonNull
    public final AsyncImageView asv3;
    @NonNull
    public final AsyncImageView asv4;
    @NonNull
    public final AsyncImageView asv5;
    @NonNull
    public final AsyncImageView asv6;
    @NonNull
    public final AsyncImageView asv7;
    @NonNull
    public final AsyncImageView asv8;
    @NonNull
    public final BGABanner homeBanner;
    @NonNull
    public final ImageView ivSg;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llHomeMsgContent;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem2Jzfx;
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
    public final LinearLayout llItemHmpl;
    @NonNull
    public final LinearLayout llItemHzfx;
    @NonNull
    public final LinearLayout llItemJzys;
    @NonNull
    public final LinearLayout llTitel1;
    @NonNull
    public final LinearLayout llTitel3;
    @NonNull
    public final LinearLayout llTitleContent;
    /**
     * Holds whatever setClickListener or setVariable id 1 last stored, null included.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Root CoordinatorLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TextView tvQureLists;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final UPMarqueeView updateViewMsg;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor even runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOneStyle18Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing 0 tracks no observable fields; onFieldChange matches this by always returning
        // false.
        super(bindingComponent, root, 0);
        // A single walk over the root's tree. 31 slots cover the root plus the 30 listed ids, and
        // any id not found leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Each slot is cast to the type the layout declares for that id. If slot 4 held anything
        // other than an AsyncImageView, construction would throw ClassCastException.
        this.asv1 = (AsyncImageView) bindings[4];
        this.asv2 = (AsyncImageView) bindings[6];
        this.asv3 = (AsyncImageView) bindings[18];
        this.asv4 = (AsyncImageView) bindings[20];
        this.asv5 = (AsyncImageView) bindings[28];
        this.asv6 = (AsyncImageView) bindings[30];
        this.asv7 = (AsyncImageView) bindings[22];
        this.asv8 = (AsyncImageView) bindings[25];
        this.homeBanner = (BGABanner) bindings[2];
        this.ivSg = (ImageView) bindings[16];
        this.llBottom = (LinearLayout) bindings[26];
        this.llHomeMsgContent = (LinearLayout) bindings[13];
        this.llItem1 = (LinearLayout) bindings[3];
        this.llItem2 = (LinearLayout) bindings[5];
        this.llItem2Jzfx = (LinearLayout) bindings[9];
        this.llItem3 = (LinearLayout) bindings[17];
        this.llItem4 = (LinearLayout) bindings[19];
        this.llItem5 = (LinearLayout) bindings[27];
        this.llItem6 = (LinearLayout) bindings[29];
        this.llItem7 = (LinearLayout) bindings[21];
        this.llItem8 = (LinearLayout) bindings[24];
        this.llItemHmpl = (LinearLayout) bindings[12];
        this.llItemHzfx = (LinearLayout) bindings[8];
        this.llItemJzys = (LinearLayout) bindings[11];
        this.llTitel1 = (LinearLayout) bindings[15];
        this.llTitel3 = (LinearLayout) bindings[23];
        this.llTitleContent = (LinearLayout) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the plain tag checked in bind, now that the binding exists.
        this.mboundView0.setTag(null);
        this.tvQureLists = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[1];
        this.updateViewMsg = (UPMarqueeView) bindings[14];
        // Lets DataBindingUtil look up this binding from the root view later.
        setRootTag(root);
        // Sets the flags to 2 and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentOneStyle18Binding bind(@NonNull final View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle18Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/fragment_one_style18_0" passes. A view with a null tag, or
        // one inflated from fragment_one_style17, throws a RuntimeException that names the tag
        // found.
        if (!"layout/fragment_one_style18_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOneStyle18Binding(bindingComponent, view);
    }

    @NonNull
    public static FragmentOneStyle18Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle18Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then runs the same tag check through bind.
        return bind(inflater.inflate(R.layout.fragment_one_style18, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOneStyle18Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle18Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding for the layout id.
        return DataBindingUtil.<FragmentOneStyle18Binding>inflate(inflater, R.layout.fragment_one_style18, root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed atomically, so an invalidateAll is either consumed by
        // this pass or left pending for the next one. No view is changed based on dirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example -1L before construction finishes or
            // 2 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this write is locked; requestRebind runs after the lock is released.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Stores the listener without marking the binding dirty or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled. A non-listener value fails the cast with
        // ClassCastException, and null is stored as is.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Returning false reports that this binding does not declare that variable id.
            variableSet = false;
        }
            return variableSet;
    }
}
