/*
 * Retrofit interface for uploads. uploadDir is sent as the query parameter dir and the file as one
 * multipart part. The caller must execute or enqueue the returned Call.
 */
package com.sankuai.erp.platform.component.upload;

import com.sankuai.erp.platform.component.net.base.ApiResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 文件上传接口：以 multipart 表单把文件传到服务端的指定目录，返回是否成功
 */
public interface UploadApi {

    @Multipart
    @POST("upload")
    Call<ApiResponse<Boolean>> upload(@Query("dir") String uploadDir, @Part MultipartBody.Part file);
}
