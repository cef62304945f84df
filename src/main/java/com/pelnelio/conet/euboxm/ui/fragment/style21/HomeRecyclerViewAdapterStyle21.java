/*
 * Binds a list of ClassBean items to grid cells showing each item's description, notes and icon,
 * and reports taps by adapter position. The adapter registers itself as the click listener on
 * every cell. onBindViewHolder stores the position in the cell's tag, and onClick reads that tag
 * back and forwards it to the registered listener, if one is set. It keeps the caller's list
 * rather than a copy, so the caller edits the list and then notifies.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style21;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.listener.RecycleViewItemClickListener;
import com.pelnelio.conet.euboxm.net.bean.ClassBean;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerViewAdapterStyle21 extends RecyclerView.Adapter<HomeRecyclerViewAdapterStyle21.ViewHolder> implements View.OnClickListener {


    private List<ClassBean> datas = new ArrayList<>();
    private Context mContext;
    private int[] colors;
    private float imageWidth;

    private RecycleViewItemClickListener recycleViewItemClickListener;

    public HomeRecyclerViewAdapterStyle21(Context context, List<ClassBean> list) {
        this.mContext = context;
        // The field initializer's empty list is replaced by the caller's list, which must not be
        // null because getItemCount reads its size.
        this.datas = list;

        this.imageWidth = this.mContext.getResources().getDimension(R.dimen.home_module_item_img);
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


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Reset on every bind, because a recycled view would otherwise keep the position of the
        // item it last showed.
        holder.view.setTag(position);
        holder.view.setOnClickListener(this);

        ClassBean classBean = datas.get(position);
        holder.tvName.setText(classBean.getDescr());
        holder.tvOpenTime.setText(classBean.getNotes());
        // An imageId of 0 means no icon was assigned, so the item gets the generic class_non_icon.
        if (classBean.getImageId() != 0){
            holder.ivImageIcon.setImageResource(classBean.getImageId());
        }
        else {
            holder.ivImageIcon.setImageResource(R.mipmap.class_non_icon);
        }
    }


    @Override
    public void onClick(View v) {
        if (recycleViewItemClickListener != null) {
            // The cast holds because every clicked view had an Integer position set in
            // onBindViewHolder; without a listener, taps are ignored.
            recycleViewItemClickListener.OnItemOnclick(v, (Integer) v.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_style21_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Looks up the cell's child views once per created view, so rebinding only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        TextView tvOpenTime;

        public ImageView ivImageIcon;

        public View view;
        private LinearLayout llTitle;


        public ViewHolder(View view) {
            super(view);
            this.view = view;

            tvName = this.view.findViewById(R.id.tv_name);
            tvOpenTime = this.view.findViewById(R.id.tv_openTime);
            ivImageIcon = this.view.findViewById(R.id.iv_imageIcon);

            llTitle = view.findViewById(R.id.ll_title);
        }
    }


    //给子项注册OnItemClick事件
    public void setRecycleViewItemClickListener(RecycleViewItemClickListener recycleViewItemClickListener) {
        // May be set before or after items are bound, since onClick reads the field at tap time.
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }

}
