/*
 * Shows a combo dish in a centered, dialog-style popup with the dish title, timed tags, a
 * spicy-level icon row, the dish image and a scrollable middle list sized between fixed fractions
 * of the screen. Views are looked up in onCreateView. onPostCreateView then sizes the list, wires
 * the adapter's count provider and subscribes to the dish event bus. refreshView and
 * updatePriceView rebind the title, tags, spicy icons and plus-button background after the base
 * class has done its own work. A footer shadow is shown only while the middle list can still
 * scroll.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishBusEvent;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishComboAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishComboItemAdapter;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DishComboPopupWindowFragment extends BaseDishComboPopupWindowFragment {

    private TextView labelView;

    private RoundImageView avatarView;

    private TextView titleTagView;

    private View footerTopBg;

    private ScrollView middleContainer;

    private RelativeLayout commentLayout;

    private Runnable delayedRunnable;

    private LinearLayout spicyContainer;

    public DishComboPopupWindowFragment() {
        // Bound once here so updateConfirmPrice can post this runnable by reference with
        // postDelayed.
        delayedRunnable = this::updateBoxLayout;
    }

    public final void updateBoxLayout() {
        // Both fields are set only in onCreateView, so a runnable that fires before the view
        // exists does nothing.
        if (footerTopBg == null || middleContainer == null) {
            return;
        }
        // Show the footer shadow only while the middle content can still scroll
        int visible = DishViewUtils.canScroll(middleContainer) ? View.VISIBLE : View.GONE;
        footerTopBg.setVisibility(visible);
    }

    @Override
    public void applyWindowStyle() {
        // Touches outside the popup do not close it; it closes through dismissWindow, for example
        // when a dish bus event arrives.
        setAnimationStyle(android.R.style.Animation_Dialog)
                .setGravity(Gravity.CENTER)
                .setBackgroundColor(getResources().getColor(R.color.nw_WindowBackgroundColor));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        View view = super.onCreateView(container, inflater, savedInstanceState);
        middleContainer = (ScrollView) view.findViewById(R.id.pad_dish_combo_middle_container);
        commentLayout = view.findViewById(R.id.dish_combo_comment);
        avatarView = (RoundImageView) view.findViewById(R.id.pad_dish_combo_avatar);
        labelView = (TextView) view.findViewById(R.id.pad_dish_combo_label);
        titleTagView = view.findViewById(R.id.nw_combo_title_tag);
        footerTopBg = view.findViewById(R.id.pad_dish_detail_footer_top_bg);
        spicyContainer = view.findViewById(R.id.dish_combo_spicy_degree_container);
        return view;
    }

    @Override
    public void refreshView() {
        super.refreshView();
        calculateBoxPrice();

        // Hidden after super.refreshView so the base class's own binding cannot leave the
        // real-time price showing.
        mRealTimePrice.setVisibility(View.GONE);

        bindComboTags(mComboTitle, comboDish);

        bindSpicyDegree(spicyContainer, comboDish);
    }

    private void bindComboTags(TextView view, OrderDishBean bean) {
        // The title shows the dish name with its spaces removed; the timed tags go in a separate
        // view below.
        view.setText(OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(bean)));
        DishTagFormatter formatter = new DishTagFormatter();
        List<String> timedTags = formatter.setOrderDish(bean).getTimedTags();
        // With no timed tags, the old text is cleared and the view is collapsed, so a tag from an
        // earlier refresh cannot remain.
        if (CollectionUtils2.isEmpty(timedTags)) {
            titleTagView.setText("");
            titleTagView.setVisibility(View.GONE);
        } else {
            titleTagView.setVisibility(View.VISIBLE);
            StringBuilder timedTagBuilder = new StringBuilder();
            for (String tag : timedTags) {
                // Each tag is wrapped in brackets, so tags "A" and "B" become "[A][B]" before
                // styling.
                timedTagBuilder.append("[").append(tag).append("]");
            }
            String text = timedTagBuilder.toString();
            DishTagFormatter tagFormatter = new DishTagFormatter();
            SpannableString tagSpannable = tagFormatter
                    .setText(text)
                    .setTextColor("#FF999999")
                    .setRatio(0.85f)
                    .setSeparator(' ')
                    .buildSpannable();
            titleTagView.setText(tagSpannable);
            // LinkMovementMethod lets any clickable spans in the built text receive taps.
            titleTagView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void bindSpicyDegree(LinearLayout layout, OrderDishBean bean) {
        // The bean's extra must hold a PosComboV1TO, or this cast throws.
        PosComboV1TO comboV1TO = (PosComboV1TO) bean.extra;
        // A degree of zero or less hides the row completely.
        if (comboV1TO.spicyDegree <= 0) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            // Old icons are removed first, because refreshView can run many times on the same
            // layout.
            layout.removeAllViews();
            for (int i = 0; i < comboV1TO.spicyDegree; i++) {
                ImageView img = new ImageView(getContext());
                img.setImageResource(R.drawable.nw_pad_hot_icon);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UiUtils.getDimenPixelOffset(R.dimen.dp_11), UiUtils.getDimenPixelOffset(R.dimen.dp_15));
                // For a degree of 3, three icons are added: the first has no start margin and the
                // next two are spaced by dp_half_3.
                int margin = i == 0 ? UiUtils.getDimenPixelOffset(R.dimen.dp_0) : UiUtils.getDimenPixelOffset(R.dimen.dp_half_3);
                layoutParams.setMarginStart(margin);
                layout.addView(img, layoutParams);
            }
        }
    }

    @Override
    public void onPostCreateView() {
        super.onPostCreateView();

        // This must run after onCreateView has set middleContainer and footerTopBg, because both
        // are used without a null check.
        updateConfirmPrice();

        commentLayout.setVisibility(View.GONE);
        // The provider returns the root view's current measured height, or 0 before a view exists.
        comboAdapter.setComboCountProvider(this::getChildDishes);
        showRealTimePriceInput();
        DishViewUtils.loadDishImage(comboDish, avatarView);
        labelView.setVisibility(View.GONE);
    }

    public final int getChildDishes() {
        View view = getView();
        if (view == null) {
            return 0;
        }
        return view.getMeasuredHeight();
    }

    @Override
    public void updatePriceView() {
        super.updatePriceView();
        calculateBoxPrice();
    }

    /**
     * Called after both refreshView and updatePriceView, so this plus-button background is set
     * after the base class has updated the price views.
     */
    private void calculateBoxPrice() {
        mComboPriceNumberPeek.getPlusView().setBackgroundResource(R.drawable.nw_dish_plus_pop);
    }

    private void showRealTimePriceInput() {
        // One container holds the bus subscription, so a detach can dispose it and a later attach
        // can tell, by its size, whether to subscribe again.
        final CompositeDisposable disposable = new CompositeDisposable();
        Disposable dishBusEventDisposable = RxBus.getInstance().toObservable(DishBusEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDishBusEvent, throwable -> {
                });
        disposable.add(dishBusEventDisposable);
        // The subscription lives only while the popup content is attached to a window.
        middleContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The subscription made above already counts as one, so the first attach adds
                // nothing. After a detach has cleared the container, its size is 0 and a fresh
                // subscription is added.
                if (disposable.size() == 0) {
                    disposable.add(RxBus.getInstance().toObservable(DishBusEvent.class)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DishComboPopupWindowFragment.this::onDishBusEvent, throwable -> {
                            }));
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposable.clear();
            }
        });
    }

    public final void onDishBusEvent(DishBusEvent event) throws Exception {
        // Every DishBusEvent closes the popup, whatever it contains.
        dismissWindow();
    }

    private void updateConfirmPrice() {
        // 固定头部
        int headerHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_150);
        // 固定尾部
        int footerHeight = UiUtils.getDimenPixelOffset(R.dimen.dp_115);
        // 最小高度 65%
        int minHeight = (int) ((UiUtils.getScreenSize().height - UiUtils.getStatusBarHeight()) * 0.65) - headerHeight - footerHeight;
        middleContainer.setMinimumHeight(minHeight);
        if (middleContainer instanceof ScrollViewWithMaxHeight) {
            // 最大高度 90%
            int maxHeight = (int) ((UiUtils.getScreenSize().height - UiUtils.getStatusBarHeight()) * 0.9) - headerHeight - footerHeight;
            ((ScrollViewWithMaxHeight) middleContainer).setMaxHeight(maxHeight);
            ((ScrollViewWithMaxHeight) middleContainer).setOnScrollListener(new ScrollViewWithMaxHeight.ScrollBottomListener() {
                @Override
                public void onScrollToBottom() {
                    footerTopBg.setVisibility(View.GONE);
                }

                @Override
                public void onScrollAwayFromBottom() {
                    footerTopBg.setVisibility(View.VISIBLE);
                }
            });
            // The first shadow check waits 300 ms, giving the list time to be laid out so that
            // canScroll sees real sizes. After that, the scroll listener above keeps the shadow in
            // step.
            footerTopBg.postDelayed(delayedRunnable, 300);
        }
    }

    @Override
    public int getPopupHeight() {
        return UiUtils.getDimenPixelOffset(R.dimen.dp_500);
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    @Override
    public boolean isFlavorEnabled() {
        // The result depends only on whether the app runs the default flavor.
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public DishComboAdapter createAdapter() {
        // The child dishes and the combo bean are handed over as they stand when the base class
        // asks for the adapter.
        return new DishComboItemAdapter(getContext(), childDishes, comboDish);
    }
}
