/*
 * Checks whether an order's discounts and payments may be used together under share rules, and
 * builds the inputs used to add or delete share groups. Pays and discounts are turned into
 * SharedRelationEntity keys (mode, subtype value, entity id), or into ShareGroupEntityItem records
 * that also carry an entity number and the goods they touch. These are split into items already
 * applied to the order and candidate items, then passed to PromotionCalculator together with the
 * order's share-group configuration and per-entity share flags. The conflict maps it returns,
 * keyed by entity, are traced back to the order's own OrderPay and OrderDiscount objects or to
 * entity numbers. Two mirrored converter families move share relations and share groups between
 * the order-model classes and the calculator classes. Every method is static, and the only shared
 * state is one constant list of pay detail types.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.v2;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.DiscountGroupRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareFlagOfSharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroup;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.SharedRelationEntitySum;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.DouYinCardPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.DouYinDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiCardPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.PayDeductionGoods;
import com.sankuai.sjst.rms.ls.order.bo.SharedRelation;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationUseDiscountResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationUsePayResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation.AddShareRelationRequest;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation.DeleteShareRelationRequest;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation.ShareRelationDiscountParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.sharerelation.SharedRelationOrderResponse;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.order.calculator.util.ThirdVIPUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stateless static helper between the order model and the promotion calculator. Public entry
 * points either check share conflicts (checkSharedRelation*), prepare add or delete share-group
 * requests (build*Request, addShareGroup, deleteShareGroup), or convert and map entities. Every
 * call builds fresh lists, so calls need no particular order.
 */
public class DiscountSharedCheckUtils {

    /**
     * Pay detail types that take part in share-relation checks. getValidTypes,
     * convertPayDetailList and shareRelationSupportPay test membership with contains. Third-party
     * VIP asset pays and CRM point pays are not in this list; those methods admit them through
     * separate checks.
     */
    private static final List<Integer> SUPPORT_SHARE_RELATION_PAY_DISCOUNT_TYPE_LIST = Lists
            .newArrayList(PayDetailTypeEnum.KOUBEI_CASH.getType(), PayDetailTypeEnum.KOUBEI_DISH.getType(),
                    PayDetailTypeEnum.COUPON_DISH.getType(), PayDetailTypeEnum.COUPON_CASH.getType(),
                    PayDetailTypeEnum.KOUBEI_CARD.getType(),
                    PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType(), PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType(),
                    PayDetailTypeEnum.DOUYIN_DISH.getType(), PayDetailTypeEnum.DOUYIN_CASH.getType(),
                    PayDetailTypeEnum.DOUYIN_CARD.getType(),
                    PayDetailTypeEnum.KUAISHOU_DISH.getType(), PayDetailTypeEnum.KUAISHOU_CASH.getType());

    /**
     * Checks the candidate discounts in shareRelationDiscountParamList, plus any unused pays,
     * against the pays and discounts already on the order. Each early exit returns success.
     * Otherwise success is FALSE, and both calculator conflict maps are turned into
     * conflictRelationMap (entity to OrderPay objects) and conflictRelationDiscountMap (entity to
     * OrderDiscount objects) for the caller to show or undo.
     */
    public static CheckSharedRelationUseDiscountResult checkSharedRelationUseDiscount(
            CheckSharedRelationParam checkSharedParam) {
        List<OrderPay> orderPayList = checkSharedParam.getOrderPayList();
        CheckSharedRelationUseDiscountResult result = new CheckSharedRelationUseDiscountResult();
        //无三方VIP资产支付且无orderPay和无orderDiscount，直接返回true
        if (!ThirdVIPUtil.hasThirdVIPAssert(orderPayList) && CollectionUtils.isEmpty(checkSharedParam.getOrderPayList())
                && CollectionUtils.isEmpty(checkSharedParam.getOrderDiscountList())) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        // Reaching this point with both lists empty returns success whatever the VIP-asset test
        // above returned.
        if (CollectionUtils.isEmpty(checkSharedParam.getOrderPayList()) && CollectionUtils
                .isEmpty(checkSharedParam.getOrderDiscountList())) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        // With no candidate discount params this path returns success even when unUsedOrderPayList
        // is non-empty. Unused pays are only checked here when at least one discount param is
        // present.
        if (CollectionUtils.isEmpty(checkSharedParam.getShareRelationDiscountParamList())) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        // Order discounts are first transformed into AbstractDiscountDetail because the
        // applied-side converters and the share-flag builder read mode, subtype, ids and goods
        // from detail objects. The raw OrderDiscount list is still kept for matching conflicts
        // back below.
        CheckShareGroupResult calculatorCheckResult = convertParamAndCheck(
                DiscountTransformUtils.getDiscountDetailList(checkSharedParam.getOrderDiscountList()),
                checkSharedParam.getOrderPayList(),
                checkSharedParam.getShareRelationParamRequest(), checkSharedParam.getShareRelationDiscountParamList(),
                checkSharedParam.getUnUsedOrderPayList());

        // Entities that conflict outright, each with the ShareGroupEntityItems in conflict with
        // it. The map below has the same shape but holds conflicts tied to shared goods; both are
        // reported the same way.
        Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderUniqueResultMap = calculatorCheckResult
                .getOrderUniqueResultMap();
        Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderCoexistGoodsUniqueResultMap = calculatorCheckResult
                .getOrderCoexistGoodsUniqueResultMap();
        // Success only when the calculator reports no conflict of either kind. One entry in either
        // map makes the whole check fail.
        if (CollectionUtils.isEmpty(orderUniqueResultMap) && CollectionUtils.isEmpty(orderCoexistGoodsUniqueResultMap)) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }
        // The result is already a failure at this point. Its conflict maps can still end up empty
        // if none of the reported items matches a pay or discount on the order.
        result.setSuccess(Boolean.FALSE);
        //遍历orderUniqueResultMap 并把结果转换并赋值给result
        for (SharedRelationEntity relationEntity : orderUniqueResultMap.keySet()) {
            List<ShareGroupEntityItem> shareGroupEntityItemList = orderUniqueResultMap.get(relationEntity);
            List<OrderPay> orderPayListForKey = new ArrayList<>();
            List<OrderDiscount> orderDiscountListForKey = new ArrayList<>();
            for (ShareGroupEntityItem shareGroupEntityItem : shareGroupEntityItemList) {
                //校验冲突的key
                if (DiscountMode.PAY.getValue() == shareGroupEntityItem.getShareRelationEntity().getMode()) {
                    List<OrderPay> orderPayList2 = getPayBySharedRelationEntity(shareGroupEntityItem,
                            checkSharedParam.getOrderPayList());
                    orderPayListForKey.addAll(orderPayList2);
                } else {
                    List<OrderDiscount> orderDiscountList = getDiscountBySharedRelationEntity(shareGroupEntityItem,
                            checkSharedParam.getOrderDiscountList());
                    orderDiscountListForKey.addAll(orderDiscountList);
                }
            }
            if (CollectionUtils.isNotEmpty(orderPayListForKey)) {
                // Map.put replaces any earlier value. A key reported by both calculator maps keeps
                // the list from the second loop whenever that list is non-empty.
                result.getConflictRelationMap().put(relationEntity, orderPayListForKey);
            }
            if (CollectionUtils.isNotEmpty(orderDiscountListForKey)) {
                result.getConflictRelationDiscountMap().put(relationEntity, orderDiscountListForKey);
            }
        }

