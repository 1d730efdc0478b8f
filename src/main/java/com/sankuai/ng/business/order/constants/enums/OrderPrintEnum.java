/*
 * Describes each printable receipt kind by its ReceiptEnum, an integer type code and a display
 * name, and maps between these kinds, order state and OperationEnum actions. The getPrintTypes
 * methods build the list of receipts offered for an order, in a fixed order, from its business
 * type and status. They drop the tag, take-out and pre-checkout entries whenever
 * OrderEmisUtils.isEmisMode() is true at call time. The convert methods turn receipt kinds into
 * actions and actions into takeout or in-store print requests, and each falls back to a default
 * for anything it does not list.
 */
package com.sankuai.ng.business.order.constants.enums;

import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderEmisUtils;
import com.sankuai.ng.consants.enums.ManualOrderEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.ArrayList;
import java.util.List;

public enum OrderPrintEnum {
    /**
     * 客单
     */
    CUSTOM_BILL(ReceiptEnum.ORDER_ADD, PrintTypeEnum.REPRINT_ORDER_ORDERED.getType(), "客单"),
    /**
     * 预结单
     */
    PRE_CHECKOUT_BILL(ReceiptEnum.ORDER_PREPAY, PrintTypeEnum.ORDER_SUBMIT.getType(), "预结单"),
    /**
     * 结账单
     */
    CHECKOUT_BILL(ReceiptEnum.ORDER_PAY, PrintTypeEnum.ORDER_CHECKOUT_AGAIN.getType(), "结账单"),
    /**
     * 取餐单
     */
    TAKE_OUT_ORDER(ReceiptEnum.ORDER_TAKE, PrintTypeEnum.REPRINT_ORDER_PICKUP.getType(), "取餐单"),
    /**
     * 退单
     */
    CHARGE_BACK(ReceiptEnum.ORDER_CHARGE_BACK, PrintTypeEnum.ORDER_CHARGE_BACK.getType(), "退单"),
    /**
     * 制作单
     */
    PRODUCTION_ORDER(ReceiptEnum.ORDER_KITCHEN, PrintTypeEnum.REPRINT_ORDER_KITCHEN.getType(), "制作单"),
    /**
     * 标签制作单
     */
    TAG_PRODUCTION_ORDER(ReceiptEnum.ORDER_TAG, PrintTypeEnum.REPRINT_ORDER_TAG.getType(), "标签制作单"),


    //顾客联
    TAKEOUT_CUSTOM_BILL(ReceiptEnum.TAKEOUT_CUSTOMER,"顾客联"),
    //商家联
    TAKEOUT_STORE_BILL(ReceiptEnum.TAKEOUT_BUSINESS,"商家联"),
    //后厨联
    TAKEOUT_KITCHEN_BILL(ReceiptEnum.TAKEOUT_KITCHEN,"后厨联"),
    //标签制作联
    TAKEOUT_TAG_PRODUCTION_BILL(ReceiptEnum.TAKEOUT_TAG,"标签制作联")
    ;


    /**
     * 小票类型
     */
    private ReceiptEnum type;

    /**
     * 小票类型码
     */
    private int typeCode;

    /**
     * 小票名称
     */
    private String showName;

    /**
     * Takeout constants use this form, so their type code comes from the receipt itself and not
     * from PrintTypeEnum.
     */
    OrderPrintEnum(ReceiptEnum type, String showName) {
        this.type = type;
        this.typeCode = type.getReceiptType();
        this.showName = showName;
    }

    /**
     * In-store constants pass a PrintTypeEnum code here, so typeCode and the ReceiptEnum are set
     * independently of each other.
     */
    OrderPrintEnum(ReceiptEnum type, int typeCode, String showName) {
        this.type = type;
        this.typeCode = typeCode;
        this.showName = showName;
    }


