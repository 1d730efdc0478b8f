/*
 * Applies edits to a stored order (oddment, discounts, split-item Nth-item discounts, a
 * fixed-price custom discount, goods plus discounts, and automatic oddment), recalculates its
 * amounts and persists it. Most entry points follow the same path: load the stored order from the
 * DAO, check it exists and that the caller's order version (and sometimes status) matches, convert
 * it to a business object, apply the change, recalculate, convert back and save. The version
 * returned is what callers send back next time, so the version check blocks stale concurrent
 * edits. Some paths also post an order event after saving.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsNthDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderPermissionManager;
import com.sankuai.sjst.rms.ls.order.to.DiscountUpdateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.PairResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * Singleton service whose collaborators are all field-injected, so every public method relies on
 * the injector having filled them before use.
 */
@Slf4j
@Singleton
public class OrderUpdateService {

    @Inject
    OrderService orderService;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderGoodsDao orderGoodsDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    @Inject
    OrderCalculateService calculateService;

    @Inject
    OrderEventService orderEventService;

    @Inject
    OrderPermissionManager orderPermissionManager;

    /**
     * Amount calculator used for recalculation by every method here except doReduce, which goes
     * through orderService instead.
     */
    @Inject
    OrderCalculateService orderCalculateService;

    /**
     * Empty constructor marked for injection; the fields are set by the injector after
     * construction, not here.
     */
    @Inject
    public OrderUpdateService() {

    }

