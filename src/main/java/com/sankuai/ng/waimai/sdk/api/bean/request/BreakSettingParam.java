/*
 * Request body that switches a shop's takeaway break on or off and sets when it ends, nested
 * inside shop, operator and source fields.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@Keep
@ToString
@EqualsAndHashCode
public class BreakSettingParam {

    /**
     * The generated constructor does not apply this default; callers pass it as requestSourceCode
     * themselves.
     */
    public static final int DEFAULT_SOURCE = 1;

    public long mtShopId;
    public String operator;
    public WmBreakConfigReq takeAwayBreakConfig;
    public int requestSourceCode;

    @AllArgsConstructor
    @Keep
    @ToString
    public static class WmBreakConfigReq {
        public boolean takeAwayBreakSwitch;
        public long takeAwayBreakEndTime;        //休息结束时间,ms

    }


}
