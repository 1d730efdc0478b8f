/*
 * Base holder for order rows that turns an order item's parsed extra data into a colored status
 * label and an error line. setStatus builds the status text and picks red or gray. setErrorText
 * chooses a stock hint resource or a message from getErrorMessage, which shows text only for
 * automatic accept mode. Subclasses call these from their bind code.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpanBuilder;
import com.sankuai.ng.waiter.ordertaking.bean.AutoMode;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderBaseExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

public class OdcBaseViewHolder extends RecyclerView.ViewHolder {

    public OdcBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


    protected void setStatus(OdcOrderItem item, TextView statusView) {
        if (item != null) {
            // The extra is parsed again on every call, here and in setErrorText. A null result
            // counts as not urged and not a repeat payment.
            OdcOrderBaseExtra baseExtra = OrderDisplayUtils.parseOrderExtra(item.orderBaseExtra);
            boolean isUrged = baseExtra != null && baseExtra.urgeStatus == 1;
            boolean isRepeatPay = baseExtra != null && baseExtra.isRepeatedPay;
            ForegroundColorSpan grayStyle = new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcTextGrayColor));
            ForegroundColorSpan redStyle = new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningDarkRed));
            String statusStr = OrderDisplayUtils.getOrderStatusText(item.getHint(), item.getStatus(), item.getAmount(), isUrged, isRepeatPay);
            SpanBuilder text = SpanBuilder.create();
            // Any non-empty hint marks the row as abnormal in red, whatever status text was
            // computed above. For example, a hint with a timed-out status still shows only the
            // abnormal label.
            if (!TextUtils.isEmpty(item.getHint())) {
                statusStr = "异常";
                text.appendWithSpan("异常", redStyle);
            } else if (TextUtils.equals(statusStr, "已超时") || TextUtils.equals(statusStr, "疑似重复支付") || TextUtils.equals(statusStr, "已催单")
                    || TextUtils.equals(statusStr, "超额")) {
                // Timed out, suspected repeat payment, urged and over-amount texts are treated as
                // warnings and drawn red.
                text.appendWithSpan(statusStr, redStyle);
                statusView.setText(text);
                if (TextUtils.equals(statusStr, "疑似重复支付") || !TextUtils.equals(statusStr, "已催单")) {
                }
            } else if (TextUtils.equals(statusStr, "待接单") || TextUtils.equals(statusStr, "已接单") || TextUtils.equals(statusStr, "已拒单") || TextUtils.equals(statusStr, "用户取消")) {
                // Normal workflow states and any unlisted text both end up gray.
                text.appendWithSpan(statusStr, grayStyle);
            } else {
                text.appendWithSpan(statusStr, grayStyle);
            }
            // Every branch reaches this line, so the view always gets the newly built span. A null
            // item leaves the previous text on a recycled view.
            statusView.setText(text);
        }
    }

    protected void setErrorText(OdcOrderItem orderItem, TextView title) {
        if (orderItem == null) {
            return;
        }
        OdcOrderBaseExtra baseExtra = OrderDisplayUtils.parseOrderExtra(orderItem.orderBaseExtra);
        if (baseExtra != null) {
            // These two codes show the stock hint resource in every accept mode, before
            // getErrorMessage's auto-mode check is applied.
            if (baseExtra.errorCode == 22002 || baseExtra.errorCode == 1044) {
                title.setText(R.string.nw_odc_hint_stock);
            } else {
                title.setText(getErrorMessage(baseExtra));
            }
        } else {
            // Clears text left from a previously bound order.
            title.setText("");
        }
    }

    /**
     * Returns an empty string unless the order was accepted in automatic mode with a positive
     * error code. Known codes map to fixed texts, and anything else passes acceptErrorMsg through
     * unchanged. For example, auto mode with code 1212 returns its fixed text, while auto mode
     * with code 0 returns an empty string.
     */
    private static String getErrorMessage(OdcOrderBaseExtra baseExtra) {
        if (baseExtra == null) {
            return "";
        } else if (baseExtra.acceptMode != AutoMode.AUTO.mode()) {
            // 其他接单模式，不需要展示错误码
            return "";
        } else if (baseExtra.errorCode <= 0) {
            // 自动接单，无错误码时不展示错误文案
            return "";
        } else if (baseExtra.errorCode == ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode()) {
            // 菜品库存不足，请拒单
            return "菜品库存不足，请拒单";
        } else if (baseExtra.errorCode == ExceptionCode.SYSTEM_ERROR.getCode()) {
            return "接单失败，请重试";
        } else if (baseExtra.errorCode == 1212) {
            return "特价菜活动超出限购，请手动接单";
        } else if (baseExtra.errorCode == 1606) {
            return "优惠信息不一致，请先到桌台撤销优惠活动";
        } else {
            // 返回真实错误文案
            return baseExtra.acceptErrorMsg;
        }
    }
}
