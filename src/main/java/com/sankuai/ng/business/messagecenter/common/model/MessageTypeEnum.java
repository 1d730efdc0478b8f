/*
 * Enumerates message types grouped by module: the constructor folds the module number and the
 * per-module number into one type code, and getModuleSchemer exposes the divisor that recovers the
 * module. Codes stay unique only while per-module numbers stay below 100.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

/**
 * @Description: 消息类型
 *  1-分类,2-消息code
 */
@Keep
public enum MessageTypeEnum {
    //直接播报语音
    ONLY_VOICE(0,1,"直接播放语音"),

    //网络连接断开
    NETWORK_DISCONNECT(10,1,"网络连接断开"),
    /**
     * Type code is 10*100+2 = 1002; dividing by 100 gives module 10.
     */
    NETWORK_LOSS_LONG_WARING(10, 2, "长时间断网警告"),
    NETWORK_DISCONNECT_TIME_CHAKGE(10,3,"断网修改时间警告"),

    //打印机连接断开
    PRINT_DISCONNECT(11,1,"打印机连接断开"),
    PRINT_RECONNECT(11,2,"打印机重新连接"),
    PRINT_TASK_UPDATE(11,3,"打印任务状态更新"),
    PRINT_TASK_FAILED(11,4,"打印任务失败"),

    //扫码点餐
    ONLINE_ORDER_AUTO_RECEIPT(12, 1, "扫码点餐_自动接单"),
    ONLINE_ORDER_HAND_RECEIPT(12, 2, "扫码点餐_手动接单"),
    ONLINE_ORDER_UNUSUAL(12, 3, "扫码点餐_接单异常情况"),
    ONLINE_ORDER_REMIND(12, 4, "服务铃"),
    ONLINE_ORDER_SELF_PAY(12, 5, "扫码点餐_自助支付"),
    ONLINE_ORDER_CANCEL(12, 6, "扫码点餐_订单取消"),
    ONLINE_ORDER_TIMEOUT(12, 7, "扫码点餐_订单超时"),
    ONLINE_ORDER_CONFIRM_TIMEOUT(12, 8, "扫码点餐_确认超时"),
    ONLINE_ORDER_URGE_RECEIPT(12, 9, "扫码点餐_催单"),
    ONLINE_ORDER_DUPLICATE_PAY(12, 10, "扫码点餐_重复支付"),
    ONLINE_ORDER_CALL_WAITER(12, 11, "扫码点餐_呼叫服务员"),

    // 外卖
    WAIMAI_AUTO_RECEIPT(13,1,"美团外卖_自动接单"),
    WAIMAI_HAND_RECEIPT(13,2,"美团外卖_手动接单"),
    WAIMAI_REFUND(13,3,"美团外卖_订单退款"),
    WAIMAI_CANCEL(13,4,"美团外卖_取消订单"),
    WAIMAI_TIMEOUT(13,5,"美团外卖_订单超时"),
    WAIMAI_CONFIRM_BY_OTHERS(13, 6, "美团外卖_商家其他端接单"),

    /**
     * These take codes 1321 to 1326, which keeps them in module 13 but apart from 1301 to 1306.
     */
    ELEME_WAIMAI_AUTO_RECEIPT(13,21,"e外卖_自动接单"),
    ELEME_WAIMAI_HAND_RECEIPT(13,22,"e外卖_手动接单"),
    ELEME_WAIMAI_REFUND(13,23,"e外卖_订单退款"),
    ELEME_WAIMAI_CANCEL(13,24,"e外卖_取消订单"),
    ELEME_WAIMAI_TIMEOUT(13,25,"e外卖_订单超时"),
    ELEME_WAIMAI_CONFIRM_BY_OTHERS(13, 26, "e外卖_商家其他端接单"),

    // 自配送外卖：编号不小于自配送自动接单的归自配送开关管
    SELF_TAKEAWAY_AUTO_RECEIPT(13, 41, "自配送外卖_自动接单"),

    //支付
    PAY_B_SCAN_C(14,1,"支付_B扫C"),
    PAY_C_SCAN_B(14,2,"C扫B-副屏上扫码支付"),
    PAY_DEPOSIT_REFUND(14, 3, "支付_押金退款"),
    PAY_DUPLICATE_PAYMENT(14, 4, "支付_重复支付"),
    PAY_FRONT_QR_CODE(14, 5, "支付_前台码支付"),

    // 营运
    BACKEND_MSG(15, 1, "营运消息"),
    FORCE_BACKEND_MSG(15, 2, "营运消息_强提醒"),
    FORCE_PUSH_BACKEND_MSG(15, 3, "营运消息_推送强提醒");

    /**
     * 模块划分基数：类型码 = 模块号 * 100 + 模块内编号
     */
    private static final int MODULE_SCHEMER = 100;

    int typeCode;
    String typeName;
    MessageTypeEnum(int group,int typeCode,String typeName){
        // The literal 100 here must equal MODULE_SCHEMER, or typeCode / getModuleSchemer() no
        // longer returns the group; ELEME_WAIMAI_REFUND gives 13*100+23 = 1323, and 1323/100 = 13.
        // A per-module number of 100 or more spills into the next module, as (13,100) would equal
        // (14,0).
        this.typeCode = group*100+typeCode;
        this.typeName = typeName;
    }


    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * 类型码除以它得到消息所属模块号
     */
    public static int getModuleSchemer() {
        return MODULE_SCHEMER;
    }
}
