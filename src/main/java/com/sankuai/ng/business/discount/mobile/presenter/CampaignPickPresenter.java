/*
 * Drives the goods-picking screen for one campaign. Taps add quantity to cartItems through
 * onPlusClick, either directly or through a pick-goods dialog whose result comes back via
 * PickGoodsConsumer to addGoodsFromResult. Confirm then applies the campaign, opens the level
 * picker, or asks to undo it. Shared state lives in inherited fields such as cartItems,
 * selectedCampaignIds, pickLimit, stockEnabled and hasSplitGoods. Every cart change ends with the
 * same order of calls: notifyDataChanged, refreshItems, then refreshSelectedState. Non-cancel
 * apply results pass through ApplyResultMapper, which records hasSplitGoods for onOperateSuccess
 * to report.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.mobile.CampaignStatisticHelper;
import com.sankuai.ng.business.discount.presenter.CampaignOperatePresenter;
import com.sankuai.ng.business.discount.utils.CampaignNoticeHelper;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.campaign.CampaignGoodsResult;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 活动下菜品选择的Presenter
 *
 */

public class CampaignPickPresenter extends CampaignOperatePresenter<CampaignPickContract.View> implements CampaignPickContract.Presenter {

    /**
     * Log tag used for the stock-shortage warning and the missing goodsResult error in
     * onPlusClick.
     */
    static final String TAG = "CampaignPickPresenter";


    /**
     * Initial render only reads state; unlike onGoodsAdded and onPlusClick, it sends no
     * notifyDataChanged, because nothing in cartItems has changed yet.
     */
    @Override
    protected void onLoad() {
        // 展示并设置自动生效菜品信息
        updateAutoApplyState();

        // 刷新选中状态(刷新选中菜品数和展示条目)
        refreshSelectedState();

        // 刷新适用菜品数据
        getView().refreshItems(cartItems);
    }

    /**
     * The second argument is the inverse of chooseParam.isAutoApply, so the view receives true
     * when the campaign was not auto-applied.
     */
    protected void updateAutoApplyState() {
        getView().setAutoApplyState(campaignService.getAutoApplyItems(), !chooseParam.isAutoApply());
    }

    /**
     * 刷新活动选择状态，显示已选商品的数量
     */
    private void refreshSelectedState() {
        // The summary combines the service's selected items, the pickLimit ceiling and a count the
        // service derives from cartItems. Call it after every cart change, or the displayed count
        // goes stale.
        getView().showSelection(campaignService.getSelectedItems(), pickLimit, campaignService.getSelectedCount(cartItems));
    }


    /**
     * super runs first so cartItems already holds the new goods; then come the same notify, redraw
     * and recount steps as onPlusClick.
     */
    @Override
    protected void onGoodsAdded(CartItem goods, IGoods ktGoods) {
        super.onGoodsAdded(goods, ktGoods);
        // 通知购物车领域数据变化
        notifyDataChanged();
        // 刷新展示数据
        getView().refreshItems(cartItems);

        // 刷新选择状态
        refreshSelectedState();
    }

    /**
     * A tap on the row behaves exactly like the plus button, including the statistics event.
     */
    @Override
    public void onItemClick(CartItem goods) {
        onPlusClick(goods);
    }

