/*
 * Shows a pad-sized goods picking dialog on top of the shared picking fragment, adding a poster
 * image, a recommend label, an hour-dish hint, attribute labels beside the title and a footer
 * shadow that follows the scroll position. initViews finds the views, sizes the avatar to the
 * configured image ratio, fixes the root height and hooks the scroll listener. bind then fills
 * those views from a TerminalVo, so it needs initViews to have run first. Weight entry opens a
 * WeightNumberInputDialog whose validator calls back into validateWeight, which asks the presenter
 * to adjust the value. The small helper classes in this package each hold this dialog and call its
 * package-private methods.
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.single.BasePickGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.erp.waiter.ng.dish.menu.view.ScrollViewWithMaxHeight;
import com.sankuai.ng.business.shoppingcart.vo.AttrLabelVo;
import com.sankuai.ng.common.posui.widgets.PropertyLabel;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.WeightNumberInputDialog;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.squareup.picasso.Transformation;

import java.util.List;

public class PickNormalGoodsDialog extends BasePickGoodsDialogFragment {
    private ImageView avatar;      //商品图片
    private View headerBack;    //头部 返回按钮
    private View footerTopBg;
    private TextView recommendLabel;
    private TextView hourDishHint;
    /**
     * Created once with the dialog, so showCommentDialog always posts this same instance, which
     * calls updateFooterVisibility.
     */
    private Runnable footerRunnable=new FooterRefreshTask(this);
    /**
     * Assigned at the end of initViews and passed to the poster loader by bind.
     */
    private Transformation imageTransform;

    /**
     * Shows the footer shadow only while the scroll content is taller than its viewport, meaning
     * more content lies below. Both views are null-checked because this also runs from a delayed
     * task.
     */
    final void updateFooterVisibility() {
        if (footerTopBg != null && scrollLayout != null) {
            footerTopBg.setVisibility(DishViewHelper.isScrollable(scrollLayout) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_pad_nw_fragment_dish_pop_window;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Sizes the avatar and sets its container background before bind loads any poster into it.
        onConfirmClick(view);
        recommendLabel = view.findViewById(R.id.pad_dish_recommend_label);
        hourDishHint = view.findViewById(R.id.pad_dish_detail_hour_dish_hint);
        footerTopBg = view.findViewById(R.id.pad_dish_detail_footer_top_bg);
        headerBack = view.findViewById(R.id.pad_dish_detail_header_back);
        // The back button dismisses the dialog through onDeleteClick; bind makes it visible only
        // for combo-inner items.
        headerBack.setOnClickListener(new DismissClickListener(this));
        View rootView = view.findViewById(R.id.root_layout);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // With no layout params yet, fresh ones are built from the dialog width and height;
        // existing params keep their width and only get their height replaced below.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(getDialogWidth(), getDialogHeight());
            rootView.setLayoutParams(layoutParams);
        }
        // The height is always forced to the dp_583 dimension, whether or not the params were just
        // created.
        layoutParams.height=getDialogHeight();
        // Must come after footerTopBg is looked up, because both the scroll listener and the
        // delayed task touch it.
        showCommentDialog();
        imageTransform = new RoundCornerTransform(getContext());
    }

    void onDeleteClick(View view) {
        dismiss();
    }

    /**
     * Scales the avatar height from its width by the image type's height scale, e.g. width 300
     * with scale 0.75 gives 225, with the int cast truncating fractions. ONE_MATCH_ONE removes the
     * container background and every other type gets the pad background drawable. A null image
     * type leaves both the size and the background unchanged.
     */
    private void onConfirmClick(View view) {
        avatar = view.findViewById(R.id.pad_dish_detail_avatar);
        LinearLayout container = view.findViewById(R.id.pad_dish_detail_avatar_container);
        ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
        GoodsImageType goodsImageType = ShoppingCartHelper.getGoodsImageType();
        if (goodsImageType != null) {
            if (CollectionUtils3.isEqual(GoodsImageType.ONE_MATCH_ONE, goodsImageType)){
                container.setBackground(null);
            }else {
                container.setBackground(getContext().getResources()
                        .getDrawable(R.drawable.shopping_pad_pick_goods_dialog_img_bg));
            }
            layoutParams.height = (int) (layoutParams.width * goodsImageType.getHeightScale());
            avatar.setLayoutParams(layoutParams);
        }
    }
    /**
     * Acts only when scrollLayout is a ScrollViewWithMaxHeight: reaching the bottom hides the
     * footer shadow and leaving it shows it again.
     */
    private void showCommentDialog() {
        final float maxHeight = getResources().getDimensionPixelOffset(R.dimen.dp_150);
        float footerHeight = getResources().getDimensionPixelOffset(R.dimen.dp_90);
        if (scrollLayout instanceof ScrollViewWithMaxHeight) {
            ((ScrollViewWithMaxHeight) scrollLayout).setOnScrollListener(new ScrollViewWithMaxHeight.ScrollBottomListener() {
                @Override
                public void onScrollToBottom() {
                    footerTopBg.setVisibility(View.GONE);

                }

                @Override
                public void onScrollAwayFromBottom() {
                    footerTopBg.setVisibility(View.VISIBLE);
                }
            });
            // The first visibility check waits 300 ms so the scroll view and its child have real
            // heights; before layout both could read 0 and isScrollable would return false.
            footerTopBg.postDelayed(footerRunnable,300l);
        }
    }


    /**
     * Runs after the base bindHeader. The recommend label shows only with non-empty text, the poster
     * loads with rounded corners, the hour-dish hint shows when the price can be modified, and the
     * back button shows only for combo-inner items.
     */
    @Override
    public void bindHeader(TerminalVo dishVo) {
        super.bindHeader(dishVo);
        recommendLabel.setText(dishVo.getRecommend());
        recommendLabel.setVisibility(StringUtils2.isEmpty(dishVo.getRecommend()) ? View.GONE : View.VISIBLE);
        DishViewHelper.loadImage(dishVo.getPoster(), avatar, imageTransform);
        hourDishHint.setVisibility(dishVo.isEnableModifyPrice() ? View.VISIBLE : View.GONE);
        headerBack.setVisibility(dishVo.isComboInner() ?View.VISIBLE:View.GONE);
    }

    /**
     * The input accepts up to 3 decimals and 9 digits within 0 to 99999.0, starting from the given
     * value. The dialog subtitle comes from getDialogTitle, while the subTitle argument only
     * appears in the price tip text next to the formatted unit price.
     */
    @Override
    public void showWeightInputDialog(double value, long unitPrice, String title, String subTitle) {
        WeightNumberInputDialog weightNumberInputDialog = new WeightNumberInputDialog();
        weightNumberInputDialog.setCommitText(ResourceUtils.getString(R.string.shopping_mobile_nw_common_confirm));
        weightNumberInputDialog.setAllowDecimal(true);
        weightNumberInputDialog.setUnitPrice(unitPrice);
        weightNumberInputDialog.setSubTitle(getDialogTitle());
        weightNumberInputDialog.setTitle(title);
        weightNumberInputDialog.setContentText(ResourceUtils.getString(R.string.shopping_mobile_nw_menu_weight_price_tip, MoneyUtils.formatMoney(unitPrice), subTitle));
        weightNumberInputDialog.setDecimalDigits(3);
        weightNumberInputDialog.setMaxDigits(9);
        weightNumberInputDialog.setMaxValue(99999.0);
        weightNumberInputDialog.setMinValue(0.0);
        weightNumberInputDialog.setInitialValue(value);
        weightNumberInputDialog.setFreshInput(true);
        // Every committed number goes through validateWeight, which decides whether this input
        // dialog closes.
        weightNumberInputDialog.setValidator(new WeightInputCallback(this, weightNumberInputDialog));
        weightNumberInputDialog.show(getChildFragmentManager(), "WeightInputDialog");
    }

    /**
     * The presenter's checkNumberInput gives the weight it accepts. If that
     * weight equals the entry, the input closes and true is returned. Otherwise the adjusted value
     * is written into the field and false keeps the input open; for example, an adjuster mapping
     * 1.4 to 1.5 shows 1.5 so the user can confirm again.
     */
    boolean validateWeight(WeightNumberInputDialog weightNumberInputDialog, double weight){
        double newWeight = getPresenter().checkNumberInput(weight).getInput();
        if(Double.compare(newWeight,weight)==0){
            weightNumberInputDialog.dismiss();
            return  true;
        }else{
            weightNumberInputDialog.setValue(newWeight);
            return  false;
        }
    }

    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_952);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_583);
    }
    /**
     * Starts at -2 and is overwritten from the params each time showDialog runs.
     */
    private int dialogHeight = -2;

    public void setDialogHeight(int height) {
        dialogHeight = height;
    }

    @Override
    public boolean showDialog(PickGoodsDialogParams params, IPickGoodsService.PickGoodsCallback callback) {
        // Stores the requested height before handing off to the base showDialog, whose result is
        // returned unchanged.
        setDialogHeight(params.getDialogHeight());
      return   super.showDialog(params, callback);
    }

    @Override
    protected String getDialogTitle() {
        return ResourceUtils.getString(R.string.widget_mobile_weight_waiter_confirm);
    }

    /**
     * When the goods have attribute labels, the title is limited to one line so the labels fit in
     * the same table row. Without labels the title may wrap to two lines.
     */
    @Override
    protected void onViewInflated(View rootView) {
        List<AttrLabelVo> attrLabelVoList = CartControl.findGroupLabels(pickGoodsParams.getSpuId());
        if (!CollectionUtils3.isEmpty(attrLabelVoList)) {
            spuTitleView.setMaxLines(1);
            spuTitleView.setSingleLine(true);
            TableRow rowView = rootView.findViewById(R.id.dish_spu_title_row);
            for (AttrLabelVo attrLabel : attrLabelVoList) {
                // A label is added only when both its name and its value are non-empty, so partial
                // entries are skipped silently.
                if (!CollectionUtils3.isEmpty(attrLabel.getText1())
                        && !CollectionUtils3.isEmpty(attrLabel.getText2())) {
                    // Both text parts use 11sp, with 5dp between the name and the value.
                    PropertyLabel propertyLabel = new PropertyLabel(getContext());
                    propertyLabel.setTextSize2 (ResourceUtils.getResources().getDimensionPixelSize(R.dimen.sp_11));
                    propertyLabel.setTextSize1(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.sp_11));
                    propertyLabel.setText1PaddingRight(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_5));
                    propertyLabel.setText1(attrLabel.getText1());
                    propertyLabel.setText2(attrLabel.getText2());
                    // Each label wraps its content and sits 5dp to the right of the previous view
                    // in the title row.
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.leftMargin = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_5);
                    rowView.addView(propertyLabel, layoutParams);
                }
            }
        } else {
            spuTitleView.setSingleLine(false);
            spuTitleView.setMaxLines(2);

        }
    }
}
