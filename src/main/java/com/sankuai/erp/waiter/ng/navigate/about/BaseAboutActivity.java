/*
 * Runs the about screen. It binds the views, shows the app version, and attaches listeners for
 * update checks, throttled taps on the app name and version, and the legal and privacy pages; then
 * it starts loading a download QR code. onCreate sets the layout before initView so that
 * ButterKnife can find the views. The QR load is an Rx chain: it requests the URL on the io
 * scheduler, maps it through two mapper stages and delivers the result on the main thread.
 * extractQrCodeUrl, generateQrCodeBitmap and showQrCodeBitmap have the in and out types of those
 * stages. Most methods first offer their call to PatchProxy and skip their body when a replacement
 * handles it.
 */
package com.sankuai.erp.waiter.ng.navigate.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.component.qrcode.QrCodeManager;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.entry.login.AgreementHelper;
import com.sankuai.erp.waiter.ng.scanbind.ConnectPosManager;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.erp.waiter.ng.tech.util.ViewClickUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.login.to.WaiterQRCodeUrl;

import java.util.concurrent.ExecutionException;

public class BaseAboutActivity extends WaiterBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "AboutActivity";
    /**
     * These fields are null until ButterKnife.bind runs in initView, and the binding's unbind sets
     * them back to null. A subclass field with the same name does not replace them for code in
     * this class.
     */
    @BindView(R.id.version_name)
    public TextView mVersionName;
    @BindView(R.id.build_time)
    public TextView mBuildTime;
    @BindView(R.id.viewCheckUpdate)
    public View mViewCheckUpdate;
    @BindView(R.id.viewCheckUpdateDivider)
    public View mViewCheckUpdateDivider;
    @BindView(R.id.view_app_name)
    public View mViewAppName;
    @BindView(R.id.qr_code)
    public ImageView mViewQrCode;
    @BindView(R.id.viewLicenceLaw)
    public View mViewLicenceLaw;
    @BindView(R.id.viewLicencePrivacy)
    public View mViewLicencePrivacy;

    public BaseAboutActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e1db82516c42d3669b9ca5d5248641f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e1db82516c42d3669b9ca5d5248641f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Always starts AboutActivity, not this base class, so callers get the subclass's changes.
     */
    public static void launch(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "861f22cd91fb78aae5b3fc70d3e061aa", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "861f22cd91fb78aae5b3fc70d3e061aa", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        ActivityCompat.startActivity(context, new Intent(context, AboutActivity.class), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2798343802308bcc224bf4b7c020ca8b", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2798343802308bcc224bf4b7c020ca8b", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its ButterKnife.bind looks the views up
        // in this content.
        setContentView(R.layout.nw_activity_about);
        setTitlebarTheme(false);
        setTitlebarTitle(R.string.nw_main_menu_about);
        // This is a virtual call: for AboutActivity it runs the override, which calls back into
        // this initView first.
        initView();
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d72838a39465ecc5a5177dc1fc8b45c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d72838a39465ecc5a5177dc1fc8b45c2", new Class[0], Void.TYPE);
            return;
        }
        // Binding follows the runtime class, so an AboutActivity also gets its extra field. Every
        // field access below depends on this running first.
        ButterKnife.bind(this);
        LoganLogger.info(TAG, "进入关于页面");
        mVersionName.setText(AppHelper.getVersionName());
        // The update check runs from onDebouncedClick rather than onClick, so each tap first goes
        // through ThrottledClickListener's filtering.
        mViewCheckUpdate.setOnClickListener(new ThrottledClickListener() { // from class: com.sankuai.erp.waiter.ng.navigate.about.BaseAboutActivity.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.erp.waiter.widget.ThrottledClickListener
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9e7f61cb942dba384cbbc88212663f45", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9e7f61cb942dba384cbbc88212663f45", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                UpdateManager.checkUpdate(BaseAboutActivity.this.getSupportFragmentManager(), true);
                LoganLogger.info(BaseAboutActivity.TAG, "点击检查更新");
            }
        });

        // Both the app-name and version taps pass through withClickThrottle with the value 5
        // before they reach their singleton listeners.
        mViewAppName.setOnClickListener(ViewClickUtils.withClickThrottle(BaseAboutClickListener.INSTANCE, 5));

        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_kukvv65u", null);

        mVersionName.setOnClickListener(ViewClickUtils.withClickThrottle(BaseAboutActionClickListener.INSTANCE, 5));

        // Probes the local server address each time the screen is set up; nothing here reads a
        // result.
        ConnectPosManager.getInstance().probeIp(LocalServerUtil.getLocalServerIp());

        // This is a virtual call; for AboutActivity it does nothing, because that class overrides
        // it with an empty body.
        updateQrCode();

        mViewLicenceLaw.setOnClickListener(new ThrottledClickListener() { // from class: com.sankuai.erp.waiter.ng.navigate.about.BaseAboutActivity.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.erp.waiter.widget.ThrottledClickListener
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a249c6f38ffc30f20e6902aff532d909", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a249c6f38ffc30f20e6902aff532d909", new Class[]{View.class}, Void.TYPE);
                } else {
                    AgreementHelper.openAgreementPage(BaseAboutActivity.this, "page_legal_notices.html");
                }
            }
        });

        mViewLicencePrivacy.setOnClickListener(new ThrottledClickListener() { // from class: com.sankuai.erp.waiter.ng.navigate.about.BaseAboutActivity.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.erp.waiter.widget.ThrottledClickListener
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "072ce88452c9a9e18c87ddc430bb268f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "072ce88452c9a9e18c87ddc430bb268f", new Class[]{View.class}, Void.TYPE);
                } else {
                    AgreementHelper.openAgreementPage(BaseAboutActivity.this, "page_privacy_policy.html");
                }
            }
        });
    }

    /**
     * The view argument is ignored; the whole state change happens in NetTypeUtils.toggle4G.
     */
    public static final void onToggle4GClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "471cceccaef7f37cd88a6a9a81f62c0b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "471cceccaef7f37cd88a6a9a81f62c0b", new Class[]{View.class}, Void.TYPE);
        } else {
            NetTypeUtils.toggle4G();
        }
    }

    public static final void onUploadLogClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, null, changeQuickRedirect, true, "9c4653eebf924fa511c903e1747b98d3", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, null, changeQuickRedirect, true, "9c4653eebf924fa511c903e1747b98d3", new Class[]{View.class}, Void.TYPE);
            return;
        }
        LoganLogger.warn("Logan", "主动日志上报");
        // Requests a single day's log: the one date string is server time formatted with
        // PATTERN_DATE, and it is sent with the shop id string from ScanBindManager.
        com.dianping.networklog.Logan.upload(new String[]{DateUtils.format(com.meituan.android.time.ServerTimeUtils.currentTimeMillis(), DateUtils.PATTERN_DATE)}, ScanBindManager.getInstance().getShopIdString());
        // The toast follows the upload call directly; no result from the upload is read here.
        ToastUtils.showSuccess("日志上报成功");
    }

    public void updateQrCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e71518620d9233e7e4560d0aeabcd085", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e71518620d9233e7e4560d0aeabcd085", new Class[0], Void.TYPE);
        } else {
            LoganLogger.info(TAG, "尝试拉取并刷新推荐下载链接二维码");
            // The request and the bitmap building run on io, because the bitmap stage blocks on
            // Glide; the final action runs on the main thread because it touches mViewQrCode. An
            // exception thrown in a map stage ends the stream through onError, so no bitmap is
            // delivered after it.
            WaiterNetworkManager.getRoutedService(LsNgApiService.class).getWaiterQrCodeUrl().subscribeOn(rx.schedulers.Schedulers.io()).map(QrCodeResponseMapper.INSTANCE).observeOn(rx.schedulers.Schedulers.io()).map(new QrCodeStringMapper(this)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(SubscriberFactory.create(new QrCodeBitmapAction(this)));
        }
    }

    /**
     * Returns null for a null response, null data or an empty URL, and otherwise returns the URL
     * string. Example: data whose waiterQrCodeUrl is "" gives null, not an empty string. The data
     * is cast to WaiterQRCodeUrl, so any other data type throws ClassCastException.
     */
    public static final String extractQrCodeUrl(RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "71451735717be9f322422436bcc64409", 4611686018427387904L, new Class[]{RestThriftResponse.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "71451735717be9f322422436bcc64409", new Class[]{RestThriftResponse.class}, String.class);
        } else if (response == null || response.getData() == null || TextUtils.isEmpty(((WaiterQRCodeUrl) response.getData()).waiterQrCodeUrl)) {
            return null;
        } else {
            return ((WaiterQRCodeUrl) response.getData()).waiterQrCodeUrl;
        }
    }

    /**
     * Must run off the main thread, because it waits on Glide's future with get. A null or empty
     * URL is logged and thrown as a RuntimeException, which ends an Rx chain with an error. A
     * Glide failure or interruption is logged and returns null instead.
     */
    public final Bitmap generateQrCodeBitmap(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "fa3a4166e4ee676031b66d6697fcef66", 4611686018427387904L, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "fa3a4166e4ee676031b66d6697fcef66", new Class[]{String.class}, Bitmap.class);
        } else if (TextUtils.isEmpty(url)) {
            LoganLogger.info(TAG, "拉取到推荐版本的url为空，不刷新二维码");
            throw new RuntimeException("拉取到推荐版本的url为空，不刷新二维码");
        } else {
            LoganLogger.info(TAG, "正在生成二维码");
            // The QR code is square, dp_175 on each side, and QrCodeManager places the launcher
            // icon in it as a logo loaded at dp_30 by dp_30.
            int qrSize = UiUtils.getDimenPixelOffset(R.dimen.dp_175);
            int logoWidth = UiUtils.getDimenPixelOffset(R.dimen.dp_30);
            int logoHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_30);
            try {
                Bitmap logo = (Bitmap) Glide.with(this).load(Integer.valueOf(R.mipmap.nc_ic_launcher)).asBitmap().into(logoWidth, logoHeight).get();
                return QrCodeManager.getInstance().createQrCode(url, qrSize, qrSize, logo);
            } catch (ExecutionException | InterruptedException e) {
                LoganLogger.error(e);
                return null;
            }
        }
    }

    /**
     * Must be called on the main thread because it sets the ImageView. A null bitmap is ignored,
     * so the previous image stays.
     */
    public final void showQrCodeBitmap(Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "c71af8be7f73a4425c3873ac88150720", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "c71af8be7f73a4425c3873ac88150720", new Class[]{Bitmap.class}, Void.TYPE);
        } else if (bitmap != null) {
            LoganLogger.info(TAG, "生成二维码成功，更新二维码");
            mViewQrCode.setImageBitmap(bitmap);
        }
    }

    private String getUnionId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0c78e92e0800b83c01e21198a85ac80", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0c78e92e0800b83c01e21198a85ac80", new Class[0], String.class);
        }
        return com.meituan.android.common.statistics.Statistics.getUnionId();
    }
}
