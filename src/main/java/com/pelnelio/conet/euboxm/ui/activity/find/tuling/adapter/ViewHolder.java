/*
 * Caches a list row's child views in a SparseArray stored as the row's tag, keyed by view id, so
 * repeated binds skip findViewById. The cast assumes the tag holds nothing else; a row tagged with
 * another object fails here.
 */
package com.pelnelio.conet.euboxm.ui.activity.find.tuling.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * 快速缓存绑定ViewHoder
 */
public class ViewHolder {
    /**
     * 尝试从convertView中取出使用过的控件对象，如果之前没有保存过，那么就通过view对象得findViewById获得控件，
     * 并保存到其对象中
     *
     * @param convertView
     * @param id
     * @param <T>
     * @return
     */
    public static <T extends View> T get(View convertView, int id) {
        //SparseArray 里面存放的是int -> Object的映射关系
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        //如果view中还没有保存viewHolder，则新建并保存到view控件中
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            convertView.setTag(viewHolder);
        }
        // 通过sparseArray存储控件
        View childView = viewHolder.get(id);
        //如果这个是新的
        if (childView == null) {
            //不存在就绑定之后再存储
            childView = convertView.findViewById(id);
            // If the id is not found, null is stored and the lookup runs again on the next call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
