/*
 * Lists the voucher event kinds, each with an integer type and a label, and translates between the
 * four VoucherTypeEnum stations (NOT_START, SIDE, COOK, LINED) and their line and undo-line
 * events. getLineVoucherType and getUndoLineVoucherType map a station to an event, and
 * getVoucherType maps it back, so a round trip returns the starting station. Any input outside
 * those pairings raises RmsException with KDS_PARAM_ERROR.
 */
package com.sankuai.sjst.rms.ls.kds.common.enums;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.KdsExceptionCode;

import lombok.Getter;

/**
 * @description: Kds 传菜事件表类型
 */
public enum VoucherEventTypeEnum {
    /**
     * Types 1 to 3 belong to the LINED station, 10 to 22 to order operations, and 31 to 39 to the
     * other three stations.
     */
    LINED_LINE(1, "传菜端划菜"),
    LINED_UNDO_LINE(2, "传菜端取消划菜"),
    LINED_VOUCHER_DONE(3, "传菜制作完成消息"),

    APPEND_GOODS(10, "加菜"),
    ORDER(11, "下单"),
    CANCEL_ORDERING(12, "取消下单"),
    TRANSFER_GOODS(13, "转菜"),
    /**
     * These values are the parent type 13 followed by 0 for the original side or 1 for the target
     * side; 170 and 171 do the same for 17.
     */
    TRANSFER_GOODS_ORIGINAL(130, "转菜(原)"),
    TRANSFER_GOODS_TARGET(131, "转菜(目标)"),

    RETREAT_GOODS(14, "退菜"),
    RETREAT_FEEDINGS(15, "退加料"),
    TRANSFER_ORDER(16, "转台"),
    MERGE_ORDER(17, "并台"),
    MERGE_ORDER_ORIGINAL(170, "并台(原)"),
    MERGE_ORDER_TARGET(171, "并台(目标)"),
    SERVING_GOODS(18, "起叫"),
    CANCEL_PACKAGE(19, "取消打包"),
    URGE_GOODS(20, "催菜"),
    UPDATE_GOODS_WEIGHT(21, "称重菜重量修改"),
    SPLIT_GOODS(22, "拆菜"),

    /**
     * Each station takes three consecutive values in the order line, undo line, whole voucher
     * done: 31 to 33 for cook, 34 to 36 for side, 37 to 39 for not started.
     */
    COOK_LINE(31, "制作端划菜"),
    COOK_UNDO_LINE(32, "制作端取消划菜"),
    COOK_VOUCHER_DONE(33, "整单制作完成消息"),

    SIDE_LINE(34, "配菜端划菜"),
    SIDE_UNDO_LINE(35, "配菜端取消划菜"),
    SIDE_VOUCHER_DONE(36, "整单配菜完成消息"),

    NOT_START_LINE(37, "待开始划菜"),
    NOT_START_UNDO_LINE(38, "待开始取消划菜"),
    NOT_START_VOUCHER_DONE(39, "整单待开始完成消息");


    /**
     * 事件类型
     */
    @Getter
    private int type;
    /**
     * 描述
     */
    @Getter
    private String desc;

    VoucherEventTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * A station with no case here falls to default and throws; a null argument throws
     * NullPointerException from the switch.
     */
    public static VoucherEventTypeEnum getLineVoucherType(VoucherTypeEnum voucherTypeEnum) {
        switch (voucherTypeEnum) {
            case NOT_START:
                return NOT_START_LINE;
            case SIDE:
                return SIDE_LINE;
            case COOK:
                return COOK_LINE;
            case LINED:
                return LINED_LINE;
            default: {
                throw new RmsException(KdsExceptionCode.KDS_PARAM_ERROR);
            }
        }
    }

    /**
     * Only line and undo-line events map back to a station, so COOK_UNDO_LINE gives COOK. The
     * *_VOUCHER_DONE events and all order events reach default and throw.
     */
    public static VoucherTypeEnum getVoucherType(VoucherEventTypeEnum voucherEventType) {
        switch (voucherEventType) {
            case NOT_START_LINE:
            case NOT_START_UNDO_LINE:
                return VoucherTypeEnum.NOT_START;
            case SIDE_LINE:
            case SIDE_UNDO_LINE:
                return VoucherTypeEnum.SIDE;
            case COOK_LINE:
            case COOK_UNDO_LINE:
                return VoucherTypeEnum.COOK;
            case LINED_LINE:
            case LINED_UNDO_LINE:
                return VoucherTypeEnum.LINED;
            default: {
                throw new RmsException(KdsExceptionCode.KDS_PARAM_ERROR);
            }
        }
    }

    /**
     * Mirrors getLineVoucherType, returning the undo event, so LINED gives LINED_UNDO_LINE.
     */
    public static VoucherEventTypeEnum getUndoLineVoucherType(VoucherTypeEnum voucherTypeEnum) {
        switch (voucherTypeEnum) {
            case NOT_START:
                return NOT_START_UNDO_LINE;
            case SIDE:
                return SIDE_UNDO_LINE;
            case COOK:
                return COOK_UNDO_LINE;
            case LINED:
                return LINED_UNDO_LINE;
            default: {
                throw new RmsException(KdsExceptionCode.KDS_PARAM_ERROR);
            }
        }
    }
}
