/*
 * Binds the fragment_web_view_home layout and exposes twelve child views found by id as public
 * final fields: a TitleBar, three LinearLayouts, a TextView, a RadioGroup, five RadioButtons and a
 * WebView. The static id table fixes which array slot each view lands in, and the constructor
 * copies those slots into the fields. Every bind and inflate factory reaches the constructor only
 * after the root's layout tag matches this layout. There are no variables or observed fields, so
 * invalidateAll and executeBindings only set and clear the dirty flag under the instance lock.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class FragmentWebViewHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 belongs to
     * the root, so the twelve ids fill slots 1 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llError;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final LinearLayout loadView;
    @NonNull
    public final RadioButton rbKj;
    @NonNull
    public final RadioButton rbKjOne;
    @NonNull
    public final RadioButton rbOther;
    @NonNull
    public final RadioButton rbTabKjAll;
    @NonNull
    public final RadioButton rbType;
    @NonNull
    public final RadioGroup rgTitle;
    @NonNull
    public final TitleBar tvTitle;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final WebView webView;
    private long mDirtyFlags = -1L;

    static {
        // Each entry must agree with the cast in the constructor. For example, R.id.rb_kj is put
        // at 5, so the view carrying that id is cast to RadioButton and stored in rbKj. Moving a
        // slot here without changing the constructor would put the wrong view into a field, or
        // throw a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.rg_title, 4);
        sViewsWithIds.put(R.id.rb_kj, 5);
        sViewsWithIds.put(R.id.rb_kj_one, 6);
        sViewsWithIds.put(R.id.rb_tab_kj_all, 7);
        sViewsWithIds.put(R.id.rb_type, 8);
        sViewsWithIds.put(R.id.rb_other, 9);
        sViewsWithIds.put(R.id.load_view, 10);
        sViewsWithIds.put(R.id.ll_error, 11);
        sViewsWithIds.put(R.id.web_view, 12);
    }

    public FragmentWebViewHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 13 is the root at slot 0 plus the twelve ids in sViewsWithIds. It must be at
        // least the highest slot plus one, here 12 + 1. The root's layout tag is cleared right
        // after.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Fields are filled by slot number, not by declaration order. For example, rbTabKjAll
        // takes slot 7 and webView takes slot 12.
        this.tvTitle = (TitleBar) bindings[1];
        this.llTitle = (LinearLayout) bindings[2];
        this.tvTitleName = (TextView) bindings[3];
        this.rgTitle = (RadioGroup) bindings[4];
        this.rbKj = (RadioButton) bindings[5];
        this.rbKjOne = (RadioButton) bindings[6];
        this.rbTabKjAll = (RadioButton) bindings[7];
        this.rbType = (RadioButton) bindings[8];
        this.rbOther = (RadioButton) bindings[9];
        this.loadView = (LinearLayout) bindings[10];
        this.llError = (LinearLayout) bindings[11];
        this.webView = (WebView) bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentWebViewHomeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewHomeBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A null tag, or one naming another layout, throws with the tag in the message. Only a
        // tree inflated from this layout reaches the constructor.
        if (!"layout/fragment_web_view_home_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new FragmentWebViewHomeBinding(component, root);
        }
    }

    @NonNull
    public static FragmentWebViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflating with a null parent and attachToRoot false returns the detached root, which
        // bind then checks and wraps.
        return bind(inflater.inflate(R.layout.fragment_web_view_home, null, false), component);
    }

    @NonNull
    public static FragmentWebViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWebViewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Leaves inflation and the choice of binding class to DataBindingUtil, which looks the
        // class up by the layout id. The result comes back typed as this binding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web_view_home, root, attachToRoot, component);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings instead of running it here. Until that pass
        // runs, the flag stays 1 and hasPendingBindings reports true.
        this.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variableId, since this binding holds no variables.
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the twelve views. The pass only resets the flag to 0, ending
            // the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