        //遍历orderCoexistGoodsUniqueResultMap 并把结果转换并赋值给result
        for (SharedRelationEntity relationEntity : orderCoexistGoodsUniqueResultMap.keySet()) {
            List<ShareGroupEntityItem> shareGroupEntityItemList = orderCoexistGoodsUniqueResultMap.get(relationEntity);
            List<OrderPay> orderPayListForKey = new ArrayList<>();
            List<OrderDiscount> orderDiscountListForKey = new ArrayList<>();
            for (ShareGroupEntityItem shareGroupEntityItem : shareGroupEntityItemList) {
                //校验冲突的key
                if (DiscountMode.PAY.getValue() == shareGroupEntityItem.getShareRelationEntity().getMode()) {
                    List<OrderPay> orderPayList2 = getPayBySharedRelationEntity(shareGroupEntityItem,
                            checkSharedParam.getOrderPayList());
                    orderPayListForKey.addAll(orderPayList2);
                } else {
                    List<OrderDiscount> orderDiscountList = getDiscountBySharedRelationEntity(shareGroupEntityItem,
                            checkSharedParam.getOrderDiscountList());
                    orderDiscountListForKey.addAll(orderDiscountList);
                }
            }
            if (CollectionUtils.isNotEmpty(orderPayListForKey)) {
                result.getConflictRelationMap().put(relationEntity, orderPayListForKey);
            }
            if (CollectionUtils.isNotEmpty(orderDiscountListForKey)) {
                result.getConflictRelationDiscountMap().put(relationEntity, orderDiscountListForKey);
            }
        }
        return result;
    }

    /**
     * Checks whether the pays in unUsedOrderPayList can be added next to the order's current pays
     * and discounts. Unlike the discount variant, conflicts come back as entity numbers:
     * discountConflictRelationMap and payConflictRelationMap, each keyed by the calculator's
     * conflicting entity.
     */
    public static CheckSharedRelationUsePayResult checkSharedRelationUsePay(CheckSharedRelationParam checkSharedParam) {
        CheckSharedRelationUsePayResult result = new CheckSharedRelationUsePayResult();

        if (CollectionUtils.isEmpty(checkSharedParam.getOrderPayList()) && CollectionUtils
                .isEmpty(checkSharedParam.getOrderDiscountList())) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        // Without a candidate pay nothing new is being added, so the check passes. Candidate
        // discount params alone never reach the calculator on this path.
        if (CollectionUtils.isEmpty(checkSharedParam.getUnUsedOrderPayList())) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        // Built from the same inputs as in checkSharedRelationUseDiscount, so the two checks
        // differ only in their early exits and in how the result is reported.
        CheckShareGroupResult calculatorCheckResult = convertParamAndCheck(
                DiscountTransformUtils.getDiscountDetailList(checkSharedParam.getOrderDiscountList()),
                checkSharedParam.getOrderPayList(),
                checkSharedParam.getShareRelationParamRequest(), checkSharedParam.getShareRelationDiscountParamList(),
                checkSharedParam.getUnUsedOrderPayList());

        Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderUniqueResultMap = calculatorCheckResult
                .getOrderUniqueResultMap();
        Map<SharedRelationEntity, List<ShareGroupEntityItem>> orderCoexistGoodsUniqueResultMap = calculatorCheckResult
                .getOrderCoexistGoodsUniqueResultMap();
        if (CollectionUtils.isEmpty(orderUniqueResultMap) && CollectionUtils.isEmpty(orderCoexistGoodsUniqueResultMap)) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }
        result.setSuccess(Boolean.FALSE);

        //遍历orderUniqueResultMap 并把结果转换并赋值给result
        for (SharedRelationEntity relationEntity : orderUniqueResultMap.keySet()) {
            List<ShareGroupEntityItem> shareGroupEntityItemList = orderUniqueResultMap.get(relationEntity);
            List<String> discountEntityIdListForKey = new ArrayList<>();
            List<String> payEntityIdListForKey = new ArrayList<>();
            for (ShareGroupEntityItem shareGroupEntityItem : shareGroupEntityItemList) {
                //校验冲突的key
                if (DiscountMode.PAY.getValue() == shareGroupEntityItem.getShareRelationEntity().getMode()) {
                    payEntityIdListForKey.add(shareGroupEntityItem.getEntityNo());
                } else {
                    discountEntityIdListForKey.add(shareGroupEntityItem.getEntityNo());
                }
            }
            if (CollectionUtils.isNotEmpty(discountEntityIdListForKey)) {
                result.getDiscountConflictRelationMap().put(relationEntity, discountEntityIdListForKey);
            }
            if (CollectionUtils.isNotEmpty(payEntityIdListForKey)) {
                result.getPayConflictRelationMap().put(relationEntity, payEntityIdListForKey);
            }
        }

        //遍历orderCoexistGoodsUniqueResultMap 并把结果转换并赋值给result
        for (SharedRelationEntity relationEntity : orderCoexistGoodsUniqueResultMap.keySet()) {
            List<ShareGroupEntityItem> shareGroupEntityItemList = orderCoexistGoodsUniqueResultMap.get(relationEntity);
            List<String> discountEntityIdListForKey = new ArrayList<>();
            List<String> payEntityIdListForKey = new ArrayList<>();
            for (ShareGroupEntityItem shareGroupEntityItem : shareGroupEntityItemList) {
                //校验冲突的key
                if (DiscountMode.PAY.getValue() == shareGroupEntityItem.getShareRelationEntity().getMode()) {
                    payEntityIdListForKey.add(shareGroupEntityItem.getEntityNo());
                } else {
                    discountEntityIdListForKey.add(shareGroupEntityItem.getEntityNo());
                }
            }
            if (CollectionUtils.isNotEmpty(discountEntityIdListForKey)) {
                result.getDiscountConflictRelationMap().put(relationEntity, discountEntityIdListForKey);
            }
            if (CollectionUtils.isNotEmpty(payEntityIdListForKey)) {
                result.getPayConflictRelationMap().put(relationEntity, payEntityIdListForKey);
            }
        }
        return result;
    }

    /**
     * Builds the two item lists and the share-group parameter the calculator needs, then delegates
     * the rule evaluation to it. The applied list holds the order's filtered pays followed by its
     * discount details. The non-applied list holds the candidate discount params and the unused
     * pays.
     */
    private static CheckShareGroupResult convertParamAndCheck(List<AbstractDiscountDetail> orderDiscountList,
            List<OrderPay> orderPayList,
            UpdateShareGroupParam orderShareGroupParam, List<ShareRelationDiscountParam> shareRelationDiscountParamList,
            List<OrderPay> unUsedOrderPayList) {
        //转换入参并调用计算器校验共享关系
        List<ShareGroupEntityItem> applySharedRelationOrderList = new ArrayList<>();
        // The filtered list feeds both the applied items and the share flags below, so a pay
        // dropped here is neither checked nor flagged. Unused pays do not pass through this
        // filter.
        List<OrderPay> filterOrderPayList = OrderPayUtils.filterInvalidOrderPay(orderPayList);
        // The pay converter also narrows the list with getValidTypes, so only supported pay types,
        // third-party VIP assets and CRM point pays become applied items.
        applySharedRelationOrderList.addAll(convertPayDetailListToShareGroupEntityItemList(filterOrderPayList));
        applySharedRelationOrderList.addAll(convertDiscountDetailListToShareGroupEntityItemList(orderDiscountList));

        List<ShareGroupEntityItem> nonApplySharedRelationOrderList = new ArrayList<>(
                convertShareRelationDiscountRequestList(shareRelationDiscountParamList, unUsedOrderPayList));

        // Share flags are built from the filtered applied pays plus the unused pays. That lets an
        // offline voucher being added carry its own share flag into the check.
        ShareGroupParam shareGroupParam = generateShareGroupParam(orderShareGroupParam, filterOrderPayList,
                orderDiscountList, unUsedOrderPayList);

        return PromotionCalculator.getInstance()
                .checkDiscountShareRelation(applySharedRelationOrderList, nonApplySharedRelationOrderList,
                        shareGroupParam);
    }

    /**
     * Re-checks an existing order by treating each of its discounts as a candidate against the
     * order's pays. The order discount list is not set on the check param, so pays form the
     * applied side. The result passes when the order has no discounts or no pays. Example: one
     * discount and one supported coupon pay gives one applied pay item and one candidate discount
     * item.
     */
    public static CheckSharedRelationUseDiscountResult checkSharedRelation(Order order) {
        List<OrderDiscount> orderDiscountList = order.getDiscounts();
        List<OrderPay> orderPayList = order.getPays();
        CheckSharedRelationUseDiscountResult result = new CheckSharedRelationUseDiscountResult();
        if (CollectionUtils.isEmpty(orderDiscountList) || CollectionUtils.isEmpty(orderPayList)) {
            result.setSuccess(Boolean.TRUE);
            return result;
        }
        List<ShareRelationDiscountParam> discountParamList = new ArrayList<>();
        for (OrderDiscount discount : orderDiscountList) {
            ShareRelationDiscountParam param = new ShareRelationDiscountParam();
            // Mode and type come straight from the OrderDiscount here.
            // convertOrderDiscountToCheckSharedRelationParam takes them from the transformed
            // detail instead.
            param.setMode(discount.getMode());
            param.setType(discount.getType());
            // The unique id is the transformed detail's discount id.
            // getDiscountBySharedRelationEntity compares against this same id when mapping
            // conflicts back.
            param.setUniqueId(getDiscountEntityId(discount));
            // Discount goods come first, and condition goods are appended after them. When there
            // are no discount goods, the condition goods are used on their own. Example: discount
            // goods [A] and condition goods [B] give [A, B]; discount goods [] and condition goods
            // [B] give [B].
            List<String> goodsNoList = DiscountTransformUtils.transform(discount).getDiscountGoodsNoList();
            if (CollectionUtils.isEmpty(goodsNoList)) {
                goodsNoList = DiscountTransformUtils.transform(discount).getConditionGoodsNoList();
            } else {
                if (CollectionUtils.isNotEmpty(DiscountTransformUtils.transform(discount).getConditionGoodsNoList())) {
                    goodsNoList.addAll(DiscountTransformUtils.transform(discount).getConditionGoodsNoList());
                }
            }
            param.setGoodsNoList(goodsNoList);
            //addToCheck
            discountParamList.add(param);
        }
        //获取该订单的优惠分组引用关系信息
        UpdateShareGroupParam shareGroupParam = getShareRelationParamRequestByOrder(order.getBase().getSharedRelation(),
                order.getBase().getShareGroup(), order.getBase().getUsedShareRelationVersion());
        CheckSharedRelationParam checkParam = new CheckSharedRelationParam();
        checkParam.setOrderPayList(orderPayList);
        checkParam.setShareRelationDiscountParamList(discountParamList);
        checkParam.setShareRelationParamRequest(shareGroupParam);
        return checkSharedRelationUseDiscount(checkParam);
    }

    /**
     * Converts a calculator UpdateShareGroupParam back into order-model form, the reverse of the
     * three-argument overload. A null input yields a response with nothing set. Otherwise the
     * relation list and the version are always set, and the share group is set only when the input
     * has a new one.
     */
    public static SharedRelationOrderResponse getShareRelationParamRequestByOrder(
            UpdateShareGroupParam shareGroupParam) {
        SharedRelationOrderResponse response = new SharedRelationOrderResponse();
        if (shareGroupParam == null) {
            return response;
        }
        List<SharedRelation> oldSharedRelationList = new ArrayList<>();
        // Each relation goes through the private convertSharedRelation overload chosen by its
        // parameter type, here the calculator-to-order direction.
        if (CollectionUtils.isNotEmpty(shareGroupParam.getOldSharedRelationList())) {
            for (com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation sharedRelationR : shareGroupParam
                    .getOldSharedRelationList()) {
                oldSharedRelationList.add(convertSharedRelation(sharedRelationR));
            }
        }
        // Detail and relation lists are rebuilt one element at a time because the order and
        // calculator classes are distinct types with the same fields. A null or empty source list
        // becomes an empty list, never null.
        if (shareGroupParam.getNewShareGroup() != null) {
            ShareGroup shareGroup = shareGroupParam.getNewShareGroup();
            List<DiscountGroupDetail> discountGroupDetailListR = shareGroup.getDiscountGroupDetailList();
            List<DiscountGroupRelation> discountGroupRelationListR = shareGroup.getDiscountGroupRelationList();
            List<com.sankuai.sjst.rms.ls.order.bo.DiscountGroupDetail> discountGroupDetailListN = new ArrayList<>();
            List<com.sankuai.sjst.rms.ls.order.bo.DiscountGroupRelation> discountGroupRelationListN = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(discountGroupDetailListR)) {
                for (DiscountGroupDetail discountGroupDetail : discountGroupDetailListR) {
                    com.sankuai.sjst.rms.ls.order.bo.DiscountGroupDetail detail = new com.sankuai.sjst.rms.ls.order.bo.DiscountGroupDetail();
                    detail.setDiscountGroupId(discountGroupDetail.getDiscountGroupId());
                    detail.setDiscountEntityList(convertOrderDiscountEntity(discountGroupDetail.getDiscountEntityList()));
                    detail.setDiscountEntitySumList(
                            convertOrderDiscountEntitySum(discountGroupDetail.getDiscountEntitySumList()));
                    // The relation value is copied unchanged in both directions, so the two models
                    // share its encoding.
                    detail.setRelation(discountGroupDetail.getRelation());
                    discountGroupDetailListN.add(detail);
                }
            }

            if (CollectionUtils.isNotEmpty(discountGroupRelationListR)) {
                for (DiscountGroupRelation discountGroupRelation : discountGroupRelationListR) {
                    com.sankuai.sjst.rms.ls.order.bo.DiscountGroupRelation relation = new com.sankuai.sjst.rms.ls.order.bo.DiscountGroupRelation();
                    relation.setDiscountGroupIdList(discountGroupRelation.getDiscountGroupIdList());
                    relation.setRelation(discountGroupRelation.getRelation());
                    discountGroupRelationListN.add(relation);
                }
            }

            com.sankuai.sjst.rms.ls.order.bo.ShareGroup shareGroupN = new com.sankuai.sjst.rms.ls.order.bo.ShareGroup();
            shareGroupN.setDiscountGroupDetailList(discountGroupDetailListN);
            shareGroupN.setDiscountGroupRelationList(discountGroupRelationListN);

            response.setShareGroupParam(shareGroupN);
        }
        response.setSharedRelationParamList(oldSharedRelationList);
        // The version is copied as-is even when it is null.
        response.setUsedShareRelationVersion(shareGroupParam.getShareRelationVersion());
        return response;
    }

    /**
     * Calculator-to-order conversion of entity sums: mode, subtype value and the discount entity
     * id set are copied field by field.
     */
    private static List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum> convertOrderDiscountEntitySum(
            List<SharedRelationEntitySum> discountEntitySumList) {
        if (CollectionUtils.isEmpty(discountEntitySumList)) {
            return Lists.newArrayList();
        }
        List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum> entitySumList = Lists.newArrayList();
        for (SharedRelationEntitySum sharedRelationEntitySum : discountEntitySumList) {
            com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum relationEntitySum = new com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum();
            relationEntitySum.setMode(sharedRelationEntitySum.getMode());
            relationEntitySum.setSubTypeValue(sharedRelationEntitySum.getSubTypeValue());
            relationEntitySum.setDiscountEntityIdSet(sharedRelationEntitySum.getDiscountEntityIdSet());
            entitySumList.add(relationEntitySum);
        }
        return entitySumList;
    }

    /**
     * Converts the order's stored relations, share group and version into the calculator's
     * UpdateShareGroupParam. The result is never null. The old-relation list is always set (empty
     * if there were none), newShareGroup only when a group is given, and the version as passed,
     * null included.
     */
    public static UpdateShareGroupParam getShareRelationParamRequestByOrder(List<SharedRelation> oldSharedRelationList,
            com.sankuai.sjst.rms.ls.order.bo.ShareGroup newShareGroup, Integer relationVersion) {
        UpdateShareGroupParam shareGroupParam = new UpdateShareGroupParam();
        List<com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation> sharedRelationList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(oldSharedRelationList)) {
            for (SharedRelation sharedRelation : oldSharedRelationList) {
                sharedRelationList.add(convertSharedRelation(sharedRelation));
            }
        }
        if (newShareGroup != null) {
            List<com.sankuai.sjst.rms.ls.order.bo.DiscountGroupDetail> discountGroupDetailList = newShareGroup
                    .getDiscountGroupDetailList();
            List<com.sankuai.sjst.rms.ls.order.bo.DiscountGroupRelation> discountGroupRelationList = newShareGroup
                    .getDiscountGroupRelationList();
            List<DiscountGroupDetail> discountGroupDetailListR = new ArrayList<>();
            List<DiscountGroupRelation> discountGroupRelationListR = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(discountGroupDetailList)) {
                for (com.sankuai.sjst.rms.ls.order.bo.DiscountGroupDetail discountGroupDetail : discountGroupDetailList) {
                    // Nested entities and entity sums are converted with the order-to-calculator
                    // helpers, which turn a null or empty list into an empty one.
                    DiscountGroupDetail detail = DiscountGroupDetail.builder()
                            .discountGroupId(discountGroupDetail.getDiscountGroupId())
                            .discountEntityList(convertDiscountEntity(discountGroupDetail.getDiscountEntityList()))
                            .discountEntitySumList(
                                    convertDiscountEntitySum(discountGroupDetail.getDiscountEntitySumList()))
                            .relation(discountGroupDetail.getRelation()).build();
                    discountGroupDetailListR.add(detail);
                }
            }
            if (CollectionUtils.isNotEmpty(discountGroupRelationList)) {
                for (com.sankuai.sjst.rms.ls.order.bo.DiscountGroupRelation discountGroupRelation : discountGroupRelationList) {
                    DiscountGroupRelation relation = DiscountGroupRelation.builder()
                            .discountGroupIdList(discountGroupRelation.getDiscountGroupIdList())
                            .relation(discountGroupRelation.getRelation()).build();
                    discountGroupRelationListR.add(relation);
                }
            }
            shareGroupParam.setNewShareGroup(
                    ShareGroup.builder().discountGroupDetailList(discountGroupDetailListR).discountGroupRelationList(
                            discountGroupRelationListR).build());
        }
        shareGroupParam.setOldSharedRelationList(sharedRelationList);
        shareGroupParam.setShareRelationVersion(relationVersion);
        return shareGroupParam;
    }

    /**
     * Order-to-calculator conversion of entity sums, the mirror of convertOrderDiscountEntitySum,
     * built with the calculator builder.
     */
    private static List<SharedRelationEntitySum> convertDiscountEntitySum(
            List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum> entitySums) {
        if (CollectionUtils.isEmpty(entitySums)) {
            return Lists.newArrayList();
        }
        List<SharedRelationEntitySum> entitySums1 = Lists.newArrayList();
        for (com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntitySum entitySum : entitySums) {
            entitySums1
                    .add(SharedRelationEntitySum.builder().mode(entitySum.getMode()).subTypeValue(entitySum.getSubTypeValue())
                            .discountEntityIdSet(entitySum.getDiscountEntityIdSet()).build());
        }
        return entitySums1;
    }

    /**
     * Order-to-calculator conversion of entities, copying id, subtype value and mode. A null or
     * empty input gives a new empty list.
     */
    private static List<SharedRelationEntity> convertDiscountEntity(
            List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity> discountEntityList) {
        List<SharedRelationEntity> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(discountEntityList)) {
            return list;
        }
        for (com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity entity : discountEntityList) {
            list.add(SharedRelationEntity.builder().discountEntityId(entity.getDiscountEntityId())
                    .subTypeValue(entity.getSubTypeValue()).mode(entity.getMode()).build());
        }
        return list;
    }

    /**
     * Calculator-to-order conversion of entities, the mirror of convertDiscountEntity.
     */
    private static List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity> convertOrderDiscountEntity(
            List<SharedRelationEntity> discountEntityList) {
        List<com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(discountEntityList)) {
            return list;
        }
        for (SharedRelationEntity entity : discountEntityList) {
            com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity relationEntity = new com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity();
            relationEntity.setDiscountEntityId(entity.getDiscountEntityId());
            relationEntity.setSubTypeValue(entity.getSubTypeValue());
            relationEntity.setMode(entity.getMode());
            list.add(relationEntity);
        }
        return list;
    }

    /**
     * Keeps the pays that take part in share rules: types in
     * SUPPORT_SHARE_RELATION_PAY_DISCOUNT_TYPE_LIST, third-party VIP asset pays and CRM point
     * pays. Order is kept, and a null or empty input gives an empty result.
     */
    private static List<OrderPay> getValidTypes(List<OrderPay> payList) {
        List<OrderPay> list = Lists.newArrayList();
        if (CollectionUtils.isEmpty(payList)) {
            return list;
        }

        for (OrderPay pay : payList) {
            if (SUPPORT_SHARE_RELATION_PAY_DISCOUNT_TYPE_LIST.contains(pay.getPayDetailType())) {
                list.add(pay);
            }
            //加入支付的三方会员资产的类型
            if (ThirdVIPUtil.isThirdVIPAssert(pay)) {
                list.add(pay);
            }
            //crm积分支付也参与优惠共享规则判断
            if (OrderPayUtil.isCrmPointPay(pay)) {
                list.add(pay);
            }
        }
        return list;
    }

    /**
     * Collects the distinct GlobalDiscountType values of the pays that survive
     * filterInvalidOrderPay. Pays with no mapping are skipped. Example: two dish-coupon pays and
     * one cash-coupon pay give {PAY_COUPON_DISH, PAY_COUPON_CASH}.
     */
    public static Set<GlobalDiscountType> getValidPayTypes(List<OrderPay> payList) {
        Set<GlobalDiscountType> set = Sets.newHashSet();
        if (CollectionUtils.isEmpty(payList)) {
            return set;
        }

        List<OrderPay> filterOrderPayList = OrderPayUtils.filterInvalidOrderPay(payList);

        if (CollectionUtils.isEmpty(filterOrderPayList)) {
            return set;
        }

        for (OrderPay pay : filterOrderPayList) {
            GlobalDiscountType discountType = getGlobalDiscountTypeByPay(pay);
            if (discountType == null) {
                continue;
            }
            set.add(discountType);
        }
        return set;
    }

    /**
     * Maps a pay to its share-rule discount type; the first matching branch wins. Pay-detail-type
     * checks run before the pay-type checks for third-party CRM point and stored-value pays, and
     * the general CRM point test runs last. Both card detail types map to the same card type. Null
     * means the pay has no share-rule type, and callers skip it or leave the subtype unset.
     */
    private static GlobalDiscountType getGlobalDiscountTypeByPay(OrderPay pay) {
        if (pay.getPayDetailType() == PayDetailTypeEnum.COUPON_DISH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.DOUYIN_DISH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_DISH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
            return GlobalDiscountType.PAY_COUPON_DISH;
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.COUPON_CASH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.DOUYIN_CASH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CASH.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType()) {
            return GlobalDiscountType.PAY_COUPON_CASH;
        } else if (pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_POINT_PAY.getCode()) {
            return GlobalDiscountType.THIRD_CRM_POINT_PAY;
        } else if (pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_STORE_PAY.getCode()) {
            return GlobalDiscountType.THIRD_CRM_STORE_PAY;
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
            return GlobalDiscountType.PAY_OFFLINE_VOUCHER_CASH;
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
            return GlobalDiscountType.PAY_OFFLINE_VOUCHER_DISH;
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType() ||
                pay.getPayDetailType() == PayDetailTypeEnum.DOUYIN_CARD.getType()) {
            return GlobalDiscountType.PAY_KOUBEI_CARD;
        } else if (OrderPayUtil.isCrmPointPay(pay)) {
            return GlobalDiscountType.PAY_CRM_POINT_PAY;
        }
        return null;
    }

    /**
     * Looks up the type from the OrderDiscount's own mode and type, using type as the subtype
     * value, rather than from the transformed detail.
     */
    public static GlobalDiscountType getGlobalDiscountTypeByDiscount(OrderDiscount discount) {
        int mode = discount.getMode();
        int type = discount.getType();
        return GlobalDiscountType.getByModeAndSubType(DiscountMode.valueOf(mode), type);
    }

    /**
     * Finds the order pays that a conflicting PAY item refers to. Pays with no global type are
     * skipped entirely. A normal match needs PAY mode, an equal subtype value and matching entity
     * ids. Third-party CRM point and stored-value pays also match on subtype value alone, without
     * the entity-id check.
     */
    private static List<OrderPay> getPayBySharedRelationEntity(ShareGroupEntityItem shareGroupEntityItem,
            List<OrderPay> orderPayList) {
        if (CollectionUtils.isEmpty(orderPayList)) {
            return new ArrayList<>();
        }
        List<OrderPay> list = Lists.newArrayListWithExpectedSize(orderPayList.size());
        for (OrderPay pay : orderPayList) {
            // Stays true when the ids agree or when the entity has no id to compare. Example: an
            // entity with a null id matches every pay of the same subtype value.
            boolean temp = true;
            if(shareGroupEntityItem.getShareRelationEntity().getDiscountEntityId() !=null &&
                    !shareGroupEntityItem.getShareRelationEntity().getDiscountEntityId().equals(
                    getPayDiscountEntityId(pay))) {
                temp = false;
            }
            GlobalDiscountType discountType = getGlobalDiscountTypeByPay(pay);
            if (discountType == null) {
                continue;
            }

            //普通的支付
            if (temp && DiscountMode.PAY.getValue() == shareGroupEntityItem.getShareRelationEntity().getMode() &&
                    discountType.getSubTypeValue() == shareGroupEntityItem.getShareRelationEntity()
                            .getSubTypeValue()) {
                list.add(pay);
                continue;
            }

            //三方会员月币唯一性特殊处理
            if (pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_POINT_PAY.getCode() &&
                    GlobalDiscountType.THIRD_CRM_POINT_PAY.getSubTypeValue() == shareGroupEntityItem
                            .getShareRelationEntity().getSubTypeValue()) {
                list.add(pay);
            }

            //三方会员储值唯一性特殊处理
            if (pay.getPayType() == PayMethodTypeEnum.THIRD_CRM_STORE_PAY.getCode() &&
                    GlobalDiscountType.THIRD_CRM_STORE_PAY.getSubTypeValue() == shareGroupEntityItem
                            .getShareRelationEntity().getSubTypeValue()) {
                list.add(pay);
            }
        }
        return list;
    }

    /**
     * Finds the order discounts a conflicting non-PAY item refers to. A discount matches when its
     * type equals the entity's subtype value and, if the entity has an id, the transformed
     * detail's discount id is equal to it.
     */
    private static List<OrderDiscount> getDiscountBySharedRelationEntity(ShareGroupEntityItem shareGroupEntityItem,
            List<OrderDiscount> orderDiscountList) {
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return new ArrayList<>();
        }
        List<OrderDiscount> list = Lists.newArrayListWithExpectedSize(orderDiscountList.size());
        for (OrderDiscount discount : orderDiscountList) {
            boolean temp = true;
            if(shareGroupEntityItem.getShareRelationEntity().getDiscountEntityId() !=null &&
                    !shareGroupEntityItem.getShareRelationEntity().getDiscountEntityId().equals(
                            getDiscountEntityId(discount))) {
                temp = false;
            }
            if (temp && shareGroupEntityItem.getShareRelationEntity().getMode() != DiscountMode.PAY.getValue() &&
                    discount.getType() == shareGroupEntityItem.getShareRelationEntity().getSubTypeValue()) {
                list.add(discount);
            }
        }
        return list;
    }

    /**
     * Order-to-calculator conversion of a share relation. Both the relation entity and the entity
     * are read without a null check, so each stored relation must have both.
     */
    private static com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation convertSharedRelation(
            SharedRelation shareRelation) {
        com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity relationEntity = shareRelation.getRelationEntity();
        com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity entity = shareRelation.getEntity();
        SharedRelationEntity relationEntityN = SharedRelationEntity.builder().mode(relationEntity.getMode())
                .subTypeValue(relationEntity.getSubTypeValue()).discountEntityId(relationEntity.getDiscountEntityId())
                .build();
        SharedRelationEntity entityN = SharedRelationEntity.builder().mode(entity.getMode())
                .subTypeValue(entity.getSubTypeValue()).discountEntityId(entity.getDiscountEntityId()).build();
        return com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation.builder()
                .relationEntity(relationEntityN).entity(entityN).relation(shareRelation.getRelation()).build();
    }

    /**
     * Calculator-to-order conversion of a share relation, the mirror of the overload above, with
     * the same need for both entities to be present.
     */
    private static SharedRelation convertSharedRelation(
            com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation shareRelation) {
        SharedRelationEntity relationEntityR = shareRelation.getRelationEntity();
        SharedRelationEntity entityR = shareRelation.getEntity();
        com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity relationEntityN = new com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity();
        relationEntityN.setMode(relationEntityR.getMode());
        relationEntityN.setSubTypeValue(relationEntityR.getSubTypeValue());
        relationEntityN.setDiscountEntityId(relationEntityR.getDiscountEntityId());
        com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity entityN = new com.sankuai.sjst.rms.ls.order.bo.SharedRelationEntity();
        entityN.setMode(entityR.getMode());
        entityN.setSubTypeValue(entityR.getSubTypeValue());
        entityN.setDiscountEntityId(entityR.getDiscountEntityId());
        SharedRelation relation = new SharedRelation();
        relation.setEntity(entityN);
        relation.setRelationEntity(relationEntityN);
        relation.setRelation(shareRelation.getRelation());
        return relation;
    }

    /**
     * Builds the entity lists for adding a share group: entities to share (yes) and entities not
     * to share (no). Pays come first, then one entity per discount keyed by discount id.
     * Coupon-mode discounts then add a second entity keyed by coupon template id. The calculator
     * combines these with the order's share group and the overall share-group param and returns
     * the updated parameter.
     */
    public static UpdateShareGroupParam addShareGroup(AddShareRelationRequest addShareRelationRequest) {
        List<SharedRelationEntity> yesUseList = new ArrayList<>(
                convertPayDetailList(addShareRelationRequest.getApplySharedRelationPayEntityList()));
        List<SharedRelationEntity> noUseList = new ArrayList<>(
                convertPayDetailList(addShareRelationRequest.getNoApplySharedRelationPayEntityList()));
        yesUseList.addAll(
                convertCampaignDetailList(addShareRelationRequest.getApplySharedRelationDiscountEntityList()));
        noUseList.addAll(
                convertCampaignDetailList(addShareRelationRequest.getNoApplySharedRelationDiscountEntityList()));
        yesUseList.addAll(
                convertMemberCouponDetailList(addShareRelationRequest.getApplySharedRelationDiscountEntityList()));
        noUseList.addAll(
                convertMemberCouponDetailList(addShareRelationRequest.getNoApplySharedRelationDiscountEntityList()));
        return PromotionCalculator.getInstance()
                .addShareGroup(yesUseList, noUseList, addShareRelationRequest.getOrderShareGroupParam(),
                        addShareRelationRequest.getAllShareGroupParam());
    }

    /**
     * Same entity lists as addShareGroup, but the calculator removes the relations, and only the
     * order's own share-group param is passed.
     */
    public static UpdateShareGroupParam deleteShareGroup(DeleteShareRelationRequest deleteShareRelationRequest) {
        List<SharedRelationEntity> yesUseList = new ArrayList<>(
                convertPayDetailList(deleteShareRelationRequest.getApplySharedRelationPayEntityList()));
        List<SharedRelationEntity> noUseList = new ArrayList<>(
                convertPayDetailList(deleteShareRelationRequest.getNoApplySharedRelationPayEntityList()));
        yesUseList.addAll(
                convertCampaignDetailList(deleteShareRelationRequest.getApplySharedRelationDiscountEntityList()));
        noUseList.addAll(
                convertCampaignDetailList(deleteShareRelationRequest.getNoApplySharedRelationDiscountEntityList()));
        yesUseList.addAll(
                convertMemberCouponDetailList(deleteShareRelationRequest.getApplySharedRelationDiscountEntityList()));
        noUseList.addAll(
                convertMemberCouponDetailList(deleteShareRelationRequest.getNoApplySharedRelationDiscountEntityList()));

        return PromotionCalculator.getInstance()
                .deleteShareGroup(yesUseList, noUseList, deleteShareRelationRequest.getOrderShareGroupParam());
    }

    /**
     * Turns the supported pays into PAY-mode entities through convertPayDetail. A null or empty
     * input gives an empty list.
     */
    private static List<SharedRelationEntity> convertPayDetailList(List<OrderPay> orderPays) {
        List<SharedRelationEntity> sharedRelationEntities = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderPays)) {
            return sharedRelationEntities;
        }
        List<OrderPay> newOrderPayList = getValidTypes(orderPays);
        for (OrderPay pay : newOrderPayList) {
            if (SUPPORT_SHARE_RELATION_PAY_DISCOUNT_TYPE_LIST.contains(pay.getPayDetailType()) ||
                    ThirdVIPUtil.isThirdVIPAssert(pay) || OrderPayUtil.isCrmPointPay(pay)) {
                sharedRelationEntities.add(convertPayDetail(pay));
            }
        }
        return sharedRelationEntities;
    }

    /**
     * A PAY-mode entity whose subtype is the pay's global-type subtype value, left unset when
     * there is no type. Its id comes from getPayDiscountEntityId and may be null. Example: for a
     * CRM point pay the id is that same subtype value written as a string.
     */
    private static SharedRelationEntity convertPayDetail(OrderPay orderPay) {
        GlobalDiscountType discountType = getGlobalDiscountTypeByPay(orderPay);
        SharedRelationEntity sharedRelationEntity = SharedRelationEntity.builder()
                .mode(DiscountMode.PAY.getValue()).build();
        if (discountType != null) {
            sharedRelationEntity.setSubTypeValue(discountType.getSubTypeValue());
        }
        sharedRelationEntity.setDiscountEntityId(getPayDiscountEntityId(orderPay));
        return sharedRelationEntity;
    }

    /**
     * Builds the applied pay items. entityNo is the pay number, and the goods are the ones listed
     * in the pay's deduction detail. The goods list starts empty, so pays without deduction goods
     * still get a non-null list.
     */
    private static List<ShareGroupEntityItem> convertPayDetailListToShareGroupEntityItemList(
            List<OrderPay> orderPayList) {
        List<ShareGroupEntityItem> sharedRelationEntities = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderPayList)) {
            return sharedRelationEntities;
        }
        List<OrderPay> filterOrderPayList = getValidTypes(orderPayList);
        for (OrderPay pay : filterOrderPayList) {
            SharedRelationEntity entity = convertPayDetail(pay);
            ShareGroupEntityItem payDetail = ShareGroupEntityItem.builder().shareRelationEntity(entity)
                    .entityNo(pay.getPayNo()).goodsNoList(new ArrayList<>()).build();
            List<String> goodsNoList = getGoodsNoFromPay(pay);
            if (CollectionUtils.isNotEmpty(goodsNoList)) {
                payDetail.getGoodsNoList().addAll(goodsNoList);
            }
            sharedRelationEntities.add(payDetail);
        }
        return sharedRelationEntities;
    }

    /**
     * Reads goods numbers from the pay's JSON detail, using the detail class that fits the pay's
     * type. Cash-type and CRM pays match no branch and give an empty list. If parsing yields null
     * or has no deduction, it returns whatever was collected so far.
     */
    private static List<String> getGoodsNoFromPay(OrderPay pay) {
        List<String> stringList = new ArrayList<>();
        GlobalDiscountType discountType = getGlobalDiscountTypeByPay(pay);
        if (discountType == null) {
            return stringList;
        }

        //团购券抵扣涉及的goodsNo解析
        if (GlobalDiscountType.PAY_COUPON_DISH.getSubTypeValue() == discountType.getSubTypeValue() &&
                PayMethodTypeEnum.MTDP_GROUP.getCode() == pay.getPayType()) {
            // Dish-coupon pays go through this branch only with the group-coupon pay type; the
            // next branch needs the other coupon pay type.
            CouponDishPayDetail payDetail = CalculateGsonUtil.json2T(pay.getPayDetail(), CouponDishPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        //口碑券抵扣涉及的goodsNo解析
        if (GlobalDiscountType.PAY_COUPON_DISH.getSubTypeValue() == discountType.getSubTypeValue() &&
                PayMethodTypeEnum.KOUBEI_COUPON.getCode() == pay.getPayType()) {
            KoubeiDishPayDetail payDetail = CalculateGsonUtil.json2T(pay.getPayDetail(), KoubeiDishPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }
        //口碑次卡抵扣涉及的goodsNo解析
        if (PayDetailTypeEnum.KOUBEI_CARD.getType() == pay.getPayDetailType()) {
            KoubeiCardPayDetail payDetail = CalculateGsonUtil.json2T(pay.getPayDetail(), KoubeiCardPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        //线下代金券支付涉及的goodsNo解析
        if (GlobalDiscountType.PAY_OFFLINE_VOUCHER_DISH.getSubTypeValue() == discountType.getSubTypeValue()) {
            OfflineVoucherDishPayDetail payDetail = CalculateGsonUtil
                    .json2T(pay.getPayDetail(), OfflineVoucherDishPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        //抖音券抵扣涉及的goodsNo解析
        if (PayDetailTypeEnum.DOUYIN_DISH.getType() == pay.getPayDetailType()) {
            DouYinDishPayDetail payDetail = CalculateGsonUtil.json2T(pay.getPayDetail(), DouYinDishPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        //快手券抵扣涉及的goodsNo解析
        if (PayDetailTypeEnum.KUAISHOU_DISH.getType() == pay.getPayDetailType()) {
            KuaiShouDishPayDetail payDetail = CalculateGsonUtil
                    .json2T(pay.getPayDetail(), KuaiShouDishPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        //抖音次卡抵扣涉及的goodsNo解析
        if (PayDetailTypeEnum.DOUYIN_CARD.getType() == pay.getPayDetailType()) {
            DouYinCardPayDetail payDetail = CalculateGsonUtil.json2T(pay.getPayDetail(), DouYinCardPayDetail.class);
            if (payDetail == null || payDetail.getPayDeduction() == null) {
                return stringList;
            }
            addDeductionGoodsNoList(payDetail.getPayDeduction().getPayDeductionGoodsList(), stringList);
        }

        return stringList;
    }

    /**
     * Appends each deduction goods number in order, without removing duplicates or nulls. Does
     * nothing on a null or empty list.
     */
    private static void addDeductionGoodsNoList(List<PayDeductionGoods> payDeductionGoodsList,
            List<String> stringList) {
        if (CollectionUtils.isEmpty(payDeductionGoodsList)) {
            return;
        }
        for (PayDeductionGoods goodsBo : payDeductionGoodsList) {
            stringList.add(goodsBo.getGoodsNo());
        }
    }

    /**
     * One entity per coupon-mode discount, keyed by coupon template id. The cast assumes the
     * transformer returns a CouponDetail for every coupon-mode discount; any other class would
     * raise ClassCastException.
     */
    private static List<SharedRelationEntity> convertMemberCouponDetailList(List<OrderDiscount> orderDiscountList) {
        List<SharedRelationEntity> sharedRelationEntities = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return sharedRelationEntities;
        }
        for (OrderDiscount discount : orderDiscountList) {
            if (DiscountMode.COUPON.getValue() == discount.getMode()) {
                CouponDetail couponDetail = (CouponDetail) DiscountTransformUtils.transform(discount);
                sharedRelationEntities.add(convertMemberCouponDetail(couponDetail));
            }
        }
        return sharedRelationEntities;
    }

    /**
     * Coupon details into items: condition goods come first, then discount goods, and entityNo is
     * the discount number. Both goods lists must be non-null, because ArrayList.addAll throws on
     * null.
     */
    private static List<ShareGroupEntityItem> convertMemberCouponDetailListToShareGroupEntityItemList(
            List<CouponDetail> couponDetailList) {
        List<ShareGroupEntityItem> shareGroupEntityItemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(couponDetailList)) {
            return shareGroupEntityItemList;
        }
        for (CouponDetail couponDetail : couponDetailList) {
            SharedRelationEntity entity = convertMemberCouponDetail(couponDetail);
            List<String> goodsNoList = new ArrayList<>();
            goodsNoList.addAll(couponDetail.getConditionGoodsNoList());
            goodsNoList.addAll(couponDetail.getDiscountGoodsNoList());
            ShareGroupEntityItem shareGroupEntityItem = ShareGroupEntityItem.builder().shareRelationEntity(entity)
                    .goodsNoList(goodsNoList).entityNo(couponDetail.getDiscountNo()).build();
            shareGroupEntityItemList.add(shareGroupEntityItem);
        }
        return shareGroupEntityItemList;
    }

    /**
     * The entity id is the coupon template id as a string, not the discount id, so couponInfo must
     * be present. generateShareGroupParam keys its coupon share flags the same way.
     */
    private static SharedRelationEntity convertMemberCouponDetail(CouponDetail couponDetail) {
        SharedRelationEntity sharedRelationEntity = SharedRelationEntity.builder()
                .mode(DiscountMode.COUPON.getValue()).subTypeValue(couponDetail.getSubDiscountTypeOfMode()).build();
        sharedRelationEntity.setDiscountEntityId(String.valueOf(couponDetail.getCouponInfo().getTemplateId()));
        return sharedRelationEntity;
    }

    /**
     * Applied discount items: condition goods followed by discount goods, with entityNo set to the
     * discount number. Both goods lists must be non-null for addAll.
     */
    private static List<ShareGroupEntityItem> convertDiscountDetailListToShareGroupEntityItemList(
            List<AbstractDiscountDetail> orderDiscountList) {
        List<ShareGroupEntityItem> shareGroupEntityItemList = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return Lists.newArrayList();
        }
        for (AbstractDiscountDetail discountDetail : orderDiscountList) {
            SharedRelationEntity entity = convertCampaignDetail(discountDetail);
            List<String> goodsNoList = new ArrayList<>();
            goodsNoList.addAll(discountDetail.getConditionGoodsNoList());
            goodsNoList.addAll(discountDetail.getDiscountGoodsNoList());
            ShareGroupEntityItem shareGroupEntityItem = ShareGroupEntityItem.builder().shareRelationEntity(entity)
                    .goodsNoList(goodsNoList).entityNo(discountDetail.getDiscountNo()).build();
            shareGroupEntityItemList.add(shareGroupEntityItem);
        }
        return shareGroupEntityItemList;
    }

    /**
     * One entity per discount of any mode, coupons included, keyed by the detail's discount id.
     */
    private static List<SharedRelationEntity> convertCampaignDetailList(List<OrderDiscount> orderDiscountList) {
        List<SharedRelationEntity> sharedRelationEntities = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return sharedRelationEntities;
        }
        for (OrderDiscount discount : orderDiscountList) {
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            sharedRelationEntities.add(convertCampaignDetail(discountDetail));
        }
        return sharedRelationEntities;
    }

    /**
     * The key fields are mode, subtype of mode and discount id. mapEntityToOrderDiscount rebuilds
     * keys from the same three fields to match them.
     */
    private static SharedRelationEntity convertCampaignDetail(AbstractDiscountDetail discount) {
        return SharedRelationEntity.builder().mode(discount.getDiscountMode())
                .subTypeValue(discount.getSubDiscountTypeOfMode()).discountEntityId(discount.getDiscountId()).build();
    }

    /**
     * Builds the candidate items: first the discount params, then the unused pays. Neither kind
     * gets an entityNo. An empty list comes back when both inputs are empty.
     */
    private static List<ShareGroupEntityItem> convertShareRelationDiscountRequestList(
            List<ShareRelationDiscountParam> discountParamList, List<OrderPay> notUseOrderPayList) {
        List<ShareGroupEntityItem> shareGroupEntityItems = new ArrayList<>();
        if (CollectionUtils.isEmpty(discountParamList) && CollectionUtils.isEmpty(notUseOrderPayList)) {
            return Lists.newArrayList();
        }
        if (CollectionUtils.isNotEmpty(discountParamList)) {
            for (ShareRelationDiscountParam param : discountParamList) {
                // The param's type becomes the subtype value and its uniqueId the entity id. The
                // goods list is the one held by the param.
                SharedRelationEntity shareRelation = SharedRelationEntity.builder().build();
                shareRelation.setMode(param.getMode());
                shareRelation.setSubTypeValue(param.getType());
                shareRelation.setDiscountEntityId(param.getUniqueId());
                ShareGroupEntityItem sharedRelationEntity = ShareGroupEntityItem.builder().shareRelationEntity(shareRelation)
                        .goodsNoList(param.getGoodsNoList()).build();
                shareGroupEntityItems.add(sharedRelationEntity);
            }
        }
        // Unused pays are converted without getValidTypes, so an unsupported pay still becomes a
        // PAY item, with no subtype when it has no global type.
        if (CollectionUtils.isNotEmpty(notUseOrderPayList)) {
            for (OrderPay pay : notUseOrderPayList) {
                SharedRelationEntity payShareRelationEntity = SharedRelationEntity.builder().build();
                List<String> goodsNoList = getGoodsNoFromPay(pay);
                payShareRelationEntity.setMode(DiscountMode.PAY.getValue());
                GlobalDiscountType discountType = getGlobalDiscountTypeByPay(pay);
                if (discountType != null) {
                    payShareRelationEntity.setSubTypeValue(discountType.getSubTypeValue());
                }
                payShareRelationEntity.setDiscountEntityId(getPayDiscountEntityId(pay));
                ShareGroupEntityItem payDetail = ShareGroupEntityItem.builder().shareRelationEntity(payShareRelationEntity)
                        .goodsNoList(goodsNoList).build();
                shareGroupEntityItems.add(payDetail);
            }
        }
        return shareGroupEntityItems;
    }

    /**
     * Reads a pay's entity id from its extra JSON. Coupon and card types use the couponDealId key,
     * and offline vouchers use templateId. An empty extra map, or a missing key, gives null. CRM
     * point pays use their subtype value instead, and every other pay gets null.
     */
    private static String getPayDiscountEntityId(OrderPay pay) {
        //团购券抵扣
        if (PayDetailTypeEnum.COUPON_CASH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.COUPON_DISH.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("couponDealId");
        }
        //口碑券抵扣
        if (PayDetailTypeEnum.KOUBEI_DISH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.KOUBEI_CASH.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("couponDealId");
        }
        //线下代金券抵扣
        if (PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("templateId");
        }
        //口碑次卡
        if (PayDetailTypeEnum.KOUBEI_CARD.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("couponDealId");
        }
        // 抖音券抵扣
        if (PayDetailTypeEnum.DOUYIN_CASH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.DOUYIN_DISH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.DOUYIN_CARD.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("couponDealId");
        }
        // 快手券抵扣
        if (PayDetailTypeEnum.KUAISHOU_CASH.getType() == pay.getPayDetailType() ||
                PayDetailTypeEnum.KUAISHOU_DISH.getType() == pay.getPayDetailType()) {
            Map<String, String> extraMap = CalculateGsonUtil.json2Map(pay.getExtra(), String.class);
            return CollectionUtils.isEmpty(extraMap) ? null : extraMap.get("couponDealId");
        }

        // Every CRM point pay with the same global type gets the same id. As a result, share rules
        // treat such pays as one entity, not one per payment.
        if (OrderPayUtil.isCrmPointPay(pay)) {
            GlobalDiscountType discountType = getGlobalDiscountTypeByPay(pay);
            if (discountType != null) {
                return String.valueOf(discountType.getSubTypeValue());
            }
        }

        return null;
    }

    /**
     * The entity id of a discount is its transformed detail's discount id. The transformer must
     * not return null.
     */
    private static String getDiscountEntityId(OrderDiscount discount) {
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
        return discountDetail.getDiscountId();
    }

    /**
     * Builds the calculator's share-group input. It copies version, old relations and new group
     * from param, so param must be non-null. It adds one share flag per offline voucher pay
     * (applied or unused) and one per coupon-mode discount. The calculator reads these flags to
     * decide whether those entities may be shared at all.
     */
    private static ShareGroupParam generateShareGroupParam(UpdateShareGroupParam param,
            List<OrderPay> filterOrderPayList, List<AbstractDiscountDetail> orderDiscountList,
            List<OrderPay> noUseOrderPayList) {
        List<ShareFlagOfSharedRelationEntity> shareFlagList = new ArrayList<>();
        //所有支付列表
        List<OrderPay> allUseOrderPayList;
        if (CollectionUtils.isNotEmpty(filterOrderPayList)) {
            allUseOrderPayList = Lists.newArrayList(filterOrderPayList);
        } else {
            allUseOrderPayList = new ArrayList<>();
        }
        if (CollectionUtils.isNotEmpty(noUseOrderPayList)) {
            allUseOrderPayList.addAll(noUseOrderPayList);
        }
        if (CollectionUtils.isNotEmpty(allUseOrderPayList)) {
            for (OrderPay pay : allUseOrderPayList) {
                // Voucher flags are keyed by the pay detail type as subtype and the voucher's
                // templateId.
                if (PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() == pay.getPayDetailType() ||
                        PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType() == pay.getPayDetailType()) {
                    SharedRelationEntity shareRelationEntity = SharedRelationEntity.builder()
                            .mode(DiscountMode.PAY.getValue()).subTypeValue(pay.getPayDetailType())
                            .discountEntityId(getPayDiscountEntityId(pay)).build();
                    //判断代金券是否可共享
                    boolean used = true;
                    Map<String, Object> extraMap = CalculateGsonUtil.json2Map(pay.getExtra());
                    if (!CollectionUtils.isEmpty(extraMap)) {
                        Object temp = extraMap.get("sharedWithDiscount");
                        if (temp != null) {
                            used = Boolean.parseBoolean(temp.toString());
                        }
                    }
                    ShareFlagOfSharedRelationEntity flag = ShareFlagOfSharedRelationEntity.builder()
                            .sharedRelationEntity(shareRelationEntity).shareRelationFlag(used).build();
                    shareFlagList.add(flag);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(orderDiscountList)) {
            for (AbstractDiscountDetail discountDetail : orderDiscountList) {
                // Coupon flags take shared and overlay from the coupon info, and are keyed by
                // template id like convertMemberCouponDetail.
                if (DiscountMode.COUPON.getValue() == discountDetail.getDiscountMode()) {
                    CouponDetail couponDetail = (CouponDetail) discountDetail;
                    SharedRelationEntity shareRelationEntity = SharedRelationEntity.builder()
                            .mode(DiscountMode.COUPON.getValue())
                            .subTypeValue(couponDetail.getSubDiscountTypeOfMode())
                            .discountEntityId(String.valueOf(couponDetail.getCouponInfo().getTemplateId())).build();
                    ShareFlagOfSharedRelationEntity flag = ShareFlagOfSharedRelationEntity.builder()
                            .sharedRelationEntity(shareRelationEntity)
                            .shareRelationFlag(couponDetail.getCouponInfo().isShared())
                            .overlay(couponDetail.getCouponInfo().isOverlay()).build();
                    shareFlagList.add(flag);
                }
            }
        }
        return ShareGroupParam.builder().usedShareRelationVersion(param.getShareRelationVersion())
                .oldSharedRelationList(param.getOldSharedRelationList()).newShareGroup(param.getNewShareGroup())
                .shareFlagList(shareFlagList).build();
    }

    /**
     * Builds candidate params from order discounts, taking mode, type and id from the transformed
     * detail. Goods are the discount goods with the condition goods appended, or the condition
     * goods alone when there are no discount goods.
     */
    public static List<ShareRelationDiscountParam> convertOrderDiscountToCheckSharedRelationParam(
            List<OrderDiscount> orderDiscountList) {
        List<ShareRelationDiscountParam> discountParamList = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return discountParamList;
        }
        for (OrderDiscount orderDiscount : orderDiscountList) {
            AbstractDiscountDetail abstractDiscountDetail = DiscountTransformUtils.transform(orderDiscount);
            ShareRelationDiscountParam param = new ShareRelationDiscountParam();
            param.setType(abstractDiscountDetail.getSubDiscountTypeOfMode());
            param.setMode(abstractDiscountDetail.getDiscountMode());
            param.setUniqueId(abstractDiscountDetail.getDiscountId());
            List<String> goodsNoList = DiscountTransformUtils.transform(orderDiscount).getDiscountGoodsNoList();
            if (CollectionUtils.isEmpty(goodsNoList)) {
                goodsNoList = DiscountTransformUtils.transform(orderDiscount).getConditionGoodsNoList();
            } else {
                if (CollectionUtils.isNotEmpty(
                        DiscountTransformUtils.transform(orderDiscount).getConditionGoodsNoList())) {
                    goodsNoList.addAll(DiscountTransformUtils.transform(orderDiscount).getConditionGoodsNoList());
                }
            }
            param.setGoodsNoList(goodsNoList);
            discountParamList.add(param);
        }
        return discountParamList;
    }

    /**
     * Keeps supported-type pays and CRM point pays in their original order. Unlike getValidTypes,
     * it does not admit third-party VIP asset pays on their own.
     */
    public static List<OrderPay> shareRelationSupportPay(List<OrderPay> orderPays) {
        List<OrderPay> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderPays)) {
            return list;
        }
        for (OrderPay pay : orderPays) {
            if (SUPPORT_SHARE_RELATION_PAY_DISCOUNT_TYPE_LIST.contains(pay.getPayDetailType())) {
                list.add(pay);
            }
            //crm积分支付也参与优惠共享规则判断
            if (OrderPayUtil.isCrmPointPay(pay)) {
                list.add(pay);
            }
        }
        return list;
    }

    /**
     * Checks whether a point pay built by OrderPayUtil could be added to the order. That pay is
     * the only unused pay, checked against the order's discounts and pays under the order's stored
     * share configuration. No discount params are set, so only the pay is a candidate.
     */
    public static CheckSharedRelationUsePayResult checkSharedRelationUseCRMPay(Order order) {
        OrderPay addOrderPay = OrderPayUtil.bulidPointOrderPay();
        CheckSharedRelationParam param = new CheckSharedRelationParam();
        param.setOrderDiscountList(order.getDiscounts());
        param.setOrderPayList(order.getPays());
        param.setUnUsedOrderPayList(Lists.newArrayList(addOrderPay));
        param.setShareRelationParamRequest(
                getShareRelationParamRequestByOrder(order.getBase().getSharedRelation(),
                        order.getBase().getShareGroup(),
                        order.getBase().getUsedShareRelationVersion()));
        return checkSharedRelationUsePay(param);
    }

    /**
     * Prepares adding a share group for a new pay. The new pay goes in the not-applied list, and
     * the order's discounts and filtered pays go in the applied lists. The given param becomes the
     * overall share group, and the order's stored relations become the order share group. The
     * not-applied discount list is left unset.
     */
    public static AddShareRelationRequest buildAddShareRelationRequest(Order order, OrderPay addOrderPay,
            UpdateShareGroupParam param) {
        AddShareRelationRequest request = new AddShareRelationRequest();
        request.setNoApplySharedRelationPayEntityList(Lists.newArrayList(addOrderPay));
        request.setApplySharedRelationDiscountEntityList(order.getDiscounts());
        request.setApplySharedRelationPayEntityList(OrderPayUtils.filterInvalidOrderPay(order.getPays()));
        request.setAllShareGroupParam(param);
        request.setOrderShareGroupParam(
                getShareRelationParamRequestByOrder(order.getBase().getSharedRelation(),
                        order.getBase().getShareGroup(),
                        order.getBase().getUsedShareRelationVersion()));
        return request;
    }

    /**
     * Prepares deleting share relations. The order's discounts and all its pays, unfiltered here,
     * are applied, and noList holds the pays that are not applied.
     */
    public static DeleteShareRelationRequest buildDeleteShareRelationRequest(Order order, List<OrderPay> noList) {
        UpdateShareGroupParam orderShareGroupParam = getShareRelationParamRequestByOrder(
                order.getBase().getSharedRelation(),
                order.getBase().getShareGroup(), order.getBase().getUsedShareRelationVersion());
        DeleteShareRelationRequest request = new DeleteShareRelationRequest();
        request.setApplySharedRelationDiscountEntityList(order.getDiscounts());
        request.setApplySharedRelationPayEntityList(
                order.getPays());
        request.setNoApplySharedRelationPayEntityList(noList);
        request.setOrderShareGroupParam(orderShareGroupParam);
        return request;
    }

    /**
     * For each entity, lists the order's supported pays whose rebuilt PAY entity is equal to it,
     * with equality as defined by SharedRelationEntity. An entity with no match maps to an empty
     * list. A repeated entity appends its matches again. Example: entities [E, E] and one matching
     * pay P give {E: [P, P]}.
     */
    public static Map<SharedRelationEntity, List<OrderPay>> mapEntityToOrderPay(List<OrderPay> orderPayList,
            List<SharedRelationEntity> entityList) {
        if (CollectionUtils.isEmpty(orderPayList) || CollectionUtils.isEmpty(entityList)) {
            return Maps.newHashMap();
        }
        List<OrderPay> orderSupportPays = DiscountSharedCheckUtils.shareRelationSupportPay(orderPayList);
        Map<SharedRelationEntity, List<OrderPay>> result = Maps.newHashMap();
        for (SharedRelationEntity entity : entityList) {
            List<OrderPay> temp = Lists.newArrayList();
            for (OrderPay orderPay : orderSupportPays) {
                SharedRelationEntity sharedRelationEntity = SharedRelationEntity.builder().build();
                sharedRelationEntity.setMode(DiscountMode.PAY.getValue());
                GlobalDiscountType discountType = DiscountSharedCheckUtils.getGlobalDiscountTypeByPay(orderPay);
                if (discountType != null) {
                    sharedRelationEntity.setSubTypeValue(discountType.getSubTypeValue());
                }
                sharedRelationEntity.setDiscountEntityId(getPayDiscountEntityId(orderPay));
                if (Objects.equals(sharedRelationEntity, entity)) {
                    temp.add(orderPay);
                }
            }
            if (result.containsKey(entity)) {
                result.get(entity).addAll(temp);
            } else {
                result.put(entity, temp);
            }
        }
        return result;
    }

    /**
     * Same mapping for discounts, rebuilding each key from the transformed detail's mode, subtype
     * and discount id. An entity keyed by coupon template id matches only when that id equals the
     * discount id.
     */
    public static Map<SharedRelationEntity, List<OrderDiscount>> mapEntityToOrderDiscount(
            List<OrderDiscount> orderDiscountList, List<SharedRelationEntity> entityList) {
        if (CollectionUtils.isEmpty(orderDiscountList) || CollectionUtils.isEmpty(entityList)) {
            return Maps.newHashMap();
        }
        Map<SharedRelationEntity, List<OrderDiscount>> result = Maps.newHashMap();
        for (SharedRelationEntity entity : entityList) {
            List<OrderDiscount> temp = Lists.newArrayList();
            for (OrderDiscount orderDiscount : orderDiscountList) {
                SharedRelationEntity sharedRelationEntity = SharedRelationEntity.builder().build();
                AbstractDiscountDetail transform = DiscountTransformUtils.transform(orderDiscount);
                sharedRelationEntity.setMode(transform.getDiscountMode());
                sharedRelationEntity.setSubTypeValue(transform.getSubDiscountTypeOfMode());
                sharedRelationEntity.setDiscountEntityId(transform.getDiscountId());
                if (Objects.equals(sharedRelationEntity, entity)) {
                    temp.add(orderDiscount);
                }
            }
            if (result.containsKey(entity)) {
                result.get(entity).addAll(temp);
            } else {
                result.put(entity, temp);
            }
        }
        return result;
    }

    /**
     * Treats any non-positive version as 1 on both sides, then returns whether the two are equal.
     * Example: (0, 1) gives true, (-5, 0) gives true, and (2, 3) gives false.
     */
    public static boolean shareRelationVersionConflict(int version, int latestShareRelationVersion) {
        if (version <= 0) {
            version = 1;
        }
        if (latestShareRelationVersion <= 0) {
            latestShareRelationVersion = 1;
        }
        return version == latestShareRelationVersion;
    }


}
