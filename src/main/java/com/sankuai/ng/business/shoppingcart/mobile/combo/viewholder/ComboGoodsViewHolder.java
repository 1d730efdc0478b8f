/*
 * Renders one combo item row in a RecyclerView. bind() takes a ComboItemVo, fills the name and a
 * spannable price and quantity line, wires four click listeners back to the ComboItemListener,
 * then branches on the group type to show either a fixed status label or a selection stepper. When
 * the item has a first selected goods, the extra area shows its practice and feeding description,
 * tags for unmet prop requirements, and its comment. Subclasses supply the layout by assigning the
 * protected view fields in initViews(), so every field must be set before bind() runs.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.builder.GoodsDescriptionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.combo.ComboItemListener;
import com.sankuai.ng.business.shoppingcart.mobile.helper.StockWarningHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.TagTextBuilder;
import com.sankuai.ng.common.utils.TagSpan;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.CallableHelper;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

public abstract class ComboGoodsViewHolder extends RecyclerView.ViewHolder {

    protected static final String TAG = "ComboGoods";

    protected TextView nameText;

    protected TextView specText;

    protected LinearLayout extraLayout;

    protected ImageView checkImage;

    protected TextView practiceText;

    protected TextView countText;

    protected TextView commentText;

    protected TextView statusText;

    protected LinearLayout stepperLayout;

    protected View plusButton;

    protected View minusButton;

    protected TextView tagText;

    /**
     * Its selected state marks the row as chosen: always true for fixed combos, and true for
     * selection combos only when the available count is above zero.
     */
    protected View selectIndicator;

    protected ViewGroup containerLayout;

    /**
     * Receives every click from this row; the package-private click listener classes reach it
     * through the on*Click methods.
     */
    protected ComboItemListener listener;

    /**
     * The listener is stored before initViews() runs, so subclasses can read it while building
     * views. initViews() runs from this constructor, before any subclass field initializers have
     * run.
     */
    protected ComboGoodsViewHolder(ComboItemListener listener, @NonNull View itemView) {
        super(itemView);
        this.listener = listener;
        initViews();
    }

    /**
     * Must assign every protected view field; bind() and its helpers use them without null checks.
     */
    protected abstract void initViews();

    public void bind(ComboItemVo item) {
        IGoods goods = item.getSourceGoods();
        // A missing source goods is reported to monitoring and the row is left unbound, so a
        // recycled holder keeps whatever the previous bind set.
        if (goods == null) {
            MonitorHelper.report("NPE-Monitor", "套餐选中的时候，可能发生NPE被保护，但是需要排查" + ",VO数据：" + item, new RuntimeException("套餐选中的时候，可能发生NPE被保护，但是需要排查"));
            return;
        }
        nameText.setText(goods.getName());
        CharSequence priceInfo = buildPriceText(item);
        // An empty price text hides the spec line entirely rather than leaving a blank gap.
        if (!TextUtils.isEmpty(priceInfo)) {
            specText.setVisibility(View.VISIBLE);
            specText.setText(priceInfo);
        } else {
            specText.setVisibility(View.GONE);
        }
        // Listeners are created again on every bind so each one captures the current item, not one
        // from an earlier position of a recycled holder.
        bindClickListeners(item);

        if (item.getGroupType() == ComboSkuGroupType.FIX_COMBO) {
            bindFixCombo(item);
        } else {
            bindSelectCombo(item);
        }

        // Only the first selected goods drives the extra area. With none, the extra area, practice,
        // tags and comment are all hidden.
        if (item.getFirstGoods() != null) {
            IGoods selectGoods = item.getFirstGoods();
            Logger2.info(TAG, "绑定选择菜品信息,选择的菜品:" + selectGoods.getName());
            // Hides side labels, side prices, specs, attribute names and comment, merges feeding
            // counts, and joins the parts with a full-width semicolon.
            CharSequence practice = GoodsDescriptionBuilder.create(selectGoods)
                    .setHideSideLabel(true)
                    .setHideSidePrice(true)
                    .setHideSpecs(true)
                    .setHideAttrName(true)
                    .setHideComment(true)
                    .setMergeFeedingCounts(true)
                    .setSeparator('；')
                    .buildComboText();

            boolean hasPractice = !TextUtils.isEmpty(practice);
            boolean hasComment = !TextUtils.isEmpty(selectGoods.getComment());
            // The extra area is hidden only when there is no practice text, no comment, and a
            // props check result of zero or less.
            if (!hasPractice && !hasComment && CartControl.checkGoods(selectGoods).getCheckResult() <= 0) {
                extraLayout.setVisibility(View.GONE);
            } else {
                extraLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(practice)) {
                    practiceText.setVisibility(View.GONE);
                } else {
                    practiceText.setText(practice);
                    practiceText.setVisibility(View.VISIBLE);
                }
                renderPropsTags(selectGoods);
                if (TextUtils.isEmpty(selectGoods.getComment())) {
                    commentText.setVisibility(View.GONE);
                } else {
                    commentText.setText(selectGoods.getComment());
                    commentText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            extraLayout.setVisibility(View.GONE);
            tagText.setVisibility(View.GONE);
            practiceText.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
        }
    }


    /**
     * Turns the props check bitmask into tags. Bit 1 adds the practice-required tag and bit 2 adds
     * the feeding-required tag, so a result of 3 shows both and 2 shows only the second. A result
     * of zero or less hides tagText.
     */
    private void renderPropsTags(IGoods goods) {
        PropsControlCheckResult checkResult = CartControl.checkGoods(goods);
        if (checkResult.getCheckResult() > 0) {
            SpannableBuilder spannableBuilder = SpannableBuilder.create();
            tagText.setVisibility(View.VISIBLE);
            if ((checkResult.getCheckResult() & 1) != 0) {
                TextTag tag = TagTextBuilder.of("需选做法").withStyle().build();
                spannableBuilder.appendWithSpans("需选做法", new TagSpan(tag));
                spannableBuilder.append("  ");
            }
            if ((checkResult.getCheckResult() & 2) != 0) {
                TextTag tag = TagTextBuilder.of("需选加料").withStyle().build();
                spannableBuilder.appendWithSpans("需选加料", new TagSpan(tag));
            }
            spannableBuilder.append("  ");

            spannableBuilder.build();
            tagText.setText(spannableBuilder);
        } else {
            tagText.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the spec line from up to four parts. First an add-price in red, then the source
     * goods' own price struck through, then the quantity, then a stock warning appended
     * only for selectable items.
     */
    protected CharSequence buildPriceText(ComboItemVo item) {
        SpannableBuilder priceInfo = SpannableBuilder.create();
        IGoods sourceMainGoods = item.getSourceGoods();
        ComboSkuItem itemConfig = item.getItemConfig();

        // The sign test reads the config's add price, while the amount shown comes from the source
        // goods' combo add price.
        if (item.getItemConfig().getAddPrice() > 0L) {
            priceInfo.appendWithSpans("+" + MoneyUtils.toYuan(sourceMainGoods.getComboAddPrice()), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcWarningRed))).append("  ");
        }
        priceInfo.appendWithSpans(MoneyUtils.formatPrice(sourceMainGoods.getPrice()), new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcButtonColor)),
                new StrikethroughSpan()).append("   ");

        // Weighed goods show their weight, their unit and a fixed single portion. Other goods show
        // the item unit if set, then the configured quantity. Under the 0.### pattern, a quantity
        // of 2.0 prints as 2 and 1.25 as 1.25.
        if (sourceMainGoods.isWeight()) {
            priceInfo.append(NumberUtils.format(sourceMainGoods.getWeight(), "0.###"))
                    .append(GoodsHelper.getUnitName(sourceMainGoods))
                    .append("  ").append("1份");
        } else {
            if (!TextUtils.isEmpty(item.getUnit())) {
                priceInfo.append(item.getUnit()).append("  ");
            }
            priceInfo.append(NumberUtils.format(itemConfig.getQuantity(), "0.###"))
                    .append(GoodsHelper.getUnitName(sourceMainGoods));
        }
        if (item.isSelectable()) {
            priceInfo.append("  ");
            StockWarningHelper.appendWarningText(priceInfo, item.getStockStatus());
        }
        return priceInfo.build();
    }


    //固定套餐选中状态
    private void bindFixCombo(ComboItemVo item) {
        // Fixed-combo items never show a stepper or count. Preset items get the orange editable
        // label and all others the grey default label.
        stepperLayout.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        if (item.isPreset()) {
            statusText.setTextColor(ResourceUtils.getColor(R.color.NcAssistOrange));
            statusText.setText("可修改");
        } else {
            statusText.setTextColor(ResourceUtils.getColor(R.color.NcButtonColor));
            statusText.setText("默认");
        }
        countText.setVisibility(View.GONE);
        selectIndicator.setSelected(true);
    }

    //单选多选套餐菜品状态
    private void bindSelectCombo(ComboItemVo item) {
        // Items that cannot be selected swap the stepper for the stock status text and grey out
        // the name. The indicator still reflects any count already taken.
        if (!item.canSelect()) {
            Logger2.info(TAG, "售罄，更新不可点击的样式" + ",name=" + item.getSourceGoods().getName());
            countText.setVisibility(View.GONE);
            stepperLayout.setVisibility(View.GONE);

            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(ResourceUtils.getColor(R.color.NcButtonColor));
            nameText.setTextColor(ResourceUtils.getColor(R.color.NcButtonColor));
            statusText.setText(item.getStockStatus().getMessage());
            statusText.setEnabled(false);
            itemView.setEnabled(false);
            plusButton.setEnabled(false);

            selectIndicator.setSelected(item.getAvailableCount() > 0);

        } else {
            // Resets the name colour that the unselectable branch turns grey, since holders are
            // recycled across items.
            nameText.setTextColor(ResourceUtils.getColor(R.color.NcTextBlack));
            statusText.setEnabled(true);
            itemView.setEnabled(true);
            plusButton.setEnabled(true);
            // Enabled only for available stock with a positive sort index; the repeatability check
            // below may still disable it.
            checkImage.setEnabled(item.getStockStatus().isStockSufficient() && item.getSortIndex() > 0);

            stepperLayout.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(item.getAvailableCount()));

            statusText.setVisibility(View.GONE);
            // The minus button and count appear only once at least one portion is counted.
            minusButton.setVisibility(item.getAvailableCount() > 0 ? View.VISIBLE : View.GONE);
            countText.setVisibility(item.getAvailableCount() > 0 ? View.VISIBLE : View.GONE);
            selectIndicator.setSelected(item.getAvailableCount() > 0);
            // Reads the first goods' count through ComboCountCallable, passing 0 as the default to
            // CallableHelper. In a non-repeatable group, one selected portion disables the check
            // image.
            Integer selectedCount = (Integer) CallableHelper.callOrDefault(new ComboCountCallable(item), 0);
            if (selectedCount >= 1 && !(item.getGroup().isRepeatable())) {
                checkImage.setEnabled(false);
            }
        }
    }

    /**
     * Dereferences the first goods directly, so it throws NullPointerException when the item has
     * none; bindSelectCombo reaches it only through CallableHelper.
     */
    static Integer getSelectedCount(ComboItemVo item) {
        return item.getFirstGoods().getCount();
    }

    /**
     * Wiring is minus button to onEditClick, plus button to onPlusClick, status label to
     * onStatusClick, and the whole row to onMinusClick.
     */
    private void bindClickListeners(ComboItemVo item) {
        ViewUtils2.setOnClickListener(minusButton, new EditClickListener(this, item));
        ViewUtils2.setOnClickListener(plusButton, new PlusClickListener(this, item));
        ViewUtils2.setOnClickListener(statusText, new StatusClickListener(this, item));
        ViewUtils2.setOnClickListener(itemView, new MinusClickListener(this, item));
    }

    /**
     * Reached from the minus button; reports the item to the listener as removed.
     */
    final void onEditClick(ComboItemVo item, View v) {
        listener.onItemRemoved(item);
    }

    /**
     * Reached from the plus button; reports the item to the listener as changed (one more).
     */
    final void onPlusClick(ComboItemVo item, View v) {
        listener.onItemChanged(item);
    }

    /**
     * The status label reports the item as changed.
     */
    final void onStatusClick(ComboItemVo item, View v) {
        listener.onItemChanged(item);
    }

    /**
     * The whole row reports the item as selected.
     */
    final void onMinusClick(ComboItemVo item, View v) {
        listener.onItemSelected(item);
    }


}
