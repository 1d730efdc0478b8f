/*
 * Drives the edit screen for a shop goods sale plan, either for one item or for the goods picked
 * in the shop multi-select manager, and pushes all results to the bound EditView. setTimeRange
 * must run first: it fixes the mode, item id, name and plan id, then loads or builds the
 * GoodsSalePlanTO kept in salePlan, which later calls such as getPlanStatus, isSaleable,
 * submitPlan and refreshView read. A save goes setPlanDetails, then submitSalePlan, which checks
 * and normalises the quantities for the plan type, then savePlan or submitBatchPlan. Each remote
 * call is gated by a permission check where needed, observed on the main thread, and registered
 * through addDisposable.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.SelectGoodsInfo;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.constant.StockMainMode;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.page.menu.GoodsMultiSelectManagers;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.business.stock.util.PlanTypeUtil;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.to.GoodsItem;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanBatchSet;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.SalePlanTimeIntervalTO;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Single-item and batch editing share this presenter. Every single-item call reads the itemId and
 * planId fields, so they only hold meaning after setTimeRange has run with batchMode false. In
 * batch mode the target goods come from the SHOP multi-select manager when the call is made.
 */
public class ShopStockEditPresenter2 extends BaseStockPresenter<EditContract.EditView> implements EditContract.EditPresenter {

    public static final String TAG = "ShopStockEditPresenter";

    //单品模式下，当前菜品计划ItemId
    protected long itemId;
    //单品模式下，当前菜品计划名称
    protected String itemName;
    //计划Id
    protected long planId;
    /**
     * In single-item mode this is set from isWeighPrice(itemId) and then passed to queryScmStock.
     * isDataChanged returns it as is. Batch mode always resets it to false.
     */
    private boolean stopSale = false;
    //批量模式标志位
    private boolean batchMode = false;

    //当前沽清计划信息
    protected GoodsSalePlanTO salePlan;

