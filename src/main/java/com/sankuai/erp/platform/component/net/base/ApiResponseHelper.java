/*
 * Builds ApiResponse values for success and failure outcomes, and sorts failed responses by their
 * error message. Both failure builders mark the response for display and attach an Error, while
 * success stores the data under code 200.
 */
package com.sankuai.erp.platform.component.net.base;

import android.support.annotation.NonNull;

import com.sankuai.erp.platform.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A set of helpful utility functions to deal with
 * {@link ApiResponse} instances.
 */
public class ApiResponseHelper {
    public static final String dataParseErrorMessage = "数据解析失败";

    public static final String businessErrorMessage = "业务处理异常";

    public static final String requestErrorMessage = "请求处理异常";

    public static final int codeRequestFailed = 32765;

    public static final int codeTimeout = 32766;

    public static final int codeUnknownError = 32767;

    /**
     * Only the Error carries codeUnknownError here. The response's own code keeps whatever
     * ApiResponse defaults to, unlike the two-argument overload, which sets both codes.
     */
    public static <T> ApiResponse<T> failure(@NonNull String errorMessage) {
        final ApiResponse<T> result = new ApiResponse<>();
        result.setShow(true);

        final ApiResponse.Error error = new ApiResponse.Error();
        error.setMessage(errorMessage);
        error.setCode(codeUnknownError);
        result.setError(error);

        return result;
    }

    public static <T> ApiResponse<T> failure(@NonNull String errorMessage, int errorCode) {
        final ApiResponse<T> result = new ApiResponse<>();
        result.setShow(true);
        result.setCode(errorCode);

        final ApiResponse.Error error = new ApiResponse.Error();
        error.setMessage(errorMessage);
        error.setCode(errorCode);
        result.setError(error);

        return result;
    }

    public static <T> ApiResponse<T> success(T data) {
        ApiResponse<T> apiResponse = new ApiResponse<>();
        apiResponse.setData(data);
        apiResponse.setCode(200);
        return apiResponse;
    }

    /**
     * 判断ApiResponse是否为失败且错误信息不属于网络异常的情况
     * @param data ApiResponse对象
     * @return 失败、带有错误信息且不属于网络异常时返回true，否则返回false
     */
    public static boolean isNetworkError(ApiResponse data) {
        // Returns true only when the response failed, has a message, and that message (read with
        // an empty-string default) matches none of the five listed strings. A successful response,
        // or a failure without a message, returns false.
        if (!data.isSuccess() && data.hasMessage()) {
            List<String>messageList = new ArrayList<>();
            messageList.add("协议异常");
            messageList.add("其他网络异常");
            messageList.add("系统时间不同步");
            messageList.add("网络时间获取异常");
            messageList.add("DNS解析异常或无网络");
            // Each match is a whole-string comparison, so a message that merely contains a listed
            // phrase still leads to true.
            for (String message : messageList) {
                if (ObjectUtil.equalsSafe(data.getErrorMsg(""), message)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }
}
