package com.sankuai.erp.component.vision.code.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 替身（stand-in for the maker's camera code-scanning view）：这台机器没有相机，只有 attach 接上的一台（测试扮演
 * 镜头前的顾客：举到镜头前的码放进它给的队列）。没接相机时打开相机即回报相机打开失败；接上时开始识别后，
 * 举到镜头前的码在主线程交给 delegate 的 onScanQRCodeSuccess，识别出一个码即停止识别，直到再次 startScan。
 * 扫码框照常给出尺寸与位置。
 */
public abstract class QRCodeView extends FrameLayout {

    private static volatile BlockingQueue<String> camera;

    private volatile Thread spotter;

    private Delegate delegate;
    private final ScanBoxView scanBoxView;
    private String zoomModelBlackList;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    /**
     * 接上相机：举到镜头前的码放进 codes；为 null 时拔下
     */
    public static void attach(BlockingQueue<String> codes) {
        camera = codes;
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
        if (camera == null && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        spotter = null;
    }

    public void destroy() {
        spotter = null;
        delegate = null;
    }

    /** 开相机并识别：识别出的码在主线程交给 delegate */
    public void startScan() {
        startCamera();
        final BlockingQueue<String> codes = camera;
        if (codes == null || spotter != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (spotter == Thread.currentThread()) {
                        final String code = codes.poll(50, TimeUnit.MILLISECONDS);
                        if (code != null && spotter == Thread.currentThread()) {
                            spotter = null;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (delegate != null) {
                                        delegate.onScanQRCodeSuccess(code);
                                    }
                                }
                            });
                        }
                    }
                } catch (InterruptedException e) {
                    spotter = null;
                }
            }
        }, "QRCodeView-spot");
        thread.setDaemon(true);
        spotter = thread;
        thread.start();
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
