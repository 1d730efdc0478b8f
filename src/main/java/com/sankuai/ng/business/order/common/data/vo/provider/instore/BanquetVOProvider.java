/*
 * Copies an in-store order's banquet reservation into a BanquetInfoVO for display, returning null
 * when there is no reservation. Status text, gender salutation and the banquet type label are
 * derived, and the business type comes from the order base. The remaining fields are copied from
 * ReservationBase as they are.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.BanquetInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.order.bo.ReservationBase;
import com.sankuai.sjst.rms.ls.reservation.constant.ReservationOrderStatusEnum;

public class BanquetVOProvider implements Converter2<OrderInStoreDetail,BanquetInfoVO> {

    private static final String LOG_TAG = "BanquetVOProvider";

    @Override
    public BanquetInfoVO convert(OrderInStoreDetail detail) {
        BanquetInfoVO banquetInfoVO = null;
        ReservationBase banquetInfo = detail.getBanquetInfo();

        // Missing banquet info is logged as an error and yields null, so callers must handle null.
        if(CollectionUtils3.isNull(banquetInfo)) {
            Logger2.e(LOG_TAG,"banquetInfoVO is null,please check it");
            return null;
        } else {
            banquetInfoVO = new BanquetInfoVO();
            ReservationOrderStatusEnum statusEnum = ReservationOrderStatusEnum.getStatusEnum(banquetInfo.status);
            String desc = statusEnum.getDesc();
            banquetInfoVO.type = detail.getBase().getBusinessType();
            // An empty status description is shown as an empty string.
            banquetInfoVO.status = StringUtils2.isEmpty((CharSequence) desc) ? "" : desc;
            banquetInfoVO.banquetName = banquetInfo.name;
            banquetInfoVO.banquetNo = banquetInfo.orderNo;
            banquetInfoVO.bookTime = banquetInfo.createdTime;
            banquetInfoVO.eatTime = banquetInfo.eatTime;
            // Only gender 1 gives the male salutation; every other value, including an unset one,
            // gives the female salutation.
            banquetInfoVO.gender = banquetInfo.gender == 1 ? "先生" : "女士";
            banquetInfoVO.customerName = banquetInfo.customerName;
            banquetInfoVO.sellerName = banquetInfo.sellerName;
            banquetInfoVO.telephone = banquetInfo.telephone;
            banquetInfoVO.tableCount = banquetInfo.tableCount;
            banquetInfoVO.banquetType = buildBanquetType(banquetInfo);
            Logger2.debug(LOG_TAG, banquetInfoVO.toString());
            return banquetInfoVO;
        }
    }

    /**
     * 生成宴会类型
     */
    private String buildBanquetType(ReservationBase banquetInfo) {
        // No business type name gives "-", and only the primary name gives that name. Both names
        // are joined with a hyphen, e.g. Wedding and Dinner give "Wedding-Dinner".
        if (StringUtils2.isEmpty((CharSequence) banquetInfo.getBusinessTypeName())) {
            return "-";
        } else {
            if (StringUtils2.isEmpty((CharSequence) banquetInfo.getSecondaryBusinessTypeName())) {
                return banquetInfo.getBusinessTypeName();
            }
            return String.format("%1s-%2s", banquetInfo.getBusinessTypeName(), banquetInfo.getSecondaryBusinessTypeName());
        }
    }
}
