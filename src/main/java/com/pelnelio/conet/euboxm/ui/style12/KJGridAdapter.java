/*
 * Binds ClassBean entries to grid cells, each showing the description, the notes text and an icon.
 * The list given to the constructor is kept by reference, so the owner's in-place edits show after
 * a notify call. Clicks go through one listener: onBindViewHolder stores the position as the
 * cell's tag, and onClick reads it back before calling the registered
 * RecycleViewItemClickListener.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class KJGridAdapter extends RecyclerView.Adapter<KJGridAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Null until setRecycleViewItemClickListener is called; clicks are ignored while it is unset.
     */
    private RecycleViewItemClickListener recycleViewItemClickListener;
    private Context mContext;
    private List<ClassBean> datas = new ArrayList<>();

    private float imageWidth;
    private int[] colors;

    public KJGridAdapter(Context context, List<ClassBean> list) {
        super();
        this.mContext = context;
        // Replaces the default empty list with the caller's list, so getItemCount follows the
        // caller's changes.
        this.datas = list;

        this.imageWidth = this.mContext.getResources().getDimension(R.dimen.size_50dp);
        this.colors = this.mContext.getResources().getIntArray(R.array.color_arras);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is set on every bind because recycled views move between positions.
        holder.view.setTag(position);
        holder.view.setOnClickListener(this);
        ClassBean classBean = datas.get(position);
        holder.tvName.setText(classBean.getDescr());
        holder.tvOpenTime.setText(classBean.getNotes());

        // An imageId of 0 falls back to the generic ic_lottery mipmap; any other value is used as
        // a drawable id.
        if (classBean.getImageId() != 0) {
            holder.ivImageIcon.setImageResource(classBean.getImageId());
        } else {
            holder.ivImageIcon.setImageResource(R.mipmap.ic_lottery);
        }

    }

    /**
     * Casts the tag to Integer, so it depends on onBindViewHolder having set it on this same view.
     */
    @Override
    public void onClick(View view) {
        if (recycleViewItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            recycleViewItemClickListener.OnItemOnclick(view, (Integer) view.getTag());
        }
    }

    /**
     * Inflates item_grid without attaching it to the parent, since RecyclerView adds the view
     * itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // LayoutInflater.from指定写法
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView ivImageIcon;
        TextView tvOpenTime;
        public View view;

        /**
         * Looks up the three child views once per holder, so each bind reuses them.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tvName = this.view.findViewById(R.id.tv_name);
            tvOpenTime = this.view.findViewById(R.id.tv_open_time);
            ivImageIcon = this.view.findViewById(R.id.iv_image_icon);
        }
    }

    public void setRecycleViewItemClickListener(RecycleViewItemClickListener recycleViewItemClickListener) {
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }
}
