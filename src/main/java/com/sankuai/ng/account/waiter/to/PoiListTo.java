/*
 * 帐号可登录的商户（门店）列表
 */
package com.sankuai.ng.account.waiter.to;

import java.util.List;

public class PoiListTo {
    /**
     * Null or empty when the account has no merchants; check both.
     */
    public List<Merchant> pois;

    public static class Merchant {
        public String merchantNo;
        public String poiName;

        @Override
        public String toString() {
            return "Merchant{merchantNo='" + merchantNo + "', poiName='" + poiName + "'}";
        }
    }
}
