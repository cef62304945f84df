/*
 * Wraps the act_tuling_home layout and exposes its TitleBar, ListView, EditText and Button as
 * final fields, so callers reach the views without findViewById. All bind and inflate overloads
 * end in the tag-checked bind(View, DataBindingComponent) or in DataBindingUtil.inflate. The
 * constructor resolves the views by id into fixed slots, casts them into the fields, tags the root
 * with the binding and schedules a rebind. The instance lock guards mDirtyFlags, the only mutable
 * state, which invalidateAll sets and executeBindings clears.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.view.TitleBar;

public class ActTulingHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot in the array from mapBindings. Slot 0 is the root, so the four views
     * use slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final ListView lvMessage;
    @NonNull
    public final TitleBar tvTitle;
    /**
     * Begins with all bits set, so a pending rebind is reported before any pass has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.lv_message, 2);
        sViewsWithIds.put(R.id.et_message, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }

    public ActTulingHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 5 covers the root plus the four id'd views. For example, R.id.btn_send was
        // put at 4 in the static block, so slot 4 is cast to Button as btnSend. Any change to that
        // table must also change the matching cast and this length.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TitleBar) bindings[1];
        this.lvMessage = (ListView) bindings[2];
        this.etMessage = (EditText) bindings[3];
        this.btnSend = (Button) bindings[4];
        this.setRootTag(root);
        // Runs last, so the fields are assigned before a rebind is requested.
        this.invalidateAll();
    }

    @NonNull
    public static ActTulingHomeBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTulingHomeBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {
        // A missing (null) tag fails this check the same way a tag from another layout does.
        if (!"layout/act_tuling_home_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        } else {
            return new ActTulingHomeBinding(component, root);
        }
    }

    @NonNull
    public static ActTulingHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTulingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent and attachToRoot false; the caller attaches the returned root.
        return bind(inflater.inflate(R.layout.act_tuling_home, null, false), component);
    }

    @NonNull
    public static ActTulingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTulingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.act_tuling_home, root, attachToRoot, component);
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
        // Runs outside the lock, after the flag is set, so a scheduled pass already sees the dirty
        // state.
        this.requestRebind();
    }

    /**
     * No layout variables exist, so any id yields false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Zero observed fields were registered in the constructor, so this returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
