package com.meituan.mars.android.network_mt_retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Stand-in for the location SDK's reverse-geocoding service interface (not in the tree): the calls the
 * given retrofit requester makes.
 */
public interface IGeocoderApi {

    Call<ResponseBody> send(double latitude, double longitude, int poiCount);
}
