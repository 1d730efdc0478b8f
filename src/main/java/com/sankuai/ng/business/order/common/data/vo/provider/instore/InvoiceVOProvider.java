/*
 * Turns an in-store order's invoice records into InvoiceInfoVO entries for display. convert
 * returns an empty list when the order is marked uninvoiced or has no invoice records. Otherwise
 * each OrderInvoiceInfo goes through InvoiceInfoMapper to buildInvoiceInfo, and InvoiceVOPredicate
 * drops the null results. For non-paper invoices, buildInvoiceInfo derives the amount from item
 * fees through InvoiceItemAmountFunction. It also turns each InvoiceGoodsItem into an
 * InvoiceDetailVO row via InvoiceItemDetailMapper and buildInvoiceDetail, with a header row placed
 * first.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.common.constant.InvoiceMethodEnum;
import com.sankuai.ng.business.order.common.data.vo.instore.InvoiceDetailVO;
import com.sankuai.ng.business.order.common.data.vo.instore.InvoiceInfoVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.invoice.model.InvoiceGoodsItem;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;
import com.sankuai.sjst.rms.ls.order.common.InvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 将OrderInStoreDetail中的发票相关信息转换为InvoiceInfoVO列表
 */

public class InvoiceVOProvider implements Converter2<OrderInStoreDetail, List<InvoiceInfoVO>> {
    @Override
    public List<InvoiceInfoVO> convert(final OrderInStoreDetail detail) {
        // Unlike RefundVOProvider this returns an empty list, not null, when there is nothing to
        // show; the order number is logged for tracing.
        if (detail.getBase().getInvoice() == OrderInvoiceStatusEnum.UNINVOICED.getType() || CollectionUtils2.isEmpty((Collection<?>) detail.getOrderInvoice())) {
            Logger2.info("business_order", detail.getBase().getOrderNo() + ":没有发票数据！");
            return Collections.emptyList();
        }

        return Stream.b(detail.getOrderInvoice())
                .b(InvoiceInfoMapper.of(this, detail))
                .a(InvoiceVOPredicate.getInstance())
                .i();
    }

    public InvoiceInfoVO buildInvoiceInfo(OrderInStoreDetail detail, OrderInvoiceInfo orderInvoiceInfo) {
        InvoiceInfoVO invoiceInfoVO = new InvoiceInfoVO();
        // The operator text joins the operator name with the cashier name looked up by operator
        // id, under the operator label.
        invoiceInfoVO.mOperator = OrderDisplayUtils.format("操作人：%s", OrderDisplayUtils.appendCodeToName(orderInvoiceInfo.getOperatorName(),
                OrderDisplayUtils.getCashierNameById(orderInvoiceInfo.getOperator())));
        // Type and the paper flag come from the order-level invoice type, so every record of one
        // order gets the same values.
        invoiceInfoVO.mType = OrderInvoiceStatusEnum.getName(Integer.valueOf(detail.getBase().getInvoice()));
        invoiceInfoVO.isPaper = detail.getBase().getInvoice() == OrderInvoiceStatusEnum.PAPER.getType();

        InvoiceMethodEnum invoiceMethodEnum = InvoiceMethodEnum.parseInvoiceMethodEnum(orderInvoiceInfo.getApplySource());
        // invoiceWays is only filled for manual applications; other apply sources leave it unset.
        if (invoiceMethodEnum == InvoiceMethodEnum.INVOICE_MANUAL_APPLY) {
            invoiceInfoVO.invoiceWays = invoiceMethodEnum.getDesc();
        }

        // Paper invoices keep only operator, type, paper flag and way; amount, company, status and
        // item rows stay unset.
        if (detail.getBase().getInvoice() == OrderInvoiceStatusEnum.PAPER.getType()) {
            Logger2.info("business_order", "纸质发票或电子发票没有数据>类型" + detail.getBase().getInvoice());
        } else {
            if (CollectionUtils2.isEmpty((Collection<?>) orderInvoiceInfo.getInvoiceGoodsItems())) {
                // A non-paper record without goods items returns null, which InvoiceVOPredicate
                // removes in convert.
                return null;
            }
            // The amount comes from the items' fees through InvoiceItemAmountFunction and is
            // formatted by MoneyUtils.formatAmount.
            invoiceInfoVO.mAmount = MoneyUtils.formatAmount(Long.valueOf(
                    Stream.b(orderInvoiceInfo.getInvoiceGoodsItems()).a(InvoiceItemAmountFunction.getInstance()).g()));

            invoiceInfoVO.mCompanyName = orderInvoiceInfo.companyName;
            InvoiceStatusEnum invoiceStatusEnum = InvoiceStatusEnum.getByStatus(orderInvoiceInfo.invoiceStatus);
            // An unknown invoice status is shown as an empty string instead of failing.
            invoiceInfoVO.mStatus = invoiceStatusEnum == null ? "" : invoiceStatusEnum.getName();
            invoiceInfoVO.mFailedReason = orderInvoiceInfo.failureReason;
            invoiceInfoVO.mInvoiceList = Stream.b(orderInvoiceInfo.getInvoiceGoodsItems())
                    .b(InvoiceItemDetailMapper.of(this))
                    .i();

            if (!CollectionUtils2.isEmpty((Collection<?>) invoiceInfoVO.mInvoiceList)) {
                // The header row goes in at index 0 so it comes before the item rows.
                invoiceInfoVO.mInvoiceList.add(0, InvoiceDetailVO.getHeader());
            }
        }
        return invoiceInfoVO;
    }

    /**
     * The fee goes through formatAmount, the tax amount through formatTaxAmount, and the rate is
     * copied as it is.
     */
    InvoiceDetailVO buildInvoiceDetail(InvoiceGoodsItem item) {
        InvoiceDetailVO detail = new InvoiceDetailVO();
        detail.mAmount = MoneyUtils.formatAmount(Long.valueOf(item.getFee()));
        detail.mGoodsName = buildGoodsName(item);
        detail.mTaxAmount = MoneyUtils.formatTaxAmount(item.rateAmount);
        detail.mTaxRate = item.getRate();
        return detail;
    }

    /**
     * Both names give "*goods*item", one name gives that name alone, and neither gives an empty
     * string with no sku. A non-empty sku is then appended in parentheses, e.g. goods Food, item
     * Noodles, sku Large give "*Food*Noodles(Large)".
     */
    private String buildGoodsName(InvoiceGoodsItem item) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils2.isEmpty((CharSequence) item.itemName)) {
            if (StringUtils2.isEmpty((CharSequence) item.goodsName)) {
                return "";
            }
            sb.append(item.goodsName);
        } else if (!StringUtils2.isEmpty((CharSequence) item.goodsName)) {
            sb.append("*").append(item.goodsName).append("*").append(item.itemName);
        } else {
            sb.append(item.itemName);
        }
        if (!StringUtils2.isEmpty((CharSequence) item.sku)) {
            sb.append("(").append(item.sku).append(")");
        }
        return sb.toString();
    }
}
