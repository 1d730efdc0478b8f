/*
 * Extends the shared pay-record list for the pad checkout, adding delete, query and more-info
 * controls on top of what the parent binds. bindItem hides the more-info icon, lets the parent
 * bind, then adds count text and deal titles and picks delete or query visibility from the
 * deletable flag, the pay status and any refund trades. Member-point and coupon pays get their own
 * overrides, and click handlers are attached once per holder in bindClickListeners. The deletable
 * flag, set at construction or through setDeletable and updateData, switches every row between
 * read-only and editable layouts.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.helper.PayDetailHelper;
import com.sankuai.ng.checkout.mobile.adapter.OrderPaysAdapter;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.mobile.util.PayUtils;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiCardPayDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.List;

public class PadOrderPaysAdapter extends OrderPaysAdapter {

    private static final String TAG = "PadOrderPaysAdapter";
    /**
     * Receives taps on the more-info popup icon; while null, those taps do nothing.
     */
    private OnItemClickListener<OrderPayBean> moreInfoListener = null;
    /**
     * Enables the delete-button branch in bindItem and the member-point limit tips.
     */
    private boolean deletable = false;

    public PadOrderPaysAdapter(List<OrderPayBean> items, boolean deletable) {
        super(items);
        this.deletable = deletable;
    }

    /**
     * Rebinds every row because the flag affects delete and tip visibility in all of them.
     */
    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference held by the parent and the flag in one step, then redraws
     * everything once.
     */
    public void updateData(List<OrderPayBean> orderPays, boolean deletable) {
        this.items = orderPays;
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ck_pad_checkout_pay_result_item;
    }

    /**
     * Hiding the icon before the parent binds keeps a recycled row from showing an icon that
     * belonged to its previous item.
     */
    @Override
    public void bindItem(BaseViewHolder viewHolder, OrderPayBean item, int position) {
        // 先隐藏更多功能的图标，如果再其他位置注入更多功能图标则进行对应的显示
        hideMoreInfoIcon(viewHolder);

        // 绑定父类支付信息
        super.bindItem(viewHolder, item, position);

        if (item.orderPay != null) {
            OrderPay pay = item.orderPay;
            int payType = pay.getPayType();

            // 绑定解析数据
            bindParsedPay(viewHolder, item);

            // 删除按钮显隐、查询节目显隐
            if (!deletable) {
                viewHolder.findView(R.id.ll_delete).setVisibility(View.GONE);

                // In read-only mode, virtual, CRM and supported mobile pay types hide the
                // paying/refunding query row.
                if (PayHelper.isVirtualPayType(payType) || PayHelper.isCrmPayType(payType) || MobilePayTypeHelper.isSupportedPayType(payType)) {
                    viewHolder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                    // A read-only pay of those types that is still PAYING shows ¥0 in place of its
                    // amount.
                    if (pay.getStatus() == OrderPayStatusEnum.PAYING) {
                        // 支付中状态，改写支付金额
                        viewHolder.setText(R.id.tv_pay_count, "¥0");
                    }
                }

            } else {
                // Delete appears only for a PAID pay with no refund in progress, and only when
                // PayUtils supports its pay type; otherwise this block leaves the delete row
                // untouched.
                if (pay.getStatus() == OrderPayStatusEnum.PAID && !item.hasRefundingTrade()) {
                    viewHolder.findView(R.id.ll_delete).setVisibility(PayUtils.isPayTypeSupported(payType) ? View.VISIBLE : View.GONE);
                    // Delete is shown but disabled for a scan-capable, non-QR-code pay that
                    // already has a refund trade: the text turns gray and a tap opens the
                    // delete-only-once tip, while all other cases get orange text.
                    boolean deleteDisabled = PayHelper.isScanPayCapable(payType) && !PayHelper.isQrCodePayType(payType) && item.hasRefundTrade();
                    if (deleteDisabled) {
                        // The tip listener goes on tv_delete, separate from the ll_delete handler
                        // set in bindClickListeners.
                        viewHolder.findView(R.id.tv_delete).setOnClickListener(DeleteTipClickListener.INSTANCE);
                    } else {
                        viewHolder.findView(R.id.tv_delete).setOnClickListener(null);
                        viewHolder.findView(R.id.tv_delete).setClickable(false);
                    }
                    ((TextView) viewHolder.findView(R.id.tv_delete)).setTextColor(deleteDisabled ? ResourceUtils.getResources().getColor(R.color.nw_pad_order_text_cc_gray_color) : ResourceUtils.getResources().getColor(R.color.nw_pad_order_orange_color));
                }
            }

            // 非会员积分支付、已支付且存在退款中交易时，显示更多功能入口
            if (!PayHelper.isCrmPointPayType(payType) && pay.getStatus() == OrderPayStatusEnum.PAID && item.hasRefundingTrade()) {
                // Makes the paid row and its more entry visible; this runs after the deletable
                // branch, so it applies in both modes.
                viewHolder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.view_more).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Package-level so DeleteTipClickListener can build and show this tip dialog using the tapped
     * view's context.
     */
    static void showDeleteOnceTip(View v) {
        CommonDialog dialog = new CommonDialog(v.getContext());
        dialog.setMessage(ResourceUtils.getString(R.string.ck_pad_delete_only_once_tip));
        dialog.setConfirmText(R.string.nw_ck_i_know);
        dialog.setButtonMode(2);
        dialog.show();
    }

    private void hideMoreInfoIcon(BaseViewHolder viewHolder) {
        viewHolder.findView(R.id.img_view_more_info_popup).setVisibility(View.GONE);
    }

    /**
     * Name priority: the mobile display name, else the pay's own type name; a CHANGE pay always
     * uses its change title instead.
     */
    @Override
    protected void setPayName(TextView tvPayName, OrderPayBean bean) {
        OrderPay orderPay = bean.orderPay;
        String name = MobilePayTypeHelper.getPayDisplayNameOf(orderPay);
        if (TextUtils.isEmpty(name)) {
            name = orderPay.getPayTypeName();
        }
        OrderPayTypeEnum type = orderPay.getType();
        if (OrderPayTypeEnum.CHANGE == type) {
            name = OrderPayHelper.getChangeTitle(orderPay);
        }
        tvPayName.setText(name);
    }

    /**
     * Adds a limit tip and status controls after the parent binds a member-point pay, and returns
     * the parent's result unchanged.
     */
    @Override
    protected boolean bindMemberPointPay(BaseViewHolder viewHolder, OrderPayBean bean) {
        boolean bind = super.bindMemberPointPay(viewHolder, bean);
        TextView tvNumLimitTips = viewHolder.findView(R.id.tv_member_point_tips, TextView.class);
        OrderPay memberPointPay = bean.orderPay;
        // Limit tips appear only in deletable mode and only for CRM point pay types.
        if (deletable && PayHelper.isCrmPointPayType(memberPointPay.getPayType())) {
            String tipText = "";
            boolean visible = false;
            // A value of -1 means no limit, and a point-count limit wins over a money limit.
            // Example: maxUsedMemberPointNum 200 shows the point tip with 200, while -1 with
            // maxDeductMoney 500 shows the money tip with MoneyUtils.format(500).
            if (bean.maxUsedMemberPointNum > -1) {
                tipText = ResourceUtils.getFormattedString(R.string.nw_checkout_member_pay_point_override_limited_tip, (int) bean.maxUsedMemberPointNum);
                visible = true;
            } else if (bean.maxDeductMoney > -1) {
                tipText = ResourceUtils.getFormattedString(R.string.nw_checkout_member_pay_point_override_limited_money_tip, MoneyUtils.format(bean.maxDeductMoney));
                visible = true;
            }
            tvNumLimitTips.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvNumLimitTips.setText(tipText);
        } else {
            tvNumLimitTips.setVisibility(View.GONE);
        }
        // Only the exact CRM_POINT_PAY type id hides the extra-info text.
        boolean isMemberPointPayType = PayTypeEnum.CRM_POINT_PAY.getTypeId() == memberPointPay.getPayType();
        if (isMemberPointPayType) {
            viewHolder.findView(R.id.tv_extra).setVisibility(View.GONE);
        }
        // The amount cell shows the bean's remaining pay amount string, overriding whatever was
        // written there before.
        viewHolder.findView(R.id.tv_pay_count, TextView.class).setText(bean.getRemainedPayAmountStr());

        // 绑定状态相关信息
        viewHolder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
        // A paying or refunding point pay shows the query row, labelled for payment or for refund
        // by its status, and hides delete; otherwise the query row is hidden and delete is shown.
        if (memberPointPay.getStatus() == OrderPayStatusEnum.PAYING || bean.hasRefundingTrade()) {
            viewHolder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
            // 绑定查询状态信息
            viewHolder.findView(R.id.tv_pay_query, TextView.class).setText(memberPointPay.getStatus() == OrderPayStatusEnum.PAYING ? R.string.nw_checkout_pay_result_query_2 : R.string.nw_checkout_refund_result_query);
            hideDeleteButton(viewHolder);
        } else {
            viewHolder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
            showDeleteButton(viewHolder);
        }
        return bind;
    }

    /**
     * 绑定解析信息
     */
    protected void bindParsedPay(BaseViewHolder holder, OrderPayBean bean) {
        // Rows whose layout lacks tv_extra skip the extra info entirely.
        TextView tvExtraInfo = (TextView) holder.findView(R.id.tv_extra);
        if (tvExtraInfo != null) {
            setExtraPayInfo(holder, tvExtraInfo, bean);
        }
    }

    /**
     * 绑定额外信息
     */
    @SuppressWarnings("ConstantConditions")
    private void setExtraPayInfo(BaseViewHolder holder, TextView tvView, OrderPayBean bean) {
        // Count text and deal title apply only to PAID pays; every other status hides the extra
        // view and keeps the name as bound.
        OrderPay orderPay = bean.orderPay;
        int payType = orderPay.getPayType();
        if (orderPay.getStatus() != OrderPayStatusEnum.PAID) {
            tvView.setVisibility(View.GONE);
            return;
        }
        // Offline voucher details are checked first, so their count comes from payNoList even if
        // the type also counts as virtual.
        if (PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(orderPay.getPayDetailType()))) {
            tvView.setVisibility(View.VISIBLE);
            tvView.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_checkout_pay_list_item_num, CollectionUtils2.isEmpty(bean.payNoList) ? 0 : bean.payNoList.size()));
        } else if (PayHelper.isVirtualPayType(payType)) {
            tvView.setVisibility(View.VISIBLE);
            // The default count is the number of group-purchase pays, or 0 when that list is
            // empty.
            int count = CollectionUtils2.isEmpty(bean.groupPurchasePays) ? 0 : bean.groupPurchasePays.size();
            // Pays matching isKuaishouType replace it with a count that PayDetailHelper reads from
            // the pay.
            if (PayHelper.isKuaishouType(payType)) {
                count = PayDetailHelper.getKuaiShouCount(orderPay);
            }
            // Pays matching isKoubeiCardDetail take their count from the payDetail JSON; a missing
            // or zero count hides the text instead of showing 0.
            if (PayHelper.isKoubeiCardDetail(PayDetailTypeEnum.getByType(orderPay.getPayDetailType()))) {
                KoubeiCardPayDetail koubeiCardPayDetail = JsonUtils.fromJson(orderPay.getPayDetail(), KoubeiCardPayDetail.class);
                count = koubeiCardPayDetail != null ? koubeiCardPayDetail.getCount() : 0;
                if (count > 0) {
                    tvView.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_checkout_pay_list_item_koubei_card_num, count));
                } else {
                    tvView.setVisibility(View.GONE);
                }
            } else {
                tvView.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_checkout_pay_list_item_num, count));
            }
            // 优惠类要多展示一个dealTitle
            TextView tvPayName = (TextView) holder.findView(R.id.tv_pay_name);
            // The deal title from the extra JSON replaces the pay name; if it is empty, a label is
            // chosen by group pay type, with the last label as the default. Any exception, such as
            // a non-String dealTitle failing the cast, is logged and leaves the name as it was.
            try {
                Object orderPayExtra = JsonUtils.getValue(orderPay.getExtra(), "dealTitle");
                String dealTitle = (String) orderPayExtra;
                if (TextUtils.isEmpty(dealTitle)) {
                    if (PayHelper.isKoubeiType(payType)) {
                        dealTitle = "口碑团购";
                    } else if (PayHelper.isDouyinGroupType(payType)) {
                        dealTitle = "抖音团购";
                    } else if (PayHelper.isKuaishouType(payType)) {
                        dealTitle = "快手团购";
                    } else {
                        dealTitle = "美团/大众点评团购";
                    }
                }
                tvPayName.setText(dealTitle);
            } catch (Exception e) {
                Logger2.error(TAG, "[method = setExtraPayInfo] " + e);
            }
        } else {
            tvView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindClickListeners(BaseViewHolder baseViewHolder) {
        // One PayItemClickHandler per holder serves delete, query and more, so those three taps
        // share its handling.
        PayItemClickHandler clickListener = new PayItemClickHandler(baseViewHolder);
        // 删除记录
        baseViewHolder.findView(R.id.ll_delete).setOnClickListener(clickListener);
        // 查询
        baseViewHolder.findView(R.id.tv_pay_query).setOnClickListener(clickListener);
        // 更多
        baseViewHolder.findView(R.id.view_more).setOnClickListener(clickListener);
        // 更多信息
        baseViewHolder.findView(R.id.img_view_more_info_popup).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (moreInfoListener != null) {
                    // The position is read at tap time, not captured at bind, so it follows the
                    // holder when rows move; a tap while the holder has no position is dropped.
                    int position = baseViewHolder.getLayoutPosition();
                    if (!isValidPosition(position)) {
                        return;
                    }
                    OrderPayBean payBean = items.get(position);
                    moreInfoListener.onItemClick(v, position, payBean);
                }
            }
        });
    }

    /**
     * Does its extra hiding only when the parent reports that it bound this row as a coupon pay,
     * and passes that result back.
     */
    @Override
    protected boolean bindCouponPay(BaseViewHolder holder, OrderPayBean item) {
        boolean binded = super.bindCouponPay(holder, item);
        // Rows matching isDouyinCardDetail hide the paid row, the query text and the
        // paying/refunding row, removing the refund and query actions for them.
        if (binded && PayHelper.isDouyinCardDetail(PayDetailTypeEnum.getByType(item.orderPay.getPayDetailType()))) {
            // 抖音券：隐藏退款、查询功能
            holder.findView(R.id.ll_paid).setVisibility(View.GONE);
            holder.findView(R.id.tv_pay_query).setVisibility(View.GONE);
            setGrouponVisible(holder.findView(R.id.ll_paying_refunding), false);
        }
        return binded;
    }

    public OnItemClickListener<OrderPayBean> getMoreInfoListener() {
        return moreInfoListener;
    }

    /**
     * The listener is read on each click, so it can be swapped at any time.
     */
    public void setMoreInfoListener(OnItemClickListener<OrderPayBean> listener) {
        this.moreInfoListener = listener;
    }
}