    /**
     * 转换外卖单打印操作枚举
     *
     * @param ope 外卖单打印枚举
     * @return 操作枚举
     */
    public static OperationEnum convertTakeoutAction(OrderPrintEnum ope) {
        // Finds the action whose extra is this exact constant, and the first match in declaration
        // order wins. A kind that no action carries, such as CHARGE_BACK, gives NONE. So does
        // null, because the extra null check runs first.
        for (OperationEnum oe : OperationEnum.values()) {
            if (oe.getExtra() != null && oe.getExtra() == ope) {
                return oe;
            }
        }
        return OperationEnum.NONE;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public ReceiptEnum getReceiptEnum() {
        return type;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * 获取对应操作操作打印类型
     *
     * @param businessType 订单类型
     * @param checkedOut   订单是否结账
     * @return 返回打印类型列表
     */
    public static List<OrderPrintEnum> getPrintTypes(int businessType, boolean checkedOut) {
        List<OrderPrintEnum> list = new ArrayList<>();
        // The four business types MT_WM, ELE_WM, SELF_WM and SELF_PICKUP get only the takeout
        // receipt set, and checkedOut is ignored for them.
        if (businessType == OrderBusinessTypeEnum.MT_WM.getType() ||
                businessType == OrderBusinessTypeEnum.ELE_WM.getType() ||
                businessType == OrderBusinessTypeEnum.SELF_WM.getType() ||
                businessType == OrderBusinessTypeEnum.SELF_PICKUP.getType()
        ) {
            //外卖/扫码 /自提订单
            list.add(TAKEOUT_STORE_BILL);
            list.add(TAKEOUT_CUSTOM_BILL);
            list.add(TAKEOUT_KITCHEN_BILL);

            // Emis mode is read on every call, so the list changes if the mode changes between
            // calls.
            if (!OrderEmisUtils.isEmisMode()) {
                list.add(TAKEOUT_TAG_PRODUCTION_BILL);
            }
        } else {
            //结账单:堂食订单结账时才打印
            if (checkedOut) {
                // Example: a checked-out dine-in order outside emis mode yields CHECKOUT_BILL,
                // TAKE_OUT_ORDER, CUSTOM_BILL, PRE_CHECKOUT_BILL, PRODUCTION_ORDER and
                // TAG_PRODUCTION_ORDER, in that order.
                list.add(CHECKOUT_BILL);
                if (!OrderEmisUtils.isEmisMode()) {
                    list.add(TAKE_OUT_ORDER);
                }
            }

            //快餐不打客单
            if (!(businessType == OrderBusinessTypeEnum.FAST_FOOD.getType())) {
                // Fast food orders never get CUSTOM_BILL or PRE_CHECKOUT_BILL here. A fast food
                // order checked out in emis mode gets just CHECKOUT_BILL and PRODUCTION_ORDER.
                list.add(CUSTOM_BILL);
                //结账时才有预结单
                if (checkedOut && !OrderEmisUtils.isEmisMode()) {
                    list.add(PRE_CHECKOUT_BILL);
                }
            }

            //制作单
            list.add(PRODUCTION_ORDER);
            if (!OrderEmisUtils.isEmisMode()) {
                //标签制作单
                list.add(TAG_PRODUCTION_ORDER);
            }
        }

        return list;
    }

    /**
     * 获取打印类型列表，退单状态的订单只打印退单
     */
    public static List<OrderPrintEnum> getPrintTypesIncludeRefundStatus(int businessType, int orderStatus, int reserved, int adjustType, int manualOrderType) {
        // Resolved once at the start; only equality with MANUAL_ORDER is tested below.
        ManualOrderEnum moe = ManualOrderEnum.fromValue(manualOrderType);
        List<OrderPrintEnum> list = new ArrayList<>();
        // Charge-back status overrides everything else: the list holds CHARGE_BACK alone, whatever
        // the business type.
        if (orderStatus == OrderStatusEnum.CHARGE_BACK.getStatus()) {
            list.add(CHARGE_BACK);
        } else if (AdjustOrderUtils.isAdjustOrder(adjustType)) {
            // An order that AdjustOrderUtils counts as an adjust order gets only CHECKOUT_BILL.
            list.add(CHECKOUT_BILL);
        } else {
            // Counts an order as settled when its status is strictly greater than the ORDERED
            // status code, so this depends on later states having larger numbers. It takes the
            // place of the checkedOut flag used in getPrintTypes.
            boolean isOrdered = OrderStatusEnum.ORDERED.getStatus() < orderStatus;
            if (businessType == OrderBusinessTypeEnum.MT_WM.getType() ||
                    businessType == OrderBusinessTypeEnum.ELE_WM.getType() ||
                    businessType == OrderBusinessTypeEnum.SELF_WM.getType() ||
                    businessType == OrderBusinessTypeEnum.SELF_PICKUP.getType()) {
                //外卖/扫码/自提订单
                list.add(TAKEOUT_STORE_BILL);
                list.add(TAKEOUT_CUSTOM_BILL);
                list.add(TAKEOUT_KITCHEN_BILL);

                if (!OrderEmisUtils.isEmisMode()) {
                    list.add(TAKEOUT_TAG_PRODUCTION_BILL);
                }
            } else {
                //结账单:堂食订单结账时才打印
                if (isOrdered) {
                    list.add(CHECKOUT_BILL);
                    if (!OrderEmisUtils.isEmisMode()) {
                        list.add(TAKE_OUT_ORDER);
                    }
                }

                //快餐不打客单
                if (!(businessType == OrderBusinessTypeEnum.FAST_FOOD.getType())) {
                    // Manual orders never get CUSTOM_BILL, in this branch or in the fast food
                    // branch below.
                    if (moe != ManualOrderEnum.MANUAL_ORDER) {
                        list.add(CUSTOM_BILL);
                    }

                    //结账时才有预结单
                    if (isOrdered && !OrderEmisUtils.isEmisMode()) {
                        list.add(PRE_CHECKOUT_BILL);
                    }
                } else if (businessType == OrderBusinessTypeEnum.FAST_FOOD.getType() && !isOrdered && moe != ManualOrderEnum.MANUAL_ORDER) {
                    //快餐未结账的单子要打印客单
                    list.add(CUSTOM_BILL);
                }

                //制作单
                list.add(PRODUCTION_ORDER);
                // Example: an unsettled, non-manual fast food order outside emis mode yields
                // CUSTOM_BILL, PRODUCTION_ORDER and TAG_PRODUCTION_ORDER. This differs from
                // getPrintTypes, which never gives fast food a CUSTOM_BILL.
                if (!OrderEmisUtils.isEmisMode()) {
                    //标签制作单
                    list.add(TAG_PRODUCTION_ORDER);
                }
            }
        }
        return list;
    }

    /**
     * 获取三方平台支持打印的类型
     *
     * @return 打印类型列表
     */
    public static List<OrderPrintEnum> getPrintTypesThirdPart() {
        // Returns a fixed list that does not depend on order state: CHECKOUT_BILL and
        // PRODUCTION_ORDER, plus TAG_PRODUCTION_ORDER outside emis mode.
        List<OrderPrintEnum> list = new ArrayList<>();
        list.add(CHECKOUT_BILL);
        list.add(PRODUCTION_ORDER);
        if (!OrderEmisUtils.isEmisMode()) {
            list.add(TAG_PRODUCTION_ORDER);
        }
        return list;
    }

    /**
     * 打印类型转换为操作类型
     *
     * @param ope 打印类型
     * @return 操作类型
     */
    public static OperationEnum convertAction(OrderPrintEnum ope) {
        // A chain of identity checks from receipt kind to print action. Any kind not listed, and
        // null, falls through to PRINT_BILL. Unlike convertTakeoutAction, this maps CHARGE_BACK to
        // PRINT_CHARGE_BACK, an action that carries no extra.
        return ope == CHECKOUT_BILL ? OperationEnum.PRINT_BILL :
                ope == CUSTOM_BILL ? OperationEnum.PRINT_CUSTOM_BILL :
                        ope == PRE_CHECKOUT_BILL ? OperationEnum.PRINT_PRE_CHECKOUT_BILL :
                                ope == TAKE_OUT_ORDER ? OperationEnum.PRINT_TAKE_BILL :
                                        ope == PRODUCTION_ORDER ? OperationEnum.PRODUCTION_BILL :
                                                ope == TAG_PRODUCTION_ORDER ? OperationEnum.TAG_PRODUCTION_BILL :
                                                        ope == TAKEOUT_KITCHEN_BILL ? OperationEnum.PRINT_TAKEOUT_KITCHEN_BILL :
                                                                ope == TAKEOUT_TAG_PRODUCTION_BILL ? OperationEnum.PRINT_TAKEOUT_TAG_BILL :
                                                                        ope == TAKEOUT_CUSTOM_BILL ? OperationEnum.PRINT_TAKEOUT_CUSTOM_BILL :
                                                                                ope == TAKEOUT_STORE_BILL ? OperationEnum.PRINT_TAKEOUT_STORE_BILL :
                                                                                        ope == CHARGE_BACK ? OperationEnum.PRINT_CHARGE_BACK
                                                                                                :
                                                                                                OperationEnum.PRINT_BILL;
    }

    /**
     * 将POS端的打印请求转换为外卖平台支持的打印类型
     *
     * @param oe POS端打印请求
     * @return 打印枚举
     */
    public static OrderPrintEnum convertTakeOutReq(OperationEnum oe) {
        // Maps only the four in-store bill actions. Every other action, including takeout prints
        // and null, becomes CHECKOUT_BILL.
        return oe == OperationEnum.PRINT_BILL ? CHECKOUT_BILL :
                oe == OperationEnum.PRINT_CUSTOM_BILL ? CUSTOM_BILL :
                        oe == OperationEnum.PRINT_PRE_CHECKOUT_BILL ? PRE_CHECKOUT_BILL :
                                oe == OperationEnum.PRINT_TAKE_BILL ? TAKE_OUT_ORDER : CHECKOUT_BILL;
    }

    /**
     * 根据小票类型码获取枚举
     *
     * @param typeCode 小票类型码
     * @return 枚举
     */
    public static OrderPrintEnum getEnumByType(int typeCode) {
        // Returns the first constant in declaration order whose typeCode equals the argument, or
        // null if none does. Takeout codes come from ReceiptEnum and in-store codes from
        // PrintTypeEnum, so a value present in both would resolve to whichever constant is
        // declared first.
        for (OrderPrintEnum ope : OrderPrintEnum.values()) {
            if (ope.getTypeCode() == typeCode) {
                return ope;
            }
        }
        return null;
    }

    /**
     * 将打印请求转换为内场能处理的打印类型
     *
     * @param oe POS端打印类型请求
     * @return 内场打印请求
     */
    public static PrintTypeEnum convertInStorePrintReq(OperationEnum oe) {
        // Maps actions to in-store PrintTypeEnum values. PRINT_BILL gives ORDER_CHECKOUT_AGAIN,
        // while unlisted actions and null fall back to ORDER_CHECKOUT, a different result.
        return oe == OperationEnum.PRINT_BILL ? PrintTypeEnum.ORDER_CHECKOUT_AGAIN :
                oe == OperationEnum.PRINT_CUSTOM_BILL ? PrintTypeEnum.REPRINT_ORDER_ORDERED :
                        oe == OperationEnum.PRINT_PRE_CHECKOUT_BILL ? PrintTypeEnum.REPRINT_PRE_BILL :
                                oe == OperationEnum.PRINT_TAKE_BILL ? PrintTypeEnum.REPRINT_ORDER_PICKUP :
                                        oe == OperationEnum.PRODUCTION_BILL ? PrintTypeEnum.REPRINT_ORDER_KITCHEN :
                                                oe == OperationEnum.TAG_PRODUCTION_BILL ? PrintTypeEnum.REPRINT_ORDER_TAG :
                                                        oe == OperationEnum.PRINT_CHARGE_BACK ? PrintTypeEnum.ORDER_CHARGE_BACK :
                                                                PrintTypeEnum.ORDER_CHECKOUT;
    }
}
