/*
 * Shows experts as item_grid cells in a RecyclerView and reports taps on them. onBindViewHolder
 * writes the name, loads the head image with Glide, and stores the position as the cell's tag with
 * the adapter as click listener. onClick reads that tag back and passes it to the listener set
 * through setRecycleViewItemClickListener.
 */
package com.pelnelio.conet.euboxm.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.net.bean.ZhuanJia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of experts: head picture and name. Keeps the caller's list, so the owner calls
 * notifyDataSetChanged after changing it.
 */
public class ZhuanJiaRecyclerViewAdapter extends RecyclerView.Adapter<ZhuanJiaRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    private RecycleViewItemClickListener recycleViewItemClickListener;
    private Context mContext;
    /**
     * The empty default is replaced by the constructor's list, which must not be null because
     * getItemCount calls size on it.
     */
    private List<ZhuanJia> datas = new ArrayList<>();

    public ZhuanJiaRecyclerViewAdapter(Context context, List<ZhuanJia> list) {
        this.mContext = context;
        this.datas = list;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself; the parent is still
        // given so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bind-time position is the tag that onClick reads back.
        holder.view.setTag(position);
        // One listener, the adapter itself, serves every cell.
        holder.view.setOnClickListener(this);
        ZhuanJia zhuanJia = datas.get(position);
        holder.tvName.setText(zhuanJia.getName());
        // An expert without a head image skips the Glide load.
        if (zhuanJia.getHeadImageUrl() != null) {
            Glide.with(mContext).load(zhuanJia.getHeadImageUrl().getUrl()).into(holder.ivImageIcon);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (recycleViewItemClickListener != null) {
            // Unboxes the Integer position stored at bind time.
            recycleViewItemClickListener.OnItemOnclick(view, (Integer) view.getTag());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView ivImageIcon;
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ivImageIcon = view.findViewById(R.id.iv_image_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * onClick reads this field on each tap, so it can be set or replaced at any time; null turns
     * reporting off.
     */
    public void setRecycleViewItemClickListener(RecycleViewItemClickListener recycleViewItemClickListener) {
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }
}
