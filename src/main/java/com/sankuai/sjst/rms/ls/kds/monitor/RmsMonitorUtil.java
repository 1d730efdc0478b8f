/*
 * Reports monitoring events by passing them to CatHelper.api, each tagged with a status code: 1
 * for success, 2 for system failure or 3 for business failure. Every report is skipped when the
 * event name is empty. Otherwise it carries a timestamp from DateUtils.getTime() and a map holding
 * the value of MasterPosContext.get() under PoiId and a caller-supplied note under Extra. The
 * string constants are the event names callers pass in, and two getters expose the POS-success and
 * failure names. The class keeps no state and is never instantiated.
 */
package com.sankuai.sjst.rms.ls.kds.monitor;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.monitor.CatHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 监控工具入口方法
 *
 */
public class RmsMonitorUtil {

    /**
     * The private constructor blocks instantiation, so every member is reached through the class
     * name.
     */
    private RmsMonitorUtil() {}

    /**
     * Failure event name, exposed through getKdsFailureCommand; no logging method here uses it
     * directly.
     */
    public static final String KDS_VOUCHER_FAILURE_EVENT = "kds.voucher.event.failure";

    /**
     * 执行成功
     */
    public static final int EXECUTE_SUCCESS_CODE = 1;

    /**
     * 系统执行失败
     */
    public static final int EXECUTE_FAIL_CODE = 2;

    /**
     * 业务执行失败
     */
    public static final int EXECUTE_BUSINESS_FAIL_CODE = 3;

    /**
     * 客户端下标识
     */
    public static final String EXTRA = "Extra";

    /**
     * Key under which each report records String.valueOf(MasterPosContext.get()), read at the
     * moment of the call.
     */
    public static final String POI_ID = "PoiId";

    /**
     * 返回KDS Pos成功事件
     */
    public static final String KDS_POS_SUCCESS_EVENT = "kds.order.event.success";

    /**
     * 堂食下单事件
     */
    public static final String KDS_POS_ORDER_SUCCESS_EVENT = "kds.order.event.ordering.success";
    
    /**
     * 美团外卖下单事件
     */
    public static final String KDS_WM_ORDER_SUCCESS_EVENT = "kds.order.event.wm.ordering.success";

    /**
     * 新商城取单成功事件
     */
    public static final String KDS_PICKUP_WX_NOTIFICATION_EVENT = "kds.pickup.wx.event.success";
    /**
     * 点击呼叫按钮后失败/成功次数
     */
    public static final String KDS_CALL_ORDER_EVENT = "kds.voucher.call.event.success";

    /**
     * 美团外卖催单事件
     */
    public static final String KDS_WM_REMIND_ORDER_SUCCESS_EVENT = "kds.order.event.wm.remind.success";

    /**
     * 点击交菜的传菜单插入事件
     */
    public static final String KDS_VOUCHER_COOK_LINE_EVENT = "kds.voucher.cook.line.success";
    /**
     * 点击交菜的传菜单插入事件-扫码枪
     */
    public static final String KDS_VOUCHER_COOK_BARCODE_LINE_EVENT = "kds.voucher.cook.barcode.line";

    /**
     * 已传菜的插入事件
     */
    public static final String KDS_VOUCHER_LINED_LINE_EVENT = "kds.voucher.lined.line.success";

    /**
     * 已传菜的插入事件-扫码枪
     */
    public static final String KDS_VOUCHER_LINED_BARCODE_LINE_EVENT = "kds.voucher.lined.barcode.line";

    /**
     * 待传菜的插入事件
     */
    public static final String KDS_VOUCHER_NOT_START_LINE_EVENT = "kds.voucher.not-start.line.success";

    /**
     * 待传菜的插入事件-扫码枪
     */
    public static final String KDS_VOUCHER_NOT_START_BARCODE_LINE_EVENT = "kds.voucher.not-start.barcode.line";

    /**
     * 交菜区的插入事件
     */
    public static final String KDS_VOUCHER_SIDE_LINE_EVENT = "kds.voucher.side.line.success";

    /**
     * 交菜区的插入事件-扫码枪
     */
    public static final String KDS_VOUCHER_SIDE_BARCODE_LINE_EVENT = "kds.voucher.side.barcode.line";

    /**
     * 点击交菜的传菜单插入事件
     */
    @Deprecated
    public static final String DO_LINE_TIME = "kds.voucher.line.success";

    /**
     * 点击传菜的传菜单插入事件
     */
    public static final String READY_LINE_TIME = "kds.voucher.ready.line.success";

    /**
     * 撤单到配菜的插入事件
     */
    public static final String UNDO_LINED_TIME = "kds.voucher.undo.line.success";

    /**
     * 撤单到待传菜的插入事件
     */
    public static final String UNDO_READY_LINE_TIME = "kds.voucher.undo.ready.line.success";

