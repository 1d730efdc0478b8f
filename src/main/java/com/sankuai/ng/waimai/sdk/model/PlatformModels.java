/*
 * Maps a delivery-platform type to the matching model for order detail, operations, delivery,
 * orders, report-block orders, refunds and status. Each method compares the type by identity and
 * returns a ModelProviders instance, so repeated calls give the same cached, permission-proxied
 * object. Any type not matched, including null, falls through to the open-platform (or default)
 * model.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.model.delivery.DeliveryModel;
import com.sankuai.ng.waimai.sdk.model.delivery.OpenPlatformDeliveryModel;
import com.sankuai.ng.waimai.sdk.model.delivery.SelfPickDeliveryModel;
import com.sankuai.ng.waimai.sdk.model.delivery.SelfRunDeliveryModel;
import com.sankuai.ng.waimai.sdk.model.detail.OpenPlatformOrderDetailModel;
import com.sankuai.ng.waimai.sdk.model.detail.OrderDetailModel;
import com.sankuai.ng.waimai.sdk.model.detail.OrderDetailV2Model;
import com.sankuai.ng.waimai.sdk.model.detail.SelfPickOrderDetailModel;
import com.sankuai.ng.waimai.sdk.model.operate.OpenPlatformOperateModel;
import com.sankuai.ng.waimai.sdk.model.operate.OperateModel;
import com.sankuai.ng.waimai.sdk.model.operate.SelfPickOperateModel;
import com.sankuai.ng.waimai.sdk.model.operate.SelfRunOperateModel;
import com.sankuai.ng.waimai.sdk.model.order.OpenPlatformOrderModel;
import com.sankuai.ng.waimai.sdk.model.order.OrderModel;
import com.sankuai.ng.waimai.sdk.model.order.ReportBlockOrderModel;
import com.sankuai.ng.waimai.sdk.model.order.ReportBlockOrderService;
import com.sankuai.ng.waimai.sdk.model.order.SelfPickOrderModel;
import com.sankuai.ng.waimai.sdk.model.order.SelfRunOrderModel;
import com.sankuai.ng.waimai.sdk.model.order.SelfRunReportBlockOrderModel;
import com.sankuai.ng.waimai.sdk.model.refund.WmRefundModel;
import com.sankuai.ng.waimai.sdk.model.refund.WmRefundService;
import com.sankuai.ng.waimai.sdk.model.status.WmStatusModel;
import com.sankuai.ng.waimai.sdk.model.status.WmStatusService;

/**
 * 按外卖平台类型获取对应的Model
 */
public final class PlatformModels {

    /**
     * Only has static lookups, so it is never instantiated.
     */
    private PlatformModels() {
    }

    /**
     * SELF_RUN uses the V2 detail model, while SELF_PICK and every other type get their own
     * implementations. A null type returns OpenPlatformOrderDetailModel.
     */
    public static OrderDetailModel getDetailModel(WmPlatformTypeEnum wmPlatformType) {
        if (wmPlatformType == WmPlatformTypeEnum.SELF_RUN) {
            return ModelProviders.getModel(OrderDetailV2Model.class);
        }
        if (wmPlatformType == WmPlatformTypeEnum.SELF_PICK) {
            return ModelProviders.getModel(SelfPickOrderDetailModel.class);
        }
        return ModelProviders.getModel(OpenPlatformOrderDetailModel.class);
    }

    /**
     * The two checks test disjoint values, so their order does not change the result; all other
     * types get OpenPlatformOperateModel.
     */
    public static OperateModel getOperateModel(WmPlatformTypeEnum wmPlatformType) {
        if (wmPlatformType == WmPlatformTypeEnum.SELF_PICK) {
            return ModelProviders.getModel(SelfPickOperateModel.class);
        }
        if (wmPlatformType == WmPlatformTypeEnum.SELF_RUN) {
            return ModelProviders.getModel(SelfRunOperateModel.class);
        }
        return ModelProviders.getModel(OpenPlatformOperateModel.class);
    }

    /**
     * Same three-way choice as the other lookups; an unknown or null type yields
     * OpenPlatformDeliveryModel.
     */
    public static DeliveryModel getDeliveryModel(WmPlatformTypeEnum wmPlatformType) {
        if (wmPlatformType == WmPlatformTypeEnum.SELF_RUN) {
            return ModelProviders.getModel(SelfRunDeliveryModel.class);
        }
        if (wmPlatformType == WmPlatformTypeEnum.SELF_PICK) {
            return ModelProviders.getModel(SelfPickDeliveryModel.class);
        }
        return ModelProviders.getModel(OpenPlatformDeliveryModel.class);
    }

    /**
     * SELF_RUN and SELF_PICK get their own order models, and every other type gets
     * OpenPlatformOrderModel.
     */
    public static OrderModel getOrderModel(WmPlatformTypeEnum wmPlatformType) {
        if (wmPlatformType == WmPlatformTypeEnum.SELF_RUN) {
            return ModelProviders.getModel(SelfRunOrderModel.class);
        }
        if (wmPlatformType == WmPlatformTypeEnum.SELF_PICK) {
            return ModelProviders.getModel(SelfPickOrderModel.class);
        }
        return ModelProviders.getModel(OpenPlatformOrderModel.class);
    }


    /**
     * Refunds use one model for all platforms, so this takes no platform type.
     */
    public static WmRefundService getRefundModel() {
        return ModelProviders.getModel(WmRefundModel.class);
    }

    /**
     * Has only two outcomes: SELF_RUN gets its own report-block model, and every other type,
     * SELF_PICK included, shares ReportBlockOrderModel.
     */
    public static ReportBlockOrderService getOrderModelV2(WmPlatformTypeEnum wmPlatformType) {
        if (wmPlatformType == WmPlatformTypeEnum.SELF_RUN) {
            return ModelProviders.getModel(SelfRunReportBlockOrderModel.class);
        }
        return ModelProviders.getModel(ReportBlockOrderModel.class);
    }

    /**
     * Status uses one shared model and does not depend on the platform.
     */
    public static WmStatusService getStatusModel() {
        return ModelProviders.getModel(WmStatusModel.class);
    }
}
