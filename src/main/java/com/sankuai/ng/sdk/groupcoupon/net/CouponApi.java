/*
 * 云端的团购券查询：按券码取券、团购与菜品规则（GroupCouponInfo）。
 */
package com.sankuai.ng.sdk.groupcoupon.net;

import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.UniqueKey;
import com.sankuai.ng.retrofit2.http.GET;
import com.sankuai.ng.retrofit2.http.Query;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;

import io.reactivex.Observable;

@UniqueKey("rmsApi")
public interface CouponApi {

    /**
     * Sends couponCode as a query parameter of a GET. When the call is passed through
     * RxApiUtils.handleResponse, a business failure arrives as an item whose isSuccessful is
     * false, not as an error.
     */
    @GET("/api/v1/groupcoupons/query")
    Observable<ApiResponse<GroupCouponInfo>> queryGroupCouponInfo(@Query("couponCode") String couponCode);
}
