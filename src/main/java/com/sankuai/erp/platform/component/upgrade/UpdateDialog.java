/*
 * Shows the progress of an app-update download in a dialog and drives its start, backgrounding and
 * cancellation. When the dialog is created it registers itself as UpdateManager's callback, and
 * onActivityCreated then starts the download from the given URL or from UpdateInfo.appUrl. The
 * download callbacks only wrap their data in a Message for handler. handleMessage updates the
 * views, installs the finished package after a short delay, or dismisses the dialog. When
 * UpdateInfo.updateFlags is 1 the update is forced: both buttons and the divider are hidden, so
 * the dialog offers no way out.
 */
package com.sankuai.erp.platform.component.upgrade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.platform.util.DialogUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import java.text.MessageFormat;

public class UpdateDialog extends DialogFragment implements UpdateManager.UpdateCallback {
    /**
     * The what codes for handler, one per kind of callback; handleMessage switches on them.
     */
    private static final int MSG_PREPARE = 256;
    private static final int MSG_PROGRESS = 257;
    private static final int MSG_FINISH = 258;
    private static final int MSG_ERROR = 259;
    private static final int MSG_CANCEL = 260;

    private TextView statusText;
    private ProgressBar progressBar;
    private TextView percentText;
    private TextView sizeText;
    private Button positiveButton;
    private View divider;
    private Button negativeButton;

    /**
     * Computed in onCreateDialog before bindViews, which chooses the button layout from it.
     */
    private boolean forceUpdate;
    /**
     * Set to true only when the user taps the background button. It is passed to startDownload,
     * and it makes MSG_ERROR show a toast instead of updating the dismissed dialog.
     */
    private boolean inBackground;
    private String url;
    private DialogListener listener;

    /**
     * Stored only by onProgress and read by MSG_PROGRESS and MSG_FINISH, so the finish text shows
     * a zero size if no progress ever arrived.
     */
    private long totalSize;
    /**
     * Set by onDownloadError and cleared by the next onProgress. The cancel button checks it so
     * that it does not ask for a download to be cancelled after an error was reported.
     */
    private boolean hasError;

    public static UpdateDialog newInstance() {
        return new UpdateDialog();
    }

    public UpdateDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public UpdateDialog() {
        // Setting the style in the constructor applies it before the framework builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.MTDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogUtils.centerDialog(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Must be read before bindViews, which branches on it.
        forceUpdate = UpdateInfo.updateFlags == 1;

        View view = View.inflate(getActivity(), R.layout.platform_upgrade_dialog, null);
        // The callback is registered right after this, before onActivityCreated starts the
        // download, so early callbacks such as onTotalSize already reach this dialog.
        bindViews(view);
        //注册下载回调
        registerUpdateListener();
        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateDialog, so the views exist and the callback is registered by the time
        // the download starts.
        super.onActivityCreated(savedInstanceState);
        //未设置url时使用默认下载地址
        if (TextUtils.isEmpty(url))
            url = UpdateInfo.appUrl;
        //开始下载新版本
        UpdateManager.getInstance().startDownload(getActivity(), inBackground, url, this);
    }


    // 注册关注更新情况，监听接口的回调
    private void registerUpdateListener() {
        UpdateManager.getInstance().setCallback(this);
    }

