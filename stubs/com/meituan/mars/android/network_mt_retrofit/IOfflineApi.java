package com.meituan.mars.android.network_mt_retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Stand-in for the location SDK's offline data service interface (not in the tree): the calls the
 * given retrofit requester makes.
 */
public interface IOfflineApi {

    Call<ResponseBody> requestOfflineData(String token, int slotSize, String businessTypes, String userTypes);

    Call<ResponseBody> requestOfflineUserData(String businessTypes, int slotCount, String userTypes, String ssid,
                                              boolean flag);

    Call<ResponseBody> uploadOfflineLog(RequestBody body);
}
