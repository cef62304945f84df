/*
 * Runs the three subclass hooks from onViewCreated, so they run each time the fragment's view is
 * created and the view already exists. showDialog and disMissDialog share one lazily built
 * ProgressDialog that uses the host activity as its context.
 */
package com.pelnelio.conet.euboxm.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.pelnelio.conet.euboxm.R;

/**
 * Runs initAttrs, initViews and loadData, in that order, once the fragment's view exists.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog dialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAttrs();
        initViews(savedInstanceState);
        loadData();
    }

    public abstract void initAttrs();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void loadData();

    public void showDialog() {
        // Without an attached activity there is no context for the dialog or for getString, so the
        // call is dropped.
        if (getActivity() == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getString(R.string.loading));
        }
        // Unlike the activity version, there is no isFinishing check; only a dialog that is
        // already showing is skipped.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
