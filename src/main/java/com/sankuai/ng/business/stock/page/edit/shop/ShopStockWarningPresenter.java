/*
 * Turns the goods-count check results carried by WarningDialogParams into one ShopStockWarningVO
 * and passes it to the view's showWarnings. It also hands a bulk stock edit request to the params'
 * listener. showWarningList first converts each GoodsCountCheckResult into a
 * ShopStockWarningItemVO. It then derives a single blockProcess flag from the whole row list, and
 * that flag selects every text on the dialog. The protected getOrderAction and build* methods
 * compute those texts from the params and the flag, so a subclass can override any one of them.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.setting.com.interfaces.slave.ISettingSlavePosService;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockWarningItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockWarningVO;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.util.GoodsStockUtils;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

/**
 * 门店沽清超限警告 presenter
 *
 */
public class ShopStockWarningPresenter extends BaseStockPresenter<WarningContract.WarningView>
        implements WarningContract.WarningPresenter {

    public static final String LOG_TAG = "ShopStockWarningPresenter";

    @Override
    public void showWarningList(WarningDialogParams params) {
        // A null result list is replaced by an empty list, so the dialog is still built with no
        // rows and blockProcess stays false.
        final List<GoodsCountCheckResult> results = params.getCheckResults();

        Flowable.fromIterable(results == null ? Collections.<GoodsCountCheckResult>emptyList() : results).map(new Function<GoodsCountCheckResult, ShopStockWarningItemVO>() {
            @Override
            public ShopStockWarningItemVO apply(@NonNull GoodsCountCheckResult item) throws Exception {
                // The repository's display name for the sku wins; the check result's own name is
                // used only when that display name is empty.
                String categoryName = ShopStockRepositoryImpl.getInstance().getDisplayName(item.getSkuId());
                if (StringUtils2.isEmpty(categoryName)) {
                    categoryName = item.getName();
                }

                // Both quantities are formatted by NumberUtil2; an empty formatted text is shown
                // as "-" rather than a blank cell.
                String orderNumText = NumberUtil2.formatQuantity(item.getOrderedCount());
                String stockNumText = NumberUtil2.formatQuantity(item.getRemainQuantity());

                // Sold-out is taken from SALE_OUT. Oversold counts as allowed only when
                // overselling is not disabled for the deal and the item's allowOversold equals the
                // ALLOW_OVERSOLD code; a null allowOversold counts as not allowed.
                return new ShopStockWarningItemVO(
                        categoryName,
                        ShopStockRepositoryImpl.getInstance().getPortion(item.getSkuId()),
                        StringUtils2.isEmpty(orderNumText) ? "-" : orderNumText,
                        StringUtils2.isEmpty(stockNumText) ? "-" : stockNumText,
                        GoodsStockUtils.getStockType(item.getRemainQuantity(),
                                item.getOrderedCount().doubleValue(),
                                item.getSaleStatus() == SaleStatusEnum.SALE_OUT,
                                !DealOperations.isOversoldDisabled()
                                        && item.getAllowOversold() != null
                                        && item.getAllowOversold().intValue() == AllowOversoldEnum.ALLOW_OVERSOLD.getCode(),
                                false)
                );
            }
        }).toList().map(new Function<List<ShopStockWarningItemVO>, ShopStockWarningVO>() {
            @Override
            public ShopStockWarningVO apply(@NonNull List<ShopStockWarningItemVO> list) throws Exception {
                // One blocking row blocks the whole action, and the loop stops at the first one.
                // Example: rows whose blockProcess() is [false, true, false] give true after the
                // second row.
                boolean blockProcess = false;
                for (ShopStockWarningItemVO item : list) {
                    if (item.blockProcess()) {
                        blockProcess = true;
                        break;
                    }
                }
                // The message, extra, cancel, confirm and reset texts are all built from the same
                // params and flag, so they match the blockProcess value stored in the VO.
                return new ShopStockWarningVO(list,
                        buildWarningMessage(params, blockProcess),
                        buildExtraText(params, blockProcess),
                        buildCancelText(params, blockProcess),
                        buildConfirmText(params, blockProcess),
                        buildResetText(params, blockProcess),
                        blockProcess
                );
            }
        }).subscribe(new DisposableSingleObserver<ShopStockWarningVO>() {

            @Override
            public void onSuccess(@NonNull ShopStockWarningVO vo) {
                showResult(vo);
            }

            private void showResult(@NonNull ShopStockWarningVO vo) {
                getView().showWarnings(vo);
            }

            // A failure during conversion leaves no VO to show, so after the log and the toast the
            // view is dismissed.
            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.error(LOG_TAG, "解析沽清信息出错", e);
                ToastUtils.show("解析沽清信息出错");

                getView().dismiss();
            }
        });
    }

    /**
     * The checks run in order: the secondary POS setting, then the presence of bulk edit params,
     * then a listener. Only the last of these leads to the bulk edit.
     */
    @Override
    public void showWarningDialog(WarningDialog event, WarningDialogParams params) {

        // 判断开关
        ISettingSlavePosService service = ServiceLocator.getService(ISettingSlavePosService.class);
        // When no ISettingSlavePosService is registered, this check is skipped and the flow
        // continues.
        if (service != null && !service.checkStockOn()) {
            Logger2.info(LOG_TAG, "跳转修改沽清数量，此副收银已被设置为不允许操作沽清设置");
            ToastUtils.show("此副收银已被设置为不允许操作沽清设置");
            return;
        }

        // Without bulk edit params there is nothing to give the listener, so the call ends after
        // the log.
        if (params.getParams() == null) {
            Logger2.error(LOG_TAG, "未设置沽清批量更新弹窗参数");
            return;
        }

        WarningDialog.Listener listener = params.getListener();
        // A null listener turns the whole call into a no-op, with no log.
        if (listener != null) {
            listener.onShowBulkEdit(event, params.getParams());
        }
    }

    /*-------------------------- 发射需要的实体 --------------------------*/

    protected String getOrderAction(WarningDialogParams params) {
        // An empty title falls back to the default action word, which both the warning message and
        // the default confirm text embed.
        return StringUtils2.isEmpty(params.getTitle()) ? "下单" : params.getTitle();
    }

    protected String buildWarningMessage(WarningDialogParams params, boolean blockProcess) {
        String action = getOrderAction(params);
        // When blocked, the message says the action cannot be done; otherwise it asks whether to
        // continue with the action.
        String leftText = blockProcess ? "无法" + action : ("是否继续" + action + "?");
        return String.format("已点菜品数量大于菜品剩余可售数量，%s", leftText);
    }

    protected String buildCancelText(WarningDialogParams params, boolean blockProcess) {
        // A blocked dialog gets an empty cancel text. Otherwise the subtitle is used, or the
        // default cancel word when the subtitle is empty.
        return blockProcess ? "" : (StringUtils2.isEmpty(params.getSubtitle()) ? "取消" : params.getSubtitle());
    }

    protected String buildConfirmText(WarningDialogParams params, boolean blockProcess) {
        // When blocked, the text is leftButtonText or the acknowledge default. When not blocked,
        // it is the params' message or "继续" plus the action word. Example: an empty title and
        // message, not blocked, gives "继续下单".
        return blockProcess
                ? (StringUtils2.isEmpty(params.getLeftButtonText()) ? "我知道了" : params.getLeftButtonText())
                : (StringUtils2.isEmpty(params.getMessage()) ? String.format("继续%s", getOrderAction(params)) : params.getMessage());
    }

    /**
     * Always null here; a subclass can override it to supply extra text.
     */
    protected String buildExtraText(WarningDialogParams params, boolean blockProcess) {
        return null;
    }

    /**
     * Ignores both arguments and always returns the same reset label.
     */
    protected String buildResetText(WarningDialogParams params, boolean blockProcess) {
        return "重新设置菜品沽清>";
    }
}
