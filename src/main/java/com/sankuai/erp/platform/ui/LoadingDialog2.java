/*
 * A non-cancelable, spinning progress dialog that holds its activity only through a weak reference
 * and skips show and dismiss once that activity is gone or finishing. The static showLoading
 * builds one, optionally replaces the default message, shows it and returns it so the caller can
 * dismiss it later.
 */
package com.sankuai.erp.platform.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.sankuai.erp.platform.util.DialogUtils;

import java.lang.ref.WeakReference;

public class LoadingDialog2 extends ProgressDialog {
    /**
     * Weak, so a caller holding the dialog does not keep the activity reachable; only
     * isActivityAlive reads it.
     */
    private WeakReference<Activity> activityRef;

    public LoadingDialog2(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false); //禁止点击消失
        setIndeterminate(true);
        setTitle("");//设置标题
        setMessage("正在查询。。。");
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.centerDialog(this);
    }

    @Override
    public void dismiss() {
        if (isActivityAlive()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (isActivityAlive()) {
            super.show();
        }
    }

    private boolean isActivityAlive() {
        // False when the reference was cleared or the activity is finishing, which turns both show
        // and dismiss into no-ops.
        return activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing();
    }

    public static ProgressDialog showLoading(Activity context, String message) {
        ProgressDialog progressDialog = new LoadingDialog2(context);
        // A null message keeps the default text set in the constructor.
        if (message != null) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
        return progressDialog;
    }
}
