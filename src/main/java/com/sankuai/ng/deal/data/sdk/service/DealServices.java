/*
 * 订单与菜品的服务端操作入口（不经当前订单）：按订单号查整单（带上桌台页里它的桌台），给指定订单的菜品催菜、起菜、退菜、撤销退菜，把会员卡绑到指定订单、
 * 会员退出、强制应用会员价，订单的会员优惠与会员资产预支付、支付、撤销，查支付结果与订单版本；请求走本地服务（lsApi）。会员支付退款与限购已用量
 * 本地服务没有接口，以错误结束。
 */
package com.sankuai.ng.deal.data.sdk.service;

import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ThriftObservableTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.deal.data.sdk.api.MemberOrderApi;
import com.sankuai.ng.deal.data.sdk.api.OrderApi;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.pay.sdk.api.PayApi;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryReq;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The three services are stateless singletons created at class load. Every request method returns
 * a cold Observable, so nothing is sent until subscription.
 */
public final class DealServices {

    private static final OrderService ORDER_SERVICE = new OrderService();
    private static final GoodsService GOODS_SERVICE = new GoodsService();
    private static final MemberService MEMBER_SERVICE = new MemberService();

    private DealServices() {
    }

    public static OrderService orderService() {
        return ORDER_SERVICE;
    }

    public static GoodsService goodsService() {
        return GOODS_SERVICE;
    }

    public static MemberService memberService() {
        return MEMBER_SERVICE;
    }

    /**
     * 订单上的会员操作
     */
    public static final class MemberService {

        /**
         * 会员卡绑定到订单，返回新的订单版本与会员价冲突信息
         */
        public Observable<VipLoginResp> bindVip(VipLoginReq req) {
            // Because of Observable.defer, the API proxy is fetched and the request is sent only
            // when someone subscribes; each new subscription, a retry for example, sends the
            // request again.
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .bindVip(req)
                    .compose(ApiObservableTransformers.<VipLoginResp>observableTransformer()));
        }

