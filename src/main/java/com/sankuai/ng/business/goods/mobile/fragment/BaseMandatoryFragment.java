/*
 * Shows a dialog that lists the goods of a set of mandatory groups and lets the user confirm or
 * cancel them. The caller hands in the groups with setMandatoryGroups before the view is created.
 * onViewCreated closes the dialog at once if there are none; otherwise it runs the presenter
 * through init, setMandatoryGroups, loadGoods and loadMandatoryGroups. The presenter answers
 * through the MandatoryView callbacks: showGoodsList fills a GoodsNumberPeekHolder,
 * refreshGoodsItems patches its items in place, and showEmpty confirms and closes. onResume
 * registers the presenter's events and onPause unregisters them.
 */
package com.sankuai.ng.business.goods.mobile.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.goods.mobile.MandatoryContract;
import com.sankuai.ng.business.goods.mobile.MandatoryPresenterImpl;
import com.sankuai.ng.business.goods.mobile.holder.GoodsItemHolder;
import com.sankuai.ng.business.goods.mobile.holder.GoodsNumberPeekHolder;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseMvpDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;

import io.reactivex.Single;

import java.util.List;

@SuppressLint("ValidFragment")
public class BaseMandatoryFragment extends BaseMvpDialogFragment<MandatoryContract.MandatoryPresenter> implements MandatoryContract.MandatoryView {

    /**
     * Kept from onViewCreated so setupClickListeners can find the close and confirm views inside
     * this layout.
     */
    private View rootView;
    /**
     * Created in onViewCreated, and showGoodsList uses it without a null check, so goods can only
     * be shown once the view exists.
     */
    private GoodsItemHolder goodsHolder;
    /**
     * Set by the caller before the view exists and held only in this field, not in the fragment
     * arguments.
     */
    private List<MandatoryGroupVO> mandatoryGroups;

    /**
     * Delegates to createMandatoryPresenter so a subclass can supply its own presenter.
     * onViewCreated casts the presenter to GoodsMenuPresenter, so the returned object must
     * implement MandatoryPresenter and GoodsMenuPresenter.
     */
    @Override
    public MandatoryContract.MandatoryPresenter createPresenter() {
        return createMandatoryPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.goods_mandatory_group_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // The holder is built from this dialog's root view, not the activity, so it finds the list
        // views in this layout. The same presenter serves as its GoodsMenuPresenter for grouping
        // rows and looking items up.
        goodsHolder = new GoodsNumberPeekHolder(getActivity(), view, (GoodsMenuContract.GoodsMenuPresenter) getPresenter());

        // Must come after rootView is assigned; setupClickListeners does nothing while rootView is
        // null.
        setupClickListeners();

        // With no groups the dialog closes before the presenter is started. Otherwise the groups
        // reach the presenter after init and before loadGoods and loadMandatoryGroups.
        if (CollectionUtils3.isEmpty(mandatoryGroups)) {
            dismiss();
        } else {
            getPresenter().init();
            getPresenter().setMandatoryGroups(mandatoryGroups);
            getPresenter().loadGoods();
            getPresenter().loadMandatoryGroups();
        }
    }


    /**
     * Only read in onViewCreated, so calls made after the view is created never reach the
     * presenter.
     */
    public void setMandatoryGroups(List<MandatoryGroupVO> mandatoryGroups) {
        this.mandatoryGroups = mandatoryGroups;
    }

    private void setupClickListeners() {
        if (rootView != null) {
            rootView.findViewById(R.id.nw_mandatory_close).setOnClickListener(new CloseClickListener(this));
            rootView.findViewById(R.id.confirm_layout).setOnClickListener(new ConfirmClickListener(this));

        }
    }

    /**
     * 取消
     *
     * @param v
     */
    void onCancelClick(View v) {
        // Cancel logs a monitor message and closes; nothing is sent to the presenter.
        MonitorHelper.report("开台必点浮层取消");
        dismiss();
    }

