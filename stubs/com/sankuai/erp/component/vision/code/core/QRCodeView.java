package com.sankuai.erp.component.vision.code.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 替身（stand-in for the maker's camera code-scanning view）：这里没有相机，打开相机即回报相机打开失败，
 * 不解码任何码；扫码框照常给出尺寸与位置。
 */
public abstract class QRCodeView extends FrameLayout {

    private Delegate delegate;
    private final ScanBoxView scanBoxView;
    private String zoomModelBlackList;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 不支持相机缩放的机型，逗号分隔
     */
    public void setZoomModelBlackList(String models) {
        this.zoomModelBlackList = models;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
    }

    public void destroy() {
        delegate = null;
    }

    /** 开相机并识别：这里没有相机，同 startCamera */
    public void startScan() {
        startCamera();
    }

    public void stopScan() {
        stopCamera();
    }

    public void release() {
        destroy();
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
