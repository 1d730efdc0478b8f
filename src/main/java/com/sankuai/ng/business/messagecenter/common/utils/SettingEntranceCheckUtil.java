/*
 * Decides whether this till may show the report entrance and which message-center messages it may
 * show or act on, based on slave-till order-taking switches read from ISettingSlavePosService. A
 * lazily created singleton holds the service, looked up once when the instance is built. Each
 * per-channel check needs both the master order-taking switch and that channel's own switch.
 * canShowOnSlavePos maps a message to a module by dividing its type code, then routes it to one of
 * those checks; checkActionPostOnSlave wraps that result with a toast for user actions. A master
 * till passes every till-level check without consulting the service.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.business.setting.com.interfaces.slave.ISettingSlavePosService;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 配置项检查开启 Util
 */
public class SettingEntranceCheckUtil {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    private static volatile SettingEntranceCheckUtil instance;
    /**
     * Public text for callers to show when a slave till is not allowed to open reports; nothing in
     * this class displays it.
     */
    public static final String reportDeniedMessage = "此副收银已被设置为不允许查看报表";
    private static final String LOG_TAG = "SettingEntranceCheckUtil";

    /**
     * 副收银配置服务
     */
    private ISettingSlavePosService slavePosService = ServiceLocator.getService(ISettingSlavePosService.class);

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private SettingEntranceCheckUtil() {
    }

