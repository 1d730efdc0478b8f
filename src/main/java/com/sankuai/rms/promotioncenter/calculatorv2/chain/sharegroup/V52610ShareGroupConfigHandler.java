/*
 * 共享组版本 NEW_VERSION_ADD_ORDER_FULL 起，订单满减与订单满减之间支持配置共享关系。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;

public class V52610ShareGroupConfigHandler extends AbstractShareGroupConfigHandler {

    private static final int SHARE_GROUP_VERSION_CODE = VersionEnum.NEW_VERSION_ADD_ORDER_FULL.getValue();

    public V52610ShareGroupConfigHandler() {
        super(SHARE_GROUP_VERSION_CODE);
    }

    @Override
    public Boolean doHandle(GlobalDiscountType shareType, GlobalDiscountType configType, Integer sgType) {
        // A null sgType, or one below NEW_VERSION_ADD_ORDER_FULL, leaves the decision to the other
        // handlers.
        if (sgType == null || sgType.compareTo(SHARE_GROUP_VERSION_CODE) < 0) {
            return null;
        }
        // Only this ordered pair is decided, by enum identity, and only ever as true; this handler
        // never forbids a relation.
        if (shareType == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN && configType == GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN) {
            return true;
        }
        // Any other pair passes on; for this pair to reach here, no earlier handler may have
        // answered it.
        return null;
    }
}
