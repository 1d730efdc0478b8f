/*
 * Shows the pad shopping cart: a fragment that lists cart rows in a RecyclerView, shows a discount
 * tip bar and clear and close controls, and hands every user action to a ShoppingCartPresenter.
 * createPresenter builds the presenter, and initView looks up the views, attaches a CartAdapter
 * and then calls onStart. The presenter answers through the GoodsListView callbacks, mainly
 * showGoodsList, showDiscountTip, showOrder, showTags and showToast. Small listener classes hold
 * this fragment and call its package-private handlers, which call the presenter's
 * onStop (campaign choice), onCheckAllChanged (clear) or open the weight dialog. onResume and onPause register and
 * unregister presenter events, and closing is reported through the optional CartCloseCallback.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.CartWeightInputValidator;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.GoodsListContract;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.CartCloseCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.WeightNumberInputDialog;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * createPresenter returns buildPresenter, whose declared return type is GoodsListPresenter; only
 * showWeightInputDialog still casts it, to CartContract.CartItemPresenter.
 */
public class ShoppingCartFragment extends BaseMvpFragment<GoodsListContract.GoodsListPresenter> implements GoodsListContract.GoodsListView {
    public static final String TAG = "ShoppingCart";
    private RecyclerView cartRecyclerView;
    private View cartClearContainer;
    private CartAdapter cartAdapter;
    /**
     * Optional close listener; closeCart and hideContent both check it for null before calling
     * onClose.
     */
    private CartCloseCallback callback;
    private View giftLayout;
    private TextView giftTipText;
    private TextView giftTipOptionText;
    /**
     * Cover over the top of the footer, shown while the list is not scrolled to its last row.
     */
    private View footerTopCover;

    @Override
    public GoodsListContract.GoodsListPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * 设置回调监听
     * @param callback
     */
    public void setCallback(CartCloseCallback callback) {
        // May be set before or after the views exist, because the callback is only read when the
        // cart closes.
        this.callback = callback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.shopping_pad_shopping_cart_dialog_fragment;
    }