    public static SettingEntranceCheckUtil getInstance() {
        // The first check avoids taking the class lock once the instance exists; the second, made
        // under the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SettingEntranceCheckUtil.class) {
                if (instance == null) {
                    instance = new SettingEntranceCheckUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 报表入口展示
     */
    public boolean canOpenReport() {
        return isReportOpen();
    }

    /**
     * 检查报表是否可用
     *
     * @return false 禁用，true 可用
     */
    private boolean isReportOpen() {
        // A master till is never restricted, so the slave setting is not read.
        if (ShopInfoManager.getInstance().isMasterPos()) {
            Logger2.info(LOG_TAG, "[isCanOpenReport] isMasterPOS");
            return true;
        }
        // Looks the service up again on every call instead of using the field filled at
        // construction.
        ISettingSlavePosService slavePosService = ServiceLocator.getService(ISettingSlavePosService.class);
        if (slavePosService != null) {
            boolean isReportOpen = slavePosService.checkReportOn();
            Logger2.info(LOG_TAG, "[isCanOpenCard] ISettingSlavePosService.checkReportOn() == " + isReportOpen);
            return isReportOpen;
        }
        // When no service is registered the report counts as available, the opposite default from
        // the order-taking checks below, which return false.
        Logger2.error(LOG_TAG, "[isCanOpenReport] ISettingSlavePosService is null.");
        return true;
    }

    /**
     * 副屏代接单操作检查
     */
    public boolean checkActionPostOnSlave(MessageVO messageVO, UserActionVO.UserActionEnum actionEnum) {
        // A missing message or action blocks the action outright, with no toast.
        if (messageVO == null || actionEnum == null) {
            return false;
        }
        if (actionEnum == UserActionVO.UserActionEnum.AUTO_CLOSE || actionEnum == UserActionVO.UserActionEnum.CLOSE) {
            // 自动关闭和物理关闭时直接不需要关心
            return true;
        }
        // Any other action on a message this till may not show is refused: the user sees a toast,
        // the message id and action are logged, and false stops the caller.
        if (!SettingEntranceCheckUtil.getInstance().canShowOnSlavePos(messageVO)) {
            ToastUtils.show("您使用的收银机未开启接单功能，请开启后重试");
            Logger2.warn(LOG_TAG, "[checkActionPostOnSlave]isMessageCanShowOnSlavePos:false；messageid=" + messageVO.getId() + "；actionEnum=" + actionEnum);
            return false;
        }
        return true;
    }

    /**
     * 副屏消息是否可用
     */
    public boolean canShowOnSlavePos(MessageVO messageVO) {
        // A null message is never shown; this check runs before the master-till shortcut, so it
        // holds on the master till too.
        if (messageVO == null) {
            Logger2.error(LOG_TAG, "[isMessageCanShowOnSlavePos] messageVO == null.");
            return false;
        }
        if (ShopInfoManager.getInstance().isMasterPos()) {
            Logger2.warn(LOG_TAG, "[isMessageCanShowOnSlavePos] isMasterPOS.");
            return true;
        }
        // 获取消息模块所属，判断是否可展示
        int moduleCode = messageVO.getType().getTypeCode() / MessageTypeEnum.getModuleSchemer();
        if (moduleCode == 12) {
            // 扫码点餐的用户呼叫店员消息不受配置项影响
            if (messageVO.getType() == MessageTypeEnum.ONLINE_ORDER_CALL_WAITER) {
                return true;
            }
            // 扫码点餐消息展示判断
            return isOpenSlaveOnlineOrder();
        } else if (moduleCode == 16) {
            // 预约管理消息展示判断
            return isOpenSlavePreOrder();
        } else if (moduleCode == 13) {
            // 自配送外卖消息展示判断
            if (messageVO.getType() != null
                    && messageVO.getType().getTypeCode() >= MessageTypeEnum.SELF_TAKEAWAY_AUTO_RECEIPT.getTypeCode()) {
                // Within module 13, types whose code is at or above SELF_TAKEAWAY_AUTO_RECEIPT
                // follow the self-delivery switch; lower codes fall through to the general
                // takeaway switch.
                return isOpenSlaveSelfWaimai();
            }
            // 外卖管理消息展示判断
            return isOpenSlaveWaimai();
        } else if (moduleCode == 20) {
            // 自取外卖消息展示判断
            return isOpenSlavePickUpWaimai();
        }
        // Messages of any other module are not governed by a slave switch and are always shown.
        return true;
    }

    /**
     * 是否开启副屏接单开关-扫码点餐
     */
    public boolean isOpenSlaveOnlineOrder() {
        // Without the service the channel counts as off.
        if (slavePosService != null) {
            // The && short-circuits, so the scan-order switch is not queried when the master
            // order-taking switch is off; both must be on for true.
            boolean openSlaveOnlineOrder = slavePosService.checkOrderTakingOn() && slavePosService
                    .checkOrderTakingScanOn();
            Logger2.info(LOG_TAG, "[isOpenSlaveOnlineOrder] == " + openSlaveOnlineOrder);
            return openSlaveOnlineOrder;
        }
        Logger2.error(LOG_TAG, "[isOpenSlaveOnlineOrder] ISettingSlavePosService is null.");
        return false;
    }

    /**
     * 是否开启副屏接单开关-预约
     */
    public boolean isOpenSlavePreOrder() {
        if (slavePosService != null) {
            // Same two-switch rule, using the reservation switch as the second condition.
            boolean openSlavePreOrder = slavePosService.checkOrderTakingOn() && slavePosService
                    .checkOrderTakingPreOn();
            Logger2.info(LOG_TAG, "[isOpenSlavePreOrder] == " + openSlavePreOrder);
            return openSlavePreOrder;
        }
        Logger2.error(LOG_TAG, "[isOpenSlavePreOrder] ISettingSlavePosService is null.");
        return false;
    }

    /**
     * 是否开启副屏接单开关-外卖
     */
    public boolean isOpenSlaveWaimai() {
        if (slavePosService != null) {
            // Same two-switch rule, using the takeaway switch as the second condition.
            boolean openSlaveWaimai = slavePosService.checkOrderTakingOn() && slavePosService
                    .checkOrderTakingWaimaiOn();
            Logger2.info(LOG_TAG, "[isOpenSlaveWaimai] == " + openSlaveWaimai);
            return openSlaveWaimai;
        }
        Logger2.error(LOG_TAG, "[isOpenSlaveWaimai] ISettingSlavePosService is null.");
        return false;
    }

    /**
     * 是否开启副屏接单开关-自配送外卖
     */
    public boolean isOpenSlaveSelfWaimai() {
        if (slavePosService != null) {
            // Same two-switch rule, using the self-delivery switch as the second condition.
            boolean openSlaveSelfWaimai = slavePosService.checkOrderTakingOn() && slavePosService
                    .checkOrderTakingSelfOn();
            Logger2.info(LOG_TAG, "[isOpenSlaveSelfWaimai]  == " + openSlaveSelfWaimai);
            return openSlaveSelfWaimai;
        }
        Logger2.error(LOG_TAG, "[isOpenSlaveSelfWaimai] ISettingSlavePosService is null.");
        return false;
    }

    /**
     * 是否开启副屏接单开关-自取外卖
     */
    public boolean isOpenSlavePickUpWaimai() {
        if (slavePosService != null) {
            boolean openSlavePickUpWaimai = slavePosService.checkOrderTakingOn() && slavePosService.checkOrderTakingSelfOn();
            Logger2.info(LOG_TAG, "[isOpenSlavePICKUPWaimai]  == " + openSlavePickUpWaimai);
            return openSlavePickUpWaimai;
        }
        Logger2.error(LOG_TAG, "[isOpenSlavePickUPWaimai] ISettingSlavePosService is null.");
        return false;
    }


    /**
     * 返回接单总开关及扫码点餐/预约/外卖/自配送外卖接单配置是否全部已开启
     */
    public boolean isSlaveReceiveConfigAllOpen() {
        // Unlike the per-channel checks, this method returns true right away on a master till.
        if (ShopInfoManager.getInstance().isMasterPos()) {
            Logger2.warn(LOG_TAG, "[isSlaveReceiveConfigAllOpen] isMasterPOS.");
            return true;
        }
        if (slavePosService != null) {
            // All five switches are read before they are combined, so every query runs even when
            // an earlier one is off; true comes back only when all five are on.
            boolean isOrderTakingOn = slavePosService.checkOrderTakingOn();
            boolean isOrderTakingScanOn = slavePosService.checkOrderTakingScanOn();
            boolean isOrderTakingPreOn = slavePosService.checkOrderTakingPreOn();
            boolean isOrderTakingWaimaiOn = slavePosService.checkOrderTakingWaimaiOn();
            boolean isOrderTakingSelfOn = slavePosService.checkOrderTakingSelfOn();
            if (isOrderTakingOn && isOrderTakingScanOn && isOrderTakingPreOn && isOrderTakingWaimaiOn && isOrderTakingSelfOn) {
                Logger2.info(LOG_TAG, "[isSlaveReceiveConfigAllOpen]: true");
                return true;
            } else {
                Logger2.info(LOG_TAG, "[isSlaveReceiveConfigAllOpen]: false");
                return false;
            }
        }
        Logger2.error(LOG_TAG, "[isOpenSlaveSelfWaimai] ISettingSlavePosService is null.");
        return false;
    }

}
