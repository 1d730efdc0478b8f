/*
 * Shows the order's service fees on the confirm screen. Fees from ServiceFeeUtils.getValidFees are
 * paired with discount info from the discount module, keyed by fee number. One of three layouts is
 * then drawn: nothing, a single fee (its amount or a refund line), or a multi-fee row that opens a
 * list dialog through ServiceFeeClickListener. bindViews must run before any render, because every
 * view field is looked up there. shouldHide returns isDataValid, which is always true here, and
 * onHidden does the rendering.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.hid.util.EmptyChecks;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.servicefee.ServiceFeeListDialog;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @decription : 服务费
 */
public class ServiceFeeBlock extends BaseConfirmBlock {

    private LinearLayout serviceFeeLayout;
    private RelativeLayout serviceFeeView;
    private RelativeLayout refundLayout;
    private TextView serviceFeeValueView;
    private TextView refundFeeView;
    private TextView refundReasonView;
    private ImageView moreIconView;
    private TextView titleView;
    private CharSequence singleFeeTitle;

    @Override
    protected boolean shouldHide(Object data) {
        return isDataValid((Order) data);
    }

    @Override
    protected void onHidden(Object data) {
        renderServiceFee((Order) data);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        serviceFeeLayout = ((LinearLayout) findView(R.id.shopping_cart_confirm_service_fee));
        serviceFeeView = ((RelativeLayout) findView(R.id.shopping_cart_service_fee));
        refundLayout = ((RelativeLayout) findView(R.id.shopping_cart_service_fee_refund));
        serviceFeeValueView = ((TextView) findView(R.id.shopping_cart_service_fee_value));
        refundFeeView = ((TextView) findView(R.id.shopping_cart_service_fee_refund_fee));
        refundReasonView = (TextView) findView(R.id.shopping_cart_service_fee_refund_reason);
        moreIconView = (ImageView) findView(R.id.shopping_cart_confirm_service_fee_more);
        titleView = (TextView) findView(R.id.shopping_cart_service_fee_title);
        singleFeeTitle = titleView.getText();
    }

    /**
     * Always true here. It is protected, so a subclass can override it to change what shouldHide
     * returns.
     */
    protected boolean isDataValid(Order data) {
        return true;
    }

    @Override
    protected void setVisible(boolean visible) {
        serviceFeeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void renderServiceFee(Order data) {
        // 服务费
        if (data == null) {
            return;
        }

        // Every entry of this list becomes one ServiceFeeItemVO below. The isEmpty check guards
        // the loop, so an empty list skips it and hides the block.
        List<OrderServiceFee> serviceFees = ServiceFeeUtils.getValidFees(data.getOrderServiceFees());

        // The discount service may be absent. In that case the map stays null and every item gets
        // a null discount.
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        Map<String, GoodsDiscountInfo> serviceFeeDiscountMap = discountModuleService == null
                ? null
                : discountModuleService.getOrderGoodsDiscountMap(DealDataContext.getInstance().getCurrentOrder());
        List<ServiceFeeItemVO> serviceFeeItemVOS = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(serviceFees)) {
            for (OrderServiceFee fee : serviceFees) {
                ServiceFeeItemVO itemVO = new ServiceFeeItemVO();
                // 补充折扣信息
                GoodsDiscountInfo discountInfo = serviceFeeDiscountMap == null ? null : serviceFeeDiscountMap.get(String.valueOf(fee.getId()));
                itemVO.setGoodsDiscountInfo(discountInfo);
                itemVO.setServiceFee(fee);
                serviceFeeItemVOS.add(itemVO);
            }
        }

        // With no items the block is hidden. The click listener is also cleared so that a list
        // left from an earlier multi-fee render cannot open its dialog.
        if (EmptyChecks.isAnyEmpty(serviceFeeItemVOS)) {
            serviceFeeLayout.setVisibility(View.GONE);
            serviceFeeView.setOnClickListener(null);
        } else if (serviceFeeItemVOS.size() == 1) {
            // 只有一个服务费
            serviceFeeLayout.setVisibility(View.VISIBLE);
            // Clears any listener set by an earlier multi-fee render, since a single fee has no
            // dialog to open.
            serviceFeeView.setOnClickListener(null);
            ServiceFeeItemVO serviceFeeItemVO = serviceFeeItemVOS.get(0);
            OrderServiceFee serviceFee = serviceFeeItemVO.getServiceFee();
            // A valid fee shows its described amount under the layout's own title, without the
            // more icon, undoing an earlier multi-fee render. Otherwise the refund row shows the
            // same description plus the fee's reason, and the amount row is hidden.
            if (serviceFee.valid) {
                serviceFeeView.setVisibility(View.VISIBLE);
                refundLayout.setVisibility(View.GONE);
                serviceFeeValueView.setText(ServiceFeeUtils.describeFee(serviceFee));
                serviceFeeValueView.setVisibility(View.VISIBLE);
                moreIconView.setVisibility(View.GONE);
                titleView.setText(singleFeeTitle);
            } else {
                serviceFeeView.setVisibility(View.GONE);
                refundLayout.setVisibility(View.VISIBLE);
                refundFeeView.setText(ResourceUtils.getString(R.string.shopping_pad_order_detail_service_fee_refund, ServiceFeeUtils.describeFee(serviceFee)));
                refundReasonView.setText(ResourceUtils.getString(R.string.shopping_pad_order_detail_service_fee_refund_reason, serviceFee.reason));
            }
        } else {
            // 有多个服务费
            serviceFeeView.setVisibility(View.VISIBLE);
            refundLayout.setVisibility(View.GONE);
            serviceFeeValueView.setText("");
            serviceFeeValueView.setVisibility(View.GONE);
            moreIconView.setVisibility(View.VISIBLE);
            // The title counts serviceFees, which equals the item count because the loop makes one
            // item per fee; with 3 fees the title is formatted with 3.
            titleView.setText(ResourceUtils.getString(R.string.shopping_pad_order_detail_multi_service_fee_title, serviceFees.size()));
            // The listener keeps this render's item list, so the dialog shows the fees as they
            // were at the last multi-fee render.
            serviceFeeView.setOnClickListener(new ServiceFeeClickListener(this, serviceFeeItemVOS));
        }
    }

    /**
     * The view argument is not used. The dialog is attached to mFragment's child fragment manager.
     */
    final void showServiceFeeDialog(List list, View v) {
        ServiceFeeListDialog.showDialog(mFragment.getChildFragmentManager(), list);
    }
}
