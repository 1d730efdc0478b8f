/*
 * Renders the checkout account card: goods amount, service fees, several reduction rows, an up or
 * down adjustment and the payable subtotal. A presenter drives it through the
 * ServiceFeeContract.ServiceFeeView methods, and each method fills one row, showing or hiding it
 * depending on whether its input is empty or zero. Child views are looked up once in initViews,
 * which every constructor reaches, so the setters rely on the inflated layout holding each id. The
 * host supplies a FragmentManagerProvider so that a tap on the multi-fee row can open the fee list
 * dialog.
 */
package com.sankuai.ng.checkout.pad.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.sjst.rms.order.calculator.common.ServiceFeeTypeEnum;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.pad.contract.ServiceFeeContract;
import com.sankuai.ng.checkout.pad.view.servicefee.PadServiceFeeListDialog;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.bo.TimeServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.common.ServiceFeeTimeUnitEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;

import java.util.List;

/**
 * Description:账户
 *
 */

public class AccountCardView extends LinearLayout implements ServiceFeeContract.ServiceFeeView {
    private static final String TAG = "AccountCardView";

    TextView goodsAmount;
    RelativeLayout serviceFeeLayout;
    TextView  serviceFeeTitle;
    TextView serviceFee;
    ImageView serviceFeeMore;

    LinearLayout reductionLayout;
    TextView  reductionTitle,reduction;
    ImageView reductionImg;

    LinearLayout memberReductionLayout;
    TextView  memberReduction;
    ImageView memberReductionImg;

    LinearLayout reduceLayout;
    TextView  reduce;
    ImageView reduceImg;

    LinearLayout autoReduceLayout;
    TextView  autoReduceTitle,autoReduce,autoReduceTips;
    ImageView autoReduceImg;

    TextView  subtotalAmount,subtotalDiscount;

    /**
     * Set by the host through setAccountListener. It may still be null when the multi-fee row is
     * tapped, and then the tap does nothing.
     */
    FragmentManagerProvider accountListener;

    public AccountCardView(Context context) {
        this(context, null);
    }

