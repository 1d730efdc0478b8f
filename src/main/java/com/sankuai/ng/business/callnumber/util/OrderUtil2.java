/*
 * Derives labels and (type, channel) pairs for call-number orders, checks incoming orders against
 * the logged-in shop and device, and counts or checks the items on an order. resolveOrderTypes
 * turns the raw deliverType and sourceType fields into a business type and a channel id, and
 * describeOrderType maps that pair to a Chinese label. isOrderValid runs its steps in a fixed
 * order: required numbers, tenant fill-in, fillOrderDefaults, shop and channel match, the
 * temporary-order device check, then item counts. It changes the order it checks. Shop, tenant and
 * device data all come from the ShopInfoManager singleton.
 */
package com.sankuai.ng.business.callnumber.util;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderBusinessTypeEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderChannelEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderProductStatusEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderTemporaryEnum;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.kds.facade.order.dto.ItemExtraDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderItemDTO;
import com.sankuai.sjst.rms.ls.kds.bo.KdsOrderBaseExtra;
import com.sankuai.sjst.rms.kds.facade.order.enums.KdsSourceTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单相关的工具方法类
 */
public final class OrderUtil2 {

    private static final String LOG_TAG = "OrderUtil";

    private OrderUtil2() {
    }

    /**
     * Returns an empty string for a null order or an unmapped type. For example, sourceType
     * MEI_TUAN with deliverType 3 resolves to (ORDER_TYPE_WAIMAI, 1) and yields "美团外卖".
     */
    public static String describeOrderType(CNOrder orderDTO) {
        if (orderDTO == null) {
            return "";
        }

        Pair<Integer, Integer> orderTypeAndChannel = resolveOrderTypes(orderDTO);
        int type = orderTypeAndChannel.first;
        int channelId = orderTypeAndChannel.second;

        if (OrderBusinessTypeEnum.ORDER_TYPE_ALL.getType() == type) {
            return "全部";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_WAIMAI_YU.getType() == type
                || OrderBusinessTypeEnum.ORDER_TYPE_WAIMAI.getType() == type) {
            // Channel ids follow resolveOrderTypes: 1 for the MEI_TUAN sources and 2 for the
            // ELE_ME sources. Any other channel on a delivery order, such as 0 for POS or 11 for
            // SELF_WM, falls through to "外送".
            if (channelId == 1) {
                return "美团外卖";
            } else if (channelId == 2) {
                return "饿了么外卖";
            } else if (channelId == 3) {
                return "京东到家";
            } else if (channelId == 4) {
                return "点评订单";
            } else {
                return "外送";
            }
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_DINNER.getType() == type) {
            return "堂食";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_ZIZHU_YU.getType() == type
                || OrderBusinessTypeEnum.ORDER_TYPE_ZIZHU.getType() == type) {
            return "自取";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_WAIDAI.getType() == type) {
            return "外带";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_SD_SHOP.getType() == type) {
            return "门店下单";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_SD_ONLINE.getType() == type) {
            return "手机点单";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_SD_MTWM.getType() == type) {
            return "美团外卖";
        } else if (OrderBusinessTypeEnum.ORDER_TYPE_SD_ELE.getType() == type) {
            return "饿了么";
        } else {
            return "";
        }
    }

