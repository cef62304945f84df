package com.pelnelio.conet.euboxm.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * An ArrayAdapter over the caller's own list: each row is inflated from one layout and filled by
 * addItemData. When reuseView is true a recycled row is filled again instead of inflating a new one.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    protected Context mContext;
    private LayoutInflater mInflater;
    private int mResource;
    private boolean mReuseView;

    public BaseArrayAdapter(Context context, int resource, List<T> list, boolean reuseView) {
        super(context, resource, list);
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.mReuseView = reuseView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null || !mReuseView) {
            convertView = mInflater.inflate(mResource, parent, false);
        }
        addItemData(convertView, getItem(position), position);
        return convertView;
    }

    protected abstract void addItemData(View convertView, T data, int position);
}
