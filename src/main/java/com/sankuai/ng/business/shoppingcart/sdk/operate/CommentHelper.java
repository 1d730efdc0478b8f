/*
 * Builds the display and prompt texts of the shopping cart: per-dish detail lines, messages about
 * discounts that changed or became invalid, price-change notices, order time and operator text,
 * and lookups of the configured operation-comment options. buildGoodsDescriptionWithFlags picks
 * sections with FLAG_* bits and calls the getXxxText methods. Each of those first replaces a combo
 * inner union dish with its deputy through getDeputyGoods. Sections are joined with newlines, and
 * items inside a section with full-width commas. Config and role data are read through
 * DataServiceFacade on every call, and no state is kept besides constants.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.helper.CartMessageHelper;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.goods.GoodsChangePriceType;
import com.sankuai.ng.config.sdk.role.PermissionModel;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.UnionGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.shoppingcart.sdk.TransferGoodsException;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CommentHelper {


    public static final String TAG = "CommentHelper";
    public static final String FULL_WIDTH_COMMA = "\uff0c";
    public static final String COMMA = ",";
    /**
     * FLAG_NAME is not part of FLAG_ALL, so default descriptions leave out the non-banquet text
     * unless a caller ORs this bit in.
     */
    public static final byte FLAG_NAME = 1;
    public static final int FLAG_COOK_METHOD = 1 << 1;
    public static final int FLAG_SIDE_GOODS = 1 << 2;
    public static final int FLAG_BOX = 1 << 3;
    public static final int FLAG_COMMENT = 1 << 4;
    public static final int FLAG_ALL = FLAG_COOK_METHOD | FLAG_SIDE_GOODS | FLAG_BOX | FLAG_COMMENT;

    /**
     * Longest price-change text that buildPriceChangeText keeps before it appends "...".
     */
    private static final int MAX_CHANGE_TEXT_LENGTH = 150;

    /**
     * Prints at most three decimals and drops trailing zeros, so 0.75 gives "0.75" and 2.0 gives
     * "2".
     */
    private static final DecimalFormat WEIGHT_FORMAT = new DecimalFormat("#.###");

    private CommentHelper() {
    }

    /**
     * ASCII commas are first turned into full-width ones so that either separator splits the text;
     * "a,b，c" gives [a, b, c]. String.split drops trailing empty parts but keeps leading ones, so
     * ",a" gives ["", "a"]. The result of Arrays.asList is fixed-size.
     */
    public static List<String> splitCommaSeparated(String str) {
        if (!StringUtils2.isEmpty(str)) {
            return Arrays.asList(str.replace(COMMA, FULL_WIDTH_COMMA).split(FULL_WIDTH_COMMA));
        }

        return Collections.emptyList();
    }

    /**
     * Skips empty items, trims the rest and drops the final delimiter, so ["a ", "", "b"] with
     * "\n" gives "a\nb"; an empty list gives "".
     */
    public static String joinNonEmpty(List<String> list, String delimiter) {
        if (CollectionUtils2.isEmpty(list)) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        for (String item : list) {
            if (!StringUtils2.isEmpty(item)) {
                result.append(item.trim()).append(delimiter);
            }
        }

        String string = result.toString();
        if (!StringUtils2.isEmpty(string) && string.length() > 0) {
            // Cuts exactly one trailing delimiter; with an empty delimiter nothing is cut.
            string = string.substring(0, string.length() - (StringUtils2.isEmpty(delimiter) ? 0 : delimiter.length()));
        }

        return string;
    }

    /**
     * 打印列表中各个菜品的操作，例如做法、桌边菜、餐盒、备注等
     *
     * @param goods 当前菜品
     */
    public static CharSequence buildGoodsDescription(IGoods goods) {
        // Uses every section except FLAG_NAME, with control false for price formatting.
        return buildGoodsDescriptionWithFlags(goods, FLAG_ALL, false);
    }

    /**
     * 获取菜品具体描述信息
     */
    public static CharSequence buildGoodsDescriptionWithFlags(IGoods goods, int detailSize, boolean control) {
        // detailSize is a bitmask of FLAG_* values; control is passed on to the price and quantity
        // formatting of each section.
        if (goods == null) {
            return "";
        }
        // 其次是对菜品做法、备注、加料、餐盒的介绍
        String nonBanquetMealInfo = (detailSize & FLAG_NAME) != 0 ? getNonBanquetMealText(goods) : "";
        String cookMethods = (detailSize & FLAG_COOK_METHOD) != 0 ? getCookMethodsText(goods, control) : "";
        String sideGoods = (detailSize & FLAG_SIDE_GOODS) != 0 ? getSideGoodsText(goods, control) : "";
        String boxes = (detailSize & FLAG_BOX) != 0 ? getBoxesText(goods, control) : "";
        String comment = (detailSize & FLAG_COMMENT) != 0 ? getCommentText(goods) : "";
        // Returns early when every selected section produced no text.
        if (StringUtils2.isEmpty(nonBanquetMealInfo + cookMethods + comment + sideGoods + boxes)) {
            return "";
        }

        // Output order is fixed no matter which flags are set: non-banquet note, cook methods,
        // side goods, boxes, comment. trimChar then strips any newlines left at either end.
        return CommentHelper.trimChar(joinNonEmpty(Arrays.asList(nonBanquetMealInfo, cookMethods, sideGoods, boxes, comment), "\n"), '\n');
    }

    /**
     * 是否为非宴会套餐内菜品
     */
    public static String getNonBanquetMealText(IGoods goods) {
        return goods.isNotBanquet() && goods.isMealStandard() ? "非宴会套餐内菜品" : "";
    }

    /**
     * 获取餐盒描述信息
     *
     * @param goods 当前菜品
     */
    public static String getBoxesText(IGoods goods, boolean control) {
        // Boxes of a combo inner union dish are read from its deputy.
        IGoods goodsObj = getDeputyGoods(goods);
        if (CollectionUtils3.isEmpty(goodsObj.getBoxes())) {
            return "";
        }
        StringBuilder boxCommentInfo = new StringBuilder();
        List<IGoods> cancelInnerAsList = new ArrayList<>();
        List<IGoods> sendInnerAsList = new ArrayList<>();
        for (IGoods innerGoods : goodsObj.getBoxes()) {
            // Boxes in either CANCEL or ORDERCANCEL status count as returned; getSideGoodsText
            // treats only CANCEL that way.
            if (innerGoods.getStatus() == GoodsStatusEnum.CANCEL || innerGoods.getStatus() == GoodsStatusEnum.ORDERCANCEL) {
                cancelInnerAsList.add(innerGoods);
            } else {
                sendInnerAsList.add(innerGoods);
            }
        }

        // 如果是套餐，盒子的数量为套餐的数量
        int count = 1;
        // Only a top-level combo multiplies its box quantities; a combo with count 3 and one box
        // shows that box three times over.
        if (goodsObj.isCombo() && !goodsObj.isInnerDish()) {
            count = goodsObj.getCount();
        }


        // 已退餐盒
        if (!CollectionUtils3.isEmpty(cancelInnerAsList)) {
            // Returned boxes are written before the available ones, and the two parts are appended
            // with nothing between them.
            String text = formatBoxGoodsLines(cancelInnerAsList, count, control);
            if (!CollectionUtils3.isEmptyText(text)) {
                boxCommentInfo.append("已退餐盒：").append(text);
            }
        }

        // 可用餐盒
        if (!CollectionUtils3.isEmpty(sendInnerAsList)) {

            String text = formatBoxGoodsLines(sendInnerAsList, count, control);
            if (!CollectionUtils3.isEmptyText(text)) {
                boxCommentInfo.append("餐盒：").append(text);
            }
        }

        return boxCommentInfo.toString();
    }

    /**
     * 格式化盒子描述信息
     */
    private static String formatBoxGoodsLines(List<IGoods> boxGoodsList, int count, boolean control) {
        if (CollectionUtils3.isEmpty(boxGoodsList)) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // 拼装餐盒描述信息
        for (IGoods boxGoods : boxGoodsList) {
            if (boxGoods != null) {
                // The amount shown after the name is computeQuantity(box, true) times the combo
                // count, formatted by MoneyUtils.formatPrice. It is appended only when the box has
                // a positive total price.
                long qty = GoodsHelper.computeQuantity(boxGoods, true) * count;
                String qtyText = MoneyUtils.formatPrice(qty, control);
                text.append(boxGoods.getName())
                        .append(CartMessageHelper.formatQuantityWithSignAndMultiplier(boxGoods, control, count));
                if (boxGoods.getTotalPrice() > 0){
                    text.append(" ").append(qtyText);
                }
                text.append(FULL_WIDTH_COMMA);
            }
        }
        // Removes the single trailing full-width comma left by the loop.
        if (text.length() > 0) {
            text.deleteCharAt(text.length() - 1);
        }

        return text.toString();
    }

    /**
     * Each pass removes at most one ch from each end and stops once neither end held ch.
     * "\n\nab\n" goes to "\nab", then "ab", then the loop stops. An empty value is returned
     * unchanged.
     */
    public static CharSequence trimChar(CharSequence value, char ch) {
        while (value.length() != 0) {
            char c1 = value.charAt(0);
            if (c1 == ch) {
                value = value.subSequence(1, value.length());
            }

            if (value.length() == 0) {
                break;
            }

            char c2 = value.charAt(value.length() - 1);
            if (c2 == ch) {
                value = value.subSequence(0, value.length() - 1);
            }

            if (c1 != ch && c2 != ch) {
                break;
            }
        }

        return value;
    }

    /**
     * Lists each cook method value. When the method changes the price, it adds "-" (control) or
     * "x", then a quantity and the formatted total price. A combo whose price already includes
     * method changes shows the value alone.
     */
    public static String getCookMethodsText(IGoods goods, boolean control) {
        IGoods goodsObj = getDeputyGoods(goods);

        StringBuilder cookGoodsInfo = new StringBuilder("");
        if (!CollectionUtils2.isEmpty(goodsObj.getCookMethods())) {
            for (IGoodsAttrValue cookMethod : goodsObj.getCookMethods()) {
                cookGoodsInfo.append(cookMethod.getValue());

                int changeType = cookMethod.getChangeType();
                if (GoodsChangePriceType.getType(changeType) != GoodsChangePriceType.NONE) {
                    // 套餐且此套餐中包含做法加料的加价规则
                    if (goodsObj.isCombo() && goodsObj.isComboIncludeMethodChangePrice()) {
                        // 不展示做法加价
                    } else {
                        long price = cookMethod.getTotalPrice();
                        String qtyText = MoneyUtils.formatPrice(price, control);
                        if (control) {
                            cookGoodsInfo.append("-");
                        } else {
                            cookGoodsInfo.append("x");
                        }

                        // A percent increase on a weighed dish shows the weight, such as 0.5,
                        // instead of the count, because the increase applies to the whole priced
                        // weight.
                        if (GoodsChangePriceType.getType(changeType) == GoodsChangePriceType.PERCENT_INCREASE && goodsObj.isWeight()) {
                            //按总价加价，做法数量仍然需要展示称重值
                            cookGoodsInfo.append(WEIGHT_FORMAT.format(goodsObj.getWeight()));
                        } else {
                            cookGoodsInfo.append(goodsObj.getCount());
                        }
                        cookGoodsInfo.append(" ").append(qtyText);
                    }
                }
                cookGoodsInfo.append(FULL_WIDTH_COMMA);
            }

            // The loop always leaves a trailing comma here, so lastIndexOf finds it. The prefix is
            // added only after that comma is removed.
            if (cookGoodsInfo.length() > 0) {
                cookGoodsInfo
                        .delete(cookGoodsInfo.lastIndexOf(FULL_WIDTH_COMMA), cookGoodsInfo.length())
                        .insert(0, "做法：");
            }
        }

        return cookGoodsInfo.toString();
    }

    public static IGoods getDeputyGoods(IGoods goods) {
        // 套餐内的组合商品取其副商品
        IGoods goodsObj = goods;
        // Only a UnionGoods that is both a combo and an inner dish is swapped; every other goods
        // is returned as given.
        if (goods instanceof UnionGoods && goods.isCombo() && goods.isInnerDish()) {
            goodsObj = ((UnionGoods) goods).getDeputy();
        }
        return goodsObj;
    }

    /**
     * 获取普通备注描述信息
     */
    public static String getCommentText(IGoods goods) {
        // Non-empty comments get the "备注：" prefix; otherwise the section is "".
        return
                !StringUtils2.isEmpty(goods.getComment())
                        ? "备注：" + goods.getComment() : "";
    }

    /**
     * Side goods not in CANCEL status are listed one by one under "加料：". Cancelled ones are
     * grouped by sku under "已退加料：", on a new line when the first part is present.
     */
    public static String getSideGoodsText(IGoods goods, boolean control) {
        IGoods goodsObj = getDeputyGoods(goods);

        String text = "";
        if (!CollectionUtils2.isEmpty(goodsObj.getSideGoodsList())) {
            ArrayList<IGoods> sendSideAsList = new ArrayList<>();
            ArrayList<IGoods> cancelSideAsList = new ArrayList<>();
            for (IGoods sideGoods : goodsObj.getSideGoodsList()) {
                if (sideGoods.getStatus() == GoodsStatusEnum.CANCEL) {
                    cancelSideAsList.add(sideGoods);
                } else {
                    sendSideAsList.add(sideGoods);
                }
            }

            String qtyText;

            // 下发的加料
            if (sendSideAsList.size() > 0) {
                StringBuilder sendGoodsInfo = new StringBuilder();
                sendGoodsInfo.append("加料：");
                for (IGoods side : sendSideAsList) {
                    // The amount after each name is GoodsHelper.formatQuantity(side) passed
                    // through MoneyUtils.formatPrice.
                    qtyText = MoneyUtils.formatPrice(GoodsHelper.computeQuantity(side, true), control);

                    sendGoodsInfo
                            .append(side.getName())
                            .append(CartMessageHelper.formatQuantityWithSign(side, control));
                    // The amount is hidden only for a combo whose price already includes side
                    // goods.
                    if (!goodsObj.isCombo() || !goodsObj.isComboIncludeSideGoodsPrice()) {
                        sendGoodsInfo
                                .append(" ")
                                .append(qtyText);
                    }
                    sendGoodsInfo.append(FULL_WIDTH_COMMA);
                }
                // The list is non-empty here, so a trailing comma always exists to remove.
                sendGoodsInfo.delete(sendGoodsInfo.lastIndexOf(FULL_WIDTH_COMMA), sendGoodsInfo.length());

                text += sendGoodsInfo.toString();
            }

            // 退货的加料
            if (cancelSideAsList.size() > 0) {
                StringBuilder cancelGoodsInfo = new StringBuilder();
                if (text.length() > 0) {
                    cancelGoodsInfo.append("\n");
                }

                cancelGoodsInfo.append("已退加料：");
                // Cancelled records of the same sku merge into one entry in first-seen order. The
                // entry takes the first record's name and the summed counts, so counts 1 and 2
                // give "name x 3".
                Map<Long, List<IGoods>> longListMap = CommentHelper.groupBySkuId(cancelSideAsList);
                for (Map.Entry<Long, List<IGoods>> enter : longListMap.entrySet()) {
                    List<IGoods> value = enter.getValue();
                    String name = value.get(0).getName();

                    int count = sumCount(value);
                    // The merged price is the sum of GoodsHelper.computeQuantity over the group,
                    // shown through MoneyUtils.formatPriceText.
                    long totalPrice = sumTotalPrice(value, true);

                    cancelGoodsInfo
                            .append(name)
                            .append(" x ")
                            .append(count);

                    if (!goodsObj.isCombo() || !goodsObj.isComboIncludeSideGoodsPrice()) {
                        cancelGoodsInfo
                                .append(" ")
                                .append(MoneyUtils.formatPriceText(totalPrice));
                    }

                    cancelGoodsInfo.append(FULL_WIDTH_COMMA);
                }

                cancelGoodsInfo.delete(cancelGoodsInfo.lastIndexOf(FULL_WIDTH_COMMA), cancelGoodsInfo.length());

                text += cancelGoodsInfo.toString();
            }
        }

        return text;
    }

    /**
     * Adds GoodsHelper.computeQuantity for each goods, passing control through; an empty list
     * gives 0.
     */
    public static long sumTotalPrice(List<IGoods> goodsList, boolean control) {
        long sum = 0;
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                sum += GoodsHelper.computeQuantity(goods, control);
            }
        }

        return sum;
    }

    /**
     * Adds the counts of all goods; an empty list gives 0.
     */
    public static int sumCount(List<IGoods> goodsList) {
        int sum = 0;
        if (!CollectionUtils2.isEmpty(goodsList)) {
            for (IGoods goods : goodsList) {
                sum += goods.getCount();
            }
        }

        return sum;
    }

    /**
     * LinkedHashMap keeps the skus in the order they first appear, and goods sharing a sku go into
     * the same list in input order.
     */
    public static Map<Long, List<IGoods>> groupBySkuId(List<IGoods> goodsList) {
        Map<Long, List<IGoods>> map = new LinkedHashMap<>();
        for (IGoods goods : goodsList) {
            List<IGoods> list = map.get(goods.getSkuId());
            if (list == null) {
                list = new ArrayList<>();
                map.put(goods.getSkuId(), list);
            }

            list.add(goods);
        }

        return map;
    }

    /**
     * Returns null when the business config is missing, its comment map is empty, or the map has
     * no entry for type.getType().
     */
    public static PaymentItemConfig findCommentConfig(CommentEnum type) {
        BusinessConfig3 businessConfig = DataServiceFacade.getBusinessConfigService().getBusinessConfig();
        if (businessConfig == null){
            return null;
        }
        Map<Integer, PaymentItemConfig> configMap = businessConfig.getPaymentItemConfigs();
        if (!CollectionUtils2.isMapEmpty(configMap)) {
            return configMap.get(type.getType());
        }

        return null;
    }

    /**
     * Never returns null: a missing config or a config without items gives an empty list.
     */
    public static List<String> getCommentContents(CommentEnum type) {
        List<String> items = null;
        PaymentItemConfig config = findCommentConfig(type);

        if (config != null) {
            items = config.getItems();
        }

        return items == null ? Collections.emptyList() : items;
    }

    /**
     * Defaults to required when no config exists for the type, and logs that case as an error.
     */
    public static boolean isCommentRequired(CommentEnum type) {
        PaymentItemConfig config = findCommentConfig(type);

        boolean required = true;
        if (config != null) {
            required = config.isRequired();
            Logger2.info(TAG ,"【常用备注是否必填】当前备注" + type + required );
        } else {
            Logger2.error(TAG, "【常用备注是否必填】当前备注" + type + " == null");
        }

        return required;
    }

    /**
     * 拼接已变更的优惠提示文本
     */
    public static String buildChangedDiscountText(List<DiscountDisabledDetail> details) {
        if (CollectionUtils2.isEmpty(details)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (DiscountDisabledDetail detail : details) {
            if (!isDetailPresent(detail)) {
                continue;
            }
            boolean disablePartly = detail.isPartlyDisable();
            String text = "";
            if (disablePartly) {
                text = String.format("【%s】已变更，", detail.getTitle());
            } else {
                text = String.format("【%s】已变更，", detail.getTitle());
            }
            sb.append(text);

            //退款恢复原价的商品
            if (!CollectionUtils2.isEmpty(detail.getGoodsRecovers())) {
                for (int i = 0; i < detail.getGoodsRecovers().size(); i++) {
                    sb.append(String.format("【%s】", detail.getGoodsRecovers().get(i)));
                    if (i != detail.getGoodsRecovers().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("已恢复原价，");
            }

            //退款赠送菜被移除商品,当退款赠送菜时优惠商品通用显示“已从购物车移除”
            if (!CollectionUtils2.isEmpty(detail.getGoodsDeletes())) {
                for (int i = 0; i < detail.getGoodsDeletes().size(); i++) {
                    sb.append(String.format("【%s】", detail.getGoodsDeletes().get(i)));
                    if (i != detail.getGoodsDeletes().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("已从购物车移除，");
            }
        }

        // Every appended part ends in a full-width comma, so dropping the last character removes
        // that comma.
        if (sb.length() > 0) {
            sb = sb.delete(sb.length() - 1, sb.length());
        }

        return sb.toString();
    }

    /**
     * Each detail becomes a block that starts with "\n" and the title. Recovered and removed goods
     * are listed only when isDiscountRestorable holds, and each block ends with "\n".
     */
    public static String buildDiscountChangeSummary(List<DiscountDisabledDetail> details) {
        if (CollectionUtils2.isEmpty(details)) {
            return "";
        }


        StringBuilder sb = new StringBuilder();
        for (DiscountDisabledDetail detail : details) {
            sb.append("\n");

            boolean disablePartly = detail.isPartlyDisable();
            String text = "";
            boolean canRecover = isDiscountRestorable(detail);
            if (disablePartly) {
                text = String.format("%s", detail.getTitle());
            } else {
                text = String.format("%s", detail.getTitle());
            }
            sb.append(text);

            //退款恢复原价的商品
            if (!CollectionUtils2.isEmpty(detail.getGoodsRecovers()) && canRecover) {
                sb.append("\n");
                for (int i = 0; i < detail.getGoodsRecovers().size(); i++) {
                    sb.append(String.format("%s", detail.getGoodsRecovers().get(i)));
                    if (i != detail.getGoodsRecovers().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("已恢复原价\n");
            }

            //退款赠送菜被移除商品
            if (!CollectionUtils2.isEmpty(detail.getGoodsDeletes()) && canRecover) {
                sb.append("\n");
                for (int i = 0; i < detail.getGoodsDeletes().size(); i++) {
                    sb.append(String.format("%s", detail.getGoodsDeletes().get(i)));
                    if (i != detail.getGoodsDeletes().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("已从购物车移除\n");
            }

            sb.append("\n");
        }

        // Up to two trailing newlines are cut. A detail titled A with recovers [X] gives
        // "\nA\nX已恢复原价\n\n", which ends as "\nA\nX已恢复原价". The leading newline stays.
        String result = "";
        if (sb.length() > 0) {
            result = sb.substring(0, sb.length() - 1);
        }
        //避免最后出现"\n"导致最后出现空字符串
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Each detail reads "title部分失效" when only partly disabled and "title失效" otherwise. Restorable
     * details get the goods lists on their own lines, and blocks are separated by a blank line. [A
     * partly, B] gives "A部分失效\n\nB失效".
     */
    public static String buildDiscountDisabledText(List<DiscountDisabledDetail> details) {
        if (CollectionUtils2.isEmpty(details)) {
            return "";
        }


        StringBuilder sb = new StringBuilder();
        for (DiscountDisabledDetail detail : details) {

            boolean disablePartly = detail.isPartlyDisable();
            String text = "";
            boolean canRecover = isDiscountRestorable(detail);
            if (disablePartly) {
                text = String.format("%s部分失效", detail.getTitle());
            } else {
                text = String.format("%s失效", detail.getTitle());
            }
            sb.append(text);

            //退款恢复原价的商品
            if (!CollectionUtils2.isEmpty(detail.getGoodsRecovers()) && canRecover) {
                sb.append("\n");
                for (int i = 0; i < detail.getGoodsRecovers().size(); i++) {
                    sb.append(String.format("%s", detail.getGoodsRecovers().get(i)));
                    if (i != detail.getGoodsRecovers().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("将恢复原价");
            }

            //退款赠送菜被移除商品
            if (!CollectionUtils2.isEmpty(detail.getGoodsDeletes()) && canRecover) {
                sb.append("\n");
                for (int i = 0; i < detail.getGoodsDeletes().size(); i++) {
                    sb.append(String.format("%s", detail.getGoodsDeletes().get(i)));
                    if (i != detail.getGoodsDeletes().size() - 1) {
                        sb.append("、");
                    }
                }
                sb.append("将从购物车移除");
            }

            sb.append("\n");
            sb.append("\n");
        }

        // Removes the two newlines that close the last block.
        String result = "";
        if (sb.length() > 0) {
            result = sb.substring(0, sb.length() - 1);
        }
        //避免最后出现"\n"导致最后出现空字符串
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private static boolean isDetailPresent(DiscountDisabledDetail detail) {
        return detail != null;
    }

    /**
     * 退款后，是否有监听资格，即会进行内容的生成
     */
    public static boolean isDiscountRestorable(DiscountDisabledDetail disabledDetail) {
        if (disabledDetail == null) {
            return false;
        }
        boolean isVip = disabledDetail.getMode() == DiscountMode.VIP
                && disabledDetail.getSubDiscountMode() == MemberDiscountType.MEMBER_PRICE.getValue();

        return !isVip && DealConfigProvider.isRecoverable(disabledDetail.getMode(), disabledDetail.getSubDiscountMode());
    }

    /**
     * 列表中是否存在非空的失效明细
     */
    public static boolean hasValidDetail(List<DiscountDisabledDetail> disabledDetailList) {
        if (CollectionUtils2.isEmpty(disabledDetailList)) {
            return false;
        }
        for (DiscountDisabledDetail disabledDetail : disabledDetailList) {
            if (isDetailPresent(disabledDetail)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Keeps at most one decimal with DecimalFormat's default half-even rounding, so 1.26 gives
     * "1.3" and 3.0 gives "3".
     */
    public static String formatDecimal(double weight) {
        return new DecimalFormat("##.#").format(weight);
    }


    /**
     * Writes one line per changed goods: name, old price and new price, both formatted by
     * MoneyUtils.formatPriceValue. Text over 150 characters is cut there and "..." is appended.
     * Shorter text only loses its final newline.
     */
    public static String buildPriceChangeText(TransferGoodsException goodsException) {
        if (CollectionUtils2.isEmpty(goodsException.getChangeGoodsList())) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (ChangeGoods goods : goodsException.getChangeGoodsList()) {
            sb.append(goods.getGoodsName());
            sb.append("售卖价将从");
            sb.append(MoneyUtils.formatPriceValue(goods.getPrice()));
            sb.append("调整到");
            sb.append(MoneyUtils.formatPriceValue(goods.getNewPrice()));
            sb.append("\n");
        }

        if (sb.length() > MAX_CHANGE_TEXT_LENGTH) {
            return  sb.substring(0, MAX_CHANGE_TEXT_LENGTH) + "...";
        } else if (sb.length() == 0) {
            return "";
        } else {
            return sb.substring(0, sb.length() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    public static Map<Long, String> getRoleNameMap() {
        // Maps role id to role name through RoleIdMapper and RoleNameFunction. The 0 entry is put
        // afterwards, so it replaces any role whose id is 0. Without roles the result is an empty
        // map.
        PermissionModel permissionModel = DataServiceFacade.getRoleConfigService().getRoleConfig().getPermissionModel();
        if (permissionModel != null && !CollectionUtils2.isEmpty(permissionModel.getRoleInfos())) {
            // 角色 id 到角色名的映射
            Map<Long, String> roleNameMap = (Map<Long, String>) Stream.of(permissionModel.getRoleInfos())
                    .collect(Collectors.toMap(RoleIdMapper.getInstance(), RoleNameFunction.getInstance()));
            // id 为 0 时显示为顾客
            roleNameMap.put(0L, "顾客");
            return roleNameMap;
        }

        return Collections.emptyMap();
    }

    /**
     * 生成下单时间与下单人文本，下单人名称为空时使用其 id
     */
    public static String buildOrderInfoText(long timestamp, String employeeName, long employeeId) {
        if (StringUtils2.isEmpty(employeeName)) {
            employeeName = String.valueOf(employeeId);
        }
        return String.format("下单时间：%s 下单人：%s", formatTime(timestamp), employeeName);
    }

    /**
     * Uses the default locale and time zone. Today's timestamps show only "HH:mm:ss", while others
     * show the full "yyyy/MM/dd HH:mm:ss".
     */
    public static String formatTime(long timestamp) {
        String formatString = "";
        // 判断如果是今天，只展示时分秒
        if (isSameDay(timestamp)) {
            formatString = "HH:mm:ss";
        } else {
            formatString = "yyyy/MM/dd HH:mm:ss";
        }

        Date date = new Date(timestamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatString, Locale.getDefault());
        return dateFormat.format(date);
    }

    /**
     * 判断时间戳是否是当天
     */
    public static boolean isSameDay(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTimeInMillis(timestamp);

        return calendar.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == dateCalendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns true at the first detail that meets three conditions. Its mode is CAMPAIGN or VIP.
     * Its sub-mode maps to one of the four free-goods or full-addition campaign types. Its list of
     * recovered goods uids is non-empty.
     */
    public static boolean hasRestorableCampaignDetail(List<DiscountDisabledDetail> discountDisableDetailList) {
        if (!CollectionUtils2.isEmpty(discountDisableDetailList)) {
            for (DiscountDisabledDetail discountDisabledDetail : discountDisableDetailList) {
                boolean isCanUseCampain = discountDisabledDetail.getMode() == DiscountMode.CAMPAIGN || discountDisabledDetail.getMode() == DiscountMode.VIP;
                if (isCanUseCampain) {
                    CampaignType campaignType = CampaignType.valueOf(discountDisabledDetail.getSubDiscountMode());
                    boolean isReCovery = campaignType == CampaignType.GOODS_BUY_FREE || campaignType == CampaignType.GOODS_FULL_ADDITION || campaignType == CampaignType.ORDER_FULL_FREE || campaignType == CampaignType.ORDER_FULL_ADDITION;
                    if (isReCovery) {
                        if (!CollectionUtils2.isEmpty(discountDisabledDetail.getGoodsRecoversUid())) {
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Only MANUAL_SELECTION adds the note that stock is returned automatically; any other value,
     * null included, gets the plain hint.
     */
    public static String getReturnDishSaleHint(ReturnDishContinueSellCanSaleType returnDishContinueSellCanSale) {
        if (returnDishContinueSellCanSale == ReturnDishContinueSellCanSaleType.MANUAL_SELECTION) {
            return "将赠菜/加价购菜品同时退掉(自动归还库存)";
        } else {
            return "将赠菜/加价购菜品同时退掉";
        }
    }
}
