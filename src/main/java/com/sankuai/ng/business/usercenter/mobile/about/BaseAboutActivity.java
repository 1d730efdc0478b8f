/*
 * Builds the About page. initView binds the views, fills the version text and wires every click to
 * either the presenter (update check, log upload, QR code), the router (legal and privacy pages,
 * developer page) or the network debug helper. Debug builds also show build info with a copyable
 * union id and let a long press on the app name open the developer page. Subclasses can supply
 * other legal and privacy page names by overriding the two getters.
 */
package com.sankuai.ng.business.usercenter.mobile.about;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.usercenter.mobile.net.NetDebugHelper;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.waimai.router.common.a;

import java.util.HashMap;

public abstract class BaseAboutActivity extends BaseMobileMvpActivity<AboutContract.AboutPresenter> implements AboutContract.AboutView {

    private static final String TAG = "AboutActivity";

    public static final String PAGE_PRIVACY_POLICY = "page_privacy_policy.html";
    public static final String PAGE_LEGAL_NOTICES = "page_legal_notices.html";
    public static final String INTENT_PAGE = "INTENT_PAGE";

    protected RelativeLayout mRlToolbar;
    protected TextView mTvToolbarTitle;
    protected TextView mVersionName;
    protected TextView mBuildTime;
    protected View mViewCheckUpdate;
    protected View mViewCheckUpdateDivider;
    protected TextView mViewAppName;
    protected ImageView mViewQrCode;
    protected View mViewLicenceLaw;
    protected View mViewLicencePrivacy;
    protected View mViewReportLog;
    protected ImageView mIvToolbarBack;

    public static void launch(@NonNull final Context context) {
        ActivityCompat.startActivity(context, new Intent(context, BaseAboutActivity.class), null);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // mTvToolbarTitle is only assigned in initView, so this line relies on initView having run
        // during super.onCreate; the title set here then replaces the one initView sets.
        super.onCreate(savedInstanceState);
        setTitlebarTitle(R.string.usercenter_main_menu_about);
    }

    @Override
    public AboutContract.AboutPresenter createPresenter() {
        return new AboutPresenterImpl();
    }

    private void setTitlebarTitle(@StringRes int titleRes) {
        mTvToolbarTitle.setText(titleRes);
    }

    /**
     * Returning false turns off the base title bar, since this page draws its own toolbar from
     * mRlToolbar, mTvToolbarTitle and mIvToolbarBack.
     */
    @Override
    public boolean showTitlebar() {
        return false;
    }

    /**
     * Needs initView's bindings first: it makes the toolbar transparent, swaps in the back icon
     * and title color, and paints the status bar white.
     */
    private void setTitleBarTheme() {
        mRlToolbar.setBackgroundColor(getResources().getColor(R.color.NcTransparent));
        mIvToolbarBack.setImageResource(R.drawable.nw_ic_back);
        mTvToolbarTitle.setTextColor(getResources().getColor(R.color.NcTitleColor));
        StatusBarUtils.setColor(this, getResources().getColor(android.R.color.white));
    }

