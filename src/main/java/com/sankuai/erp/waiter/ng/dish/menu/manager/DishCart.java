/*
 * Holds the waiter's working state for one order at a time: the order, the value ObjectConverter
 * returns for it, the goods tree, the filtered dish lists, campaign ids and member card info.
 * loadOrder drives everything in a fixed order: it refreshes discounts and resolves conflicts,
 * stores the order, builds the goods tree, resets the per-order menu cart from DishMenuCache and
 * hooks dishObserver to it, then builds the visible dishes and category menus and starts the card
 * query. After that, each DishEvent from that menu cart recalculates the order and saves it to the
 * server. The lookup methods scan the goods tree built at load, and SKU lookups fall back to the
 * goods config when the tree is empty.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.factory.DishFilterChain;
import com.sankuai.erp.waiter.ng.dish.menu.factory.MenuTreeBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.filter.CampaignGroupFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.EmptyGroupFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.LunchBoxDishFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.MenuSaleTimeFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.OrderDishFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.TakeoutDishFilter;
import com.sankuai.erp.waiter.ng.dish.menu.filter.TempDishMenuFilter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.rmsconfig.config.thrift.model.pad.DisabledTO;
import com.sankuai.rmsconfig.config.thrift.model.pad.PadConfigsTO;
import com.sankuai.rmsconfig.config.thrift.model.pad.SortedQueryTO;
import com.sankuai.rmsconfig.config.thrift.model.pad.SortedTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * One instance serves the process through getInstance; loadOrder writes its fields on a worker
 * thread and the getters read them with no synchronization.
 */
public final class DishCart {
    private static final String tag = DishCart.class.getSimpleName();
    /**
     * Full goods tree built from getGoodsConfig at each loadOrder; every id lookup below scans it,
     * and clear empties this list object in place before dropping it.
     */
    private List<OrderDishBean> orderDishes;
    /**
     * Output of the filter chain in buildMenuDishes; null until an order loads with goods config
     * present, and again after clear.
     */
    private List<OrderDishBean> visibleDishes;
    private Order order;
    /**
     * Value ObjectConverter.convert returns for the order when it is loaded or replaced;
     * getOriginalOrder exposes it as the order before changes.
     */
    private Order originalOrder;
    /**
     * Campaign ids of an ordered order's discounts, rebuilt by loadDiscountIds; clear empties it
     * but keeps the list.
     */
    private List<Long> discountIds;
    private TableInfo tableInfo;
    /**
     * Registered on the per-order menu cart in loadOrder, so menu changes reach handleMenuEvent.
     */
    private Observer dishObserver;
    /**
     * 会员卡信息
     */
    private CompleteCardInfoResp cardInfo;

