package com.meituan.mars.android.network_mt_retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Stand-in for the location SDK's user location upload service interface (not in the tree): the calls the
 * given retrofit requester makes.
 */
public interface INaviInfoApi {

    Call<ResponseBody> sendWithPlain(String uuid, RequestBody body);
}
