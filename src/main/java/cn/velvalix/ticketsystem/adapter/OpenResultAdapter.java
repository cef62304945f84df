/*
 * Shows draws from the caller's list in item_open_result rows. getView inflates a row only when no
 * recycled one is passed in. It keeps the row's three TextViews in a ViewHolder stored as the
 * row's tag, then writes the issue, time and numbers of the draw at that position.
 */
package cn.velvalix.ticketsystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.velvalix.ticketsystem.bean.OpenResult;

import com.pelnelio.conet.euboxm.R;

import java.util.List;

/**
 * Rows of draws: issue number, date and numbers. Holds the caller's list, so changes to it show
 * after notifyDataSetChanged.
 */
public class OpenResultAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OpenResult> datas;

    public OpenResultAdapter(Context context, List<OpenResult> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public OpenResult getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a row slot, not a particular draw.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Null means there is nothing to recycle; later reuses read the holder back from the tag
        // and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_open_result, parent, false);
            holder = new ViewHolder();
            holder.tvIssue = convertView.findViewById(R.id.tv_issue);
            holder.tvDate = convertView.findViewById(R.id.tv_date);
            holder.tvNumbers = convertView.findViewById(R.id.tv_numbers);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Read from the shared list on every call, so the row reflects the list as of the last
        // notifyDataSetChanged.
        OpenResult item = datas.get(position);
        // For expect 2018001 the text reads 第2018001期.
        holder.tvIssue.setText("第" + item.expect + "期");
        holder.tvDate.setText(item.time);
        holder.tvNumbers.setText(item.openCode);
        return convertView;
    }

    static class ViewHolder {
        TextView tvIssue;
        TextView tvDate;
        TextView tvNumbers;
    }
}
