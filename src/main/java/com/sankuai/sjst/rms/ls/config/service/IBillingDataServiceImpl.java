/*
 * Computes income and discount amounts for each payment entry against settlement rules held in a
 * static list shared by every instance. updateRules replaces that list wholesale, either from the
 * cloud download in ConfigDataSyncHandler or from the billing module config in
 * BillingConfigContextListener, and whichever runs last wins. batchQueryIncomeDiscountData uses
 * the rule carried by an entry when selfRule is true; otherwise it uses the first non-deleted
 * matching rule. Each result is keyed by the entry's key.
 */
package com.sankuai.sjst.rms.ls.config.service;

import com.sankuai.sjst.local.server.http.response.thrift.Status;
import com.sankuai.sjst.rms.ls.common.cloud.response.SettlementRuleDTO;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountInDTO;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountOutDTO;
import com.sankuai.sjst.rms.ls.config.common.PaymentConfigDTO;
import com.sankuai.sjst.rms.ls.config.constant.SettlementsModeItemEnum;
import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchReq;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收入折扣计算：按结算规则把每笔抹零、留零、优惠、支付的金额分成收入与优惠（支出）。
 * 规则按结算类型、支付方式、支付编码（及结算方式编码）匹配；记收入的规则按构成项取收入（顾客购券金额或抵扣金额），
 * 其余记优惠；只记优惠的规则全额记优惠；找不到规则的不给结果。规则由云端下载或门店配置（billing 模块）写入。
 */
@Singleton
public class IBillingDataServiceImpl implements IBillingDataService {

    private static final byte YES = 1;

    /**
     * Volatile, with whole-list replacement, so a loop in findRule iterates one list while
     * updateRules swaps in a new copy.
     */
    private static volatile List<SettlementRuleDTO> rules = new ArrayList<>();

    @Inject
    public IBillingDataServiceImpl() {
    }

    public static void updateRules(List<SettlementRuleDTO> settlementRules) {
        rules = settlementRules == null ? new ArrayList<SettlementRuleDTO>() : new ArrayList<>(settlementRules);
    }

    @Override
    public BillingIncomeDiscountBatchResp batchQueryIncomeDiscountData(BillingIncomeDiscountBatchReq request) {
        Map<String, BillingIncomeDiscountOutDTO> outMap = new HashMap<>();
        if (request != null && request.getBillingIncomeDiscountInList() != null) {
            for (BillingIncomeDiscountInDTO in : request.getBillingIncomeDiscountInList()) {
                SettlementRuleDTO rule = Boolean.TRUE.equals(in.getSelfRule()) && in.getSettlementRuleDTO() != null
                        ? in.getSettlementRuleDTO() : findRule(in.getPaymentConfigDTO());
                if (rule != null) {
                    // Entries without a rule get no key in outMap; when keys repeat, the last
                    // entry's result is kept.
                    outMap.put(in.getKey(), calculate(in, rule));
                }
            }
        }
        BillingIncomeDiscountBatchResp resp = new BillingIncomeDiscountBatchResp();
        resp.setBillingIncomeDiscountOutMap(outMap);
        // Status 0 is returned even when no entry matched a rule.
        resp.setStatus(new Status(0));
        return resp;
    }

    private static SettlementRuleDTO findRule(PaymentConfigDTO config) {
        if (config == null) {
            return null;
        }
        for (SettlementRuleDTO rule : rules) {
            if (Boolean.TRUE.equals(rule.getDeleted())) {
                continue;
            }
            // The settlement type must be non-null on both sides and equal. The payment mode is
            // compared with Objects.equals, so two nulls match. The payment type and settlement
            // mode code are compared in their string forms with the rule's codes. An entry without
            // a settlement mode code matches any rule's code.
            boolean matches = config.getType() != null && rule.getBusinessSettlementType() != null
                    && config.getType() == rule.getBusinessSettlementType().intValue()
                    && Objects.equals(config.getModel(), rule.getBusinessPaymentMode())
                    && Objects.equals(String.valueOf(config.getPaymentType()), rule.getBusinessPaymentCode())
                    && (config.getSettlementModeCode() == null
                    || Objects.equals(String.valueOf(config.getSettlementModeCode()), rule.getSettlementModeCode()));
            if (matches) {
                return rule;
            }
        }
        return null;
    }

    private static BillingIncomeDiscountOutDTO calculate(BillingIncomeDiscountInDTO in, SettlementRuleDTO rule) {
        // A missing aim amount counts as 0.
        long aim = in.getAimAmount() == null ? 0L : in.getAimAmount();
        long income = 0L;
        if (rule.getIncomeFlag() != null && rule.getIncomeFlag() == YES) {
            boolean byPurchase = rule.getComponentItem() != null
                    && rule.getComponentItem() == SettlementsModeItemEnum.PURCHASE_AMOUNT.getCode() && in.getPurchaseAmount() != null;
            // If the purchase amount is null, or the component item is not the purchase amount,
            // income falls back to the full aim.
            income = byPurchase ? in.getPurchaseAmount() : aim;
        }
        // Example: aim 1000, income flag 1, component item purchase amount, purchase 800 gives
        // income 800, and with discount flag 1 a discount of 200. With an income flag other than
        // 1, income is 0 and the discount is the full 1000.
        long discount = rule.getDiscountFlag() != null && rule.getDiscountFlag() == YES ? aim - income : 0L;
        BillingIncomeDiscountOutDTO out = new BillingIncomeDiscountOutDTO();
        out.setAimAmount(aim);
        out.setIncomeAmount(income);
        out.setDiscountAmount(discount);
        out.setSettlementRuleDTO(rule);
        return out;
    }
}
