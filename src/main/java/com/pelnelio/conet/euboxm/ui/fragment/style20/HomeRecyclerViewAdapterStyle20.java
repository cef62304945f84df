/*
 * Binds a list of ClassBean entries to item_house_style20 rows, each showing the description, the
 * notes and an icon. The list is the caller's own instance, so changes the caller makes show after
 * it calls a notify method. The adapter itself is the click listener of every row: it stores the
 * bound position in the row's tag and passes it on to the RecycleViewItemClickListener that was
 * registered.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style20;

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

public class HomeRecyclerViewAdapterStyle20 extends RecyclerView.Adapter<HomeRecyclerViewAdapterStyle20.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list, taken as is.
     */
    private List<ClassBean> datas = new ArrayList<>();
    private RecycleViewItemClickListener recycleViewItemClickListener;

    public HomeRecyclerViewAdapterStyle20(Context context, List<ClassBean> data) {
        mContext = context;
        datas = data;
        imageWidth = mContext.getResources().getDimension(R.dimen.home_item_image_with);
    }

    private float imageWidth;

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

    private int[] colors ;


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag carries the position at bind time; onClick casts it back to int to report which
        // row was tapped.
        holder.view.setTag(position);
        holder.view.setOnClickListener(this);
        ClassBean classBean = datas.get(position);
        holder.tvName.setText(classBean.getDescr());
        holder.tvOpenTime.setText(classBean.getNotes());
        // An imageId of 0 means no image was assigned, and the row falls back to R.drawable.lh.
        if(classBean.getImageId() != 0){
            holder.ivImageIcon.setImageResource(classBean.getImageId());
        }else{
            holder.ivImageIcon.setImageResource(R.drawable.lh);
        }
    }

    @Override
    public void onClick(View v) {

        // Clicks that happen before a listener is registered are dropped.
        if (recycleViewItemClickListener != null) {
            recycleViewItemClickListener.OnItemOnclick(v, (int) v.getTag());
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the RecyclerView's layout
        // params apply and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_house_style20, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvName;

        TextView tvOpenTime;
        public ImageView ivImageIcon;

        private LinearLayout llTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvName = view.findViewById(R.id.tv_house_name);
            tvOpenTime = view.findViewById(R.id.tv_open_time);
            ivImageIcon = view.findViewById(R.id.iv_image_icon);

            llTitle = view.findViewById(R.id.ll_title);
        }
    }

    public void setRecycleViewItemClickListener(RecycleViewItemClickListener recycleViewItemClickListener) {
        this.recycleViewItemClickListener = recycleViewItemClickListener;
    }
}