    @Override
    public void setTimeRange(boolean batchMode, long planId, long itemId) {
        // The mode is stored before anything else, because refreshView, updateTips and
        // submitSalePlan all branch on it later.
        this.batchMode = batchMode;
        // In batch mode planId, itemId and itemName are left as they were, so hasPlan() below
        // reads whatever planId was last stored.
        if (this.batchMode) {
            this.stopSale = false;
        } else {
            this.planId = planId;
            this.itemId = itemId;
            // itemName must be resolved before the flatMap below, because the blank plan built for
            // a new item copies it.
            this.itemName = ShopStockRepositoryImpl.getInstance().getDisplayName(itemId);
            this.stopSale = ShopStockRepositoryImpl.getInstance().isWeighPrice(itemId);
        }

        getView().showLoading();
        // hasPlan() is evaluated right away, while the chain is built, so it sees the planId
        // stored just above.
        Observable.just(hasPlan())
            .flatMap(hasPlan -> {
                Observable<GoodsSalePlanTO> planSource;
                if (hasPlan) {
                    planSource = ShopStockRepositoryImpl.getInstance().getSalePlan(this.planId).map(plan -> {
                        // A loaded plan is normalised before the view sees it. Total and remain go
                        // through normalizeQuantity, and the limit goes through clampNullable with
                        // the bounds 0.0 and 99999.0. The same treatment is applied to every
                        // meal-time interval.
                        plan.setTotalQuantity(NumberUtil2.normalizeQuantity(plan.getTotalQuantity()));
                        plan.setLimitQuantity(NumberUtil2.clampNullable(plan.getLimitQuantity(),
                            0.0,
                            99999.0));
                        plan.setRemainQuantity(NumberUtil2.normalizeQuantity(plan.getRemainQuantity()));

                        List<SalePlanTimeIntervalTO> salePlanTimeIntervalTOList = plan.getSalePlanTimeIntervalTOList();
                        // The interval list may be null or empty for plan types without meal
                        // sections, so the loop is guarded.
                        if (!CollectionUtils3.isEmpty(salePlanTimeIntervalTOList)) {
                            for (SalePlanTimeIntervalTO salePlanTimeIntervalTO : salePlanTimeIntervalTOList) {
                                salePlanTimeIntervalTO.setLimitQuantity(NumberUtil2.clampNullable(salePlanTimeIntervalTO.getLimitQuantity(),
                                    0.0,
                                    99999.0));
                                salePlanTimeIntervalTO.setRemainQuantity(NumberUtil2.normalizeQuantity(salePlanTimeIntervalTO.getRemainQuantity()));
                            }
                        }

                        return plan;
                    });
                } else {
                    // With no plan id there is nothing to fetch, so a blank plan is emitted with
                    // these values: total 0, limit 10000, remain 0, no oversell, and no
                    // supply-chain link. With the link set to NONE, isSaleable() is false for
                    // every new plan.
                    GoodsSalePlanTO newPlan = new GoodsSalePlanTO();
                    newPlan.setItemName(itemName);
                    newPlan.setTotalQuantity(0.0);
                    newPlan.setLimitQuantity(10000.0);
                    newPlan.setRemainQuantity(0.0);
                    newPlan.setAllowOversold(AllowOversoldEnum.NO_OVERSOLD.getCode());
                    newPlan.setScmLinkSwitch(ScmLinkSwitchEnum.NONE.getCode());
                    planSource = Observable.just(newPlan);
                }

                return planSource;
            })
            .observeOn(Schedulers.mainThread())
            .subscribe(new ApiObserver<GoodsSalePlanTO>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(GoodsSalePlanTO value) {
                    // salePlan must be set before refreshView, which passes it to showSalePlan.
                    // getPlanStatus, isSaleable and submitPlan read it later.
                    salePlan = value;
                    getView().dismissLoading();

                    refreshView();
                }

                @Override
                public void onFailure(ApiException e) {
                    getView().dismissLoading();
                    ToastUtils.show(e.getErrorMsg("\u83b7\u53d6\u6cbd\u6e05\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5"));
                    // A failed load still calls onPlanSaved after the toast, so the view takes the
                    // same exit path as after a successful save.
                    getView().onPlanSaved();

                }
            });
    }

    /**
     * A plan id of 0 means the item has no saved plan. Any non-zero id, negative ones included,
     * counts as an existing plan.
     */
    protected boolean hasPlan() {
        return planId != 0;
    }

    private void refreshView() {
        if (batchMode) {
            //批量模式下设置沽清
            int selectedGoodsSize =
                GoodsMultiSelectManagers.getManager(GoodsSourceType.SHOP).getSelectedCount();
            // Both font colours come from integers turned into hex text and cut to their last six
            // characters. For example, a value of -1 gives "ffffffff" from toHexString, which
            // becomes "ffffff". A value of 255 gives "ff", which is shorter than six and is used
            // as is.
            getView().showGoodsSource(String.format(Locale.getDefault(),
                        "<html><font color=\"#%s\">\u6279\u91cf\u8bbe\u7f6e\u6cbd\u6e05</font><font color=\"#%s\">\uff08\u5df2\u9009\u83dc\u54c1\uff1a%d\uff09</font></html>",
                        lastSixChars(Integer.toHexString(getView().getRequestCode())),
                        lastSixChars(Integer.toHexString(getView().getRowCount())),
                        selectedGoodsSize),
                    Collections.emptyList(),
                    "");

            // In batch mode the save button is always disabled here, and the message shows the
            // selected count.
            getView().setSaveEnabled(false);
            getView().showMessage(String.format(Locale.getDefault(), "\u786e\u8ba4\u6cbd\u6e05\u8bbe\u7f6e(\u5df2\u9009\u83dc\u54c1\uff1a%d)", selectedGoodsSize));
        } else {
            //单品模式下设置沽清
            getView().showGoodsSource(ShopStockRepositoryImpl.getInstance().getDisplayName(itemId),
                    ShopStockRepositoryImpl.getInstance().getSourceTypes(itemId),
                    String.format("\u5355\u4f4d: %s | \u8d77\u552e\u4efd\u6570: %s",
                        ShopStockRepositoryImpl.getInstance().getShortName(itemId),
                        NumberUtil2.formatQuantity(Double.valueOf(ShopStockRepositoryImpl.getInstance().getPrice(itemId)))));

            // Save is enabled only for an item that already has a plan and whose loaded plan has
            // no supply-chain link. For example, planId 5 with scmLinkSwitch NONE enables it,
            // while planId 0 always disables it.
            getView().setSaveEnabled(hasPlan() && !isSaleable());
        }

        getView().showSalePlan(salePlan);
    }

    /**
     * Returns "" for null or empty input, the string unchanged when it is shorter than six
     * characters, and otherwise its last six characters. For example, "1a2b3c4d" becomes "2b3c4d".
     */
    private String lastSixChars(String str) {
        if (StringUtils2.isEmpty(str)) {
            return "";
        }
        String result = str;
        int strLength = str.length();
        if (strLength >= 6) {
            result = str.substring(strLength - 6, strLength);
        }
        return result;
    }

    @Override
    public boolean isDataChanged() {
        return stopSale;
    }

    @Override
    public void resetForm() {
        //上报数据准备
        StockMonitorInfo stockMonitorInfo = new StockMonitorInfo.Builder(GoodsSourceType.SHOP, StockMonitorOperationEnum.CANCEL_SINGLE_GOODS_STOCK)
                .goodsId(itemId).goodsName(itemName).build();

        getView().showLoading();
        // Cancelling uses the stored planId, so setTimeRange must have loaded a real plan first.
        // With planId 0 the request is still sent with id 0.
        ShopStockRepositoryImpl.getInstance().cancelSalePlan(planId)
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(stockMonitorInfo))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Boolean value) {
                        getView().dismissLoading();
                        // The request can finish without error and still report false. That case
                        // gets its own toast and keeps the screen open, while true exits through
                        // onPlanSaved.
                        if (value) {
                            getView().onPlanSaved();
                        } else {
                            getView().showToast("\u53d6\u6d88\u6cbd\u6e05\u5931\u8d25");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().dismissLoading();
                        getView().showToast(e.getErrorMsg());
                    }
                });
    }

    @Override
    public void setSaleStatus(SaleStatusEnum saleStatus, Integer weight) {
        // The click event reported depends on whether the new status is SALE_OUT.
        reportClick(saleStatus == SaleStatusEnum.SALE_OUT ? "b_eco_5p0gzp7m_mc" : "b_eco_uzveu0cr_mc");

        getView().showLoading();
        // Side dishes are sent as FEEDING and everything else as NORMAL. Unlike submitSalePlan,
        // combos are not given their own type here.
        GoodsTypeEnum goodsType = ShopStockRepositoryImpl.getInstance().isSideDish(itemId) ? GoodsTypeEnum.FEEDING : GoodsTypeEnum.NORMAL;
        // The weight is passed on unchanged and may be null, because the parameter is a boxed
        // Integer.
        ShopStockRepositoryImpl.getInstance().updateSaleStatus(itemId, goodsType, saleStatus, weight)
            .observeOn(Schedulers.mainThread())
            .subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Boolean changed) {
                    getView().dismissLoading();
                    if (changed) {
                        getView().onPlanSaved();
                    } else {
                        getView().showToast("\u4fee\u6539\u4eca\u65e5\u552e\u5356\u72b6\u6001\u5931\u8d25");
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    getView().dismissLoading();
                    getView().showToast(e.getErrorMsg());
                }
            });
    }

    @Override
    public void setPlanDetails(Integer planType,
                               double totalQuantity,
                               double limitQuantity,
                               double remainQuantity,
                               List<SalePlanTimeIntervalTO> intervals,
                               short syncSellingOff,
                               int allowOversold,
                               int scmLinkSwitch) {

        // The status comes from the loaded plan, so a re-save keeps its current sale status. Only
        // when no plan has been loaded does it fall back to SALEABLE.
        short status = getPlanStatus();

        submitSalePlan(planType,
                totalQuantity,
                limitQuantity,
                remainQuantity,
                intervals,
                syncSellingOff,
                allowOversold,
                scmLinkSwitch,
                status);
    }

    /**
     * 提交沽清
     *
     * @param planType        计划类型
     * @param totalQuantity   总份数数量
     * @param limitQuantity   限售数量
     * @param remainQuantity  剩余可售
     * @param intervals       餐段信息
     * @param allowOversold   是否允许超卖
     * @param scmLinkSwitch   关联供应链计算库存开关
     * @param status          当前菜品的状态
     */
    public void submitSalePlan(Integer planType,
                               double totalQuantity,
                               double limitQuantity,
                               double remainQuantity,
                               List<SalePlanTimeIntervalTO> intervals,
                               short syncSellingOff,
                               int allowOversold,
                               int scmLinkSwitch,
                               short status) {

        // The click is reported before validation, so it is also recorded when planType is null or
        // a check below fails.
        reportClick(batchMode ? "b_eco_p24sakh7_mc" : "b_eco_wf4r7yq2_mc");

        // A missing plan type stops the save silently for the user; it is only logged.
        if (planType == null) {
            Logger2.error(TAG, "\u8ba1\u5212\u7c7b\u578b\u83b7\u53d6\u5931\u8d25");
            return;
        }

        // One value from getUnlimitedQuantity fills every field that the chosen plan type does not
        // use. The server then receives the same marker that the isUnlimited checks below test
        // for.
        double unlimitedTotal = NumberUtil2.getUnlimitedQuantity();
        double unlimitedLimit = NumberUtil2.getUnlimitedQuantity();
        double unlimitedRemain = NumberUtil2.getUnlimitedQuantity();

        // Each branch checks only the fields its plan type needs, stops with a toast on failure,
        // and then resets the unused fields. For a business-day limit plan with limit 20 and
        // remain 15, intervals become null and total becomes unlimited, while 20 and 15 are kept.
        if (PlanTypeUtil.isTotalStock(planType.intValue())) {
            if (!checkTotalQuantity(totalQuantity, scmLinkSwitch)) return;
            // Reassigning the parameters changes only local copies. The plan object built below is
            // the only thing that carries the normalised values.
            intervals = null;
            remainQuantity = unlimitedRemain;
            limitQuantity = unlimitedLimit;
        } else if (PlanTypeUtil.isLimitSellBusinessDay(planType)) {
            if (!checkDailyLimit(limitQuantity, remainQuantity)) return;
            intervals = null;
            totalQuantity = unlimitedTotal;
        } else if (PlanTypeUtil.isLimitSellMealSection(planType)) {
            if (!checkTimeIntervals(intervals)) return;
            remainQuantity = unlimitedRemain;
            limitQuantity = unlimitedLimit;
            totalQuantity = unlimitedTotal;
        } else if (PlanTypeUtil.isTotalStockLimitBusinessDay(planType)) {
            if (!checkAllQuantities(totalQuantity, limitQuantity, remainQuantity)) return;
            intervals = null;
        } else if (PlanTypeUtil.isTotalStockLimitMealSection(planType)) {
            if (!checkQuantityAndIntervals(totalQuantity, intervals)) return;
            remainQuantity = unlimitedRemain;
            limitQuantity = unlimitedLimit;
        } else {
            Logger2.error(TAG, "\u8ba1\u5212\u7c7b\u578b\u5931\u8d25");
            return;
        }

        GoodsSalePlanTO plan = new GoodsSalePlanTO();
        // Id, item fields and item type are set only for a single item. A batch plan is a template
        // whose targets are listed separately in submitBatchPlan.
        if (!batchMode) {
            plan.setId(planId);
            plan.setItemId(itemId);
            plan.setItemName(itemName);

            plan.setItemType(ShopStockRepositoryImpl.getInstance().isSideDish(itemId) ?
                GoodsTypeEnum.FEEDING.getType() : GoodsTypeEnum.NORMAL.getType());

            // 套餐
            if (ShopStockRepositoryImpl.getInstance().hasSku(itemId)) {
                plan.setItemType(GoodsTypeEnum.COMBO.getType());
            }
        }
        plan.setPlanType(planType);
        plan.setTotalQuantity(totalQuantity);
        plan.setLimitQuantity(limitQuantity);
        plan.setRemainQuantity(remainQuantity);
        plan.setSalePlanTimeIntervalTOList(intervals);
        plan.setStatus(status);
        plan.setSyncSellingOff(syncSellingOff);
        plan.setAllowOversold(allowOversold);
        plan.setScmLinkSwitch(scmLinkSwitch);

        // The finished plan goes to exactly one save path, chosen by the mode set in setTimeRange.
        if (!batchMode) {
            savePlan(plan);
        } else {
            submitBatchPlan(plan);
        }
    }

    protected void savePlan(GoodsSalePlanTO plan) {

        //上报数据准备
        StockMonitorInfo stockMonitorInfo = new StockMonitorInfo.Builder(GoodsSourceType.SHOP, StockMonitorOperationEnum.SET_SINGLE_GOODS_STOCK)
                .goodsId(itemId).goodsName(itemName).build();

        // Nothing is sent unless checkPermission emits. The loading view and the monitor start
        // time are set inside flatMap, so both happen only after permission is granted.
        checkPermission()
                .flatMap(result -> {
                    stockMonitorInfo.resetStartTime();
                    getView().showLoading();
                    return ShopStockRepositoryImpl.getInstance().setSalePlan(plan);
                })
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(stockMonitorInfo))
                .subscribe(new ApiObserver<Pair<Boolean, StockShopEditFailedVO>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Pair<Boolean, StockShopEditFailedVO> result) {
                        getView().dismissLoading();
                        // A false first value means the server refused the plan. The failure
                        // detail in second goes to the view, and the screen stays open.
                        if (result.first) {
                            getView().onPlanSaved();
                            ToastUtils.show("\u83dc\u54c1\u8bbe\u7f6e\u6cbd\u6e05\u6210\u529f");
                        } else {
                            getView().showSaveFailed(result.second);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        Logger2.error(TAG, "\u4fdd\u5b58\u6cbd\u6e05\u51fa\u9519 ", e);
                        getView().dismissLoading();
                        ToastUtils.show(e.getErrorMsg());
                    }
                });
    }

    private void submitBatchPlan(GoodsSalePlanTO plan) {

        //上报数据准备
        StockMonitorInfo stockMonitorInfo = new StockMonitorInfo.Builder(GoodsSourceType.SHOP, StockMonitorOperationEnum.MULTI_SET_GOODS_STOCK)
                .build();

        checkPermission()
                .flatMap(result -> {
                    stockMonitorInfo.resetStartTime();
                    getView().showLoading();
                    // One plan template is sent for all selected goods. Each GoodsItem carries the
                    // selection's SKU id as its item id, together with its type and name.
                    GoodsSalePlanBatchSet batchSet = new GoodsSalePlanBatchSet();
                    batchSet.setGoodsSalePlanTO(plan);
                    // The selection is read when permission is granted, not when the save was
                    // tapped.
                    List<SelectGoodsInfo> goodsItemInfoList = GoodsMultiSelectManagers.getManager(GoodsSourceType.SHOP).getSelectedGoods();
                    List<GoodsItem> goodsItemList = new LinkedList<>();
                    for (SelectGoodsInfo itemInfo : goodsItemInfoList) {
                        GoodsItem goodsItem = new GoodsItem();
                        goodsItem.setItemId(itemInfo.getSkuId());
                        goodsItem.setItemType(itemInfo.getType());
                        goodsItem.setItemName(itemInfo.getName());
                        goodsItemList.add(goodsItem);
                    }
                    batchSet.setGoodsItemList(goodsItemList);

                    return ShopStockRepositoryImpl.getInstance().batchSetSalePlans(batchSet);
                })
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(stockMonitorInfo))
                .subscribe(new ApiObserver<Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Pair<Boolean, List<StockErrorItemVO>> result) {
                        getView().dismissLoading();
                        // A null result dismisses loading and does nothing else, so the screen
                        // stays open and the selection is kept.
                        if (result != null) {
                            if (result.first) {
                                ToastUtils.show("\u83dc\u54c1\u8bbe\u7f6e\u6cbd\u6e05\u6210\u529f");
                            } else {
                                getView().showErrorItems("\u8bbe\u7f6e\u5b8c\u6210,\u4ee5\u4e0b\u83dc\u54c1\u8bbe\u7f6e\u5931\u8d25,\u8bf7\u91cd\u8bd5", result.second);
                            }
                            getView().onPlanSaved();
                            //清除已选菜品
                            GoodsMultiSelectManagers.getManager(GoodsSourceType.SHOP).clearSelection();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        Logger2.error(TAG, "\u4fdd\u5b58\u6cbd\u6e05\u51fa\u9519 ", e);
                        getView().dismissLoading();
                        ToastUtils.show(e.getErrorMsg());
                    }
                });
    }

    protected Observable<AuthResult> checkPermission() {
        // Checks SET_GOODS_STOCK and hands back the result on the main thread. savePlan and
        // submitBatchPlan go on only when this emits.
        return PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK)
                .request()
                .a(AuthResult.PASSED)
                .k()
                .observeOn(Schedulers.mainThread());
    }

    private short getPlanStatus() {
        // Returns the loaded plan's status, or the SALEABLE status code when salePlan is still
        // null, for example before setTimeRange's load has finished.
        return salePlan != null ? salePlan.getStatus() :
                (short) SaleStatusEnum.SALEABLE.getStatus();
    }

    protected boolean checkTotalQuantity(double totalQuantity, int scmLinkSwitch) {
        // An unlimited total is accepted only when the supply-chain link is OPEN. For example, an
        // unlimited total with the link NONE shows a toast and blocks the save, while the same
        // total with OPEN passes.
        if (NumberUtil2.isUnlimited(Double.valueOf(totalQuantity)) &&
            scmLinkSwitch != ScmLinkSwitchEnum.OPEN.getCode()) {// 总份数为空提示
            getView().showToast("\u603b\u6570\u91cf\u4e0d\u53ef\u4e3a\u7a7a");
            return false;
        }

        return true;
    }

    /**
     * Both the daily limit and today's remaining quantity must be set. The limit is checked first,
     * so only its toast shows when both are missing.
     */
    private boolean checkDailyLimit(double limitQuantity, double remainQuantity) {
        if (NumberUtil2.isUnlimited(Double.valueOf(limitQuantity))) {
            getView().showToast("\u6bcf\u65e5\u9650\u552e\u6570\u91cf\u4e0d\u53ef\u4e3a\u7a7a");
            return false;
        }

        if (NumberUtil2.isUnlimited(Double.valueOf(remainQuantity))) {
            getView().showToast("\u4eca\u65e5\u5269\u4f59\u53ef\u552e\u4e0d\u53ef\u4e3a\u7a7a");
            return false;
        }

        return true;
    }

    private boolean checkTimeIntervals(List<SalePlanTimeIntervalTO> intervals) {
        // A null or empty interval list is rejected. The contents of the intervals are not checked
        // here.
        if (CollectionUtils3.isEmpty(intervals)) {
            getView().showToast("\u8bf7\u81f3\u5c11\u8bbe\u7f6e\u4e00\u4e2a\u9910\u6bb5\u9650\u552e");
            return false;
        }

        return true;
    }

    private boolean checkAllQuantities(double totalQuantity, double limitQuantity, double remainQuantity) {
        // All three quantities must be set. Any one of them being unlimited blocks the save with a
        // single combined toast.
        if (NumberUtil2.isUnlimited(Double.valueOf(totalQuantity))
            || NumberUtil2.isUnlimited(Double.valueOf(limitQuantity))
            || NumberUtil2.isUnlimited(Double.valueOf(remainQuantity))) {
            getView().showToast("\u8bf7\u540c\u65f6\u8bbe\u7f6e\u603b\u6570\u91cf\u548c\u8425\u4e1a\u65e5\u9650\u552e");
            return false;
        }

        return true;
    }

    private boolean checkQuantityAndIntervals(double totalQuantity, List<SalePlanTimeIntervalTO> intervals) {
        // Needs a set total and at least one interval. Either one missing gives the same combined
        // toast.
        if (NumberUtil2.isUnlimited(Double.valueOf(totalQuantity))
            || CollectionUtils3.isEmpty(intervals)) {
            getView().showToast("\u8bf7\u540c\u65f6\u8bbe\u7f6e\u603b\u6570\u91cf\u548c\u9910\u6bb5\u9650\u552e");
            return false;
        }

        return true;
    }

    /**
     * 查询今日已预订份数并提示今日停售
     */
    @Override
    public void refreshPage() {
        reportClick("b_eco_losg2uzo_mc");

        // The work below runs only in onSuccess. A permission error is swallowed by the empty
        // onError, and a completion without a value does nothing.
        PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK)
            .request()
            .a(AuthResult.PASSED)
            .a(new MaybeObserver<AuthResult>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(AuthResult result) {
                    getView().showLoading();

                    // The quantity is fetched by itemId only, so this is meaningful only in
                    // single-item mode.
                    ShopStockRepositoryImpl.getInstance().getStockQuantity(itemId)
                            .observeOn(Schedulers.mainThread())
                            .subscribe(new ApiObserver<Double>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    addDisposable(disposable);
                                }

                                @Override
                                public void onNext(Double quantity) {
                                    getView().dismissLoading();
                                    // The notice depends on the fetched quantity. For example, 3.0
                                    // gives the booked-count text with the formatted quantity in
                                    // the middle, while 0.0 or less gives the shorter text with no
                                    // count.
                                    String bookedStockNotice = quantity > 0.0 ? "\u8be5\u83dc\u54c1\u4eca\u65e5\u5df2\u88ab\u9884\u8ba2" +
                                        NumberUtil2.formatQuantity(quantity) +
                                        "\u4efd\uff0c\u70b9\u51fb\u786e\u5b9a\u540e\u8be5\u83dc\u54c1\u4eca\u65e5\u4e0d\u518d\u7ee7\u7eed\u552e\u5356\uff0c\u7b2c\u4e8c\u5929\u8425\u4e1a\u65e5\u6062\u590d\u552e\u5356" :
                                        "\u4eca\u65e5\u5802\u98df\u4e0d\u518d\u7ee7\u7eed\u552e\u5356\uff0c\u7b2c\u4e8c\u5929\u8425\u4e1a\u65e5\u6062\u590d\u552e\u5356";
                                    getView().showTitle(bookedStockNotice);
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                    getView().dismissLoading();
                                    ToastUtils.show(e.getErrorMsg());
                                }
                            });
                }

                @Override
                public void onError(Throwable e) { }

                @Override
                public void onComplete() { }
            });
    }

    @Override
    public void loadData() {
        reportClick("b_eco_sw01ysme_mc");

        // Checks the same SET_GOODS_STOCK permission as saving. Only a granted result hides the
        // content.
        PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK)
            .request()
            .a(AuthResult.PASSED)
            .a(new MaybeObserver<AuthResult>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(AuthResult result) {
                    getView().hideContent();
                }

                @Override
                public void onError(Throwable e) { }

                @Override
                public void onComplete() { }
            });
    }

    /**
     * 取消沽清
     */
    @Override
    public void clearData() {
        reportClick("b_eco_n1h8k2ec_mc");

        // Uses the separate CLEAN_GOODS_STOCK permission. A granted result only calls onBack and
        // sends no request from here, and errors are logged.
        PermissionChecker2.check(Permissions.STOCK.CLEAN_GOODS_STOCK)
            .request()
            .a(AuthResult.PASSED)
            .a(new MaybeObserver<AuthResult>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onSuccess(AuthResult result) {
                    getView().onBack();
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.error(TAG, "\u53d6\u6d88\u6cbd\u6e05", e);
                }

                @Override
                public void onComplete() { }
            });
    }

    /**
     * 根据模式显示提示
     */
    @Override
    public void setMainMode(StockMainMode mode) {
        // Whether the stop-today-sale option is allowed for this user. Batch mode still reads it,
        // but both flags below are false in batch mode.
        boolean stopTodaySaleWhiteList = ShopStockRepositoryImpl.getInstance().allowStopTodaySale();
        Logger2.info(TAG, "\u7528\u6237\u5728\u4eca\u65e5\u505c\u552e\u767d\u540d\u5355\uff1a" + stopTodaySaleWhiteList);

        // setLoading is true only for a single item in TOTAL mode with the whitelist on and no
        // supply-chain link on the loaded plan.
        boolean showLoading = !batchMode && stopTodaySaleWhiteList && mode == StockMainMode.TOTAL && !isSaleable();
        getView().setLoading(showLoading);

        // 白名单可编辑
        boolean showEditable = !batchMode && stopTodaySaleWhiteList && mode != StockMainMode.LIMIT &&
            !CollectionUtils3.isEmpty(ShopStockRepositoryImpl.getInstance().getSourceTypes(itemId)) &&
            !ShopStockRepositoryImpl.getInstance().hasTimeSlots() && !ShopStockRepositoryImpl.getInstance().hasDateRanges();
        getView().showEditable(showEditable);

        // The tips are rebuilt after both flags change, because updateTips reads isEditable from
        // the view.
        updateTips();
    }

    @Override
    public void setEditable(boolean editable) {
        // The flag passed in is ignored. updateTips reads the editable state back from the view
        // instead, so the view must have applied it before this call.
        updateTips();
    }

    private void updateTips() {
        boolean tipsVisible = true;
        StringBuilder tipsBuilder = null;
        String tips = "";
        String combo = "";

        // Tips are built only when the view is not editable. Otherwise tips and combo stay empty,
        // and the check below hides the tips.
        if (!getView().isEditable()) {

            // 批量沽清模式
            if (batchMode) {
                // In batch mode the tip gives no combo names. It appears if any selected SKU
                // belongs to any valid combo item.
                if (hasLinkedCombo()) {
                    tipsBuilder = buildTipPrefix();
                    tips = tipsBuilder.append("\u83dc\u54c1\u5173\u8054\u7684\u5957\u9910").toString();
                    combo = "\u5c06\u81ea\u52a8\u552e\u7f44";
                }
            } else {
                // In single-item mode every combo that contains the item is named. For example,
                // combos named A and B give the prefix, the opening text, then "A", the separator
                // and "B", with the closing text in combo.
                List<ComboSkuConfig> findCombos = findCombosOf(itemId);
                if (!CollectionUtils3.isEmpty(findCombos)) {
                    tipsBuilder = buildTipPrefix();
                    tipsBuilder.append("\u5957\u9910\uff08");
                    boolean first = true;
                    for (ComboSkuConfig comboSkuConfig : findCombos) {
                        if (!first) tipsBuilder.append("\u3001");
                        tipsBuilder.append(comboSkuConfig.getName());
                        first = false;
                    }
                    tips = tipsBuilder.toString();
                    combo = "\uff09\u5c06\u81ea\u52a8\u552e\u7f44";
                }
            }
        }

        // The tips show only when both parts are non-empty. Both stay empty when no combo matches,
        // so there is then nothing to show.
        if (StringUtils2.isEmpty(tips) || StringUtils2.isEmpty(combo)) {
            tipsVisible = false;
        }

        // The two parts are sent separately so the view can lay out the combo names and the
        // trailing text apart.
        getView().showValidation(tipsVisible, new Pair<>(tips, combo));
    }

    private StringBuilder buildTipPrefix() {
        StringBuilder result = new StringBuilder();
        // TOTAL mode gets its own prefix. Every other mode gets the remaining-quantity prefix.
        switch (getView().getMainMode()) {
            case TOTAL:
                result.append("\u603b\u6570\u4e3a0\u65f6\uff0c");
                break;
            default:
                result.append("\u5269\u4f59\u53ef\u552e\u4e3a0\u65f6\uff0c");
                break;
        }
        return result;
    }

    /**
     * 寻找套餐
     */
    private List<ComboSkuConfig> findCombosOf(Long itemId) {
        // The primitive itemId is boxed into a one-element set so the same matcher can be shared
        // with the multi-select case.
        final Set<Long> select = Collections.singleton(itemId);
        final List<ComboSkuConfig> configs = new LinkedList<>();
        // Every combo configuration from getAllGoods is scanned, and the list keeps the order that
        // getAllGoods returns.
        for (ComboSkuConfig goodsItem : ShopStockRepositoryImpl.getInstance().getAllGoods()) {
            if (!matchesSelection(goodsItem, select)) continue;
            configs.add(goodsItem);
        }
        return configs;
    }

    private boolean hasLinkedCombo() {
        // The selected SKU ids are copied into a set for fast lookups. Duplicate ids collapse into
        // one.
        final Set<Long> select = new LinkedHashSet<>(
                GoodsMultiSelectManagers.getManager(GoodsSourceType.SHOP).getSelectedSkuIds()
        );
        for (ComboSkuConfig goodsItem : ShopStockRepositoryImpl.getInstance().getAllGoods()) {
            // Stops at the first combo that contains any selected SKU. An empty selection never
            // matches, so the result is false.
            if (!matchesSelection(goodsItem, select)) continue;
            return true;
        }
        return false;
    }

    private boolean matchesSelection(ComboSkuConfig item, Set<Long> select) {
        // Only combo items where isValid() is true are compared. A combo whose only match is an
        // invalid item is not counted.
        for (ComboSkuGroup group : item.getSkuGroups()) {
            for (ComboSkuItem comboItem : group.getItems()) {
                if (comboItem.isValid()) {
                    if (select.contains(comboItem.getSkuId()))
                        return true;
                }
            }
        }
        return false;
    }

    private String stopTodayTipKey() {
        // The key joins the current account id and shop id, so each account and shop pair gets its
        // own key.
        return "ShownStopTodaySaleTips" + ShopInfoManager.getInstance().getAccountId() + "-" + ShopInfoManager.getInstance().getShopId();
    }

    @Override
    public boolean isSaleable() {
        // True only when a plan has been loaded and its supply-chain link is anything other than
        // NONE. A null salePlan gives false.
        return salePlan != null &&
            salePlan.getScmLinkSwitch() != ScmLinkSwitchEnum.NONE.getCode();
    }

    @Override
    public GoodsSalePlanTO getSalePlan() {
        return salePlan;
    }

    @Override
    public void submitPlan() {
        // Asks for the LINK_SCM_AUTO_CALCULATE_STOCK permission. A denied result or an error shows
        // the empty state instead of querying stock.
        PermissionChecker2.check(Permissions.STOCK.LINK_SCM_AUTO_CALCULATE_STOCK)
            .request()
            .a(Schedulers.mainThread())
            .c(result -> {
                if (!result.isPassed()) {
                    getView().showEmptyState();
                }
            })
            .d(throwable -> {
                getView().showEmptyState();
            })
            .a(result -> {
                // The chain goes on only when the permission passed and the view still reports
                // isLoading(), which setMainMode sets through setLoading.
                return result.isPassed() && getView().isLoading();
            })
            .k()
            .doOnNext(result -> {
                getView().showLoading();
            })
            .flatMap(result -> {
                // The query uses the current itemId and the stopSale flag that setTimeRange
                // stored.
                return ShopStockRepositoryImpl.getInstance().queryScmStock(itemId, stopSale);
            })
            .filter(scmStock ->
                scmStock.isStockValidate()
            )
            .map(ScmStock::getStock)
            .observeOn(Schedulers.mainThread())
            .doFinally(() -> {
                getView().dismissLoading();
            })
            .subscribe(new ApiObserver<Double>() {

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(@NonNull Double stock) {
                    // The fetched stock is written into the loaded plan's total quantity. The next
                    // save reads it from there, and the view shows the same value.
                    salePlan.setTotalQuantity(stock);
                    getView().showRemainQuantity(stock);
                    reportClick("b_eco_yo0wifw1_mc");
                }

                @Override
                public void onFailure(ApiException e) {
                    // A failed stock query is only logged. The user sees nothing more than the
                    // loading view closing.
                    Logger2.error(TAG, "\u83b7\u53d6\u4f9b\u5e94\u94fe\u5b9e\u65f6\u8ba1\u7b97\u5e93\u5b58\u5931\u8d25", e);
                }
            });
    }

    @Override
    public void cancelPlan() {
        // The click is reported only in batch mode, but every mode exits through onPlanSaved.
        if (batchMode) {
            reportClick("b_eco_obnl6md6_mc");
        }
        getView().onPlanSaved();
    }
}