    /**
     * 账单再算 针对抹零场景
     *
     * @param order
     * @param operatorId
     * @return
     */
    public int doReduce(Order order, Integer operatorId) throws SQLException {
        // Order id and version are checked before any write, so a stale or unknown order fails
        // with an error code instead of being overwritten.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(order.getOrderId()), ExceptionCode.ORDER_ID_IS_NULL);
        OrderDO orderDO = orderDao.query(order.getOrderId());
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_IS_NULL);
        //校验订单版本号
        OrderBaseDO orderBaseDO = orderDO.getBase();
        AssertUtil.assertTrue(order.getOrderVersion() == orderBaseDO.getOrderVersion().intValue(), ExceptionCode
                .ORDER_VERSION_ILLEGAL);
        // Oddment and receivable are boxed Longs; a null stored receivable, stored oddment or
        // requested oddment throws NullPointerException when unboxed in the sum below.
        Long oddment = orderBaseDO.getOddment();
        // Gives the old oddment back to the receivable and then takes off the new one, e.g.
        // receivable 9950 with oddment 50 changed to 80 gives 9950 + 50 - 80 = 9920.
        Long receivable = orderBaseDO.getReceivable() + oddment - order.getBase().getOddment();
        orderBaseDO.setOddment(order.getBase().getOddment());
        orderBaseDO.setReceivable(receivable);
        orderBaseDO.setModifier(operatorId);
        orderBaseDO.setModifyTime(DateUtils.getTime());
        // Only the stored order, with its base edited above, is recalculated; apart from the base
        // oddment, fields of the request are not carried over.
        Order orderParam = OrderBOTransHelper.do2Bo(orderDO);
        // The version returned by calculateOrderAndUpdateDB is posted with an event and returned;
        // the event is posted only after the save succeeded.
        int orderVersion = orderService.calculateOrderAndUpdateDB(orderParam);
        orderEventService.post(order.getOrderId());
        return orderVersion;
    }

    /**
     * 修改订单优惠
     *
     * @param order
     * @param operatorId
     */
    @Transactional(moduleName = "Order")
    public int updateOrderDiscount(Order order, Integer operatorId) throws SQLException {
        // Rejects a missing order or a version mismatch before anything is computed.
        OrderDO orderDO = checkCanUpdateDiscount(order);
        Order originOrder = OrderBOTransHelper.do2Bo(orderDO);
        //计算前原始的优惠数据
        List<OrderDiscountDO> originDiscountDOS = orderDO.getDiscounts();
        //计算前填上优惠创建人
        fillDiscountCreator(order.getDiscounts(), operatorId);
        // The request's discount list replaces the stored one wholesale, so any stored discount
        // missing from the request is dropped.
        originOrder.setDiscounts(order.getDiscounts());
        // Recalculation uses the no-reduce variant on the merged order, which holds stored goods
        // and base but requested discounts.
        orderCalculateService.calculateAmountWithNoReduce(originOrder);
        OrderDO targetOrderDO = OrderBOTransHelper.bo2Do(originOrder);
        targetOrderDO.getBase().setModifier(operatorId);
        targetOrderDO.getBase().setModifyTime(DateUtils.getTime());
        //按优惠权限处理原优惠与新优惠
        orderPermissionManager.saveDiscountPermission(originDiscountDOS, targetOrderDO.getDiscounts());
        return orderDao.save(targetOrderDO);
    }

    /**
     * Stamps the operator as creator on each discount whose creator is zero or negative; a null or
     * empty list is left untouched.
     */
    private void fillDiscountCreator(List<OrderDiscount> discounts, Integer operatorId) {
        if (!CollectionUtils.isEmpty(discounts)) {
            for (OrderDiscount discount : discounts) {
                if (discount.getCreator() <= 0) {
                    discount.setCreator(operatorId);
                }
            }
        }
    }

    /**
     * Loads the full order and returns it only when it exists and its version equals the requested
     * one, so callers can reuse it without a second query.
     */
    private OrderDO checkCanUpdateDiscount(Order order) throws SQLException {
        AssertUtil.assertTrue(StringUtils.isNotEmpty(order.getOrderId()), ExceptionCode.ORDER_ID_IS_NULL);
        OrderDO orderDO = orderDao.query(order.getOrderId());
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertTrue(order.getOrderVersion() == orderDO.getOrderVersion().intValue(), ExceptionCode
                .ORDER_VERSION_ILLEGAL);
        return orderDO;
    }

    /**
     * 菜品拆分第N份优惠更新
     *
     * @param discountUpdateReq
     * @return
     */
    public int updateSplitDiscount(DiscountUpdateReq discountUpdateReq, BaseParam param) throws SQLException {
        // 1、参数校验
        OrderBaseDO orderBaseDO = orderDao.queryBase(discountUpdateReq.getOrderId());
        // Only an order in the ORDERED status and with the caller's version may be edited.
        OrderUtil.checkOrderVersionAndStatus(orderBaseDO, discountUpdateReq.getOrderVersion(), OrderStatusEnum
                .ORDERED.getStatus());

        // 2、数据准备
        OrderDiscount orderDiscount = discountUpdateReq.getDiscount();
        // The discount is converted and its name checked before the type check, so a nameless
        // discount fails even when its type would be skipped.
        AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(orderDiscount);
        AssertUtil.assertNotNull(discountDetail.getDiscountName(), ExceptionCode.ORDER_CAMPAIGN_IS_NULL);

        //当前只处理第N份优惠
        if (CampaignType.GOODS_NTH_DISCOUNT.getValue() != orderDiscount.getType()) {
            log.warn("不处理的优惠类型，{}", discountUpdateReq);
            return discountUpdateReq.getOrderVersion();
        }

        OrderDO orderDO = orderDao.query(discountUpdateReq.getOrderId());
        GoodsNthDiscountCampaignDetail goodsDetail = (GoodsNthDiscountCampaignDetail) discountDetail;
        List<GoodsDetailBean> discountGoodsList = goodsDetail.getDiscountGoodsList();
        // Finds which order goods must be split for the discount; an empty result leaves goods and
        // discount detail untouched.
        List<GoodsOperateTO> goodsOperates = OrderGoodsHelper.filterGoodsToSplit(orderDO.getGoods(), discountGoodsList);
        List<OrderGoodsDO> splitOrderGoodsDos = null;
        if (CollectionUtils.isNotEmpty(goodsOperates)) {
            //拆分菜
            List<OrderGoodsDO> dishDOS = OrderGoodsHelper.splitGoods(orderDO.getGoods(), goodsOperates).getSplitDishList();
            AssertUtil.assertNotNull(dishDOS, ExceptionCode.ORDER_DISH_COUNT_ILLEGAL);

            //如果是多人点餐主单，构造虚拟分组以方便后续处理
            if (OrderUnionTypeEnum.PARENT.isEqual(orderBaseDO.getUnionType())) {
                // For a parent order of a union (multi-party) order, groups are built on the split
                // dishes before they are split further.
                OrderGoodsHelper.genOrderGoodsUnionGroups(dishDOS);
            }
            //菜品拆份成1份
            splitOrderGoodsDos = OrderGoodsHelper.splitToOneGoods(dishDOS);

            //删除已拆分的菜 再将拆分的菜加进去
            List<OrderGoodsDO> removedSameOrderGoods = OrderGoodsHelper.removeSameGoodsNo(orderDO.getGoods(), dishDOS);
            orderDO.setGoods(NonNullLists.union(removedSameOrderGoods, splitOrderGoodsDos));
            // The discount detail is rewritten to point at the one-portion items and serialised
            // back into the discount, so the stored detail matches the new goods.
            discountGoodsList = OrderGoodsHelper.goodsDO2GoodsDetailBean(splitOrderGoodsDos);
            goodsDetail.setDiscountGoodsList(discountGoodsList);
            orderDiscount.setDetail(GsonUtil.t2Json(goodsDetail));
        }

        // 3、更新优惠待生效，优惠操作人为当前操作人
        orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
        orderDiscount.setCreator(param.getAccountId());

        // 去掉同一活动的原优惠，将最新的优惠加进去
        Order orderParam = OrderBOTransHelper.do2Bo(orderDO);
        // Discounts of the same campaign are removed first so the updated one replaces rather than
        // duplicates them.
        OrderHelper.removeDiscountByCampaignId(orderParam.getDiscounts(), goodsDetail.getCampaignId());
        orderParam.setDiscounts(NonNullLists.union(orderParam.getDiscounts(), Lists.newArrayList(orderDiscount)));

        // Member-price discounts are built only for the newly split items, because those items did
        // not exist when earlier discounts were made.
        if (CollectionUtils.isNotEmpty(splitOrderGoodsDos)) { // 若拆分了菜品，需要重新生成会员价优惠
            List<OrderGoods> goodsBos = OrderBOTransHelper.goodsDos2Bos(splitOrderGoodsDos);
            List<OrderDiscount> memberDiscount = OrderDiscountHelper.buildMemberPriceDiscount(
                    orderParam.getBase()
                            .getExtra(), goodsBos);
            orderParam.setDiscounts(NonNullLists.union(orderParam.getDiscounts(), memberDiscount));
        }

        //重新计算订单
        orderCalculateService.calculateAmountWithNoReduce(orderParam);

        OrderDO targetOrderDo = OrderBOTransHelper.bo2Do(orderParam);
        int orderVersion = orderDao.save(targetOrderDo);
        orderEventService.post(discountUpdateReq.getOrderId());
        return orderVersion;
    }

    /**
     * 修改一口价优惠金额
     *
     * @param orderId
     * @param fixedPrice
     * @param param
     * @return
     * @throws SQLException
     */
    public int updateDiscountSimple(String orderId, int fixedPrice, BaseParam param) throws SQLException {
        // 1、参数校验
        OrderDO orderDo = orderDao.query(orderId);
        AssertUtil.assertNotNull(orderDo, ExceptionCode.ORDER_NOT_EXIST);

        Order orderParam = OrderBOTransHelper.do2Bo(orderDo);

        //移除一口价优惠
        OrderDiscountHelper.removeCustomDiscountsByType(orderParam.getDiscounts(), CustomType.ORDER_CUSTOM);

        // Builds the fixed-price order custom discount, pending and attributed to the current
        // account; stored discounts of the ORDER_CUSTOM type were removed just above so only this
        // one remains.
        PairResult<OrderDiscount, AbstractDiscountDetail> result = OrderDiscountHelper.buildOrderCustomDiscount
                (fixedPrice, "", OrderDiscountStatusEnum.PLACE, param.getAccountId());

        OrderDiscount orderDiscount = result.getFirst();
        AbstractDiscountDetail discountDetail = result.getSecond();
        // Conflicts are checked before the new discount is added, so they are found against the
        // discounts still on the order.
        List<ConflictDiscountDetailInfo> conflictDiscountDetailInfoResult = DiscountCalculator.getInstance().checkConflict(orderParam, discountDetail);
        orderParam.getDiscounts().add(orderDiscount);
        orderCalculateService.handleConflictDiscount(orderParam, conflictDiscountDetailInfoResult);
        // 重新计算订单
        orderParam = orderCalculateService.calculateAmountWithNoReduce(orderParam).getOrder();
        OrderDO targetOrderDO = OrderBOTransHelper.bo2Do(orderParam);

        return orderDao.save(targetOrderDO);
    }

    /**
     * 修改菜品和优惠信息
     *
     * @param order 包含变更菜品信息和优惠信息
     * @param param 当前用户信息
     * @return
     * @throws SQLException
     */
    public int updateDiscountAndGoods(Order order, BaseParam param) throws SQLException {
        // Requires a non-null order, id, version, discount list and goods list before any query.
        checkParam(order);
        // 1、查询原始订单
        OrderDO originOrderDO = orderDao.query(order.getOrderId());
        AssertUtil.assertNotNull(originOrderDO, ExceptionCode.ORDER_NOT_EXIST);

        //校验订单版本号或订单状态
        OrderBaseDO orderBaseDO = originOrderDO.getBase();
        OrderUtil.checkOrderVersionAndStatus(orderBaseDO, order.getOrderVersion(), OrderStatusEnum
                .ORDERED.getStatus());

        // 2、使用原单的基础信息和支付信息重新计算
        order.setBase(OrderBOTransHelper.baseDo2Bo(orderBaseDO));
        order.setPays(OrderBOTransHelper.payDos2Bos(originOrderDO.getPays()));
        orderCalculateService.calculateAmountWithNoReduce(order);

        OrderDO targetOrderDo = OrderBOTransHelper.bo2Do(order);
        return orderDao.save(targetOrderDo);
    }

    /**
     * The null check on the order itself runs first inside checkBaseParam, so the getters below
     * cannot be reached on a null order.
     */
    private void checkParam(Order order) {
        //校验核心参数
        checkBaseParam(order);
        AssertUtil.assertNotNull(order.getDiscounts(), ExceptionCode.ORDER_CAMPAIGN_IS_NULL);
        AssertUtil.assertNotNull(order.getGoods(), ExceptionCode.ORDER_DISH_IS_EMPTY);
    }

    private void checkBaseParam(Order order) {
        //校验核心参数
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_INFO_ILLEGAL);
        AssertUtil.assertNotNull(order.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(order.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
    }

    /**
     * 更新账单自动抹零
     */
    public int updateAutoOddment(Order orderParam) throws SQLException {
        // 1、参数有效性校验
        checkBaseParam(orderParam);
        AssertUtil.assertNotNull(orderParam.getBase(), ExceptionCode.ORDER_INFO_ILLEGAL);

        // 2、获取原单
        OrderDO orderDO = orderDao.query(orderParam.getOrderId());
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);

        // 3、校验订单状态,订单版本
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), orderParam.getOrderVersion(),
                OrderStatusEnum.ORDERED.getStatus());

        // 4、重新计算自动抹零
        Long originAutoOddment = orderDO.getBase().getAutoOddment();
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // Uses calculateAmount rather than the no-reduce variant used elsewhere, so that the
        // automatic oddment is recalculated.
        orderCalculateService.calculateAmount(order);

        // 5、对比自动抹零前后是否有变化
        if (ObjectsUtil.safeEquals(order.getBase().getAutoOddment(), originAutoOddment)) {
            return orderParam.getOrderVersion();
        }

        //6、更新自动抹零
        OrderBaseDO targetOrderBaseDO = OrderBOTransHelper.baseBo2Do(order.getBase());
        orderBaseDao.saveOrUpdate(targetOrderBaseDO);
        orderEventService.post(orderParam.getOrderId());
        // Returns the version held by the base object after saveOrUpdate; the event is posted
        // before this return.
        return targetOrderBaseDO.getOrderVersion();
    }
}