    @Override
    public void initView() {
        // Without a root view every field stays null and onStart is never called, so the
        // presenter starts no loading.
        if (getView() == null) {
            Logger2.e(TAG, "购物车，getView() == null");
            return;
        }
        this.cartClearContainer = getView().findViewById(R.id.cart_clear_container);
        this.cartRecyclerView = getView().findViewById(R.id.cart_rv);
        footerTopCover = getView().findViewById(R.id.pad_dish_cart_footer_top_cover);
        this.giftLayout = getView().findViewById(R.id.nw_pad_choose_gift_layout);
        this.giftTipText = getView().findViewById(R.id.pad_dish_cart_choose_gift_tip);
        this.giftTipOptionText = getView().findViewById(R.id.pad_dish_cart_choose_gift_tip_option);
        // The cover is updated only when the new scroll state is 0, RecyclerView's idle state. For
        // example, with itemCount 5 and lastVisible 4 the cover is hidden, and with lastVisible 3
        // it is shown.
        cartRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 滚动停止时，根据最后一项的位置切换底部遮罩
                if (layoutManager != null && newState == 0) {
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    footerTopCover.setVisibility(lastVisible == itemCount - 1 ? View.GONE : View.VISIBLE);
                }
            }
        });
        // showGoodsList dereferences cartAdapter, so the adapter is built before onStart starts
        // the presenter's work.
        setupRecyclerView();
        getPresenter().onStart();
    }

    private void setupRecyclerView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // With a null context this method returns before this line, so cartAdapter stays null and
        // the list gets no layout manager.
        cartAdapter = new CartAdapter(context);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cartAdapter.setAction(new CartReloadAction(this));
        cartAdapter.setPresenter(getPresenter());
        cartRecyclerView.setAdapter(cartAdapter);
        // The adapter reads the action, presenter and select listener when it creates a holder, so
        // all three are wired in the same call that attaches it.
        cartAdapter.setSelectListener(new WeightInputListener(this));
    }

    /**
     * Called by title rows through CartReloadAction, and it opens campaign choice instead of
     * reloading the order.
     */
    void reloadCart() {
        getPresenter().onStop();
    }

    /**
     * Returns the presenter instance that createPresenter hands to the MVP base.
     */
    public GoodsListContract.GoodsListPresenter buildPresenter() {
        return new ShoppingCartPresenter();
    }

    /**
     * An empty state does not draw anything here; it asks the presenter to load the order again.
     */
    @Override
    public void showEmptyState() {
        getPresenter().onRefresh();
    }

    @Override
    public void showMoreActionList(@Nullable List<MoreActionItem> moreActions) {
    }

    @Override
    public void showMoreActions(@Nullable IGoods item, @Nullable List<MoreActionItem> moreActionItems, @Nullable View view) {
    }

    @Override
    public void showSummary(long amount, long totalDiff, int totalCount) {
    }

    @Override
    public void showMessage(@Nullable CharSequence message) {
    }

    @Override
    public void showGoodsList(@Nullable List<CartGoodsItemVO> goodsList) {
        // A null list is allowed, because CartAdapter turns it into an empty list.
        cartAdapter.setItems(goodsList);
    }

    /**
     * Opened from count rows through WeightInputListener. The entered weight is checked by
     * CartWeightInputValidator, which also needs the presenter cast to
     * CartContract.CartItemPresenter.
     */
    void showWeightInputDialog(IGoods item) {
        Logger2.e(TAG, "购物车，显示修改重量的弹窗");
        WeightNumberInputDialog dialog = new WeightNumberInputDialog();
        String color = ResourceUtils.getString(R.string.shopping_mobile_weight_price_tip, MoneyUtils.formatPrice(item.getPrice()), item.getUnit());
        dialog.setTitle(item.getName());
        dialog.setContentText(color);
        dialog.setFreshInput(true);
        dialog.setAllowDecimal(true);
        // Limits accept up to 9 digits with at most 3 decimals, from 0.0 to 99999.0; for example
        // 12.345 is accepted, while 100000 is above the maximum.
        dialog.setMaxDigits(9);
        dialog.setMaxValue(99999.0);
        dialog.setDecimalDigits(3);
        dialog.setMinValue(0.0);
        dialog.setUnitPrice(item.getPrice());
        dialog.setInitialValue(item.getWeight());
        dialog.setCommitText(ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm));
        // The cast succeeds only if the presenter from buildPresenter also implements
        // CartContract.CartItemPresenter.
        dialog.setValidator(new CartWeightInputValidator(dialog, item, true, (CartContract.CartItemPresenter) getPresenter()));
        dialog.show(getChildFragmentManager(), WeightNumberInputDialog.class.getSimpleName());
    }

    @Override
    public void showDiscountTip(DiscountTipResult result) {
        // A null result, or one that does not allow picking or changing discounts, hides the whole
        // tip bar.
        if (result == null || !result.isCanPickOrModify()) {
            Logger2.e(TAG, "购物车，隐藏优惠小黄条");
            giftLayout.setVisibility(View.GONE);
            return;
        }
        Logger2.e(TAG, "购物车，优惠小黄条：" + result.getTips());
        giftLayout.setVisibility(View.VISIBLE);
        giftTipText.setText(result.getTips());
        // When discounts are already used (for example a count of 2) the option reads as modify
        // campaign, and when the count is 0 it reads as choose campaign.
        giftTipOptionText.setText(result.getUsedDiscountCount() > 0 ? R.string.shopping_mobile_modify_campaign : R.string.shopping_mobile_campaign_choose);
        // showOrder attaches GiftLayoutClickListener to the same view; both listeners end in
        // onStop (campaign choice), so the click does the same thing whichever was attached last.
        ViewUtils2.setOnClickListener(giftLayout, new ReloadClickListener(this));
    }

    void onReloadClicked(View view) {
        getPresenter().onStop();
    }

    @Override
    public void setBusy(boolean busy) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showGoodsDetail(@Nullable IGoods item) {
    }

    @Override
    public void showTags(@Nullable List<String> tagList, boolean needStore) {
        Logger2.e(TAG, "购物车，删除开台必点菜弹窗");
        CommonDialog dialog = new CommonDialog(getContext());
        // Confirm dialog before deleting goods; the tag list and needStore flag are passed
        // unchanged to the presenter's onTagsChanged.
        dialog.setMessage(R.string.shopping_mobile_delete_dish_warning);
        dialog.setCancelText(R.string.na_dialog_cancel);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText(R.string.shopping_mobile_delete);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ShoppingCartFragment.this.getPresenter().onTagsChanged(tagList, needStore);
            }
        });
        dialog.show();
    }

    /**
     * Despite its name, this shows the given message in a confirm dialog. Confirming clears the
     * cart with onCheckAllChanged(false) and then closes it.
     */
    @Override
    public void showToast(String msg) {
        Logger2.e(TAG, "购物车，清空购物车弹窗");
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(msg);
        dialog.setCancelText(R.string.na_dialog_cancel);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText(R.string.shopping_mobile_clear_all);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ShoppingCartFragment.this.getPresenter().onCheckAllChanged(false);
                // Runs after onCheckAllChanged so the fragment is removed and the callback notified once
                // the clear has been requested.
                closeCart();
            }
        });
        dialog.show();
    }

    /**
     * The clear button only asks the presenter with onCheckAllChanged(true); the confirm dialog that
     * clears and closes the cart is showToast.
     */
    void onCartClearClicked(View view) {
        getPresenter().onCheckAllChanged(true);
    }

    /**
     * 添加订阅对象
     *
     * @param disposable 订阅对象
     */
    @Override
    public void addDisposable(Disposable disposable) {
        getPresenter().addDisposable(disposable);
    }

    /**
     * Removes this fragment and notifies the callback. Nothing happens while the activity is
     * finishing or destroyed, or when either the activity or the fragment manager is missing.
     */
    private void closeCart() {
        Logger2.e(TAG, "购物车，关闭购物车");
        try {
            FragmentActivity activity = getActivity();
            FragmentManager fragmentManager = getFragmentManager();
            if (activity != null && fragmentManager != null && !activity.isFinishing() && !activity.isDestroyed()) {
                // commitAllowingStateLoss lets the removal go through even after the activity
                // state has been saved.
                fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
                // Runs the removal at once so the fragment is already gone when onClose is called.
                fragmentManager.executePendingTransactions();
                // onClose runs only when the removal above was committed, never on the early-exit
                // paths.
                if (callback != null) {
                    callback.onClose();
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception from the transaction or the callback is caught here, so it does not
            // reach the dialog's confirm handler.
            Logger2.e(e);
        }
    }

    /**
     * Paired with onPause so presenter events are received only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().registerEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().unregisterEvents();
    }

    @Override
    public void reloadLSOrder() {
    }

    @Override
    public void reloadOrder() {
        Logger2.e(TAG, "购物车，reloadOrder");
        getPresenter().onRefresh();
    }

    @Override
    public void onMsgOperation(EventMsg msg) {
    }

    /**
     * Unlike closeCart, this only notifies the callback and does not remove the fragment itself.
     * ShoppingCartPresenter calls it when no goods remain.
     */
    @Override
    public void hideContent() {
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * The clear and gift click handlers are attached again each time an order is shown, so the
     * handlers exist only after the first order arrives.
     */
    @Override
    public void showOrder(Order order) {
        ViewUtils2.setOnClickListener(cartClearContainer, new CartClearClickListener(this));
        ViewUtils2.setOnClickListener(giftLayout, new GiftLayoutClickListener(this));
    }

    void onGiftLayoutClicked(View view) {
        getPresenter().onStop();
    }
}
