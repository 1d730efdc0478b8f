/*
 * 订单服务费工具：订单/子订单在服务端对象与端上对象之间转换时，服务费（ls.order.bo.OrderServiceFee）逐条深拷贝，
 * 两边互不共享同一对象。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.goods.content.ChannelCodeEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeInput;

import java.util.ArrayList;
import java.util.List;

public final class ServiceFeeUtils {

    private ServiceFeeUtils() {
    }

    /** 服务费列表拷贝；null 得到 null，跳过空项 */
    public static List<OrderServiceFee> convert(List<OrderServiceFee> fees) {
        // Null stays null, so callers can tell an absent list from an empty one.
        if (fees == null) {
            return null;
        }
        // Sized to the input; null fees are dropped, so the result can be shorter.
        List<OrderServiceFee> result = new ArrayList<>(fees.size());
        for (OrderServiceFee fee : fees) {
            if (fee != null) {
                // A copy per element, so a change to a converted fee does not reach the source
                // list's fee.
                result.add(fee.deepCopy());
            }
        }
        return result;
    }

    /**
     * Both directions run the same copy; the two names differ only in which side the list comes
     * from.
     */
    public static List<OrderServiceFee> toLocalServiceFees(List<OrderServiceFee> remoteFees) {
        return convert(remoteFees);
    }

    public static List<OrderServiceFee> toRemoteServiceFees(List<OrderServiceFee> localFees) {
        return convert(localFees);
    }

    /** 生效中的计时服务费（有效、非手动）：结账前需确认停止计时 */
    public static boolean isEnabled(OrderServiceFee fee) {
        // Enabled means non-null, valid, not manual (manual flag below 1) and a time-based fee
        // according to OrderServiceFeeUtils.
        return fee != null && fee.isValid() && fee.getManual() < 1 && OrderServiceFeeUtils.isTimeServiceFee(fee);
    }

    /** 计时服务费已停止计时 */
    public static boolean isConfirmed(OrderServiceFee fee) {
        // The cast expects the rule's input to be a TimeServiceFeeInput, so call this only for
        // time fees, for example after isEnabled; unlike isEnabled, fee must be non-null here.
        TimeServiceFeeInput input = (TimeServiceFeeInput) OrderServiceFeeUtils.getInputFromRule(fee.getRule());
        // A stop flag of 1 or more counts as stopped; a null input or null flag counts as still
        // running.
        return input != null && input.getStop() != null && input.getStop() >= 1;
    }

    /** 订单渠道编码对应的名称（门店、外卖），未知编码为空串 */
    public static String getChannelName(int channelCode) {
        // Linear scan over ChannelCodeEnum; the first constant with a matching code wins.
        for (ChannelCodeEnum channel : ChannelCodeEnum.values()) {
            if (channel.getCode() == channelCode) {
                return channel.getName();
            }
        }
        return "";
    }

    /** 当前订单里某收费方式（ServiceFeeTypeEnum 的 type，1 为按人收的餐位费）的有效服务费：名称+单价（元），多条以“、”相连；没有为空串 */
    public static String getServiceFeeText(int type) {
        // Reads the current order from DealDataContext rather than taking an order as a parameter.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || order.getOrderServiceFees() == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (OrderServiceFee fee : order.getOrderServiceFees()) {
            // Skips null, invalid and rule-less fees and those whose rule type differs from the
            // one asked for.
            if (fee == null || !fee.isValid() || fee.getRule() == null || fee.getRule().getType() != type) {
                continue;
            }
            // The separator goes only between entries, so two matches give name¥price、name¥price
            // with no trailing separator.
            if (sb.length() > 0) {
                sb.append("、");
            }
            // The rule price is converted from cents to yuan for display.
            sb.append(fee.getName()).append("¥").append(MoneyUtils.centToYuan(fee.getRule().getPrice()));
        }
        return sb.toString();
    }
}
