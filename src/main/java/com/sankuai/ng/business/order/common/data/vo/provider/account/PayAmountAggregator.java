/*
 * Accumulates pay amounts per trade label, taking the sign from the pay type so that refunds and
 * change cancellations subtract. The map never keeps an entry whose total is zero.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.sankuai.ng.business.order.common.data.vo.provider.instore.PayInfoVOProvider;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import java.util.Map;

public class PayAmountAggregator extends PayInfoVOProvider {

    @Override
    protected void accumulateByKey(Map<String, Long> payAmountMap, OrderPay payInfo, String tradeLabel, long amount) {

        // The incoming sign is discarded and only the pay type decides it, so -300 and 300 both
        // add 300 for a normal pay.
        amount = Math.abs(amount);

        // 如果是退款或者零钱取消单笔, 做负值累加
        if (payInfo.getType() == OrderPayTypeEnum.REFUND || payInfo.getType() == OrderPayTypeEnum.CHANGE_CANCEL) {
            amount = -amount;
        }
        long payAmount = 0;
        // A new label is stored only if its amount is nonzero, and a running total that reaches
        // zero is removed. For example, a pay of 1000 followed by a refund of 1000 leaves no
        // entry.
        if (!payAmountMap.containsKey(tradeLabel)) {
            payAmount = amount;
            if (payAmount != 0) {
                payAmountMap.put(tradeLabel, payAmount);
            }
        } else {
            payAmount = payAmountMap.get(tradeLabel) + amount;
            // 累加后为0则移除该项
            if (payAmount == 0) {
                payAmountMap.remove(tradeLabel);
            } else {
                payAmountMap.put(tradeLabel, payAmount);
            }
        }
    }

    @Override
    protected long getPayIncome(OrderPay payInfo) {
        if (payInfo == null) {
            // A null pay counts as zero income.
            return 0L;
        }

        // The sign again comes only from the type: income -500 gives -500 on a REFUND and 500 on
        // any other type.
        long payMoney = Math.abs(payInfo.getIncome());
        // 退款、零钱取消为负数，其他为正数
        if (payInfo.getType() == OrderPayTypeEnum.REFUND || payInfo.getType() == OrderPayTypeEnum.CHANGE_CANCEL) {
            payMoney = -payMoney;
        }
        return payMoney;
    }
}
