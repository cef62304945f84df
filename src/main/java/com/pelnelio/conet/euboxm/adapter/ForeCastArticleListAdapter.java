/*
 * Fills forecast article rows of one layout through BaseArrayAdapter with view reuse on.
 * addItemData wraps the row in a fresh ViewHolder and writes the title, form and description. It
 * then loads the article's picture, or url when the article has none, as a square of size pixels.
 */
package com.pelnelio.conet.euboxm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.base.BaseArrayAdapter;
import com.pelnelio.conet.euboxm.adapter.base.BaseViewHolder;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

import java.util.List;

/**
 * Forecast article rows: title, source, description and the article's picture. An article
 * without a picture shows the image at url (the expert's head) instead.
 */
public class ForeCastArticleListAdapter extends BaseArrayAdapter<_Article> {

    private String url;
    /**
     * Pixel side of the image, computed once from 52dp for this context.
     */
    private int size;

    public ForeCastArticleListAdapter(Context context, List<_Article> list, String url) {
        super(context, R.layout.item_listview_fragment_item_one_style13, list, true);
        this.url = url;
        size = DisplayUtil.getInstance(mContext).dip2px(52);
    }

    @Override
    protected void addItemData(View convertView, _Article data, int position) {
        // A new holder is built on each call, so every bind repeats the four findViewById lookups.
        ViewHolder viewHolder = new ViewHolder(convertView);
        // A null item leaves a recycled row with its earlier content.
        if (data != null) {
            viewHolder.tvTitle.setText(data.getTitle());
            viewHolder.tvForm.setText(data.getArticleForm());
            viewHolder.tvDesc.setText(data.getDesc());
            // getUrl is used as returned; only a null contentfigureurl falls back to url.
            String imageUrl = data.getContentfigureurl() != null ? data.getContentfigureurl().getUrl() : url;
            // Passing size for both width and height gives a square image.
            viewHolder.asyncImageView.loadUrlRectRound(imageUrl, size, size, 15);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        public TextView tvTitle;
        public TextView tvForm;
        public TextView tvDesc;
        public AsyncImageView asyncImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.tvForm = itemView.findViewById(R.id.tv_form);
            this.tvDesc = itemView.findViewById(R.id.tv_desc);
            this.asyncImageView = itemView.findViewById(R.id.async_image);
        }
    }
}
