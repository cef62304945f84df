/*
 * Supplies count, item and id for a BaseAdapter over a list held by reference, and leaves row
 * views to subclasses. The caller edits the list and then calls notifyDataSetChanged.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/** A list adapter over a list it shares with its caller. */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected List<T> mData;

    public BaseListAdapter(Context context, List<T> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay stable across list edits.
        return position;
    }
}
