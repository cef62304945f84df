/*
 * Fills the rows of a news list, each with an optional icon, a title and a source line. Rows are
 * recycled through a ViewHolder stored in the view's tag, so findViewById runs only once per
 * inflated row.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean.NewsEntity;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.util.IsNullOrEmpty;

import java.util.List;

/**
 * 新闻的ListView适配器
 */
public class NewsAdapter extends BaseListAdapter<NewsEntity> {

    public NewsAdapter(Context context, List<NewsEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created and tagged together with the new view, so a recycled convertView
        // always carries a holder to cast back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        NewsEntity item = getItem(position);
        // The icon is loaded only when the string is non-empty, and IsNullOrEmpty also treats the
        // literal text "null" as empty.
        if (!IsNullOrEmpty.isEmpty(item.getIcon())) {
            Glide.with(holder.ivNewsIcon.getContext()).load(item.getIcon()).into(holder.ivNewsIcon);
        }
        // Concatenating with "" turns a null title into the text "null" instead of failing.
        holder.tvNewsTitle.setText(item.getArticle() + "");//新闻标题
        holder.tvNewsContent.setText("来自" + item.getSource());//新闻来源

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        ImageView ivNewsIcon;
        TextView tvNewsTitle;
        TextView tvNewsContent;

        ViewHolder(View view) {
            ivNewsIcon = view.findViewById(R.id.iv_news_icon);
            tvNewsTitle = view.findViewById(R.id.tv_news_title);
            tvNewsContent = view.findViewById(R.id.tv_news_content);
        }
    }
}
