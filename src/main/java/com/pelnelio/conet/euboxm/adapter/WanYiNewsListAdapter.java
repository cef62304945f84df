/*
 * Fills item_news rows from NewsListWanYi items through BaseArrayAdapter with view reuse. Each
 * bind looks up the icon and two texts through a fresh ViewHolder, sets the title and the digest
 * or source, and has Glide load imgsrc.
 */
package com.pelnelio.conet.euboxm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.base.BaseArrayAdapter;
import com.pelnelio.conet.euboxm.adapter.base.BaseViewHolder;
import com.pelnelio.conet.euboxm.net.bean.NewsListWanYi;

import java.util.List;

/**
 * NetEase news rows: picture, title, and the digest, or the source when the digest is empty.
 * Keeps the caller's list, so the owner calls notifyDataSetChanged after changing it.
 */
public class WanYiNewsListAdapter extends BaseArrayAdapter<NewsListWanYi> {

    public WanYiNewsListAdapter(Context context, List<NewsListWanYi> list) {
        super(context, R.layout.item_news, list, true);
    }

    @Override
    protected void addItemData(View convertView, NewsListWanYi data, int position) {
        // Built on every bind; the row's tag isn't used to cache it.
        ViewHolder viewHolder = new ViewHolder(convertView);
        // With a null item the recycled row keeps what it showed before.
        if (data != null) {
            viewHolder.tvTitle.setText(data.getTitle());
            // isEmpty is true for both null and an empty string, so either one falls back to
            // source.
            viewHolder.tvContent.setText(TextUtils.isEmpty(data.getDigest()) ? data.getSource() : data.getDigest());
            // Glide.with(mContext) ties the load to that context's lifecycle.
            Glide.with(mContext).load(data.getImgsrc()).into(viewHolder.ivIcon);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            this.ivIcon = itemView.findViewById(R.id.iv_news_icon);
            this.tvTitle = itemView.findViewById(R.id.tv_news_title);
            this.tvContent = itemView.findViewById(R.id.tv_news_content);
        }
    }
}
