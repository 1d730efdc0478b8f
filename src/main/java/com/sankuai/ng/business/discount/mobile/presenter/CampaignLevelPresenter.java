/*
 * Shows a campaign's thresholds as TaggedCartGroup items and applies or cancels the campaign at
 * the chosen threshold. init stores chooseParam and listener and builds the items at once, so it
 * must run before any click handler. The flag on each item in levels is the only selection state:
 * loadAvailableLevels sets it from the campaign's selected levels and onLevelClick changes it.
 * onApplyClick turns flagged items into CampaignUseLevel entries for pickCampaign, or cancels or
 * dismisses when none is flagged.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.mobile.CampaignStatisticHelper;
import com.sankuai.ng.business.discount.presenter.BaseCampaignOperatePresenter;
import com.sankuai.ng.business.shoppingcart.sdk.bean.CampaignLevelChooseParam;
import com.sankuai.ng.business.shoppingcart.sdk.helper.HtmlColorUtils;
import com.sankuai.ng.business.shoppingcart.vo.TaggedCartGroup;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 选择活动等级
 *
 */

public class CampaignLevelPresenter extends BaseCampaignOperatePresenter<CampaignLevelContract.View> implements CampaignLevelContract.Presenter {

    /**
     * Label for each threshold item; a threshold of 5 yields 满 5 件，享特价优惠. The %d conversion needs
     * an integral threshold value.
     */
    private static final String FULL_DISCOUNT_FORMAT = "满 %d 件，享特价优惠";

    /**
     * 适用菜品数量模板
     */
    private static final String BOUGHT_FORMAT = "已买 %s 件，可选择适用的活动门槛";

    /**
     * 适用菜品数量高亮颜色
     */
    private static final String HIGHLIGHT_COLOR = "#FE8C00FF";


    /**
     * Set by init, and every other method reads the campaign and order from it, so any call before
     * init throws NullPointerException.
     */
    CampaignLevelChooseParam chooseParam;

    /**
     * May be null; every notification site checks it first.
     */
    LevelChooseListener listener;

    /**
     * Display items whose flags hold the current selection. It is null until loadAvailableLevels
     * builds it, and stays null when the campaign is missing.
     */
    private List<TaggedCartGroup> levels;


    @Override
    protected Order getOrder() {
        return chooseParam.getOrder();
    }

    @Override
    protected DiscountShowFrom getShowFrom() {
        // DiscountShowFrom.valueOf is applied to chooseParam's discount-from value on every call.
        return DiscountShowFrom.valueOf(chooseParam.getDiscountFrom());
    }

    @Override
    protected void onOperateSuccess(DiscountReqAction operateType, Order order) {
        // After a successful operation the view closes first, then the listener receives the new
        // order.
        getView().dismiss();
        if (listener != null) {
            listener.onOrderChanged(order);
        }
    }


    @Override
    public void onLevelClick(TaggedCartGroup cartGroup) {
        // A flagged item counts as a cancel click for statistics, yet it is never unflagged below;
        // only clicks on unflagged items change the selection.
        boolean isCancelOperate = cartGroup.isFlagged();
        CampaignStatisticHelper.reportLevelClick(chooseParam.getCampaign().getCampaignType(), isCancelOperate ? CampaignStatisticHelper.GoodsClickAction.ACTION_MINUS :
                CampaignStatisticHelper.GoodsClickAction.ACTION_PLUS);
        // 同步状态，已选中的等级不允许取消
        if (!cartGroup.isFlagged()) {

            // 选中即表达该等级需要选择，所以取消其它等级
            com.annimon.stream.p.b(levels)
                    .b(new LevelSelectConsumer(cartGroup));
            // All items are redrawn, because the previously flagged item has just been cleared as
            // well.
            getView().showLevels(levels);
        }
    }

    static void syncSelection(TaggedCartGroup selectedGroup, TaggedCartGroup cartGroup) {
        // The flag is true only when the hash keys are equal, so after a pass over all items only
        // the clicked one stays flagged, provided hash keys are distinct.
        cartGroup.setFlagged(cartGroup.getHashKey() == selectedGroup.getHashKey());
    }

