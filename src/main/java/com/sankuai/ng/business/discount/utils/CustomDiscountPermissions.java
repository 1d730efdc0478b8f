/*
 * Builds the permission check for a custom discount request and the role check for a campaign.
 * getPermissionForRequest picks a builder by custom type. Each builder either checks the amounts
 * and rates from the CustomReduceInfo list against an order-bound business permission, or falls
 * back to a plain permission check when the request is a cancel or the order is adjusted. The
 * campaign methods read the campaign's role limit and query PermissionRoleBuilder only when role
 * IDs are set.
 */
package com.sankuai.ng.business.discount.utils;

import com.sankuai.ng.business.discount.common.bean.CustomReduceInfo;
import com.sankuai.ng.business.permission.role.PermissionRoleBuilder;
import com.sankuai.ng.business.permission.role.PermissionResult;
import com.sankuai.ng.business.permission.role.PermissionRoleParams;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.BizValueType;
import com.sankuai.ng.permission.PermissionBizType;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.RoleLimit;

import io.reactivex.Single;

import java.util.List;

public final class CustomDiscountPermissions {
    private CustomDiscountPermissions() {

    }

    /**
     * When the request is not a cancel and infos exist, PRESENT_GOODS limits are checked with
     * every info's reduce amount and actual rate. A cancel or an empty list checks the LARGESS
     * menu permission instead. Unlike the other builders, this one does not look at whether the
     * order is adjusted.
     */
    private static Single<AuthResult> buildPresentGoodsPermission(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {

        Single<AuthResult> observable;
        if (discountReq.getAction() != DiscountReqAction.ACTION_CANCEL && !CollectionUtils2.isEmpty(customReduceInfos)) {
            PermissionChecker2.Builder authChecker = PermissionChecker2.of(Permissions.Business.PRESENT_GOODS)
                    .setBiz(PermissionBizType.ORDER, discountReq.getOrderId());
            if (!CollectionUtils2.isEmpty(customReduceInfos)) {
                for (CustomReduceInfo customReduceInfo : customReduceInfos) {
                    // Values are added in list order, one amount and rate pair per info.
                    authChecker.addAmountAndRate(customReduceInfo.getReduceAmount(), customReduceInfo.getActualRate());
                }
            }
            observable = authChecker.checkValues();
        } else {
            observable = PermissionChecker2.of(Permissions.Menu.LARGESS).checkPermission();
        }
        return observable;
    }

    /**
     * Serves ORDER_CUSTOM and ORDER_REDUCE. Outside a cancel and on an unadjusted order, every
     * info adds its reduce amount and actual rate to ORDER_DISCOUNT_TOP_LIMIT for this order;
     * otherwise only the permission itself is checked. An empty info list still runs checkValues,
     * just with no values added.
     */
    private static Single<AuthResult> buildOrderDiscountPermission(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {
        Single<AuthResult> observable;
        if (discountReq.getAction() != DiscountReqAction.ACTION_CANCEL && !discountReq.getOrder().isAdjust()) {
            PermissionChecker2.Builder authChecker = PermissionChecker2.of(Permissions.Business.ORDER_DISCOUNT_TOP_LIMIT)
                    .setBiz(PermissionBizType.ORDER, discountReq.getOrderId());
            if (!CollectionUtils2.isEmpty(customReduceInfos)) {
                for (CustomReduceInfo customReduceInfo : customReduceInfos) {
                    authChecker.addAmountAndRate(customReduceInfo.getReduceAmount(), customReduceInfo.getActualRate());
                }
            }
            observable = authChecker.checkValues();
        } else {
            observable = PermissionChecker2.of(Permissions.Business.ORDER_DISCOUNT_TOP_LIMIT).checkPermission();
        }
        return observable;
    }

    /**
     * Follows the same pattern as the order builder with DISH_DISCOUNT_TOP_LIMIT, serving
     * GOODS_CUSTOM and GOODS_REDUCE. Each info from the per-goods branch of calculateCustomReduces
     * adds its own amount and rate pair.
     */
    private static Single<AuthResult> buildDishDiscountPermission(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {
        Single<AuthResult> observable;
        if (discountReq.getAction() != DiscountReqAction.ACTION_CANCEL && !discountReq.getOrder().isAdjust()) {
            PermissionChecker2.Builder authChecker = PermissionChecker2.of(Permissions.Business.DISH_DISCOUNT_TOP_LIMIT)
                    .setBiz(PermissionBizType.ORDER, discountReq.getOrderId());
            if (!CollectionUtils2.isEmpty(customReduceInfos)) {
                for (CustomReduceInfo customReduceInfo : customReduceInfos) {
                    authChecker.addAmountAndRate(customReduceInfo.getReduceAmount(), customReduceInfo.getActualRate());
                }
            }
            observable = authChecker.checkValues();
        } else {
            observable = PermissionChecker2.of(Permissions.Business.DISH_DISCOUNT_TOP_LIMIT).checkPermission();
        }
        return observable;
    }

    /**
     * Always runs a value check against FREE_ORDER, even for a cancel or an adjusted order. It
     * adds only amounts, one AMOUNT value per info, and no rate.
     */
    private static Single<AuthResult> buildFreeOrderPermission(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {
        PermissionChecker2.Builder authChecker = PermissionChecker2.of(Permissions.Business.FREE_ORDER)
                .setBiz(PermissionBizType.ORDER, discountReq.getOrderId());
        if (!CollectionUtils2.isEmpty(customReduceInfos)) {
            for (CustomReduceInfo customReduceInfo : customReduceInfos) {
                authChecker.addBizValue(BizValueType.AMOUNT, customReduceInfo.getReduceAmount());
            }
        }
        return authChecker.checkValues();
    }

    /**
     * Serves SERVICE_FEE_CUSTOM and SERVICE_FEE_REDUCE against SERVICE_FEE_DISCOUNT_TOP_LIMIT,
     * with the same cancel and adjustment rule as the order builder.
     */
    private static Single<AuthResult> buildServiceFeePermission(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {
        Single<AuthResult> observable;
        if (discountReq.getAction() != DiscountReqAction.ACTION_CANCEL && !discountReq.getOrder().isAdjust()) {
            PermissionChecker2.Builder authChecker = PermissionChecker2.of(Permissions.Business.SERVICE_FEE_DISCOUNT_TOP_LIMIT)
                    .setBiz(PermissionBizType.ORDER, discountReq.getOrderId());
            if (!CollectionUtils2.isEmpty(customReduceInfos)) {
                for (CustomReduceInfo customReduceInfo : customReduceInfos) {
                    authChecker.addAmountAndRate(customReduceInfo.getReduceAmount(), customReduceInfo.getActualRate());
                }
            }
            observable = authChecker.checkValues();
        } else {
            observable = PermissionChecker2.of(Permissions.Business.SERVICE_FEE_DISCOUNT_TOP_LIMIT).checkPermission();
        }
        return observable;
    }

    /**
     * Types without a case fall to default and return null, so callers must handle a null result.
     * The infos are passed through unchanged.
     */
    public static Single<AuthResult> getPermissionForRequest(CustomDiscountReq discountReq, List<CustomReduceInfo> customReduceInfos) {
        Single<AuthResult> observable = null;
        switch (discountReq.getType()) {
            case GOODS_PRESENT:
                observable = buildPresentGoodsPermission(discountReq, customReduceInfos);
                break;
            case ORDER_CUSTOM:
            case ORDER_REDUCE:
                observable = buildOrderDiscountPermission(discountReq, customReduceInfos);
                break;
            case GOODS_CUSTOM:
            case GOODS_REDUCE:
                observable = buildDishDiscountPermission(discountReq, customReduceInfos);
                break;
            case ORDER_FREE:
                observable = buildFreeOrderPermission(discountReq, customReduceInfos);
                break;
            case SERVICE_FEE_CUSTOM:
            case SERVICE_FEE_REDUCE:
                observable = buildServiceFeePermission(discountReq, customReduceInfos);
                break;
            default:
                break;
        }
        return observable;
    }

    /**
     * Returns a PermissionResult built from null and true when the campaign has no role limit, is
     * UNAVAILABLE, or is USED with shouldSelectInSecondLevel false. Only otherwise does it ask
     * PermissionRoleBuilder for a local role request, with Schedulers.applySchedulers applied to
     * the result.
     */
    public static Single<PermissionResult> queryCampaignRole(Order order, ICampaign campaign) {
        RoleLimit roleLimit = campaign.getRoleLimit();
        if (!CustomDiscountPermissions.isRoleLimited(roleLimit)) {
            return Single.just(new PermissionResult(null, true));
        }

        if (campaign.getState() == DiscountUseStateEnum.UNAVAILABLE) {
            return Single.just(new PermissionResult(null, true));
        }

        if (campaign.getState() == DiscountUseStateEnum.USED && !campaign.shouldSelectInSecondLevel()) {
            return Single.just(new PermissionResult(null, true));
        }

        return PermissionRoleBuilder.newBuilder(new PermissionRoleParams.PermissionRoleParamsBuilder()
                .campaignId(campaign.getCampaignId())
                .campaignTitle(campaign.getDiscountTitle())
                .orderId(order.getOrderId())
                .roleIds(roleLimit.getRoleIdList())
                .build())
                .requestLocal()
                .compose(Schedulers.applySchedulers());
    }

    /**
     * Answers synchronously through checkAbility2. Unlike queryCampaignRole, it skips the campaign
     * state checks, so a role-limited campaign is always checked against its role IDs.
     */
    public static boolean hasCampaignRole(Order order, ICampaign campaign) {
        RoleLimit roleLimit = campaign.getRoleLimit();
        if (!CustomDiscountPermissions.isRoleLimited(roleLimit)) {
            return true;
        }

        return PermissionRoleBuilder.newBuilder(new PermissionRoleParams.PermissionRoleParamsBuilder()
                .campaignId(campaign.getCampaignId())
                .campaignTitle(campaign.getDiscountTitle())
                .orderId(order.getOrderId())
                .roleIds(roleLimit.getRoleIdList())
                .build())
                .checkAbility2();
    }

    /**
     * A null limit or an empty role ID list means no restriction.
     */
    public static boolean isRoleLimited(RoleLimit roleLimit) {
        return roleLimit != null && !CollectionUtils2.isEmpty(roleLimit.getRoleIdList());
    }

}