    public AccountCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initViews runs exactly once per
     * instance.
     */
    public AccountCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setAccountListener(FragmentManagerProvider accountListener){
        this.accountListener = accountListener;
    }
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ck_checkout_account_card, this);

        goodsAmount=findViewById(R.id.tv_goods_amount);
        serviceFeeLayout=findViewById(R.id.rl_service_fee);
        serviceFeeMore=findViewById(R.id.iv_service_fee_more);
        serviceFeeTitle=findViewById(R.id.tv_service_fee_title);
        serviceFee=findViewById(R.id.tv_service_fee);

        reductionLayout = findViewById(R.id.ll_reduction);
        reductionTitle = findViewById(R.id.tv_reduction_title);
        reduction = findViewById(R.id.tv_reduction);
        reductionImg  =findViewById(R.id.img_reduction);

        memberReductionLayout = findViewById(R.id.ll_member_reduction);
        // The member row starts hidden and becomes visible only after setServiceFeeTitle receives
        // a non-empty title.
        memberReductionLayout.setVisibility(View.GONE);
        memberReduction = findViewById(R.id.tv_member_reduction);
        memberReductionImg = findViewById(R.id.img_member_reduction);

        reduceLayout = findViewById(R.id.ll_reduce);
        reduce = findViewById(R.id.tv_reduce);
        reduceImg  =findViewById(R.id.img_reduce);

        autoReduceLayout=findViewById(R.id.ll_auto_reduce);
        autoReduceTitle=findViewById(R.id.tv_auto_reduce_title);
        autoReduce = findViewById(R.id.tv_auto_reduce);

        autoReduceTips = findViewById(R.id.tv_auto_reduce_tips);

        autoReduceImg = findViewById(R.id.img_auto_reduce);
        subtotalAmount = findViewById(R.id.tv_subtotal_amount);
        subtotalDiscount = findViewById(R.id.tv_subtotal_discount);

        // All four trailing icons start hidden, and the host turns them on through the
        // setImg...Visible methods.
        reductionImg.setVisibility(GONE);
        autoReduceImg.setVisibility(GONE);
        memberReductionImg.setVisibility(GONE);
        reduceImg.setVisibility(GONE);
    }

    @Override
    public void showServiceFeeDetail(String amount, String reductionStr, String pay) {
        goodsAmount.setText(StringUtils2.isEmpty(amount) ? "" : amount);
        // When no discount text arrives, a default built from a formatted zero amount is used, so
        // the discount line is always visible after this call.
        if (StringUtils2.isEmpty(reductionStr)) {
            reductionStr = "已优惠" + MoneyUtils.format(0L) + "，";
        }
        subtotalDiscount.setVisibility(View.VISIBLE);
        subtotalDiscount.setText(reductionStr);
        subtotalAmount.setText(pay);
    }

    @Override
    public void setServiceFees(List<OrderServiceFee> serviceFeesList) {
        // Three cases. No fees hides the row and drops any click handler. One fee shows its rule
        // text inline. Two or more fees show a count title, hide the value text and show the more
        // arrow.
        if (CollectionUtils2.isEmpty(serviceFeesList)) {
            serviceFeeLayout.setVisibility(GONE);
            serviceFeeLayout.setOnClickListener(null);
        }
        else if (serviceFeesList.size() == 1) {
            // Clearing the listener matters when the list shrinks from several fees to one,
            // because a stale handler would otherwise still open the dialog.
            serviceFeeLayout.setOnClickListener(null);
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceFeeTitle.setText(R.string.nw_pad_order_detail_service_fee_title);
            serviceFee.setVisibility(View.VISIBLE);
            serviceFee.setText(describeServiceFee(serviceFeesList.get(0)));
            serviceFeeMore.setVisibility(View.GONE);
        } else {
            // The handler captures the list passed to this call, and a later call replaces the
            // handler or clears it. The FragmentManager is fetched only at tap time.
            serviceFeeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(accountListener != null){
                        PadServiceFeeListDialog.show(accountListener.getFragmentManager(), serviceFeesList);
                    }
                }
            });
            serviceFeeLayout.setVisibility(View.VISIBLE);
            // The fee count fills the title's format argument; for example, three fees give the
            // multi-fee title formatted with 3.
            serviceFeeTitle.setText(ResourceUtils.getString(R.string.nw_pad_order_detail_multi_service_fee_title, serviceFeesList.size()));
            serviceFee.setText("");
            serviceFee.setVisibility(GONE);
            serviceFeeMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showServiceFee(String title, String serviceFeeStr) {
        if(TextUtils.isEmpty(serviceFeeStr)) {
            reductionLayout.setVisibility(View.GONE);
        } else {
            reductionLayout.setVisibility(View.VISIBLE);
            // Without a title, the default reduction title is used and the amount is drawn in the
            // red color. A supplied title switches the amount to the title color instead.
            if (TextUtils.isEmpty(title)) {
                reductionTitle.setText(getResources().getText(R.string.nw_pad_order_reduction_title));
                reduction.setTextColor(getResources().getColor(R.color.nw_pad_order_text_red_color));
            } else {
                reductionTitle.setText(title);
                reduction.setTextColor(getResources().getColor(R.color.nw_pad_order_title_color));
            }
            reduction.setText(serviceFeeStr);
        }
    }

    @Override
    public void setServiceFeeTitle(String serviceFeeTitleStr) {
        if (TextUtils.isEmpty(serviceFeeTitleStr)) {
            memberReductionLayout.setVisibility(View.GONE);
        } else {
            memberReductionLayout.setVisibility(View.VISIBLE);
            memberReduction.setText(serviceFeeTitleStr);
        }
    }

    @Override
    public void showServiceFeeError(String errorStr) {
        // The reduce row follows the same show-or-hide rule as the other rows, driven here by the
        // error text.
        if(TextUtils.isEmpty(errorStr)){
            reduceLayout.setVisibility(View.GONE);
        } else {
            reduceLayout.setVisibility(View.VISIBLE);
            reduce.setText(errorStr);
        }
    }

    @Override
    public void setServiceFeeAmount(long serviceFeeAmount, boolean isHcMember) {
        // Zero hides the row and its tip. A positive amount is shown with a minus sign and the
        // wipe-out-down title, so 150 becomes "-" plus MoneyUtils.format(150). A negative amount
        // is negated before formatting and shown with a plus sign and the wipe-out-up title, so
        // -150 becomes "+" plus MoneyUtils.format(150).
        if (serviceFeeAmount == 0) {
            autoReduceLayout.setVisibility(View.GONE);
            autoReduceTips.setVisibility(View.GONE);
        } else {
            autoReduceLayout.setVisibility(View.VISIBLE);
            String amountStr = "";
            String titleStr = "";
            if (serviceFeeAmount > 0) {
                amountStr = "-" + MoneyUtils.format(serviceFeeAmount);
                titleStr = ResourceUtils.getString(R.string.nw_checkout_order_wipe_out_down);
                autoReduceTips.setVisibility(View.GONE);
            } else {
                amountStr = "+" + MoneyUtils.format(-serviceFeeAmount);
                titleStr = ResourceUtils.getString(R.string.nw_checkout_order_wipe_out_up);
                // The tip under the row appears only for the negative (plus-sign) case, and only
                // when isHcMember is false.
                autoReduceTips.setVisibility(!isHcMember ? View.VISIBLE : View.GONE);
            }
            autoReduceTitle.setText(titleStr);
            autoReduce.setText(amountStr);
        }
    }

    /**
     *
     * @param serviceFee 服务费
     * @return 服务费描述
     */
    private static String describeServiceFee(OrderServiceFee serviceFee) {
        // A null fee or a missing rule yields an empty string, which leaves the single-fee value
        // text blank.
        if(serviceFee == null||serviceFee.rule == null){
            return "";
        }
        ServiceFeeRule rule = serviceFee.rule;
        String str = "";

        // Each fee type maps to one format. Per-customer and fixed amounts append a unit suffix to
        // the formatted price, and both percentage types format the percentage. Time-based fees
        // append the period and a unit word, and make-up fills a resource string with the price.
        // Any other type returns an empty string.
        if (rule.type == ServiceFeeTypeEnum.NUM_OF_CUSTOMER.getType()) {
            str = MoneyUtils.format(rule.price) + "/位";
        } else if(rule.type == ServiceFeeTypeEnum.FIXED_AMOUNT.getType()) {
            str = MoneyUtils.format(rule.price) + "/桌";
        } else if(rule.type == ServiceFeeTypeEnum.PERCENTAGE_DISCOUNT.getType() || rule.type == ServiceFeeTypeEnum.PERCENTAGE_ORI.getType()) {
            str = NumberUtils.format(rule.percentage) +"%的消费金额";
        } else if(rule.type == ServiceFeeTypeEnum.TIME_BASED.getType()) {
            // A time-based rule with no extended rule returns an empty string rather than a
            // partial text.
            TimeServiceFeeRule  extendRule = (TimeServiceFeeRule)OrderServiceFeeUtils.getExtendRuleFromRule(rule);
            if (extendRule == null) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            sb.append(MoneyUtils.format(rule.price));
            sb.append("/");
            sb.append(extendRule.getPeriod());
            // Only hour and minute units get a unit word. Any other unit leaves the text ending in
            // the bare period, for example the price, a slash and 30.
            if(extendRule.getTimeUnit() == ServiceFeeTimeUnitEnum.HOUR.getCode()){
                sb.append("小时");
            } else if (extendRule.getTimeUnit() == ServiceFeeTimeUnitEnum.MINUTE.getCode()) {
                sb.append("分钟");
            }
            str = sb.toString();
        } else if(rule.type == ServiceFeeTypeEnum.MAKE_UP_AMOUNT.getType()) {
            str = ResourceUtils.getString(R.string.nw_pad_order_service_fee_remind_makeup, MoneyUtils.format(rule.price));
        }

        return str;
    }


    /**
     * 应付金额、已优惠说明与实收金额
     */
    public void showAmounts(String payable, String discount, String actual) {
        goodsAmount.setText(payable);
        subtotalDiscount.setText(discount);
        subtotalAmount.setText(actual);
    }

    /**
     * 活动优惠行：金额为空时隐藏
     */
    public void setDiscountInfo(String title, String amount) {
        reductionLayout.setVisibility(TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
        reductionTitle.setText(title);
        reduction.setText(amount);
    }

    /**
     * 会员优惠金额；该行是否显示由 setServiceFeeTitle 决定
     */
    public void setMemberDiscountText(String amount) {
        memberReduction.setText(amount);
    }

    /**
     * 抹零行：金额为空时隐藏
     */
    public void setOddmentText(String amount) {
        reduceLayout.setVisibility(TextUtils.isEmpty(amount) ? View.GONE : View.VISIBLE);
        reduce.setText(amount);
    }

    /**
     * These toggles affect only the icons; the rows themselves are shown or hidden by the contract
     * methods.
     */
    public void setImgReductionVisible(boolean isVisible){
        reductionImg.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
    public void setImgAutoReduceVisible(boolean isVisible){
        autoReduceImg.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
    public void setImgMemberReductionVisible(boolean isVisible){
        memberReductionImg.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
    public void setImgReduceVisible(boolean isVisible){
        reduceImg.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
    /**
     * The listener is attached to the whole member row, which can be tapped only while
     * setServiceFeeTitle keeps it visible.
     */
    public void setMemberClickListener(OnClickListener onClickListener){
        if(memberReductionLayout != null){
            memberReductionLayout.setOnClickListener(onClickListener);
        }
    }
    /**
     * Lets the card ask its host for a FragmentManager at tap time instead of holding one itself.
     */
    public interface FragmentManagerProvider{
        FragmentManager getFragmentManager();
    }
}
