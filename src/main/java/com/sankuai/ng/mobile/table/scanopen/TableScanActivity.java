/*
 * Full-screen QR scanning screen that turns a scanned table code into table data and returns it to
 * the caller. The ZXingView delegate reports a decoded string to onScanQRCodeSuccess, which hands
 * it to the presenter, and the presenter answers through queryTableSuccess or queryTableError. A
 * non-null result goes into the result Intent with RESULT_OK and the screen finishes. An empty
 * result or an error shows a dialog whose confirm button restarts the camera. The camera is
 * started in onStart, stopped in onStop and released in onDestroy.
 */
package com.sankuai.ng.mobile.table.scanopen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.core.ScanBoxView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.mobile.table.ErrorMessageUtils;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

public class TableScanActivity extends BaseMobileMvpActivity<TableScanContract.Presenter> implements QRCodeView.Delegate, TableScanContract.View2 {

    public static final String TAG = TableScanActivity.class.getSimpleName();

    private View rootView;
    private View tipsView;
    private ZXingView zxingView;
    private View backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        writeMV("b_eco_dh3nc8o7_mv");
    }

    @Override
    public String getCid() {
        return "c_eco_n9oyc09n";
    }

    @Override
    public int getLayoutId() {
        return R.layout.table_waiter_scan_activity;
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(this);

        rootView = findViewById(R.id.view_root);
        tipsView = findViewById(R.id.view_tips);
        zxingView = findViewById(R.id.view_scan);
        backView = findViewById(R.id.view_back);

        // Registers this activity as the scan callback target, so decode results and camera
        // failures arrive in onScanQRCodeSuccess and onScanQRCodeOpenCameraError.
        zxingView.setDelegate(this);
        //适配部分机型不支持相机放大缩小的问题
        zxingView.setZoomModelBlackList(HornConfigCenter.getInstance().businessConfig.notSupportZoomScanModels);

        // Back leaves with RESULT_CANCELED and no Intent, so the caller receives no table list.
        backView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Posted so it runs after layout, when rootView and the scan box report real heights; run
        // directly here, the heights could still be zero.
        rootView.post(() -> {
            ScanBoxView scanBoxView = zxingView.getScanBoxView();
            if (scanBoxView != null) {
                // Centers the scan box vertically: a 2000 px root and a 600 px box give a top
                // offset of 1000 - 300 = 700, with integer division dropping odd halves.
                int offset = rootView.getHeight() / 2 - scanBoxView.getRectHeight() / 2;
                scanBoxView.setTopOffset(offset);
                // The tips margin is half the box height plus the dp_30 dimension, so a 600 px box
                // with dp_30 resolving to 90 px gives 300 + 90 = 390. The margin is only applied
                // when the tips view has FrameLayout parameters.
                int tipsTopMargin = (int) ((scanBoxView.getRectHeight() / 2)
                        + ResourceUtils.getResources().getDimension(R.dimen.dp_30));
                if (tipsView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipsView.getLayoutParams();
                    params.topMargin = tipsTopMargin;
                    tipsView.setLayoutParams(params);
                }
            }
        });
    }

    public boolean isFitFullWindow() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        startCamera();
    }

    @Override
    public void onStop() {
        stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        destroyCamera();
        super.onDestroy();
    }

    /**
     * The camera helpers skip the call while zxingView is still null, which covers lifecycle calls
     * made before initView has bound it.
     */
    public void startCamera() {
        if (zxingView != null) {
            zxingView.startCamera();
        }
    }

    public void stopCamera() {
        if (zxingView != null) {
            zxingView.stopCamera();
        }
    }

    public void destroyCamera() {
        if (zxingView != null) {
            zxingView.destroy();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Logger2.info(TAG, "{method = onScanQRCodeSuccess} table scan qr code info: " + result);
        // Empty decodes are ignored, so no query or loading indicator starts for them.
        if (!TextUtils.isEmpty(result)) {
            getPresenter().queryTableByQrCode(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Logger2.error(TAG, "{method = onScanQRCodeOpenCameraError} , camera open failed");
        // No listener is passed, so confirming this dialog does not retry the camera.
        showConfirmDialog("相机打开失败", null);
    }

    @Override
    public void reloadLSOrder() {
    }

    @Override
    public void reloadOrder() {
    }

    @Override
    public void onMsgOperation(EventMsg msg) {
    }

    @Override
    public TableScanContract.Presenter createPresenter() {
        return new TableScanPresenter();
    }

    @Override
    public void queryTableSuccess(TableComboTOList result) {
        // Only a non-null list counts as success; null shows a dialog and keeps the user on the
        // scanner.
        if (result != null) {
            Logger2.info(TAG, "{method = queryTableInfo} 查询桌台信息成功, 桌台信息: " + JsonUtils.toJson(result));
            Intent intent = new Intent();
            // Callers read the list back from the extra key_table_combo_list of the RESULT_OK
            // Intent.
            intent.putExtra("key_table_combo_list", result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Logger2.info(TAG, "{method = queryTableInfo} 查询桌台信息为空!");
            // Confirming calls startCamera again so another code can be scanned.
            showConfirmDialog("查询桌台信息为空!", new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    startCamera();
                }
            });
        }
    }

    @Override
    public void queryTableError(Throwable throwable) {
        // ErrorMessageUtils turns the throwable into the dialog text; confirming restarts the
        // camera for another attempt.
        showConfirmDialog(ErrorMessageUtils.getErrorMessage(throwable), new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                startCamera();
            }
        });
    }

    /**
     * Builds a one-button dialog using the table_i_known text. dialogListener is optional; when it
     * is null, this method attaches no positive listener.
     */
    private void showConfirmDialog(String message, @Nullable ViewClickListener dialogListener) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setButtonMode(2);
        dialog.setMessage(message);
        dialog.setConfirmText(R.string.table_i_known);
        if (dialogListener != null) {
            dialog.setConfirmListener(dialogListener);
        }
        dialog.show();
    }
}
