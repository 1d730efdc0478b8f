/*
 * 共享组新版本（NEW_VERSION）起，按 ConflictConfig 的规则判断两种优惠能否配置共享关系；
 * 更早的版本不支持配置，不给结论。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;

public class V52510ShareGroupConfigHandler extends AbstractShareGroupConfigHandler {

    private static final int SHARE_GROUP_VERSION_CODE = VersionEnum.NEW_VERSION.getValue();

    public V52510ShareGroupConfigHandler() {
        super(SHARE_GROUP_VERSION_CODE);
    }

    @Override
    public Boolean doHandle(GlobalDiscountType shareType, GlobalDiscountType configType, Integer sgType) {
        // A null sgType, or one below NEW_VERSION, gives no verdict, so the next handler or the
        // end of the chain decides.
        if (sgType == null || sgType.compareTo(SHARE_GROUP_VERSION_CODE) < 0) {
            return null;
        }
        // A non-null answer from ConflictConfig here stops the chain, so a handler placed after
        // this one is asked only when ConflictConfig returns null.
        return ConflictConfig.DEFAULT_INSTANCE.supportConfigureShareRelationGlobalDiscountType(shareType, configType);
    }
}