    /**
     * Private so that SingletonHolder creates the only instance; the observer is made once and
     * reused for every order loaded.
     */
    private DishCart() {
        dishObserver = new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                // The cast assumes every notification carries a DishEvent; any other payload
                // throws ClassCastException.
                handleMenuEvent((DishEvent) data);
            }
        };
    }

    /**
     * A null order is logged and ignored, leaving all earlier state untouched. Discounts are
     * refreshed and conflicts resolved before the order is stored, so originalOrder is taken from
     * the resolved order. tableInfo must not be null, since the order version and id are written
     * into it.
     */
    @WorkerThread
    public void loadOrder(TableInfo tableInfo, Order o) {
        if (o == null) {
            LoganLogger.error("order == null");
            return;
        }

        updateDiscounts(o);

        //处理订单
        resolveOrderConflicts(o);

        this.tableInfo = tableInfo;
        this.order = o;
        // Taken after the conflict handling above, so the pre-change order already has conflicting
        // unsubmitted discounts removed.
        this.originalOrder = ObjectConverter.convert(this.order);
        this.tableInfo.setOrderVersion(o.orderVersion);
        this.tableInfo.setOrderId(order.getOrderId());

        // Read before the null check below, so buildMenu receives whatever the config holds, null
        // included.
        final PosAllGoodsV1TO posAllGoods = ConfigCenter2.getInstance().getGoodsConfig();

        //所有商品
        orderDishes = MenuTreeBuilder.getInstance().buildMenu(posAllGoods);
        //初始化菜品菜单
        com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(order.getOrderId());
        // The menu cart is emptied and earlier observers removed before dishObserver is added, so
        // it starts from this order's dishes and its events go to handleMenuEvent.
        dishCart.deleteObservers();
        dishCart.reset();
        dishCart.registerObserver(dishObserver);

        //记录订单优惠的ID
        loadDiscountIds(o);

        // When the goods config is missing, the menu cart has already been reset and discountIds
        // reloaded, but the ordered dishes, visibleDishes, the category menus and cardInfo are not
        // rebuilt.
        if (posAllGoods == null) {
            LoganLogger.error("posAllGoods == null");
            return;
        }

        //刷新已点菜品列表
        dishCart.replaceAll(OrderUtil2.buildDishBeans(o));

        //构造展示菜品
        buildMenuDishes(posAllGoods.getPosMenuList(), dishCart);

        //构造分类树
        buildMenus(dishCart);

        //查询会员卡信息
        if (this.order.base.vipCardId > 0) {
            // Card info is cleared first so the previous order's card does not remain while the
            // query runs; the result arrives asynchronously through loadMemberCard.
            setCardInfo(null);
            loadMemberCard(this.order.base.vipCardId);
        } else {
            // A card id of zero or less means no member card, so only the clearing is done.
            setCardInfo(null);
        }
    }

    /**
     * 更新订单优惠流水
     */
    @WorkerThread
    private void updateDiscounts(Order order) {
        // Runs the discount calculator over the order with a CHANGE goods action so the dish
        // discount records match the dishes the order now holds.
        DiscountUpdateByGoodsParam setDiscountDto = new DiscountUpdateByGoodsParam();
        setDiscountDto.setOrder(order);
        setDiscountDto.setGoodsAction(GoodsActionEnum.CHANGE.getType());
        //更新菜品优惠流水
        DiscountCalculator.getInstance().updateOrderDiscount(setDiscountDto);
    }

    /**
     * 处理订单异常：若优惠计算报错，删除未下单的优惠流水
     */
    private void resolveOrderConflicts(Order order) {
        // With a null order neither the conflict check nor prepareOrder runs.
        if (order == null) {
            return;
        }

        //计算订单
        if (OrderDishUtils.calculateOrder(order).getErrorDiscountInfo() != null) {
            //优惠存在异常，删除未下单的优惠流水
            OrderUtil2.removeStorageDiscounts(order);
            LoganLogger.info("订单同步下来有冲突，删除未下单的优惠流水");
        }

        // prepareOrder runs whether or not a discount conflict was found.
        OrderUtil2.prepareOrder(order);
    }

    /**
     * The order must not be null, since its base is read directly. Example: an ORDERED order whose
     * three discount details parse to 12, 0 and 34 yields [12, 34].
     */
    public void loadDiscountIds(Order o) {
        // discountIds is filled only for ORDERED orders that have discounts. In every other case
        // it is left empty. Ids that parse to 0 or less are skipped.
        discountIds = new ArrayList<>();
        if (o.base != null && OrderStatusEnum.ORDERED.getStatus() == o.base.status) {
            if (!CollectionUtils2.isEmpty(o.discounts)) {
                discountIds = new ArrayList<>();
                for (OrderDiscount d : o.discounts) {
                    final long id = CampaignUtil.parseCampaignId(d.getDetail());
                    if (id > 0) {
                        discountIds.add(id);
                    }
                }
            }
        }
    }

    /**
     * All three of dishCart, tableInfo and order are required; if any is missing visibleDishes
     * keeps its earlier value.
     */
    private void buildMenuDishes(List<PosMenusV1TO> menus, com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart) {
        if (dishCart == null || tableInfo == null || order == null) {
            //初始化菜品时必须包含:菜品数据、桌台、订单
            LoganLogger.error("DishCart and tableInfo must not be null!");
            return;
        }
        long startTs = System.currentTimeMillis();
        //展示的全部菜品
        List<OrderDishBean> dishes = new ArrayList<>();
        // A null goods tree gives the chain an empty list, so visibleDishes becomes whatever the
        // filters return for no input.
        if (orderDishes != null) {
            dishes.addAll(orderDishes);
        }
        // Unlike filterDisplayMenus, this chain also gets OrderDishFilter and TempDishMenuFilter,
        // each given the menu cart and the current order.
        visibleDishes = new DishFilterChain()
                //设置初始化菜品数据
                .setDishes(dishes)
                //添加外卖菜品过滤器
                .addFilter(new TakeoutDishFilter())
                //已点菜品过滤器
                .addFilter(new OrderDishFilter(dishCart, order))
                //菜单的销售时段过滤器
                .addFilter(new MenuSaleTimeFilter(menus, dishCart))
                //优惠、积分兑换分组过滤器
                .addFilter(new CampaignGroupFilter())
                //空分组过滤器
                .addFilter(new EmptyGroupFilter())
                //饭盒过滤器
                .addFilter(new LunchBoxDishFilter())
                //临时菜过滤器;
                .addFilter(new TempDishMenuFilter(dishCart, order))
                //过滤器执行
                .filterDishes();
        LoganLogger.debug(tag, "菜品初始化耗时：" + (System.currentTimeMillis() - startTs) +
                ";菜品数量总数量:" + CollectionUtils2.size(orderDishes) +
                ";展示的菜品总数量:" + CollectionUtils2.size(visibleDishes));
    }

    /**
     * @return 商品分类分组
     */
    public List<OrderDishBean> getGroupDishes() {
        // An empty or null tree returns a new empty list rather than null, so callers can iterate
        // the result directly.
        if (CollectionUtils2.isEmpty(orderDishes)) {
            return CollectionUtils2.newArrayList();
        }

        List<OrderDishBean> result = new ArrayList<>();
        for (OrderDishBean dish : orderDishes) {
            // Keeps only category nodes whose extra is a PosGoodsCateV1TO and none of whose
            // children match GroupDishFilter.INSTANCE.
            if (dish.isGroup()
                    && dish.extra != null
                    && PosGoodsCateV1TO.class.isInstance(dish.extra)
                    && !CollectionUtils2.anyMatch(dish.children, GroupDishFilter.INSTANCE)) {
                result.add(dish);
            }
        }

        return result;
    }

    /**
     * The query is subscribed with no scheduler set here, and the subscription is not stored, so
     * nothing cancels it when another order is loaded.
     */
    public void loadMemberCard(long cardId) {
        MemberPayRepository instance = MemberPayRepository.getInstance();
        instance.queryCardInfo(cardId).subscribe(
                new CompleteCardInfoAction(this),
                new ErrorAction(this)
        );
    }

    /**
     * A null response is ignored, so cardInfo stays as it was (cleared by loadOrder before the
     * query).
     */
    public final void applyCardInfo(CompleteCardInfoResp cardInfo) {
        if (cardInfo != null) {
            setCardInfo(cardInfo);
        }
    }

    /**
     * Every throwable's stack trace is printed; only an ApiException also has its error message
     * logged.
     */
    public void handleException(Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof ApiException) {
            LoganLogger.debug(tag, "[method = handleException] :" + ((ApiException) throwable).getErrorMsg());
            return;
        }
    }

    /**
     * Looks in the current order's menu cart by dish number first, then in the order's own dishes;
     * null when no order is loaded.
     */
    public OrderDishBean findDishByKey(String dishKey) {
        if (order == null) {
            return null;
        }

        final com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(order.getOrderId());
        OrderDishBean dish = dishCart.findByDishNo(dishKey);
        if (dish == null) {
            //通过DishNo定位菜品
            dish = OrderUtil2.findDishByNo(order, dishKey);
        }

        return dish;
    }

    /**
     * Same two-step search as findDishByKey but against the cart and order passed in; dishCart
     * must not be null whenever order is not null.
     */
    public OrderDishBean findDishByKeyInMenu(String key, com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart, Order order) {
        if (order == null) {
            return null;
        }

        OrderDishBean dish = dishCart.findByDishNo(key);
        if (dish == null) {
            //通过DishNo定位菜品
            dish = OrderUtil2.findDishByNo(order, key);
        }

        return dish;
    }

    /**
     * 是否存在会员卡数据
     */
    public boolean hasVipCard() {
        // True only when an order is loaded, has a base and its vip card id is above zero.
        return getOrder() != null && getOrder().getBase() != null
                && getOrder().getBase().getVipCardId() > 0;
    }

    /**
     * 查找是否存在该名称的菜品
     */
    public boolean containsDishName(String dishName) {
        // Compares by exact name; tree entries with no dish are skipped, and a null or empty tree
        // gives false.
        if (CollectionUtils.isEmpty(orderDishes)) {
            return false;
        }

        for (OrderDishBean item : orderDishes) {
            if (item.dish == null) {
                continue;
            }

            if (TextUtils.equals(item.dish.name, dishName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @return true 订单已提交
     */
    public boolean isOrderSubmitted() {
        // Any status other than CREATED counts as submitted; no order or no base gives false.
        return getOrder() != null && getOrder().getBase() != null
                && OrderStatusEnum.CREATED.getStatus() != getOrder().getBase().getStatus();
    }

    public boolean isOrderActive() {
        // Defers to OrderUtil2.hasStrikeCount on the order base; false when no order is loaded.
        return getOrder() != null && OrderUtil2.hasStrikeCount(getOrder().getBase());
    }

    public Order getOrder() {
        return order;
    }

    /**
     * 返回变更前的订单
     */
    public Order getOriginalOrder() {
        return originalOrder;
    }

    /**
     * 返回可显示的菜品
     */
    public List<OrderDishBean> getVisibleDishes() {
        return visibleDishes;
    }

    /**
     * dishId is matched against SKU ids, since it goes through findSkuDishById, and the result is
     * the SPU that owns that SKU.
     */
    public PosGoodsSpuV1TO findSpuById(long dishId) {
        OrderDishBean dish = findSkuDishById(dishId);
        if (dish != null && PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            return PosGoodsSpuV1TO.class.cast(dish.extra);
        }
        return null;
    }

    /**
     * Example: SPU 10 with SKUs 11 and 12; findSkuById(12) finds SPU 10 through findSpuById(12),
     * then scans its SKU list again and returns SKU 12.
     */
    public PosGoodsSkuV1TO findSkuById(long dishId) {
        PosGoodsSpuV1TO dish = findSpuById(dishId);
        if (dish == null || CollectionUtils2.isEmpty(dish.goodsSkuList)) {
            return null;
        }

        for (PosGoodsSkuV1TO sku : dish.goodsSkuList) {
            if (sku.id == dishId) {
                return sku;
            }
        }

        return null;
    }

    /**
     * Matches SPU ids, unlike findSpuById, and returns a new bean carrying only the SPU as extra,
     * with no dish or parent set.
     */
    public OrderDishBean findSpuDishById(long dishId) {
        if (CollectionUtils.isEmpty(orderDishes)) {
            return null;
        }

        PosGoodsSpuV1TO dish = null;
        for (OrderDishBean menu : orderDishes) {
            //只处理商品SPU
            if (!PosGoodsSpuV1TO.class.isInstance(menu.extra)) {
                continue;
            }

            dish = PosGoodsSpuV1TO.class.cast(menu.extra);
            if (dish.id == dishId) {
                OrderDishBean orderDish = new OrderDishBean();
                orderDish.extra = dish;
                return orderDish;
            }
        }
        return null;
    }

    /**
     * Falls back to the raw goods config only when the tree is null or empty; otherwise a SKU
     * missing from the tree gives null.
     */
    public OrderDishBean findSkuDishById(long skuId) {
        if (CollectionUtils.isEmpty(orderDishes)) {
            return findSkuDishFromConfig(skuId);
        }

        PosGoodsSpuV1TO dish = null;
        for (OrderDishBean orderDishBean : orderDishes) {
            //只处理商品SPU
            if (!PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
                continue;
            }

            dish = PosGoodsSpuV1TO.class.cast(orderDishBean.extra);
            if (CollectionUtils.isEmpty(dish.goodsSkuList)) {
                continue;
            }
            int skuSize = CollectionUtils2.size(dish.goodsSkuList);
            for (PosGoodsSkuV1TO sku : dish.goodsSkuList) {
                if (sku.id == skuId) {
                    // The tree node is cloned, so setting the SKU id, price and specs below leaves
                    // the shared tree unchanged.
                    OrderDishBean orderDish = orderDishBean.cloneCompleted();
                    orderDish.extra = dish;
                    if (orderDish.dish != null) {
                        orderDish.dish.skuId = skuId;
                        orderDish.dish.price = sku.price;
                        orderDish.dish.memberPrice = sku.memberPrice;
                        // Example: an SPU with SKUs S and L, asked for L, gets specs set to L's
                        // spec; an SPU with one SKU gets specs null, so its name shows without a
                        // spec.
                        if (skuSize > 1) {
                            //多规格商品携带规格名
                            orderDish.dish.specs = sku.spec;
                        } else {
                            //单规格商品不携带规格名
                            orderDish.dish.specs = null;
                        }
                    }

                    return orderDish;
                }
            }
        }
        return null;
    }

    /**
     * Matches the combo id against tree entries whose extra is a PosComboV1TO; null on an empty
     * tree or no match.
     */
    public PosComboV1TO findComboById(long dishId) {
        if (CollectionUtils.isEmpty(orderDishes)) {
            return null;
        }

        PosComboV1TO dish = null;
        for (OrderDishBean orderDishBean : orderDishes) {
            //菜品组合
            if (!PosComboV1TO.class.isInstance(orderDishBean.extra)) {
                continue;
            }

            dish = PosComboV1TO.class.cast(orderDishBean.extra);
            if (dish.id == dishId) {
                return dish;
            }
        }
        return null;
    }

    /**
     * Walks categories, then SPUs, then SKUs of the goods config; empty category or SKU lists are
     * skipped, and null is returned when nothing matches.
     */
    private OrderDishBean findSkuDishFromConfig(long dishId) {
        final PosAllGoodsV1TO posAllGoods = ConfigCenter2.getInstance().getGoodsConfig();
        if (posAllGoods == null) {
            return null;
        }

        List<PosGoodsCateV1TO> cates = posAllGoods.posCategoryList;
        if (CollectionUtils2.isEmpty(cates)) {
            return null;
        }

        for (PosGoodsCateV1TO cate : cates) {
            List<PosGoodsSpuV1TO> dishes = cate.posGoodsSpuList;
            if (CollectionUtils2.isEmpty(dishes)) {
                continue;
            }

            //查找菜品
            for (PosGoodsSpuV1TO dish : dishes) {
                //规格菜品SKU
                List<PosGoodsSkuV1TO> skus = dish.goodsSkuList;
                if (CollectionUtils2.isEmpty(skus)) {
                    continue;
                }

                //当一个菜品包含多个sku时,需要携带规格名
                int skuSize = CollectionUtils2.size(skus);
                for (PosGoodsSkuV1TO sku : skus) {
                    if (sku.id == dishId) {
                        OrderDishBean orderDish = new OrderDishBean();
                        orderDish.extra = dish;
                        // Unlike findSkuDishById there is no tree node to clone, so the dish is
                        // built from the SPU before the SKU's price and spec are applied.
                        orderDish.dish = OrderDishUtils.buildDishGoods(orderDish);
                        if (orderDish.dish != null) {
                            orderDish.dish.skuId = dishId;
                            orderDish.dish.price = sku.price;
                            orderDish.dish.memberPrice = sku.memberPrice;
                            if (skuSize > 1) {
                                //多规格商品携带规格名
                                orderDish.dish.specs = sku.spec;
                            } else {
                                //单规格商品不携带规格名
                                orderDish.dish.specs = null;
                            }
                        }

                        return orderDish;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Plain scan of the SPU's own SKU list; null SPU, empty list or no match all give null.
     */
    public PosGoodsSkuV1TO findSkuInSpu(PosGoodsSpuV1TO spu, long skuId) {
        if (spu == null || CollectionUtils.isEmpty(spu.goodsSkuList)) {
            return null;
        }

        for (PosGoodsSkuV1TO sku : spu.goodsSkuList) {
            if (sku.id == skuId) {
                return sku;
            }
        }

        return null;
    }

    /**
     * Does nothing when no order is loaded. Each event recalculates the order from the menu cart,
     * prepares it, then sends a copy that includes temporary goods to saveDinnerCart.
     */
    private void handleMenuEvent(DishEvent menuEvent) {
        if (order == null) {
            return;
        }

        final com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(order.getOrderId());
        // Applies the event's dish change to the order using the current state of the per-order
        // menu cart.
        new OrderCartFactory.Builder()
                .withDishData(dishCart)
                .withOrder(order)
                .withEvent(menuEvent)
                .build()
                .calculate();

        OrderUtil2.prepareOrder(order);

        // The copy is what gets sent; the stored order is not replaced by it.
        Order orderInner = OrderUtil2.copyWithTempGoods(order);

        OrderTO orderTO = new OrderTO();
        orderTO.setOrder(orderInner);

        // Runs on the computation scheduler; the response is mapped by ResponseDataMapper and
        // handed to BooleanAction, and nothing here waits for it.
        WaiterNetworkManager.getRoutedService(LsNgApiService.class).saveDinnerCart(orderTO)
                .map(ResponseDataMapper.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .subscribe(
                        SubscriberFactory.create(BooleanAction.INSTANCE)
                );
    }

    /**
     * Only logs; the Boolean argument is not read.
     */
    public static final void onSaveSuccess(Boolean onReal) {
        LoganLogger.info("存单成功");
    }

    /**
     * Items are joined with a full-width semicolon. Example: SKU ids for a one-SKU SPU named A and
     * a two-SKU SPU named B with spec L, plus combo C, give "A；B(L)；C；".
     */
    public String buildItemNames(List<Long> spuIds, List<Long> comboIds) {
        StringBuilder builder = new StringBuilder();

        if (!CollectionUtils2.isEmpty(spuIds)) {
            for (int i = 0; i < spuIds.size(); i++) {
                PosGoodsSkuV1TO sku = findSkuById(spuIds.get(i));
                // Ids that resolve to no SKU, or to a SKU whose spec id is zero or less, are left
                // out of the names.
                if (sku == null || sku.getSpecId() <= 0) {
                    continue;
                }
                // Looked up by the SKU's id, which findSpuById resolves to the SPU that owns it.
                PosGoodsSpuV1TO spu = findSpuById(sku.getId());
                if (spu == null) {
                    continue;
                }
                List<PosGoodsSkuV1TO> allSkus = spu.getGoodsSkuList();
                // The spec is added in parentheses only when the SPU has more than one SKU,
                // matching how specs are set in findSkuDishById.
                String item = !CollectionUtils2.isEmpty(allSkus) && allSkus.size() > 1 ?
                        String.format("%s(%s)", spu.getName(), sku.getSpec()) :
                        spu.getName();
                if (builder.length() > 0) {
                    builder.append("；");
                }
                builder.append(item);
            }
        }

        // Separates the SPU part from the combo part, so a non-empty SPU part always ends with a
        // separator.
        if (builder.length() > 0) {
            builder.append("；");
        }

        if (!CollectionUtils2.isEmpty(comboIds)) {
            for (int i = 0; i < comboIds.size(); i++) {
                PosComboV1TO combo = findComboById(comboIds.get(i));
                if (combo == null) {
                    continue;
                }
                builder.append(combo.getName());
                // The builder is never empty right after an append, so every combo name is
                // followed by a separator.
                if (builder.length() > 0) {
                    builder.append("；");
                }
            }
        }

        return builder.toString();
    }

    /**
     * Tests the visible dishes, not the full tree, with DishSpuMatcher built from the given SPU.
     */
    public boolean containsSpu(PosGoodsSpuV1TO punchSpu) {
        return CollectionUtils2.anyMatch(getVisibleDishes(), new DishSpuMatcher(punchSpu));
    }

    /**
     * punchSpu must not be null because its id is read; a dish whose extra is not an SPU gives
     * false.
     */
    public static final boolean isSameSpu(PosGoodsSpuV1TO punchSpu, OrderDishBean dish) {
        if (!PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            return false;
        }

        PosGoodsSpuV1TO spu = PosGoodsSpuV1TO.class.cast(dish.extra);
        return spu != null && spu.id == punchSpu.id;
    }

    /**
     * Class initialization runs once, so the instance is created on the first getInstance call and
     * never again.
     */
    private static class SingletonHolder {
        private final static DishCart INSTANCE = new DishCart();

        static DishCart getInstance() {
            return INSTANCE;
        }
    }

    public static DishCart getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<Long> getDiscountIds() {
        return discountIds;
    }

    public void setDiscountIds(List<Long> discountIds) {
        this.discountIds = discountIds;
    }

    /**
     * Only the order and its pre-change value change; tableInfo, discountIds and the menu cart are
     * left as they were.
     */
    public void replaceOrder(Order order) {
        this.order = order;
        this.originalOrder = ObjectConverter.convert(order);
    }

    public CompleteCardInfoResp getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CompleteCardInfoResp cardInfo) {
        this.cardInfo = cardInfo;
    }

    public TableInfo getTableInfo() {
        return tableInfo;
    }

    public List<OrderDishBean> getOrderDishes() {
        return orderDishes;
    }

    /**
     * 清理缓存数据
     */
    public void clear() {
        // Lists are cleared in place before being dropped, so a list earlier returned by
        // getOrderDishes or getVisibleDishes becomes empty too.
        if (orderDishes != null) {
            orderDishes.clear();
            orderDishes = null;
        }
        if (visibleDishes != null) {
            visibleDishes.clear();
            visibleDishes = null;
        }
        if (tableInfo != null) {
            this.tableInfo = null;
        }
        // Removes observers from the order's menu cart and drops it from DishMenuCache; order,
        // originalOrder, cardInfo and the menu lists below are not reset here.
        if (order != null) {
            String orderId = order.orderId;
            if (!TextUtils.isEmpty(orderId)) {
                com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(orderId);
                if (dishCart != null) {
                    dishCart.deleteObservers();
                    DishMenuCache.getInstance().remove(orderId);
                }
            }
        }
        // Emptied but not set to null, so getDiscountIds still returns a list.
        if (discountIds != null) {
            discountIds.clear();
        }
    }

    /**
     * Category tree built by buildMenuCategories from the raw goods config, with disabled SPUs and
     * SKUs removed.
     */
    private List<OrderDishBean> menuDishes;

    /**
     * 过滤后的菜品列表
     */
    private List<OrderDishBean> filteredMenuDishes;
    /**
     * 当前显示的菜品列表
     */
    private List<OrderDishBean> displayedMenuDishes;

    /**
     * Uses getRawGoodsConfig, not getGoodsConfig as loadOrder does. Categories are built, then
     * filtered, then the boss recommendations are inserted into filteredMenuDishes in place;
     * displayedMenuDishes is copied during filtering, before that insertion.
     */
    private void buildMenus(final com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart) {
        if (dishCart == null) {
            return;
        }

        // Without raw goods config the three menu lists keep their earlier values.
        final PosAllGoodsV1TO posAllGoods = ConfigCenter2.getInstance().getRawGoodsConfig();
        if (posAllGoods == null) {
            return;
        }

        buildMenuCategories(posAllGoods);

        //过滤菜单
        filterDisplayMenus(posAllGoods.posMenuList, dishCart);
        //添加老板推荐
        addBossRecommend(this.filteredMenuDishes);
    }

    /**
     * 构建分类
     */
    public void buildMenuCategories(PosAllGoodsV1TO posAllGoods) {
        // sortType 1 or 2 gives category ranks and 3 gives SPU and combo ranks; disabledType 1
        // hides categories and 2 hides SPU or SKU ids. LongSparseArray.get returns null for a
        // missing key, which is what marks an id as unsorted.
        PadConfigsTO padConfigs = ConfigCenter2.getInstance().getPadConfig();
        LongSparseArray<Integer> catSort = new LongSparseArray<>();
        LongSparseArray<Integer> spuSort = new LongSparseArray<>();
        if (padConfigs != null && !CollectionUtils.isEmpty(padConfigs.sortedList)) {
            for (SortedQueryTO sortQuery : padConfigs.sortedList) {
                //分类排序
                if (sortQuery.sortType == 1 || sortQuery.sortType == 2) {
                    for (SortedTO sort : sortQuery.sorted) {
                        catSort.put(sort.sortedId, sort.sortNum);
                    }
                } else if (sortQuery.sortType == 3) {
                    for (SortedTO sort : sortQuery.sorted) {
                        spuSort.put(sort.sortedId, sort.sortNum);
                    }
                }
            }
        }

        // Filled only from disabledList entries of type 1 or 2; other types are ignored.
        Set<Long> disabledCatSet = new HashSet<>();
        Set<Long> disabledSpuSet = new HashSet<>();
        if (padConfigs != null && !CollectionUtils.isEmpty(padConfigs.disabledList)) {
            for (DisabledTO disabled : padConfigs.disabledList) {
                //分类下架
                if (disabled.disabledType == 1) {
                    disabledCatSet.addAll(disabled.disabledIds);
                } else if (disabled.disabledType == 2) {
                    disabledSpuSet.addAll(disabled.disabledIds);
                }
            }
        }
        List<PosGoodsCateV1TO> catList;
        if (posAllGoods != null && !CollectionUtils.isEmpty(posAllGoods.posCategoryList)) {
            catList = posAllGoods.posCategoryList;
            //过滤分类屏蔽
            if (disabledCatSet.size() > 0) {
                // Removal goes through the config's own category list, so disabled categories are
                // also gone from that config object afterwards.
                for (Iterator<PosGoodsCateV1TO> iterator = catList.iterator(); iterator.hasNext(); ) {
                    PosGoodsCateV1TO cate = iterator.next();
                    if (disabledCatSet.contains(cate.id)) {
                        iterator.remove();
                    }
                }
            }
            //排序
            List<PosGoodsCateV1TO> sortCates = new LinkedList<>();
            List<PosGoodsCateV1TO> unsortCates = new LinkedList<>();
            // Example: four categories where a and b have configured ranks 1 and 3 and c and d
            // have none; c gets 5 and d gets 6, placing unconfigured categories after configured
            // ones in their list order.
            int getSort = posAllGoods.posCategoryList.size() + 1;
            for (PosGoodsCateV1TO cate : posAllGoods.posCategoryList) {
                if (catSort.get(cate.id) != null) {
                    cate.rank = catSort.get(cate.id);
                    sortCates.add(cate);
                } else {
                    cate.rank = getSort;
                    unsortCates.add(cate);
                    getSort++;
                }
            }
            // Configured categories come first, followed by unconfigured ones;
            // ConfigCenter2.sortCategories then orders this combined list.
            sortCates.addAll(unsortCates);

            // SPU and combo ranks are assigned only when at least one type 3 sort exists;
            // otherwise their ranks are left as they were.
            if (spuSort.size() > 0 && !CollectionUtils.isEmpty(sortCates)) {
                for (PosGoodsCateV1TO cat : sortCates) {
                    if (!CollectionUtils.isEmpty(cat.posGoodsSpuList)) {
                        // Unconfigured SPUs in a category get size + 1, size + 2 and so on,
                        // following any configured ranks.
                        int spuItemSort = cat.posGoodsSpuList.size() + 1;
                        for (PosGoodsSpuV1TO spu : cat.posGoodsSpuList) {
                            if (spuSort.get(spu.id) != null) {
                                spu.rank = spuSort.get(spu.id);
                            } else {
                                spu.rank = spuItemSort;
                                spuItemSort++;
                            }
                        }
                    }
                    if (!CollectionUtils.isEmpty(cat.posComboList)) {
                        int comboItemSort = cat.posComboList.size() + 1;
                        for (PosComboV1TO combo : cat.posComboList) {
                            // Combos are ranked from the same type 3 map as SPUs, looked up by
                            // combo id.
                            if (spuSort.get(combo.id) != null) {
                                combo.rank = spuSort.get(combo.id);
                            } else {
                                combo.rank = comboItemSort;
                                comboItemSort++;
                            }
                        }
                    }
                }
            }

            //分类排序
            ConfigCenter2.getInstance().sortCategories(sortCates);
            catList = sortCates;

            //所有商品
            menuDishes = MenuTreeBuilder.getInstance().buildCategoryTree(catList);

            // Removes entries whose skuId or spuId is in the disabled set; entries with no dish
            // are kept.
            if (disabledSpuSet.size() > 0 && !CollectionUtils.isEmpty(menuDishes)) {
                for (Iterator<OrderDishBean> iterator = menuDishes.iterator(); iterator.hasNext(); ) {
                    OrderDishBean dish = iterator.next();
                    if (dish.dish != null && (disabledSpuSet.contains(dish.dish.skuId) || disabledSpuSet.contains(dish.dish.spuId))) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Returns the same list it was given, changed in place when recommendations are found; an
     * empty input, no pad config or no recommendation ids returns it unchanged.
     */
    private List<OrderDishBean> addBossRecommend(List<OrderDishBean> menus) {
        if (CollectionUtils.isEmpty(menus)) {
            return menus;
        }

        PadConfigsTO padConfigs = ConfigCenter2.getInstance().getPadConfig();
        if (padConfigs == null || CollectionUtils.isEmpty(padConfigs.bossRecommend)) {
            return menus;
        }

        List<OrderDishBean> bossRecommends = new ArrayList<>();
        // Recommendations follow the config's id order, and each id takes only the first menu
        // entry whose spuId or skuId matches it.
        for (Long recommend : padConfigs.bossRecommend) {
            for (OrderDishBean item : menus) {
                if (item.dish == null) {
                    continue;
                }

                if (recommend.longValue() == item.dish.spuId
                        || recommend.longValue() == item.dish.skuId) {
                    bossRecommends.add(item);
                    break;
                }
            }
        }
        if (CollectionUtils.isEmpty(bossRecommends)) {
            return menus;
        }

        OrderDishBean bossMenuBean = new OrderDishBean();
        List<OrderDishBean> children = new ArrayList<>();
        bossMenuBean.dishGroup = "老板推荐";
        bossMenuBean.children = children;

        // Copies are attached to the new group, so the original entries stay in their categories
        // with their own parents.
        for (OrderDishBean recommend : bossRecommends) {
            OrderDishBean copy = recommend.cloneCompleted();
            copy.parent = bossMenuBean;
            children.add(copy);
        }
        //将老板推荐分组及其菜品插入列表头部
        menus.addAll(0, children);
        // The group is inserted at index 0 after its children, so the list starts with the group
        // and then its dishes. Example: ids [7, 9] give [group, copy of 7, copy of 9, original
        // menu...].
        menus.add(0, bossMenuBean);

        return menus;
    }

    /**
     * 过滤展示菜单
     */
    private void filterDisplayMenus(List<PosMenusV1TO> menus, com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart) {
        // Same preconditions as buildMenuDishes; if any is missing, filteredMenuDishes and
        // displayedMenuDishes keep their earlier values.
        if (dishCart == null || tableInfo == null || order == null) {
            LoganLogger.error("DishCart and tableInfo must not be null!");
            return;
        }

        // The chain gets a new list, so adding or removing entries during filtering leaves
        // menuDishes itself unchanged.
        List<OrderDishBean> dishes = new ArrayList<>();
        if (menuDishes != null) {
            dishes.addAll(menuDishes);
        }
        filteredMenuDishes = new DishFilterChain()
                .setDishes(dishes)
                //外卖菜品过滤
                .addFilter(new TakeoutDishFilter())
                //菜品上下架/时段过滤器
                .addFilter(new MenuSaleTimeFilter(menus, dishCart))
                //优惠、积分兑换分组过滤器
                .addFilter(new CampaignGroupFilter())
                //空分组过滤器
                .addFilter(new EmptyGroupFilter())
                //饭盒过滤器
                .addFilter(new LunchBoxDishFilter())
                //过滤器执行
                .filterDishes();
        // Separate list copy, so later changes to filteredMenuDishes, such as the boss
        // recommendation insert, do not reach it.
        displayedMenuDishes = new ArrayList<>(filteredMenuDishes);
    }

    public List<OrderDishBean> getFilteredMenuDishes() {
        return filteredMenuDishes;
    }

    public List<OrderDishBean> getDisplayedMenuDishes() {
        return displayedMenuDishes;
    }
}