    /**
     * 确认
     *
     * @param v
     */
    void onConfirmClick(View v) {
        // Same path that showEmpty takes: confirm through the presenter and close in its callback.
        onConfirm();
    }

    /**
     * This dialog leaves these contract callbacks without behaviour.
     */
    @Override
    public void showOrderReviewDialog() {

    }

    @Override
    public void refreshMakeOrderButton() {

    }

    @Override
    public void jumpToPlaceOrderPage() {

    }

    @Override
    public Single<Boolean> showVerifyCodeDialog() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().registerEvents();
    }

    @Override
    public void onPause() {
        // The presenter handles no events again until the next onResume.
        super.onPause();
        getPresenter().unregisterEvents();
    }

    @Override
    protected int getDialogWidth() {
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        // 80% of the screen height, rounded by adding 0.5 before the int cast truncates. For
        // example, 1334 px gives 1067.2 + 0.5 = 1067.7, which becomes 1067.
        return (int) (0.8 * ScreenUtils.getScreenHeight() + 0.5);
    }

    protected boolean isCustomSize() {
        return true;
    }


    @Override
    public boolean shouldStartOrderReview() {
        return false;
    }

    @Override
    public void reloadLSOrder() {

    }

    /**
     * Forwarded to the presenter unchanged.
     */
    @Override
    public void reloadOrder() {
        getPresenter().onOrderChanged();
    }

    @Override
    public boolean isExisting() {
        return false;
    }

    @Override
    public void onGoodsImageTypeChange() {


    }

    @Override
    public void onMsgOperation(EventMsg msg) {


    }

    public void onConfirm() {
        // Logs a monitor message, then hands the presenter an action whose run() dismisses the
        // dialog. Closing is left to whenever the presenter runs that action.
        MonitorHelper.report("开台必点浮层确认");
        getPresenter().handleOrderStateEvent(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                dismiss();
            }
        });
    }

    /**
     * Overridable factory used by createPresenter.
     */
    public MandatoryContract.MandatoryPresenter createMandatoryPresenter() {
        return new MandatoryPresenterImpl();
    }

    @Override
    public void showGoodsList(List<GoodsItemVO> goodsList) {
        goodsHolder.showGoodsItems(goodsList);
    }

    @Override
    public void showEmpty() {
        // When the presenter finds nothing to show, the dialog goes through the normal confirm
        // path. A toast then tells the user that the mandatory rules have changed.
        onConfirm();
        ToastUtils.show("开台必点规则已变更");
    }

    @Override
    public void refreshGoodsItems(List<Integer> poolSkuIds, List<MandatoryGroupVO> mandatoryGroups) {
        // 用最新的必点分组数据更新对应的分组项和商品项，然后刷新列表
        if (goodsHolder == null || CollectionUtils3.isEmpty(mandatoryGroups)) {
            return;
        }

        // A group is skipped entirely, keeping its old data, when it is null, has no header row in
        // the holder, or has an empty goods list.
        for (MandatoryGroupVO group : mandatoryGroups) {

            if (group == null) {
                continue;
            }

            GoodsItemVO groupItem = goodsHolder.findItemById(group.getId());

            if (groupItem == null || CollectionUtils3.isEmpty(group.getGoodsList())) {
                continue;
            }
            groupItem.setMandatoryGroup(group);

            for (GoodsVO goodsVO : group.getGoodsList()) {
                if (goodsVO == null) {
                    continue;
                }
                // Both the SKU and this group's id must match. The same SKU listed under another
                // group is left alone.
                GoodsItemVO itemVO = goodsHolder.findItemBySku(goodsVO.getSkuId(), group.getId());
                if (itemVO != null) {
                    itemVO.setGoodsVO(goodsVO);
                }
            }
        }
        // Passing false only notifies the adapter. The items were edited in place, so the list is
        // not regrouped through presenter.showGoods.
        goodsHolder.refresh(false);
    }
}
