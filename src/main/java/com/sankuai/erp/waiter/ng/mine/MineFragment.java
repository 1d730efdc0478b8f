/*
 * Shows the profile page. Once the view exists it renders a two-part store and staff line. Its
 * four click targets open settings, printer tickets, about, or a logout confirmation, and each
 * reports an analytics event. The confirm button of the logout dialog sends an unbind request; on
 * its result the page clears notifications, opens the login screen and finishes the top activity.
 */
package com.sankuai.erp.waiter.ng.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.LoginNavigator;
import com.sankuai.erp.waiter.ng.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.ng.navigate.printer.PrinterTicketActivity;
import com.sankuai.erp.waiter.ng.navigate.setting.SettingActivity;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationHelper;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;

/**
 * 我的
 */
public class MineFragment extends WaiterBaseFragment {

    /**
     * Filled by the view binding; it keeps whatever the layout holds if updatePoiInfo returns
     * early.
     */
    @BindView(R.id.poi_info)
    public TextView mPoiInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_fragment_mine, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The info line is read only here, so later config changes show only when the view is
        // created again.
        updatePoiInfo();
    }

    /**
     * Builds the text only when the config, user, store name, merchant number and staff name are
     * all present; if any one is missing, the text is left untouched.
     */
    private void updatePoiInfo() {
        PoiCoreInfoTO poiConfig = ConfigCenter2.getInstance().getPoiConfig();
        WaiterUser user = WaiterUser.getInstance();
        if (poiConfig == null || user == null) {
            return;
        }
        String poiName = poiConfig.getPoiName();
        if (TextUtils.isEmpty(poiName)) {
            return;
        }
        String poiId = poiConfig.getMerchantNo();
        if (TextUtils.isEmpty(poiId)) {
            return;
        }
        String userName = user.getStaffName();
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        // The offsets below assume the formatted text starts with poiName, followed by one
        // separator character.
        String infoFormat = AppUtils.getString(R.string.nw_mine_poi_info, poiName, userName, poiId);
        SpannableString spannableString = new SpannableString(infoFormat);
        // Title part: characters [0, poiName.length()) get the large size, the content colour and
        // bold.
        spannableString.setSpan(new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_28)), 0, poiName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcContentColor)), 0, poiName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, poiName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The subtitle part starts one past the name, skipping the separator. For example, a
        // 4-character name styles indices 0-3 as the title and 5 to the end as the subtitle,
        // leaving index 4 unstyled.
        spannableString.setSpan(new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_16)), poiName.length() + 1, infoFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcSubTitleColor)), poiName.length() + 1, infoFormat.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPoiInfo.setText(spannableString);
    }

    @OnClick({R.id.mine_setting_layout, R.id.mine_print_layout, R.id.mine_about_layout, R.id.mine_logout})
    public void onClick(View view) {
        // Each branch navigates first and then reports its own analytics event.
        int id = view.getId();
        if (R.id.mine_setting_layout == id) {
            SettingActivity.launch(AppUtils.getTopActivity());
            AnalyticsUtils.reportEvent(getPageName(), "b_eco_dn9v4jbs_mc", null, "c_eco_exts1dqu");
        } else if (R.id.mine_print_layout == id) {
            // Unlike the other entries, this one starts the activity from the fragment, with an
            // Intent built on the top activity.
            startActivity(new Intent(AppUtils.getTopActivity(), PrinterTicketActivity.class));
            AnalyticsUtils.reportEvent(getPageName(), "b_eco_a6clbkca_mc", null, "c_eco_exts1dqu");
        } else if (R.id.mine_about_layout == id) {
            AboutActivity.launch(AppUtils.getTopActivity());
            AnalyticsUtils.reportEvent(getPageName(), "b_eco_o61exbpd_mc", null, "c_eco_exts1dqu");
        } else if (R.id.mine_logout == id) {
            showLogoutConfirm();
            AnalyticsUtils.reportEvent(getPageName(), "b_eco_10u825mm_mc", null, "c_eco_exts1dqu");
        }
    }

    /**
     * Captures the top activity once, so the dialog and the later logout navigation both use it.
     */
    private void showLogoutConfirm() {
        Activity activity = AppUtils.getTopActivity();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage("退出登录会导致未提交的订单丢失，确定退出？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定退出");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Logout navigation waits for the unbind request to emit its Boolean result.
                ScanBindManager.getInstance()
                        .unbindRequest()
                        .subscribe(SubscriberFactory.create((Boolean result) -> onLogoutResult(activity, result)));
            }

        });
        // Cancel only reports the event and closes the dialog; nothing is unbound.
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                AnalyticsUtils.reportEvent(getPageName(), "b_eco_725d8xje_mc", null, "c_eco_exts1dqu");
                dialog.dismiss();
            }

        });

        // In QA builds the dialog is given mode 5, and a toast announces that five consecutive
        // taps are needed to log out.
        if (AppHelper.isQaEnv()) {
            ToastUtils.show("QA包，设置连续5次点击才能退出");
            dialog.setMode(5);
        }

        DialogUtils2.showDialog(dialog);
    }

    /**
     * Performs the same steps for any emitted value: it cancels notifications, opens the login
     * screen and finishes the captured activity, then reports the event.
     */
    private void onLogoutResult(Activity activity, Boolean result) {
        NotificationHelper.getInstance().cancelAll();
        LoginNavigator.startLoginActivity(activity);
        activity.finish();
        AnalyticsUtils.reportEvent(getPageName(), "b_eco_nwz78us0_mc", null, "c_eco_exts1dqu");
    }

}
