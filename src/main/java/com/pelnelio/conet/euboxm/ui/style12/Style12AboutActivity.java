/*
 * Shows app information: initAttrs fills the new-version row from the app_version string resource,
 * and initViews shows the installed versionName read from the package manager. loadData has no
 * work here.
 */
package com.pelnelio.conet.euboxm.ui.style12;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pelnelio.conet.euboxm.R;
import com.pelnelio.conet.euboxm.databinding.Style12ActAboutBinding;
import com.pelnelio.conet.euboxm.ui.base.BaseActivity;

import zuo.biao.library.util.StatusBarUtil;

/**主要作用是关于app  的一些处理
 */public class Style12AboutActivity extends BaseActivity{

	Style12ActAboutBinding binding;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// The binding is created before super.onCreate, so it exists when initAttrs and initViews
		// read it.
		binding = DataBindingUtil.setContentView(this, R.layout.style12_act_about);
		super.onCreate(savedInstanceState);


	}
	@Override public void loadData() {


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override public void initAttrs() {

		// This row shows the app_version string resource, separate from the installed versionName
		// shown by showVersionName.
		binding.itemNewVersion.setTvRightText(getResources().getString(R.string.app_version));

	}

	@Override public void initViews(Bundle savedInstanceState) {

		showVersionName();


		}

	/**
	 * Looks up PackageInfo for this app's own package with no flags; on NameNotFoundException the
	 * stack trace is printed and tvVersion keeps its layout text.
	 */
	private void showVersionName() {

		PackageManager pm = this.getPackageManager();

		String packageName = this.getPackageName();

		PackageInfo packageInfo = null;

		try {
			packageInfo = pm.getPackageInfo(packageName,0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo != null) {

			int versionCode = packageInfo.versionCode;
			String versionName = packageInfo.versionName;
			binding.tvVersion.setText("当前版本: "+versionName);
		}


	}

	/**
	 * Replaces the base status bar setup with StatusBarUtil's translucent mode, passing null as
	 * the second argument.
	 */
	@Override
	protected void setStatusBar() {
		StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
	}
}
