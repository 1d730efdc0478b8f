/*
 * Fills one large-format goods card from a PadPostCardVO and wires its item click, select button
 * and quantity picker. The constructor looks up every child view once. bind then does one of two
 * things. It either shows the goods layout with name, image, price, operation controls, spicy
 * level and detail text, or, when the card holds no goods item, it shows the empty layout. The
 * image request size comes from the longer screen side, scaled for each card type. Select clicks
 * and plus/minus presses pass through wrapper listeners, which send a click report before they
 * call the caller's listener.
 */
package com.sankuai.ng.business.goods.pad;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.PadPostCardVO;
import com.sankuai.ng.business.goods.common.bean.PostCardType;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.business.goods.pad.helper.GoodsViewHelper;
import com.sankuai.ng.business.goods.pad.view.GoodsVipPriceView;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.utils.ImageUrlUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.squareup.picasso.Picasso;

/**
 * 大版式商品卡片的数据绑定
 */

public class GoodsCardBinder {

    private View itemView;
    private ViewGroup goodsLayout;
    private AppCompatTextView dishName;
    private AppCompatImageView dishImage;
    private AppCompatTextView dishDetailInfo;
    private AppCompatTextView dishPrice;
    private GoodsVipPriceView dishVip;
    private AppCompatTextView describeText;
    private AppCompatTextView dishSelectButton;
    private NumberPeekLayout dishCopyPicker;
    private AppCompatTextView dishSaleTag;
    private LinearLayout dishSpicyContainer;
    private FrameLayout dishSelectContainer;
    private BadgeView selectedCount;

    private ViewGroup noGoodsLayout;//空白布局
    private ViewGroup noGoodsImageLayout;

    private static final String emptyText = "";

    /**
     * All lookups use the given card view. bind dereferences goodsLayout, noGoodsLayout and
     * dishImage on every path, so those ids must exist in it.
     */
    public GoodsCardBinder(View view) {

        itemView = view;

        dishName = view.findViewById(R.id.dish_name);
        dishImage = view.findViewById(R.id.dish_image);
        dishDetailInfo = view.findViewById(R.id.dish_detail_info);
        dishPrice = view.findViewById(R.id.dish_price);
        dishSelectButton = view.findViewById(R.id.dish_select_button);
        dishCopyPicker = view.findViewById(R.id.dish_copy_picker);
        dishVip = view.findViewById(R.id.dish_vip);
        dishSaleTag = view.findViewById(R.id.dish_sale_tag);
        dishSpicyContainer = view.findViewById(R.id.dish_spicy_container);
        dishSelectContainer = view.findViewById(R.id.dish_select_container);
        selectedCount = view.findViewById(R.id.selected_count);
        goodsLayout = view.findViewById(R.id.layout_goods);
        describeText = view.findViewById(R.id.txt_describe);
        noGoodsLayout = view.findViewById(R.id.layout_no_goods);
        noGoodsImageLayout = view.findViewById(R.id.layout_no_goods_image);

    }

    /**
     * Returns the longer screen side reduced by a share that depends on the card type. MEDIUM
     * subtracts about 8.3%, LARGE subtracts about 16.7%, and SMALL or any other type keeps the
     * full side. The compound subtraction truncates the double result back to int. For a 1280 px
     * side, MEDIUM gives 1280 - 106.688 = 1173.312, stored as 1173, and LARGE gives 1066.
     */
    private int getMediumImageSize(PostCardType postCardType) {
        int imageSize = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        switch (postCardType) {
            case MEDIUM:
                imageSize -= imageSize * 0.1667 / 2;
                break;
            case LARGE:
                imageSize -= imageSize * 0.1667;
                break;
        }
        return imageSize;
    }

    /**
     * Uses the same base as getMediumImageSize with a different table: MEDIUM and LARGE both
     * subtract about 16.7%, and SMALL subtracts about 8.3%. For a 1280 px side that gives 1066 for
     * MEDIUM or LARGE and 1173 for SMALL.
     */
    private int getSmallImageSize(PostCardType postCardType) {
        int imageSize = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        switch (postCardType) {
            case MEDIUM:
                imageSize -= imageSize * 0.1667;
                break;
            case SMALL:
                imageSize -= imageSize * 0.1667 / 2;
                break;
            case LARGE:
                imageSize -= imageSize * 0.1667;
                break;
            default:
                break;
        }
        return imageSize;
    }

