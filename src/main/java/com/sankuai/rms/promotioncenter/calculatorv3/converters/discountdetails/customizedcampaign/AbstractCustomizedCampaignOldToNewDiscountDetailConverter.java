/*
 * Base for converters that turn an old customized-campaign discount detail into a Promotion. Each
 * subclass supplies an ICustomCampaignToPromotionConverter. That converter both decides whether a
 * detail is supported and builds the Promotion. The support check runs first, so unsupported
 * details yield a null Promotion.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.customizedcampaign;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.customizedcampaign.ICustomCampaignToPromotionConverter;
import com.sankuai.rms.promotioncenter.calculatorv3.converters.discountdetails.AbstractOldToNewDiscountDetailConverter;

import java.util.Date;

/**
 * 自定义营销方案：自定义优惠+自定义营销
 */
public abstract class AbstractCustomizedCampaignOldToNewDiscountDetailConverter extends AbstractOldToNewDiscountDetailConverter {

    /**
     * The validFrom and discountMode arguments are not used; the result depends only on the detail
     * and the order.
     */
    @Override
    protected Promotion convertToPromotion(AbstractDiscountDetail discountDetail, OrderInfo orderInfo, Date validFrom,
                                           DiscountMode discountMode) {
        if (!supportConvertToCommonDiscountDetail(discountDetail)) {
            return null;
        }
        return getCustomizedCampaignToPromotionConverter().convertToPromotion(discountDetail, orderInfo);
    }

    /**
     * A subclass that returns no converter makes every detail unsupported instead of causing a
     * failure.
     */
    @Override
    public boolean supportConvertToCommonDiscountDetail(AbstractDiscountDetail discountDetail) {
        ICustomCampaignToPromotionConverter customizedCampaignToPromotionConverter = getCustomizedCampaignToPromotionConverter();
        if (customizedCampaignToPromotionConverter == null) {
            return false;
        }
        return customizedCampaignToPromotionConverter.supportConvertToPromotion(discountDetail);
    }

    /**
     * Subclasses return the converter matching their customized-campaign type.
     */
    protected abstract ICustomCampaignToPromotionConverter getCustomizedCampaignToPromotionConverter();
}