        /**
         * 会员退出：订单去掉会员卡与会员优惠，返回新的订单版本
         */
        public Observable<Integer> logout(String orderId, int orderVersion) {
            // The caller passes the order version it last saw, and the emitted Integer is the
            // version after logout.
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .logout(orderId, orderVersion)
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 强制应用会员价：与会员价冲突的优惠去掉或降级，返回新的订单版本
         */
        public Observable<Integer> forceMemberPrice(String orderId, int orderVersion) {
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .forceMemberPrice(orderId, orderVersion)
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 撤销会员支付（余额、积分与会员券），返回新的订单版本
         */
        public Observable<Integer> payCancel(VipPayBackReq req) {
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .payCancel(req)
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 撤销会员支付（余额、积分与会员券），逐笔答撤销结果，并带新的订单版本
         */
        public Observable<VipPayBackResp> payCancelV2(VipPayBackReq req) {
            // This differs from payCancel only in the response type: it emits the per-payment
            // results together with the version instead of the version alone.
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .payCancelV2(req)
                    .compose(ApiObservableTransformers.<VipPayBackResp>observableTransformer()));
        }

        /**
         * 设置订单的会员折扣（不带折扣项即去掉），返回新的订单版本
         */
        public Observable<Integer> discount(VipDiscountReq req) {
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .discount(req)
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 按流水号查订单的支付结果（本地服务按支付方的结果更新订单）
         */
        public Observable<PayQueryResp> queryPay(PayQueryReq req) {
            // Unlike the other member calls, this one goes through PayApi rather than
            // MemberOrderApi.
            return Observable.defer(() -> ApiClient.getApi(PayApi.class)
                    .queryPay(req)
                    .compose(ApiObservableTransformers.<PayQueryResp>observableTransformer()));
        }

        /**
         * 订单在本地服务上的最新版本
         */
        public Observable<Integer> syncOrderVersion(String orderId, int orderVersion) {
            // The orderVersion argument is not used. The order is read through queryOrder with
            // queryAll false, so the table lookup in withTable also runs, and only the version of
            // the answer is kept.
            return orderService().queryOrder(orderId, false, true).map(Order::getOrderVersion);
        }

        public Observable<Integer> payRefund(String tradeNo, int refundChannel) {
            // No request is sent; a subscriber gets UnsupportedOperationException at once and no
            // value.
            return Observable.error(new UnsupportedOperationException("会员支付退款未接入本地服务"));
        }

        public Observable<DiscountUsedLimitQueryResp> queryDiscountUsedLimit(DiscountUsedLimitQueryReq req) {
            // As with payRefund, a subscriber gets UnsupportedOperationException and no value.
            return Observable.error(new UnsupportedOperationException("限购已用量查询未接入本地服务"));
        }
    }

    /**
     * 订单查询与订单的会员资产支付
     */
    public static final class OrderService {

        /**
         * 会员资产预支付（积分、储值、券），返回会员云的支付流水号与新的订单版本。本地服务的预支付不分是否强制，
         * 重试的一轮发的是同样的请求
         */
        public Observable<VipPrePayResp> vipPrePay(VipPrePayReq req, boolean force) {
            // The force flag is ignored, so a forced call and a normal call send the same prePay
            // request.
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .prePay(req)
                    .compose(ApiObservableTransformers.<VipPrePayResp>observableTransformer()));
        }

        /**
         * 按预支付的流水号完成会员资产支付，返回新的订单版本
         */
        public Observable<Integer> vipPay(VipPayReqV2 req) {
            return Observable.defer(() -> ApiClient.getApi(MemberOrderApi.class)
                    .payV2(req)
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 订单的会员优惠（会员价、会员折扣、会员活动）。本地服务只答新的订单版本，不回下单后的订单，
         * 所以答复里的订单只带版本，placeOrder 为 false
         */
        public Observable<VipDiscountResp> vipDiscount(VipDiscountReq req) {
            // For example, if the server answers with version 7, the response carries an Order
            // whose orderVersion is 7 and whose other fields are at their defaults; callers must
            // not read items or amounts from it.
            return memberService().discount(req).map(version -> {
                com.sankuai.sjst.rms.ls.order.bo.Order order = new com.sankuai.sjst.rms.ls.order.bo.Order();
                order.setOrderVersion(version);
                VipDiscountResp resp = new VipDiscountResp();
                resp.order = order;
                resp.placeOrder = false;
                return resp;
            });
        }

        /**
         * 按订单号向本地服务查订单，不存为当前订单；本地没有订单缓存，每次都从服务端读
         *
         * @param queryAll 为 true 时带菜品、优惠、支付等全部内容
         */
        public Observable<Order> queryOrder(String orderId, boolean queryAll, boolean alwaysFromServer) {
            // The alwaysFromServer flag is not used, and every subscription fetches again. The
            // answer goes through the Thrift transformer rather than the Api transformer, and is
            // converted to a client Order before the table is attached.
            return Observable.defer(() -> ApiClient.getApi(OrderApi.class)
                    .queryOrder(orderId, queryAll)
                    .compose(ThriftObservableTransformers.<OrderTO>observableTransformer()))
                    .map(orderTO -> withTable(OrderConverter.getInstance().from(orderTO)));
        }

        /**
         * 服务端的订单不带桌台名与区域：桌台取桌台页已载入的这张桌（与点餐页开台时给订单记下的一样），订单的桌台区域
         * 也取这张桌的，找不到时不设
         */
        private static Order withTable(Order order) {
            // If the table component is not registered, or the order has no base, the order is
            // returned unchanged. Otherwise the table is looked up by table id and order id.
            ITableComponentWaiter tables = ServiceLocator.getService(ITableComponentWaiter.class);
            TableTO tableTO = tables == null || order.getBase() == null ? null : tables.findTable(order.getBase().getTableId(), order.getOrderId());
            if (tableTO != null) {
                TableParams table = new TableParams();
                // The table id comes from the order's own base, while the name, area, guest count
                // and order id come from the TableTO.
                table.setTableId(order.getBase().getTableId());
                table.setName(tableTO.getName());
                table.setAreaId(tableTO.getAreaId());
                table.setCustomerCount(tableTO.getCustomCount());
                table.setOrderId(tableTO.getOrderId());
                order.setTable(table);
                // The order's own area is kept when it is positive. For example, base area 0 with
                // table area 12 becomes 12, but base area 5 stays 5.
                if (order.getBase().getTableAreaId() <= 0) {
                    order.getBase().setTableAreaId(tableTO.getAreaId());
                }
            }
            return order;
        }
    }

    /**
     * 下单后的菜品操作
     */
    public static final class GoodsService {

        /**
         * 催菜，返回订单版本
         */
        public Observable<Integer> urgeDish(String reason, String orderId, int orderVersion, List<Goods> goodsList) {
            // urgeDish sends urgeGoods and urgeStart sends serveGoods; both build the dish list
            // from whole goods through buildReq.
            return Observable.defer(() -> ApiClient.getApi(OrderApi.class)
                    .urgeGoods(buildReq(reason, orderId, orderVersion, goodsList))
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 起菜（催起），返回订单版本
         */
        public Observable<Integer> urgeStart(String reason, String orderId, int orderVersion, List<Goods> goodsList) {
            return Observable.defer(() -> ApiClient.getApi(OrderApi.class)
                    .serveGoods(buildReq(reason, orderId, orderVersion, goodsList))
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 退菜：dishList 给出菜品号（uuid）与退的份数，返回订单版本
         */
        public Observable<Integer> refundGoods(String reason, String orderId, int orderVersion, List<GoodsOperateTO> dishList) {
            // The caller builds dishList, so partial counts are possible here, unlike urgeDish and
            // urgeStart, which always send full counts.
            return Observable.defer(() -> ApiClient.getApi(OrderApi.class)
                    .retreatGoods(new GoodsOperateReq(orderId, orderVersion, reason, dishList))
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 撤销退菜：dishList 给出已退菜品的菜品号（uuid），返回订单版本
         */
        public Observable<Integer> cancelRefund(String orderId, int orderVersion, List<GoodsOperateTO> dishList) {
            // Cancelling a refund sends an empty reason.
            return Observable.defer(() -> ApiClient.getApi(OrderApi.class)
                    .cancelRetreatGoods(new GoodsOperateReq(orderId, orderVersion, "", dishList))
                    .compose(ApiObservableTransformers.<Integer>observableTransformer()));
        }

        /**
         * 菜品号即菜品的 uuid，份数取菜品的全部份数
         */
        private static GoodsOperateReq buildReq(String reason, String orderId, int orderVersion, List<Goods> goodsList) {
            // The method makes one entry per goods in list order. For example, goods counted 2 and
            // 1 give entries with counts 2 and 1. A null goodsList or a null element throws
            // NullPointerException while the request is being built, which happens inside defer,
            // so it reaches the subscriber as an error.
            List<GoodsOperateTO> dishList = new ArrayList<>();
            for (Goods goods : goodsList) {
                dishList.add(new GoodsOperateTO(goods.isCombo(), goods.getUUID(), goods.getCount()));
            }
            return new GoodsOperateReq(orderId, orderVersion, reason, dishList);
        }
    }
}
