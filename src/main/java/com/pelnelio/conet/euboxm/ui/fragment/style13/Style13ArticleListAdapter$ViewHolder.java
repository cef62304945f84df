package com.pelnelio.conet.euboxm.ui.fragment.style13;

import android.view.View;
import android.widget.TextView;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.adapter.base.BaseViewHolder;
import com.pelnelio.conet.euboxm.view.AsyncImageView;

/**
 * Holds the four row views found by id in the row layout, plus the adapter that created it.
 */
public class Style13ArticleListAdapter$ViewHolder extends BaseViewHolder {
  public TextView tvTitle;

  public TextView tvForm;

  public TextView tvDesc;

  public AsyncImageView asyncImageView;

  final Style13ArticleListAdapter adapter;

  public Style13ArticleListAdapter$ViewHolder(
      Style13ArticleListAdapter adapter, View view) {
    super(view);
    this.adapter=adapter;
    tvTitle = (TextView) view.findViewById(R.id.tv_title);
    tvForm = (TextView) view.findViewById(R.id.tv_form);
    tvDesc = (TextView) view.findViewById(R.id.tv_desc);
    asyncImageView = (AsyncImageView) view.findViewById(R.id.async_image);
  }
}
