/*
 * Binds each article to a row in the item_style15_article_list layout, showing its title, its
 * source and its description. Every row shows the same local thumbnail instead of an image taken
 * from the article. The thumbnail size is fixed once in the constructor: width is 64 dp converted
 * to pixels, and height is 0.8 of that. The list it displays is the caller's own instance, so
 * changes the caller makes show up after notifyDataSetChanged.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style15;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.base.BaseArrayAdapter;
import com.pelnelio.conet.euboxm.adapter.base.BaseViewHolder;
import com.pelnelio.conet.euboxm.net.bean._Article;
import com.pelnelio.conet.euboxm.utils.DisplayUtil;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

public class Style15ArticleListAdapter extends BaseArrayAdapter<_Article> {
    private static final String DEFALUT_URL = "http://cdn.example/2018/06/15/default.jpg";
    private List<_Article> datas = new ArrayList<>();
    private String name;
    private int[] colors;
    private int width;
    private int height;

    public Style15ArticleListAdapter(Context context, List<_Article> data) {
        super(context, R.layout.item_style15_article_list,data,true);
        // Keeps the caller's list reference, so both sides see the same rows.
        this.datas = data;
        this.name = name;
        width = DisplayUtil.getInstance(mContext).dip2px(64);
        // The cast truncates: if dip2px returns 128, then height = (int) 102.4 = 102.
        height = (int) (width * 0.8);
        colors = mContext.getResources().getIntArray(R.array.itemColors);
    }

    @Override
    protected void addItemData(View itemView, _Article data, int position) {
        // Row views are looked up again on every bind.
        ViewHolder viewHolder = new ViewHolder(itemView);
        // A null item leaves the row's views untouched.
        if (data != null) {
            viewHolder.tvTitle.setText(data.getTitle());
            viewHolder.tvForm.setText(data.getArticleForm());
            viewHolder.tvDesc.setText(data.getDesc());
            // Drawn as a square whose side is height, with rounded corners of 15.
            viewHolder.asyncImageView.loadUrlRectRound("drawable://" + R.mipmap.news_thumb,height,height, 15);
        }
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    /**
     * Holds the four row views found by their ids; tvDesc is read from the tv_item_read id.
     */
    public class ViewHolder extends BaseViewHolder {

        public TextView tvTitle;
        public TextView tvForm;
        public TextView tvDesc;
        public AsyncImageView asyncImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTitle = itemView.findViewById(R.id.tv_style15_article_list_title);
            this.tvForm = itemView.findViewById(R.id.tv_item_from);
            this.tvDesc = itemView.findViewById(R.id.tv_item_read);
            this.asyncImageView = itemView.findViewById(R.id.item_style15_article_list);
        }
    }
}