    @Override
    public void init(CampaignLevelChooseParam chooseParam, LevelChooseListener listener) {
        this.chooseParam = chooseParam;
        this.listener = listener;
        // Both fields must be assigned before this call, because loadAvailableLevels reads
        // chooseParam immediately.
        loadAvailableLevels();
    }


    void loadAvailableLevels() {
        // Without a campaign the page closes at once and levels stays null.
        if (chooseParam.getCampaign() == null) {
            // 活动数据不完整，直接关闭页面
            getView().dismiss();
            return;
        }

        // 所有选项
        List<CampaignLevel> availableLevels = chooseParam.getCampaign().getAvailableLevels();
        // 已选选项结构转换
        Map levelMap = OrderConverter.toMap(chooseParam.getCampaign().getSelectedLevels(), CampaignLevelPresenter::getLevelKey);
        // 组装展示数据并标识状态
        levels = com.annimon.stream.p.b(availableLevels)
                .b((CampaignLevel level) -> createLevelItem(levelMap, level))
                .i();
        // 显示本次选择的优惠应用的菜品总数
        int totalGoodsCount = com.annimon.stream.p.b(availableLevels.get(0).getRelateGoods()).a(CampaignLevelPresenter::entryValue).g();
        // 菜品总数高亮显示
        String boughNumber = String.format(BOUGHT_FORMAT, HtmlColorUtils.wrapWithColor(HIGHLIGHT_COLOR, String.valueOf(totalGoodsCount)));
        // The count comes from the first available level's relate-goods entries only, so
        // availableLevels must be non-empty, and each entry value must be an Integer for
        // entryValue.
        getView().showSubtitle(boughNumber);
        // 显示阶梯选项
        getView().showLevels(levels);
        // The title is the campaign's discount title, not taken from any level.
        String title = chooseParam.getCampaign().getDiscountTitle();
        getView().showTitle(title);
    }

    private static Long getLevelKey(CampaignUseLevel usedLevel) {
        // Key function for the map of already selected levels, so createLevelItem can look up each
        // available level by its level key.
        return usedLevel.getLevelKey();
    }

    private static TaggedCartGroup createLevelItem(Map usedLevels, CampaignLevel level) {
        // The threshold is both the second constructor argument and the number in the label. The
        // item is flagged only when usedLevels contains its level key, so a campaign with no
        // selected levels shows every item unflagged.
        TaggedCartGroup item = new TaggedCartGroup(
                3,
                level.getThresholdGoodsCount(),
                String.format(FULL_DISCOUNT_FORMAT, level.getThresholdGoodsCount())
        );
        // 标识已选择
        if (usedLevels.containsKey(level.getLevelKey())) {
            item.setFlagged(true);
        }
        return item;
    }

    private static int entryValue(Map.Entry entry) {
        // A value of any other type throws ClassCastException, and a null value throws
        // NullPointerException on unboxing.
        return (Integer) entry.getValue();
    }


    static boolean isSelected(TaggedCartGroup v) {
        // Filter used by onApplyClick so that only flagged items become use levels.
        return v.isFlagged();
    }

