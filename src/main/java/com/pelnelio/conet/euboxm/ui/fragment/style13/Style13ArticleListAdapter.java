/*
 * Binds each _Article in the list it is given to a row showing its title, article form and
 * description beside a rounded image. The constructor sizes that image from 64dp and reads the row
 * colors, and addItemData fills a fresh ViewHolder each time the base adapter binds a row.
 */
package com.pelnelio.conet.euboxm.ui.fragment.style13;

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

public class Style13ArticleListAdapter extends BaseArrayAdapter<_Article> {

    private List<_Article> datas = new ArrayList<_Article>();
    private int width, height;
    private static final String DEFALUT_URL = "http://cdn.example/default.jpg";
    private String name;
    private int[] colors;

    public Style13ArticleListAdapter(Context context, List<_Article> list) {
        super(context, R.layout.item_listview_fragment_item_one_style13, list, true);
        this.datas = list;
        this.name = name;
        width = DisplayUtil.getInstance(mContext).dip2px(64);
        // If dip2px(64) gives 128 px, height is (int) 102.4 = 102; width is used only to derive
        // height.
        height = (int) (width * 0.8);
        colors = mContext.getResources().getIntArray(R.array.itemColors);
    }

    @Override
    protected void addItemData(View convertView, final _Article data, int position) {

        // A new holder is built on every bind, so the four views are looked up again each time; a
        // null item leaves the row's views as they were.
        ViewHolder viewHolder = new ViewHolder(this, convertView);
        if (data != null) {
            viewHolder.tvTitle.setText(data.getTitle());
            viewHolder.tvForm.setText(data.getArticleForm());
            viewHolder.tvDesc.setText(data.getDesc());
            // Every row shows the app icon drawable rather than an article image, as a
            // height-by-height square with 15 passed as the rounding value.
            viewHolder.asyncImageView.loadUrlRectRound("drawable://" + R.drawable.app_icon, height, height, 15);
        }
    }

    /**
     * Both overrides only defer to BaseArrayAdapter.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the row's title, form, description and image views, found by id in the row view, plus
     * the adapter that created it.
     */
    static class ViewHolder extends BaseViewHolder {
        public TextView tvTitle;

        public TextView tvForm;

        public TextView tvDesc;

        public AsyncImageView asyncImageView;

        final Style13ArticleListAdapter adapter;

        public ViewHolder(
                Style13ArticleListAdapter adapter, View view) {
            super(view);
            this.adapter=adapter;
            tvTitle = view.findViewById(R.id.tv_title);
            tvForm = view.findViewById(R.id.tv_form);
            tvDesc = view.findViewById(R.id.tv_desc);
            asyncImageView = view.findViewById(R.id.async_image);
        }
    }
}
