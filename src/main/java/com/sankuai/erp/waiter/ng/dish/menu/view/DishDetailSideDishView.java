/*
 * A LinearLayout that lists the side-dish (加料) rows for one host dish and checks stock before each
 * row's count goes up. refreshSideDishes inflates a titled section and builds one SideDishAdapter
 * view holder per adapter item, wiring every row's NumberPeekLayoutV2 to the shared peekCallback.
 * On a plus tap, the callback first enforces the optional cap on total side portions. It then
 * builds a one-unit side order from the row's tag, scales the tapped count by the host dish (and
 * combo) quantities, and asks SellingOffManager through reserveStock. Only when these checks pass
 * does it increase the row, notify onItemOpsListener and report analytics. The setters should be
 * called before refreshSideDishes, and orderDishBean must be set before any plus tap, since
 * onPlusIntercept reads it without a null check.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.SideDishAdapter;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no rows until refreshSideDishes runs; the setters only store values and never rebuild the
 * view themselves.
 */
public class DishDetailSideDishView extends LinearLayout {

    private static final String logTag = DishDetailSideDishView.class.getSimpleName();

    /**
     * Host dish whose extra carries the PosGoodsSpuV1TO with the side groups and count limits; its
     * dish.count scales the stock checks and its dish.no tags edit-mode stock requests.
     */
    private OrderDishBean orderDishBean;
    /**
     * Together with comboSkuDish, either both null (plain sale) or both set (sold inside a combo);
     * if exactly one is set, the plus tap is refused and an error is logged.
     */
    private OrderDishBean comboDish;
    private OrderDishBean comboSkuDish;
    /**
     * Rebuilt as a fresh list on every refresh; getSelectedOrderGoods and the portion cap read
     * from it.
     */
    private List<SideDishAdapter.SideDishViewHolder> viewHolders;
    private SideDishAdapter sideDishAdapter;
    /**
     * The adapter receives the value held at refresh time, so a listener set later reaches the
     * peek callback but not an adapter that was already built.
     */
    private SideDishAdapter.ChangeListener onItemOpsListener;

    // 套餐计算需要用到的
    private boolean comboEditMode;

    // 减库存相关的数据
    private boolean editMode;
    /**
     * When non-null, reserveStock takes the discount path and skips every combo and edit-mode
     * branch below it.
     */
    private CampaignDiscountHandler discountFactory;
    /**
     * Passed to the stock request only on the discount path in reserveStock.
     */
    private List<OrderDishBean> alreadySelectedOrderDish;