    /**
     * Runs guards in a fixed order, each returning early: campaign purchase limit, pick limit,
     * then stock when extra goods exist. Goods then reach the cart either here, by adding the
     * multiplier to the count, or through the dialog when stock is tracked, the item is hidden and
     * extra goods were found.
     */
    @Override
    public void onPlusClick(CartItem goods) {
        // Becomes true only when the campaign needs extra goods and the service returned a
        // non-empty goods list. It chooses the dialog path and the createGoods branch below.
        boolean isNeedPickGoods = false;
        CampaignGoodsResult goodsResult = null;

        // The statistic is reported before any guard, so rejected taps are counted too.
        recordPlusStatistic();

        // 活动限购
        if (campaignService.isLimitReached(goods, cartItems)) {
            // 提示商品信息
            getView().showToast(CampaignNoticeHelper.buildCampaignNotice(campaign, goods.getCartItemId(), goods.getNote()));
            // Purchase limit reached: the notice built from the campaign and this item's id and
            // note is shown, and nothing changes.
            return;
        }

        // 限选达到
        if (campaignService.isPickLimitReached(goods, pickLimit, cartItems)) {
            // Pick limit reached: a toast quoting the pick limit appears only when that limit is
            // positive.
            if (pickLimit > 0) {
                ToastUtils.show(String.format("只能选%d个", pickLimit));
            }
            return;
        }

        // 只能选一个时，先清空已选状态
        if (pickLimit == 1 && goods.getMultiplier() == 1 && goods.getCount() == 0) {
            // Single-choice case: with pickLimit 1, multiplier 1 and the item not yet chosen,
            // existing selections are cleared, so the tapped item replaces any earlier choice.
            campaignService.clearSelection(cartItems);
        }

        // 有附属商品的优惠需要单独选商品
        if (campaignService.isExtraGoodsRequired()) {
            // goodsResult is assigned only in this branch, so it stays null for campaigns that
            // need no extra goods.
            goodsResult = getCampaignExtraGoods(chooseParam.getCampaign(), cartItems, goods, chooseParam.getOrder());
            // 有附属商品时先校验可售量
            if (!CollectionUtils2.isEmpty(goodsResult.getGoodsList())) {
                isNeedPickGoods = true;
                // Stock is checked for the item's multiplier; for example, a multiplier of 2 asks
                // for two units. On a shortage the tap ends before the campaign is bound or the
                // count changes.
                if (!campaignService.checkStock(goods.getCartItemId(), BigDecimal.valueOf(goods.getMultiplier())).isAvailable()) {
                    Logger2.warn(TAG, "plus  修改优惠菜品数量，可售量不足");
                    ToastUtils.show("可售量不足");
                    return;
                }
            }
        }
        // 单菜商品自动勾选关联优惠
        ensureCampaignSelected(goods);

        // 有附属品的优惠需要打开选品窗口
        if (stockEnabled && goods.isHidden() && isNeedPickGoods) {
            // Dialog path: the count is not changed here. It grows only when the dialog yields
            // goods, through PickGoodsConsumer and addGoodsFromResult.
            showPickGoodsDialog(goods);
        } else {
            // 维护cartItem数据
            goods.setCount(goods.getCount() + goods.getMultiplier());

            // 维护库存相关数据
            if (stockEnabled) {
                // The direct path has already added the multiplier to the count; for example, a
                // count of 2 with a multiplier of 3 becomes 5. With stock tracking, one IGoods is
                // then chosen for the stock update.
                IGoods ktGoods = null;
                if (isNeedPickGoods) {
                    // Extra goods needed but no dialog: a single IGoods built from the item is
                    // attached and used for the stock update.
                    ktGoods = campaignService.createGoods(goods);
                    goods.addGoods(Collections.singletonList(ktGoods));
                } else {
                    if (goodsResult != null) {
                        // The whole goods list from goodsResult is attached, and its last element
                        // drives the stock update. The list must be non-empty, or get throws
                        // IndexOutOfBoundsException.
                        ktGoods = goodsResult.getGoods().get(goodsResult.getGoods().size() - 1);
                        goods.addGoods(goodsResult.getGoods());
                    } else {
                        // Reached when stock is tracked and the campaign needs no extra goods,
                        // since goodsResult is only assigned in that branch; ktGoods then stays
                        // null for updateStock.
                        Logger2.error(TAG, "onClickGoods --> goodsResult is null");
                    }
                }
                // 更新库存数据
                campaignService.updateStock(ktGoods, 1);
            }

            // 通知购物车领域
            notifyDataChanged();
            // 刷新展示数据
            getView().refreshItems(cartItems);
            // 刷新选择状态
            refreshSelectedState();
        }
    }

