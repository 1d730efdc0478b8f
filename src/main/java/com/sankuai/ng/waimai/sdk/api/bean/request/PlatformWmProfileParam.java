/*
 * Builds the request body that sets a delivery platform's operating status. buildProfileParam maps
 * its flag to OPEN or IGNORE and wraps that in BusinessProfileTO inside ProfileTO. It fills only
 * one platform's slot and leaves the other null.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @ClassName PlatformWmProfileParam
 * @Description 外卖平台档位通用实体
 */
@Keep
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class PlatformWmProfileParam {

    /**
     * 营业状态open
     */
    public static final String OPEN = "OPEN";
    /**
     * 不幂等标识
     */
    public static final String IGNORE = "IGNORE";
    /**
     * 营业状态close
     */
    public static final String CLOSED = "CLOSED";

    /**
     * mt平台Profile对象
     */
    public ProfileTO mtProfileTO;

    /**
     * 饿了么平台Profile对象
     */
    public ProfileTO eleProfileTO;

    /**
     * 构建平台Profile对象
     *
     * @param isMtPlatform 为true时填充mtProfileTO，否则填充eleProfileTO
     * @param profileValue true-OPEN，false-IGNORE
     * @return PlatformWmProfileParam
     */
    public static PlatformWmProfileParam buildProfileParam(boolean isMtPlatform, boolean profileValue) {
        // false gives IGNORE, not CLOSED, so this builder never asks to close.
        String operatingStatus = profileValue ? OPEN : IGNORE;
        ProfileTO profileTO = new ProfileTO(new BusinessProfileTO(operatingStatus));
        // Argument order follows the field order (mtProfileTO, eleProfileTO); e.g.
        // isMtPlatform=false gives (null, profileTO), so reordering those fields would silently
        // swap platforms.
        return isMtPlatform ? new PlatformWmProfileParam(profileTO, null) : new PlatformWmProfileParam(null, profileTO);
    }

    @ToString
    @Keep
    @AllArgsConstructor
    public static class ProfileTO {

        /**
         * 营业信息详情对象
         */
        public BusinessProfileTO platformBusinessProfileTO;
    }

    @ToString
    @Keep
    @AllArgsConstructor
    public static class BusinessProfileTO {

        /**
         * 营业状态:
         * 正常营业，OPEN
         * 打烊，CLOSED
         * 不幂等,IGNORE
         */
        public String operatingStatus;
    }
}
