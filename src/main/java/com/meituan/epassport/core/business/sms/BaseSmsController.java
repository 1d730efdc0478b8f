/*
 * Shared base for the SMS-code controllers. The constructor stores the host view and root view,
 * lets the subclass bind its widgets in onCreate, and then has it build its presenter in
 * initPresenter. requestSmsCode packs the area code, phone number, account part type and login
 * mode into a RetrieveInfo and hands it to that presenter, logging a tracking event first when one
 * is configured. onPause unsubscribes the presenter and onDestroy destroys it.
 */
package com.meituan.epassport.core.business.sms;

import android.text.TextUtils;
import android.view.View;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.core.basis.BaseController;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.core.controller.extra.LoginModeHelper;
import com.meituan.epassport.core.presenter.AbsSendSMSPresenter;
import com.meituan.epassport.modules.login.model.RetrieveInfo;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.track.EventTracker;

/**
 * Des: 获取短信 Controller 业务接口
 */
public abstract class BaseSmsController extends BaseController {

    protected View rootView;
    protected ViewContext<SendSmsResult> smsView;
    protected AbsSendSMSPresenter<SendSmsResult, RetrieveInfo> presenter;

    private String trackCategory;
    private String trackAction;
    private String trackLabel;

    public BaseSmsController(final ViewContext<SendSmsResult> smsView, final View rootView) {
        this.rootView = rootView;
        this.smsView = smsView;
        // onCreate runs before initPresenter, so a subclass's onCreate must not use presenter,
        // which is still null at that point.
        onCreate();
        initPresenter();
    }

    /**
     * 初始化 smsPresenter
     */
    protected abstract void initPresenter();

    /**
     * 请求发送短信接口
     */
    protected void requestSmsCode(int interNum, String mobileNumber) {
        // The event is logged only when category, action and label are all non-empty; setting just
        // one or two of them sends nothing.
        if (!TextUtils.isEmpty(trackCategory) && !TextUtils.isEmpty(trackAction)
                && !TextUtils.isEmpty(trackLabel)) {
            EventTracker.track(trackCategory, trackAction, trackLabel);
        }
        RetrieveInfo retrieveInfo = new RetrieveInfo();
        retrieveInfo.setIntercode(interNum);
        retrieveInfo.setMobile(mobileNumber);
        retrieveInfo.setPartType(AccountGlobal.INSTANCE.getAccountParams().getPartType());
        retrieveInfo.setWaiMaiLogin(LoginModeHelper.isWaiMaiLogin(smsView.mode()));
        presenter.execute(retrieveInfo);
    }

    /**
     * 重置短信按钮 UI
     */
    public abstract void reset();

    @Override
    public void onPause() {
        presenter.unSubscribe();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Once the host reference is dropped, calls that read smsView, such as requestSmsCode,
        // must not happen after destroy.
        smsView = null;
    }

    public String getTrackCategory() {
        return trackCategory;
    }

    public void setTrackCategory(final String trackCategory) {
        this.trackCategory = trackCategory;
    }

    public String getTrackAction() {
        return trackAction;
    }

    public void setTrackAction(final String trackAction) {
        this.trackAction = trackAction;
    }

    public String getTrackLabel() {
        return trackLabel;
    }

    public void setTrackLabel(final String trackLabel) {
        this.trackLabel = trackLabel;
    }
}
