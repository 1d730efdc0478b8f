/*
 * Maps any throwable from a request into a BizApiException with a numeric code and a user-facing
 * message, checking types in a fixed order that ends in a catch-all.
 */
package com.meituan.epassport.network.errorhanding;

import com.google.gson.JsonParseException;
import com.meituan.epassport.utils.ResourceUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public class ThrowableConverter {
    public final static int HTTP_UNAUTHORIZED = 401;
    public final static int HTTP_FORBIDDEN = 403;
    public final static int HTTP_NOT_FOUND = 404;
    public final static int HTTP_TIMEOUT = 408;
    public static final int HTTP_SERVER_ERROR = 500;
    public static final int HTTP_BAD_GATEWAY = 502;
    public static final int HTTP_UNAVAILABLE = 503;
    public static final int HTTP_GATEWAY_TIMEOUT = 504;
    /**
     * Local codes are 1003 for HTTP errors, 1001 for parse failures, 1002 for connection failures,
     * 1004 for timeouts, 1005 for TLS handshake failures and 1000 for anything else; a
     * ServerException keeps its own server code.
     */
    public static BizApiException toBizApiException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;

            BizApiException bizApiException = new BizApiException(throwable, 1003);
            httpException.code();
            // Every HttpException gets the same service-error text, whatever its status.
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_service_error_retry));
            return bizApiException;

        } else if (throwable instanceof ServerException) {
            ServerException resultException = (ServerException) throwable;
            BizApiException bizApiException = new BizApiException(resultException,
                    resultException.getErrorCode());
            // Codes 1006, 1007 and 2015 show the hotline text, as in ErrorHandler.getErrorMessage;
            // other codes use getErrorMsg, so the ERP substitution for 1001 applies here too.
            if (resultException.code == 1006 || resultException.code
                    == 1007 || resultException.code == 2015) {
                bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_call_hotline));
            } else {
                bizApiException.setShowMessage(resultException.getErrorMsg());
            }
            return bizApiException;

        } else if ((throwable instanceof JsonParseException || throwable instanceof JSONException
                || throwable instanceof ParseException)) {
            BizApiException bizApiException = new BizApiException(throwable, 1001);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_error_data_parse));
            return bizApiException;
        } else if ((throwable instanceof ConnectException
                || throwable instanceof SocketException || throwable instanceof UnknownHostException)) {
            // A refused connection, a broken socket or an unresolved host name all give 1002 with
            // the check-network text.
            BizApiException bizApiException = new BizApiException(throwable, 1002);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_error_net_check_network));
            return bizApiException;
        } else if (throwable instanceof SocketTimeoutException) {
            BizApiException bizApiException = new BizApiException(throwable, 1004);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_error_timeout_retry));
            return bizApiException;
        } else if (throwable instanceof SSLHandshakeException) {
            // A failed TLS handshake maps to 1005 with the check-datetime text.
            BizApiException bizApiException = new BizApiException(throwable, 1005);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_error_net_check_datetime));
            return bizApiException;
        } else {
            // This is the catch-all, and it also takes null, because instanceof is false for null.
            BizApiException bizApiException = new BizApiException(throwable, 1000);
            bizApiException.setShowMessage(ResourceUtils.getString(R.string.epassport_login_failure_exit_retry));
            return bizApiException;
        }
    }

}
