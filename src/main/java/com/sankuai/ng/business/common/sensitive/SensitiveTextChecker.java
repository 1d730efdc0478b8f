/*
 * Sends user-entered texts to a remote sensitive-content audit API and emits a single
 * SensitiveCheckResult. checkText applies a 1000 ms timeout. checkTextWithTimeout adds a fallback
 * that turns any error into a passing result flagged with whether it timed out.
 * checkTextWithFallback builds the request, runs the call on Schedulers.io() and maps the reply. A
 * text fails only when the reply has data whose status equals the VERIFY_FAILED code. The single
 * instance is created lazily under the class lock.
 */
package com.sankuai.ng.business.common.sensitive;

import com.sankuai.ng.business.common.sensitive.bean.AuditContentBean;
import com.sankuai.ng.business.common.sensitive.bean.CheckTextContentBean;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckReq;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResponse;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveCheckResult;
import com.sankuai.ng.business.common.sensitive.bean.SensitiveVerifyStatus;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.commonutils.CollectionUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SensitiveTextChecker {


    private static SensitiveTextChecker instance;
    private static final int TEXT_BIZ_TYPE_DEFAULT = 11168;
    private static final int TEXT_BIZ_TYPE_TEST = -7;
    private static final int TEXT_BIZ_TYPE_PROD = 11168;
    private static final int BIZ_TYPE_FALLBACK = 20464;

    public static synchronized SensitiveTextChecker getInstance() {
        if (instance == null) {
            instance = new SensitiveTextChecker();
        }
        return instance;
    }

    private static final String OCTO_APP_KEY = "YOUR_OCTO_APP_KEY";
    private static final int BUSINESS_LINE = 600;

    public Observable<SensitiveCheckResult> checkText(CheckTextContentBean contentBean) {
        // Callers must pass a non-null bean with at least one text. The assert checks this only
        // when Java assertions are enabled.
        assert (contentBean != null && !CollectionUtils2.isEmpty(contentBean.getTexts()));
        return checkTextWithTimeout(contentBean, 1000);
    }

    public Observable<SensitiveCheckResult> checkTextWithTimeout(CheckTextContentBean contentBean, long timeout) {
        return checkTextWithFallback(contentBean, timeout, new Function<Throwable, ObservableSource<? extends SensitiveCheckResult>>() {
            @Override
            public ObservableSource<? extends SensitiveCheckResult> apply(Throwable throwable) throws Exception {
                // Every error, including a timeout, resolves to success true. The audit outcome
                // therefore never marks text as failing when the call fails, and isTimeout tells a
                // timeout apart from other errors.
                boolean isTimeout = throwable instanceof TimeoutException;
                // 出错不拦截，返回成功并标记是否超时
                return Observable.just(new SensitiveCheckResult.Builder()
                        .setSuccess(true)
                        .setTimeOut(isTimeout)
                        .build());
            }
        });
    }

    public Observable<SensitiveCheckResult> checkTextWithFallback(CheckTextContentBean contentBean, long timeout,
                                                                  Function<Throwable, ObservableSource<? extends SensitiveCheckResult>> fallback) {
        // buildRequest runs as soon as this method is called, before anyone subscribes. Because
        // onErrorResumeNext comes last, errors from the call, the timeout and the map step all
        // reach the fallback.
        return ApiClient.create(SensitiveCheckApi.class)
                .check(buildRequest(contentBean))
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<ApiResponse<SensitiveCheckResponse>, SensitiveCheckResult>() {
                    @Override
                    public SensitiveCheckResult apply(ApiResponse<SensitiveCheckResponse> response) throws Exception {

                        // Status 3 (VERIFY_FAILED) gives false. Status 1 or 2, or null data, gives
                        // true. errInfo is filled in every case, including on success.
                        boolean success = response.getData() == null
                                || response.getData().getVerifyStatus()
                                != SensitiveVerifyStatus.VERIFY_FAILED.getVerifyCode();
                        return new SensitiveCheckResult.Builder()
                                .setSuccess(success)
                                .setErrInfo(getErrorMessage(response.getData()))
                                .build();
                    }
                })
                .onErrorResumeNext(fallback);
    }

    /**
     * The request carries the fixed business line and app key, the shop's user id, a text biz type
     * chosen by the debug flag, and one entry per input text in list order.
     */
    private SensitiveCheckReq buildRequest(CheckTextContentBean contentBean) {
        SensitiveCheckReq request = new SensitiveCheckReq();
        SensitiveCheckReq.BusinessInfoBean businessInfo = new SensitiveCheckReq.BusinessInfoBean();
        businessInfo.setBusinessLine(BUSINESS_LINE);
        businessInfo.setOctoAppkey(OCTO_APP_KEY);
        request.setBusinessInfo(businessInfo);

        AuditContentBean auditContent = new AuditContentBean();
        request.setAuditContent(auditContent);
        auditContent.setUserId(ShopInfoManager.getInstance().getUserId());

        List<AuditContentBean.AuditTextsBean> auditTexts = new ArrayList<>();
        // The list is attached before it is filled. The loop below adds to this same instance.
        auditContent.setAuditTexts(auditTexts);

        auditContent.setTextBizType(AppInfo.isDebug ? TEXT_BIZ_TYPE_TEST : TEXT_BIZ_TYPE_PROD);

        for (int i = 0; i < contentBean.getTexts().size(); i++) {
            AuditContentBean.AuditTextsBean textBean = new AuditContentBean.AuditTextsBean();

            textBean.setType(1);
            // Entries are named by index, so two texts give comment0 and comment1.
            textBean.setName("comment" + i);
            textBean.setValue(contentBean.getTexts().get(i));

            auditTexts.add(textBean);
        }

        return request;
    }

    /**
     * Always returns the same fixed prompt; the response argument is not read.
     */
    private String getErrorMessage(SensitiveCheckResponse response) {
        return "您输入的文字信息疑似违反《互联网信息服务管理办法》，请修改";
    }
}