    /**
     * 根据OrderDTO中的字段，解析出所属的订单类型与渠道
     * @param orderDTO OrderDTO
     * @return 订单类型与渠道
     */
    public static Pair<Integer, Integer> resolveOrderTypes(CNOrder orderDTO) {
        // A null order yields (0, 0), so this method never returns null.
        if (orderDTO == null) {
            return new Pair<Integer, Integer>(0, 0);
        }
        // Null sourceType and deliverType default to 1, the same values that fillOrderDefaults
        // writes back into the order.
        int sourceType = NullSafe.unboxInt(orderDTO.getSourceType(), 1);
        int deliverType = NullSafe.unboxInt(orderDTO.getDeliverType(), 1);
        // deliverType picks the base type: 1 dine-in, 2 take-away, 3 delivery, 4 online. Any other
        // value keeps the dine-in default.
        int type = OrderBusinessTypeEnum.ORDER_TYPE_DINNER.getType();
        if (deliverType == 1) {
            type = OrderBusinessTypeEnum.ORDER_TYPE_DINNER.getType();
        } else if (deliverType == 2) {
            type = OrderBusinessTypeEnum.ORDER_TYPE_WAIDAI.getType();
        } else if (deliverType == 3) {
            type = OrderBusinessTypeEnum.ORDER_TYPE_WAIMAI.getType();
        } else if (deliverType == 4) {
            type = OrderBusinessTypeEnum.ORDER_TYPE_SD_ONLINE.getType();
        }
        // The online-ordering, self-pickup and third-party applet sources, including their
        // pre-book variants, force ORDER_TYPE_SD_ONLINE whatever deliverType said. That is why
        // this check must stay after the deliverType mapping.
        if (sourceType == KdsSourceTypeEnum.ORDER_DISH.getCode() || sourceType == KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode()
                || sourceType == KdsSourceTypeEnum.SELF_PICKUP.getCode() || sourceType == KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode()
                || sourceType == KdsSourceTypeEnum.THIRD_APPLET.getCode() || sourceType == KdsSourceTypeEnum.THIRD_APPLET_PRE_BOOK.getCode()) {
            type = OrderBusinessTypeEnum.ORDER_TYPE_SD_ONLINE.getType();
        }

        // POS maps to channel 0, the ELE_ME sources to 2, the MEI_TUAN sources to 1 and the
        // SELF_WM sources to 11. The regular and PRE_BOOK codes of a source give the same channel.
        int channelId;
        if (sourceType == KdsSourceTypeEnum.POS.getCode()) {
            channelId = 0;
        } else if (sourceType == KdsSourceTypeEnum.ELE_ME.getCode() || sourceType == KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode()) {
            channelId = 2;
        } else if (sourceType == KdsSourceTypeEnum.MEI_TUAN.getCode() || sourceType == KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode()) {
            channelId = 1;
        } else if (sourceType == KdsSourceTypeEnum.SELF_WM.getCode() || sourceType == KdsSourceTypeEnum.SELF_WM_PRE_BOOK.getCode()) {
            channelId = 11;
        } else {
            // 其他来源直接以来源类型作为渠道
            channelId = sourceType;
        }
        return new Pair<Integer, Integer>(type, channelId);
    }

    /**
     * 检查订单合法性
     *
     * @param orderDTO orderDTO
     * @return true则订单合法
     */
    public static boolean isOrderValid(CNOrder orderDTO) {
        // An order without a pickup or trade number is rejected before anything is changed. After
        // that point the method fills defaults into the order even when it later returns false.
        boolean valid;
        if (orderDTO == null || CollectionUtils3.isEmpty(orderDTO.getPickupNo()) || CollectionUtils3.isEmpty(orderDTO.getTradeNo())) {
            Logger2.error(LOG_TAG, "pickNo或TradeNo为空");
            return false;
        }

        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();

        if (CollectionUtils3.isEmpty(orderDTO.getTenantId())) {
            orderDTO.setTenantId(shopInfoManager.getTenantId() + "");
        }

        // Defaults must be filled before the item loop below, where getCount() is compared with 0.
        // Without them, a null top-level count would fail on unboxing; once filled, a null count
        // reads as 1 and passes.
        fillOrderDefaults(orderDTO);

        if (!isShopAndChannelValid(orderDTO, shopInfoManager)) {
            return false;
        }

        // For a temporary order the result here is final: true only when the order was made for
        // this device, false otherwise, and its items are never checked. A non-temporary order
        // gets null and goes on to the item checks.
        Boolean temporaryDevice = matchTemporaryDevice(orderDTO, shopInfoManager);
        if (temporaryDevice != null) {
            return temporaryDevice;
        }

        // An order with no items is invalid, and any item or combo sub-item with count 0 makes the
        // whole order invalid. The inner break only leaves the sub-item loop, so the flag is
        // tested again to leave the outer loop.
        if (CollectionUtils3.isEmpty(orderDTO.getOrderItemDTOS())) {
            Logger2.error(LOG_TAG, "该订单无菜品信息");
            valid = false;
        } else {
            valid = true;
            for (OrderItemDTO oItem : orderDTO.getOrderItemDTOS()) {

                if (oItem.getCount() == 0) {
                    valid = false;
                    Logger2.error(LOG_TAG, "某菜品数量为空");
                    break;
                }

                if (!CollectionUtils3.isEmpty(oItem.getSubOrderItemDTOS())) {
                    for (OrderItemDTO itemDTO : oItem.getSubOrderItemDTOS()) {
                        if (NullSafe.unboxInt(itemDTO.getCount(), 1) == 0) {
                            valid = false;
                            Logger2.error(LOG_TAG, "套餐某菜品数量为空");
                            break;
                        }
                    }
                }

                if (!valid) {
                    break;
                }
            }
        }

        return valid;
    }

