/*
 * Decides that two discount types may share a group when one of them is PAY_CRM_POINT_PAY, but
 * only for sgType values at or above this handler's version code.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ConflictConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.VersionEnum;

public class V53110ShareGroupConfigHandler extends AbstractShareGroupConfigHandler {

    private static final int SHARE_GROUP_VERSION_CODE = VersionEnum.MEMBER_INTEGRAL_BASE_FORTH.getValue();

    public V53110ShareGroupConfigHandler() {
        super(SHARE_GROUP_VERSION_CODE);
    }

    @Override
    public Boolean doHandle(GlobalDiscountType shareType, GlobalDiscountType configType, Integer sgType) {
        // A missing sgType, or one below the version code, gets null rather than false, so this
        // handler gives no decision for it.
        if (sgType == null) {
            return null;
        }

        if (sgType.compareTo(SHARE_GROUP_VERSION_CODE) < 0) {
            return null;
        }

        // The check runs both ways: whichever side is PAY_CRM_POINT_PAY, the other side is tested
        // against ConflictConfig's default instance.
        if ((shareType == GlobalDiscountType.PAY_CRM_POINT_PAY && ConflictConfig.DEFAULT_INSTANCE.isSupportConfigureWithPayCrmPointPay(configType))
                || (configType == GlobalDiscountType.PAY_CRM_POINT_PAY && ConflictConfig.DEFAULT_INSTANCE.isSupportConfigureWithPayCrmPointPay(shareType))) {
            return true;
        }
        // Pairs without PAY_CRM_POINT_PAY, or with an unsupported partner, also get null; this
        // method never returns false.
        return null;
    }
}
