/*
 * Holds typed references to the views of the fragment_one_style17 layout, together with the small
 * amount of bind state that goes with them. The static bind and inflate methods either inflate
 * that layout or accept a root that is already inflated. Either way, the layout tag is checked
 * before the binding is constructed. The constructor resolves every view once through
 * sViewsWithIds and mapBindings, then marks the binding dirty. mDirtyFlags is the shared state:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it, all under the
 * instance lock. The click listener is only stored and returned; nothing here attaches it to a
 * view.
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

public class FragmentOneStyle17Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so these 30 ids fill slots 1 to 30 and the array must hold 31 entries. A slot number
        // changed here must also be changed in the matching cast in the constructor.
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
        sViewsWithIds.put(R.id.ll_titel3, 21);
        sViewsWithIds.put(R.id.ll_item7, 22);
        sViewsWithIds.put(R.id.asv7, 23);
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
     * Set by setClickListener or by setVariable with id 1; it may be null.
     */
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Root view in slot 0, kept so its tag can be cleared after binding.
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
     * -1L has every bit set, so the binding counts as pending from field initialisation until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentOneStyle17Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The final 0 registers no observable fields, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and puts each view whose id is in sViewsWithIds into its
        // slot. The size 31 must be the highest slot (30) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares for that id. For example, slot 4
        // must hold an AsyncImageView, or a ClassCastException is thrown here. In this layout asv7
        // and asv8 sit in slots 23 and 25, and llTitel3 is in 21.
        this.asv1 = (AsyncImageView) bindings[4];
        this.asv2 = (AsyncImageView) bindings[6];
        this.asv3 = (AsyncImageView) bindings[18];
        this.asv4 = (AsyncImageView) bindings[20];
        this.asv5 = (AsyncImageView) bindings[28];
        this.asv6 = (AsyncImageView) bindings[30];
        this.asv7 = (AsyncImageView) bindings[23];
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
        this.llItem7 = (LinearLayout) bindings[22];
        this.llItem8 = (LinearLayout) bindings[24];
        this.llItemHmpl = (LinearLayout) bindings[12];
        this.llItemHzfx = (LinearLayout) bindings[8];
        this.llItemJzys = (LinearLayout) bindings[11];
        this.llTitel1 = (LinearLayout) bindings[15];
        this.llTitel3 = (LinearLayout) bindings[21];
        this.llTitleContent = (LinearLayout) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Removes the plain tag that bind compared against, once the check has passed.
        this.mboundView0.setTag(null);
        this.tvQureLists = (TextView) bindings[10];
        this.tvTitle = (TextView) bindings[1];
        this.updateViewMsg = (UPMarqueeView) bindings[14];
        // Links the root view back to this binding so DataBindingUtil can later find the binding
        // from the view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 2 and schedules a rebind.
        invalidateAll();
    }

    @NonNull
    public static FragmentOneStyle17Binding bind(@NonNull final View view) {
        // Delegates to the two-argument bind using the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle17Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must equal "layout/fragment_one_style17_0" exactly. A null tag, or a root from
        // another layout such as "layout/fragment_one_style18_0", ends in a RuntimeException that
        // includes the tag it found.
        if (!"layout/fragment_one_style17_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOneStyle17Binding(bindingComponent, view);
    }

    @NonNull
    public static FragmentOneStyle17Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle17Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached. It
        // still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_one_style17, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOneStyle17Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOneStyle17Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding for that layout id.
        return DataBindingUtil.<FragmentOneStyle17Binding>inflate(inflater, R.layout.fragment_one_style17, root, attachToRoot, bindingComponent);
    }
    @Override
    protected void executeBindings() {
        // The flags are read and reset in one locked step. An invalidateAll that arrives before
        // the reset is consumed by it; one that arrives after stays pending. No view is updated
        // from dirtyFlags here.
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
            // Any set bit counts as pending, whether it is the initial -1L or the 2 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the lock, but requestRebind is called after the lock is
                // released, so scheduling never holds it.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
    public void setClickListener(@Nullable final View.OnClickListener ClickListener) {
        // Only stores the listener. It does not touch mDirtyFlags or request a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Its value is cast to OnClickListener, so a value of
        // another type throws ClassCastException, while null clears the listener.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }
}
