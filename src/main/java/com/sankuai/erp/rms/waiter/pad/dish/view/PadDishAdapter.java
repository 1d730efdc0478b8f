/*
 * RecyclerView adapter for the pad ordering menu that draws three kinds of rows: group headers,
 * dish cards and one trailing blank footer. The list comes in through setDishes or addDishes, and
 * getItemViewType tells the rows apart by position and by the bean's group flag. For dish rows,
 * onBindViewHolder runs a fixed chain of bind steps that fill in name, image, prices, labels,
 * attributes, sale state and the grey overlay. Those steps read cart counts from the DishCart and
 * stock state from the SellingOffManager singleton. The click, count and action listeners come
 * from hooks that return null here, so rows react to taps only in a subclass that overrides them.
 */
package com.sankuai.erp.rms.waiter.pad.dish.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rmsconfig.config.thrift.model.pad.PadConfigsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSpuAttrV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.List;

//只负责刷新菜品信息，不处理及过滤数据，每个button的tag填充为数据源，由上游处理过滤,打折等操作后更新数据源内容
public class PadDishAdapter extends RecyclerView.Adapter<DishViewHolder> {

    /**
     * Backing list, normally ending with the blank footer bean added by setDishes; the adapter
     * writes into this same list object.
     */
    private List<OrderDishBean> dishes;
    /**
     * Cart that supplies how many of a dish are picked so far; its counts drive the price text,
     * the picked-count badge and the stepper value.
     */
    protected DishCart countProvider;

    /**
     * Overwritten on every bindPrice call, so it only holds the result for the row bound most
     * recently.
     */
    private boolean hasVipPrice;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_DISH = 2;
    public static final int TYPE_FOOTER = 3;

