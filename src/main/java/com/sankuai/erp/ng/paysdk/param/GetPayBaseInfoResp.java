/*
 * Holds the outcome of the base-info request: an app id with a trade number on success, or an
 * ApiException on failure. Which one is set depends on the constructor used. The side not set
 * keeps its defaults, so a failure reports appId 0 and tradeno 0 and a success reports a null
 * exception. Callers can check getException() for null to tell the two apart.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.network.exception.ApiException;

/**
 * 类描述：统一获取支付信息Resp
 *
 */
@Keep
public class GetPayBaseInfoResp {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 应用ID
     */
    public int appId;

    /**
     * 交易号
     */
    public long tradeno;

    /**
     * 调用异常
     */
    public transient ApiException exception;

    /**
     * 适用成功
     */
    public GetPayBaseInfoResp(int appId, long tradeno) {

        // A redirected call skips both assignments below.
        if (PatchProxy.isSupport(new Object[]{new Integer(appId), new Long(tradeno)}, this, changeQuickRedirect, false, "af1c17af8eb2a16b62670612e560a329", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(appId), new Long(tradeno)}, this, changeQuickRedirect, false, "af1c17af8eb2a16b62670612e560a329");
            return;
        }

        this.appId = appId;
        this.tradeno = tradeno;
    }

    /**
     * 适用失败
     */
    public GetPayBaseInfoResp(ApiException exception) {

        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "374cf118cd23e0a9f91d69efda00dc93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "374cf118cd23e0a9f91d69efda00dc93");
            return;
        }

        // On this path appId and tradeno stay at 0.
        this.exception = exception;
    }

    public int getAppId() {
        return appId;
    }

    public long getTradeno() {
        return tradeno;
    }

    public ApiException getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "GetPayBaseInfoResp{" +
                "appId=" + appId +
                ", tradeno=" + tradeno +
                ", exception=" + exception +
                '}';
    }
}