    // 实例化控件
    private void bindViews(View view) {
        statusText = (TextView) view.findViewById(R.id.download_status);
        progressBar = (ProgressBar) view.findViewById(R.id.download_progress);
        percentText = (TextView) view.findViewById(R.id.download_percent);
        sizeText = (TextView) view.findViewById(R.id.download_size);
        positiveButton = (Button) view.findViewById(R.id.button_positive);
        divider = view.findViewById(R.id.divider);
        negativeButton = (Button) view.findViewById(R.id.button_negative);
        if (!forceUpdate) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(getString(R.string.platform_download_background));
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing stops the download here; only the flag and the listener record the
                    // choice before the dialog closes.
                    inBackground = true;
                    if (listener != null)
                        listener.onBackground();
                    dismissAllowingStateLoss();
                }
            });
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(getString(R.string.platform_download_cancel));
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UpdateDialogs.suppressed = false;
                    // hasError means an error was reported with no progress since, so no cancel
                    // request is sent.
                    if (!hasError)
                        UpdateManager.getInstance().cancelDownload(getActivity());
                    if (listener != null)
                        listener.onCancel();
                    dismissAllowingStateLoss();
                }
            });
        } else { //强制更新的情况下
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    //获取到安装包总大小时调用
    @Override
    public void onTotalSize(long totalSize) {
        // The callbacks only post to handler, and the views are changed in handleMessage rather
        // than on the calling thread.
        Message message = Message.obtain();
        message.what = MSG_PREPARE;
        message.obj = totalSize;
        handler.sendMessage(message);
    }

    //在下载进度更新时调用
    @Override
    public void onProgress(long downSize, long totalSize) {
        //进度更新,则此时排除下载失败的可能
        hasError = false;
        // A non-positive total drops the update, since no percentage can be derived from it.
        if (totalSize > 0) {
            this.totalSize = totalSize;
            Message message = Message.obtain();
            message.what = MSG_PROGRESS;
            message.obj = downSize;
            handler.sendMessage(message);
        }
    }

    // SafeHandler用来处理ui更新
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message navMessage) {

            final Context context = BaseApplication.getContext();
            switch (navMessage.what) {
                case MSG_PREPARE: {
                    // obj arrives as a boxed Long from onTotalSize. The maximum is fixed at 100
                    // because progress is later set as a percentage.
                    long totalSize = (Long) navMessage.obj;
                    statusText.setText("等待中");
                    progressBar.setMax(100);
                    statusText.setTextColor(Color.BLACK);
                    percentText.setText("0%");
                    if (totalSize > 0) {
                        sizeText.setText(String.format("0M/%s", Formatter.formatFileSize(context, totalSize)));
                    }
                    break;
                }
                case MSG_PROGRESS: {
                    statusText.setText("下载中");
                    long downSize = (Long) navMessage.obj;
                    // Example: 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                    // Multiplying before dividing keeps integer precision, and long arithmetic
                    // avoids overflow.
                    long percent = totalSize > 0 ? (downSize * 100 / totalSize) : 0;
                    progressBar.setProgress((int) percent);
                    percentText.setText(MessageFormat.format("{0}%", percent));
                    sizeText.setText(String.format("%s/%s", Formatter.formatFileSize(context, downSize),
                            Formatter.formatFileSize(context, totalSize)));
                    // Shows the background button and divider again in a non-forced dialog,
                    // because MSG_ERROR hides them and a later progress message means bytes are
                    // arriving again.
                    if (!forceUpdate) {
                        positiveButton.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case MSG_FINISH: {
                    final String path = (String) navMessage.obj;
                    progressBar.setProgress(100);
                    statusText.setText("下载完成");
                    percentText.setText(R.string.platform_download_finish);
                    sizeText.setText(String.format("%s/%s",
                            Formatter.formatFileSize(context, totalSize),
                            Formatter.formatFileSize(context, totalSize)));
                    // The 300 ms delay lets the finished state be drawn before the dialog is
                    // dismissed and the installer is launched. force is re-read from UpdateInfo
                    // rather than taken from forceUpdate.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //强制退出对话框
                            dismissAllowingStateLoss();
                            UpdateManager.getInstance().installApk(context, path);
                            if (listener != null) {
                                boolean force = UpdateInfo.updateFlags == 1;
                                listener.onFinish(force);
                            }
                        }
                    }, 300);
                    break;
                }
                case MSG_ERROR: {
                    String message = (String) navMessage.obj;
                    // After backgrounding, the dialog is already dismissed, so the reason is shown
                    // as a toast. getActivity() is null once the fragment has been detached.
                    if (inBackground && getActivity() != null) { //用户已经选择到后台
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else { //下载中,但服务中途已经停止下载
                        statusText.setText(message);
                        statusText.setTextColor(Color.RED);
                        percentText.setText("");
                        sizeText.setText("");
                        // In a non-forced dialog the negative button keeps its cancel listener,
                        // which now skips cancelDownload because hasError is true.
                        negativeButton.setText("取消");
                        positiveButton.setVisibility(View.GONE);
                        divider.setVisibility(View.GONE);
                    }
                    break;
                }
                case MSG_CANCEL: {
                    // Dismisses first and then tells UpdateManager about the cancellation, using
                    // the application context since the fragment may already be detached.
                    dismissAllowingStateLoss();
                    UpdateManager.getInstance().onDownloadCancelled(BaseApplication.getContext());
                    break;
                }
            }
            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });

    @Override
    public void onDownloadFinished(String path) {
        Message message = Message.obtain();
        message.what = MSG_FINISH;
        message.obj = path;
        handler.sendMessage(message);
        // suppressed is cleared here, on error and on cancel alike.
        UpdateDialogs.suppressed = false;
    }

    @Override
    public void onDownloadError(String reason) {
        hasError = true;
        Message message = Message.obtain();
        message.what = MSG_ERROR;
        message.obj = reason;

        handler.sendMessage(message);
        UpdateDialogs.suppressed = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception from showing, for example one thrown after the host has saved its state,
        // is discarded and no dialog appears.
        try {
            super.show(manager, tag);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDownloadCancelled() {
        UpdateDialogs.suppressed = false;
        handler.sendEmptyMessage(MSG_CANCEL);
    }

    @Override
    public void dismissAllowingStateLoss() {
        //仅在已关联FragmentManager时关闭
        if (getFragmentManager() != null)
            super.dismissAllowingStateLoss();
    }

    public interface DialogListener {
        /**
         * 下载已经完成
         *
         * @param bForce 是否强制更新
         */
        public void onFinish(boolean bForce);

        /**
         * 取消操作
         */
        public void onCancel();

        /**
         * 选择到后台下载
         */
        public void onBackground();
    }
}
