/*
 * Unchecked error carrying a server error code and message, plus an optional captcha token, masked
 * mobile and request code for follow-up verification; getErrorMsg and toastError substitute an ERP
 * account message for code 1001.
 */
package com.meituan.epassport.network.errorhanding;

import android.content.Context;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.theme.config.ThemeConfig;
import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class ServerException extends RuntimeException {
    // 服务端的错误信息返回结构
    public int code;
    // 错误信息内容
    public String message;
    private String requestCode;

    private String maskMobile;

    private String mCaptchaToken;

    public ServerException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getMaskMobile() {
        return maskMobile;
    }

    public void setMaskMobile(String maskMobile) {
        this.maskMobile = maskMobile;
    }

    public String getCaptchaToken() {
        return mCaptchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.mCaptchaToken = captchaToken;
    }

    /**
     * A message containing a period is returned as is; otherwise code 1001 is replaced by the ERP
     * account text when both the ERP flag and the ERP theme are set. E.g. code 1001 with message
     * "Wrong password" in ERP mode and theme gives the ERP text, while "Wrong password." stays
     * unchanged.
     */
    public String getErrorMsg() {
        String msg = message;
        if (msg != null && msg.contains(".")) {
            return msg;
        }
        if (code == 1001 && AccountGlobal.INSTANCE.isERP() && ThemeConfig.isErpTheme()) {
            return ResourceUtils.getString(R.string.epassport_account_error_erp);
        }
        return msg;
    }

    public int getErrorCode() {
        return code;
    }

    /**
     * Returns an empty string without a toast for a null context; unlike getErrorMsg, the 1001
     * substitution checks only the ERP flag, not the theme or a period.
     */
    public String toastError(Context mContext) {
        if (mContext == null) {
            return "";
        }
        String msg = message;
        if (code == 1001 && AccountGlobal.INSTANCE.isERP()) {
            msg = mContext.getString(R.string.epassport_account_error_erp);
        }
        ToastUtils.showToast(mContext, msg);
        return msg;
    }

    @Override
    public String toString() {
        return "ServerException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", mCaptchaToken='" + mCaptchaToken + '\'' +
                ", maskMobile='" + maskMobile + '\'' +
                ", requestCode='" + requestCode + '\'' +
                '}';
    }
}