    @Override
    public void initView() {
        Logger2.info(TAG, "进入关于页面");

        mRlToolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        mTvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mVersionName = (TextView) findViewById(R.id.version_name);
        mBuildTime = (TextView) findViewById(R.id.build_time);
        mViewCheckUpdate = findViewById(R.id.viewCheckUpdate);
        mViewCheckUpdateDivider = findViewById(R.id.viewCheckUpdateDivider);
        mViewAppName = (TextView) findViewById(R.id.view_app_name);
        mViewQrCode = (ImageView) findViewById(R.id.qr_code);
        mViewLicenceLaw = findViewById(R.id.viewLicenceLaw);
        mViewLicencePrivacy = findViewById(R.id.viewLicencePrivacy);
        mViewReportLog = findViewById(R.id.viewReportLog);
        mIvToolbarBack = (ImageView) findViewById(R.id.iv_toolbar_back);

        mVersionName.setText(getVersionName());

        // Debug builds only. With versionCode 57 the label reads "Build: 57", a line break, then
        // "UnionId:" followed by the id, and tapping it copies the id.
        if (AppInfo.debug) {
            mBuildTime.setVisibility(View.VISIBLE);
            mBuildTime.setText(String.format("Build: %1$s \nUnionId:%2$s", AppInfo.versionCode,
                    getUnionId()));
            mBuildTime.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(final View view) {
                    ClipboardManager cm = (ClipboardManager) BaseAboutActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    // When the clipboard service is unavailable, nothing is copied and no toast
                    // appears.
                    if (cm != null) {
                        cm.setText(BaseAboutActivity.this.getUnionId());
                        ToastUtils.show("复制UnionId成功");
                    }
                }
            });
        }


        if (AppInfo.debug) {
            // Returning false leaves the long press unconsumed, so on release the app name's
            // ordinary click handler also runs.
            mViewAppName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    gotoDeveloperPage();
                    return false;
                }
            });
        }

        mIvToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                finish();
            }
        });

        mViewCheckUpdate.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                BaseAboutActivity.this.getPresenter().checkUpdate();
            }
        });


        ViewUtils2.setClickListener(mViewAppName, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                NetDebugHelper.onAppNameClick();
            }
        });

        writeMV("c_eco_kukvv65u");

        mViewReportLog.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                BaseAboutActivity.this.getPresenter().uploadLog();
            }
        });

        mViewLicenceLaw.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                BaseAboutActivity.this.showAggrement(BaseAboutActivity.this.getPageLegalNotices());
            }
        });

        mViewLicencePrivacy.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                BaseAboutActivity.this.showAggrement(BaseAboutActivity.this.getPagePrivacyPolicy());
            }
        });

        setTitleBarTheme();
        setTitlebarTitle(R.string.usercenter_mine_about);

        // Asks for the QR code before onStart, and both calls come after all views are bound,
        // because the presenter reports back through this view.
        getPresenter().loadQrCode();
        getPresenter().onStart();
    }

    /**
     * Subclasses override this or getPagePrivacyPolicy to open a different page from the same web
     * container.
     */
    protected String getPageLegalNotices() {
        return PAGE_LEGAL_NOTICES;
    }

    protected String getPagePrivacyPolicy() {
        return PAGE_PRIVACY_POLICY;
    }



    @Override
    public void showNormal() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Prefixes "版本 " only in demo mode and appends the channel number in full-width brackets. For
     * example, in demo mode with versionName 3.2.0 on the Pike channel, the text is "版本
     * V3.2.0（2）".
     */
    private String getVersionName() {
        String demo = "";
        if (NetDebugHelper.isDemoMode()) {
            demo = "版本 ";
        }
        return String.format("%sV%s（%s）", demo, AppInfo.versionName, getNetworkTypeNum());
    }

    private static int getNetworkTypeNum() {
        // Pike is tested first, so it wins with 2 even if Xm is also reported; Xm gives 1 and
        // neither gives 0.
        return NetworkChannelManager.getInstance().isPike() ? 2 : NetworkChannelManager.getInstance().isXm() ? 1 : 0;
    }

    private String getUnionId() {
        return Statistics.getUnionId();
    }

    private void gotoDeveloperPage() {
        a routerRequest = new a(this, "/devlop/test");
        routerRequest.l();
    }

    /**
     * Nests the page name in a Bundle under INTENT_PAGE, puts that Bundle in the map under the
     * router's intent-extra key, and passes the map along with the "/web/container" path.
     */
    private void showAggrement(String page) {
        Bundle bundle = new Bundle();
        HashMap<String, Object> extra = new HashMap<>();
        bundle.putString(INTENT_PAGE, page);
        extra.put("com.sankuai.waimai.router.activity.intent_extra", bundle);
        a routerRequest = new a(this, "/web/container", extra);
        routerRequest.l();
    }
}
