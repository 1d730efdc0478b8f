/*
 * 替身（stand-in）：代替更新 SDK 的下载对话框。这里没有安装包下载服务，对话框只显示要下载的地址，
 * 不下载、不安装，也不回调点击监听；强制更新时不能取消。
 */
package com.sankuai.ng.business.common.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.sankuai.ng.common.download.IDownloadListener;

public class UpdateDialog extends DialogFragment implements IDownloadListener {

    private String updateUrl;
    private boolean forceUpdate;

    public UpdateDialog setUpdateUrl(String url) {
        this.updateUrl = url;
        return this;
    }

    public UpdateDialog setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateDialog setRequest(DownloadRequest request) {
        return this;
    }

    public UpdateDialog setRequest(UpdateRequest request) {
        return this;
    }

    public UpdateDialog setDownloadDialogClickListener(DownloadDialogClickListener listener) {
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(!forceUpdate);
        return new AlertDialog.Builder(getActivity()).setMessage(updateUrl).create();
    }

    public interface DownloadDialogClickListener {
        void onConfirm();

        void onCancel();

        void onClose(boolean skipUpdate);

        boolean onInstall(Context context, String apkPath);
    }
}
