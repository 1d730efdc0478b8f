package com.meituan.mars.android.network_mt_retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Stand-in for the location SDK's locating service interface (not in the tree): the calls the
 * given retrofit requester makes.
 */
public interface ILocateApi {

    Call<ResponseBody> sendGearsRequestWithPlain(RequestBody body, String uuid, String clientName);

    Call<ResponseBody> sendGearsRequestWithGzipped(RequestBody body, String uuid, String clientName);

    Call<ResponseBody> send2ErrorLog(RequestBody body);

    Call<ResponseBody> reportCollectorrecord(RequestBody body);
}
