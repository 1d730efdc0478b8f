/*
 * Wraps the message endpoints of MessageService as blocking static calls. Each method builds its
 * query parameters or request body, runs the call synchronously with execute(), and hands the
 * Response to unwrapResponse to take the data out of the ApiResponse. Any exception on the way is
 * logged under the MessageManager tag and rethrown as a new ApiException with it as the cause. The
 * service is fetched through NetworkManager on every call, and the class keeps no state between
 * calls.
 */
package com.sankuai.ng.common.message;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.message.bean.MessageDetail;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.common.message.network.DeleteMsgRequest;
import com.sankuai.ng.common.message.network.DeleteMsgResponse;
import com.sankuai.ng.common.message.network.MessageCountRequest;
import com.sankuai.ng.common.message.network.MessageCountResponse;
import com.sankuai.ng.common.message.network.MessageService;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息接口封装
 */
final class MessageApi {

    /**
     * Private, so the class is never instantiated and is used only through its static methods.
     */
    private MessageApi() {
    }

    /**
     * 获取消息列表
     *
     * @throws ApiException
     */
    static MessageList queryMsgList(int status, int pageNo, int pageSize) throws ApiException {
        try {
            // An empty parameter map adds no type filter, so only status and the paging values go
            // out as query parameters.
            return unwrapResponse(messageService().fetchMessageList(status, pageNo, pageSize, new HashMap<>()).execute());
        } catch (Exception e) {
            // This catch also takes the ApiException thrown by unwrapResponse, so callers get it
            // wrapped as the cause of a new ApiException rather than directly.
            AppLog.warn("MessageManager", "queryMsgList::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 根据消息类型获取列表
     *
     * @throws ApiException
     */
    static MessageList queryMsgListByType(int status, int type, int pageNo, int pageSize) throws ApiException {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            // Stored as a boxed Integer; the QueryMap adds it as a type query parameter next to
            // status, pageNo and pageSize.
            paramMap.put("type", type);
            return unwrapResponse(messageService().fetchMessageList(status, pageNo, pageSize, paramMap).execute());
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMsgListByType::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 根据消息类型和消息子类型获取列表
     *
     * @throws ApiException
     */
    static MessageList queryMsgListBySubType(int status, int type, int subType, int pageNo, int pageSize) throws ApiException {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("type", type);
            // Both filters apply at once. For example, type=2 and subType=5 add the query
            // parameters type=2 and subType=5 to the paged request.
            paramMap.put("subType", subType);
            return unwrapResponse(messageService().fetchMessageList(status, pageNo, pageSize, paramMap).execute());
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMsgListByType::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 获取消息详情
     *
     * @throws ApiException
     */
    static MessageDetail queryMessageDetail(long messageId, int appCode) throws ApiException {
        try {
            // messageId and appCode go out as query parameters; the result is null when the HTTP
            // response is unsuccessful.
            return unwrapResponse(messageService().fetchMessageDetail(messageId, appCode).execute());
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMessageDetail::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 获取消息数量
     *
     * @param status 消息状态
     */
    static int queryUnreadCount(int status) throws ApiException {
        try {
            // The no-arg constructor leaves typeList as an empty list, so this count request
            // carries status with an empty typeList.
            MessageCountRequest request = new MessageCountRequest();
            request.setStatus(status);
            MessageCountResponse response = unwrapResponse(messageService().fetchMessageCount(request).execute());
            // -1 means unwrapResponse gave null: the response was null or its isSuccessful() was false.
            // Callers must treat -1 as "unknown", not as a count.
            return response != null ? response.getTotal() : -1;
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMessageDetail::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 获取消息数量
     *
     * @param status 消息状态
     * @param typeList 消息类型
     */
    static int queryMessageCount(int status, List<Integer> typeList) throws ApiException {
        try {
            MessageCountRequest request = new MessageCountRequest();
            request.setStatus(status);
            // Replaces the constructor's empty list with the caller's list, which is stored
            // without copying.
            request.setTypeList(typeList);
            MessageCountResponse response = unwrapResponse(messageService().fetchMessageCount(request).execute());
            return response != null ? response.getTotal() : -1;
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMessageDetail::", e);
            throw new ApiException(e);
        }
    }

    /**
     * 删除消息
     *
     * @param messageIds  消息ID
     */
    static boolean deleteMessages(List<Long> messageIds) throws ApiException {
        try {
            DeleteMsgResponse response =
                    unwrapResponse(messageService().deleteMessages(new DeleteMsgRequest(messageIds)).execute());
            // An unsuccessful HTTP response and a server result of false both return false.
            return response != null ? response.getResult() : false;
        } catch (Exception e) {
            AppLog.warn("MessageManager", "queryMessageDetail::", e);
            throw new ApiException(e);
        }
    }

    /**
     * Returns null, without throwing, when response is null or response.isSuccessful() is false. Throws when
     * the body is missing or the ApiResponse is not successful.
     */
    private static <T> T unwrapResponse(Response<ApiResponse<T>> response) throws ApiException {
        T data = null;
        if (response != null && response.isSuccessful()) {
            ApiResponse<T> apiResponse = response.body();
            if (apiResponse == null) {
                // A successful HTTP status with an empty body counts as an error, not as null
                // data.
                throw new ApiException();
            }
            // This is the business-level success flag inside the body, separate from the HTTP
            // status checked above; on failure the ApiResponse itself is passed into the
            // exception.
            if (apiResponse.isSuccessful()) {
                data = apiResponse.getData();
            } else {
                throw new ApiException(apiResponse);
            }
        }
        return data;
    }

    /**
     * Looked up through NetworkManager on each call rather than held in a field.
     */
    private static MessageService messageService() {
        return NetworkManager.getService(MessageService.class);
    }

}
