package com.sankuai.ng.common.message.network;

import com.sankuai.ng.common.message.bean.MessageDetail;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.Call;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.POST;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * desc   : 消息网络通信接口类
 */
@UniqueKey(value = "rmsAPI")
public interface MessageService {

    /**
     * 获取消息列表
     * rmsAPI/api/v2/messages/get-list?pageNo=xxx&pageSize=xxx&status=xxx
     */
    @GET("/api/v2/messages/get-list")
    Call<ApiResponse<MessageList>> fetchMessageList(@Query("status") int status,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize,
                                                      @QueryMap Map<String, Object> paramMap);

    /**
     * 获取消息详情
     * /rmsAPI/api/v2/messages/get-detail?appCode=xxx&messageId=xxx
     */
    @GET("/api/v2/messages/get-detail")
    Call<ApiResponse<MessageDetail>> fetchMessageDetail(@Query("messageId") long messageId,
                                                          @Query("appCode") int appCode);

    /**
     * 删除消息
     * /rmsAPI/api/v2/messages/deleted
     */
    @POST("/api/v2/messages/deleted")
    Call<ApiResponse<DeleteMsgResponse>> deleteMessages(@Body DeleteMsgRequest deleteMsgRequest);

    /**
     * 获取消息数量
     * /rmsAPI/api/v2/messages/get-num
     */
    @POST("/api/v2/messages/get-num")
    Call<ApiResponse<MessageCountResponse>> fetchMessageCount(@Body MessageCountRequest messageCountRequest);

}
