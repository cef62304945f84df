/*
 * Binds chat messages to left- or right-aligned list rows and reuses recycled rows through the
 * ViewHolder.get tag cache. getView inflates a row only when none is recycled. It shows a
 * timestamp only when more than a minute has passed since the previous message. Link and news
 * messages are drawn with a highlighted span. Tapping the content opens a news list dialog or a
 * web page, depending on the message code. A long press offers copy or delete; delete removes the
 * entity from the adapter's data and refreshes the list.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.ui.activity.find.TulingHomeActivity;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.bean.MessageEntity;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.util.SpecialViewUtil;
import com.pelnelio.conet.euboxm.ui.activity.find.tuling.util.TimeUtil;
import com.pelnelio.conet.euboxm.ui.web.zixun.ZXSCWebViewActivity;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

import java.util.List;

/**
 * IM聊天布局的ListView适配器
 */
public class ImMessageAdapter extends BaseListAdapter<MessageEntity> {
    private Context mContext;
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;

    public ImMessageAdapter(Context context, List<MessageEntity> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than TYPE_LEFT maps to TYPE_RIGHT, so the result is always 0 or 1, the
        // range getViewTypeCount promises. Because the list only hands back recycled views of the
        // same type, getView can reuse a convertView without checking its layout.
        return getItem(position).getType() == TYPE_LEFT ? TYPE_LEFT : TYPE_RIGHT;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 2;//左右两种
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already has the right left/right layout because its view type matches, so
        // only brand-new rows are inflated.
        if (convertView == null) {
//            根据type获取不同的view
            convertView = createViewByType(position);
        }
        // Captured as final so the click listeners created below act on this row's message. They
        // are replaced on every bind, so a recycled row never keeps the previous message's
        // actions.
        final MessageEntity item = getItem(position);

//        时间显示
        TextView tvTime = ViewHolder.get(convertView, R.id.item_msg_time);
//        消息实体(图片\内容)
        TextView tvContent = ViewHolder.get(convertView, R.id.item_msg_content_msg);
//        头像
        AsyncImageView ivHead = ViewHolder.get(convertView, R.id.item_msg_head_img);


//        显示背景
        tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.ease_default_expression_bg));//默认气泡背景
        if (getItem(position).getType() == TYPE_LEFT) {
            ivHead.loadUrlHeadRound("drawable://" + R.drawable.shape_circle_red_aaf, 150);
        } else {
            ivHead.loadUrlHeadRound("drawable://" + R.drawable.shape_circle_red_aaf, 150);
        }

//        展示时间
        if (isDisplayTime(position)) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.friendlyTime(mContext, item.getTime()));
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // The text shown here and the tap behaviour below switch on the same code. Codes other
        // than link and news show plain text, and tapping them does nothing.
        switch (item.getCode()) {
            case TulingHomeActivity.CODE_LINK:
                // Colors only the first occurrence of the URL inside the text; if the text does
                // not contain the URL, it is shown unstyled.
                tvContent.setText(SpecialViewUtil.getSpannableString(item.getText(), item.getUrl()));
                break;
            case TulingHomeActivity.CODE_NEWS:
                // The fixed phrase is highlighted only if the message text actually contains it.
                tvContent.setText(SpecialViewUtil.getSpannableString(item.getText(), "点击查看"));
                break;
            default:
                tvContent.setText(item.getText());
                break;
        }

        tvContent.setOnClickListener(v -> {
            switch (item.getCode()) {
                case TulingHomeActivity.CODE_NEWS:
                    // The dialog lists this message's own news entries through NewsAdapter.
                    new AlertDialog.Builder(mContext)
                            .setAdapter(new NewsAdapter(mContext, item.getList()), null)
                            .show();
                    break;
                case TulingHomeActivity.CODE_LINK:
                    // The target activity reads the link from the "webUrl" extra.
                    mContext.startActivity(new Intent(mContext, ZXSCWebViewActivity.class)
                            .putExtra("webUrl", item.getUrl()));
                    break;
            }
        });
        tvContent.setOnLongClickListener(v -> {
            copyDeleteDialog(mContext, item);
            // Returning false leaves the long press unconsumed, so releasing the finger can still
            // trigger the click listener above.
            return false;
        });

        return convertView;
    }

    private View createViewByType(int position) {
        // Inflated with a null parent, so layout params on the row's root element are not resolved
        // against the list.
        return (getItem(position).getType() == TYPE_LEFT) ? mInflater.inflate(R.layout.item_msg_left, null) : mInflater.inflate(R.layout.item_msg_right, null);
    }

    /**
     * Position 0 always shows its time. For later rows the gap to the previous message is checked.
     * Example: 10:00:00 then 10:00:50 is 50000 ms, which is not above 60000, so the time is
     * hidden; 10:02:00 after 10:00:50 shows it. A gap of exactly 60000 ms stays hidden.
     */
    public boolean isDisplayTime(int pos) {
        if (pos > 0) {
            return getItem(pos).getTime() - getItem(pos - 1).getTime() > 1 * 60 * 1000;//超过一分钟显示
        } else {
            return pos == 0;
        }
    }

    /**
     * Item index 0 copies the message text to the clipboard as a plain-text clip, and any other
     * index deletes the message. notifyDataSetChanged is required after the removal so the list
     * redraws without the deleted row.
     */
    private void copyDeleteDialog(Context mContext, MessageEntity item) {
        new AlertDialog.Builder(mContext)
                .setItems(new String[]{"复制", "删除"}, (dialog, which) -> {
                    if (which == 0) {
                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, item.getText()));
                    } else {
                        mData.remove(item);
                        notifyDataSetChanged();
                    }
                })
                .show();
    }
}