    public PadDishAdapter(DishCart countProvider) {
        this.countProvider = countProvider;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, whatever bean is stored there; e.g. with 10
        // entries, position 9 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            OrderDishBean dishBean = getItem(position);
            // A null bean, which getItem returns for an out-of-range position, is treated as a
            // dish row.
            return (dishBean != null && dishBean.isGroup()) ? TYPE_HEADER : TYPE_DISH;
        }
    }

    @NonNull
    @Override
    public DishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_HEADER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_goods_menu_item_header, parent, false);
        } else if (viewType == TYPE_FOOTER) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_goods_menu_footer, parent, false);
        } else {
            // Dish cards are built in code rather than inflated, and the view type is passed on so
            // the holder knows which child views exist.
            itemView = new PadDishItemView(parent.getContext());
        }
        return new DishViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final DishViewHolder holder, int position) {
        OrderDishBean dishBean = getItem(position);
        // Footer rows have nothing to bind, and a null bean means the position fell outside the
        // list.
        if (dishBean == null || getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.dishName.setText(dishBean.dishGroup);
        } else {
            // The lambda captures the bean for this bind, so a recycled holder always reports the
            // dish it is showing now.
            holder.itemView.setOnClickListener(view -> {
                if (getItemListener() != null) {
                    getItemListener().onDishSelected(dishBean);
                }
            });
            // Order matters: bindPrice must run before the margin logic reads visibility, and
            // bindSaleState decides which of the picker and the select button is visible.
            bindContent(holder, dishBean);
            bindPrice(holder, dishBean);
            bindLabels(holder, dishBean);
            bindAttribute(holder, dishBean);
            bindSaleState(holder, dishBean);
            bindOverlay(holder, dishBean);
        }

    }

    @Override
    public int getItemCount() {
        // Size of the list, footer included, treating a null list as empty.
        return CollectionUtils2.size(dishes);
    }

    public OrderDishBean getItem(int position) {
        // Returns null instead of throwing for a negative or too-large position.
        return isValidPosition(position) ? dishes.get(position) : null;
    }

    private boolean isValidPosition(int position) {
        return getItemCount() > 0 &&
                position >= 0 &&
                position < getItemCount();
    }

    private void bindContent(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        bindNameAndTags(holder, bean);
        bindImage(holder, bean);
    }

    private void bindPrice(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        // The main price text depends on the cart count, so it can change after the user adds
        // copies.
        holder.priceText.setText(holder.itemView.getContext().getResources().getString(R.string.nw_pad_dish_price, DishPriceUtils.buildPriceDisplay(bean, countProvider.countTempDishes(bean))));
        // Member pricing applies only when a member price exists (the lookup gives -1 when there
        // is none) and the dish's priceModified flag equals 2.
        hasVipPrice = DishPriceUtils.getMemberPrice(bean) > -1L && bean.dish.priceModified == 2;
        if (!hasVipPrice) {
            holder.vipPriceView.setVisibility(View.GONE);
            bindSubtitle(holder.originalPriceText, bean);
            ViewGroup.LayoutParams basePriceParams = holder.originalPriceText.getLayoutParams();
            // A 4dp left margin separates the original price from whatever comes before it, and is
            // dropped when it is the first visible view so the row stays flush left.
            if (basePriceParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) basePriceParams).leftMargin = holder.getVisibleIndex(holder.originalPriceText) == 0 ? 0 : UiUtils.dpToPx(4.0f);
            }
        } else {
            // The member price badge needs a non-empty member price list as well, so hasVipPrice
            // alone can still leave it hidden.
            if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(DishPriceUtils.getMemberPrices(bean)) && bean.dish.priceModified == 2) {
                holder.vipPriceView.setVisibility(View.VISIBLE);
                // Dishes with several SKUs get an empty member price string; otherwise the stored
                // value is divided by 100, so 1250 becomes 12.5 before it goes into the price
                // format.
                String vipPrice = OrderDishUtils.hasMultipleSkus(bean) ? "" :
                        holder.vipPriceView.getContext().getResources().getString(R.string.nw_pad_dish_price, NumberUtils.fromLong(DishPriceUtils.getMemberPrice(bean)).divide(NumberUtils.fromInt(100)).toString());
                holder.vipPriceView.setVipPrice(vipPrice);
            } else {
                holder.vipPriceView.setVisibility(View.GONE);
            }
            bindSubtitle(holder.originalPriceText, bean);
            //pad上如果vip和原价错开 需要设置间距
            int vipIndex = holder.getVisibleIndex(holder.vipPriceView);
            // The same first-visible rule is applied to both the member badge and the original
            // price, since either one may end up leading the row.
            ViewGroup.LayoutParams params = holder.vipPriceView.getLayoutParams();
            if (vipIndex == 0) {
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).leftMargin = 0;
                }
            } else {
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).leftMargin = UiUtils.dpToPx(4.0f);
                }
            }
            int originalIndex = holder.getVisibleIndex(holder.originalPriceText);
            ViewGroup.LayoutParams basePriceParams = holder.originalPriceText.getLayoutParams();
            if (originalIndex == 0) {
                if (basePriceParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) basePriceParams).leftMargin = 0;
                }
            } else {
                if (basePriceParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) basePriceParams).leftMargin = UiUtils.dpToPx(4.0f);
                }
            }
        }


    }


    /**
     * Discount tags, chili icons and the selling-info line are independent; each one shows or
     * hides its own view.
     */
    private void bindLabels(DishViewHolder holder, OrderDishBean bean) {
        bindDishLabels(holder, bean);
        bindSpicy(holder, bean);
        bindSellingInfo(holder, bean);
    }

    private void bindSubtitle(AppCompatTextView view, OrderDishBean bean) {
        if (view == null || bean == null) {
            return;
        }
        // When there is no SPU/SKU price text, the original-price view is hidden instead of
        // showing an empty price.
        CharSequence subtitle = DishPriceUtils.getSpuSkuPriceText(bean);
        if (TextUtils.isEmpty(subtitle)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(view.getContext().getResources().getString(R.string.nw_pad_dish_price, subtitle));
        }
    }

    private void bindNameAndTags(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }


        String dishName = OrderDishUtils.removeSpaces(OrderDishUtils.getDishName(bean));
        holder.dishName.setText(dishName);

        //标签文案拼接
        List<String> tags = new DishTagFormatter().setOrderDish(bean).setSkipStatus(bean.dish.status == GoodsStatusEnum.CANCEL.getType().intValue()).getDishTags();
        // Cancelled dishes are formatted with status skipped, and each tag is wrapped in brackets,
        // so tags a and b become "[a][b]" before the formatter styles them in smaller grey text.
        if (!CollectionUtils2.isEmpty(tags)) {
            StringBuilder builder = new StringBuilder();
            for (String tag : tags) {
                builder.append("[").append(tag).append("]");
            }
            SpannableString tagsText = new DishTagFormatter().setText(builder.toString())
                    .setRatio(0.85f).setTextColor("#FF999999").setSeparator(' ').buildSpannable();
            holder.labelsText.setVisibility(View.VISIBLE);
            holder.labelsText.setText(tagsText);
            // A link movement method is needed for any clickable spans the formatter adds to
            // actually receive taps.
            holder.labelsText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.labelsText.setVisibility(View.GONE);
        }
    }

    //显示图片
    private void bindImage(final DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        // The placeholder is shown both while loading and on failure, so a recycled view never
        // keeps the previous dish's picture.
        BitmapImageViewTarget target = new BitmapImageViewTarget(holder.dishImage) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                holder.dishImage.setImageResource(R.drawable.nw_pad_image_placeholder);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                holder.dishImage.setImageResource(R.drawable.nw_pad_image_placeholder);
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                holder.dishImage.setImageBitmap(resource);
            }
        };
        // The image URL comes from getImageUrl and may fall back to a configured default.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(getImageUrl(bean)).asBitmap().into(target);
    }

    private String getImageUrl(OrderDishBean bean) {
        // Takes the dish's first image and, if it is empty, the default SPU image from the pad
        // config; with neither, the result stays empty or null.
        String imageUrl = OrderDishUtils.getFirstImageUrl(bean);
        if (TextUtils.isEmpty(imageUrl)) {
            PadConfigsTO padConfig = ConfigCenter2.getInstance().getPadConfig();
            if (padConfig != null) {
                imageUrl = padConfig.defaultSpuImg;
            }
        }
        return imageUrl;
    }

    private void bindAttribute(DishViewHolder holder, OrderDishBean bean) {
        // Only single-goods SPUs have attributes; for combos and other extras the tag is hidden so
        // that a recycled card doesn't show a stale one.
        if (holder == null || bean == null || !(bean.extra instanceof PosGoodsSpuV1TO)) {
            if (holder != null) {
                holder.hotSaleTag.setVisibility(View.GONE);
            }
            return;
        }

        PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) bean.extra;

        if (CollectionUtils2.size(spu.spuAttrList) > 0) {
            //显示商品属性 只展示首个
            PosSpuAttrV1TO attrV1TO = spu.spuAttrList.get(0);
            // Only the first attribute is shown, and the tag is hidden when that attribute has an
            // empty name.
            holder.hotSaleTag.setText(attrV1TO.name);
            holder.hotSaleTag.setVisibility(TextUtils.isEmpty(attrV1TO.name) ? View.GONE : View.VISIBLE);
        } else {
            holder.hotSaleTag.setVisibility(View.GONE);
        }

    }


    private void bindDishLabels(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }

        // Holders are reused, so old label views must be removed first or labels from earlier
        // dishes would pile up.
        if (holder.discountContainer.getChildCount() > 0) {
            holder.discountContainer.removeAllViews();
        }

        List<String> labels = getLabels(bean);
        if (!CollectionUtils2.isEmpty(labels)) {
            holder.discountContainer.setVisibility(View.VISIBLE);
            for (String label : labels) {
                PadDishItemLabelTextView view = new PadDishItemLabelTextView(holder.itemView.getContext());
                view.setText(label);
                // Each label is its own view placed in a row, with a 2dp gap to its right.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_2);
                holder.discountContainer.addView(view, lp);
            }
        } else {
            holder.discountContainer.setVisibility(View.GONE);
        }

    }

    private List<String> getLabels(OrderDishBean bean) {
        // Discount tags are copied into a fresh list when none come back, so the market-price
        // label can be appended even if the source gave null.
        List<String> discountLabelList = DishDiscountUtils.buildDishTags(bean, true);
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(discountLabelList)) {
            discountLabelList = new ArrayList<>();
        }
        if (OrderDishUtils.isPriceModifiable(bean)) {
            // Dishes with a price set at order time get a "时价" label after any discount labels.
            discountLabelList.add("时价");
        }
        return discountLabelList;
    }

    private void bindSpicy(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }

        int degree = 0;

        // Spice level is read from either a single SPU or a combo; any other extra counts as not
        // spicy.
        if (bean.extra instanceof PosGoodsSpuV1TO) {
            degree = ((PosGoodsSpuV1TO) bean.extra).spicyDegree;
        } else if (bean.extra instanceof PosComboV1TO) {
            degree = ((PosComboV1TO) bean.extra).spicyDegree;
        }

        SpannableBuilder spicy = new SpannableBuilder();


        LinearLayout.LayoutParams lp;
        if (degree > 0) {
            holder.spicyContainer.setVisibility(View.VISIBLE);
            if (holder.spicyContainer.getChildCount() > 0) {
                holder.spicyContainer.removeAllViews();
            }
            // At most five icons are drawn, so degree 7 shows 5; every icon after the first gets a
            // small left gap.
            for (int i = 0; i < Math.min(5, degree); i++) {
                spicy.appendSpan("", new ImageSpan(holder.itemView.getContext(), R.drawable.nw_pad_hot_icon, ImageSpan.ALIGN_BASELINE));
                AppCompatImageView view = new AppCompatImageView(holder.itemView.getContext());
                view.setImageResource(R.drawable.nw_pad_hot_icon);
                lp = new LinearLayout.LayoutParams(AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_11), AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_15));
                lp.leftMargin = (i == 0 ? 0 : (AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_half_3)));
                holder.spicyContainer.addView(view, lp);
            }
        } else {
            holder.spicyContainer.setVisibility(View.GONE);
        }
    }


    private void bindSellingInfo(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }

        if (bean.extra instanceof PosComboV1TO) {
            PosComboV1TO comboV1TO = (PosComboV1TO) bean.extra;

            SpannableBuilder sellingInfo = new SpannableBuilder();

            // Combos show a minimum-order note only when more than one copy is needed, e.g.
            // minCount 3 gives "3份起售".
            if (comboV1TO.minCount > 1) {
                sellingInfo.appendSpan(String.valueOf(comboV1TO.minCount), new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_black_color))).append("份起售");
            }
            //剩余 估清 分量计算
            appendRemainingCount(bean, sellingInfo, true, false);

            holder.detailInfo.setVisibility(sellingInfo.length() > 0 ? View.VISIBLE : View.GONE);
            holder.detailInfo.setText(sellingInfo);

        } else if (bean.extra instanceof PosGoodsSpuV1TO) {
            PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) bean.extra;
            SpannableBuilder sellingInfo = new SpannableBuilder();

            if (OrderDishUtils.isWeighed(bean)) {
                double startSellWeight = OrderDishUtils.getStartAmount(bean);
                // Weighed dishes compare against 0.001 rather than 0, so a start weight that is
                // zero apart from floating-point noise shows no note.
                if (startSellWeight > 0.001) {
                    sellingInfo.appendSpan(OrderDishUtils.formatNumber(startSellWeight), new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_black_color))).append(TextUtils.isEmpty(spu.unitName) ?
                            "份" : spu.unitName).append("起售");
                }
            } else {
                // Counted dishes take their starting count from the dish count, and a count of 1
                // shows no note; the unit falls back to "份" when the SPU has no unit name.
                int minChooseCount = OrderDishUtils.getDishCount(bean);
                if (minChooseCount > 1) {
                    sellingInfo.appendSpan(String.valueOf(minChooseCount), new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_black_color))).append(TextUtils.isEmpty(spu.unitName) ?
                            "份" : spu.unitName).append("起售");
                }
            }

            //剩余 估清 分量计算
            appendRemainingCount(bean, sellingInfo, true, false);

            // The line is hidden when neither the minimum-order note nor the remaining count added
            // any text.
            holder.detailInfo.setVisibility(sellingInfo.length() > 0 ? View.VISIBLE : View.GONE);
            holder.detailInfo.setText(sellingInfo);
        }
    }

    private void appendRemainingCount(OrderDishBean bean, SpannableBuilder sellInfo, boolean hasPermission, boolean isSelected) {
        if (bean == null || sellInfo == null) {
            return;
        }
        double retain;
        // Mandatory dishes never show a remaining count.
        if (bean.dish != null && bean.dish.mandatoryDish) {
            return;
        }
        if (hasPermission) {
            SellingOffManager.RetainResult retainResult = SellingOffManager.getInstance().getRetainResult(bean);
            // With the permission flag, NOT_SET (no stock limit) and NONE (sold out, which the
            // sale tag already shows) add nothing.
            if (retainResult.type == SellingOffManager.RetainResult.Type.NOT_SET || retainResult.type == SellingOffManager.RetainResult.Type.NONE) {
                return;
            }
            retain = retainResult.retain;
        } else {
            if (isSelected) {
                retain = SellingOffManager.getInstance().getRetainIncludingSelected(bean);
            } else {
                retain = SellingOffManager.getInstance().getRetain(bean);
            }
            // 库存为默认上限或为0时不展示
            if (NumberUtils.isEqual(retain, 2.147483647E9) || NumberUtils.isEqual(retain, 0.0)) {
                // Skips both the integer-max sentinel and zero.
                return;
            }
        }


        // Joins the two parts, giving for example "2份起售 | 剩余5份".
        if (sellInfo.length() > 0) {
            sellInfo.append(" | ");
        }
        // The remaining amount is formatted with a precision of 3, so weighed stock can show a
        // fractional amount.
        sellInfo.append("剩余").appendSpan(NumberUtils.format(retain, 3), new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_black_color)));
        if (bean.extra instanceof PosGoodsSpuV1TO) {
            PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) bean.extra;
            sellInfo.append(TextUtils.isEmpty(spu.unitName) ? "份" : spu.unitName);
        } else {
            sellInfo.append("份");
        }

    }


    private void bindSaleState(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        SellingOffManager.RetainResult retainResult = SellingOffManager.getInstance().getRetainResult(bean);
        SellingOffManager.RetainResult.Type sellOut = retainResult.type;
        // States are checked in priority order: not yet on sale, off shelf, sold out or not enough
        // stock, then the select button, then the plus/minus stepper; each branch hides the
        // controls the others use.
        if (!OrderDishUtils.isInSaleTime(bean)) {
            //未起售
            holder.saleTag.setVisibility(View.VISIBLE);
            holder.saleTag.setText(R.string.nw_dish_not_start_sale);
            holder.selectContainer.setVisibility(View.GONE);
            holder.copyPicker.setVisibility(View.GONE);
        } else if (!OrderDishUtils.isOnShelf(bean)) {
            //已停售
            holder.saleTag.setVisibility(View.VISIBLE);
            holder.saleTag.setText(R.string.nw_pad_unsale);
            holder.selectContainer.setVisibility(View.GONE);
            holder.copyPicker.setVisibility(View.GONE);
        } else if (sellOut == SellingOffManager.RetainResult.Type.NONE || sellOut == SellingOffManager.RetainResult.Type.NOT_ENOUGH) {
            //售罄
            holder.saleTag.setVisibility(View.VISIBLE);
            // The sold-out tag text comes from the stock result type, so NONE and NOT_ENOUGH can
            // show different wording.
            holder.saleTag.setText(sellOut.desc);
            holder.selectContainer.setVisibility(View.GONE);
            holder.copyPicker.setVisibility(View.GONE);
        } else if (OrderDishUtils.isMultiSpecDish(bean) || OrderDishUtils.isWeighed(bean) || OrderDishUtils.isLimitedTimeOffer(bean) || OrderDishUtils.isPriceModifiable(bean)) {
            //选择
            //已经选择的 展示已选择的规格总数
            holder.copyPicker.setVisibility(View.GONE);
            // Dishes that are multi-spec, weighed, limited-time or market-priced need a chooser
            // instead of a stepper, and the button label says weigh for weighed dishes.
            holder.selectContainer.setVisibility(View.VISIBLE);
            holder.selectButton.setText(OrderDishUtils.isWeighed(bean) ? R.string.nw_order_weight_choose
                    : R.string.nw_ordermenus_choose);

            // The badge shows the total already in the cart across all specs and is hidden at
            // zero.
            int chosen = countProvider.countTempDishes(bean);
            //计数
            holder.selectedCountText.setVisibility(chosen > 0 ? View.VISIBLE : View.GONE);
            holder.selectedCountText.setText(String.valueOf(chosen));
            // The button carries the bean as its tag so that a shared action listener can tell
            // which dish was tapped.
            holder.selectButton.setTag(bean);
            holder.selectButton.setOnClickListener(getActionListener());
            holder.saleTag.setVisibility(View.GONE);
        } else {
            //加减
            holder.saleTag.setVisibility(View.GONE);
            holder.selectContainer.setVisibility(View.GONE);
            holder.copyPicker.setVisibility(View.VISIBLE);
            holder.copyPicker.setHightPlusWhenZero(true);
            // The bean is tagged on the picker and on each of its child views so that callbacks
            // from any of them can find the dish.
            holder.copyPicker.setTag(bean);
            holder.copyPicker.setTitle(holder.copyPicker.getContext().getResources().getString(R.string.nw_menu_edit_count));
            holder.copyPicker.getReduceView().setTag(bean);
            holder.copyPicker.getNumberView().setTag(bean);
            holder.copyPicker.getPlusView().setTag(bean);
            holder.copyPicker.setIsZeroDismiss(true);
            holder.copyPicker.setMaxToastTip(holder.copyPicker.getContext().getResources().getString(R.string.nw_menu_max_tip));
            holder.copyPicker.setIsInterceptPlus(true);
            holder.copyPicker.setMaxCount(99999);
            holder.copyPicker.setMinCount(0);
            holder.copyPicker.setCallback(getCountCallback());
            // The step comes from the dish's increment count, the start count from its minimum
            // count, and the shown count from the cart, capped between 0 and 99999.
            holder.copyPicker.setStep(OrderDishUtils.getIncrementCount(bean));
            holder.copyPicker.setInitCount(OrderDishUtils.getDishCount(bean));
            holder.copyPicker.setCount(countProvider.countTempDishes(bean));

        }
    }


    private void bindOverlay(DishViewHolder holder, OrderDishBean bean) {
        if (holder == null || bean == null) {
            return;
        }
        // The grey shadow is hidden while isUnavailable returns true and shown otherwise, so it
        // covers dishes that can't be ordered right now.
        holder.shadowView.setVisibility(isUnavailable(bean) ? View.GONE : View.VISIBLE);
    }

    //灰层
    private boolean isUnavailable(OrderDishBean bean) {
        // True only when the dish is on shelf, not sold out, not short on stock and inside its
        // sale time.
        return OrderDishUtils.isOnShelf(bean) && !SellingOffManager.getInstance().isSoldOut(bean) && !SellingOffManager.getInstance().isStockShort(bean) && OrderDishUtils.isInSaleTime(bean);
    }

    private String getStatusText(Context context, OrderDishBean bean) {
        if (bean.dish == null) {
            bean.dish = new GoodsFactory.GoodsFactoryBuilder().setDish(bean).build().create();
        }
        if (!(PosComboV1TO.class.isInstance(bean.extra)) && PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
            if (OrderDishUtils.isWeighed(bean)) {
                return bean.dish.unit;
            }
            if (OrderDishUtils.hasMultipleSkus(bean)) {
                if (!CampaignUtil.containsSpecialCampaign(bean.availableCampaigns)) {
                    return context.getString(R.string.nw_pad_start_sale);
                }
                GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule = DishPriceUtils.findLowestSpecialRule(bean);
                if (rule != null) {
                    PosGoodsSpuV1TO posGoodsSpuV1TO = (PosGoodsSpuV1TO) bean.extra;
                    if (DishMenuManager.getInstance().findSkuInSpu(posGoodsSpuV1TO, rule.getSkuId()) != null) {
                        return context.getString(R.string.nw_pad_start_sale);
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                return "";
            }

        } else {
            return "";
        }
    }


    public void setDishes(List<OrderDishBean> dishes) {
        this.dishes = dishes;
        //菜品列表末尾 增加空白栏
        if (!CollectionUtils2.isEmpty(dishes)) {
            // Adds a blank bean to the caller's own list to serve as the footer, so the list must
            // accept additions; an empty list gets no footer, and no change notification is sent
            // here.
            dishes.add(new OrderDishBean());
        }
    }

    public void addDishes(List<OrderDishBean> dishes) {
        if (CollectionUtils2.size(dishes) > 0) {
            if (this.dishes == null) {
                this.dishes = new ArrayList<>();
            }
            // New dishes go before the trailing footer entry, whose dish is null.
            int end = this.dishes.size();
            // For example, [a, b, footer] plus [c] becomes [a, b, c, footer]; a list with no
            // footer just has the new dishes appended.
            this.dishes.addAll(end > 0 && this.dishes.get(end - 1).dish == null ? end - 1 : end, dishes);
        }
    }

    public int getPosition(OrderDishBean dishClicked) {
        // Returns -1 for null or for a dish not in the list; the lookup uses the beans' equals.
        return dishClicked == null ? -1 : this.dishes.indexOf(dishClicked);
    }

    /**
     * Used to skip headers and the footer, for example in span or decoration logic.
     */
    public boolean isNonDish(int position) {
        int type = getItemViewType(position);
        return type == TYPE_HEADER || type == TYPE_FOOTER;
    }

    /**
     * Hook for the select button listener; null here means taps on it do nothing.
     */
    protected View.OnClickListener getActionListener() {
        return null;
    }


    /**
     * Hook for the stepper's count-change callback; null in this class.
     */
    protected NumberPeekLayoutV2.NumberPeekCallback getCountCallback() {
        return null;
    }

    /**
     * Hook for whole-card taps; onBindViewHolder skips the call when this is null.
     */
    protected DishSelectListener getItemListener() {
        return null;
    }


    public void notifyDishChanged(OrderDishBean changedDish) {
        if (!CollectionUtils2.isEmpty(dishes) && changedDish != null) {
            for (int i = 0; i < dishes.size(); i++) {
                // Matches on the identity of the extra object, so every row that shares the same
                // SPU or combo instance gets refreshed.
                if (dishes.get(i).extra == changedDish.extra) {
                    notifyItemChanged(i);
                }
            }
        }
    }


}