    /**
     * Returns one of three results. It returns null when the order is not temporary, and a missing
     * flag counts as NOT_TEMPORARY. It returns false when the extra JSON is missing or parses to
     * null. Otherwise it returns whether the JSON's temporary device id equals this device's id.
     */
    private static Boolean matchTemporaryDevice(CNOrder orderDTO, ShopInfoManager shopInfoManager) {
        if (orderDTO == null) {
            return null;
        }
        int temporaryOrder = NullSafe.unboxInt(orderDTO.getIsTemporaryOrder(), OrderTemporaryEnum.NOT_TEMPORARY.getStatus());
        if (temporaryOrder == OrderTemporaryEnum.TEMPORARY.getStatus()) {
            if (CollectionUtils3.isEmpty(orderDTO.getExtra())) {
                return false;
            } else {
                KdsOrderBaseExtra kdsOrderBaseExtra = JsonUtils.fromJson(orderDTO.getExtra(), KdsOrderBaseExtra.class);
                if (kdsOrderBaseExtra == null) {
                    return false;
                }
                // A missing temporary device id is compared as Integer.MIN_VALUE rather than 0, so
                // it does not match a device id of 0.
                return NullSafe.unboxInt(kdsOrderBaseExtra.getTemporaryDeviceId(), Integer.MIN_VALUE) == shopInfoManager.getDeviceId();
            }
        } else {
            return null;
        }
    }

    /**
     * Fills null fields in place: order time 0, deliverType and sourceType 1, and an empty item
     * list. Each item and each of its extras gets count 1 and skuType 1 when those are null. Combo
     * sub-items are left as they are.
     */
    private static void fillOrderDefaults(CNOrder orderDTO) {
        if (orderDTO.getOrderTime() == null) {
            orderDTO.setOrderTime(0L);
        }

        if (orderDTO.getDeliverType() == null) {
            orderDTO.setDeliverType(1);
        }

        if (orderDTO.getSourceType() == null) {
            orderDTO.setSourceType(1);
        }

         if (orderDTO.getOrderItemDTOS() == null) {
             orderDTO.setOrderItemDTOS(new ArrayList<>());
         } else {
             for (OrderItemDTO orderItemDTO : orderDTO.getOrderItemDTOS()) {
                 if (orderItemDTO.getSkuType() == null) {
                     orderItemDTO.setSkuType(1);
                 }
                 if (orderItemDTO.getCount() == null) {
                     orderItemDTO.setCount(1);
                 }
                 if (orderItemDTO.getDeliverType() == null) {
                     orderItemDTO.setDeliverType(1);
                 }
                 if (!CollectionUtils3.isEmpty(orderItemDTO.getExtraDTOS())) {
                     for (ItemExtraDTO itemExtraDTO : orderItemDTO.getExtraDTOS()) {
                         if (itemExtraDTO.getCount() == null) {
                             itemExtraDTO.setCount(1);
                         }
                         if (itemExtraDTO.getSkuType() == null) {
                             itemExtraDTO.setSkuType(1);
                         }
                     }
                 }
             }
         }

    }

    /**
     * Returns true only when all of these hold: an account is logged in (account id above 0), the
     * shop name is non-empty, the order's shopId string equals the current shop id, and the
     * channel code equals RMS. Each failure is logged.
     */
    private static boolean isShopAndChannelValid(CNOrder orderDTO, ShopInfoManager shopInfoManager) {
        boolean invalid;

        if (shopInfoManager != null && shopInfoManager.getAccountId() > 0) {
            //判断订单中的门店id是不是当前登录门店的id
            if (!CollectionUtils3.isEmpty(shopInfoManager.getShopName())
                    && StringUtils2.equals(orderDTO.getShopId(), shopInfoManager.getShopId() + "")) {
                //判断订单渠道是否为RMS
                if (orderDTO.getChannelCode() != OrderChannelEnum.RMS.getChannel()) {
                    Logger2.error(LOG_TAG, "收到的订单的channel值为空或不一致");
                    invalid = false;
                } else {
                    invalid = true;
                }
            } else {
                Logger2.error(LOG_TAG, "收到的订单的shopId值为空或不一致");
                invalid = false;
            }
        } else {
            //当前没有登录，不接受订单
            Logger2.info(LOG_TAG, "未登录，不接受订单");
            invalid = false;
        }
        return invalid;
    }

