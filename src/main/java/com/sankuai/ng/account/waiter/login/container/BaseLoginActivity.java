/*
 * 登录页的基类：持有登录容器的 Presenter，实现登录容器的页面接口。选门店时弹出门店选择框，登录成功后带着
 * 登录用户与请求去连接本地服务；长按版本号切换 4G 云端辅助通信，连点应用名上报近 8 天的日志。
 * 子类给出布局、各登录表单与按钮状态
 */
package com.sankuai.ng.account.waiter.login.container;

import com.dianping.networklog.Logan;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.login.BaseLoginFragment;
import com.sankuai.ng.account.waiter.login.control.LoginControlActivity;
import com.sankuai.ng.account.waiter.login.control.LoginController;
import com.sankuai.ng.account.waiter.monitor.AccountMonitorManager;
import com.sankuai.ng.account.waiter.poi.PoiSelectDialog;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.to.PoiListTo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * selectPoi is lazy: each subscription opens a fresh PoiSelectDialog listing the merchants. A pick
 * dismisses the dialog with state loss allowed and emits that merchant's merchantNo. toConnect
 * passes the LoginReqTO to AccountMonitorManager, then sets user, request, autoLogin false and
 * source LOGIN_INIT on the ConnectLocalServerManager singleton before connectLocalServer, so the
 * setters must come first. uploadLog collects eight formatted dates, today then one day back per
 * loop (the 10th down to the 3rd). It uploads them under the shop id followed by "-".
 * switch4GStatus stores the inverted flag and toasts the new state. getCurrentFragment is null
 * unless the current fragment is a login form.
 */
public abstract class BaseLoginActivity extends LoginControlActivity<LoginContainerPresenter>
        implements LoginContainerContract.View<LoginContainerPresenter>, LoginController {
    private static final String TAG = "BaseLoginActivity";

    @Override
    public LoginContainerPresenter createPresenter() {
        return new LoginContainerPresenter();
    }

    @Override
    public void initView() {
    }

    /**
     * 当前的登录表单
     */
    @Override
    public BaseLoginFragment getCurrentFragment() {
        return mCurrentFragment instanceof BaseLoginFragment ? (BaseLoginFragment) mCurrentFragment : null;
    }

    @Override
    public Single<String> selectPoi(final List<PoiListTo.Merchant> pois) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                final PoiSelectDialog dialog = new PoiSelectDialog();
                dialog.setMerchants(pois);
                // 返回不选时登录停在这里，重新点登录再来
                dialog.setOnPoiSelectedListener(new PoiSelectDialog.OnPoiSelectedListener() {
                    @Override
                    public void onPoiSelected(PoiListTo.Merchant merchant) {
                        dialog.dismissAllowingStateLoss();
                        emitter.onSuccess(merchant.merchantNo);
                    }
                });
                dialog.show2(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void toConnect(UserTO userTO, LoginReqTO loginReqTO) {
        Logger2.info(TAG, "toConnect: " + userTO + " " + loginReqTO);
        AccountMonitorManager.getInstance().setLoginReqTO(loginReqTO);
        ConnectLocalServerManager.getInstance()
                .setUserTO(userTO)
                .setLoginReqTO(loginReqTO)
                .setAutoLogin(false)
                .setConnectSourceType(ConnectSourceType.LOGIN_INIT);
        ConnectLocalServerManager.getInstance().connectLocalServer(this);
    }

    /**
     * 上报今天与之前 7 天的日志
     */
    protected void uploadLog() {
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        dates.add(DateUtils.format(calendar.getTime()));
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, -1);
            dates.add(DateUtils.format(calendar.getTime()));
        }
        Logan.upload(dates.toArray(new String[0]), ShopInfoManager.getInstance().getShopId() + "-", "saas_customer_report");
        ToastUtils.show("日志上报成功");
    }

    /**
     * 切换 4G 云端辅助通信，重启应用后生效
     */
    protected void switch4GStatus() {
        boolean enabled = !StoreManager.getInstance().is4gEnabled();
        StoreManager.getInstance().set4gEnabled(enabled);
        ToastUtils.show(String.format("4G 云端辅助通信%s，请重启 APP 生效", enabled ? "已启用" : "已关闭"));
        Logger2.info(TAG, "手动修改 4G 状态为: " + enabled);
    }
}
