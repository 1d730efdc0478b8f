/*
 * Turns an order's payment records into display rows for the payment detail view. Most payments
 * become one row each, named by the override name in their extra or else by their pay type name.
 * Group-buy payments whose extra parses to a voucher are instead grouped by coupon deal id and
 * summed into one row per deal. fromInternal goes through convertList to mergeGrouponPays, and the
 * reverse direction always throws.
 */
package com.sankuai.ng.business.onlineorder.convert;

import com.sankuai.ng.business.onlineorder.to.orderdetail.GrouponExtra;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OrderPay;
import com.sankuai.ng.business.onlineorder.to.orderdetail.OrderPayExtra;
import com.sankuai.ng.business.onlineorder.vo.TimestampedLabelVO;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付明细转换
 */
public class OrderPayConverter extends BaseConverter<List<OrderPay>, List<TimestampedLabelVO>> {
    @Override
    protected List<TimestampedLabelVO> fromInternal(@NonNull List<OrderPay> orderPays) {
        return convertList(orderPays);
    }

    @Override
    protected List<OrderPay> toInternal(@NonNull List<TimestampedLabelVO> timestampedLabelVOS) {
        return reverseList(timestampedLabelVOS);
    }

    protected List<TimestampedLabelVO> convertList(@NonNull List<OrderPay> list) {
        return mergeGrouponPays(list);
    }

    protected List<OrderPay> reverseList(@NonNull List<TimestampedLabelVO> list){
        // Converting display rows back to payments is unsupported, so every reverse call fails
        // here.
        throw new IllegalArgumentException("unsupported convert to OrderPay!");
    }

    /**
     * 合并团购支付
     */
    private List<TimestampedLabelVO> mergeGrouponPays(List<OrderPay> pays) {
        // An empty list is the result for null input, so callers never receive null.
        List<TimestampedLabelVO> timestampedLabelVOList = new ArrayList<>();
        if(pays == null){
            return timestampedLabelVOList;
        }
        // LinkedHashMap keeps deals in the order they first appear, so the merged rows keep a
        // stable order after all the ungrouped rows.
        Map<Long /**couponDealId**/ , List<Pair<OrderPay/**原始数据 **/, GrouponExtra /** extra对象**/>>> map = new LinkedHashMap<>();
        for (OrderPay pay : pays) {
            // When the group-buy extra is missing or has no coupon code, the payment is still
            // shown, under the generic group-buy name and with no quantity label.
            if(pay.payType == PayTypeEnum.MT_GROUP.getTypeId()){
                GrouponExtra extra = PayExtraParser.parseGrouponExtra(pay.extra);
                if(extra != null) {
                    List<Pair<OrderPay, GrouponExtra>> list = map.get(extra.getCouponDealId());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(new Pair<>(pay, extra));
                    map.put(extra.getCouponDealId(), list);
                }else{
                    timestampedLabelVOList.add(new TimestampedLabelVO(PayTypeEnum.MT_GROUP.getPayName(), pay.payed, ""));
                }
            }else {
                OrderPayExtra extra = PayExtraParser.parseOrderPayExtra(pay.extra);
                String name = pay.payTypeName;
                if (extra != null && !StringUtils2.isEmpty(extra.getShowPayTypeName())){
                    name = extra.getShowPayTypeName();
                }
                timestampedLabelVOList.add(new TimestampedLabelVO(name, pay.payed, ""));
            }
        }
        for (Map.Entry<Long, List<Pair<OrderPay, GrouponExtra>>> entry : map.entrySet()) {
            long payed = 0;
            int count = 0;
            String dealTitle = "";

            List<Pair<OrderPay, GrouponExtra>> list = entry.getValue();
            for (Pair<OrderPay, GrouponExtra> intermediatePay : list) {
                payed += intermediatePay.first.payed;
                // Each payment counts as at least one voucher. Two payments for one deal with
                // counts 0 and 3 give 1 + 3 = 4, shown as "4张".
                count += Math.max(intermediatePay.second.getCount(),1);
                // The first non-empty deal title in the group is kept.
                dealTitle = StringUtils2.isEmpty(dealTitle) ? intermediatePay.second.getDealTitle() : dealTitle;
            }
            timestampedLabelVOList.add(new TimestampedLabelVO(dealTitle, payed,count +"张"));
        }
        return timestampedLabelVOList;
    }

    /**
     * Builds one row from a coupon extra parsed by OrderPayExtraHelper, falling back to the pay
     * type name when the extra is absent or unparsable.
     */
    private TimestampedLabelVO convertPay(OrderPay orderPay) {
        if (orderPay == null) {
            return null;
        }
        if (orderPay.extra == null) {
            return new TimestampedLabelVO(orderPay.payTypeName, orderPay.payed, "");
        }
        OrderPayExtraHelper.CouponExtra couponExtra = OrderPayExtraHelper.parseCouponExtra(orderPay.extra);
        if (couponExtra == null) {
            return new TimestampedLabelVO(orderPay.payTypeName, orderPay.payed, "");
        }
        return new TimestampedLabelVO(couponExtra.getDealTitle(), orderPay.payed, couponExtra.getCount() + "张");
    }
}