    /**
     * 应用等级优惠
     */
    @Override
    public void onApplyClick() {
        // 检查是否已有等级数据
        List<CampaignUseLevel> levelList = com.annimon.stream.p.b(levels)
                .a(CampaignLevelPresenter::isSelected)
                .b(CampaignLevelPresenter::toUseLevel)
                .i();
        // 选择了无门槛的情况
        if (CollectionUtils2.isEmpty(levelList)) {
            // 已经应用过优惠的情况提示是否需要撤销
            if (chooseParam.getCampaign().getState() == DiscountUseStateEnum.USED) {
                // Undo is offered only for a campaign already USED; POS-channel campaigns skip the
                // dialog because buildCancelConfirm produces true directly.
                buildCancelConfirm().e(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isConfirm) throws Exception {
                        if (isConfirm) {
                            cancelCampaign(chooseParam.getCampaign());
                        }
                    }
                });
            } else {
                // A campaign that was never applied and has no level chosen just closes, and the
                // listener is told through onDismiss.
                onDismiss();
            }
        } else {
            // A non-empty list always goes on to applyLevelSelection, whatever the campaign's
            // current state.
            applyLevelSelection(levelList);
        }
    }

    private static CampaignUseLevel toUseLevel(TaggedCartGroup cartGroup) {
        // The built level carries only a threshold count, read from the item's weight; no level
        // key is set here.
        return new CampaignUseLevel.Builder()
                .setThresholdGoodsCount(cartGroup.getWeight())
                .build();
    }

    protected io.reactivex.Single<Boolean> buildCancelConfirm() {
        // 非POS渠道的活动撤销后当前设备无法再次使用，需要二次确认
        if (chooseParam.getCampaign() == null || chooseParam.getCampaign().isCampaignSupportPosChannel()) {
            // A null campaign or a POS-channel campaign is confirmed without a dialog.
            return io.reactivex.Single.just(true);
        }
        return getView()
                .showConfirm(
                        "确认要撤销当前活动么？此活动为其他渠道的优惠活动，撤销后当前设备无法再次使用",
                        "确认撤销",
                        "不撤销");
    }

    /**
     * 比较所选阶梯与活动已选阶梯
     */
    private boolean hasSelectedLevel(List<CampaignUseLevel> selectedLevels) {
        // Returns false when the campaign has no selected levels, so a first pick never touches
        // the auto-apply flag. Otherwise the answer comes from testing each new level with
        // isUnselectedLevel against a map keyed by threshold count.
        List<CampaignUseLevel> selectedCampaignLevels = chooseParam.getCampaign().getSelectedLevels();
        if (CollectionUtils2.isEmpty(selectedCampaignLevels)) {
            return false;
        }
        Map levelMap = OrderConverter.toMap(selectedCampaignLevels, (CampaignUseLevel l) -> l.getThresholdGoodsCount());
        return com.annimon.stream.p.b(selectedLevels)
                .f((CampaignUseLevel level) -> isUnselectedLevel(levelMap, level));
    }

    private static boolean isUnselectedLevel(Map selectedLevels, CampaignUseLevel campaignUseLevel) {
        // True when the map holds no key equal to this level's threshold count.
        return !selectedLevels.containsKey(campaignUseLevel.getThresholdGoodsCount());
    }

    private void applyLevelSelection(List<CampaignUseLevel> levelList) {
        // 更换阶梯且活动为自动生效时，去掉自动生效标志
        if (hasSelectedLevel(levelList) && chooseParam.getCampaign().getCampaign().getAutoEffected()) {
            // Only an auto-effected campaign whose chosen levels differ is marked invalid for
            // auto-apply on the order; pickCampaign runs either way.
            chooseParam.getOrder().getBase().appendInvalidAutoApplyCampaign(Collections.singletonList(chooseParam.getCampaign().getCampaignId()));
        }
        pickCampaign(chooseParam.getCampaign(), levelList);
    }

    @Override
    public void onCancelLevel() {
        // 自动应用的活动直接去掉自动生效标志
        if (chooseParam.isAutoApply()) {
            // Auto-applied campaign: no dialog and no cancel request are made. The campaign is
            // marked invalid for auto-apply, the listener gets the same order, and the view
            // closes.
            chooseParam.getOrder().getBase().appendInvalidAutoApplyCampaign(Collections.singletonList(chooseParam.getCampaign().getCampaignId()));
            if(listener != null) {
                listener.onOrderChanged(chooseParam.getOrder());
            }
            getView().dismiss();
            return;
        }
        // POS-channel campaigns get a plain do-not-use prompt; others go through
        // buildCancelConfirm's other-channel warning. In both cases cancelCampaign runs only on a
        // true answer.
        io.reactivex.Single<Boolean> result = chooseParam.getCampaign().isCampaignSupportPosChannel() ? getView()
                .showConfirm(
                        "确认不使用当前活动吗？",
                        "确认",
                        "取消") : buildCancelConfirm();
        result.e(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isConfirm) throws Exception {
                if (isConfirm) {
                    cancelCampaign(chooseParam.getCampaign());
                }
            }
        });
    }

    @Override
    public void onDismiss() {
        // Closes without any operation, so the listener hears onDismiss rather than
        // onOrderChanged.
        getView().dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

}