    /**
     * All three constructors install the same peek callback, so a change to it has to be made in
     * all three.
     */
    public DishDetailSideDishView(Context context) {
        super(context);
        // Assigned here rather than at its declaration; refreshSideDishes hands this one instance
        // to every row.
        peekCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
            @Override
            public boolean onPlusIntercept(View v, int numberStep) {
                PosGoodsSpuV1TO cater;
                if (orderDishBean.extra instanceof PosGoodsSpuV1TO) {
                    cater = (PosGoodsSpuV1TO) orderDishBean.extra;
                } else {
                    cater = null;
                }
                if (cater == null) {
                    return false;
                }

                // With the cap on, the sum of the selected portions is compared before adding;
                // e.g. maxSideSpuCount 3 with rows at 2 and 1 gives 3 >= 3, so the toast reads
                // "只能选择3份加料" and the tap is refused.
                if (cater.sideSpuCountConfig == 1) {
                    // 限制加料总份数，现在校验该条件
                    int checkedCount = countSelectedSideDishes();
                    if (checkedCount >= cater.maxSideSpuCount) {
                        ToastUtils.show(String.format(Locale.getDefault(), "只能选择%d份加料", cater.maxSideSpuCount));
                        // Returning without calling increase() leaves the count unchanged, and neither
                        // the listener nor analytics fire.
                        return true;
                    }
                }

                // The tapped button sits two levels below its NumberPeekLayoutV2, so a change to
                // the row layout breaks this cast.
                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                // A row with no OrderDishBean tag skips the stock check entirely and goes straight
                // to increase.
                if (numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) != null
                        && numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) instanceof OrderDishBean) {
                    // When the rebuilt bean or its dish is null, the error is only logged and
                    // control still falls through to increase, with no stock check.
                    OrderDishBean posSideSkuBean = getOrderDishFromPeek(numberPeekLayout);
                    if (posSideSkuBean == null || posSideSkuBean.dish == null) {
                        AppLog.error(logTag, "posSideSkuBean为空，出错！");
                    } else {
                        // 配菜减库存.
                        int tryCount = numberPeekLayout.getTryPlusCount();
                        double scale;
                        if (comboDish == null && comboSkuDish == null) {
                            // 普通售卖
                            scale = NumberUtils.scaleCount((double) tryCount, orderDishBean.dish.count, 3);
                        } else if (comboDish != null && comboSkuDish != null) {
                            // 套餐售卖
                            scale = NumberUtils.scaleComboCount(tryCount, orderDishBean.dish.count, comboDish.dish.count, 3);
                        } else {
                            // A half-set combo state refuses the tap, so the count is not changed.
                            AppLog.error(logTag, "出错了，这个时候套餐和套餐子菜对象不应该为空");
                            return true;
                        }
                        // A false result from the stock check leaves the count as it was, and no
                        // listener or analytics call is made.
                        boolean isSuccess = reserveStock(posSideSkuBean, scale);
                        if (!isSuccess) {
                            // 不给交易
                            return true;
                        }
                    }
                }
                // Increase runs only after the cap and stock checks have passed; the listener and
                // the analytics event follow it.
                numberPeekLayout.increase();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_exib6txi_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            @Override
            public boolean onReduceIntercept(View v, int numberStep) {
                // Same two-level parent lookup as on plus; decreasing makes no stock call and has
                // no cap check.
                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                numberPeekLayout.decrease();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_y5wpx8tc_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            // Typed quantities are ignored, so the count can change only through the plus and
            // minus taps.
            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment inputView, View peekView, double inputNumberV) {
                // 直接输入配菜数量，不做反应
                return true;
            }

