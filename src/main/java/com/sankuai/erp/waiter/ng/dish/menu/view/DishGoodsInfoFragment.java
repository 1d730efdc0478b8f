/*
 * Shows the details of one ordered dish in a popup that rises from the bottom of the screen. The
 * caller passes an OrderDishBean through setOrderDish. onCreateView then inflates the layout and
 * binds the views, and onViewCreated calls refreshContent once. refreshContent picks a layout by
 * the dish's goods type: combos get a list of their contents, normal dishes get a spec line, and
 * FEEDING and BOX items get only a name. Each branch fills the title, comment and cancel-reason
 * views and sets which of the list and spec views are visible, and the close button dismisses the
 * popup.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGoodsInfoAdapter;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

public class DishGoodsInfoFragment extends PopupWindowFragment {
    /**
     * Every method first asks PatchProxy whether changeQuickRedirect redirects it. When it does,
     * accessDispatch handles the call and the body below is skipped, so each body runs only when
     * no redirect applies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and cleared by unbind, so
     * they are null before the view exists.
     */
    @BindView(R.id.combo_info_title)
    public TextView mTitle;
    @BindView(R.id.combo_info_comment)
    public TextView mComment;

    @BindView(R.id.combo_info_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.combo_info_spu)
    public TextView mSpu;
    @BindView(R.id.tv_reason)
    public TextView mTvReason;

    /**
     * The dish to show. It is read only inside refreshContent, which runs once from onViewCreated,
     * so it must be set before the view is created; setting it later changes nothing on screen.
     */
    private OrderDishBean orderDish;

    public DishGoodsInfoFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28500e183d0e8c3688dccaa16ae891c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28500e183d0e8c3688dccaa16ae891c8", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isFlavorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "08ab651e0d92b109d5c7b5f1365bd464", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "08ab651e0d92b109d5c7b5f1365bd464", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void applyWindowStyle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d7b92de46f7ea7fcdc2556f9e566291", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d7b92de46f7ea7fcdc2556f9e566291", new Class[0], Void.TYPE);
            return;
        }
        // Chains the popup's setters: the platform input-method animation, anchoring to the bottom
        // edge, a height ratio of 0.734 and the app's window background color.
        setAnimationStyle(android.R.style.Animation_InputMethod)
                .setGravity(Gravity.BOTTOM)
                .setHeightRatio(0.734f)
                .setBackgroundColor(AppUtils.getColor(R.color.nw_new_WindowBackgroundColor));
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "617bac00dee9fe7cf8d1b6e6203442ff", 4611686018427387904L,
                new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, changeQuickRedirect, false, "617bac00dee9fe7cf8d1b6e6203442ff",
                    new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // Inflated with attachToRoot false because the returned view is attached by the caller.
        // ButterKnife.bind must follow right away so the @BindView fields and the close handler
        // exist before onViewCreated uses them.
        View view = inflater.inflate(R.layout.nw_fragment_combo_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "805df4f6289baac103e4791cdfa47d21", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "805df4f6289baac103e4791cdfa47d21", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // super runs first, then the content is filled exactly once; nothing in this class calls
        // refreshContent again.
        super.onViewCreated(view, savedInstanceState);
        refreshContent();
    }

    private void refreshContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "37e5b20b4520d395bdb8a88f331e1134", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "37e5b20b4520d395bdb8a88f331e1134", new Class[0], Void.TYPE);
            return;
        }
        // A null bean or a null dish leaves every view as the layout defines it.
        if (orderDish == null || orderDish.dish == null) {
            return;
        }
        // Types are compared against each enum's getType value. Any other type matches no branch
        // and leaves the views untouched.
        if (orderDish.dish.type == GoodsTypeEnum.COMBO.getType()) {
            //显示套餐信息
            showComboInfo();
        } else if (orderDish.dish.type == GoodsTypeEnum.NORMAL.getType()) {
            showNormalInfo();
        } else if (orderDish.dish.type == GoodsTypeEnum.FEEDING.getType() || orderDish.dish.type == GoodsTypeEnum.BOX.getType()) {//加料、打包盒直接显示名称
            showFeedingInfo();
        }
    }

    private void showComboInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbbd7221aa9cde762997136ade4a8e36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbbd7221aa9cde762997136ade4a8e36", new Class[0], Void.TYPE);
            return;
        }
        // In the combo layout, the contents list takes the place of the spec line.
        mRecyclerView.setVisibility(View.VISIBLE);
        mSpu.setVisibility(View.GONE);
        updateTitle();
        //备注
        String comment = new DishDescriptionBuilder()
                .setDishBean(orderDish)
                .buildShortDescription();
        if (!TextUtils.isEmpty(comment)) {
            mComment.setVisibility(View.VISIBLE);
            mComment.setText(comment);
        } else {
            mComment.setVisibility(View.GONE);
        }

        // The cancel reason shows only when the dish is present, its status equals CANCEL's type
        // and the reason is non-empty. In every other case the view is hidden.
        if (orderDish.dish != null && orderDish.dish.status == GoodsStatusEnum.CANCEL.getType() && !TextUtils.isEmpty(orderDish.dish.reason)) {
            mTvReason.setVisibility(View.VISIBLE);
            //退菜原因
            mTvReason.setText("退菜原因：" + orderDish.dish.reason);
        } else {
            mTvReason.setVisibility(View.GONE);
        }
        // A new adapter over the whole bean renders the combo's items. The vertical, non-reversed
        // linear manager lays them out top to bottom.
        DishGoodsInfoAdapter adapter = new DishGoodsInfoAdapter(getContext(), orderDish);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void showFeedingInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9de86ddb611d9ead86a3421a4a94d6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9de86ddb611d9ead86a3421a4a94d6a", new Class[0], Void.TYPE);
            return;
        }
        // FEEDING and BOX items show neither the list nor the spec line. Their title does not go
        // through updateTitle, so no tags are appended.
        mRecyclerView.setVisibility(View.GONE);
        mSpu.setVisibility(View.GONE);
        String title = orderDish.dish.name;
        //关联菜品
        if (orderDish.parent != null && orderDish.parent.dish != null) {
            // When a parent dish exists, its name is formatted into the nw_order_related_dish
            // string and appended to the title.
            title = title + ResourceUtils.getFormattedString(R.string.nw_order_related_dish, new Object[]{orderDish.parent.dish.name});
        }
        mTitle.setText(title);
        if (orderDish.dish != null && !TextUtils.isEmpty(orderDish.dish.comment)) {
            mComment.setVisibility(View.VISIBLE);
            // The raw comment is shown after a fixed label prefix; a null or empty comment hides
            // the line.
            mComment.setText("备注：" + orderDish.dish.comment);
        } else {
            mComment.setVisibility(View.GONE);
        }

        if (orderDish.dish != null && orderDish.dish.status == GoodsStatusEnum.CANCEL.getType() && !TextUtils.isEmpty(orderDish.dish.reason)) {
            mTvReason.setVisibility(View.VISIBLE);
            //退菜原因
            mTvReason.setText("退菜原因：" + orderDish.dish.reason);
        } else {
            mTvReason.setVisibility(View.GONE);
        }

    }

    private void showNormalInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e0f608d6a76175f93d5c206b86e2e8d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e0f608d6a76175f93d5c206b86e2e8d", new Class[0], Void.TYPE);
            return;
        }
        // Normal dishes show the spec line instead of the contents list.
        mRecyclerView.setVisibility(View.GONE);
        mSpu.setVisibility(View.VISIBLE);
        updateTitle();
        if (orderDish.dish != null && !TextUtils.isEmpty(orderDish.dish.comment)) {
            mComment.setVisibility(View.VISIBLE);
            mComment.setText("备注：" + orderDish.dish.comment);
        } else {
            mComment.setVisibility(View.GONE);
        }

        if (orderDish.dish != null && orderDish.dish.status == GoodsStatusEnum.CANCEL.getType() && !TextUtils.isEmpty(orderDish.dish.reason)) {
            mTvReason.setVisibility(View.VISIBLE);
            //退菜原因
            mTvReason.setText("退菜原因：" + orderDish.dish.reason);
        } else {
            mTvReason.setVisibility(View.GONE);
        }

        // The builder is asked to include specs and leave out the comment, because mComment above
        // already shows the comment.
        String dishSpu = new DishDescriptionBuilder()
                .setDishBean(orderDish)
                .setSpecsHidden(false)
                .setCommentHidden(true)
                .buildDescription();
        mSpu.setText(dishSpu);
    }

    /**
     * Builds the title as the dish name followed by each tag in brackets, then styles it through
     * DishTagFormatter.
     */
    private void updateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cca366f6e4d95b724d1767d25c7158cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cca366f6e4d95b724d1767d25c7158cf", new Class[0], Void.TYPE);
            return;
        }
        String dishName = OrderDishUtils.getDishName(orderDish);
        // A null name becomes empty, so neither the builder nor the length used for the range
        // below sees null.
        if (dishName == null) {
            dishName = "";
        }

        StringBuilder stringBuilder = new StringBuilder(dishName);

        List<String> dishTags = new DishTagFormatter().setOrderDish(orderDish).getDishTags();

        // 菜名后追加 [标签]
        if (!CollectionUtils2.isEmpty(dishTags)) {
            for (String tag : dishTags) {
                // For example, the name Tea with tags A and B gives Tea[A][B].
                stringBuilder.append("[" + tag + "]");
            }
        }

        if (stringBuilder.length() > 0) {
            String nameFormat = stringBuilder.toString();
            // The formatter gets the full text, a color, a ratio of 0.85, a space separator, and a
            // range from 0 to dishName.length() - 1, which covers only the name part. For
            // Tea[A][B] the range is (0, 2). How these settings are applied is decided inside
            // buildSpannable.
            SpannableString spannableString = new DishTagFormatter()
                    .setText(nameFormat)
                    .setTextColor("#FFC62D2D")
                    .setRatio(0.85f)
                    .setRange(0, dishName.length() - 1)
                    .setSeparator(' ')
                    .buildSpannable();
            mTitle.setText(spannableString);
        } else {
            // This branch is reached only when the name is empty and there are no tags.
            mTitle.setText(OrderDishUtils.getDishName(orderDish));
        }

    }

    /**
     * Bound to the close view through the binding's debounced listener; it only dismisses the
     * popup.
     */
    @OnClick(R.id.combo_info_close)
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "4b023c05153a871d1b0a7f22c001e3cb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "4b023c05153a871d1b0a7f22c001e3cb", new Class[]{View.class}, Void.TYPE);
            return;
        }
        dismiss();
    }

    /**
     * Call this before the fragment's view is created, because the bean is read only once, in
     * onViewCreated.
     */
    public void setOrderDish(OrderDishBean orderDish) {
        this.orderDish = orderDish;
    }
}
