package com.meituan.mars.android.network_mt_retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Stand-in for the location SDK's config service interface (not in the tree): the calls the
 * given retrofit requester makes.
 */
public interface IConfigApi {

    Call<ResponseBody> getConfigJson(String clientName, String channel, String platform, String uuid, String token);
}
