/*
 * Holds the display data for an in-store order in public fields that callers fill, and derives a
 * few view facts from them. The predicates check whether adjustment records exist, and whether the
 * coupon or promotion lists should be shown as several entries, which also needs multiPartEnabled.
 * buildSummaryText joins the source, label, serial number, diner count and manual-order text into
 * one line separated by " | ".
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

import android.text.TextUtils;

import com.sankuai.ng.business.order.common.data.to.instore.AdjustOrder;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.ng.consants.enums.PickupEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.List;

import org.apache.commons.lang3.tuple.ImmutableTriple;

public class InStoreOrderInfo {
    public long orderId;
    public String orderSource;
    public String sourceLabel;
    public String sourceDetail;
    public ManualOrderEnum manualOrderType;
    public String manualOrderLabel;
    public String manualRemark;
    public boolean showManualInfo;
    public boolean takeOutFlag;

    public PickupEnum pickupType;
    public String tableName;
    public String tableCode;
    public String dinersCount;
    public String dinersLabel;
    public int personCount;

    public String orderNo;
    public String serialNumber;
    public String shiftNo;
    public String tradeNo;

    public String posId;
    public String sellerName;
    public String memo;

    public String customerName;

    public String phoneNumber;
    public String cashierName;
    public String brandName;
    public String shopName;
    public String waiterName;
    public String channelCode;
    public String channelName;
    public List<AdjustOrder> adjustOrders;
    /**
     * adjustType is passed with dinersLabel to AdjustOrderUtils.formatAdjustedSign, so it shapes
     * how the diner count reads in the summary line.
     */
    public AdjustTypeEnum adjustType;
    public String remarkText;
    /**
     * Gates both multiple-entry checks: while it is false they return false whatever the list
     * sizes are.
     */
    public boolean multiPartEnabled;
    public List<ImmutableTriple<String, String, String>> couponEntries;
    public List<ImmutableTriple<String, String, String>> promotionEntries;

    public CharSequence statusText;

    public InStoreOrderInfo() {
    }

    public boolean hasAdjustOrders() {
        return !CollectionUtils3.isEmpty(adjustOrders);
    }

    public boolean hasMultipleCouponEntries() {
        // The emptiness check runs before size(), so a null couponEntries list never reaches
        // size(). A single entry still returns false.
        return this.multiPartEnabled && !CollectionUtils2.isEmpty(this.couponEntries) && this.couponEntries.size() > 1;
    }

    public boolean hasMultiplePromotionEntries() {
        return this.multiPartEnabled && !CollectionUtils2.isEmpty(this.promotionEntries) && this.promotionEntries.size() > 1;
    }

    public String buildSummaryText() {
        // orderSource must be non-null, because the StringBuilder(String) constructor throws on
        // null. It always starts the line.
        StringBuilder sb = new StringBuilder(this.orderSource);
        if (!StringUtils2.isEmpty(this.sourceLabel)) {
            sb.append(" | ").append(this.sourceLabel);
        }
        // serialNumber is always appended, with no emptiness check.
        sb.append(" | ").append(this.serialNumber);
        // The diner segment is skipped when dinersLabel is empty or the source equals the
        // THIRD_APPLET name. Example: source A, label B, serial 12, no diners and no manual info
        // gives "A | B | 12".
        if (!StringUtils2.isEmpty(this.dinersLabel) && !TextUtils.equals(this.orderSource, OrderSourceEnum.THIRD_APPLET.getName())) {
            sb.append(" | ").append(OrderDisplayUtils.formatString("%s人就餐",
                    AdjustOrderUtils.formatAdjustedSign(this.dinersLabel, this.adjustType)));
        }
        // When showManualInfo is set, manual orders add manualOrderLabel, and every other
        // manualOrderType, including null, adds manualRemark instead.
        if (this.showManualInfo) {
            if (this.manualOrderType == ManualOrderEnum.MANUAL_ORDER) {
                sb.append(" | ").append(this.manualOrderLabel);
            } else {
                sb.append(" | ").append(this.manualRemark);
            }
        }
        return sb.toString();
    }
}
