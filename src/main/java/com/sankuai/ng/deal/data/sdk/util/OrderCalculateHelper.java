/*
 * 本机算订单金额（会员结账页用）：订单上的手动抹零作减免金额；autoOddment 为真（手动抹零已清零）时按经营设置的抹零配置
 * 自动抹零，否则不自动抹零（不处理、现金）。订单算价器按现在的时间在传入的订单上算出各项金额。
 */
package com.sankuai.ng.deal.data.sdk.util;

import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.Date;

public final class OrderCalculateHelper {

    private OrderCalculateHelper() {
    }

    public static OrderCalculateResult calculate(OrderTO orderTO, boolean autoOddment) {
        Order order = orderTO.getOrder();
        OrderCalculateParam param = new OrderCalculateParam();
        param.setOrder(order);
        // The manual oddment from the order header becomes the reduction amount.
        param.setReduceAmount(order.getBase().getOddment());
        // Check time is taken from TimeManager's clock, not from the system time directly.
        param.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
        BusinessConfig3 config = DataServiceFacade.getInstance().getBusinessConfig();
        // The oddment config is used only when autoOddment is true and business config is loaded;
        // otherwise oddment is null and the defaults below apply.
        OddmentConfig oddment = autoOddment && config != null ? config.getOddmentConfig() : null;
        // No config: oddment type is no-handling, and the oddment pay type on the next line is
        // cash.
        param.setAutoOddmentType(oddment == null ? OddmentEnum.NO_HANDLE.getCode() : oddment.getOddmentType());
        param.setAutoOddmentPayType(oddment == null ? OddmentPayTypeEnum.CASH.getCode() : oddment.getPaymentType());
        // The calculator receives the whole parameter object; the order header must be non-null,
        // because its oddment was read above.
        return CalculateManager.calculate(param);
    }
}