    /**
     * Opens the pick-goods dialog for one cart item. When ServiceLocator yields no
     * IPickGoodsService, or the service returns null, the tap ends with no change and no message.
     */
    private void showPickGoodsDialog(CartItem goods) {
        IPickGoodsService pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
        if (pickGoodsService != null) {
            PickGoodsDialogParams params = new PickGoodsDialogParams();
            // The maximum comes from the service, given cartItems and pickLimit, with a minimum of
            // 1 and a step of 1, so only whole units are picked. The service's stock manager is
            // passed in along with the item.
            params.maxCount(campaignService.getMaxPickCount(goods, cartItems, pickLimit));
            params.minCount(1.0);
            params.incrementStep(1);
            params.setActualPrice(MoneyUtils.format(goods.getTitle()));
            params.spuId(goods.getSkuId());
            params.skuId(goods.getCartItemId());
            params.setKtOrderStockManager(campaignService.getStockManager());
            params.setSelectCampaign(true);
            params.setBuyFreeWeight(goods.isRefundable());
            io.reactivex.q<IGoods> disposables = pickGoodsService.openPickGoodsDialog(params);
            if(disposables != null) {
                // PickGoodsConsumer sends each picked IGoods to addGoodsFromResult, and the
                // returned handle is registered through addDisposable.
                addDisposable(disposables.e(new PickGoodsConsumer(this, goods)));
            }
        }
    }

    /**
     * Completes the dialog path. The picked goods are split, marked selected and attached to the
     * item, and the count grows by the picked goods' own count, not by the number of split pieces:
     * a count of 1 plus a pick of 2 gives 3. Exceptions propagate to PickGoodsConsumer.
     */
    void addGoodsFromResult(CartItem goods, IGoods ktGoods) throws Exception {

        // 拆分选中的商品并标记为已选
        List<IGoods> splitGoodsList = DiscountOperateUtil.splitDiscountGoods(ktGoods);
        campaignService.markGoodsSelected(splitGoodsList, true);

        List<IGoods> ktGoodsList = splitGoodsList;

        // 维护cartItem数据
        goods.addGoods(ktGoodsList);
        goods.setCount(goods.getCount() + ktGoods.getCount());

        // 通知购物车领域
        notifyDataChanged();
        // 刷新展示数据
        getView().refreshItems(cartItems);
        // 刷新选择状态
        refreshSelectedState();
    }

    /**
     * 单菜商品选择没有关联优惠，需要动态绑定该优惠
     *
     * @param goods 选中的单菜信息
     */
    private void ensureCampaignSelected(CartItem goods) {
        // When the key must be switched, the service's selection over cartItems is cleared and
        // selectedCampaignIds ends up holding only this item's cart key. When the key is already
        // present, nothing changes and other ids may remain.
        if (!selectedCampaignIds.contains(goods.getCartKey())) {
            // 切换关联优惠前清空已选
            campaignService.clearSelection(cartItems);
            // 状态同步
            selectedCampaignIds.clear();
            selectedCampaignIds.add(goods.getCartKey());
        }
    }

