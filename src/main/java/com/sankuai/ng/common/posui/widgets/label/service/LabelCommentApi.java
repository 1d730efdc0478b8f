/*
 * Declares one POST endpoint that sends a CommentReq as the request body and yields an ApiResponse
 * wrapping LabelResponseBean; the UniqueKey annotation tags it with rmsAPI.
 */
package com.sankuai.ng.common.posui.widgets.label.service;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.common.posui.widgets.label.LabelResponseBean;
import com.sankuai.ng.retrofit2.http.Body;
import com.sankuai.ng.retrofit2.http.POST;

import io.reactivex.z;

@UniqueKey("rmsAPI")
public interface LabelCommentApi {

    @POST("/api/v1/configs/poi/comments/add-by-pos")
    z<ApiResponse<LabelResponseBean>> addCommentByPos(@Body CommentReq commentReq);

}
