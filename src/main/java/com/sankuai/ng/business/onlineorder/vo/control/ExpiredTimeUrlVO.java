/*
 * Wraps an ExpiredTimeUrl: the status comes from its expiry time and the source from its URL. Both
 * are worked out again on every call, so the status can change from available to expired over
 * time.
 */
package com.sankuai.ng.business.onlineorder.vo.control;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeUrl;
import com.sankuai.ng.business.onlineorder.utils.OnlineOrderUrlUtils;

import io.reactivex.annotations.NonNull;

/**
 * 时间过期控制
 *
 */
public class ExpiredTimeUrlVO implements ControlItem {

    private final ExpiredTimeUrl timeUrl;

    public ExpiredTimeUrlVO(@NonNull ExpiredTimeUrl timeUrl) {
        this.timeUrl = timeUrl;
    }

    @Override
    public int getStatus() {
        // Only two outcomes, expired or available; this control never reports not available.
        return OnlineOrderUrlUtils.isExpired(timeUrl.expiredTime) ? OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType()
                : OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType();
    }

    @Override
    public int getSource() {
        // The source is taken from the URL, which lets the control sit in a source-based group.
        return OnlineOrderUrlUtils.getSourceByUrl(timeUrl.url);
    }
}