    @Override
    public void onConfirm() {
        // Nothing happens unless canOperate allows it. A non-empty error message from the service
        // blocks confirmation with a toast.
        if (canOperate()) {
            // 先判断选中的菜品是否满足用户选择
            String errMsg = campaignService.getErrorMessage(cartItems);
            if (!StringUtils2.isEmpty(errMsg)) {
                getView().showToast(errMsg);
                return;
            }

            List<CampaignUseLevel> levels = campaignService.getUseLevels(cartItems);

            // There are three outcomes. Already applied with the campaign USED asks to undo; not
            // yet applied opens the level picker with the computed levels; already applied but not
            // USED applies the campaign directly.
            boolean isOperateCancel = campaignService.isAlreadyApplied(levels);

            // 已生效的优惠需确认撤销
            if (isOperateCancel && campaign.getState() == DiscountUseStateEnum.USED) {
                // cancelCampaign runs only on a true answer; for POS-channel campaigns,
                // buildCancelConfirm produces true without a dialog.
                buildCancelConfirm().e(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConfirm) throws Exception {
                        if (isConfirm) {
                            cancelCampaign(campaign);
                        }
                    }
                });
            } else if (!isOperateCancel) {
                // 弹出等级选择窗口
                showLevelPicker(levels);
            } else {
                applyCampaign();
            }


        }
    }

    /**
     * Backing out marks the campaign invalid for auto-apply on the order, closes the view, and
     * reports the unchanged order with both result flags false.
     */
    @Override
    public void onCancel() {
        // 取消时去掉该活动的自动生效标志
        chooseParam.getOrder().getBase().appendInvalidAutoApplyCampaign(Collections.singletonList(campaign.getCampaignId()));

        getView().dismiss();
        if (listener != null) {
            listener.onApplyResult(new DiscountApplyResult.Builder().setDiscountResult(chooseParam.getOrder(), false, false).build());
        }
    }

    /**
     * 构建优惠取消确认弹窗
     */
    protected io.reactivex.Single<Boolean> buildCancelConfirm() {
        // 非POS渠道的活动撤销后当前设备无法再次使用，需要二次确认
        if (campaign == null || campaign.isCampaignSupportPosChannel()) {
            // A null campaign or a POS-channel campaign needs no confirmation; the result is built
            // directly from true.
            return io.reactivex.Single.just(true);
        }
        // The returned value carries the user's answer, which callers test before calling
        // cancelCampaign.
        return getView().showConfirm(
                "确认要撤销当前活动么？此活动为其他渠道的优惠活动，撤销后当前设备无法再次使用",
                "确认撤销",
                "不撤销");
    }

    /**
     * Success closes the view, then reports the new order with hasSplitGoods and whether the
     * campaign state is now USED.
     */
    @Override
    protected void onOperateSuccess(DiscountReqAction operateType, Order order) {
        getView().dismiss();
        if (listener != null) {
            listener.onApplyResult(new DiscountApplyResult.Builder()
                    .setDiscountResult(order, hasSplitGoods, campaign.getState() == DiscountUseStateEnum.USED)
                    .build());
        }
    }

    @Override
    protected io.reactivex.Observable<DiscountApplyResult> applyOperate(io.reactivex.Observable<DiscountApplyResult> shoppingCartItemObservable, DiscountReqAction action, ICampaign campaign) {
        // 非取消操作时记录结果中是否有拆分商品
        if (action != DiscountReqAction.ACTION_CANCEL) {
            // Non-cancel results pass through ApplyResultMapper, which calls storeApplyResult.
            // Cancel results are returned untouched, leaving hasSplitGoods at its previous value.
            return shoppingCartItemObservable.map(new ApplyResultMapper(this));
        }
        return shoppingCartItemObservable;
    }

    DiscountApplyResult storeApplyResult(DiscountApplyResult discountApplyResult) throws Exception {
        // Records whether the result holds split ordered goods for onOperateSuccess, and returns
        // the same object so the stream value is unchanged.
        hasSplitGoods = hasSplitOrderedGoods(discountApplyResult);
        return discountApplyResult;
    }

    /**
     * An overridable hook rather than an override, unlike recordMinusStatistic; it reports the
     * campaign type with ACTION_PLUS.
     */
    protected void recordPlusStatistic(){
        CampaignStatisticHelper.reportGoodsClick(campaign.getCampaignType(), CampaignStatisticHelper.GoodsClickAction.ACTION_PLUS);
    }

    @Override
    protected void recordMinusStatistic() {
        CampaignStatisticHelper.reportGoodsClick(campaign.getCampaignType(), CampaignStatisticHelper.GoodsClickAction.ACTION_MINUS);
    }
}
