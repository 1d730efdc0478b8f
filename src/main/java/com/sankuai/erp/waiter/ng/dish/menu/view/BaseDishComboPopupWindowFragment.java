/*
 * Shows a bottom popup where a combo dish is put together (child items, combo count, comment, box
 * packing, optional manual price) and then either added to a cart or used to replace an existing
 * cart entry. bindDish clones the incoming dish and records the mode. onPostCreateView or bindDish
 * then calls refreshView, which builds the child grid and the count stepper. Stepper callbacks,
 * adapter and checker listeners, and the price input all end in updatePriceView. That call reaches
 * calculateTotalPrice, and syncChildDishes first writes the stepper count, comment, children and
 * box flag into the clone. confirmCombo checks the price size, the combo's completeness and stock,
 * then writes the clone to the cart.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishComboAdapter;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.utils.ViewUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseDishComboPopupWindowFragment extends PopupWindowFragment {

    @BindView(R.id.nw_combo_price_layout)
    public NumberPeekLayoutV2 mComboPriceNumberPeek;
    @BindView(R.id.nw_combo_price)
    public TextView mComboPrice;
    @BindView(R.id.nw_combo_real_time_price)
    public TextView mRealTimePrice;
    @BindView(R.id.nw_combo_title)
    public TextView mComboTitle;
    @BindView(R.id.dish_combo_attach_msg)
    public TextView mAttachMsg;
    @BindView(R.id.nw_combo_container)
    public RecyclerView mRecyclerView;
    @BindView(R.id.nw_box_checkBox)
    public CheckerView mBoxCheckBox;
    @BindView(R.id.nw_combo_comment_et)
    public TextView dishCommentEt;
    @BindView(R.id.nw_confirm_price)
    public TextView mConfirmPriceTv;
    @BindView(R.id.nw_box_layout)
    public RelativeLayout mBoxLayout;
    @BindView(R.id.container_dish_member_price)
    public View mMemberPriceView;
    @BindView(R.id.tv_dish_member_price)
    public TextView mMemberPriceTv;
    @BindView(R.id.tv_box_text)
    public TextView mBoxTv;

    /**
     * Cart the finished combo is written to on confirm; set only by bindDish, and refreshView does
     * nothing while it is null.
     */
    private com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishDataSource;

    /**
     * Working copy made by bindDish; every edit in this popup goes to it, so the cart entry is
     * untouched until confirmCombo.
     */
    protected OrderDishBean comboDish;
    /**
     * Children of comboDish left after filtering; the adapter, the span lookup, the box price and
     * syncChildDishes all read this same list.
     */
    protected List<OrderDishBean> childDishes;
    /**
     * Original cart entry, set only in edit mode; it is the replace target on confirm and supplies
     * the tag for stock requests.
     */
    private OrderDishBean parentDish;
    protected DishComboAdapter comboAdapter;
    /**
     * True when an existing cart combo is being modified, false when a new one is being created.
     */
    private boolean editMode;
    /**
     * Packing choice, seeded from the original dish in bindDish and applied to comboDish in
     * syncChildDishes.
     */
    private boolean boxSelected;

    {
        // The instance initializer fills the two callback fields that are declared further down.
        numberPeekListener = new NumberPeekLayoutV2.NumberPeekCallback() {
            @Override
            public boolean onPlusIntercept(View view, int count) {
                // The combo's own minimum count from its PosComboV1TO extra; the plus step never
                // leaves the stepper below it.
                int minCount = ((PosComboV1TO) comboDish.extra).getMinCount();

                // The clicked button sits two levels inside the stepper, so the stepper is reached
                // through two getParent calls.
                NumberPeekLayoutV2 parent = (NumberPeekLayoutV2) view.getParent().getParent();
                int tryPlusCount = parent.getTryPlusCount();
                // Stock is checked for at least the minimum count; with minCount 3 and a try-plus
                // count of 1, the check is made for 3.
                tryPlusCount = tryPlusCount < minCount ? minCount : tryPlusCount;
                if (!checkStock(comboDish, tryPlusCount)) {
                    // Returning true consumes the click, so the stepper does not increase by
                    // itself when stock is short.
                    return true;
                }
                // Increase first, then lift to the minimum, so a first click from 0 with minCount
                // 3 lands on 3 and not 1.
                parent.increase();
                if (parent.getCount() < minCount) {
                    parent.setCount(minCount);
                }
                updatePriceView();
                return true;
            }

            @Override
            public boolean onReduceIntercept(View view, int count) {
                // Floor for reducing, taken from the combo's dish count rather than from the
                // PosComboV1TO minimum used by plus.
                int dishCount = OrderDishUtils.getDishCount(comboDish);
                NumberPeekLayoutV2 parent = (NumberPeekLayoutV2) view.getParent().getParent();

                parent.decrease();

                // Reaching or passing the floor shows it as a toast and pins the count there; with
                // a floor of 2 and a count of 3, one minus gives 2, the toast and a count of 2.
                if (parent.getCount() <= dishCount) {
                    com.sankuai.erp.waiter.ng.widget.ToastUtils.show(dishCount + "");
                    parent.setCount(dishCount);
                }
                updatePriceView();
                return true;
            }

            @Override
            public void onCountUpdated(View view, int count) {
                // Count changed by other means than the buttons: anything under the combo minimum
                // is pushed back up before the price is redrawn.
                int minCount = ((PosComboV1TO) comboDish.extra).getMinCount();
                NumberPeekLayoutV2 parent = (NumberPeekLayoutV2) view.getParent().getParent();

                if (count < minCount) {
                    parent.setCount(minCount);
                }
                updatePriceView();
            }

            @Override
            public boolean onNumberInput(WaiterNumberInputPopupWindowFragment dishNumberInputFragment, View v, double value) {
                // Typed values under the dish count are refused with a toast showing that count.
                int dishCount = OrderDishUtils.getDishCount(comboDish);
                if (value < dishCount) {
                    com.sankuai.erp.waiter.ng.widget.ToastUtils.show(dishCount + "");
                    return false;
                }
                boolean checkResult = checkStock(comboDish, value);
                if (!checkResult && dishNumberInputFragment != null) {
                    // When stock is short, the input field is refilled with the count still
                    // available instead of the typed value.
                    dishNumberInputFragment.inputNumber(getAvailableStock(comboDish));
                }
                return checkResult;
            }
        };

        commentProvider = new CommentPopupWindowFragment.CommentProvider() {
            @Override
            public String getComment() {
                // Any failure reading the comment view is logged and an empty string is returned,
                // so the comment dialog still opens.
                try {
                    return dishCommentEt.getText().toString();
                } catch (Exception e) {
                    LoganLogger.logException(e);
                    return "";
                }
            }

            @Override
            public void setComment(String comment) {
                dishCommentEt.setText(comment);
            }
        };
    }

    /**
     * Declared after the initializer block that assigns these two fields; with no initializer of
     * their own, the earlier assignments are kept.
     */
    private NumberPeekLayoutV2.NumberPeekCallback numberPeekListener;
    private CommentPopupWindowFragment.CommentProvider commentProvider;

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // The content view is built from the combo layout without attaching it to the container.
        return inflater.inflate(R.layout.nw_combo_fragment, container, false);
    }

    @Override
    public boolean isFlavorEnabled() {
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void applyWindowStyle() {
        // Full-width sheet at the bottom with an input-method style animation; touches outside do
        // not close it, so a half-built combo is not lost.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setWindowWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setCanceledOnTouchOutside(false)
                .setBackgroundColor(AppUtils.getColor(android.R.color.white));
    }

    @Override
    public void onPostCreateView() {
        // Views must be bound before refreshView touches them. Refreshing here covers bindDish
        // having run before the view existed; bindDish covers the other order.
        ButterKnife.bind(this, getContentView());
        if (comboDish != null) {
            refreshView();
        }
    }

    /**
     * 绑定数据。此方法调用后会覆盖上一次的数据
     *
     * @param dish     套餐数据
     * @param dishCart 数据处理器
     * @param editMode 编辑模式：true-修改型；false-新建型
     */
    public final void bindDish(OrderDishBean dish, com.sankuai.erp.waiter.ng.dish.menu.data.DishCart dishCart, boolean editMode) {
        // Dishes whose extra is not a combo are ignored, and any data from a previous bind stays
        // in place.
        if (!PosComboV1TO.class.isInstance(dish.extra)) {
            return;
        }
        this.editMode = editMode;
        // The packing state is read from the original dish before it is cloned.
        this.boxSelected = DishBoxUtils.isPacked(dish);

        if (comboAdapter != null) {
            // An adapter from an earlier refresh gets the new mode at once; refreshView sets it
            // again on the adapter it creates.
            comboAdapter.setSecondaryMode(this.editMode);
        }
        // 复制选中的套餐
        this.comboDish = dish.cloneCompleted();

        if (this.editMode) {
            // 编辑模式
            this.parentDish = dish;
        } else {
            // 新增模式
            this.comboDish.dish.no = UUIDUtil.randomUUID();
            this.comboDish.dish.parentNo = this.comboDish.dish.no;
        }
        // Stored last; refreshView needs both this and comboDish set before it does anything.
        this.dishDataSource = dishCart;

        // 刷新视图
        if (getView() != null) {
            refreshView();
        }
    }


    /**
     * 判断库存是否足够。该函数会调用SellingOffManager检查库存
     *
     * @param dish  待检查的菜品数据
     * @param count 菜品数量
     * @return 库存是否充足。true-库存充足，可以进行添加、修改等操作；false-库存不充足，不能进行添加、修改等操作
     */
    public boolean checkStock(OrderDishBean dish, double count) {
        // The two branches build the same request, except that edit mode adds the original entry's
        // number as a tag. Edit mode therefore needs parentDish to be set.
        if (editMode) {
            // 编辑模式
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .addTag(parentDish.dish.no)
                    .build();
            return SellingOffManager.getInstance().checkStock(sellingOffRequest, count);
        } else {
            // 新建模式
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .build();
            return SellingOffManager.getInstance().checkStock(sellingOffRequest, count);
        }
    }


    /**
     * 获取当前套餐、菜品库存信息
     *
     * @param dish 当前套餐、菜品
     * @return 可用库存
     */
    private double getAvailableStock(OrderDishBean dish) {
        // Same request rules as checkStock; the result refills the number input when a typed count
        // exceeds stock.
        if (editMode) {
            // 编辑模式
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .addTag(parentDish.dish.no)
                    .build();
            return SellingOffManager.getInstance().getAvailableCount(sellingOffRequest);
        } else {
            // 新建模式
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .build();
            return SellingOffManager.getInstance().getAvailableCount(sellingOffRequest);
        }
    }

    /**
     * 从comboDish中拆分出所有子类商品
     *
     * @return 子类商品列表
     */
    private List<OrderDishBean> getChildDishes() {
        // Returns an empty list for a missing combo or no children, and leaves the childDishes
        // field as it was.
        if (comboDish == null || CollectionUtils2.isEmpty(comboDish.children)) {
            return Collections.emptyList();
        }

        // Copies the children and then drops every entry matched by DishComboSelectableFilter, so
        // comboDish.children itself is not filtered here.
        this.childDishes = new ArrayList<>(comboDish.children);
        CollectionUtils2.removeMatching(
                this.childDishes,
                DishComboSelectableFilter.INSTANCE
        );
        // 固定搭配内商品的下单时间设为服务端当前时间
        for (OrderDishBean child : childDishes) {
            // Fixed-group items get the server's current time on each refresh, so their order time
            // follows the latest opening of the popup.
            if (isFixedComboSku(child)) {
                child.dish.createdTime = ServerTimeUtils.currentTimeMillis();
            }
        }
        return childDishes;
    }

    /**
     * 判断商品类型是否属于独立商品。独立商品定义为：非套餐、非称重菜品
     *
     * @param item 待检查的商品类型
     * @return true-独立商品；false-非独立商品
     */
    public static final boolean isSingleDish(OrderDishBean item) {
        // Only items that are neither groups nor weighed count as single dishes.
        return !(item.isGroup() || OrderDishUtils.isWeighed(item));
    }

    /**
     * 判断是否是套餐里的固定搭配内的商品
     *
     * @param dish 待检查的数据
     * @return true-固定搭配内的商品
     */
    private boolean isFixedComboSku(OrderDishBean dish) {
        // True only for a combo SKU item whose parent carries a PosComboGroupV1TO with the FIX
        // group type; a missing parent or any other extra gives false.
        if (!PosComboSkuV1TO.class.isInstance(dish.extra) || dish.parent == null) {
            return false;
        }

        PosComboGroupV1TO parentExtra = null;
        if (dish.parent.extra instanceof PosComboGroupV1TO) {
            parentExtra = (PosComboGroupV1TO) dish.parent.extra;
        }
        if (parentExtra == null) {
            return false;
        }
        return parentExtra.type == GoodsGroupTypeEnum.FIX.getType();
    }

    public void refreshView() {
        // Nothing is drawn until bindDish has supplied both the combo and the cart.
        if (comboDish == null || dishDataSource == null) {
            return;
        }

        PosComboV1TO posCombo = (PosComboV1TO) comboDish.extra;
        // Called for its side effect of refilling childDishes; an empty result leaves the previous
        // grid on screen.
        getChildDishes();
        if (CollectionUtils.isEmpty(childDishes)) {
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getSpanCount());
        // Group rows span the whole grid row (getSpanCount columns), and items take one column. A
        // lookup failure is logged and falls back to one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    if (childDishes.get(position).isGroup()) {
                        return getSpanCount();
                    }
                } catch (Exception e) {
                    LoganLogger.logException(e);
                }
                return 1;
            }
        });
        // A fresh adapter is built on each refresh so that it holds the newly filtered childDishes
        // list.
        comboAdapter = createAdapter();
        comboAdapter.setSecondaryMode(editMode);
        comboAdapter.setDataChangedListener(new DishComboActionListener(this));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(comboAdapter);

        mComboTitle.setText(OrderDishUtils.getDishName(comboDish));
        mComboPrice.setText("");
        mComboPriceNumberPeek.setCallback(this.numberPeekListener);

        // Starting count is the combo's dish count but at least 1; when that is above 1, the
        // attach message shows it as text.
        int minCount = Math.max(OrderDishUtils.getDishCount(comboDish), 1);
        if (minCount > 1) {
            mAttachMsg.setVisibility(View.VISIBLE);
            mAttachMsg.setText(minCount + "");
        } else {
            mAttachMsg.setVisibility(View.GONE);
        }

        int step = OrderDishUtils.getIncrementCount(comboDish);
        int defaultCount = minCount;
        // Edit mode keeps the existing count when it is above the minimum; with a minimum of 2 and
        // a stored count of 5 the stepper starts at 5, while new mode always starts at 2.
        if (editMode && comboDish.dish != null && comboDish.dish.count > minCount) {
            defaultCount = comboDish.dish.count;
        }

        mComboPriceNumberPeek.setCount(defaultCount);
        // The step comes from the combo's increment count, with a floor of 1 so the stepper always
        // moves.
        mComboPriceNumberPeek.setStep(Math.max(step, 1));
        mComboPriceNumberPeek.setMaxCount(99999);
        // The stepper itself allows 0; the callbacks above enforce the real floor.
        mComboPriceNumberPeek.setMinCount(0);
        mComboPriceNumberPeek.setIsZeroDismiss(false);
        mComboPriceNumberPeek.setHightPlusWhenZero(false);

        // 初始化备注
        if (comboDish.dish != null && !TextUtils.isEmpty(comboDish.dish.comment)) {
            dishCommentEt.setText(comboDish.dish.comment);
        }
        // 显示/隐藏修改价格功能
        mRealTimePrice.setVisibility(posCombo.priceChangeSupport == 1 ? View.VISIBLE : View.GONE);

        updateBoxLayout();
        updatePriceView();
        // Stock for the children is reserved before the final notify, so items zeroed for lack of
        // stock are drawn with their new quantity.
        checkRetainedStock(childDishes);
        // 最后通知刷新
        comboAdapter.notifyDataSetChanged();
    }

    /**
     * Lets listeners redraw the box row and prices without rebuilding the grid.
     */
    public final void refreshBoxAndPrice() {
        updateBoxLayout();
        updatePriceView();
    }

    /**
     * Overridable factory; it reads childDishes, so it must run after getChildDishes, as
     * refreshView does.
     */
    public DishComboAdapter createAdapter() {
        return new DishComboAdapter(getContext(), childDishes, comboDish);
    }

    private void updateBoxLayout() {
        // The box row appears only when editing a combo; in new mode it is always hidden.
        if (editMode && (comboDish.extra instanceof PosComboV1TO)) {
            // 编辑模式下才显示打包选项
            PosComboV1TO deepExtra = comboDish.extra instanceof PosComboV1TO ? (PosComboV1TO) comboDish.extra : null;
            if (deepExtra != null) {
                mBoxLayout.setVisibility(View.VISIBLE);

                // Default text used when no box SPU, name or SKU can be found for box config type
                // 2.
                String boxInfo = AppUtils.getString(R.string.nw_box_info_spu_no);
                if (deepExtra.boxConfigType == 2) {
                    OrderDishBean box = DishCart.getInstance().findSpuDishById(deepExtra.getBoxId());
                    if (box != null) {
                        String boxName = OrderDishUtils.getDishName(box);
                        if (!TextUtils.isEmpty(boxName)) {
                            PosGoodsSpuV1TO spuBox = null;
                            if (box.extra instanceof PosGoodsSpuV1TO) {
                                spuBox = (PosGoodsSpuV1TO) box.extra;
                            }
                            if ((spuBox != null) && !CollectionUtils2.isEmpty(spuBox.goodsSkuList)) {
                                // For type 2 the text names the box, gives its first SKU price in
                                // yuan, and gives relationBoxCount with a minimum of 1.
                                boxInfo = AppUtils.getString(R.string.nw_box_info, boxName, NumberUtils.toYuanString(spuBox.goodsSkuList.get(0).price), Math.max(deepExtra.relationBoxCount, 1));
                            }
                        }
                    }
                } else if (deepExtra.boxConfigType == 1) {
                    boxInfo = AppUtils.getString(R.string.nw_box_info_children);
                } else {
                    boxInfo = AppUtils.getString(R.string.nw_box_info_children_no);
                }
                mBoxTv.setText(boxInfo);
                // 初始化“包装盒”相关UI
                mBoxCheckBox.setSelected(this.boxSelected);
                mBoxCheckBox.setOnCheckerStatusChangeListener(new DishComboCheckedListener(this));
            } else {
                mBoxLayout.setVisibility(View.GONE);
            }
        } else {
            mBoxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 修改是否选择打包
     *
     * @param selected 是否选择打包
     */
    public final void setBoxSelected(boolean selected) {
        // Only the flag changes here; the dish is packed or unpacked when updatePriceView reaches
        // syncChildDishes. comboAdapter must already exist.
        this.boxSelected = selected;
        updatePriceView();
        comboAdapter.notifyDataSetChanged();
    }

    /**
     * Sums, over children with a positive count, the first SKU price of each child's box ×
     * max(relationBoxCount, 1) × child count. A 100-cent box with relationBoxCount 0 on a child of
     * count 2 adds 200. Children without a SKU, box or box SKU add nothing.
     */
    private long calculateBoxPrice() {
        if (CollectionUtils2.isEmpty(childDishes)) {
            return 0;
        }
        long price = 0;
        for (OrderDishBean child : childDishes) {
            if (child.dish != null && child.dish.count > 0) {
                PosGoodsSkuV1TO skuTO = DishCart.getInstance().findSkuById(child.dish.skuId);
                if (skuTO != null) {
                    OrderDishBean box = DishCart.getInstance().findSpuDishById(skuTO.getBoxId());
                    if (box != null) {
                        PosGoodsSpuV1TO spuBox = null;
                        if (box.extra instanceof PosGoodsSpuV1TO) {
                            spuBox = (PosGoodsSpuV1TO) box.extra;
                        }
                        if ((spuBox != null) && !CollectionUtils2.isEmpty(spuBox.goodsSkuList)) {
                            price += spuBox.goodsSkuList.get(0).price * Math.max(spuBox.goodsSkuList.get(0).relationBoxCount, 1) * child.dish.count;
                        }
                    }
                }
            }
        }
        return price;
    }


    /**
     * 检查套餐内已打包的商品的库存情况
     * 编辑状态不执行
     *
     * @param children 套餐内的商品
     */
    private void checkRetainedStock(List<OrderDishBean> children) {
        // Reservation runs only for new combos, so the editMode passed to retain below is always
        // false.
        if (CollectionUtils.isEmpty(children)) {
            return;
        }
        if (editMode) {
            return;
        }

        for (OrderDishBean child : children) {
            // Children whose parent group has type 1 are skipped, as are children that are not
            // combo SKUs.
            if (child.parent != null && child.parent.extra instanceof PosComboGroupV1TO && ((PosComboGroupV1TO) child.parent.extra).type == 1) {
                continue;
            }
            if (!(child.extra instanceof PosComboSkuV1TO)) {
                continue;
            }

            // Each child is reserved for the combo's quantity. A NOT_ENOUGH or NONE result sets
            // that child's quantity to 0, so the user must pick it again.
            SellingOffManager.RetainResult result = SellingOffManager.getInstance().retain(child, OrderDishUtils.getDishQuantity(comboDish), editMode);

            if (SellingOffManager.RetainResult.Type.NOT_ENOUGH == result.type || SellingOffManager.RetainResult.Type.NONE == result.type) {
                OrderDishUtils.setDishQuantity(child, 0.0);
            }
        }
    }

    public FragmentManager getActivityFragmentManager() {
        // Uses the activity the tracker reports as current, cast to FragmentActivity; returns null
        // when there is none.
        FragmentActivity activity = (FragmentActivity) ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return null;
        }

        return activity.getSupportFragmentManager();
    }


    private void showRealTimePriceInput() {
        if (!PosComboV1TO.class.isInstance(comboDish.extra)) {
            return;
        }
        FragmentManager manager = getActivityFragmentManager();
        if (manager == null) {
            return;
        }

        // The price is held in cents and shown in yuan with two decimals, within 0 to 99999 and at
        // most 8 characters. The result goes to DishComboNumberInputListener.
        long curPrice = comboDish.dish.price;
        WaiterNumberInputPopupWindowFragment fragment = new WaiterNumberInputPopupWindowFragment();
        fragment.setTitleText(AppUtils.getString(R.string.nw_real_time_price_input));
        fragment.setMaxValue(99999.0);
        fragment.setMinValue(0.0);
        fragment.setMaxLength(8);
        fragment.setCommitText(AppUtils.getString(R.string.nw_common_confirm));
        fragment.setDefaultValue(MoneyUtils.centsToYuan(curPrice));
        fragment.setDecimalDigits(2);
        fragment.setFirstInput(true);
        fragment.setDoubleZeroEnabled(false);
        fragment.setDotEnabled(true);
        fragment.setDismissListener(new DishComboNumberInputListener(this));
        fragment.showDialog(manager);
    }

    public final void updatePrice(double price, String tag, double replacePrice) {
        // The given price is rounded half away from zero to whole cents before it is stored on the
        // clone. tag and replacePrice are not read.
        long roundCentPrice = MoneyUtils.roundHalfAwayToCents(price);
        this.comboDish.dish.setPrice(roundCentPrice);
        if (DishCart.getInstance().getOrder() != null) {
            // A booking log entry is written only when the cart has an order; it lists the combo
            // and appends the new cent price.
            BusinessMonitor.logOrderBooking("", DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(this.comboDish)) + "" + roundCentPrice, "", 0L, 0);
        }
        updatePriceView();
    }

    @OnClick({R.id.confirm_layout, R.id.nw_combo_close, R.id.nw_combo_comment_et, R.id.nw_combo_real_time_price})
    public void onClick(View view) {
        int viewId = view.getId();
        // Close works even when no combo is bound; every other button needs comboDish.
        if (R.id.nw_combo_close == viewId) {
            dismiss();
            return;
        }
        if (comboDish == null) {
            return;
        }
        if (R.id.confirm_layout == viewId) {
            confirmCombo();
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
        } else if (R.id.nw_combo_comment_et == viewId) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "", null, "");
            // The comment button is disabled for 600 ms so a double tap cannot open two dialogs.
            ViewUtils2.disableClickTemporarily(view, 600);

            // The comment dialog uses the activity's fragment manager when the view's context is a
            // FragmentActivity, otherwise this fragment's child manager.
            if (FragmentActivity.class.isInstance(view.getContext())) {
                DishMenuDialogManager.getInstance().showCommentDialog(((FragmentActivity) view.getContext()).getSupportFragmentManager(), 1106, R.string.nw_input_comment_please, commentProvider);
            } else {
                DishMenuDialogManager.getInstance().showCommentDialog(this.getChildFragmentManager(), 1106, R.string.nw_input_comment_please, commentProvider);
            }
        } else if (R.id.nw_combo_real_time_price == viewId) {
            showRealTimePriceInput();
        }
    }

    public void updatePriceView() {
        // 更新套餐详情页的总价显示
        SpannableBuilder builder = new SpannableBuilder().appendSpan(NumberUtils.MONEY_UNIT.RMB.unit, new AbsoluteSizeSpan(AppUtils.getResources().getDimensionPixelSize(R.dimen.sp_12))).append(NumberUtils.toYuanString(comboDish.dish.price));
        mComboPrice.setText(builder);

        // 更新会员价
        if (DishPriceUtils.getMemberPrice(comboDish) > -1 && comboDish.dish.priceModified == 2) {
            mMemberPriceView.setVisibility(View.VISIBLE);
            mMemberPriceTv.setText(NumberUtils.formatYuan(DishPriceUtils.getMemberPrice(comboDish)));
        } else {
            mMemberPriceView.setVisibility(View.GONE);
        }

        // 更新成交价
        updateConfirmPrice();
    }

    /**
     * 更新底部“成交价”视图
     */
    private void updateConfirmPrice() {
        // Runs in both modes, because calculateTotalPrice also syncs the clone; only new mode
        // shows the result.
        long confirmPrice = calculateTotalPrice();
        if (!editMode) {
            // 仅新建模式下显示成交价
            mConfirmPriceTv.setText(NumberUtils.formatYuan(confirmPrice));
        }
    }

    /**
     * 计算总价。使用当前套餐内的菜品子项、购买数量，计算总价
     *
     * @return 成交价
     */
    public long calculateTotalPrice() {
        // Sync must come first so the calculator sees the current count, children, comment and box
        // state.
        syncChildDishes();

        // 套餐购买数量
        int dishQuantity = Math.max(mComboPriceNumberPeek.getCount(), 1);

        // 获取计价结果
        return OrderCalculator.fromDish(comboDish)
                .setQuantity(dishQuantity)
                .setReplace(editMode)
                .build()
                .setCalculateChildren(true)
                .setCalculateBox(true)
                .calculate()
                .getReductionBasePrice();
    }

    /**
     * 同步子类dish，（包括数量和菜品备注）
     */
    public void syncChildDishes() {
        // With no filtered children the clone is left untouched.
        if (CollectionUtils2.isEmpty(childDishes)) {
            return;
        }
        // Writes the filtered list into comboDish.children, so children removed by the filter are
        // no longer part of the combo. A non-empty list is refilled in place, which keeps other
        // references to it valid.
        if (CollectionUtils2.isEmpty(comboDish.children)) {
            comboDish.children = childDishes;
        } else {
            comboDish.children.clear();
            comboDish.children.addAll(childDishes);
        }
        if (comboDish.dish == null) {
            // A dish record is built for the combo if it has none, since the count and comment are
            // written into it next.
            comboDish.dish = OrderDishUtils.buildDishGoods(comboDish);
        }

        // 套餐数量至少为1
        int quantity = Math.max(mComboPriceNumberPeek.getCount(), 1);
        // 同步套餐里的数量
        comboDish.dish.spuCount = comboDish.dish.count = quantity;
        comboDish.dish.comment = dishCommentEt.getText().toString();

        // Packing is applied or removed on every sync, so the flag from setBoxSelected reaches the
        // dish before each price calculation.
        if (this.boxSelected) {
            DishBoxUtils.packDish(comboDish);
        } else {
            DishBoxUtils.unpackDish(comboDish);
        }
    }

    private void confirmCombo() {
        // Checks run in order: total within int range, then the adapter reports a complete combo,
        // then stock for the synced count. Each failure returns and keeps the popup open.
        long totalPrice = calculateTotalPrice();
        if (totalPrice > Integer.MAX_VALUE) {
            com.sankuai.erp.waiter.ng.widget.ToastUtils.show("");
            return;
        }

        if (!comboAdapter.isComboSatisfied()) {
            com.sankuai.erp.waiter.ng.widget.ToastUtils.show("");
            return;
        }

        if (!checkStock(comboDish, comboDish.dish.spuCount)) {
            // 库存不够
            return;
        }
        if (editMode) {
            // Edit mode swaps the original cart entry for the clone; new mode adds the clone and
            // notifies the cart.
            dishDataSource.replaceDish(this.parentDish, comboDish);
            if (DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("", DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(this.comboDish)), "", 0L, 0);
            }

        } else {
            dishDataSource.addDishAndNotify(comboDish);
            if (DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("", DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(this.comboDish)), "", 0L, 0);
            }
        }
        // The popup closes only after a successful write to the cart.
        dismiss();
    }

    /**
     * Number of grid columns, also used as the span of group rows; subclasses can override it.
     */
    public int getSpanCount() {
        return 2;
    }
}
