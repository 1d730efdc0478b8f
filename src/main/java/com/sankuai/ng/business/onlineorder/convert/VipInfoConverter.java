/*
 * Parses an order member JSON string into a VipInfoVO for display. An empty name or mobile becomes
 * "-", an empty card number becomes "", and the member type is copied as is. The reverse
 * conversion always throws UnsupportedOperationException.
 */
package com.sankuai.ng.business.onlineorder.convert;

import com.sankuai.ng.business.onlineorder.vo.VipInfoVO;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderVip;

import io.reactivex.annotations.NonNull;

/**
 * 会员信息转化
 */
public class VipInfoConverter extends BaseConverter<String, VipInfoVO> {
    @Override
    protected VipInfoVO fromInternal(@NonNull String orderVipJson) {
        return parseVipInfo(orderVipJson);
    }

    @Override
    protected String toInternal(@NonNull com.sankuai.ng.business.onlineorder.vo.VipInfoVO vipInfoVO) {
        return toOrderVip(vipInfoVO);
    }

    protected VipInfoVO parseVipInfo(@NonNull String orderVipJson){
        OrderVip orderVip = JsonUtils.fromJson(orderVipJson, OrderVip.class);
        VipInfoVO vipInfoVO = new VipInfoVO();
        vipInfoVO.setName(defaultIfBlank(orderVip.name, "-"));
        vipInfoVO.setMobile(defaultIfBlank(orderVip.mobile, "-"));
        vipInfoVO.setCardNo(defaultIfBlank(orderVip.cardNo, ""));
        // Member type gets no default and is passed through exactly as parsed.
        vipInfoVO.setMemberType(orderVip.memberType);
        return vipInfoVO;
    }
    protected String toOrderVip(@NonNull VipInfoVO vipInfoVO){
        throw new UnsupportedOperationException("unsupported convert from VipInfoVO to OrderVip");
    }

    /**
     * 字符串为空时取默认值
     * @param checked 检查字符串
     * @param defaultVal 默认值
     */
    protected String defaultIfBlank(String checked, @NonNull String defaultVal){
        // The default only replaces values that StringUtils2 reports as empty; anything else is
        // returned untouched, so defaultVal must be non-null to keep the result non-null.
        return StringUtils2.isEmpty(checked) ? defaultVal : checked;
    }
}
