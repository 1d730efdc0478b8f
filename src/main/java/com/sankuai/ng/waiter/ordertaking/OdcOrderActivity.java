/*
 * Shows one incoming order task and lets staff accept or reject it. onCreate reads a long order id
 * from the intent, binds the views, then asks the presenter to load the detail and subscribe to
 * order updates. The presenter calls back into refreshOrder, which fills the header, status,
 * waiting time, dish and pay lists, order numbers and action buttons. The accept and reject
 * dialogs hand control back to the presenter, which answers through the warning, stock and
 * backToList callbacks. refreshOrder caches the amount, creation time and base detail in fields;
 * the button handlers, refreshWaitingTime and backToList read them later.
 */
package com.sankuai.ng.waiter.ordertaking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.TipDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcDishAdapter;
import com.sankuai.ng.waiter.ordertaking.adapter.OdcPayAdapter;
import com.sankuai.ng.waiter.ordertaking.bean.OdcOrderBaseExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailBase;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailExtra;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.ng.waiter.ordertaking.contracts.OrderDetailContract;
import com.sankuai.ng.waiter.ordertaking.dialog.ConfirmDialog;
import com.sankuai.ng.waiter.ordertaking.presenters.OdcOrderPresenter;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;
import com.sankuai.ng.waiter.ordertaking.utils.WaitingTimeUtils;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The view half of the order-detail contract. The presenter is built by createPresenter and
 * reached through getPresenter() in every user action.
 */
