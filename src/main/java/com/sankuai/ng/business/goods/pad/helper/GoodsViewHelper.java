/*
 * Static binders that fill the views of one goods card from a GoodsItemVO. Most methods return
 * early when a view or the item is null, and they hide, clear or rebuild views whose data is
 * empty, so a view bound earlier for another item does not keep old content. bindCardContent runs
 * the campaign-label, spicy-level and colored-text binders together. bindOperation picks exactly
 * one of four states for the card's action area. Image sizes come from the goods menu service,
 * looked up at call time.
 */
package com.sankuai.ng.business.goods.pad.helper;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.mobile.utils.GoodsCountText;
import com.sankuai.ng.business.goods.mobile.utils.GoodsTagBuilder;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.utils.GoodsCampaignUtils;
import com.sankuai.ng.business.goods.pad.GoodsCardType;
import com.sankuai.ng.business.goods.pad.view.GoodsItemLabelTextView;
import com.sankuai.ng.business.goods.pad.view.GoodsVipPriceView;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ImageUrlUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.utils.SpanBuilder;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.sdk.goods.GoodsSpuAttr;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsViewHelper {

    /**
     * Tag for the resized image URL log line in loadGoodsImage.
     */
    private static final String logTag = "GoodsViewHelper";

    /**
     * 绑定显示商品名称&提成标记
     */
    public static void bindGoodsName(AppCompatTextView tvName, AppCompatTextView tvCommission, GoodsItemVO itemVO, boolean needCommission) {
        if (tvName == null || itemVO == null) {
            return;
        }

        CharSequence goodsName = itemVO.getGoodsVO().getName();
        // The commission view is filled and shown only when commission is requested and the view
        // is present; otherwise it is hidden so no earlier tag stays visible.
        if (needCommission && tvCommission != null) {
            GoodsTagBuilder tagBuilder = new GoodsTagBuilder(itemVO.getGoodsVO(), ~TagInfo.COMMISSION.getCode());
            CharSequence commission = tagBuilder.getMarkSpannable("");
            tvCommission.setText(commission);
            tvCommission.setVisibility(View.VISIBLE);
        } else if (tvCommission != null) {
            tvCommission.setVisibility(View.GONE);
        }

        tvName.setText(goodsName);
    }

    /**
     * 绑定显示商品图片
     */
    public static void loadGoodsImage(AppCompatImageView image, GoodsItemVO itemVO, @DrawableRes int drawable) {
        if (image == null || itemVO == null) {
            return;
        }

        // 使用屏幕宽高中的较大值来计算
        int workzone = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

        // Keeps about five sixths of the larger screen side: 1920 gives 1920 - 320.06 = 1599.94.
        final double leftWidth = workzone - (workzone * 0.1667);

        IGoodsMenuService service = ServiceLocator.getService(IGoodsMenuService.class);
        GoodsImageType imageType = service.getGoodsImageType();
        // Each column gets an equal share, enlarged by 1.25 and truncated: 1599.94 over 4 columns
        // gives 399.98 * 1.25 = 499.98, so 499 px.
        int width = (int) ((leftWidth / service.getImageColumnCount().intValue()) * 1.25);
        // The service derives the matching height for this width and the configured image type.
        int height = (int) service.getImageHeightForWidth(width, imageType);

        // Builds the request URL for the computed width and height from the item's image URL.
        String targetUrl = ImageUrlUtils.getResizedUrl(itemVO.getGoodsVOImageUrl(), width, height);
        Logger2.info(logTag, "当前图片：" + targetUrl);
        // Picasso is given the application context rather than the view's, and the drawable
        // resource is passed to the request twice before the result is loaded into the image view.
        Picasso.with(image.getContext().getApplicationContext())
                .load(targetUrl)
                .placeholder(drawable)
                .error(drawable)
                .into(image);
    }

    /**
     * 绑定显示商品价格、会员价、原价
     */
    public static void bindPrice(AppCompatTextView tvPrice, AppCompatTextView tvOriginalPrice, GoodsVipPriceView tvMemberPrice, GoodsItemVO itemVO, boolean memberPrice) {
        // tvOriginalPrice is optional and is checked where it is used; the other views and the
        // goods VO must be present.
        if (tvPrice == null || tvMemberPrice == null || itemVO == null || itemVO.getGoodsVO() == null) {
            return;
        }

        // The memberPrice flag decides which display price the goods VO returns.
        String priceString = itemVO.getGoodsVO().getDisplayPrice(memberPrice);
        if (!CollectionUtils3.isEmpty(priceString) && tvPrice != null) {
            // Price text comes first, then the unit name in gray at 80% size; multi-spec items add
            // " 起" in the same style.
            SpanBuilder priceBuilder = SpanBuilder.create()
                    .append(priceString)
                    .appendWithSpans(itemVO.getGoodsVO().appendUnitName()
                            , new ForegroundColorSpan(ResourceUtils.getColor(R.color.np_gray_99))
                            , new RelativeSizeSpan(0.8f));
            if (itemVO.isMultiSpec()) {
                priceBuilder.appendWithSpans(" 起"
                        , new ForegroundColorSpan(ResourceUtils.getColor(R.color.np_gray_99))
                        , new RelativeSizeSpan(0.8f));
            }
            tvPrice.setText(priceBuilder.getBuilder());
        }

        String originPriceString = itemVO.getGoodsVO().getOriginalDisplayPrice();
        // The original price is shown in gray with a strikethrough; with no original price, the
        // view is cleared instead of keeping old text.
        if (!CollectionUtils3.isEmpty(originPriceString)) {
            SpannableStringBuilder bulid = SpanBuilder.create()
                    .appendWithSpans(originPriceString
                            , new ForegroundColorSpan(ResourceUtils.getColor(R.color.np_gray_99))
                            , new StrikethroughSpan())
                    .getBuilder();
            if (tvOriginalPrice != null) {
                tvOriginalPrice.setText(bulid);
            }
        } else if (tvOriginalPrice != null) {
            tvOriginalPrice.setText("");
        }

        // Multi-spec items pass an empty string, so the member price view stays visible but shows
        // no single member price.
        if (!itemVO.showMemberPrice()) {
            tvMemberPrice.setVisibility(View.GONE);
        } else {
            tvMemberPrice.setVisibility(View.VISIBLE);
            String displayMemberPrice = itemVO.isMultiSpec() ? "" : itemVO.getGoodsVO().getDisplayMemberPrice();
            tvMemberPrice.setVipPrice(CollectionUtils3.isEmpty(displayMemberPrice) ? "" : displayMemberPrice);
        }
    }

    /**
     * 绑定显示卡片中间内容： 优惠标签，辣椒，提成，提成标签
     *
     * @param containerCampaignLabels 优惠标签容器
     * @param containerSpicyLevel     辣椒容器
     * @param tvCommission            提成控件
     * @param itemVO                  商品VO
     * @param itemType                商品卡片类型
     */
    public static void bindCardContent(LinearLayout containerCampaignLabels, LinearLayout containerSpicyLevel, AppCompatTextView tvCommission, GoodsItemVO itemVO, GoodsCardType itemType) {
        // 设置优惠活动标签
        bindPromotionLabels(containerCampaignLabels, itemVO);
        // 设置辣度等级
        bindSpicyLevel(containerSpicyLevel, itemVO, itemType);
        // 设置佣金文案
        bindColoredText(tvCommission, itemVO, ResourceUtils.getColor(R.color.NcTextBlack));
    }

    /**
     * Labels are rebuilt on every bind: old children are removed before new views are added.
     */
    private static void bindPromotionLabels(LinearLayout containerCampaignLabels, GoodsItemVO itemVO) {
        if (containerCampaignLabels == null || itemVO == null) {
            return;
        }

        // 如果有子View，先移除掉
        if (containerCampaignLabels.getChildCount() > 0) {
            containerCampaignLabels.removeAllViews();
        }

        List<Pair<String, Integer>> labelList = GoodsCampaignUtils.getCampaignLabels(itemVO);
        if (CollectionUtils3.isEmpty(labelList)) {
            containerCampaignLabels.setVisibility(View.GONE);
        } else {
            containerCampaignLabels.setVisibility(View.VISIBLE);

            // Only the first label's text is shown; any further labels are summed up by one "..."
            // view after it.
            Pair<String, Integer> labelData = labelList.get(0);

            // 先创建第一个优惠值标签
            GoodsItemLabelTextView creditsLabelTextView = new GoodsItemLabelTextView(containerCampaignLabels.getContext());
            creditsLabelTextView.setBackgroundResource(R.drawable.widget_promotion_label_bg);
            creditsLabelTextView.setTextColor(ResourceUtils.getColor(R.color.widgetDiscountLabelColor));
            creditsLabelTextView.setText(labelData.first);

            LinearLayout.LayoutParams creditsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            boolean hasMore = labelList.size() > 1;
            // The dp_2 gap is added only when the "..." view follows.
            creditsParams.rightMargin = hasMore ? ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_2) : 0;
            containerCampaignLabels.addView(creditsLabelTextView, creditsParams);

            // 更多折扣
            if (hasMore) {
                TextView tvMore = new TextView(containerCampaignLabels.getContext());
                tvMore.setText("...");
                // getDimension already returns pixels, so the size is applied with the pixel unit
                // rather than as sp.
                tvMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.sp_12));
                tvMore.setTextColor(ResourceUtils.getColor(R.color.Nc23TitleRedColor));
                LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                containerCampaignLabels.addView(tvMore, moreParams);
            }
        }
    }

    /**
     * 绑定显示辣度等级，最多5个图标
     */
    public static void bindSpicyLevel(LinearLayout container, GoodsItemVO itemVO, GoodsCardType itemType) {
        if (container == null || itemVO == null) {
            return;
        }

        // A level of zero or below hides the container without removing its old icons.
        int level = itemVO.getSpicyDegree();
        if (level > 0) {
            container.setVisibility(View.VISIBLE);
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // The icon count is capped at five: a level of 7 adds 5 icons, and a level of 3 adds
            // 3.
            int count = Math.min(5, level);
            for (int i = 0; i < count; i++) {
                AppCompatImageView imageView = new AppCompatImageView(container.getContext());
                LinearLayout.LayoutParams layoutParams;
                // 当goods view type不同时，图标分辨率不一样
                if (itemType == GoodsCardType.GOODS_CARD_POST) {
                    imageView.setImageResource(R.drawable.nw_pad_hot_icon_large);
                    layoutParams = new LinearLayout.LayoutParams(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_18), ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_25));
                } else {
                    imageView.setImageResource(R.drawable.nw_pad_hot_icon);
                    layoutParams = new LinearLayout.LayoutParams(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_11), ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_15));
                }
                layoutParams.leftMargin = (i == 0) ? 0 : ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_half_3);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, layoutParams);
            }
        } else {
            container.setVisibility(View.GONE);
        }

    }

    /**
     * 绑定显示带颜色的提示文字：提成文案、限价文案等
     */
    public static void bindColoredText(AppCompatTextView textView, GoodsItemVO itemVO, @ColorInt int textColor) {
        if (textView == null || itemVO == null) {
            return;
        }
        // GoodsCountText builds the text in the given color; an empty result hides the view, which
        // still receives the empty text.
        CharSequence text = GoodsCountText.getGoodsCountText(itemVO, true, textColor);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * 绑定描述信息
     */
    public static void bindDescribe(AppCompatTextView tvDescribe, GoodsItemVO itemVO) {
        if (itemVO == null || tvDescribe == null) {
            return;
        }
        String describe = itemVO.getDescribe();
        // An empty or null description hides the view.
        tvDescribe.setVisibility(TextUtils.isEmpty(describe) ? View.GONE : View.VISIBLE);
        tvDescribe.setText(describe);
    }

    /**
     * 绑定显示菜品属性
     */
    public static void bindSpuAttr(AppCompatTextView tvSpuAttr, GoodsItemVO itemVO) {
        // Unlike the other binders, this one has no null check, so the item and the view must both
        // be non-null. Only the first attribute is shown, and only when its value is non-empty.
        List<GoodsSpuAttr> spuAttrList = itemVO.getSpuAttrList();
        if (CollectionUtils3.isEmpty(spuAttrList)) {
            tvSpuAttr.setVisibility(View.GONE);
        } else {
            GoodsSpuAttr spuAttr = spuAttrList.get(0);
            tvSpuAttr.setText(spuAttr.getValue());
            tvSpuAttr.setVisibility(TextUtils.isEmpty(spuAttr.getValue()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 绑定显示操作区，包含加减号or选规格按钮
     */
    public static void bindOperation(AppCompatTextView tvStock,
                                     FrameLayout containerHasAttr,
                                     NumberPeekLayout containerNoAttr,
                                     AppCompatTextView tvAction,
                                     BadgeView badgeStock,
                                     GoodsItemVO itemVO,
                                     NumberPeekLayout.NumberPeekCallback callback,
                                     NumberPeekLayout.OnNumberPeekInterceptor interceptor,
                                     View.OnClickListener clickListener) {
        // Everything except the interceptor is required; if one is missing, the operation area is
        // left untouched.
        if (tvStock
                == null || containerHasAttr == null || containerNoAttr == null
                || tvAction == null || badgeStock == null
                || callback == null || clickListener == null || itemVO == null) {
            return;
        }
        // The branches are checked in order, so an item outside its sale time shows the
        // not-started text even when stock or selection rules would apply. Each branch leaves
        // exactly one of the stock text, the choose button and the stepper visible.
        if (!isInSaleTime(itemVO)) {
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText(R.string.nw_dish_not_start_sale);
            containerHasAttr.setVisibility(View.GONE);
            containerNoAttr.setVisibility(View.GONE);
        } else if (!itemVO.isOverStock()) { // 库存不足
            tvStock.setVisibility(View.VISIBLE);
            tvStock.setText(itemVO.getStockMessage());

            containerHasAttr.setVisibility(View.GONE);
            containerNoAttr.setVisibility(View.GONE);
        } else if (itemVO.isWeight() || GoodsHelper.needShowAddDishPopup(itemVO.getGoodsVO(), true) || itemVO.isSupportChangePrice()) {
            // 称重、需要弹窗选择或可改价的商品，用弹窗选择
            containerNoAttr.setVisibility(View.GONE);
            // Weighed items get the weight-choose string; all other popup items get the plain
            // choose string.
            containerHasAttr.setVisibility(View.VISIBLE);
            tvAction.setText(itemVO.isWeight() ? R.string.nw_order_weight_choose : R.string.nw_ordermenus_choose);

            int pickingCount = itemVO.getPickingCount();
            // The badge is visible only for a positive picking count, but its text is set either
            // way.
            badgeStock.setVisibility(pickingCount > 0 ? View.VISIBLE : View.GONE);
            badgeStock.setText(String.valueOf(pickingCount));

            // The item is stored in the view's tag so that one shared click listener can tell
            // which goods was tapped.
            tvAction.setTag(itemVO);
            tvAction.setOnClickListener(clickListener);

            tvStock.setVisibility(View.GONE);
        } else {
            // 不需要选择规格，不用弹窗选择
            containerHasAttr.setVisibility(View.GONE);
            containerNoAttr.setVisibility(View.VISIBLE);
            containerNoAttr.setHightPlusWhenZero(true);
            // The stepper and its reduce, number and plus views all carry the item as a tag, so
            // the item can be read back from whichever of these views is involved.
            containerNoAttr.setTag(itemVO);
            String initName = containerNoAttr.getContext().getResources().getString(R.string.nw_menu_edit_count);
            containerNoAttr.setTitle(initName);
            containerNoAttr.getReduceView().setTag(itemVO);
            containerNoAttr.getNumberView().setTag(itemVO);
            containerNoAttr.getPlusView().setTag(itemVO);
            containerNoAttr.setIsZeroDismiss(true);
            containerNoAttr.setMaxToastTip(containerNoAttr.getContext().getResources().getString(R.string.nw_menu_max_tip));
            containerNoAttr.setIsInterceptPlus(true);
            // The count range is 0 to 99999. The step and the initial count are the item's delta
            // amount and minimum count truncated to int, so a delta of 1.5 steps by 1.
            containerNoAttr.setMaxCount(99999);
            containerNoAttr.setMinCount(0);
            containerNoAttr.setOnNumberPeekInterceptor(interceptor);
            containerNoAttr.setCallback(callback);
            containerNoAttr.setStep((int) itemVO.getGoodsVO().getDeltaAmount());
            containerNoAttr.setInitCount((int) itemVO.getGoodsVO().getMinCount());
            // The shown count is the item's picking count, the same value the popup branch puts in
            // the badge.
            containerNoAttr.setCount(itemVO.getPickingCount());

            tvStock.setVisibility(View.GONE);
        }
    }

    /**
     * 是否在销售时间内
     *
     * @param goodsItemVO 商品数据
     */
    private static boolean isInSaleTime(GoodsItemVO goodsItemVO) {
        // An item without a goods VO counts as outside its sale time, so bindOperation shows the
        // not-started text for it.
        return goodsItemVO.getGoodsVO() == null ? false
                : goodsItemVO.isInSaleTime();
    }

    /**
     * 绑定是否售罄
     */
    public static void bindSoldOut(View layoutSoldOut, GoodsItemVO itemVO) {
        if (layoutSoldOut == null || itemVO == null) {
            return;
        }

        // The sold-out overlay is shown whenever canSale returns false.
        layoutSoldOut.setVisibility(itemVO.canSale() ? View.GONE : View.VISIBLE);
    }

}
