/*
 * Works out which commission rules apply to the staff member behind a request and records them in
 * a CommissionItemResult. getCommissionItemResult resolves the staff ID from the account, fetches
 * the commission configuration remotely and passes it to packCommissionItemResult. That method
 * keeps only schemes in effect now and, through fillCommissionItemGoodsComm, copies category and
 * goods IDs from goods-original-price schemes into the result's collections. Both remote
 * collaborators are field-injected.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.rms.commission.scheme.thrift.model.CommSchemeTO;
import com.sankuai.rms.commission.scheme.thrift.model.CommissionConfigTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCategoryCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsOriginalPriceRuleTO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.order.common.CommGoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.CommSchemeEffectiveEnum;
import com.sankuai.sjst.rms.ls.order.common.CommTypeEnum;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.pojo.CommissionItemResult;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 获取员工订单提成
 *
 **/
@Log
@Singleton
@Slf4j
public class OrderStaffCommissionService {

    /**
     * Package-visible so the members injector in this package can assign it.
     */
    @Inject
    AccountRemote accountRemote;
    @Inject
    ConfigServiceRemote configServiceRemote;

    /**
     * Leaves both fields null until an injector fills them. An instance made with new alone throws
     * a NullPointerException once a matching device type reaches the account lookup.
     */
    @Inject
    public OrderStaffCommissionService() {
    }

    /**
     * Returns null when the device is neither DCB nor waiter, or when the account maps to no staff
     * ID above zero. Otherwise it returns a result carrying the staff ID even if the config fetch
     * or packing throws. Such failures are logged and can leave the result partly filled.
     */
    public CommissionItemResult getCommissionItemResult(BaseParam baseParam) {
        CommissionItemResult result = null;

        if(DeviceType.isDcb(baseParam.getDeviceType()) || DeviceType.isWaiter(baseParam.getDeviceType())){
            // 获取员工ID
            long staffId = accountRemote.queryStaffIdByAccId(baseParam.getAccountId());
            if (staffId <= 0){
                return null;
            }

            result = new CommissionItemResult();
            result.setStaffId(staffId);

            // 查询提成配置
            try {
                // The try covers both the remote call and the packing, so an exception in either
                // is logged instead of reaching the caller.
                CommissionConfigTO commissionConfigTO = configServiceRemote.getCommisionConfig();
                packCommissionItemResult(result, commissionConfigTO);
            } catch (Exception e) {
                log.error("getCommissionTiemResult error,",e);
            }
        }
        return result;
    }

    /**
     * Public and static so a result can be packed from a config obtained elsewhere. It leaves the
     * result untouched for a null config or an empty scheme list. All schemes write into the same
     * result, so IDs from several matching schemes build up in the same collections.
     */
    public static void packCommissionItemResult(CommissionItemResult result, CommissionConfigTO commissionConfigTO) {

        if (commissionConfigTO == null || CollectionUtils.isEmpty(commissionConfigTO.getCommissionSchemeTOs())) {
            return;
        }

        List<CommSchemeTO> commissionSchemeTOs = commissionConfigTO.getCommissionSchemeTOs();
        for (CommSchemeTO commissionSchemeTO : commissionSchemeTOs) {

            // 判断配置是否有效
            if (CommSchemeEffectiveEnum.PERMANENT.getCode() != commissionSchemeTO.getPermanentEffective()) {
                // A scheme that is not permanent counts only when the current time lies within
                // start..end, with both ends included. With start 1000 and end 2000, a time of
                // 2000 keeps the scheme and 2001 skips it.
                if (DateUtils.getTime() < commissionSchemeTO.getStartTime() || DateUtils.getTime() > commissionSchemeTO.getEndTime()) {
                    continue;
                }
            }

            // 是否订单提成
            if (commissionSchemeTO.getType() == CommTypeEnum.ORDER_PAID_AMOUNT.getType()) {
                // An order-paid-amount scheme only sets the flag; continue keeps it from also
                // being tested as a goods scheme.
                result.setHasOrderCommission(true);
                continue;
            }

            // 是否商品原价提成
            if (commissionSchemeTO.getType() == CommTypeEnum.GOODS_ORIGINAL_PRICE.getType()) {
                fillCommissionItemGoodsComm(commissionSchemeTO, result);
            }
        }

    }

    /**
     * Returns without changes when there is no calc rule or no goods-original-price rule. It
     * relies on the result's ID getters returning non-null collections.
     */
    private static void fillCommissionItemGoodsComm(CommSchemeTO commissionSchemeTO, CommissionItemResult result) {

        if (commissionSchemeTO.getCalcRule() == null || commissionSchemeTO.getCalcRule().getGoodsOriginalPriceRule() == null) {
            return;
        }

        GoodsOriginalPriceRuleTO rule = commissionSchemeTO.getCalcRule().getGoodsOriginalPriceRule();
        // 包含分类
        if (CommGoodsTypeEnum.GOODS_CATEGORY.getCode() == rule.getType()) {
            // 包含分类
            for (GoodsCategoryCommTO category : rule.getGoodsCategories()) {
                // The category list is read without the null check that the exclusion list gets,
                // so it must be non-null for category rules.
                result.getCategoryIds().add(category.getCategoryId());
            }

            // 排除商品
            if (CollectionUtils.isNotEmpty(rule.getExcludeGoods())) {
                for (GoodsCommTO goods : rule.getExcludeGoods()) {
                    // 类型 20 为套餐
                    if (20 == goods.getType()) {
                        result.getExcludeComboSkuIds().add(goods.getId());
                    }else {
                        result.getExcludeGoodsSkuIds().add(goods.getId());
                    }
                }
            }
        }

        // 包含商品
        if (CommGoodsTypeEnum.GOODS_SELF.getCode() == rule.getType()) {
            // Uses the same type-20 test as the exclusions, here splitting included goods between
            // the combo and plain SKU lists. This list must also be non-null.
            for (GoodsCommTO goods : rule.getGoods()) {
                if (20 == goods.getType()) {
                    result.getGoodsComboSkuIds().add(goods.getId());
                }else {
                    result.getGoodsSkuIds().add(goods.getId());
                }
            }
        }
    }

}