    /**
     * 判断是否是退单
     *
     * @param orderDTO CNOrder
     * @return 是否是退单
     */
    public static boolean isFullyRefunded(CNOrder orderDTO) {
        // The flag starts as true for any non-null order, so a non-temporary order with no items
        // counts as fully refunded. A null order returns false.
        boolean isRedundOrder = false;
        if (orderDTO != null) {
            isRedundOrder = true;
            // A temporary order is never reported as refunded, because the item loop below can
            // only clear the flag, never set it.
            if (NullSafe.unboxInt(orderDTO.getIsTemporaryOrder(), OrderTemporaryEnum.NOT_TEMPORARY.getStatus()) == OrderTemporaryEnum.TEMPORARY.getStatus()) {
                isRedundOrder = false;
            }
            if (!CollectionUtils3.isEmpty(orderDTO.getOrderItemDTOS())) {
                for (OrderItemDTO dto : orderDTO.getOrderItemDTOS()) {
                    // An item has quantity left when count minus refundCount is above 0, with
                    // nulls read as 0. A plain item with count 2 and refundCount 1 marks the order
                    // not refunded.
                    if ((NullSafe.unboxInt(dto.getCount()) - NullSafe.unboxInt(dto.getRefundCount())) > 0) {
                        // A combo with quantity left still counts as refunded unless one of its
                        // sub-items has quantity left. A combo with count 1 whose sub-items are
                        // all fully refunded leaves the flag true.
                        if (dto.isCombo()) {
                            if (!CollectionUtils3.isEmpty(dto.getSubOrderItemDTOS())) {
                                for (OrderItemDTO subDto : dto.getSubOrderItemDTOS()) {
                                    if ((NullSafe.unboxInt(subDto.getCount()) - NullSafe.unboxInt(subDto.getRefundCount())) > 0) {
                                        isRedundOrder = false;
                                        break;
                                    }
                                }
                            }
                        } else {
                            isRedundOrder = false;
                        }
                    }
                }
            }
        }
        return isRedundOrder;
    }


    /**
     * 获取订单商品个数
     *
     * @param orderDTO 订单对象
     * @return 商品个数
     */
    public static int countOrderItems(CNOrder orderDTO) {
        // Combos add the sum of their sub-item counts in place of their own count, and null
        // entries are skipped. For example, a plain item with count 2 plus a combo with sub-items
        // counted 1 and 2 gives 2 + 3 = 5.
        int count = 0;
        List<OrderItemDTO> itemDTOList = orderDTO.getOrderItemDTOS();
        if (!CollectionUtils2.isEmpty(itemDTOList)) {
            for (OrderItemDTO i : itemDTOList) {
                if (i != null) {
                    if (i.isCombo()) {
                        int subItemCount = countComboSubItems(i);
                        count += subItemCount;
                    } else {
                        count += i.getCount();
                    }
                }
            }
        }
        return count;
    }

    /**
     * 获取套餐子商品个数
     *
     * @param orderItemDTO 套餐
     * @return 子商品个数
     */
    public static int countComboSubItems(OrderItemDTO orderItemDTO) {
        // Returns 0 for a null item, a non-combo item, or a combo with no sub-items. Null
        // sub-items are skipped.
        int count = 0;
        if (orderItemDTO != null && orderItemDTO.isCombo()) {
            if (!CollectionUtils2.isEmpty(orderItemDTO.getSubOrderItemDTOS())) {
                for (OrderItemDTO subIitem : orderItemDTO.getSubOrderItemDTOS()) {
                    if (subIitem != null) {
                        count += subIitem.getCount();
                    }
                }
            }
        }
        return count;
    }


    /**
     * 判断门店信息是否获取完整
     *
     * @return 是否完整
     */
    public static boolean isShopInfoComplete() {
        // Info counts as complete when the shop id and device id are non-zero and the shop name
        // and address are non-empty.
        int shopId = ShopInfoManager.getInstance().getShopId();
        String shopName = ShopInfoManager.getInstance().getShopName();
        String shopAddress = ShopInfoManager.getInstance().getShopAddress();
        int deviceId = ShopInfoManager.getInstance().getDeviceId();

        return shopId != 0
                && !StringUtils2.isEmpty(shopName)
                && !StringUtils2.isEmpty(shopAddress)
                && deviceId != 0;
    }

    /**
     * 判断订单是否在制作中或已制作完成
     *
     * @param order 订单
     * @return 是否在制作中或已制作完成
     */
    public static boolean isInProduction(CNOrder order) {
        // Enum constants are compared by identity, so a null product status returns false.
        return order.getProductStatus() == OrderProductStatusEnum.PRODUCING || order.getProductStatus() == OrderProductStatusEnum.PRODUCED;
    }
}