    /**
     * 绑定商品数据显示
     *
     * @param postCardVO        大版式卡片数据模型
     * @param postCardType      卡片的类型
     * @param pickerCallback    选择面板回调
     * @param pickerIntercept   选择面板事件拦截
     * @param selectClick       选择按钮点击
     * @param goodsItemCallback 大版式item点击回调
     */
    public void bind(PadPostCardVO postCardVO,
                     PostCardType postCardType,
                     NumberPeekLayout.NumberPeekCallback pickerCallback,
                     NumberPeekLayout.OnNumberPeekInterceptor pickerIntercept,
                     View.OnClickListener selectClick, GoodsItemCallback goodsItemCallback) {

        final GoodsItemVO goodsItem = postCardVO.getGoodsItemV0();

        // Only items that report isGoodsVO are drawn as goods. Anything else, including a null
        // item, shows the no-goods layout.
        if (goodsItem != null && goodsItem.isGoodsVO()) {
            goodsLayout.setVisibility(View.VISIBLE);
            noGoodsLayout.setVisibility(View.GONE);
            //1.名称
            GoodsViewHelper.bindGoodsName(dishName, null, goodsItem, false);

            //2.图片
            if (TextUtils.isEmpty(postCardVO.getFoodImgUrl())) {
                // With no image URL, a placeholder layout takes the image's place and nothing is
                // loaded.
                noGoodsImageLayout.setVisibility(View.VISIBLE);
                dishImage.setVisibility(View.GONE);
            } else {
                noGoodsImageLayout.setVisibility(View.GONE);
                dishImage.setVisibility(View.VISIBLE);
                String imgUrl = postCardVO.getFoodImgUrl();
                if (!StringUtils.isEmpty(imgUrl)) {
                    // Both sizes are scaled by 1.25 and truncated to int before the resize call.
                    // For a MEDIUM card on a 1280 px side, the arguments are 1173 * 1.25 = 1466
                    // and 1066 * 1.25 = 1332.
                    imgUrl = ImageUrlUtils.getResizedUrl(postCardVO.getFoodImgUrl(),
                            (int) (getMediumImageSize(postCardType) * 1.25),
                            (int) (getSmallImageSize(postCardType) * 1.25));
                }
                Logger2.log("" + imgUrl);
                // Picasso loads through the application context rather than the view's context.
                // The same placeholder drawable is shown while loading and on failure.
                Picasso.with(dishImage.getContext().getApplicationContext())
                        .load(imgUrl)
                        .placeholder(R.drawable.nw_pad_image_placeholder)
                        .error(R.drawable.nw_pad_image_placeholder)
                        .into(dishImage);
            }

            //3.价格 价格，vip价格
            GoodsViewHelper.bindPrice(dishPrice, null, dishVip, goodsItem, false);
            //4.操作按钮 数量，增减按钮，售卖标签等
            GoodsViewHelper.bindOperation(dishSaleTag, dishSelectContainer, dishCopyPicker, dishSelectButton, selectedCount, goodsItem, new PeekListenerWrapper(pickerCallback), pickerIntercept, new ClickListenerWrapper(selectClick));
            //5.辣 辣度
            GoodsViewHelper.bindSpicyLevel(dishSpicyContainer, goodsItem, GoodsCardType.GOODS_CARD_POST);
            // These branches read the type from the card data, not from the postCardType argument
            // used for image sizing. On SMALL cards the detail text is hidden when the member
            // price shows (the spicy row is hidden too) or when the spicy degree is above zero.
            // Otherwise it is shown in gray.
            if (postCardVO.getPostCardType() == PostCardType.SMALL) {
                if (goodsItem.showMemberPrice()) {
                    dishDetailInfo.setVisibility(View.GONE);
                    dishSpicyContainer.setVisibility(View.GONE);
                } else {
                    if (goodsItem.getSpicyDegree() > 0) {
                        dishDetailInfo.setVisibility(View.GONE);
                    } else {
                        GoodsViewHelper.bindColoredText(dishDetailInfo, goodsItem, ResourceUtils.getColor(R.color.nw_pad_order_text_cc_gray_color));
                    }
                }

            } else {
                GoodsViewHelper.bindColoredText(dishDetailInfo, goodsItem, ResourceUtils.getColor(R.color.nw_pad_order_text_cc_gray_color));
            }

            // The description is bound only on LARGE cards; describeText is not touched for other
            // types.
            if (postCardVO.getPostCardType() == PostCardType.LARGE) {
                //6.商品描述
                GoodsViewHelper.bindDescribe(describeText, goodsItem);
            }

            // Items that cannot be sold are shown at half opacity. Only goodsLayout fades, and the
            // card keeps its click listener.
            goodsLayout.setAlpha(goodsItem.canSale() ? 1.0f : 0.5f);
            // The tag and the click listener are replaced on every bind, so a reused view always
            // refers to the item it was last bound to.
            itemView.setTag(goodsItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartReportHelper.reportClickWithCid("", "",
                            new String[]{});
                    if (null != goodsItemCallback) {
                        goodsItemCallback.onItemClick(goodsItem);
                    }
                }
            });
        } else {
            // This branch hides the image along with the goods layout; the next goods bind sets
            // both visibilities again.
            goodsLayout.setVisibility(View.GONE);
            dishImage.setVisibility(View.GONE);
            noGoodsLayout.setVisibility(View.VISIBLE);

        }
    }


    public View getItemView() {
        return itemView;
    }

    /**
     * Sends a click report before forwarding to the wrapped listener. The wrapped listener is
     * called unconditionally, so it must be non-null.
     */
    class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickListenerWrapper(View.OnClickListener onClickListener) {
            delegate = onClickListener;
        }

        @Override
        public void onClick(View view) {
            CartReportHelper.reportClickWithCid("", "",
                    new String[]{});
            delegate.onClick(view);
        }
    }

    /**
     * Reports plus and minus presses before forwarding them, and returns the delegate's boolean
     * result to the picker unchanged. Number input and count updates are forwarded without a
     * report.
     */
    class PeekListenerWrapper implements NumberPeekLayout.NumberPeekCallback {

        private NumberPeekLayout.NumberPeekCallback delegate;

        public PeekListenerWrapper(NumberPeekLayout.NumberPeekCallback callback) {
            delegate = callback;
        }

        @Override
        public boolean onPlusIntercept(View v, int number) {
            CartReportHelper.reportClickWithCid("", "",
                    new String[]{});
            return delegate.onPlusIntercept(v, number);
        }

        @Override
        public boolean onReduceIntercept(View v, int number) {
            CartReportHelper.reportClickWithCid("", "",
                    new String[]{});
            return delegate.onReduceIntercept(v, number);
        }

        @Override
        public boolean onNumberInput(NumberInputDialog dialog, View v, double number) {
            return delegate.onNumberInput(dialog, v, number);
        }

        @Override
        public void onCountUpdated(View v, int count) {
            delegate.onCountUpdated(v, count);
        }
    }

}
