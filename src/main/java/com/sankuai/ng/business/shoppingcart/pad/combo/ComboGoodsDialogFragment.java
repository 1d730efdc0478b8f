/*
 * Pad version of the combo selection dialog. Its base class runs the dialog flow, and this class
 * supplies the layout, size, layout manager, adapter and presenter. initViews binds the layout's
 * views into fields the base class uses, so it must find every id in shopping_pad_combo_fragment.
 * It also prepares the image loader that showPriceDetail later uses for the combo picture. Price
 * rendering shows a member price with a struck-through original when one applies. Picking goods
 * opens a nested dialog, and hasChanged allows only one such dialog at a time.
 */
package com.sankuai.ng.business.shoppingcart.pad.combo;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.combo.BaseComboAdapter;
import com.sankuai.ng.business.shoppingcart.mobile.combo.BaseComboGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.mobile.combo.mvp.ComboModifyContract;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.pad.single.DishViewHelper;
import com.sankuai.ng.business.shoppingcart.pad.single.PickNormalGoodsDialog;
import com.sankuai.ng.business.shoppingcart.pad.single.RoundCornerTransform;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.squareup.picasso.Transformation;

@SuppressLint("ValidFragment")
public class ComboGoodsDialogFragment extends BaseComboGoodsDialogFragment {

    private ImageView avatarView;

    private TextView descView;

    private TextView descDetailView;

    private TextView recommendLabelView;

    private TextView originPriceView;

    /**
     * Holds the RoundCornerTransform created in initViews; showPriceDetail passes it to
     * DishViewHelper.loadImage.
     */
    private Transformation imageLoader;

    public ComboGoodsDialogFragment() {
        super();
    }

    public ComboGoodsDialogFragment(long goodsId) {
        super(goodsId);
    }

    public ComboGoodsDialogFragment(IGoods goods) {
        super(goods);
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.shopping_pad_combo_fragment;
    }

