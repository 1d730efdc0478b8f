/*
 * Static helpers that classify order-dish beans, build sale and stock labels, and move goods
 * between a DishCart and an Order. An OrderDishBean holds order goods in its dish field and a menu
 * object in extra, such as a combo, spu or combo sku; most classifiers test extra first and then
 * dish, so a bean can match through either one. Order building walks each bean and its children
 * depth first through collectGoods. mergeDish, recalcChildren and updateChildCounts keep the
 * children's count and spuCount in step with the parent's count. Most methods first call
 * PatchProxy.isSupport with the shared static quickRedirect, and when it answers yes they return
 * PatchProxy.accessDispatch's result instead of running their own body.
 */
package com.sankuai.erp.waiter.ng.dish.menu.utils;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.rms.commission.scheme.thrift.model.CommSchemeTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCategoryCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsOriginalPriceRuleTO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSaleTimeV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.common.CommGoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderPrintKitchenOperateTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class OrderDishUtils {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in the class; the code shown
     * here never assigns it.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * The class holds no instance state. The constructor only runs the PatchProxy check, and every
     * other member is static.
     */
    public OrderDishUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "36a275ea2f2a195a9700e4dbcdba880a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "36a275ea2f2a195a9700e4dbcdba880a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Prefers the order goods' name. Otherwise it reads name from the extra, trying combo,
     * category and spu in that order. A null bean gives an empty string, but a bean with no goods
     * and an unrecognised extra gives null, so callers must handle both results.
     */
    public static String getDishName(OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{dishBean}, null, quickRedirect, true, "a6987f1f1127302264ed9fe785fdfd02", 4611686018427387904L, new Class[]{OrderDishBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dishBean}, null, quickRedirect, true, "a6987f1f1127302264ed9fe785fdfd02", new Class[]{OrderDishBean.class}, String.class);
        } else if (dishBean == null) {
            return "";
        } else {
            if (dishBean.dish != null) {
                return dishBean.dish.name;
            }
            if (PosComboV1TO.class.isInstance(dishBean.extra)) {
                return ((PosComboV1TO) PosComboV1TO.class.cast(dishBean.extra)).name;
            }
            if (PosGoodsCateV1TO.class.isInstance(dishBean.extra)) {
                return ((PosGoodsCateV1TO) PosGoodsCateV1TO.class.cast(dishBean.extra)).name;
            }
            if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
                return ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(dishBean.extra)).name;
            }
            return null;
        }
    }

    /**
     * Appends a "剩余 N unit" stock note to builder, with the number in bold NcTextBlack. Mandatory
     * goods never get the note. With fromLimitConsume, the number comes from SellingOffManager's
     * retain result. Otherwise forMinimum chooses between getRemainingForLimit and
     * getRemainingStock. A null bean or builder adds nothing.
     */
    private static void appendRemainingStock(OrderDishBean orderDish, SpannableBuilder builder, boolean fromLimitConsume, boolean forMinimum) {
        if (PatchProxy.isSupport(new Object[]{orderDish, builder, new Byte(fromLimitConsume ? (byte) 1 : 0), new Byte(forMinimum ? (byte) 1 : 0)}, null, quickRedirect, true, "9cddb3cb63cbe3b23a7b2f710686e450", 4611686018427387904L, new Class[]{OrderDishBean.class, SpannableBuilder.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish, builder, new Byte(fromLimitConsume ? (byte) 1 : 0), new Byte(forMinimum ? (byte) 1 : 0)}, null, quickRedirect, true, "9cddb3cb63cbe3b23a7b2f710686e450", new Class[]{OrderDishBean.class, SpannableBuilder.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (orderDish != null && builder != null) {
            if (orderDish.dish != null && orderDish.dish.mandatoryDish) {
                return;
            }
            // Each path that reaches the append below assigns remaining; a path with no usable
            // value returns early.
            double remaining;
            if (fromLimitConsume) {
                SellingOffManager.RetainResult result = SellingOffManager.getInstance().getRetainResult(orderDish);
                if (result.type == SellingOffManager.RetainResult.Type.NOT_SET || result.type == SellingOffManager.RetainResult.Type.NONE) {
                    return;
                }
                // Only the retain type is checked on this path, so a retain of zero is still
                // shown. The stock path below hides zero.
                remaining = result.retain;
            } else {
                if (forMinimum) {
                    remaining = SellingOffManager.getInstance().getRemainingForLimit(orderDish);
                } else {
                    remaining = SellingOffManager.getInstance().getRemainingStock(orderDish);
                }
                // Integer.MAX_VALUE and zero are not shown as a remaining amount
                if (NumberUtils.isEqual(remaining, 2.147483647E9d) || NumberUtils.isEqual(remaining, 0.0d)) {
                    return;
                }
            }
            // Two spaces separate the stock note from minimum-sale text already in the builder,
            // which the label builders write first. An empty builder starts straight with 剩余.
            if (builder.length() > 0) {
                builder.append("  ");
            }
            builder.append("剩余").append(' ').appendSpans(NumberUtils.format(remaining, 3), new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ');
            // The unit is the spu's unitName when it is non-empty. Combos, other extras and spus
            // without a unit all fall back to 份.
            if (orderDish.extra instanceof PosGoodsSpuV1TO) {
                builder.append(TextUtils.isEmpty(((PosGoodsSpuV1TO) orderDish.extra).unitName) ? "份" : ((PosGoodsSpuV1TO) orderDish.extra).unitName);
            } else {
                builder.append("份");
            }
        }
    }

    /**
     * Writes the "起售" minimum text first and then the retained-stock note (fromLimitConsume true),
     * for combo and spu extras only. A null bean, a null extra or any other extra gives null
     * rather than an empty label, so callers must check for null.
     */
    public static CharSequence buildMinSaleLabel(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "d5ced3dc2e8b827957195412dc6daa9e", 4611686018427387904L, new Class[]{OrderDishBean.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "d5ced3dc2e8b827957195412dc6daa9e", new Class[]{OrderDishBean.class}, CharSequence.class);
        } else if (orderDish == null || orderDish.extra == null) {
            return null;
        } else {
            if (PosComboV1TO.class.isInstance(orderDish.extra)) {
                PosComboV1TO combo = (PosComboV1TO) PosComboV1TO.class.cast(orderDish.extra);
                SpannableBuilder builder = new SpannableBuilder();
                // Only a combo minimum above 1 is shown. A combo with minCount 1 gets just the
                // stock note, or an empty builder when no retain is set.
                if (combo.minCount > 1) {
                    builder.appendSpans(String.valueOf(combo.minCount), new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append("份起售");
                }
                appendRemainingStock(orderDish, builder, true, false);
                return builder;
            } else if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra);
                SpannableBuilder builder2 = new SpannableBuilder();
                // Weighed spus show the raw start amount through formatNumber, so a start amount
                // of 0.5 prints "0.5 <unit>起售". The 0.001 threshold treats near-zero amounts as
                // having no minimum.
                if (isWeighed(orderDish)) {
                    double startAmount = getStartAmount(orderDish);
                    if (startAmount > 0.001d) {
                        builder2.appendSpans(formatNumber(startAmount), new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append(TextUtils.isEmpty(spu.unitName) ? "份" : spu.unitName).append("起售");
                    }
                } else {
                    // getDishCount rounds the start amount half up and floors the result at 1. A
                    // start of 2.4 therefore shows 2, and any start below 1.5 shows nothing. A
                    // campaign bean always gets 1 and shows nothing.
                    int minCount = getDishCount(orderDish);
                    if (minCount > 1) {
                        builder2.appendSpans(String.valueOf(minCount), new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append(TextUtils.isEmpty(spu.unitName) ? "份" : spu.unitName).append("起售");
                    }
                }
                appendRemainingStock(orderDish, builder2, true, false);
                return builder2;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns true when the goods are flagged isWeight or the extra is an spu of type 3; either
     * source is enough on its own. A null bean, or a bean with neither source, gives false.
     */
    public static boolean isWeighed(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "27b23faee5f62ec895de7f84ac8a860a", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "27b23faee5f62ec895de7f84ac8a860a", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if ((orderDish == null || orderDish.dish == null || !orderDish.dish.isWeight) && (orderDish == null || orderDish.extra == null || !PosGoodsSpuV1TO.class.isInstance(orderDish.extra) || ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra)).type != 3)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true for an spu extra of type 0 or for goods whose type is GoodsTypeEnum.NORMAL. A
     * bean whose extra is not an spu can still qualify through its goods type.
     */
    public static boolean isNormalDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "a7ecee7d77060f10da52a070bd716291", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "a7ecee7d77060f10da52a070bd716291", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null) {
            return false;
        } else {
            if ((PosGoodsSpuV1TO.class.isInstance(orderDish.extra) && ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra)).type == 0) || (orderDish.dish != null && orderDish.dish.type == GoodsTypeEnum.NORMAL.getType().intValue())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Either a combo extra or goods flagged isCombo is enough. The extra test needs no goods, so a
     * menu-only combo bean qualifies.
     */
    public static boolean isCombo(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "1fb7d1884656d19d0595ed0e5d16592e", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "1fb7d1884656d19d0595ed0e5d16592e", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && ((orderDish.extra != null && PosComboV1TO.class.isInstance(orderDish.extra)) || (orderDish.dish != null && orderDish.dish.isCombo));
    }

    /**
     * Decided only by the goods type, so a bean without goods is never a box.
     */
    public static boolean isBox(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "8d40535bb596fa2e29ee60a8f41ff4c8", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "8d40535bb596fa2e29ee60a8f41ff4c8", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && orderDish.dish != null && orderDish.dish.type == GoodsTypeEnum.BOX.getType().intValue();
    }

    /**
     * Decided only by the goods type, like isBox. Feeding children are the ones that
     * getFeedingChildren collects and that resetDishCount removes.
     */
    public static boolean isFeeding(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "f75bedcb9e27758b22fc9be25cb8352d", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "f75bedcb9e27758b22fc9be25cb8352d", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && orderDish.dish != null && orderDish.dish.type == GoodsTypeEnum.FEEDING.getType().intValue();
    }

    /**
     * For a combo sku extra, the spu is looked up in DishMenuManager by the sku's skuId. The
     * result is true only when that spu exists and has at least two entries in goodsSkuList. Any
     * other extra gives false.
     */
    public static boolean hasMultipleSkus(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "e4856a7181fb6c290433834808b7b370", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "e4856a7181fb6c290433834808b7b370", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        PosGoodsSpuV1TO spuV1TO = null;
        if (!(orderDish == null || orderDish.extra == null)) {
            if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                spuV1TO = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra);
            } else if (PosComboSkuV1TO.class.isInstance(orderDish.extra)) {
                spuV1TO = DishMenuManager.getInstance().findSpuById(((PosComboSkuV1TO) PosComboSkuV1TO.class.cast(orderDish.extra)).skuId);
            }
        }
        if (spuV1TO == null || CollectionUtils.size(spuV1TO.goodsSkuList) <= 1) {
            return false;
        }
        return true;
    }

    /**
     * Only spus of type 0 or type 3 are considered; these are the types isNormalDish and isWeighed
     * test. Such an spu is multi-spec when it has side groups, method groups or more than one sku.
     */
    public static boolean isMultiSpecDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "fb02b9a38c1664956bed6392144890a9", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "fb02b9a38c1664956bed6392144890a9", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null || !PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return false;
        } else {
            PosGoodsSpuV1TO spuV1TO = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra);
            if (spuV1TO == null || (spuV1TO.type != 0 && spuV1TO.type != 3)) {
                return false;
            } else if (hasAttachedOptions(spuV1TO, true)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * A non-empty side group list or method group list always counts. Skus count only when
     * includeMultiSku is set, and then only when there are at least two. spu must not be null,
     * because its fields are read without a check.
     */
    public static boolean hasAttachedOptions(PosGoodsSpuV1TO spu, boolean includeMultiSku) {
        if (PatchProxy.isSupport(new Object[]{spu, new Byte(includeMultiSku ? (byte) 1 : 0)}, null, quickRedirect, true, "18fd09641de055532d16ad57aede72bd", 4611686018427387904L, new Class[]{PosGoodsSpuV1TO.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{spu, new Byte(includeMultiSku ? (byte) 1 : 0)}, null, quickRedirect, true, "18fd09641de055532d16ad57aede72bd", new Class[]{PosGoodsSpuV1TO.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean result = !CollectionUtils2.isEmpty(spu.goodsSideGroupList) || !CollectionUtils2.isEmpty(spu.goodsMethodGroupList);
        if (!result && includeMultiSku) {
            return CollectionUtils.size(spu.goodsSkuList) > 1;
        }
        return result;
    }

    /**
     * Zero or one sku counts as single, so an spu with an empty sku list is single. spu must not
     * be null.
     */
    public static boolean isSingleSku(PosGoodsSpuV1TO spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, null, quickRedirect, true, "5869ffa9fd0aca00b31de29b58ab0253", 4611686018427387904L, new Class[]{PosGoodsSpuV1TO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{spu}, null, quickRedirect, true, "5869ffa9fd0aca00b31de29b58ab0253", new Class[]{PosGoodsSpuV1TO.class}, Boolean.TYPE)).booleanValue();
        }
        return CollectionUtils.size(spu.goodsSkuList) <= 1;
    }

    /**
     * orderDish must not be null, because extra is read without a check. Any extra other than an
     * spu gives false.
     */
    public static boolean isSingleSkuDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "cf362d950c6bc2eef4ecf19646227430", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "cf362d950c6bc2eef4ecf19646227430", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return CollectionUtils.size(((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra)).goodsSkuList) <= 1;
        } else {
            return false;
        }
    }

    /**
     * The exact negation of hasAttachedOptions with skus included. It is true only for spus with
     * no side group, no method group and at most one sku; a null bean and any non-spu extra give
     * false.
     */
    public static boolean hasMultiSpec(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "cbfdf06dd0bb99ba5a51b67579480e72", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "cbfdf06dd0bb99ba5a51b67579480e72", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null || !PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
            return false;
        } else {
            PosGoodsSpuV1TO spuV1TO = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra);
            if (spuV1TO == null || hasAttachedOptions(spuV1TO, true)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Also the negation of hasAttachedOptions, but checkSku decides whether several skus count as
     * options. Example: an spu with two skus and no groups gives false with checkSku and true
     * without it.
     */
    public static boolean hasUnselectedOptions(OrderDishBean dishBean, boolean checkSku) {
        PosGoodsSpuV1TO spu;
        if (PatchProxy.isSupport(new Object[]{dishBean, new Byte(checkSku ? (byte) 1 : 0)}, null, quickRedirect, true, "02c2cedba3084a70e03512b0c5c6b3ef", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dishBean, new Byte(checkSku ? (byte) 1 : 0)}, null, quickRedirect, true, "02c2cedba3084a70e03512b0c5c6b3ef", new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (dishBean == null || dishBean.extra == null || !PosGoodsSpuV1TO.class.isInstance(dishBean.extra) || (spu = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(dishBean.extra)) == null || hasAttachedOptions(spu, checkSku)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads only the goods' isTemp flag, so a bean without goods is not temporary.
     */
    public static boolean isTempDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "a6bf9b0d49665036da5fe20a33a813e5", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "a6bf9b0d49665036da5fe20a33a813e5", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && orderDish.dish != null && orderDish.dish.isTemp;
    }

    /**
     * A group row whose dishGroup text is exactly 临时菜 and that has no extra. A non-group bean with
     * the same text does not match.
     */
    public static boolean isTempGroupDish(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "82ab009a36015d8bad6f7a159ac874ab", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "82ab009a36015d8bad6f7a159ac874ab", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && orderDish.isGroup() && TextUtils.equals("临时菜", orderDish.dishGroup) && orderDish.extra == null;
    }

    /**
     * Same test as isTempGroupDish, but the group text must be exactly 特价菜.
     */
    public static boolean isSpecialPriceGroup(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "ff9b58818408225505fcae4b0b19f038", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "ff9b58818408225505fcae4b0b19f038", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish != null && orderDish.isGroup() && TextUtils.equals("特价菜", orderDish.dishGroup) && orderDish.extra == null;
    }

    /**
     * True for a group that has no children, or whose first child is itself a group; only the
     * first child is inspected. orderDish must not be null.
     */
    public static boolean isGroupOfGroups(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "1f9c02a4556991ac3da0058d57767c1d", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "1f9c02a4556991ac3da0058d57767c1d", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return orderDish.isGroup() && (CollectionUtils2.isEmpty(orderDish.children) || (!CollectionUtils2.isEmpty(orderDish.children) && orderDish.children.get(0).isGroup()));
    }

    /**
     * Beans without an extra, and extras other than combo or spu, count as in sale time. Otherwise
     * isAllSaleTimesValid requires every listed sale time to pass, and an empty list passes.
     */
    public static boolean isInSaleTime(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "5e3f17767081f116640133eb64a678a2", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "5e3f17767081f116640133eb64a678a2", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null) {
            return true;
        } else {
            if (PosComboV1TO.class.isInstance(orderDish.extra)) {
                return isAllSaleTimesValid(((PosComboV1TO) PosComboV1TO.class.cast(orderDish.extra)).spuSaleTimes);
            } else if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                return isAllSaleTimesValid(((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra)).spuSaleTimes);
            } else {
                return true;
            }
        }
    }

    /**
     * Only a status of exactly 1 on a combo or spu extra counts as on shelf. A missing or other
     * extra gives false, which is the opposite default from isInSaleTime.
     */
    public static boolean isOnShelf(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "65cb3430c8176761c7e14313268aa523", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "65cb3430c8176761c7e14313268aa523", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null) {
            return false;
        } else {
            if (PosComboV1TO.class.isInstance(orderDish.extra)) {
                if (1 == ((PosComboV1TO) PosComboV1TO.class.cast(orderDish.extra)).status) {
                    return true;
                }
                return false;
            } else if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                if (1 == ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra)).status) {
                    return true;
                }
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Combos and spus use their own timed option. A combo sku is checked against the spu found by
     * its skuId and is allowed when no spu is found. A missing extra gives false, while any other
     * extra gives true.
     */
    public static boolean isWithinEffectiveTime(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "5b62a7c2b3e1f14d1039aa45191bd5c7", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "5b62a7c2b3e1f14d1039aa45191bd5c7", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null) {
            return false;
        } else {
            if (PosComboV1TO.class.isInstance(orderDish.extra)) {
                PosComboV1TO combo = (PosComboV1TO) PosComboV1TO.class.cast(orderDish.extra);
                return isTimedOptionActive(combo.timedOptionType, combo.effectiveTime);
            } else if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDish.extra);
                return isTimedOptionActive(spu.timedOptionType, spu.effectiveTime);
            } else if (!PosComboSkuV1TO.class.isInstance(orderDish.extra)) {
                return true;
            } else {
                PosComboSkuV1TO comboSku = (PosComboSkuV1TO) orderDish.extra;
                PosGoodsSpuV1TO spu2 = DishMenuManager.getInstance().findSpuById(comboSku.getSkuId());
                if (spu2 == null) {
                    return true;
                }
                return isTimedOptionActive(spu2.timedOptionType, spu2.effectiveTime);
            }
        }
    }

    /**
     * Type 0 is always active. Type 1 is active once server time is past effectiveTime, type 2
     * while server time is before it, and any other type is active. Example: with effectiveTime
     * 1000 and server time 1500, type 1 gives true and type 2 gives false. Both comparisons are
     * strict, so at exactly effectiveTime neither type is active.
     */
    public static boolean isTimedOptionActive(byte timedOptionType, long effectiveTime) {
        if (PatchProxy.isSupport(new Object[]{new Byte(timedOptionType), new Long(effectiveTime)}, null, quickRedirect, true, "ca9a64a4d44355a1b6d3ffef0c69def3", 4611686018427387904L, new Class[]{Byte.TYPE, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(timedOptionType), new Long(effectiveTime)}, null, quickRedirect, true, "ca9a64a4d44355a1b6d3ffef0c69def3", new Class[]{Byte.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (timedOptionType == 0) {
            return true;
        } else {
            if (timedOptionType == 1) {
                if (ServerTimeUtils.currentTimeMillis() > effectiveTime) {
                    return true;
                }
                return false;
            } else if (timedOptionType != 2) {
                return true;
            } else {
                if (ServerTimeUtils.currentTimeMillis() < effectiveTime) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Runs a fresh OrderCalculator built from the order and returns its result; the order itself
     * is passed as given.
     */
    public static OrderCalculateResult calculateOrder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, quickRedirect, true, "2abfcf9be72f354d7ba275426f2b8f39", 4611686018427387904L, new Class[]{Order.class}, OrderCalculateResult.class)) {
            return (OrderCalculateResult) PatchProxy.accessDispatch(new Object[]{order}, null, quickRedirect, true, "2abfcf9be72f354d7ba275426f2b8f39", new Class[]{Order.class}, OrderCalculateResult.class);
        }
        return OrderCalculator.fromOrder(order).build().calculate();
    }

    /**
     * Replaces each cart bean's goods with a deepCopy of the matching order goods, then descends
     * into the children. Beans without goods are skipped. cart must not be null, but an empty dish
     * list does nothing.
     */
    public static void syncOrderGoods(Order order, DishCart cart) {
        if (PatchProxy.isSupport(new Object[]{order, cart}, null, quickRedirect, true, "7398120633a5a66357056c67ea1c2dec", 4611686018427387904L, new Class[]{Order.class, DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, cart}, null, quickRedirect, true, "7398120633a5a66357056c67ea1c2dec", new Class[]{Order.class, DishCart.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(cart.getDishes())) {
            for (OrderDishBean dish : cart.getDishes()) {
                if (!(dish == null || dish.dish == null)) {
                    syncGoodsRecursive(order, dish);
                }
            }
        }
    }

    /**
     * A bean is synced only when the order has goods, the bean's count is positive and
     * GoodsDishMatcher finds a match. When no match is found, the bean's children are not visited
     * either.
     */
    private static void syncGoodsRecursive(Order order, OrderDishBean dish) {
        if (!PatchProxy.isSupport(new Object[]{order, dish}, null, quickRedirect, true, "b67eaa510dac25d5484eefbd3aec5064", 4611686018427387904L, new Class[]{Order.class, OrderDishBean.class}, Void.TYPE)) {
            if (!CollectionUtils2.isEmpty(order.getGoods()) && dish != null && dish.dish != null && dish.dish.count > 0) {
                OrderGoods findFirst = CollectionUtils2.findFirst(order.goods, new GoodsDishMatcher(dish));
                if (findFirst != null) {
                    dish.dish = findFirst.deepCopy();
                    if (!CollectionUtils2.isEmpty(dish.children)) {
                        for (OrderDishBean dishBean : dish.children) {
                            syncGoodsRecursive(order, dishBean);
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{order, dish}, null, quickRedirect, true, "b67eaa510dac25d5484eefbd3aec5064", new Class[]{Order.class, OrderDishBean.class}, Void.TYPE);
        }
    }

    /**
     * Compares goods numbers with TextUtils.equals, so two null numbers match. dish and its goods
     * must not be null.
     */
    public static final boolean matchesGoodsNo(OrderDishBean dish, OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{dish, goods}, null, quickRedirect, true, "0546fb4e03fa1dde9c0994082d092e8e", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderGoods.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dish, goods}, null, quickRedirect, true, "0546fb4e03fa1dde9c0994082d092e8e", new Class[]{OrderDishBean.class, OrderGoods.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(goods.no, dish.dish.no);
    }

    /**
     * Builds a standalone order with fresh random UUIDs for both the order number and the id. It
     * holds the bean and every descendant that collectGoods accepts. Unlike buildOrderFromDishes,
     * it leaves the discounts list unset.
     */
    public static Order buildOrder(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "e89a33d5ed5412a9d07204cfbdfccd60", 4611686018427387904L, new Class[]{OrderDishBean.class}, Order.class)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "e89a33d5ed5412a9d07204cfbdfccd60", new Class[]{OrderDishBean.class}, Order.class);
        }
        OrderBase orderBase = new OrderBase();
        String orderNo = UUIDUtil.randomUUID();
        String orderId = UUIDUtil.randomUUID();
        orderBase.setOrderNo(orderNo);
        orderBase.setOrderId(orderId);
        Order order = new Order();
        order.setOrderId(orderId);
        order.setBase(orderBase);
        order.goods = new ArrayList();
        collectGoods(orderDish, order.goods);
        return order;
    }

    /**
     * Builds a standalone order from the cart's top-level dishes, with new random ids and with
     * non-null goods and discount lists that calculators can fill.
     */
    public static Order buildOrderFromDishes(DishCart cart) {
        if (PatchProxy.isSupport(new Object[]{cart}, null, quickRedirect, true, "a8eb7a0b17d901608a13810880e734b6", 4611686018427387904L, new Class[]{DishCart.class}, Order.class)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{cart}, null, quickRedirect, true, "a8eb7a0b17d901608a13810880e734b6", new Class[]{DishCart.class}, Order.class);
        }
        OrderBase orderBase = new OrderBase();
        String orderNo = UUIDUtil.randomUUID();
        String orderId = UUIDUtil.randomUUID();
        orderBase.setOrderNo(orderNo);
        orderBase.setOrderId(orderId);
        Order order = new Order();
        order.setOrderId(orderId);
        order.setBase(orderBase);
        order.goods = new ArrayList();
        order.discounts = new ArrayList();
        // An empty cart still returns an order, with empty goods and discount lists.
        if (cart.isEmpty()) {
            return order;
        }
        for (OrderDishBean dish : cart.getDishes()) {
            // Groups, non-positive counts, and goods whose no differs from parentNo are skipped
            // here; collectGoods adds the children itself. dish.dish is read without a null check,
            // so every non-group bean must carry goods.
            if (!(dish == null || dish.isGroup() || dish.dish.count <= 0 || !TextUtils.equals(dish.dish.no, dish.dish.parentNo))) {
                collectGoods(dish, order.goods);
                // Only the first applied discount of each dish is considered. A discount number
                // already in the order is not added again, so two dishes that share one discount
                // add it once.
                if (!CollectionUtils2.isEmpty(dish.applyDiscounts)) {
                    OrderDiscount discount = dish.applyDiscounts.get(0);
                    if (discount != null) {
                        String discountNo = discount.getDiscountNo();
                        if (!CollectionUtils2.anyMatch(order.discounts, new DiscountCodeMatcher(discountNo))) {
                            order.discounts.add(discount);
                        }
                    }
                }
            }
        }
        return order;
    }

    /**
     * Compares discount numbers with TextUtils.equals; discount must not be null.
     */
    public static final boolean matchesDiscountNo(String discountNo, OrderDiscount discount) {
        if (PatchProxy.isSupport(new Object[]{discountNo, discount}, null, quickRedirect, true, "d5ff70292091e09e4033846ad4c7251c", 4611686018427387904L, new Class[]{String.class, OrderDiscount.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{discountNo, discount}, null, quickRedirect, true, "d5ff70292091e09e4033846ad4c7251c", new Class[]{String.class, OrderDiscount.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(discount.discountNo, discountNo);
    }

    /**
     * Flattens the beans that have goods, together with their accepted descendants, into a new
     * list. Null or empty input gives a new empty list rather than null. Each element of a
     * non-empty list must be non-null.
     */
    @NonNull
    public static List<OrderGoods> toGoodsList(List<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, null, quickRedirect, true, "f09144cadef999ee83ba6f27f06e5e8d", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{dishes}, null, quickRedirect, true, "f09144cadef999ee83ba6f27f06e5e8d", new Class[]{List.class}, List.class);
        }
        if (CollectionUtils.isEmpty(dishes)) {
            return CollectionUtils2.newArrayList();
        }
        List<OrderGoods> list = new ArrayList<>();
        for (OrderDishBean dish : dishes) {
            if (dish.dish != null) {
                collectGoods(dish, list);
            }
        }
        return list;
    }

    /**
     * Weighed goods need a positive weight, and their count is ignored; other goods need a
     * positive count. When a bean is rejected, its children are skipped too. Example: weighed
     * goods with weight 0.8 and count 0 are added, while unweighed goods with count 0 are not.
     */
    private static void collectGoods(OrderDishBean dish, List<OrderGoods> out) {
        if (!PatchProxy.isSupport(new Object[]{dish, out}, null, quickRedirect, true, "b07d4aaa623cad454f9b695263813d5f", 4611686018427387904L, new Class[]{OrderDishBean.class, List.class}, Void.TYPE)) {
            if (dish.dish != null && (!dish.dish.isWeight || !(dish.dish.weight <= 0.0d))) {
                if (dish.dish.isWeight || dish.dish.count > 0) {
                    out.add(dish.dish.deepCopy());
                    if (!CollectionUtils.isEmpty(dish.children)) {
                        for (OrderDishBean dishBean : dish.children) {
                            collectGoods(dishBean, out);
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{dish, out}, null, quickRedirect, true, "b07d4aaa623cad454f9b695263813d5f", new Class[]{OrderDishBean.class, List.class}, Void.TYPE);
        }
    }

    /**
     * Uses DishTextBuilder with its default settings; the compact variants below turn parts of the
     * text off.
     */
    public static String getDishTitle(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "7d8407613c0c42915fe6ce5c377f662d", 4611686018427387904L, new Class[]{OrderDishBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "7d8407613c0c42915fe6ce5c377f662d", new Class[]{OrderDishBean.class}, String.class);
        }
        return DishTextBuilder.of(orderDish).getText();
    }

    /**
     * Same text as getDishTitle, but with the comment left out.
     */
    public static String getDishTitleCompact(OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "c0959edfb31c810cd91d05fae359ecaa", 4611686018427387904L, new Class[]{OrderDishBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "c0959edfb31c810cd91d05fae359ecaa", new Class[]{OrderDishBean.class}, String.class);
        }
        return DishTextBuilder.of(orderDish).setOmitComment(true).getText();
    }

    /**
     * Always leaves the comment out, and also leaves the specs out when isPrint is set.
     */
    public static String getDishTitleWithFlag(OrderDishBean orderDishBean, boolean isPrint) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(isPrint ? (byte) 1 : 0)}, null, quickRedirect, true, "c7be324de018f0c982537d1b962622ed", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(isPrint ? (byte) 1 : 0)}, null, quickRedirect, true, "c7be324de018f0c982537d1b962622ed", new Class[]{OrderDishBean.class, Boolean.TYPE}, String.class);
        }
        return DishTextBuilder.of(orderDishBean).setOmitComment(true).setOmitSpecs(isPrint).getText();
    }

    /**
     * Appends separator only when the builder is non-empty and does not already end with it. With
     * ',' the text "a" becomes "a,", while "a," and "" stay as they are.
     */
    public static void appendSeparator(StringBuilder builder, char separator) {
        if (PatchProxy.isSupport(new Object[]{builder, new Character(separator)}, null, quickRedirect, true, "597805c8a37d870387469991c4324abd", 4611686018427387904L, new Class[]{StringBuilder.class, Character.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, new Character(separator)}, null, quickRedirect, true, "597805c8a37d870387469991c4324abd", new Class[]{StringBuilder.class, Character.TYPE}, Void.TYPE);
        } else if (builder.length() > 0 && builder.charAt(builder.length() - 1) != separator) {
            builder.append(separator);
        }
    }

    /**
     * Builds a new OrderGoods by serializing goods to JSON with JsonUtils and reading it back. A
     * null input returns null without calling JsonUtils.
     */
    public static OrderGoods copyGoods(OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, null, quickRedirect, true, "78aa3226ccad92c9975aaea8b98072be", 4611686018427387904L, new Class[]{OrderGoods.class}, OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[]{goods}, null, quickRedirect, true, "78aa3226ccad92c9975aaea8b98072be", new Class[]{OrderGoods.class}, OrderGoods.class);
        }
        return goods == null ? null : (OrderGoods) JsonUtils.fromJson(JsonUtils.toJson(goods), OrderGoods.class);
    }

    /**
     * Rounds the start amount half up and floors the result at 1. A start of 2.5 gives 3, 0.3
     * gives 1, and a campaign bean gives 1.
     */
    public static int getDishCount(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "21a69cb72ba9f129e1ac92f4baf36bb7", 4611686018427387904L, new Class[]{OrderDishBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "21a69cb72ba9f129e1ac92f4baf36bb7", new Class[]{OrderDishBean.class}, Integer.TYPE)).intValue();
        }
        return Math.max((int) (getStartAmount(dish) + 0.5d), 1);
    }

    /**
     * Same rounding as getDishCount, applied to the increment amount. An increment of 1.6 gives 2,
     * and an increment of 0 gives 1.
     */
    public static int getIncrementCount(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "a53e40942b4b70b6b333f625e7a1ae3c", 4611686018427387904L, new Class[]{OrderDishBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "a53e40942b4b70b6b333f625e7a1ae3c", new Class[]{OrderDishBean.class}, Integer.TYPE)).intValue();
        }
        return Math.max((int) (getIncrementAmount(dish) + 0.5d), 1);
    }

    /**
     * A campaign bean always starts at 1, whatever its extra. Otherwise the value is the spu
     * startAmount or the combo minCount, floored at 0; any other extra gives 0. dish must not be
     * null.
     */
    public static double getStartAmount(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "9ac9fd56e331d7068e6127423e69805f", 4611686018427387904L, new Class[]{OrderDishBean.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "9ac9fd56e331d7068e6127423e69805f", new Class[]{OrderDishBean.class}, Double.TYPE)).doubleValue();
        }
        double count = 0.0d;
        if (PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            count = ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(dish.extra)).startAmount;
        } else if (PosComboV1TO.class.isInstance(dish.extra)) {
            count = (double) ((PosComboV1TO) PosComboV1TO.class.cast(dish.extra)).minCount;
        }
        if (dish.isCampaign) {
            return 1.0d;
        }
        return Math.max(count, 0.0d);
    }

    /**
     * A campaign bean always steps by 1. Otherwise the spu incrementAmount or combo deltaAmount is
     * floored at 1, so an increment of 0 or 0.5 becomes 1.
     */
    public static double getIncrementAmount(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "883ae84098f80aa560ed8f87176ac3ec", 4611686018427387904L, new Class[]{OrderDishBean.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "883ae84098f80aa560ed8f87176ac3ec", new Class[]{OrderDishBean.class}, Double.TYPE)).doubleValue();
        }
        double count = 0.0d;
        if (PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            count = ((PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(dish.extra)).incrementAmount;
        } else if (PosComboV1TO.class.isInstance(dish.extra)) {
            count = (double) ((PosComboV1TO) PosComboV1TO.class.cast(dish.extra)).deltaAmount;
        }
        if (dish.isCampaign) {
            return 1.0d;
        }
        return Math.max(count, 1.0d);
    }

    /**
     * Writes the minimum-sale text, and adds the stock note only when showRemaining is set. It
     * uses the raw start amount for every kind of extra, and the stock path rather than the retain
     * path. Unlike buildMinSaleLabel, a null bean or extra gives an empty string, and other extras
     * give an empty builder.
     */
    public static CharSequence buildSaleLabel(OrderDishBean orderDish, boolean forMinimum, boolean showRemaining) {
        if (PatchProxy.isSupport(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0), new Byte(showRemaining ? (byte) 1 : 0)}, null, quickRedirect, true, "c8ffe9b8d19b45ff46b243ca70ab910c", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0), new Byte(showRemaining ? (byte) 1 : 0)}, null, quickRedirect, true, "c8ffe9b8d19b45ff46b243ca70ab910c", new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
        } else if (orderDish == null || orderDish.extra == null) {
            return "";
        } else {
            SpannableBuilder builder = new SpannableBuilder();
            double minCount = getStartAmount(orderDish);
            String minCountText = formatNumber(minCount);
            if (orderDish.extra instanceof PosComboV1TO) {
                if (minCount > 1.0d) {
                    builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append("份起售");
                }
            } else if (orderDish.extra instanceof PosGoodsSpuV1TO) {
                PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) orderDish.extra;
                // For unweighed items, the minimum must be above 1 to show. A weighed spu (type 3)
                // shows any minimum above 0.001. Example: a start of 0.5 prints "0.5 <unit>起售" for
                // a weighed spu and nothing for a normal one.
                if (spu.type != 3 || minCount <= 0.001d) {
                    if (minCount > 1.0d) {
                        builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append(TextUtils.isEmpty(spu.unitName) ? "份" : spu.unitName).append("起售");
                    }
                } else {
                    builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextBlack)), new StyleSpan(1)}).append(' ').append(spu.unitName).append("起售");
                }
            }
            if (showRemaining) {
                appendRemainingStock(orderDish, builder, false, forMinimum);
            }
            return builder;
        }
    }

    /**
     * Identical to buildSaleLabel, except that the number is coloured nw_pad_primary_black_color
     * instead of NcTextBlack. A change to one of the two usually belongs in both.
     */
    public static CharSequence buildSaleLabelHighlight(OrderDishBean orderDish, boolean forMinimum, boolean showRemaining) {
        if (PatchProxy.isSupport(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0), new Byte(showRemaining ? (byte) 1 : 0)}, null, quickRedirect, true, "fecf367e32e4a505c4934d5258ad84b6", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0), new Byte(showRemaining ? (byte) 1 : 0)}, null, quickRedirect, true, "fecf367e32e4a505c4934d5258ad84b6", new Class[]{OrderDishBean.class, Boolean.TYPE, Boolean.TYPE}, CharSequence.class);
        } else if (orderDish == null || orderDish.extra == null) {
            return "";
        } else {
            SpannableBuilder builder = new SpannableBuilder();
            double minCount = getStartAmount(orderDish);
            String minCountText = formatNumber(minCount);
            if (orderDish.extra instanceof PosComboV1TO) {
                if (minCount > 1.0d) {
                    builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_primary_black_color)), new StyleSpan(1)}).append(' ').append("份起售");
                }
            } else if (orderDish.extra instanceof PosGoodsSpuV1TO) {
                PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) orderDish.extra;
                if (spu.type != 3 || minCount <= 0.001d) {
                    if (minCount > 1.0d) {
                        builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_primary_black_color)), new StyleSpan(1)}).append(' ').append(TextUtils.isEmpty(spu.unitName) ? "份" : spu.unitName).append("起售");
                    }
                } else {
                    builder.appendSpans(minCountText, new Object[]{new ForegroundColorSpan(AppUtils.getColor(R.color.nw_pad_primary_black_color)), new StyleSpan(1)}).append(' ').append(spu.unitName).append("起售");
                }
            }
            if (showRemaining) {
                appendRemainingStock(orderDish, builder, false, forMinimum);
            }
            return builder;
        }
    }

    /**
     * buildSaleLabel with the stock note always enabled; forMinimum still chooses between
     * limit-based and plain remaining stock.
     */
    public static CharSequence buildSaleLabelDefault(OrderDishBean orderDish, boolean forMinimum) {
        if (PatchProxy.isSupport(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0)}, null, quickRedirect, true, "5d5191ba40b8a5f6502eb057e4dec4f0", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{orderDish, new Byte(forMinimum ? (byte) 1 : 0)}, null, quickRedirect, true, "5d5191ba40b8a5f6502eb057e4dec4f0", new Class[]{OrderDishBean.class, Boolean.TYPE}, CharSequence.class);
        }
        return buildSaleLabel(orderDish, forMinimum, true);
    }

    /**
     * Clears count, spuCount, attrs and comment, and drops feeding and box children. All other
     * children keep their own counts and goods. A bean without goods is left untouched.
     */
    public static void resetDishCount(OrderDishBean orderDish) {
        if (!PatchProxy.isSupport(new Object[]{orderDish}, null, quickRedirect, true, "8f3769314815e1e346ca86e05c2f7add", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            if (orderDish != null && orderDish.dish != null) {
                orderDish.dish.count = 0;
                orderDish.dish.spuCount = 0;
                orderDish.dish.attrs = null;
                if (!CollectionUtils.isEmpty(orderDish.children)) {
                    int index = 0;
                    // feeding and box children are removed, all others are kept
                    while (index < orderDish.children.size()) {
                        OrderGoods child = orderDish.children.get(index).dish;
                        if (child != null) {
                            if (child.type == GoodsTypeEnum.FEEDING.getType().intValue() || child.type == GoodsTypeEnum.BOX.getType().intValue()) {
                                // The index is not advanced after a removal, because the next
                                // child moves into the same slot.
                                orderDish.children.remove(index);
                            } else {
                                index++;
                            }
                        } else {
                            index++;
                        }
                    }
                }
                orderDish.dish.comment = null;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{orderDish}, null, quickRedirect, true, "8f3769314815e1e346ca86e05c2f7add", new Class[]{OrderDishBean.class}, Void.TYPE);
        }
    }

    /**
     * Sets each child's count to (child count / divisor) * parent count, using integer division.
     * divisor must be nonzero, and remainders are dropped. Example: child 6, divisor 2, parent 3
     * gives 9; child 5, divisor 2, parent 3 gives 6.
     */
    public static void scaleChildCounts(OrderDishBean dish, int divisor) {
        if (!PatchProxy.isSupport(new Object[]{dish, new Integer(divisor)}, null, quickRedirect, true, "cb4e504ffcb32f881b1d53c54616a419", 4611686018427387904L, new Class[]{OrderDishBean.class, Integer.TYPE}, Void.TYPE)) {
            if (!CollectionUtils.isEmpty(dish.children) && dish.dish != null) {
                for (OrderDishBean child : dish.children) {
                    if (child.dish != null) {
                        child.dish.count = (child.dish.count / divisor) * dish.dish.count;
                    }
                }
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{dish, new Integer(divisor)}, null, quickRedirect, true, "cb4e504ffcb32f881b1d53c54616a419", new Class[]{OrderDishBean.class, Integer.TYPE}, Void.TYPE);
    }

    /**
     * Delegates to a GoodsFactory configured with only this bean.
     */
    public static OrderGoods buildDishGoods(OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{dishBean}, null, quickRedirect, true, "e7899c62cbe99d31a95f20e0e0f3d274", 4611686018427387904L, new Class[]{OrderDishBean.class}, OrderGoods.class)) {
            return (OrderGoods) PatchProxy.accessDispatch(new Object[]{dishBean}, null, quickRedirect, true, "e7899c62cbe99d31a95f20e0e0f3d274", new Class[]{OrderDishBean.class}, OrderGoods.class);
        }
        return new GoodsFactory.GoodsFactoryBuilder().setDish(dishBean).build().create();
    }

    /**
     * copyDishTo with copy_dish_no set, so the target also takes the source's goods number and
     * parent number.
     */
    public static void copyDish(OrderDishBean from, OrderDishBean to) {
        if (PatchProxy.isSupport(new Object[]{from, to}, null, quickRedirect, true, "20a14d9e61ad1b6438828a75de4e22c0", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, to}, null, quickRedirect, true, "20a14d9e61ad1b6438828a75de4e22c0", new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        copyDishTo(from, to, true);
    }

    /**
     * Copies the goods fields into the target's existing goods, or converts the source goods when
     * the target has none. With copy_dish_no false, the target keeps its own no and parentNo. The
     * children are replaced by clones with new random numbers, whose parentNo and parent point at
     * the target.
     */
    public static void copyDishTo(OrderDishBean from, OrderDishBean to, boolean copy_dish_no) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Byte(copy_dish_no ? (byte) 1 : 0)}, null, quickRedirect, true, "51d04a5d021af46dc976e7a60dcd9fcb", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, to, new Byte(copy_dish_no ? (byte) 1 : 0)}, null, quickRedirect, true, "51d04a5d021af46dc976e7a60dcd9fcb", new Class[]{OrderDishBean.class, OrderDishBean.class, Boolean.TYPE}, Void.TYPE);
        } else if (from != null && to != null) {
            if (to.dish == null) {
                if (from.dish == null) {
                    return;
                }
                to.dish = (OrderGoods) ObjectConverter.convert(from.dish);
            } else if (from.dish != null) {
                copyGoodsFieldsWith(from.dish, to.dish, copy_dish_no);
            }
            // When the source has no children, the target keeps its existing children rather than
            // being cleared.
            if (!CollectionUtils2.isEmpty(from.children)) {
                if (to.children == null) {
                    to.children = new ArrayList();
                }
                to.children.clear();
                for (OrderDishBean child : from.children) {
                    // cloneCompleted must give each clone goods, because its no is assigned on the
                    // next line. A new number per clone keeps the copies apart from the source's
                    // children in an order.
                    OrderDishBean newChild = child.cloneCompleted();
                    newChild.dish.no = UUIDUtil.randomUUID();
                    newChild.dish.parentNo = to.dish.no;
                    newChild.parent = to;
                    to.children.add(newChild);
                }
            }
        }
    }

    /**
     * copyGoodsFieldsWith with copy_no set, so identity numbers are copied too.
     */
    public static void copyGoodsFields(OrderGoods from, OrderGoods to) {
        if (PatchProxy.isSupport(new Object[]{from, to}, null, quickRedirect, true, "a03506c1a99931583cee5f1fa3196a9e", 4611686018427387904L, new Class[]{OrderGoods.class, OrderGoods.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, to}, null, quickRedirect, true, "a03506c1a99931583cee5f1fa3196a9e", new Class[]{OrderGoods.class, OrderGoods.class}, Void.TYPE);
            return;
        }
        copyGoodsFieldsWith(from, to, true);
    }

    /**
     * Copies a fixed set of fields. Fields not listed here, such as skuId, type and name, keep the
     * target's values.
     */
    public static void copyGoodsFieldsWith(OrderGoods from, OrderGoods to, boolean copy_no) {
        if (PatchProxy.isSupport(new Object[]{from, to, new Byte(copy_no ? (byte) 1 : 0)}, null, quickRedirect, true, "5a044e25f9e424add6b8002fe64acb52", 4611686018427387904L, new Class[]{OrderGoods.class, OrderGoods.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, to, new Byte(copy_no ? (byte) 1 : 0)}, null, quickRedirect, true, "5a044e25f9e424add6b8002fe64acb52", new Class[]{OrderGoods.class, OrderGoods.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Attrs go into the target's own list, so later edits to one list do not show in the
        // other. An empty source clears the target's list in place.
        if (CollectionUtils2.isEmpty(from.attrs)) {
            if (!CollectionUtils2.isEmpty(to.attrs)) {
                to.attrs.clear();
            }
        } else {
            if (CollectionUtils2.isEmpty(to.attrs)) {
                to.attrs = new ArrayList();
            }
            to.attrs.clear();
            to.attrs.addAll(from.attrs);
        }
        to.count = from.count;
        to.spuCount = from.spuCount;
        to.price = from.price;
        to.comboAddPrice = from.comboAddPrice;
        to.memberPrice = from.memberPrice;
        to.specs = from.specs;
        to.comment = from.comment;
        to.pack = from.pack;
        to.isCombo = from.isCombo;
        to.groupId = from.groupId;
        to.status = from.status;
        to.isWeight = from.isWeight;
        to.isServing = from.isServing;
        to.unit = from.unit;
        to.setUnitId(from.unitId);
        to.weight = from.weight;
        to.isTemp = from.isTemp;
        to.printerId = from.printerId;
        to.groupType = from.groupType;
        to.cateId = from.cateId;
        to.mandatoryDish = from.mandatoryDish;
        // no and parentNo are copied only with copy_no, so a copy can keep its own place in the
        // order's parent links.
        if (copy_no) {
            to.no = from.no;
            to.parentNo = from.parentNo;
        }
    }

    /**
     * Scans the skus for the lowest price. On ties the first sku wins, because the comparison is
     * strict. An empty list gives null, and dish must not be null.
     */
    public static PosGoodsSkuV1TO getCheapestSku(PosGoodsSpuV1TO dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "063d86432072415e864a535cdf4ca05e", 4611686018427387904L, new Class[]{PosGoodsSpuV1TO.class}, PosGoodsSkuV1TO.class)) {
            return (PosGoodsSkuV1TO) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "063d86432072415e864a535cdf4ca05e", new Class[]{PosGoodsSpuV1TO.class}, PosGoodsSkuV1TO.class);
        } else if (CollectionUtils.isEmpty(dish.goodsSkuList)) {
            return null;
        } else {
            PosGoodsSkuV1TO minSku = null;
            for (PosGoodsSkuV1TO sku : dish.goodsSkuList) {
                if (minSku == null || sku.price < minSku.price) {
                    minSku = sku;
                }
            }
            return minSku;
        }
    }

    /**
     * Searches the side groups, then each group's side spus, then their skus, and returns the
     * first sku whose id equals skuId. It returns null when spu is null, has no side groups or has
     * no match.
     */
    public static PosSideSkuV1TO findSideSku(PosGoodsSpuV1TO spu, long skuId) {
        if (PatchProxy.isSupport(new Object[]{spu, new Long(skuId)}, null, quickRedirect, true, "769579a0bc33739d66fe799af3b953b9", 4611686018427387904L, new Class[]{PosGoodsSpuV1TO.class, Long.TYPE}, PosSideSkuV1TO.class)) {
            return (PosSideSkuV1TO) PatchProxy.accessDispatch(new Object[]{spu, new Long(skuId)}, null, quickRedirect, true, "769579a0bc33739d66fe799af3b953b9", new Class[]{PosGoodsSpuV1TO.class, Long.TYPE}, PosSideSkuV1TO.class);
        } else if (spu == null || CollectionUtils2.isEmpty(spu.goodsSideGroupList)) {
            return null;
        } else {
            for (PosSideGroupV1TO group : spu.goodsSideGroupList) {
                List<PosSideSpuV1TO> sideSpus = group.getSideGoodsSpuList();
                if (!CollectionUtils.isEmpty(sideSpus)) {
                    for (PosSideSpuV1TO sideSpu : sideSpus) {
                        if (!CollectionUtils.isEmpty(sideSpu.goodsSkuList)) {
                            for (PosSideSkuV1TO sku : sideSpu.goodsSkuList) {
                                if (sku.id == skuId) {
                                    return sku;
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Always returns a wrapper around the order with printCheckout on. Only top-level goods with
     * TEMP status get a kitchen print operation, and only when the cart holds their bean and the
     * bean is not marked isPrintKitchenOperate. Each such goods gets an UN_PRINT operation keyed
     * by its no. A null order, empty goods, an empty orderId or a missing cart give the wrapper
     * with no operations.
     */
    @NonNull
    public static OrderTO buildKitchenPrintOrder(Order order) {
        DishCart dishCart;
        if (PatchProxy.isSupport(new Object[]{order}, null, quickRedirect, true, "2b0cf52d2e47b870d668f6873be471c1", 4611686018427387904L, new Class[]{Order.class}, OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[]{order}, null, quickRedirect, true, "2b0cf52d2e47b870d668f6873be471c1", new Class[]{Order.class}, OrderTO.class);
        }
        OrderTO orderTO = new OrderTO();
        orderTO.setOrder(order);
        orderTO.setPrintCheckout(true);
        if (!(order == null || CollectionUtils2.isEmpty(order.goods) || TextUtils.isEmpty(order.orderId) || (dishCart = DishMenuCache.getInstance().getOrCreateMenu(order.orderId)) == null)) {
            List<OrderPrintKitchenOperateTO> list = new ArrayList<>();
            for (OrderGoods goods : order.goods) {
                if (TextUtils.equals(goods.no, goods.parentNo) && goods.status == GoodsStatusEnum.TEMP.getType().intValue()) {
                    OrderDishBean dish = dishCart.findByDishNo(goods.no);
                    if (!(dish == null || dish.isPrintKitchenOperate)) {
                        OrderPrintKitchenOperateTO to = new OrderPrintKitchenOperateTO();
                        to.setPrintOrderKitchen(PrintOrderKitchenEnum.UN_PRINT.getType());
                        to.setNo(goods.no);
                        list.add(to);
                    }
                }
            }
            // An empty operation list is left unset rather than set as an empty list.
            if (!CollectionUtils2.isEmpty(list)) {
                orderTO.setOrderPrintKitchenOperateTOs(list);
            }
            return orderTO;
        }
        return orderTO;
    }

    /**
     * Returns an update holding only the order id, version and new discounts when they differ from
     * the order's; null means there is nothing to send. An order with no discounts at all also
     * gives null. A difference is found first by list size and then by the campaign id parsed from
     * each discount's detail.
     */
    public static OrderTO buildDiscountUpdate(List<OrderDiscount> discounts, Order order) {
        boolean isChanged;
        if (PatchProxy.isSupport(new Object[]{discounts, order}, null, quickRedirect, true, "43f34eb1957259d22f82a7eaeac43c1c", 4611686018427387904L, new Class[]{List.class, Order.class}, OrderTO.class)) {
            return (OrderTO) PatchProxy.accessDispatch(new Object[]{discounts, order}, null, quickRedirect, true, "43f34eb1957259d22f82a7eaeac43c1c", new Class[]{List.class, Order.class}, OrderTO.class);
        } else if (CollectionUtils2.isEmpty(order.getDiscounts())) {
            return null;
        } else {
            if (CollectionUtils2.size(discounts) != CollectionUtils2.size(order.getDiscounts())) {
                isChanged = true;
            } else {
                int i;
                // Example: the order has discounts for campaigns 5 and 7, and the new list has
                // campaigns 7 and 9. The sizes are equal; 7 is found but 9 is not, so the loop
                // stops at i = 1 and the update is sent.
                for (i = 0; i < CollectionUtils2.size(discounts); i++) {
                    OrderDiscount discount = discounts.get(i);
                    // the discount counts as kept when an existing one belongs to the same campaign
                    boolean found = false;
                    for (OrderDiscount existing : order.getDiscounts()) {
                        if (CampaignUtil.parseCampaignId(discount.getDetail()) == CampaignUtil.parseCampaignId(existing.getDetail())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        break;
                    }
                }
                // i reaches the size only when every new discount matched the campaign of some
                // existing discount.
                isChanged = i < CollectionUtils2.size(discounts);
            }
            if (!isChanged) {
                return null;
            }
            // The posted order carries only id, version and discounts; its goods and base are not
            // set.
            Order post = new Order();
            post.setOrderId(order.getOrderId());
            post.setOrderVersion(order.getOrderVersion());
            post.setDiscounts(discounts);
            OrderTO orderTO = new OrderTO();
            orderTO.setOrder(post);
            return orderTO;
        }
    }

    /**
     * When an extra is present, only its priceChangeSupport == 1 decides, and extras other than
     * combo or spu give false even if the goods say priceModified. Without an extra, goods
     * priceModified == 1 decides.
     */
    public static boolean isPriceModifiable(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, null, quickRedirect, true, "367388aa406254dfd6d287c693b0e157", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, null, quickRedirect, true, "367388aa406254dfd6d287c693b0e157", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        } else if (orderDishBean == null) {
            return false;
        } else {
            if (orderDishBean.extra != null) {
                if (orderDishBean.extra instanceof PosComboV1TO) {
                    return ((PosComboV1TO) orderDishBean.extra).getPriceChangeSupport() == 1;
                } else if (orderDishBean.extra instanceof PosGoodsSpuV1TO) {
                    return ((PosGoodsSpuV1TO) orderDishBean.extra).getPriceChangeSupport() == 1;
                } else {
                    return false;
                }
            } else if (orderDishBean.dish != null && orderDishBean.dish.priceModified == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Removes only the ASCII space character; tabs and other whitespace are kept. Example: "a b c"
     * becomes "abc". A null or empty source is returned as it is.
     */
    public static String removeSpaces(String source) {
        char letter;
        if (PatchProxy.isSupport(new Object[]{source}, null, quickRedirect, true, "304e7fc1abaa5d36ff56dae291902128", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{source}, null, quickRedirect, true, "304e7fc1abaa5d36ff56dae291902128", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(source)) {
            return source;
        } else {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < source.length(); i++) {
                if (!(' ' == (letter = source.charAt(i)))) {
                    buffer.append(letter);
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Every sale time must pass SaleTimeChecker, and the first failure returns false. A null or
     * empty list passes.
     */
    private static boolean isAllSaleTimesValid(List<PosSaleTimeV1TO> saleTimes) {
        if (PatchProxy.isSupport(new Object[]{saleTimes}, null, quickRedirect, true, "6366c95da4920508d63fb904dce1c715", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{saleTimes}, null, quickRedirect, true, "6366c95da4920508d63fb904dce1c715", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(saleTimes)) {
            return true;
        } else {
            for (PosSaleTimeV1TO saleTime : saleTimes) {
                if (!SaleTimeChecker.isInSaleTime(saleTime)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Sums the goods counts, counting each weighed item once whatever its weight. Children are not
     * visited, and every element must carry goods. Example: counts 2 and 3 plus one weighed item
     * give 6.
     */
    public static int getTotalCount(@NonNull List<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, null, quickRedirect, true, "bb0808635b709b069128c0f8f275a43a", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dishes}, null, quickRedirect, true, "bb0808635b709b069128c0f8f275a43a", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        int size = 0;
        if (CollectionUtils.isEmpty(dishes)) {
            return 0;
        }
        for (OrderDishBean dish : dishes) {
            if (dish.dish.isWeight) {
                size++;
            } else {
                size += dish.dish.count;
            }
        }
        return size;
    }

    /**
     * Counts normal goods that are not marked isServing. For a combo it recurses into the children
     * instead of counting the combo itself, and it skips all other goods types. Each weighed item
     * counts as one. Beans without goods are skipped.
     */
    public static int getCountExcludingServing(@NonNull List<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, null, quickRedirect, true, "3ca00dade818ea123cac4126148a6a73", 4611686018427387904L, new Class[]{List.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{dishes}, null, quickRedirect, true, "3ca00dade818ea123cac4126148a6a73", new Class[]{List.class}, Integer.TYPE)).intValue();
        }
        int count = 0;
        if (CollectionUtils.isEmpty(dishes)) {
            return 0;
        }
        for (OrderDishBean dish : dishes) {
            if (dish.dish != null) {
                if (dish.dish.type == GoodsTypeEnum.COMBO.getType().intValue()) {
                    if (!CollectionUtils2.isEmpty(dish.children)) {
                        count += getCountExcludingServing(dish.children);
                    }
                } else if (dish.dish.type != GoodsTypeEnum.NORMAL.getType().intValue()) {
                    continue;
                } else if (!dish.dish.isServing) {
                    if (dish.dish.isWeight) {
                        count++;
                    } else {
                        count += dish.dish.count;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Returns true as soon as CampaignUtil finds skuId in any campaign's special offer. An empty
     * list gives false.
     */
    public static boolean containsCampaign(List<AbstractCampaign> campaigns, long skuId) {
        if (PatchProxy.isSupport(new Object[]{campaigns, new Long(skuId)}, null, quickRedirect, true, "c9ef5a8b9ab8f1621a4eaa53da095abf", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{campaigns, new Long(skuId)}, null, quickRedirect, true, "c9ef5a8b9ab8f1621a4eaa53da095abf", new Class[]{List.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(campaigns)) {
            return false;
        } else {
            for (AbstractCampaign campaign : campaigns) {
                if (CampaignUtil.hasSkuInSpecialCampaign(campaign, skuId)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Writes dish_navigator = true into the private preferences file dish_spref. apply saves
     * asynchronously, so a read right after this call in the same process sees the new value, but
     * the disk write may still be pending.
     */
    public static void markNavigatorShown(Context mContext) {
        if (!PatchProxy.isSupport(new Object[]{mContext}, null, quickRedirect, true, "74874510c775b0142f91206810f51a18", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            mContext.getSharedPreferences("dish_spref", 0).edit().putBoolean("dish_navigator", true).apply();
        } else {
            PatchProxy.accessDispatch(new Object[]{mContext}, null, quickRedirect, true, "74874510c775b0142f91206810f51a18", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Prints at most three decimals, drops trailing zeros and uses no grouping. 2.0 gives "2", 0.5
     * gives "0.5", 12345 gives "12345", and 1.23456 rounds to "1.235".
     */
    public static String formatNumber(double value) {
        if (PatchProxy.isSupport(new Object[]{new Double(value)}, null, quickRedirect, true, "22ea9e0bd0469077d3bf1cfaf2583a0f", 4611686018427387904L, new Class[]{Double.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Double(value)}, null, quickRedirect, true, "22ea9e0bd0469077d3bf1cfaf2583a0f", new Class[]{Double.TYPE}, String.class);
        }
        return new DecimalFormat("####0.###").format(value);
    }

    /**
     * Measures with a fresh Paint that has the default typeface and only the text size set, so the
     * width can differ from a view that uses another font.
     */
    public static float measureTextWidth(String text, float textSize) {
        if (PatchProxy.isSupport(new Object[]{text, new Float(textSize)}, null, quickRedirect, true, "791ad1402497551c06b1d7e561343816", 4611686018427387904L, new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{text, new Float(textSize)}, null, quickRedirect, true, "791ad1402497551c06b1d7e561343816", new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * Weighed goods return their weight. Combo goods return count when the extra is a combo sku
     * and spuCount otherwise. All other goods return count. dishBean and its goods must not be
     * null.
     */
    public static double getDishQuantity(OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{dishBean}, null, quickRedirect, true, "18722ae8ce77f90ffbdc6b4121796b9d", 4611686018427387904L, new Class[]{OrderDishBean.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{dishBean}, null, quickRedirect, true, "18722ae8ce77f90ffbdc6b4121796b9d", new Class[]{OrderDishBean.class}, Double.TYPE)).doubleValue();
        }
        return dishBean.dish.isWeight ? dishBean.dish.weight : dishBean.dish.isCombo ? dishBean.extra instanceof PosComboSkuV1TO ? (double) dishBean.dish.count : (double) dishBean.dish.spuCount : (double) dishBean.dish.count;
    }

    /**
     * For weighed goods only the weight changes, and the children are left alone. Otherwise the
     * quantity is truncated to an int (2.9 becomes 2) and recalcChildren rescales the children to
     * the new count.
     */
    public static void setDishQuantity(OrderDishBean dishBean, double quantity) {
        if (!PatchProxy.isSupport(new Object[]{dishBean, new Double(quantity)}, null, quickRedirect, true, "1a3156e4fcfe74d88bc2820a6e7da194", 4611686018427387904L, new Class[]{OrderDishBean.class, Double.TYPE}, Void.TYPE)) {
            if (dishBean != null && dishBean.dish != null) {
                if (dishBean.dish.isWeight) {
                    dishBean.dish.weight = quantity;
                    return;
                }
                dishBean.dish.count = (int) quantity;
                recalcChildren(dishBean);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{dishBean, new Double(quantity)}, null, quickRedirect, true, "1a3156e4fcfe74d88bc2820a6e7da194", new Class[]{OrderDishBean.class, Double.TYPE}, Void.TYPE);
        }
    }

    /**
     * checkDishUnavailable with weighed goods counted as unavailable.
     */
    public static boolean isDishUnavailable(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, null, quickRedirect, true, "432d41270e05967deee7b29c1c0d9dd2", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, null, quickRedirect, true, "432d41270e05967deee7b29c1c0d9dd2", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return checkDishUnavailable(orderDishBean, true);
    }

    /**
     * Missing goods are logged and treated as unavailable. Otherwise the bean is unavailable when
     * it is weighed (with includeWeight), when its goods are price-modified, or when its spu extra
     * has showLimit, has status 2 or is not in DishMenuManager's menu.
     */
    public static boolean checkDishUnavailable(OrderDishBean orderDishBean, boolean includeWeight) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean, new Byte(includeWeight ? (byte) 1 : 0)}, null, quickRedirect, true, "a3bbc158f43ccec91a4fb1042404311e", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean, new Byte(includeWeight ? (byte) 1 : 0)}, null, quickRedirect, true, "a3bbc158f43ccec91a4fb1042404311e", new Class[]{OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.log("orderDishBean == null or orderDishBean.dish == null");
            return true;
        } else if (includeWeight && isWeighed(orderDishBean)) {
            return true;
        } else {
            if (orderDishBean.dish.priceModified == 1) {
                return true;
            }
            if (PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
                PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) PosGoodsSpuV1TO.class.cast(orderDishBean.extra);
                if (spu != null && (spu.showLimit || spu.status == 2 || !DishMenuManager.getInstance().containsSpu(spu))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Collects only direct children whose goods type is FEEDING, in order, into a new list. A null
     * bean or a bean without children gives an empty list.
     */
    public static List<OrderDishBean> getFeedingChildren(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "0aa11576090548c1d64275406bdf32a1", 4611686018427387904L, new Class[]{OrderDishBean.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "0aa11576090548c1d64275406bdf32a1", new Class[]{OrderDishBean.class}, List.class);
        }
        List<OrderDishBean> list = new ArrayList<>();
        if (!(dish == null || CollectionUtils2.isEmpty(dish.children))) {
            for (OrderDishBean child : dish.children) {
                if (!(child == null || child.dish == null)) {
                    if (child.dish.type == GoodsTypeEnum.FEEDING.getType().intValue()) {
                        list.add(child);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Searches depth first: the bean itself, then each child's subtree in order. It returns the
     * first goods with that skuId, or null. dishBean must not be null.
     */
    public static OrderDishBean findDishBySkuId(OrderDishBean dishBean, long skuId) {
        if (PatchProxy.isSupport(new Object[]{dishBean, new Long(skuId)}, null, quickRedirect, true, "14ea7f5db572f7e1675bdb8156985b66", 4611686018427387904L, new Class[]{OrderDishBean.class, Long.TYPE}, OrderDishBean.class)) {
            return (OrderDishBean) PatchProxy.accessDispatch(new Object[]{dishBean, new Long(skuId)}, null, quickRedirect, true, "14ea7f5db572f7e1675bdb8156985b66", new Class[]{OrderDishBean.class, Long.TYPE}, OrderDishBean.class);
        } else if (dishBean.dish != null && dishBean.dish.skuId == skuId) {
            return dishBean;
        } else {
            if (!CollectionUtils2.isEmpty(dishBean.children)) {
                for (OrderDishBean child : dishBean.children) {
                    OrderDishBean target = findDishBySkuId(child, skuId);
                    if (target != null) {
                        return target;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Adds newDish's count into oldDish when the two match, then rescales oldDish's children and
     * recalculates oldDish without notifying. Without forceMerge, they must have the same short
     * text (setDetailed false), campaign flag, status and print flag; forceMerge skips all of
     * these checks. Returns whether a merge happened, and newDish is never changed.
     */
    public static boolean mergeDish(OrderDishBean newDish, OrderDishBean oldDish, boolean forceMerge) {
        if (PatchProxy.isSupport(new Object[]{newDish, oldDish, new Byte(forceMerge ? (byte) 1 : 0)}, null, quickRedirect, true, "034b11dd206c0ae2d6f054f4040131fa", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{newDish, oldDish, new Byte(forceMerge ? (byte) 1 : 0)}, null, quickRedirect, true, "034b11dd206c0ae2d6f054f4040131fa", new Class[]{OrderDishBean.class, OrderDishBean.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (newDish == null || oldDish == null) {
            return false;
        } else {
            if (newDish.dish == null || oldDish.dish == null) {
                return false;
            }
            String newText = null;
            String oldText = null;
            if (!forceMerge) {
                newText = DishTextBuilder.of(newDish).setDetailed(false).getText();
                oldText = DishTextBuilder.of(oldDish).setDetailed(false).getText();
            }
            if (!forceMerge && (!TextUtils.equals(newText, oldText) || newDish.isCampaign != oldDish.isCampaign || newDish.dish.status != oldDish.dish.status || newDish.isPrintKitchenOperate != oldDish.isPrintKitchenOperate)) {
                return false;
            }
            // Example: old count 99990 plus new count 20 gives 100010, which is capped to 99999.
            oldDish.dish.count += newDish.dish.count;
            // the merged count is capped at 99999
            if (oldDish.dish.count > 99999) {
                oldDish.dish.count = 99999;
            }
            // For top-level goods, spuCount follows the merged count. For child goods, the two
            // spuCounts are added separately.
            if (TextUtils.equals(oldDish.dish.no, oldDish.dish.parentNo) && TextUtils.equals(newDish.dish.no, newDish.dish.parentNo)) {
                oldDish.dish.spuCount = oldDish.dish.count;
            } else {
                oldDish.dish.spuCount += newDish.dish.spuCount;
            }
            // Must run after the count is added, because updateChildCounts recovers the old count
            // by subtracting newDish's count.
            updateChildCounts(newDish, oldDish);
            // setNotify(false) recalculates oldDish's amounts without sending the calculator's
            // change notification.
            OrderCalculator.fromDish(oldDish).build().setNotify(false).calculate();
            return true;
        }
    }

    /**
     * Rescales dish's children to its merged count. It runs only when dish has children, goods,
     * and a positive count and spuCount.
     */
    private static void updateChildCounts(OrderDishBean newDish, OrderDishBean dish) {
        if (!PatchProxy.isSupport(new Object[]{newDish, dish}, null, quickRedirect, true, "c517d2a112b8a456a9d9079a9b0e44d6", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE)) {
            if (!CollectionUtils2.isEmpty(dish.children) && dish.dish != null && dish.dish.count > 0 && dish.dish.spuCount > 0) {
                if (TextUtils.equals(dish.dish.no, dish.dish.parentNo)) {
                    dish.dish.spuCount = dish.dish.count;
                }
                if (dish.dish.isCombo) {
                    if (CollectionUtils2.isEmpty(dish.children)) {
                        return;
                    }
                    for (OrderDishBean child : dish.children) {
                        if (!(child == null || child.dish == null || child.dish.spuCount <= 0)) {
                            if (isBox(child) || isFeeding(child)) {
                                // oldSelfCount is the parent's count before the merge. Example: a
                                // box child with count 4 under an old count of 2 has 2 per unit;
                                // when 3 are merged in (total 5), the box count becomes 10.
                                int oldSelfCount = dish.dish.count - newDish.dish.count;
                                int boxCountForOne = child.dish.count / oldSelfCount;
                                if (boxCountForOne > 0) {
                                    child.dish.count = dish.dish.count * boxCountForOne;
                                }
                                child.dish.spuCount = dish.dish.spuCount;
                            } else {
                                // Combo items other than box or feeding keep their own count and
                                // take the parent's count as their spuCount. Their own children
                                // take it too.
                                child.dish.spuCount = dish.dish.count;
                                if (!CollectionUtils2.isEmpty(child.children)) {
                                    for (OrderDishBean grandChild : child.children) {
                                        if (grandChild != null && grandChild.dish != null && grandChild.dish.spuCount > 0
                                                && (!isFeeding(grandChild) || !isBox(grandChild))) {
                                            grandChild.dish.spuCount = dish.dish.count;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                for (OrderDishBean child2 : dish.children) {
                    if (!(child2 == null || child2.dish == null || child2.dish.spuCount <= 0)
                            && (!isFeeding(child2) || !isBox(child2))) {
                        // Count per unit is count / spuCount, using integer division. Example: a
                        // child with count 4 and spuCount 2 under a parent now at 5 becomes count
                        // 10 and spuCount 5.
                        int stubCount = child2.dish.count / child2.dish.spuCount;
                        child2.dish.count = dish.dish.count * stubCount;
                        child2.dish.spuCount = dish.dish.count;
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{newDish, dish}, null, quickRedirect, true, "c517d2a112b8a456a9d9079a9b0e44d6", new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE);
        }
    }

    /**
     * For a combo, spuId is compared with the combo's own id. For an spu, it is compared with each
     * sku id. Other extras, and a missing extra, give false.
     */
    public static boolean containsSkuId(OrderDishBean orderDish, long spuId) {
        if (PatchProxy.isSupport(new Object[]{orderDish, new Long(spuId)}, null, quickRedirect, true, "4b19307e8f0e15a27b2403ead537a09a", 4611686018427387904L, new Class[]{OrderDishBean.class, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish, new Long(spuId)}, null, quickRedirect, true, "4b19307e8f0e15a27b2403ead537a09a", new Class[]{OrderDishBean.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (orderDish == null || orderDish.extra == null) {
            return false;
        } else {
            PosComboV1TO comboV1TO = orderDish.extra instanceof PosComboV1TO ? (PosComboV1TO) orderDish.extra : null;
            if (comboV1TO != null) {
                if (spuId == comboV1TO.id) {
                    return true;
                }
                return false;
            }
            PosGoodsSpuV1TO spu = orderDish.extra instanceof PosGoodsSpuV1TO ? (PosGoodsSpuV1TO) orderDish.extra : null;
            if (spu == null || CollectionUtils2.isEmpty(spu.goodsSkuList)) {
                return false;
            }
            for (PosGoodsSkuV1TO skuV1TO : spu.goodsSkuList) {
                if (skuV1TO.id == spuId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Like updateChildCounts, but it also points the children's parentNo at the parent's no. In
     * the non-combo branch, only feeding and box children are rescaled. Children with no goods or
     * a non-positive spuCount are skipped.
     */
    public static void recalcChildren(OrderDishBean newOrderCombo) {
        if (!PatchProxy.isSupport(new Object[]{newOrderCombo}, null, quickRedirect, true, "9b8afe7c90889578be27a15ca305674e", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            if (!CollectionUtils2.isEmpty(newOrderCombo.children) && newOrderCombo.dish != null) {
                if (TextUtils.equals(newOrderCombo.dish.no, newOrderCombo.dish.parentNo)) {
                    newOrderCombo.dish.spuCount = newOrderCombo.dish.count;
                }
                if (newOrderCombo.dish.isCombo) {
                    if (CollectionUtils2.isEmpty(newOrderCombo.children)) {
                        return;
                    }
                    for (OrderDishBean child : newOrderCombo.children) {
                        if (!(child == null || child.dish == null || child.dish.spuCount <= 0)) {
                            child.dish.parentNo = newOrderCombo.dish.no;
                            // Box and feeding items of a combo keep their count and take only the
                            // combo's spuCount.
                            if (isBox(child) || isFeeding(child)) {
                                child.dish.spuCount = newOrderCombo.dish.spuCount;
                            } else {
                                child.dish.spuCount = newOrderCombo.dish.count;
                                if (!CollectionUtils2.isEmpty(child.children)) {
                                    for (OrderDishBean grandChild : child.children) {
                                        if (grandChild != null && grandChild.dish != null && grandChild.dish.spuCount > 0) {
                                            // Feeding and box grandchildren are re-linked to their
                                            // own item's no, not to the combo, and take the
                                            // combo's count as their spuCount.
                                            if (isFeeding(grandChild) || isBox(grandChild)) {
                                                grandChild.dish.parentNo = child.dish.no;
                                                grandChild.dish.spuCount = newOrderCombo.dish.count;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                for (OrderDishBean child2 : newOrderCombo.children) {
                    if (!(child2 == null || child2.dish == null || child2.dish.spuCount <= 0)) {
                        if (isFeeding(child2) || isBox(child2)) {
                            child2.dish.parentNo = newOrderCombo.dish.no;
                            // Example: a feeding child with count 3 and spuCount 1, under a parent
                            // now at 4, becomes count 12 and spuCount 4. Integer division drops
                            // remainders, so count 5 with spuCount 2 counts as 2 per unit.
                            int stubCount = child2.dish.count / child2.dish.spuCount;
                            child2.dish.count = newOrderCombo.dish.count * stubCount;
                            child2.dish.spuCount = newOrderCombo.dish.count;
                        }
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{newOrderCombo}, null, quickRedirect, true, "9b8afe7c90889578be27a15ca305674e", new Class[]{OrderDishBean.class}, Void.TYPE);
        }
    }

    /**
     * Writes the cart's goods into the order. It first removes the goods matched by
     * GoodsValidMatcher.instance, then replaces goods with the same number in place and appends
     * new ones, so the existing positions are kept. Order goods that were not removed and have no
     * counterpart in the cart stay. order and dishCart must not be null.
     */
    public static void mergeOrderGoods(Order order, DishCart dishCart) {
        if (PatchProxy.isSupport(new Object[]{order, dishCart}, null, quickRedirect, true, "a5930258b39c6d3bb391e5b8b9a5597a", 4611686018427387904L, new Class[]{Order.class, DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, dishCart}, null, quickRedirect, true, "a5930258b39c6d3bb391e5b8b9a5597a", new Class[]{Order.class, DishCart.class}, Void.TYPE);
            return;
        }
        if (order.goods == null) {
            order.goods = new ArrayList();
        } else {
            CollectionUtils2.removeMatching(order.getGoods(), GoodsValidMatcher.instance);
        }
        // The cart's dish list is copied into a new ArrayList before it is flattened by
        // toGoodsList.
        List<OrderGoods> temp = toGoodsList(new ArrayList(dishCart.getDishes()));
        if (!CollectionUtils2.isEmpty(temp)) {
            if (CollectionUtils2.isEmpty(order.goods)) {
                order.goods.addAll(temp);
                return;
            }
            int size = CollectionUtils2.size(temp);
            for (int i = 0; i < size; i++) {
                OrderGoods goods = temp.get(i);
                int goodsCount = CollectionUtils2.size(order.goods);
                int j;
                // replace the goods with the same number in place, or append it
                for (j = 0; j < goodsCount; j++) {
                    if (TextUtils.equals(order.goods.get(j).no, goods.no)) {
                        order.goods.remove(j);
                        order.goods.add(j, goods);
                        break;
                    }
                }
                // j reaching goodsCount means no goods had this number, so the goods is appended
                // at the end.
                if (j >= goodsCount) {
                    order.goods.add(goods);
                }
            }
        }
    }

    /**
     * Compares the goods status with GoodsStatusEnum.TEMP; goods must not be null.
     */
    public static final boolean isTempGoods(OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, null, quickRedirect, true, "1807563a77b097eada907009e095f66d", 4611686018427387904L, new Class[]{OrderGoods.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{goods}, null, quickRedirect, true, "1807563a77b097eada907009e095f66d", new Class[]{OrderGoods.class}, Boolean.TYPE)).booleanValue();
        }
        return goods.status == GoodsStatusEnum.TEMP.getType().intValue();
    }

    /**
     * Joins the names with a full-width semicolon, for example "A；B". A null or empty list gives
     * an empty string.
     */
    public static String joinConfigNames(List<ConfigTO> configs) {
        if (PatchProxy.isSupport(new Object[]{configs}, null, quickRedirect, true, "111784de93761acdb5ab9e9a9ee7f0ba", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{configs}, null, quickRedirect, true, "111784de93761acdb5ab9e9a9ee7f0ba", new Class[]{List.class}, String.class);
        } else if (CollectionUtils2.isEmpty(configs)) {
            return "";
        } else {
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < configs.size(); i++) {
                names.append(configs.get(i).name);
                if (i != configs.size() - 1) {
                    names.append("；");
                }
            }
            return names.toString();
        }
    }

    /**
     * Joins the ids with commas, for example "3,7"; findConfigsByIds splits that form back into
     * ids.
     */
    public static String joinConfigIds(List<ConfigTO> configs) {
        if (PatchProxy.isSupport(new Object[]{configs}, null, quickRedirect, true, "656b580da0c771b79934409b22692d0c", 4611686018427387904L, new Class[]{List.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{configs}, null, quickRedirect, true, "656b580da0c771b79934409b22692d0c", new Class[]{List.class}, String.class);
        } else if (CollectionUtils2.isEmpty(configs)) {
            return "";
        } else {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < configs.size(); i++) {
                ids.append(configs.get(i).id);
                if (i != configs.size() - 1) {
                    ids.append(",");
                }
            }
            return ids.toString();
        }
    }

    /**
     * Splits on commas and looks up each id in order. An id with no match puts null into the
     * result, and a null or empty ids string returns null rather than an empty list.
     */
    public static List<ConfigTO> findConfigsByIds(List<ConfigTO> configs, String ids) {
        if (PatchProxy.isSupport(new Object[]{configs, ids}, null, quickRedirect, true, "caa05b179aaaa84c1c4ab4092cf3d889", 4611686018427387904L, new Class[]{List.class, String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{configs, ids}, null, quickRedirect, true, "caa05b179aaaa84c1c4ab4092cf3d889", new Class[]{List.class, String.class}, List.class);
        } else if (TextUtils.isEmpty(ids)) {
            return null;
        } else {
            String[] configIds = ids.split(",");
            List<ConfigTO> result = new ArrayList<>();
            for (String id : configIds) {
                result.add((ConfigTO) CollectionUtils2.findFirst(configs, new ConfigKeyMatcher(id)));
            }
            return result;
        }
    }

    /**
     * Long.valueOf throws NumberFormatException for an id that is not numeric. configTO must not
     * be null.
     */
    public static final boolean matchesConfigId(String id, ConfigTO configTO) {
        if (PatchProxy.isSupport(new Object[]{id, configTO}, null, quickRedirect, true, "846fc6b6d07e154295f7fdf011714f8c", 4611686018427387904L, new Class[]{String.class, ConfigTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{id, configTO}, null, quickRedirect, true, "846fc6b6d07e154295f7fdf011714f8c", new Class[]{String.class, ConfigTO.class}, Boolean.TYPE)).booleanValue();
        }
        return configTO.id == Long.valueOf(id).longValue();
    }

    /**
     * Returns the goods' own unit when it is non-empty, 个 for boxes without a unit, and otherwise
     * an empty string. Null goods give an empty string.
     */
    public static String getGoodsUnit(OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, null, quickRedirect, true, "1a63340311af1f1f33224e19b0cb403f", 4611686018427387904L, new Class[]{OrderGoods.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{goods}, null, quickRedirect, true, "1a63340311af1f1f33224e19b0cb403f", new Class[]{OrderGoods.class}, String.class);
        } else if (goods == null) {
            return "";
        } else {
            if (!TextUtils.isEmpty(goods.unit)) {
                return goods.unit;
            }
            if (goods.type == GoodsTypeEnum.BOX.getType().intValue()) {
                return "个";
            }
            return "";
        }
    }

    /**
     * Goes through the effective commission schemes in order. The first scheme whose rule is a
     * category rule decides the result. A scheme with a goods rule decides only when the dish is
     * normal, a combo or a box; otherwise the loop moves on. No schemes, a null bean or missing
     * goods give false.
     */
    public static boolean isCommissionGoods(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect, true, "02a0b541090afe9893f624cf55c2b0cd", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect, true, "02a0b541090afe9893f624cf55c2b0cd", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        List<CommSchemeTO> commissionSchemeList = ConfigCenter2.getInstance().getEffectiveCommissionSchemes();
        if (CollectionUtils2.isEmpty(commissionSchemeList) || dish == null || dish.dish == null) {
            return false;
        }
        for (CommSchemeTO scheme : commissionSchemeList) {
            GoodsOriginalPriceRuleTO goodsOriginalPriceRuleTO = scheme.getCalcRule().goodsOriginalPriceRule;
            // Category rule: a dish listed in excludeGoods is rejected at once. A normal dish with
            // several skus is rejected only when every one of its skus is listed. Otherwise the
            // dish counts when its goods cateId is among the rule's categories.
            if (goodsOriginalPriceRuleTO.type == CommGoodsTypeEnum.GOODS_CATEGORY.getCode().intValue()) {
                List<GoodsCommTO> excludeGoods = goodsOriginalPriceRuleTO.excludeGoods;
                if (!CollectionUtils2.isEmpty(excludeGoods)) {
                    if (isNormalDish(dish)) {
                        if (hasMultipleSkus(dish)) {
                            boolean allExcluded = true;
                            // resolveSpu finds a non-null spu here, because hasMultipleSkus makes
                            // the same lookup and returns true only when the spu exists.
                            for (PosGoodsSkuV1TO skuV1TO : resolveSpu(dish).goodsSkuList) {
                                if (!containsGoodsId(excludeGoods, skuV1TO.id)) {
                                    allExcluded = false;
                                    break;
                                }
                            }
                            if (allExcluded) {
                                return false;
                            }
                        } else if (containsGoodsId(excludeGoods, dish.dish.skuId)) {
                            return false;
                        }
                    } else if (isCombo(dish)) {
                        if (containsGoodsId(excludeGoods, ((PosComboV1TO) dish.extra).id)) {
                            return false;
                        }
                    } else if (isBox(dish) && containsGoodsId(excludeGoods, dish.dish.skuId)) {
                        return false;
                    }
                }
                return CollectionUtils2.anyMatch(goodsOriginalPriceRuleTO.goodsCategories, new CategoryCommissionMatcher(dish.dish.cateId));
            }
            // Goods rule: an include list instead of an exclude list. A normal dish with several
            // skus counts when any one of its skus is listed.
            if (goodsOriginalPriceRuleTO.type == CommGoodsTypeEnum.GOODS_SELF.getCode().intValue()) {
                List<GoodsCommTO> includeGoods = goodsOriginalPriceRuleTO.goods;
                if (isNormalDish(dish)) {
                    if (hasMultipleSkus(dish)) {
                        for (PosGoodsSkuV1TO skuV1TO2 : resolveSpu(dish).goodsSkuList) {
                            if (containsGoodsId(includeGoods, skuV1TO2.id)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return containsGoodsId(includeGoods, dish.dish.skuId);
                } else if (isCombo(dish)) {
                    return containsGoodsId(includeGoods, ((PosComboV1TO) dish.extra).id);
                } else if (isBox(dish)) {
                    return containsGoodsId(includeGoods, dish.dish.skuId);
                }
            }
        }
        return false;
    }

    /**
     * The spu behind the dish: the extra itself, or for a combo sku the spu found by its skuId.
     */
    private static PosGoodsSpuV1TO resolveSpu(OrderDishBean orderDish) {
        // Extras other than a combo sku are cast straight to an spu, so they must be an spu or
        // null.
        if (orderDish.extra instanceof PosComboSkuV1TO) {
            return DishMenuManager.getInstance().findSpuById(((PosComboSkuV1TO) orderDish.extra).skuId);
        }
        return (PosGoodsSpuV1TO) orderDish.extra;
    }

    /**
     * Compares the category id exactly; goodsCategoryCommTO must not be null.
     */
    public static final boolean matchesCategoryId(long categoryId, GoodsCategoryCommTO goodsCategoryCommTO) {
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), goodsCategoryCommTO}, null, quickRedirect, true, "71b046d72843dfa9c78033946560d40f", 4611686018427387904L, new Class[]{Long.TYPE, GoodsCategoryCommTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), goodsCategoryCommTO}, null, quickRedirect, true, "71b046d72843dfa9c78033946560d40f", new Class[]{Long.TYPE, GoodsCategoryCommTO.class}, Boolean.TYPE)).booleanValue();
        }
        return goodsCategoryCommTO.getCategoryId() == categoryId;
    }

    /**
     * Returns the first image of an spu or combo extra. Other extras, a null bean and an empty
     * image list all give an empty string.
     */
    public static String getFirstImageUrl(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, null, quickRedirect, true, "c184850dba79c3496568e11885390361", 4611686018427387904L, new Class[]{OrderDishBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderDishBean}, null, quickRedirect, true, "c184850dba79c3496568e11885390361", new Class[]{OrderDishBean.class}, String.class);
        } else if (orderDishBean != null && (orderDishBean.extra instanceof PosGoodsSpuV1TO)) {
            PosGoodsSpuV1TO spu = (PosGoodsSpuV1TO) orderDishBean.extra;
            if (!CollectionUtils.isEmpty(spu.imgUrls)) {
                return spu.imgUrls.get(0);
            }
        } else if (orderDishBean != null && (orderDishBean.extra instanceof PosComboV1TO)) {
            PosComboV1TO combo = (PosComboV1TO) orderDishBean.extra;
            if (!CollectionUtils.isEmpty(combo.imgUrls)) {
                return combo.imgUrls.get(0);
            }
        }
        return "";
    }

    /**
     * Compares the goods id exactly; goodsCommTO must not be null.
     */
    public static final boolean matchesGoodsId(long id, GoodsCommTO goodsCommTO) {
        if (PatchProxy.isSupport(new Object[]{new Long(id), goodsCommTO}, null, quickRedirect, true, "b0dda403176f5f4cbaea0fa85c3803d3", 4611686018427387904L, new Class[]{Long.TYPE, GoodsCommTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(id), goodsCommTO}, null, quickRedirect, true, "b0dda403176f5f4cbaea0fa85c3803d3", new Class[]{Long.TYPE, GoodsCommTO.class}, Boolean.TYPE)).booleanValue();
        }
        return goodsCommTO.getId() == id;
    }

    /**
     * Reports whether GoodsCommissionMatcher matches any entry of the list for id;
     * isCommissionGoods uses it for both its exclude and include lists.
     */
    private static boolean containsGoodsId(List<GoodsCommTO> excludeGoods, long id) {
        if (PatchProxy.isSupport(new Object[]{excludeGoods, new Long(id)}, null, quickRedirect, true, "88e0d906714d5fa557321a5389ba98ca", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{excludeGoods, new Long(id)}, null, quickRedirect, true, "88e0d906714d5fa557321a5389ba98ca", new Class[]{List.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return CollectionUtils2.anyMatch(excludeGoods, new GoodsCommissionMatcher(id));
    }

    /**
     * The options chosen on the dish (its methods and attributes), as a new list; no goods gives
     * an empty list.
     */
    public static List<OrderGoodsAttr> getSelectedOptions(OrderDishBean orderDish) {
        List<OrderGoodsAttr> options = new ArrayList<>();
        // Options are copied into a new list, so changes to the returned list do not touch the
        // goods' attrs.
        if (orderDish != null && orderDish.dish != null && !CollectionUtils2.isEmpty(orderDish.dish.attrs)) {
            options.addAll(orderDish.dish.attrs);
        }
        return options;
    }

    /**
     * Gives the dish's goods the options in a list of its own, so a later change of one dish's
     * options leaves the other's alone.
     */
    public static void applySelectedOptions(OrderDishBean orderDish, List<OrderGoodsAttr> options) {
        if (orderDish == null || orderDish.dish == null) {
            return;
        }
        // A null or empty options list sets attrs to null, the same state that resetDishCount
        // leaves.
        orderDish.dish.attrs = CollectionUtils2.isEmpty(options) ? null : new ArrayList<>(options);
    }

    /**
     * Weighed goods are limited by weight, so a campaign's per-portion purchase limit isn't shown
     * on them.
     */
    public static boolean isPurchaseLimitHidden(OrderDishBean orderDish) {
        // Same test as isWeighed: isWeight goods or spu type 3.
        return isWeighed(orderDish);
    }

    /**
     * Temporary goods and goods whose price is set when ordered take neither special nor member
     * prices (the calculator's member-price rule).
     */
    public static boolean isIgnoreSpecialOrMemberPriceDiscount(OrderDishBean orderDish) {
        // Through isPriceModifiable, a bean with an spu or combo extra is judged only by that
        // extra's priceChangeSupport.
        return isTempDish(orderDish) || isPriceModifiable(orderDish);
    }

    /**
     * Goods whose price is set when ordered take a goods discount only where priceChangeableSupport
     * allows it.
     */
    public static boolean isRefreshDish(OrderDishBean orderDish, boolean priceChangeableSupport) {
        // Example: an spu with priceChangeSupport 1 gives true when priceChangeableSupport is
        // false, and false when it is true.
        return isPriceModifiable(orderDish) && !priceChangeableSupport;
    }

    /**
     * Goods or combos sold only from or until a set time (timed option 1 or 2).
     */
    public static boolean isLimitedTimeOffer(OrderDishBean orderDish) {
        if (orderDish == null) {
            return false;
        }
        // Any timed option other than 0 counts. The effective time itself is not checked here, so
        // an offer whose window has passed still returns true.
        if (orderDish.extra instanceof PosGoodsSpuV1TO) {
            return ((PosGoodsSpuV1TO) orderDish.extra).timedOptionType != 0;
        } else if (orderDish.extra instanceof PosComboV1TO) {
            return ((PosComboV1TO) orderDish.extra).timedOptionType != 0;
        }
        return false;
    }
}