    /**
     * 失败撤销
     */
    public static final String KDS_VOUCHER_COOK_CANCEL_LINE_EVENT = "kds.voucher.cook.cancel.success";
    /**
     * 已传失败撤销
     */
    public static final String KDS_VOUCHER_LINED_CANCEL_LINE_EVENT = "kds.voucher.lined.cancel.success";
    /**
     * 待传失败撤销
     */
    public static final String KDS_VOUCHER_NOT_START_CANCEL_LINE_EVENT = "kds.voucher.not-start.cancel.success";
    /**
     * 交菜区失败撤销
     */
    public static final String KDS_VOUCHER_SIDE_CANCEL_LINE_EVENT = "kds.voucher.side.cancel.success";
    /**
     * 微信通知事件
     */
    public static final String KDS_VOUCHER_WX_NOTIFICATION_EVENT = "kds.voucher.wx.event.success";

    /**
     * 重印历史传菜单
     */
    public static final String KDS_VOUCHER_REDO_ORDER_EVENT = "kds.voucher.redo.order.event.success";
    /**
     * 重印历史外卖传菜单
     */
    public static final String KDS_VOUCHER_REDO_WM_ORDER_EVENT = "kds.voucher.redo.wmorder.event.success";
    /**
     * 堂食取消订单
     */
    public static final String KDS_POS_CANCEL_ORDER_SUCCESS_EVENT = "kds.order.event.cancel.success";

    /**
     * 外卖取消订单
     */
    public static final String KDS_WM_CANCEL_ORDER_SUCCESS_EVENT = "kds.order.event.wm.cancel.success";

    /**
     * 重打订单小票
     */
    public static final String KDS_REDO_TRADE_ORDER_EVENT = "kds.redo.tradeorder.event.success";


    /**
     * 小票下单
     */
    public static final String KDS_TRADE_ORDER_SUCCESS_EVENT = "kds.order.event.trade.ordering.success";

    /**
     * 小票取消订单
     */
    public static final String KDS_TRADE_CANCEL_ORDER_SUCCESS_EVENT = "kds.order.event.trade.cancel.success";


    /**
     * 打印执行成功日志
     * @param eventName 事件名称
     * @param context 上下文信息
     */
    public static void catLogSuccess(String eventName, int context) {
        // Delegates with an empty note, so the Extra entry is still present, just blank.
        catLogSuccess(eventName, context, "");
    }


    /**
     * Full success form; context goes into the sixth argument of CatHelper.api, where both failure
     * methods always pass 0.
     */
    public static void catLogSuccess(String eventName, int context, String extra) {
        // An empty event name ends the call without reporting anything, so the caller gets no sign
        // that the event was dropped.
        if (StringUtils.isEmpty(eventName)) {
            return;
        }
        // A new map is built on every call, so concurrent reporters never share or overwrite each
        // other's entries.
        Map<String,String> extraMap = new HashMap<>();
        extraMap.put(POI_ID, String.valueOf(MasterPosContext.get()));
        extraMap.put(EXTRA, extra);
        // Example: catLogSuccess("kds.order.event.success", 5) sends code 1, zeros in the fourth
        // and fifth slots and 5 in the sixth. The map it sends is PoiId plus an empty Extra.
        CatHelper.api(DateUtils.getTime(), eventName, RmsMonitorUtil.EXECUTE_SUCCESS_CODE, 0, 0, context, extraMap);
    }

    /**
     * 打印业务执行失败日志
     *
     * @param eventName 事件名称
     * @param extra    备注
     */
    public static void catLogBusinessFailure(String eventName, String extra) {
        // Same empty-name guard as the success path; nothing is reported for an empty name.
        if (StringUtils.isEmpty(eventName)) {
            return;
        }
        Map<String,String> extraMap = new HashMap<>();
        extraMap.put(POI_ID, String.valueOf(MasterPosContext.get()));
        extraMap.put(EXTRA, extra);
        // Code 3 is the only thing separating a business failure from catLogFailure, since the map
        // and the zero arguments are identical in both.
        CatHelper.api(DateUtils.getTime(), eventName, RmsMonitorUtil.EXECUTE_BUSINESS_FAIL_CODE, 0, 0, 0, extraMap);
    }


    /**
     *  系统执行异常
     */
    public static void catLogFailure(String eventName, String extra) {
        // Same empty-name guard as the other reporting methods.
        if (StringUtils.isEmpty(eventName)) {
            return;
        }
        Map<String,String> extraMap = new HashMap<>();
        extraMap.put(POI_ID, String.valueOf(MasterPosContext.get()));
        extraMap.put(EXTRA, extra);
        // Code 2 marks a system failure. Dashboards telling it apart from business failures rely
        // solely on this value, so swapping the two methods would misfile events.
        CatHelper.api(DateUtils.getTime(), eventName, RmsMonitorUtil.EXECUTE_FAIL_CODE, 0, 0, 0, extraMap);
    }

    /**
     * 获取KDS返回POS成功的事件
     *
     */
    public static String getKdsPosSuccessEventCommand() {
        // Returns the constant unchanged, giving callers the POS-success event name without
        // touching the field.
        return KDS_POS_SUCCESS_EVENT;
    }

    /**
     * 获取KDS异常返回列表
     *
     */
    public static String getKdsFailureCommand() {
        // Returns the failure event name, the only route by which this class exposes it.
        return KDS_VOUCHER_FAILURE_EVENT;
    }

}
