/*
 * Customises the shared about screen: after the base setup it hides the build time, restyles the
 * title bar and back icon, and attaches a listener to a network-diagnose row.
 * BaseAboutActivity.onCreate calls initView, which here runs super.initView first, so ButterKnife
 * has bound both this class's field and the base fields before any of them is touched. Apart from
 * the empty updateQrCode, each method first asks PatchProxy whether a replacement is registered in
 * changeQuickRedirect; if so, the call is handed to it and the body is skipped. Because
 * updateQrCode is emptied, the base screen's QR request never starts here.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;

/**
 * 关于页面
 * 包含功能
 * 1.检查更新
 * 2.网络诊断
 */
public class AboutActivity extends BaseAboutActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hides the base class field of the same name: inside this class the name refers to the row
     * with id viewNetworkDiagnose, while code in BaseAboutActivity still uses its own field, bound
     * to viewLicenceLaw.
     */
    @BindView(R.id.viewNetworkDiagnose)
    public View mViewLicenceLaw;

    public AboutActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d971b8e71cd0a2e958f310b70d8bd96", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d971b8e71cd0a2e958f310b70d8bd96", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc8eeb0893f88922a9e3c492631e9791", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc8eeb0893f88922a9e3c492631e9791", new Class[0], Void.TYPE);
            return;
        }
        // Must come first, because it binds the views; touching mBuildTime or mViewLicenceLaw
        // before it would hit null fields.
        super.initView();

        mBuildTime.setVisibility(View.GONE);

        showTitlebarLeftView(true);
        setTitlebarBackgroundColor(R.color.NcWhite);
        TextView tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(R.string.nw_main_menu_about);
        tvToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.nw_pad_black_color));
        // The size is in scaled pixels, so the title follows the system font-size setting.
        tvToolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

        ImageView ivBack = (ImageView) findViewById(R.id.iv_toolbar_back);
        ivBack.setImageResource(R.mipmap.nw_pad_ic_back);
        ivBack.setPadding(0, 0, 0, 0);
        // The cast assumes the back icon's parent is a RelativeLayout; any other parent type
        // throws ClassCastException here. Its padding was zeroed above so the image fills the
        // dp_20 by dp_20 box, placed dp_25 from the start edge.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        params.width = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        params.height = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        params.setMarginStart(UiUtils.getDimenPixelOffset(R.dimen.dp_25));
        ivBack.setLayoutParams(params);

        // Only this diagnose row gets an AboutClickListener; the base rows keep the listeners set
        // in super.initView.
        mViewLicenceLaw.setOnClickListener(new AboutClickListener(this));
    }

    /**
     * The clicked view is ignored; the outcome depends only on diagnoseNetwork.
     */
    public final void onDiagnoseClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bfe9390fbe522cb7ac181dc19477d892", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bfe9390fbe522cb7ac181dc19477d892", new Class[]{View.class}, Void.TYPE);
            return;
        }
        diagnoseNetwork();
    }

    /**
     * Shows one of two toast strings and stores nothing, so each tap reads the state again.
     */
    private void diagnoseNetwork() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "259d2549ac1be3277f4a2959cc21bfed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "259d2549ac1be3277f4a2959cc21bfed", new Class[0], Void.TYPE);
            return;
        }
        // The toast reports the connection state isConnected gives at the moment of the tap.
        if (LocalServerPushManager.isConnected()) {
            ToastUtils.show(AppUtils.getString(R.string.nw_pad_network_diagnose_success));
        } else {
            ToastUtils.show(AppUtils.getString(R.string.usercenter_pad_network_diagnose_failure));
        }
    }

    // 本页面不展示下载二维码
    @Override
    public void updateQrCode() {
    }
}