public class OdcOrderActivity extends BaseMobileMvpActivity<OrderDetailContract.Presenter>
        implements OrderDetailContract.View2 {
    /**
     * 传入参数名： OrderId
     */
    private static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    /**
     * View references assigned only in initView. They stay null until it runs, so every refresh or
     * dialog callback relies on onCreate having called initView first.
     */
    private TextView btnAccept;
    private TextView btnReject;
    private LinearLayout btnAction;
    private FrameLayout containerTableComment;
    private Guideline guideLine;
    private ImageView imgMember;
    private RecyclerView lsPays;
    private ImageView nwIvServiceFeeCancel;
    private RelativeLayout nwRlServiceFee;
    private TextView nwTvCancelReason;
    private TextView nwTvServiceFee;
    private TextView payStatus;
    private Space space;
    private TextView tvAmount;
    private TextView tvAmountTitle;
    private TextView tvCustomerCount;
    private TextView tvGoodsCardCount;
    private TextView tvOdcOrderNo;
    private TextView tvOrderSource;
    private TextView tvOrderTime;
    private TextView tvRemainTime;
    private TextView tvStatus;
    private TextView tvTableName;
    private TextView tvTableOrderNo;
    private LinearLayout viewContent;
    private View viewDishes;
    private View viewGuide;
    private LinearLayout viewOdcOrder;
    private LinearLayout viewOrder;
    private LinearLayout viewPays;
    private LinearLayout viewTableOrder;
    private View viewToolbar;

    /**
     * Adapters are created on the first refresh and kept. Later refreshes only push new data into
     * them through setData.
     */
    private OdcDishAdapter mDishAdapter;
    private OdcPayAdapter mPayAdapter;

    private Disposable mRefreshWaitingTime;

    //订单ID
    private long mOrderId;
    //订单金额
    private long mAmount = 0;
    //订单创建时间
    private long mCreateTime = 0;
    //订单详情，用于跳转结账页面
    private OdcOrderDetailBase mOdcOrderDetailBase;

    /**
     * Log tag shared by every Logger2 call here and by the static launch method.
     */
    private static final String TAG = "OdcOrderActivity";

    /**
     * Text colour marks the status: the warning colour when showInfoHint is true, gray otherwise.
     * Text is replaced on every call, so the last caller wins.
     */
    private void setStatusOrHint(String text, boolean showInfoHint) {
        tvStatus.setText(text);
        if (showInfoHint) {
            tvStatus.setTextColor(ResourceUtils.getColor(R.color.NcTextWarning));
        } else {
            tvStatus.setTextColor(ResourceUtils.getColor(R.color.NcTextGrayColor));
        }
    }

    /**
     * 用户取消警告对话框
     */
    @Override
    public void showUserCancelWarning() {
        //直接finish当前页面
        TipDialog.show(ResourceUtils.getString(R.string.nw_odc_order_canceled), ResourceUtils.getString(R.string.nw_common_i_know), new ViewClickListener() {
            // Dismissing the acknowledgment closes the page, because the order was cancelled on
            // the customer side and nothing more can be done with it.
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        Logger2.info(TAG, "{method = showUserCancelWarning}当前订单被C端用户取消");
    }

    /**
     * 用户催单警告对话框
     */
    @Override
    public void showUserUrgeWarning() {
        // Acknowledging an urge message reloads the whole detail through the presenter, which then
        // calls refreshOrder again with fresh data.
        TipDialog.show(ResourceUtils.getString(R.string.nw_odc_order_urge), ResourceUtils.getString(R.string.nw_common_i_know), new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                //重新加载订单详情
                getPresenter().cancelOrder();
            }
        });
        Logger2.info(TAG, "{method = showUserUrgeWarning}收到催单消息");
    }

    @Override
    public void showShareConflictError(String errorDesc) {
        // An empty or null description shows no dialog at all. The confirm dialog gets no
        // listener, so it only informs.
        if (!TextUtils.isEmpty(errorDesc)) {
            ConfirmDialog.showSimpleDialog(this, errorDesc, ResourceUtils.getString(R.string.nw_common_i_know), null);
        }
    }

    @Override
    public void showNormal() {
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView runs, since every findViewById there
        // resolves against it.
        setTitlebarTheme(false);
        setContentView(R.layout.ordertaking_activity_odc_order);

        Intent intent = getIntent();
        // Without an intent the page closes before any view binding or presenter call.
        if (intent == null) {
            finish();
        } else {
            // A missing extra yields -1. For example, a launch without KEY_ORDER_ID leaves
            // mOrderId at -1, which skips setOrderId and loadOrderDetail below.
            mOrderId = intent.getLongExtra(KEY_ORDER_ID, -1);
            Logger2.info(TAG, "传入参数为:" + mOrderId);
            initView();
            if (mOrderId != -1) {
                getPresenter().loadOrder(mOrderId);
                getPresenter().cancelOrder();
            }
            // Subscription happens even when the id is -1, so update messages are still wired up
            // for a page that never loaded a detail.
            getPresenter().urgeOrder();
        }
    }

    @Override
    public String getCid() {
        return "c_eco_00oc6xg9";
    }


    @Override
    public int getLayoutId() {
        // Same layout resource that onCreate passes to setContentView.
        return R.layout.ordertaking_activity_odc_order;
    }

    @Override
    public void onDestroy() {
        // Only the superclass teardown runs. The activity releases nothing of its own here.
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Each view is bound once by id from the inflated layout. Casts must match the layout's
        // widget types or this throws ClassCastException.
        this.btnAccept = (TextView) this.findViewById(R.id.btn_accept);
        this.btnReject = (TextView) this.findViewById(R.id.btn_reject);
        this.btnAction = (LinearLayout) this.findViewById(R.id.btn_action);
        this.containerTableComment = (FrameLayout) this.findViewById(R.id.container_table_comment);
        this.guideLine = (Guideline) this.findViewById(R.id.guideLine);
        this.imgMember = (ImageView) this.findViewById(R.id.img_member);
        this.lsPays = (RecyclerView) this.findViewById(R.id.ls_pays);
        this.nwIvServiceFeeCancel = (ImageView) this.findViewById(R.id.nw_iv_service_fee_cancel);
        this.nwRlServiceFee = (RelativeLayout) this.findViewById(R.id.nw_rl_service_fee);
        this.nwTvCancelReason = (TextView) this.findViewById(R.id.nw_tv_cancel_reason);
        this.nwTvServiceFee = (TextView) this.findViewById(R.id.nw_tv_service_fee);
        this.payStatus = (TextView) this.findViewById(R.id.pay_status);
        this.space = (Space) this.findViewById(R.id.space);
        this.tvAmount = (TextView) this.findViewById(R.id.tv_amount);
        this.tvAmountTitle = (TextView) this.findViewById(R.id.tv_amount_title);
        this.tvCustomerCount = (TextView) this.findViewById(R.id.tvCustomerCount);
        this.tvGoodsCardCount = (TextView) this.findViewById(R.id.tv_goods_card_count);
        this.tvOdcOrderNo = (TextView) this.findViewById(R.id.tv_odc_order_no);
        this.tvOrderSource = (TextView) this.findViewById(R.id.tv_order_source);
        this.tvOrderTime = (TextView) this.findViewById(R.id.tvOrderTime);
        this.tvRemainTime = (TextView) this.findViewById(R.id.tv_remain_time);
        this.tvStatus = (TextView) this.findViewById(R.id.tv_status);
        this.tvTableName = (TextView) this.findViewById(R.id.tvTableName);
        this.tvTableOrderNo = (TextView) this.findViewById(R.id.tv_table_order_no);
        this.viewContent = (LinearLayout) this.findViewById(R.id.viewContent);
        this.viewDishes = this.findViewById(R.id.view_dishes);
        this.viewGuide = this.findViewById(R.id.viewGuide);
        this.viewOdcOrder = (LinearLayout) this.findViewById(R.id.view_odc_order);
        this.viewOrder = (LinearLayout) this.findViewById(R.id.view_order);
        this.viewPays = (LinearLayout) this.findViewById(R.id.view_pays);
        this.viewTableOrder = (LinearLayout) this.findViewById(R.id.view_table_order);
        this.viewToolbar = this.findViewById(R.id.view_toolbar);
        // The back control sits inside the toolbar view, so it is looked up from viewToolbar
        // rather than the activity root.
        viewToolbar.findViewById(R.id.view_back).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
    }

    /**
     * 进入订单详情
     */
    public static void launch(Context context, OdcOrderItem item) {
        // A null context or item only logs an error; no activity is started.
        if (context == null || item == null) {
            Logger2.error(TAG, "context或item为空");
            return;
        }
        Intent intent = new Intent();
        // The task id is stored under KEY_ORDER_ID, which onCreate reads back with getLongExtra
        // and a default of -1.
        intent.putExtra(KEY_ORDER_ID, item.getTaskId());
        intent.setClass(context, OdcOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 刷新订单
     * 按照视图从上向下进行绘制
     */
    @Override
    public void refreshOrder(OdcOrderDetail orderDetail) {
        // A null detail changes nothing, so whatever the page showed before stays on screen.
        if (orderDetail != null) {
            //设置订单详情可见
            viewContent.setVisibility(View.VISIBLE);

            OdcOrderDetailBase base = orderDetail.getOrderBase();
            // Cached before the null check on extra, so backToList can still build the checkout
            // request when extra is missing.
            mOdcOrderDetailBase = base;
            OdcOrderDetailExtra extra = orderDetail.getOrderExtra();

            // Both parts are required. If either is null the content area is made visible but none
            // of its fields are filled.
            if (base != null && extra != null) {
                //初始化订单创建时间
                mCreateTime = base.createdTime;
                //初始化台位名称
                tvTableName.setText(OrderDisplayUtils.getOrderLabel(base, extra));
                //初始化用餐人数
                tvCustomerCount.setText(OrderDisplayUtils.getCustomerCountText(base));

                //初始化会员标记
                if (base.vipCardId > 0) {
                    // The member icon shows only for a positive vipCardId; zero or negative hides
                    // it.
                    imgMember.setVisibility(View.VISIBLE);
                } else {
                    imgMember.setVisibility(View.GONE);
                }

                //初始化订单状态
                if (!TextUtils.isEmpty(base.hint)) {
                    // A non-empty hint wins over the computed status and is shown in the warning
                    // colour. The amount is still stored for the accept dialog's overload check.
                    mAmount = base.amount;
                    setStatusOrHint(base.hint, true);
                } else {
                    // The amount is stored for the accept dialog. The urge flag is true only when
                    // the parsed extra exists and urgeStatus equals 1. A null parse result makes
                    // both flags false.
                    mAmount = base.amount;
                    OdcOrderBaseExtra baseExtra = OrderDisplayUtils.parseOrderExtra(base.extra);
                    boolean isUrge = baseExtra != null && baseExtra.urgeStatus == 1;
                    boolean isRepeatedPay = (baseExtra != null) && baseExtra.isRepeatedPay;
                    // The same five inputs feed both the text and the colour decision, so the two
                    // stay consistent.
                    setStatusOrHint(OrderDisplayUtils.getOrderStatusText(base.hint, base.viewTaskStatus, mAmount, isUrge, isRepeatedPay),
                            OrderDisplayUtils.hasAbnormalState(base.hint, base.viewTaskStatus, mAmount, isUrge, isRepeatedPay));
                }

                //初始化等待时间
                if (base.viewTaskStatus == 1) {
                    // refreshWaitingTime writes text only while the view is visible. Once this
                    // branch hides it for another status, later refreshes leave it hidden.
                    refreshWaitingTime();
                } else {
                    tvRemainTime.setVisibility(View.GONE);
                }

                //初始化菜品列表
                initDishView(orderDetail);

                //初始化支付列表
                initPayView(orderDetail);

                //初始化点菜宝单号
                if (TextUtils.isEmpty(extra.getBusinessOrderNo())) {
                    // An empty business order number hides the whole row rather than showing a
                    // blank value.
                    viewOdcOrder.setVisibility(View.GONE);
                } else {
                    tvOdcOrderNo.setText(extra.getBusinessOrderNo());
                    viewOdcOrder.setVisibility(View.VISIBLE);
                }

                //初始化桌台单号
                if (!TextUtils.isEmpty(base.getOrderNo())) {
                    // The table order row follows the same rule: shown with text when non-empty,
                    // hidden otherwise.
                    tvTableOrderNo.setText(base.getOrderNo());
                    viewTableOrder.setVisibility(View.VISIBLE);
                } else {
                    viewTableOrder.setVisibility(View.GONE);
                }

                //初始化订单来源
                tvOrderSource.setText(extra.getSource());

                //初始化订单时间
                tvOrderTime.setText(DateUtils.formatDateTime(base.getOrderTime()));

                //初始化待接单状态下的操作按钮
                initButtonAction(orderDetail);
                // Accept and reject are offered only for viewTaskStatus 1, the same status that
                // drives the waiting-time display above. Their listeners are still rebound on
                // every refresh.
                if (base.viewTaskStatus == 1) {
                    btnAction.setVisibility(View.VISIBLE);
                } else {
                    btnAction.setVisibility(View.GONE);
                }
                // The extra is parsed again here because the earlier parse exists only inside the
                // no-hint branch.
                OdcOrderBaseExtra baseExtra = OrderDisplayUtils.parseOrderExtra(base.extra);
                // For a repeated payment the reject button gets the recommended background and
                // bold text; otherwise accept is emphasised. Each branch sets both buttons, so
                // switching between cases never leaves two emphasised buttons.
                if (baseExtra != null && baseExtra.isRepeatedPay) {
                    btnAccept.setBackgroundResource(R.drawable.nw_order_btn_right_selector);
                    btnAccept.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    btnReject.setBackgroundResource(R.drawable.nw_order_btn_left_selector_recommend);
                    btnReject.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    btnAccept.setBackgroundResource(R.drawable.nw_order_btn_right_selector_recommend);
                    btnAccept.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    btnReject.setBackgroundResource(R.drawable.nw_order_btn_left_selector);
                    btnReject.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }

    /**
     * 初始化接单、拒单按钮
     */
    private void initButtonAction(final OdcOrderDetail detail) {
        // Accepting always goes through a confirmation dialog. The message and the confirm label
        // switch together on the overload check.
        btnAccept.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // The check uses the cached mAmount, and the over-load message embeds that amount
                // formatted with MoneyUtils.
                boolean isOverLoading = OrderDisplayUtils.isOverLimit(mAmount);
                String dialogText = isOverLoading ?
                        ResourceUtils.getString(R.string.nw_odc_accept_over_loading, MoneyUtils.format(mAmount)) :
                        ResourceUtils.getString(R.string.nw_odc_confirm_accept);
                final CommonDialog dialog = new CommonDialog(OdcOrderActivity.this);
                dialog.setMessage(dialogText);
                dialog.setCancelText(R.string.nw_cancel); //取消按钮
                dialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmText(isOverLoading ? R.string.nw_odc_confirm_continue_accept_btn : R.string.nw_odc_confirm_accept_btn);
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Confirming hands the accept to the presenter through setButtonsEnabled
                        // with these four flags. The view does nothing further itself.
                        getPresenter().setButtonsEnabled(false, true, false, false);
                    }
                });
                dialog.show();
            }
        });

        btnReject.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                final CommonDialog dialog = new CommonDialog(OdcOrderActivity.this);
                // Message and confirm label both come from the orderAction of the detail captured
                // when the listener was bound. orderBase is non-null here because refreshOrder
                // only binds after checking base.
                dialog.setMessage(OrderDisplayUtils.getRejectConfirmText(detail.orderBase.orderAction));
                dialog.setCancelText(R.string.nw_cancel); //取消按钮
                dialog.setCancelListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmText(OrderDisplayUtils.getRejectButtonText(detail.orderBase.orderAction));
                dialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Confirming the rejection delegates entirely to the presenter.
                        getPresenter().onResume();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void refreshWaitingTime() {
        // Text is derived from mCreateTime, which refreshOrder sets from the base detail. Nothing
        // is written while the view is hidden or gone.
        if (tvRemainTime.getVisibility() == View.VISIBLE) {
            tvRemainTime.setText(WaitingTimeUtils.buildWaitingTimeText(mCreateTime));
        }
    }

    private void initDishView(@NonNull OdcOrderDetail orderDetail) {

        // The card title is looked up inside viewDishes because the card layout is shared and its
        // ids are local to it.
        TextView title = (TextView) viewDishes.findViewById(R.id.tv_card_title);
        title.setText(R.string.nw_order_dishes);

        List<OdcOrderDishBean> dishList = getPresenter().getOrderDishes(orderDetail);
        // On the first call a new adapter is attached. If the list view is missing, the adapter is
        // still kept, so later calls only update its data and never attach it.
        if (mDishAdapter == null) {
            mDishAdapter = new OdcDishAdapter(dishList);
            RecyclerView recyclerView = (RecyclerView) viewDishes.findViewById(R.id.rv_dish);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(mDishAdapter);
            }
        } else {
            mDishAdapter.setData(dishList);
        }

        // The count comes from the detail, but the amount shown is the sum of the dish list from
        // the presenter, not the base amount cached in mAmount.
        tvGoodsCardCount.setText(String.format("共 %s 份菜品", OrderDisplayUtils.countOrderDishes(orderDetail)));
        //金额展示为商品总额
        tvAmount.setText(OrderDisplayUtils.formatYuanBrief(OrderDisplayUtils.sumDishPrice(dishList)));

        View viewOrderExtra = viewDishes.findViewById(R.id.view_order_extra);
        TextView tvOrderExtra = (TextView) viewDishes.findViewById(R.id.tv_order_extra);
        // The remark row is shown only when the base exists and its comment is non-empty;
        // otherwise the row is hidden.
        if (orderDetail.orderBase == null || TextUtils.isEmpty(orderDetail.orderBase.comment)) {
            viewOrderExtra.setVisibility(View.GONE);
        } else {
            viewOrderExtra.setVisibility(View.VISIBLE);
            tvOrderExtra.setText(orderDetail.orderBase.comment);
        }
    }

    private void initPayView(@NonNull OdcOrderDetail orderDetail) {
        // Without a base the pay status and pay list are left exactly as they were.
        if (orderDetail.orderBase != null) {
            // Order actions 2, 4 and 5 show the paid text in gray. Any other value, such as 1 or
            // 3, shows the to-be-paid text in red.
            if (orderDetail.orderBase.getOrderAction() == 2
                    || orderDetail.orderBase.getOrderAction() == 4
                    || orderDetail.orderBase.getOrderAction() == 5) {
                payStatus.setText(ResourceUtils.getString(R.string.nw_odc_status_payed));
                payStatus.setTextColor(ResourceUtils.getColor(R.color.NcTextGrayColor));
            } else {
                payStatus.setText(ResourceUtils.getString(R.string.nw_odc_status_to_be_payed));
                payStatus.setTextColor(ResourceUtils.getColor(R.color.NcWarningRed));
            }

            // The pay list comes from the presenter and follows the same create-once, then setData
            // pattern as the dish list.
            List<OdcPayBean> payBeans = getPresenter().getPayments(orderDetail);
            if (mPayAdapter == null) {
                mPayAdapter = new OdcPayAdapter(payBeans);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                lsPays.setLayoutManager(mLinearLayoutManager);
                lsPays.setAdapter(mPayAdapter);
            } else {
                mPayAdapter.setData(payBeans);
            }
        }
    }

    @Override
    public void backToList(boolean needJump) {
        // Jumping needs both the flag and a cached base. The table request copies the name, order
        // id, creation time and customer count. The page finishes in every case.
        if (needJump && mOdcOrderDetailBase != null) {
            TableTO tableTO = new TableTO();
            tableTO.setName(mOdcOrderDetailBase.getTableName());
            tableTO.setOrderId(mOdcOrderDetailBase.getOrderId());
            tableTO.setCreatedTime(mOdcOrderDetailBase.getCreatedTime());
            tableTO.setCustomCount(mOdcOrderDetailBase.getCustomerCount());
            jumpToCheckout(tableTO);
        }
        finish();
    }

    private void jumpToCheckout(TableTO tableTO) {
        Logger2.info(TAG, "{method = jumpToCheckout , tableTO = }" + tableTO);
        // A null table only logs the call. Routing uses the application context rather than this
        // activity, which backToList finishes right after starting the request.
        if (tableTO != null) {
            if (AppContext.getContext() == null) {
                Logger2.error(TAG, "{method = jumpToCheckout, context 为空");
            } else {
                new DefaultUriRequest(AppContext.getContext(),
                        "/checkout/main")
                        .putExtra("tableTO", tableTO)
                .onComplete(new OnCompleteListener(){
                    // Both outcomes are only logged; a failed route does not reopen or alter this
                    // page.
                    @Override
                    public void onSuccess(@NonNull UriRequest request) {
                        Logger2.info(TAG, "跳转结账页面成功");
                    }
                    @Override
                    public void onError(@NonNull UriRequest request, int code) {
                        Logger2.error(TAG, "跳转结账页面失败");
                    }
                }).start();
            }
        }
    }

    @Override
    public void showWarningAndReAcceptOrder(String message) {
        // An empty message shows nothing, and so the presenter's follow-up call never happens.
        if (!StringUtils2.isEmpty(message)) {
            TipDialog.show(this, message, ResourceUtils.getString(R.string.nw_common_i_know), new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // After the warning is acknowledged, the presenter gets setButtonsEnabled with
                    // only the last flag true.
                    getPresenter().setButtonsEnabled(false, false,
                            false, true);
                }
            });
        }
    }

    @Override
    public void showWarning(String message) {
        // Informational only: empty text is ignored and the dialog has no listener.
        if (!TextUtils.isEmpty(message)) {
            TipDialog.show(this, message, ResourceUtils.getString(R.string.nw_common_i_know), null);
        }
    }

    @Override
    public void showStockWarning(List<GoodsCountCheckResult> goodsCountCheckResultList) {
        // The stock module is resolved from ServiceLocator each time a warning is shown.
        IStockModule module = ServiceLocator.getService(IStockModule.class);
        // The dialog is titled for accepting an order and lists the given check results.
        // Confirming runs the adapter's default handling first, then calls the presenter with the
        // first two flags true.
        WarningDialogParams warningDialogParams = new WarningDialogParams.Builder().title("接单").checkResults(goodsCountCheckResultList).listener(new WarningDialogAdapter() {
            @Override
            public void onConfirm(WarningDialog dialog) {
                super.onConfirm(dialog);
                getPresenter().setButtonsEnabled(true, true, false, false);
            }
        }).build();
        module.createShopStockWarningDialog(warningDialogParams).showDialog();
    }

    @NonNull
    @Override
    public OrderDetailContract.Presenter createPresenter() {
        // Supplies the concrete presenter for the MVP base class; each call returns a new
        // instance.
        return new OdcOrderPresenter();
    }
}