            // Forwards every count update to the listener, in addition to the calls made after
            // increase and decrease.
            @Override
            public void onCountUpdated(View v, int numberStep) {
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
            }
        };
    }

    /**
     * Installs the same callback as the one-argument constructor.
     */
    public DishDetailSideDishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        peekCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
            @Override
            public boolean onPlusIntercept(View v, int numberStep) {
                PosGoodsSpuV1TO cater;
                if (orderDishBean.extra instanceof PosGoodsSpuV1TO) {
                    cater = (PosGoodsSpuV1TO) orderDishBean.extra;
                } else {
                    cater = null;
                }
                if (cater == null) {
                    return false;
                }

                if (cater.sideSpuCountConfig == 1) {
                    // 限制加料总份数，现在校验该条件
                    int checkedCount = countSelectedSideDishes();
                    if (checkedCount >= cater.maxSideSpuCount) {
                        ToastUtils.show(String.format(Locale.getDefault(), "只能选择%d份加料", cater.maxSideSpuCount));
                        return true;
                    }
                }

                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                if (numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) != null
                        && numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) instanceof OrderDishBean) {
                    OrderDishBean posSideSkuBean = getOrderDishFromPeek(numberPeekLayout);
                    if (posSideSkuBean == null || posSideSkuBean.dish == null) {
                        AppLog.error(logTag, "posSideSkuBean为空，出错！");
                    } else {
                        // 配菜减库存.
                        int tryCount = numberPeekLayout.getTryPlusCount();
                        double scale;
                        if (comboDish == null && comboSkuDish == null) {
                            // 普通售卖
                            scale = NumberUtils.scaleCount((double) tryCount, orderDishBean.dish.count, 3);
                        } else if (comboDish != null && comboSkuDish != null) {
                            // 套餐售卖
                            scale = NumberUtils.scaleComboCount(tryCount, orderDishBean.dish.count, comboDish.dish.count, 3);
                        } else {
                            AppLog.error(logTag, "出错了，这个时候套餐和套餐子菜对象不应该为空");
                            return true;
                        }
                        boolean isSuccess = reserveStock(posSideSkuBean, scale);
                        if (!isSuccess) {
                            // 不给交易
                            return true;
                        }
                    }
                }
                numberPeekLayout.increase();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_exib6txi_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            @Override
            public boolean onReduceIntercept(View v, int numberStep) {
                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                numberPeekLayout.decrease();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_y5wpx8tc_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment inputView, View peekView, double inputNumberV) {
                // 直接输入配菜数量，不做反应
                return true;
            }

            @Override
            public void onCountUpdated(View v, int numberStep) {
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
            }
        };

    }

    /**
     * Installs the same callback as the one-argument constructor.
     */
    public DishDetailSideDishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        peekCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
            @Override
            public boolean onPlusIntercept(View v, int numberStep) {
                PosGoodsSpuV1TO cater;
                if (orderDishBean.extra instanceof PosGoodsSpuV1TO) {
                    cater = (PosGoodsSpuV1TO) orderDishBean.extra;
                } else {
                    cater = null;
                }
                if (cater == null) {
                    return false;
                }

                if (cater.sideSpuCountConfig == 1) {
                    // 限制加料总份数，现在校验该条件
                    int checkedCount = countSelectedSideDishes();
                    if (checkedCount >= cater.maxSideSpuCount) {
                        ToastUtils.show(String.format(Locale.getDefault(), "只能选择%d份加料", cater.maxSideSpuCount));
                        return true;
                    }
                }

                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                if (numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) != null
                        && numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish) instanceof OrderDishBean) {
                    OrderDishBean posSideSkuBean = getOrderDishFromPeek(numberPeekLayout);
                    if (posSideSkuBean == null || posSideSkuBean.dish == null) {
                        AppLog.error(logTag, "posSideSkuBean为空，出错！");
                    } else {
                        // 配菜减库存.
                        int tryCount = numberPeekLayout.getTryPlusCount();
                        double scale;
                        if (comboDish == null && comboSkuDish == null) {
                            // 普通售卖
                            scale = NumberUtils.scaleCount((double) tryCount, orderDishBean.dish.count, 3);
                        } else if (comboDish != null && comboSkuDish != null) {
                            // 套餐售卖
                            scale = NumberUtils.scaleComboCount(tryCount, orderDishBean.dish.count, comboDish.dish.count, 3);
                        } else {
                            AppLog.error(logTag, "出错了，这个时候套餐和套餐子菜对象不应该为空");
                            return true;
                        }
                        boolean isSuccess = reserveStock(posSideSkuBean, scale);
                        if (!isSuccess) {
                            // 不给交易
                            return true;
                        }
                    }
                }
                numberPeekLayout.increase();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_exib6txi_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            @Override
            public boolean onReduceIntercept(View v, int numberStep) {
                NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) v.getParent().getParent();
                numberPeekLayout.decrease();
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
                AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData(this),
                    "b_eco_y5wpx8tc_mc",
                    null,
                    "c_eco_iwpi9wuc"
                );
                return true;
            }

            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment inputView, View peekView, double inputNumberV) {
                // 直接输入配菜数量，不做反应
                return true;
            }

            @Override
            public void onCountUpdated(View v, int numberStep) {
                if (onItemOpsListener != null) {
                    onItemOpsListener.onChanged();
                }
            }
        };

    }

    /**
     * Storing the bean does not redraw anything; call refreshSideDishes afterwards so the rows
     * match it.
     */
    public void setOrderDishBean(OrderDishBean orderDishBean) {
        this.orderDishBean = orderDishBean;
    }

    /**
     * Must be set together with setComboSkuDish, or both left null, for plus taps to be allowed.
     */
    public void setComboDish(OrderDishBean comboDish) {
        this.comboDish = comboDish;
    }

    public void setComboSkuDish(OrderDishBean comboSkuDish) {
        this.comboSkuDish = comboSkuDish;
    }


    /**
     * Clears the old views and holders before any early return, so a missing bean or empty side
     * groups leave an empty view and an empty selection.
     */
    public void refreshSideDishes() {
        this.removeAllViews();
        viewHolders = new ArrayList<>();
        if (orderDishBean == null) {
            return;
        }
        // The cast is unchecked, so extra must be null or a PosGoodsSpuV1TO here, unlike the
        // instanceof check in onPlusIntercept.
        PosGoodsSpuV1TO cater = (PosGoodsSpuV1TO) orderDishBean.extra;
        // A dish without side groups shows no section at all, not even the title.
        if (cater == null || CollectionUtils.isEmpty(cater.goodsSideGroupList)) {
            return; /* do nothing */
        }
        // Inflated without attaching so it can be added at the end with full width and
        // wrap-content height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.nw_dish_detail_side_dish_view, this, false);
        TextView tv_side_title = view.findViewById(R.id.dish_side_title);
        // The title shows whether side dishes are charged: combo dishes show free or extra charge
        // according to isComboContainSidePrice, and any other dish, or one with a null dish, shows
        // the plain title.
        if (orderDishBean.dish != null && orderDishBean.dish.isCombo) {
            if (orderDishBean.dish.isComboContainSidePrice) {
                tv_side_title.setText("加料（免费）");
            } else {
                tv_side_title.setText("加料（另外收费）");
            }
        } else {
            tv_side_title.setText("加料");
        }

        LinearLayout layout = view.findViewById(R.id.dish_side_flowlayout);
        sideDishAdapter = new SideDishAdapter(getContext(), orderDishBean);
        sideDishAdapter.setListener(onItemOpsListener);
        // Rows are built by driving the adapter by hand into a plain LinearLayout, so every item
        // is created and bound at once, with no recycling.
        for (int i = 0; i < sideDishAdapter.getItemCount(); i++) {
            SideDishAdapter.SideDishViewHolder holder = (SideDishAdapter.SideDishViewHolder)
                sideDishAdapter.createViewHolder(layout, sideDishAdapter.getItemViewType(i));
            // Step and callback are set before binding, so the callback is already in place when
            // the holder is bound and added.
            holder.numberPeek.setStep(1);
            holder.numberPeek.setCallback(peekCallback);
            sideDishAdapter.bindViewHolder(holder, i);
            viewHolders.add(holder);
            layout.addView(holder.itemView);
        }
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Sums the count of each selected side goods across all rows; e.g. rows at 2 and 1 give 3.
     * Rows whose createGoods returns null add nothing.
     */
    private int countSelectedSideDishes() {
        int num = 0;
        List<OrderGoods> selectedSideDishes = getSelectedOrderGoods();
        if (CollectionUtils2.isEmpty(selectedSideDishes)) {
            return num;
        }
        for (OrderGoods selectedSideDish : selectedSideDishes) {
            num += selectedSideDish.count;
        }
        return num;
    }

    /**
     * 获取当前选中的所有加料信息.
     * 此处有可能OrderGoods为空，需要check.
     */
    public List<OrderGoods> getSelectedOrderGoods() {
        // Before the first refresh, or after a refresh with nothing to show, this returns a new
        // empty list.
        if (CollectionUtils.isEmpty(viewHolders)) {
            return CollectionUtils2.newArrayList();
        }
        List<OrderGoods> result = new ArrayList<>();
        for (SideDishAdapter.SideDishViewHolder holder : viewHolders) {
            // Each holder builds a new OrderGoods from its current state; a null result marks a
            // row with nothing selected and is left out.
            OrderGoods orderGoods = holder.createGoods();
            if (orderGoods == null) {
                continue;
            }
            result.add(orderGoods);
        }
        return result;
    }


    public void setOnItemOpsListener(SideDishAdapter.ChangeListener onItemOpsListener) {
        this.onItemOpsListener = onItemOpsListener;
    }

    public void setComboEditMode(boolean comboEditMode) {
        this.comboEditMode = comboEditMode;
    }

    /**
     * Assigned in every constructor before any row can use it.
     */
    private NumberPeekLayoutV2.NumberPeekCallback peekCallback;

    /**
     * Changes the tagged bean in place: its dish is replaced with freshly built goods of count 1
     * and spuCount 1, so each stock request describes one unit, and the multiplier comes from
     * scale.
     */
    private OrderDishBean getOrderDishFromPeek(NumberPeekLayoutV2 numberPeekLayout) {
        OrderDishBean olddishBean = (OrderDishBean) (numberPeekLayout.getTag(R.id.nw_numberpeek_orderdish));
        OrderGoods newGoods = new GoodsFactory.GoodsFactoryBuilder().setDish(olddishBean).build().create();
        newGoods.count = 1;
        newGoods.spuCount = 1;
        olddishBean.dish = newGoods;
        return olddishBean;
    }

    /**
     * Picks the request shape in this order: discount path first, then plain sale, then combo
     * sale. True lets the increment go ahead, and the error branches also return true.
     */
    private boolean reserveStock(OrderDishBean posSideSkuBean, double scale) {
        // On the discount path, the request carries the discount goods numbers, the dishes already
        // selected and this side dish, and in edit mode the host dish's no as a tag.
        if (discountFactory != null) {
            // 优惠库存
            List<String> unActivityKeys = new ArrayList<>();
            // A null or empty list from the handler leaves the item keys empty, not null.
            if (!CollectionUtils2.isEmpty(discountFactory.getDiscountGoodsNos())) {
                unActivityKeys.addAll(discountFactory.getDiscountGoodsNos());
            }

            SellingOffRequest.SellingOffRequestBuilder builder = new SellingOffRequest.SellingOffRequestBuilder()
                    .setItemKeys(unActivityKeys)
                    .setDishes(alreadySelectedOrderDish)
                    .setPrimaryDish(posSideSkuBean);
            if (editMode) {
                builder.addTag(orderDishBean.dish.no);
            }
            SellingOffRequest request = builder.build();
            return SellingOffManager.getInstance().checkStock(request, scale);
        }

        // Plain sale: the request holds just the side dish, plus the host dish's no as a tag in
        // edit mode.
        if (comboDish == null && comboSkuDish == null) {
            // Combo edit mode without combo objects is logged as an error and allowed through,
            // with no stock check.
            if (comboEditMode) {
                AppLog.error(logTag, "出错了，这个时候不应该属于套餐模式下");
                return true;
            }
            if (editMode) {
                SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                        .setPrimaryDish(posSideSkuBean)
                        .addTag(orderDishBean.dish.no)
                        .build();
                return SellingOffManager.getInstance().checkStock(request, scale);
            } else {
                SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(posSideSkuBean).build();
                return SellingOffManager.getInstance().checkStock(request, scale);
            }
        } else if (comboDish != null && comboSkuDish != null) {
            if (comboEditMode) {
                if (editMode) {
                    SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setPrimaryDish(posSideSkuBean)
                            .setSecondaryDish(comboDish)
                            .addTag(orderDishBean.dish.no)
                            .build();
                    return SellingOffManager.getInstance().checkStock(request, scale);
                } else {
                    SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setPrimaryDish(posSideSkuBean)
                            .setSecondaryDish(comboDish).build();
                    return SellingOffManager.getInstance().checkStock(request, scale);
                }
            } else {
                if (editMode) {
                    SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setPrimaryDish(posSideSkuBean)
                            .addDish(comboDish)
                            .addTag(comboSkuDish.dish.no)
                            .build();
                    return SellingOffManager.getInstance().checkStock(request, scale);
                } else {
                    SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setPrimaryDish(posSideSkuBean)
                            .addDish(comboDish)
                            .build();
                    return SellingOffManager.getInstance().checkStock(request, scale);
                }
            }
        } else {
            // Reached only when exactly one combo field is set. onPlusIntercept already refuses that state
            // before calling in.
            AppLog.error(logTag, "出错了，这个时候套餐和套餐子菜对象不应该为空");
            return true;
        }
    }

    /**
     * Controls whether stock requests carry a dish number tag; read only inside reserveStock.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Setting a non-null handler switches every later stock check to the discount path.
     */
    public void setDiscountFactory(CampaignDiscountHandler discountFactory) {
        this.discountFactory = discountFactory;
    }

    /**
     * Only the discount path reads this list; it goes into the stock request as given, not copied
     * here.
     */
    public void setAlreadySelectedOrderDish(List<OrderDishBean> alreadySelectedOrderDish) {
        this.alreadySelectedOrderDish = alreadySelectedOrderDish;
    }
}