    /**
     * The dialog is sized from dimension resources, dp_952 wide and dp_583 high, converted to
     * pixels.
     */
    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_952);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_583);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    protected boolean isPadStyle() {
        return true;
    }

    /**
     * initAvatar runs first, and the image loader is created last; showPriceDetail uses the
     * loader, so initViews must run before any price detail is shown.
     */
    @Override
    protected void initViews() {
        initAvatar();
        tagView = rootView.findViewById(R.id.nw_combo_title);
        descDetailView = rootView.findViewById(R.id.pad_dish_combo_desc_detail);
        backView = rootView.findViewById(R.id.nw_combo_close);
        priceView = rootView.findViewById(R.id.nw_combo_price);
        originPriceView = rootView.findViewById(R.id.nw_combo_origin_price);
        editPriceView = rootView.findViewById(R.id.nw_combo_real_time_price);
        discountLayout = rootView.findViewById(R.id.nw_ll_member_price);
        originalPriceView = rootView.findViewById(R.id.nw_tv_member_price);
        memberPriceView = rootView.findViewById(R.id.nw_tv_confirm_price);
        countLayout = rootView.findViewById(R.id.nw_combo_number_peek);
        recyclerView = rootView.findViewById(R.id.nw_combo_rv);
        tipView = rootView.findViewById(R.id.dish_combo_attach_msg);
        selectLayout = rootView.findViewById(R.id.nw_view_box);
        selectLabelView = rootView.findViewById(R.id.nw_tv_box_desc);
        checkbox = rootView.findViewById(R.id.nw_cv_box);
        commentView = rootView.findViewById(R.id.nw_combo_comment_et);
        closeView = rootView.findViewById(R.id.dish_combo_comment);
        modifyView = rootView.findViewById(R.id.confirm_layout);
        descView = rootView.findViewById(R.id.pad_dish_combo_desc);
        recommendLabelView = rootView.findViewById(R.id.pad_dish_recommend_label);
        campaignTagView = rootView.findViewById(R.id.campaign_tag);
        imageLoader = new RoundCornerTransform(getContext());

    }

    /**
     * Sizes the combo picture from the configured image type; when no type is configured, the
     * layout's own size and background stay unchanged.
     */
    private void initAvatar() {
        avatarView = rootView.findViewById(R.id.pad_dish_combo_avatar);
        FrameLayout imageLayout = rootView.findViewById(R.id.fl_image_container);
        ViewGroup.LayoutParams layoutParams = avatarView.getLayoutParams();
        GoodsImageType type = ShoppingCartHelper.getGoodsImageType();
        if (type != null) {
            // The ONE_MATCH_ONE type has no background behind the image, and every other type gets
            // the pick-goods dialog image background.
            if (CollectionUtils3.isEqual(GoodsImageType.ONE_MATCH_ONE, type)) {
                imageLayout.setBackground(null);
            } else {
                imageLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shopping_pad_pick_goods_dialog_img_bg));
            }
            // The height is derived from the width: a width of 200 with a height scale of 0.75
            // gives 150, and the int cast drops any fraction.
            layoutParams.height = (int)(layoutParams.width * type.getHeightScale());
            avatarView.setLayoutParams(layoutParams);
        }
    }

    public ComboModifyContract.View2 createComboPresenter() {
        return new ComboGoodsPresenter();
    }

    @Override
    protected BaseComboAdapter createAdapter() {
        return new ComboGoodsAdapter(getContext());
    }

    @Override
    public void showComboInfo(long selectedPackageId, Long minPackagePrice, long minCount, long maxCount, boolean modifyFlag, long modifySinglePrice) {
        // The base class shows the combo info first, and then the real-time price view is always
        // hidden in this pad layout.
        super.showComboInfo(selectedPackageId, minPackagePrice, minCount, maxCount, modifyFlag, modifySinglePrice);
        editPriceView.setVisibility(View.GONE);
    }

    @Override
    protected void showPriceSpans(final Long memberPrice, final long itemOriginPrice, long discountPrice, boolean isModify) {
        SpannableBuilder nowPriceBuilder = SpannableBuilder.create();
        SpannableString priceText = new SpannableString(MoneyUtils.formatPrice(discountPrice));
        if (!isModify && memberPrice != null && memberPrice >= 0) {
            priceText = new SpannableString(MoneyUtils.formatPrice(memberPrice));
        }
        // Only the first character of the formatted price gets size sp_12 and bold.
        priceText.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(R.dimen.sp_12)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        nowPriceBuilder.append(priceText);
        nowPriceBuilder.appendWithSpans("/份", new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.sp_14)),
                new ForegroundColorSpan(getResources().getColor(R.color.NcButtonColor)), new StyleSpan(Typeface.NORMAL));
        priceView.setText(nowPriceBuilder.build());
        Logger2.info(TAG, "套餐实际价格：" + priceView.getText());

        // The same condition as the price choice. The original price is struck through and muted
        // only when the member price is shown, and the view is left untouched otherwise.
        if (!isModify && memberPrice != null && memberPrice >= 0) {
            SpannableBuilder originPriceBuilder = SpannableBuilder.create();
            String text = MoneyUtils.formatPrice(itemOriginPrice);
            SpannableString originPriceSpanner = new SpannableString(text);
            originPriceSpanner.setSpan(new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(R.dimen.sp_12)),
                    0, originPriceSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originPriceSpanner.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcContentTextColor)),
                    0, originPriceSpanner.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originPriceSpanner.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            originPriceBuilder.append(originPriceSpanner);
            originPriceView.setText(originPriceBuilder.build());
            Logger2.info(TAG, "有特价菜优惠的价格：" + priceView.getText());
        }
    }

    @Override
    public void showPickDialog(PickGoodsDialogParams params, final GoodsSelectListener listener) {
        // While hasChanged is true, a pick dialog is already open, so a second request is ignored.
        if (params == null || hasChanged) {
            return;
        }
        View view = getView();
        // The nested dialog takes this fragment's measured height, or WRAP_CONTENT when the view
        // does not exist yet.
        params.setDialogHeight(view == null ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getMeasuredHeight());
        PickNormalGoodsDialog pickGoodsDialog = new PickNormalGoodsDialog();
        pickGoodsDialog.addDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the guard when the nested dialog closes, so the next pick request can
                // open a new one.
                hasChanged = false;
            }
        });
        // The guard takes the value returned by showDialog, so a dialog that did not show leaves
        // further requests allowed.
        hasChanged = pickGoodsDialog.showDialog(params, new IPickGoodsService.PickGoodsCallback() {
            @Override
            public void onGoodsPicked(IGoods goods) {
                listener.onGoodsSelected(goods);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // When picking completes, this combo dialog is also closed, allowing state loss so
                // it can close after state is saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void showPriceDetail(CharSequence packagePrice, String imageUrl, String packDesc, String recomFalg, String comboUsage,
                                String showAmount) {
        super.showPriceDetail(packagePrice, imageUrl, packDesc, recomFalg, comboUsage, showAmount);
        DishViewHelper.loadImage(imageUrl, avatarView, imageLoader);
        recommendLabelView.setText(recomFalg);
        recommendLabelView.setVisibility(TextUtils.isEmpty(recomFalg) ? View.GONE : View.VISIBLE);
        descView.setText(comboUsage);
        descView.setVisibility(TextUtils.isEmpty(comboUsage) ? View.GONE : View.VISIBLE);
        descDetailView.setText(showAmount);
        descDetailView.setVisibility(TextUtils.isEmpty(showAmount) ? View.GONE : View.VISIBLE);
    }

    @Override
    public ComboModifyContract.View2 createPresenter() {
        // Delegates to createComboPresenter, so the MVP base always gets a ComboGoodsPresenter.
        return  createComboPresenter();
    }
}
