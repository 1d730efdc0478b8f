/*
 * Renders each payment record of an order as one list row and passes row-level delete, query and
 * view-more taps to listeners set by the host. For each row, bindItem first runs the fillBeanView
 * hook and the more-info popup check. It then tries bindParsedPay, bindGeneralPay,
 * bindMemberPointPay and bindCouponPay in that order; the first that returns true owns the row and
 * the rest are skipped. Rows none of them claim fall through to a generic path that sets name,
 * amount, view-more and delete state from the pay status, then hands the row to the pay-types
 * service. Click handlers are attached once per holder and look up the item by position at tap
 * time.
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.checkout.mobile.service.IPayTypesService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.PayUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class OrderPaysAdapter extends BaseRecyclerAdapter2<OrderPayBean> {
    private static final String LOG_TAG = "OrderPaysAdapter";
    private static final String POINT_NUM_KEY = "pointNum";

    /**
     * Looked up once per adapter instance and may be null; in that case the generic path skips the
     * extra pay-type binding.
     */
    private IPayTypesService payTypesService = ServiceLocator.getService(IPayTypesService.class);
    /**
     * Listeners for the three row actions. Each may stay null, and PayItemClickHandler then
     * ignores taps on that action's view.
     */
    private BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> deleteListener;
    private BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> queryListener;
    private BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> viewMoreListener;

    public OrderPaysAdapter(List<OrderPayBean> items) {
        super(items);
    }

    public void setDeleteListener(BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setQueryListener(BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> queryListener) {
        this.queryListener = queryListener;
    }

    public void setViewMoreListener(BaseRecyclerAdapter2.OnItemClickListener<OrderPayBean> viewMoreListener) {
        this.viewMoreListener = viewMoreListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ck_mobile_common_checkout_pay_result_item;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OrderPayBean orderPayBean, int position) {
        // Every bind path below dereferences orderPay, so rows without one are skipped entirely.
        if (orderPayBean != null && orderPayBean.orderPay != null) {
            this.fillBeanView(holder, orderPayBean);
            // The more-info popup icon needs both a pTradeno and a pay scene name, and sub-items
            // never show it even when both are set. This runs before the bind chain, so it applies
            // to every path.
            boolean hasFission = !TextUtils.isEmpty(orderPayBean.orderPay.getpTradeno()) && !TextUtils.isEmpty(orderPayBean.orderPay.getPaySceneName());
            if (!hasFission || orderPayBean.isSubItem) {
                holder.findView(R.id.img_view_more_info_popup).setVisibility(8);
            } else {
                holder.findView(R.id.img_view_more_info_popup).setVisibility(0);
            }
            holder.findView(R.id.tv_pay_query).setVisibility(View.VISIBLE);

            // Chain order decides which binder wins when a record could match more than one. A
            // parsed bean beats everything, and a pay type accepted as general is bound by
            // bindGeneralPay before the member and coupon checks see it.
            if (this.bindParsedPay(holder, orderPayBean)) {
                return;
            }

            if (this.bindGeneralPay(holder, orderPayBean)) {
                return;
            }

            if (this.bindMemberPointPay(holder, orderPayBean)) {
                return;
            }

            if (this.bindCouponPay(holder, orderPayBean)) {
                return;
            }

            // Generic path, reached only when no specialised binder claimed the row.
            OrderPay orderPay = orderPayBean.orderPay;
            this.setPayName(holder.findView(R.id.tv_pay_name, TextView.class), orderPayBean);

            // View-more is offered when refunds are linked or the pay is a group purchase. A group
            // purchase only gets here when bindCouponPay could not parse its extra.
            if (!CollectionUtils2.isEmpty((Collection)orderPayBean.relatedRefundsPays) || PayHelper.isGroupPayType(orderPay.getPayType())) {
                this.showViewMore(holder);
            } else {
                this.hideViewMore(holder);
            }

            if (orderPay.getStatus() == OrderPayStatusEnum.PAID) {
                holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                String moneySymbol = ResourceUtils.getString(R.string.nw_common_money_symbol);
                long paidAmount;
                // Without linked refunds the raw paid amount is shown, with a minus sign for
                // change records; for example a change record with payed 500 shows a minus, the
                // currency symbol and MoneyUtils.format(500). With refunds the amount comes from
                // OrderPayHelper.calculateRemainingPayed instead, and no sign is added even for change
                // records.
                if (CollectionUtils2.isEmpty((Collection)orderPayBean.relatedRefundsPays)) {
                    if (orderPay.getType() == OrderPayTypeEnum.CHANGE) {
                        holder.findView(R.id.tv_pay_count, TextView.class).setText("-" + moneySymbol + MoneyUtils.format(orderPay.getPayed()));
                    } else {
                        holder.findView(R.id.tv_pay_count, TextView.class).setText(moneySymbol + MoneyUtils.format(orderPay.getPayed()));
                    }
                } else {
                    paidAmount = OrderPayHelper.calculateRemainingPayed(orderPayBean.orderPay, orderPayBean.relatedRefundsPays);
                    holder.findView(R.id.tv_pay_count, TextView.class).setText(moneySymbol + MoneyUtils.format(paidAmount));
                }

                // Here deletability depends only on the pay type, not on whether refunds exist.
                if (PayUtils.isPayTypeSupported(orderPay.getPayType())) {
                    this.showDeleteButton(holder);
                } else {
                    this.hideDeleteButton(holder);
                }
            } else if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                holder.findView(R.id.ll_paid).setVisibility(View.GONE);
                this.hideViewMore(holder);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_pay_result_query_2);
            }
            // Only the generic path reaches this hook, because every binder above returns before
            // it.
            if (payTypesService != null) {
                payTypesService.bindPayTypeView(holder, orderPayBean);
            }
        }
    }


    /**
     * Binds a precomputed display row from parseName, parsePayCount and parseState without reading
     * the OrderPay. Both status areas start hidden and parseState reopens at most one of them.
     * Value 1 shows the query area with the pay-result label and 2 with the refund-result label.
     * Value 3 shows the paid area with an active delete button, 4 shows it with a disabled one,
     * and 0 only hides delete. Any other value leaves both areas hidden and delete as the holder
     * last had it.
     */
    private boolean bindParsedPay(BaseViewHolder holder, OrderPayBean orderPayBean) {
        if (!orderPayBean.isParsed) {
            return false;
        }

        holder.setText(R.id.tv_pay_name, orderPayBean.parseName);
        String moneySymbol = ResourceUtils.getString(R.string.nw_common_money_symbol);
        holder.findView(R.id.tv_pay_count, TextView.class).setText(moneySymbol + MoneyUtils.format(orderPayBean.parsePayCount));
        holder.findView(R.id.ll_paid).setVisibility(View.GONE);
        holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);

        if (orderPayBean.hasMoreView) {
            this.showViewMore(holder);
        } else {
            this.hideViewMore(holder);
        }

        if (orderPayBean.parseState == 0) {
            this.hideDeleteButton(holder);
        } else if (orderPayBean.parseState == 1) {
            holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_pay_result_query_2);
        } else if (orderPayBean.parseState == 2) {
            holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_refund_result_query);
        } else if (orderPayBean.parseState == 3) {
            holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
            this.showDeleteButton(holder);
        } else if (orderPayBean.parseState == 4) {
            holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
            this.showDisabledDeleteButton(holder);
        }

        return true;
    }

    /**
     * The view-more icon and the name width change together. Hiding the icon lets the name use the
     * wider dp_230 limit, and showing it narrows the name to dp_200 so both fit on the row.
     */
    protected void hideViewMore(BaseViewHolder holder) {
        holder.findView(R.id.view_more).setVisibility(View.GONE);
        this.setWideNameWidth(holder);
    }

    protected void showViewMore(BaseViewHolder holder) {
        holder.findView(R.id.view_more).setVisibility(View.VISIBLE);
        this.setNarrowNameWidth(holder);
    }

    protected void setWideNameWidth(BaseViewHolder holder) {
        holder.findView(R.id.tv_pay_name, TextView.class).setMaxWidth(ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_230));
    }

    protected void setNarrowNameWidth(BaseViewHolder holder) {
        holder.findView(R.id.tv_pay_name, TextView.class).setMaxWidth(ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_200));
    }

    /**
     * Empty hook for subclasses. bindItem calls it first, before the popup check and any binder,
     * so later steps can overwrite what it sets.
     */
    protected void fillBeanView(BaseViewHolder holder, OrderPayBean bean) {
    }

    /**
     * Claims group-purchase records whose extra parses to a CouponExtra. If parsing gives null it
     * returns false, and the row falls through to the generic path.
     */
    protected boolean bindCouponPay(BaseViewHolder holder, OrderPayBean orderPayBean) {
        OrderPay orderPay = orderPayBean.orderPay;
        if (orderPay != null && PayHelper.isGroupPayType(orderPay.getPayType())) {
            OrderPayExtraHelper.CouponExtra couponExtra = OrderPayExtraHelper.parseCouponExtra(orderPay.getExtra());
            if (couponExtra == null) {
                return false;
            }

            String couponCode = couponExtra.getCouponCode();
            String dealTitle = couponExtra.getDealTitle();
            // An empty deal title is replaced by a fixed label chosen by the platform checks, and
            // the last label is the default for any other group purchase.
            if (TextUtils.isEmpty(dealTitle)) {
                if (PayHelper.isKoubeiType(orderPay.getPayType())) {
                    dealTitle = "口碑团购";
                } else if (PayHelper.isDouyinGroupType(orderPay.getPayType())) {
                    dealTitle = "抖音团购";
                } else if (PayHelper.isKuaishouType(orderPay.getPayType())) {
                    dealTitle = "快手团购";
                } else {
                    dealTitle = "美团/大众点评团购";
                }
            }

            // Sub-items show their coupon code as the title. A parent with grouped pays shows the
            // title plus their count through the voucher string; for example, three grouped pays
            // format the title with 3.
            if (orderPayBean.isSubItem) {
                dealTitle = couponCode;
            } else if (!CollectionUtils2.isEmpty((Collection)orderPayBean.groupPurchasePays)) {
                dealTitle = ResourceUtils.getString(R.string.nw_checkout_voucher_pay_trade, dealTitle, orderPayBean.groupPurchasePays.size());
            }

            holder.setText(R.id.tv_pay_name, dealTitle);
            String moneySymbol = ResourceUtils.getString(R.string.nw_common_money_symbol);
            holder.findView(R.id.tv_pay_count, TextView.class).setText(moneySymbol + MoneyUtils.format(orderPay.getPayed()));
            // Enablement and colour of the query label are set on every bind, so a reused holder
            // does not keep an earlier state.
            holder.findView(R.id.tv_pay_query, TextView.class).setEnabled(true);
            holder.findView(R.id.tv_pay_query, TextView.class).setTextColor(ResourceUtils.getColor(R.color.NcAssistOrange));
            // View-more depends only on the grouped pays: a null or empty list hides it.
            if (orderPayBean.groupPurchasePays == null || orderPayBean.groupPurchasePays.size() == 0) {
                hideViewMore(holder);
            } else {
                showViewMore(holder);
            }
            // Records for which isKoubeiGroupPurchase, isDouyinGroupPurchase and
            // isKuaishouGroupPurchase are all false get status handling. Paying shows the pay
            // query, a refunding trade shows a literal query label, and otherwise the paid area
            // shows without delete.
            if (!PayHelper.isKoubeiType(orderPay.getPayType()) && !PayHelper.isDouyinGroupType(orderPay.getPayType()) && !PayHelper.isKuaishouType(orderPay.getPayType())) {
                if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                    holder.findView(R.id.ll_paid).setVisibility(View.GONE);
                    holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
                    holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_pay_result_query_2);
                } else {
                    if (orderPayBean.hasRefundingTrade()) {
                        holder.findView(R.id.ll_paid).setVisibility(View.GONE);
                        holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
                        holder.findView(R.id.tv_pay_query, TextView.class).setText("查询撤销结果");
                    } else {
                        holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                        holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                        hideDeleteButton(holder);
                    }

                }
            } else {
                // Records matched by one of those three checks show only the paid area, with query
                // and delete hidden.
                holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                holder.findView(R.id.tv_pay_query).setVisibility(View.GONE);
                this.hideDeleteButton(holder);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the control visible, clickable and orange. Clickability is switched back on here
     * because showDisabledDeleteButton turns it off on the same reused view.
     */
    protected void showDeleteButton(BaseViewHolder holder) {
        holder.findView(R.id.ll_delete).setVisibility(View.VISIBLE);
        holder.findView(R.id.ll_delete).setClickable(true);
        TextView view = holder.findView(R.id.tv_delete, TextView.class);
        view.setTextColor(view.getResources().getColor(R.color.NcAssistOrange));
    }

    protected void hideDeleteButton(BaseViewHolder holder) {
        holder.findView(R.id.ll_delete).setVisibility(View.GONE);
    }

    /**
     * Shows the delete control greyed in the border colour and not clickable, so taps on it do not
     * reach the delete listener.
     */
    protected void showDisabledDeleteButton(BaseViewHolder holder) {
        holder.findView(R.id.ll_delete).setVisibility(View.VISIBLE);
        holder.findView(R.id.ll_delete).setClickable(false);
        TextView view = holder.findView(R.id.tv_delete, TextView.class);
        view.setTextColor(view.getResources().getColor(R.color.NcBorderColor));
    }

    /**
     * Claims any member pay. Point pays put the consumed point count into the name through the
     * point-pay string, and the amount text always comes from getRemainedPayAmountStr.
     */
    protected boolean bindMemberPointPay(BaseViewHolder holder, OrderPayBean orderPayBean) {
        OrderPay orderPay = orderPayBean.orderPay;
        if (orderPay != null && PayHelper.isCrmPayType(orderPay.getPayType())) {
            String name = MobilePayTypeHelper.getPayDisplayNameOf(orderPay);
            if (PayHelper.isCrmPointPayType(orderPay.getPayType())) {
                name = ResourceUtils.getString(R.string.nw_checkout_member_pay_point, new Object[]{name, orderPayBean.getPointNumPayed()});
            }

            holder.setText(R.id.tv_pay_name, name);
            holder.findView(R.id.tv_pay_count, TextView.class).setText(orderPayBean.getRemainedPayAmountStr());
            // View-more appears when refunds are linked or the pay type has member pay detail.
            if (CollectionUtils2.isEmpty((Collection)orderPayBean.relatedRefundsPays) && !PayHelper.hasMemberPayDetail(orderPay.getPayType())) {
                this.hideViewMore(holder);
            } else {
                this.showViewMore(holder);
            }

            // Paying and refunding states both hide delete and show a query label. Only a record
            // that is neither paying nor refunding offers delete.
            if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                holder.findView(R.id.ll_paid).setVisibility(View.GONE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_pay_result_query_2);
                this.hideDeleteButton(holder);
            } else if (orderPayBean.hasRefundingTrade()) {
                holder.findView(R.id.ll_paid).setVisibility(View.GONE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
                holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_refund_result_query);
                this.hideDeleteButton(holder);
            } else {
                holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                this.showDeleteButton(holder);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Claims pay types accepted by any of the three general-type checks. It assumes orderPay is
     * non-null, which bindItem guarantees.
     */
    private boolean bindGeneralPay(BaseViewHolder holder, OrderPayBean orderPayBean) {
        OrderPay orderPay = orderPayBean.orderPay;
        if (!MobilePayTypeHelper.isGeneralPayType(orderPay.getPayType()) && !PayHelper.isGeneralDetailPayType(orderPay.getPayType()) && !MobilePayTypeHelper.isExtraGeneralPayType(orderPay.getPayType())) {
            return false;
        }

        holder.setText(R.id.tv_pay_name, MobilePayTypeHelper.getPayDisplayNameOf(orderPay));
        holder.findView(R.id.tv_pay_count, TextView.class).setText(orderPayBean.getRemainedPayAmountStr());
        // A paying record keeps the paid area visible next to the query area, and hides delete and
        // view-more.
        if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
            holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
            holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_pay_result_query_2);
            this.hideDeleteButton(holder);
            this.hideViewMore(holder);
        } else if (orderPayBean.hasRefundingTrade()) {
            holder.findView(R.id.ll_paid).setVisibility(View.GONE);
            holder.findView(R.id.ll_paying_refunding).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_pay_query, TextView.class).setText(R.string.nw_checkout_refund_result_query);
            this.hideDeleteButton(holder);
            this.showViewMore(holder);
        } else {
            // With linked refunds the record shows view-more. Delete stays visible but is active
            // only if the pay type allows deletion after refund.
            if (CollectionUtils2.isEmpty((Collection)orderPayBean.relatedRefundsPays)) {
                holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                this.showDeleteButton(holder);
                this.hideViewMore(holder);
            } else {
                holder.findView(R.id.ll_paid).setVisibility(View.VISIBLE);
                holder.findView(R.id.ll_paying_refunding).setVisibility(View.GONE);
                if (PayHelper.isDeletableAfterRefund(orderPay.getPayType())) {
                    this.showDeleteButton(holder);
                } else {
                    this.showDisabledDeleteButton(holder);
                }
                this.showViewMore(holder);
            }
        }

        // Runs after the status branches, so sub-items always lose the query area and delete
        // whatever state was chosen above.
        if (orderPayBean.isSubItem) {
            holder.findView(R.id.ll_paying_refunding).setVisibility(8);
            this.hideDeleteButton(holder);
        }

        return true;
    }

    /**
     * Returns false at the first grouped pay whose status is not PAID, and true once all have been
     * checked. A null bean or an empty list logs a message and also counts as all paid, so an
     * empty list returns true.
     */
    protected boolean allGroupPurchasePaid(OrderPayBean bean) {
        if (bean == null || CollectionUtils2.isEmpty((Collection)bean.groupPurchasePays)) {
            Logger2.logWithTag("OrderPaysAdapter", "当前退款支付流水列表为空，请检查");
            return true;
        }

        Iterator<OrderPay> iterator = bean.groupPurchasePays.iterator();

        OrderPay orderPay;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            orderPay = iterator.next();
        } while(orderPay.getStatus() == OrderPayStatusEnum.PAID);

        return false;
    }

    /**
     * The name falls back to getPayTypeName when the helper returns an empty string. Change
     * records use a dedicated change name, and CRM point pays append the pointNum value from the
     * JSON extra. Voucher detail types show the name with the size of payNoList, or 0 when it is
     * null or empty.
     */
    protected void setPayName(TextView tvPayName, OrderPayBean orderPayBean) {
        OrderPay orderPay = orderPayBean.orderPay;
        String name = MobilePayTypeHelper.getPayDisplayNameOf(orderPay);
        if (TextUtils.isEmpty(name)) {
            name = orderPay.getPayTypeName();
        }

        if (orderPay.getType() == OrderPayTypeEnum.CHANGE) {
            tvPayName.setText(OrderPayHelper.getChangeTitle(orderPay));
        } else if (PayTypeEnum.CRM_POINT_PAY.getTypeId() == orderPay.getPayType()) {
            // pointNum is read as a Double and truncated to long, so 120.0 gives name(120分). Any
            // exception from reading or casting it is logged, and the plain name is shown instead.
            try {
                tvPayName.setText(name + "(" + ((Double)JsonUtils.getValue(orderPay.getExtra(), "pointNum")).longValue() + "分)");
            } catch (Exception e) {
                Logger2.logThrowable(e);
                tvPayName.setText(name);
            }
        } else if (PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(Integer.valueOf(orderPay.getPayDetailType())))) {
            tvPayName.setText(ResourceUtils.getString(R.string.nw_checkout_voucher_pay_trade, name, CollectionUtils2.isEmpty((Collection)orderPayBean.payNoList) ? 0 : orderPayBean.payNoList.size()));
        } else {
            tvPayName.setText(name);
        }

    }

    /**
     * Runs once per holder, right after createHolder has attached the whole-row handlers. The
     * child-view handlers set below therefore last across all later binds.
     */
    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        this.bindClickListeners(holder);
    }

    /**
     * One handler instance serves all four child views and tells them apart by id through the
     * is...View checks. tv_pay_name has no check of its own, so its taps do something only if a
     * subclass override of one of those checks matches it.
     */
    protected void bindClickListeners(BaseViewHolder holder) {
        PayItemClickHandler ph = new PayItemClickHandler(holder);
        holder.findView(R.id.ll_delete).setOnClickListener(ph);
        holder.findView(R.id.tv_pay_query).setOnClickListener(ph);
        holder.findView(R.id.view_more).setOnClickListener(ph);
        holder.findView(R.id.tv_pay_name).setOnClickListener(ph);
    }

    /**
     * Shows the view only when the config flag enableKmpGroupon is on and the caller asks for it;
     * otherwise it is set to 8 (GONE) rather than 0 (VISIBLE).
     */
    protected void setGrouponVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(HornConfigCenter.getInstance().businessConfig.enableKmpGroupon && visible ? 0 : 8);
        }

    }

    /**
     * These id checks are protected so subclasses can map other views onto the same actions; the
     * holder is passed for such overrides.
     */
    protected boolean isViewMoreView(View view, BaseViewHolder holder) {
        return view.getId() == R.id.view_more;
    }

    protected boolean isQueryView(View view, BaseViewHolder holder) {
        return view.getId() == R.id.tv_pay_query;
    }

    protected boolean isDeleteView(View view, BaseViewHolder holder) {
        return view.getId() == R.id.ll_delete;
    }

    /**
     * Finds the row from the holder's layout position at tap time, so it stays correct after the
     * holder is rebound to another item.
     */
    public class PayItemClickHandler extends ViewClickListener {
        private final BaseViewHolder holder;

        public PayItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onViewClick(View view) {
            if (this.holder != null) {
                int index = this.holder.getLayoutPosition();
                // Drops taps when the list is empty or the position is negative or past its end; for
                // example, index 4 after the list shrank from 5 items to 3.
                if (CollectionUtils2.isEmpty((Collection)OrderPaysAdapter.this.items) || index < 0 || index >= OrderPaysAdapter.this.items.size()) {
                    Logger2.logMessage("极端情况保护，避免越界");
                    return;
                }

                OrderPayBean bean = OrderPaysAdapter.this.items.get(index);
                if (bean == null) {
                    Logger2.logMessage("极端情况保护，避免为空");
                    return;
                }

                // Checks run in the order delete, query, view-more. A view whose action has no
                // listener set is ignored.
                if (OrderPaysAdapter.this.isDeleteView(view, this.holder) && OrderPaysAdapter.this.deleteListener != null) {
                    OrderPaysAdapter.this.deleteListener.onItemClick(this.holder.itemView, index, bean);
                } else if (OrderPaysAdapter.this.isQueryView(view, this.holder) && OrderPaysAdapter.this.queryListener != null) {
                    OrderPaysAdapter.this.queryListener.onItemClick(this.holder.itemView, index, bean);
                } else if (OrderPaysAdapter.this.isViewMoreView(view, this.holder) && OrderPaysAdapter.this.viewMoreListener != null) {
                    OrderPaysAdapter.this.viewMoreListener.onItemClick(this.holder.itemView, index, bean);
                }
            }

        }
    }
}
