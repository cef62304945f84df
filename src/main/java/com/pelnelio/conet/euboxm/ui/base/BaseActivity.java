/*
 * Gives the app's activities a fixed start-up order and a shared loading dialog. After the
 * platform's onCreate, four hooks run in turn. setStatusBar is empty unless overridden, and the
 * other three must be implemented. A single ProgressDialog is built on first use and then shown
 * and hidden through showDialog and disMissDialog.
 */
package com.pelnelio.conet.euboxm.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.pelnelio.conet.euboxm.R;

/**
 * Subclasses set their content (bind their layout) before calling super.onCreate; this class only
 * runs the hooks in order: setStatusBar, initAttrs, initViews, loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Stays null until the first showDialog and is reused by every later call.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        initAttrs();
        initViews(savedInstanceState);
        loadData();
    }

    protected void setStatusBar() {
    }

    public abstract void initAttrs();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void loadData();

    public void showDialog() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.loading));
        }
        // Nothing is shown once the activity is finishing, and a call while the dialog is already
        // up does nothing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing if showDialog was never called or the dialog is already hidden.
     */
    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
