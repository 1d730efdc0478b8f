/*
 * Builds booking details for pre-order (PRE_DC) in-store orders. Meal time comes from the base;
 * order number, booking status, user order time, contact name, gender and phone come from the
 * order extra. Canceller and cancel time are added only when the booking is cancelled.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.BookInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.constants.enums.GenderEnum;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderExtra;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

/**
 * 预约单信息转换类
 */
public class BookInfoConverter implements Converter2<OrderInStoreDetail, BookInfoVO> {

    private static final String PADDING = "  ";
    /**
     * 取消状态码
     */
    private static final int CANCEL_STATUS_CODE = 300;

    @Override
    public BookInfoVO convert(OrderInStoreDetail detail) {
        BookInfoVO bookInfoVO = null;
        OrderBase base = detail.getBase();
        // A missing base, or any source other than PRE_DC, gives null rather than an empty VO.
        if (base == null || base.getSource() != OrderSourceEnum.PRE_DC) {
            return bookInfoVO;
        }
        bookInfoVO = new BookInfoVO();
        //用餐时间
        bookInfoVO.mealTime = DateUtils.format(base.getBookTime(), "yyyy/MM/dd HH:mm");
        OrderExtra extra = base.getExtra();
        // Without an extra, only mealTime is filled and every other field keeps its default.
        if (extra == null) {
            return bookInfoVO;
        }
        bookInfoVO.orderNo = extra.getBusinessOrderNo();
        OrderBookStatusEnum statusEnum = OrderBookStatusEnum.getByStatus(base.getBookStatus());
        // An unknown status code gives an empty name rather than null.
        bookInfoVO.status = statusEnum == null ? "" : statusEnum.getName();
        Long userOrderTime = extra.getUserOrderTime();
        //预约时间
        bookInfoVO.orderTime = userOrderTime == null ? "" : DateUtils.format(userOrderTime, "yyyy/MM/dd HH:mm:ss");
        // The raw millis are kept beside the formatted text. They stay null when the user order
        // time is absent, while orderTime becomes "".
        bookInfoVO.orderTimeL = userOrderTime;
        bookInfoVO.userInfo = extra.getBookName();

        Integer gender = extra.getBookGender();
        String gendarName = gender == null ? "" : GenderEnum.getNameById(gender);
        // gender is assigned only for a non-empty name, so a null or unmapped id leaves the field
        // at its default.
        if (!StringUtils2.isEmpty((CharSequence) gendarName)) {
            bookInfoVO.gender = gendarName;
        }
        bookInfoVO.phone = extra.getBookPhone();

        //取消订单
        if (statusEnum != null && statusEnum.getStatus() == CANCEL_STATUS_CODE) {
            bookInfoVO.isCancelStatus = true;
            //取消人
            bookInfoVO.cancelPersonName = StringUtils2.isEmpty((CharSequence) base.getCancelName()) ? "" : base.getCancelName();
            //取消时间
            bookInfoVO.cancelTime = base.getCancelTime() == 0 ? "" : DateUtils.format(base.getCancelTime(), "yyyy/MM/dd HH:mm");
        }
        return bookInfoVO;
    }

}
