/*
 * Helpers for force-reminder messages: pulling the BackendMsg payload out of a MessageVO,
 * formatting times, telling pushed messages apart by priority, and building the dialog button
 * label with an optional countdown.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.business.messagecenter.common.bean.BackendMsg;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.DateUtils;

/**
 * 强提醒消息相关工具方法
 *
 */
public class ForceMessageCommUtils {


    private static final String TAG = "ForceMessageCommUtils";

    /**
     * 获取后台消息对象
     *
     * @param messageVO
     * @return
     */
    public static BackendMsg getBackendMsg(MessageVO messageVO) {
        // Starts from an empty BackendMsg so callers never get null; it is replaced only when the
        // data really is a BackendMsg. Only a null messageVO is logged, while data of another type
        // falls back silently.
        BackendMsg backendMsg = new BackendMsg();
        if (messageVO != null) {
            if (messageVO.getData() instanceof BackendMsg) {
                backendMsg = (BackendMsg) messageVO.getData();
            }
        } else {
            Logger2.error(TAG, "没有扩展信息，使用默认值");
        }
        return backendMsg;
    }

    /**
     * 格式化时间（yyyy-MM-dd HH:mm:ss）
     *
     * @param millis same as {@link System#currentTimeMillis()}
     * @return
     */
    public static String formatTime(long millis) {
        return DateUtils.format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 处理强提醒弹窗点击逻辑
     *
     * @param messageVO
     * @param userAction   用户操作类型
     * @param isFromTodoVC 是否来至于待办界面点击
     * @return 始终返回 true
     */
    public static boolean handleForceMessage(MessageVO messageVO, UserActionVO.UserActionEnum userAction, boolean isFromTodoVC) {
        // Only logs the call, including whether the message came from a push, and then reports
        // success.
        Logger2.info(TAG, "handle() called with: messageVO = [" + messageVO + "], actionEnum = [" + userAction + "], fromTodo = [" + isFromTodoVC + "], fromPush = [" + isFromPush(messageVO) + "]");
        return true;
    }

    /**
     * 是否PUSH消息
     *
     * @param messageVO
     * @return
     */
    public static boolean isFromPush(MessageVO messageVO) {
        if (messageVO == null || messageVO.getType() != MessageTypeEnum.FORCE_BACKEND_MSG) {
            return false;
        }
        // A push is a FORCE_BACKEND_MSG whose priority sits exactly one above the priority
        // registered for that type, e.g. registered 5 means push priority 6; any other value
        // counts as not pushed.
        return messageVO.getPriority() == MessageCenterManager.getInstance().getPriority(MessageTypeEnum.FORCE_BACKEND_MSG) + 1;
    }

    /**
     * 弹窗按钮文字,秒数大于0时加倒计时
     *
     * @param messageVO
     * @param second
     * @return
     */
    public static String buildButtonText(MessageVO messageVO, int second) {
        StringBuilder stringBuilder = new StringBuilder();
        // A count of 5 gives the tips text followed by "(5s)"; 0 or a negative count leaves just
        // the tips.
        String second2Txt = second > 0 ? "(" + second + "s)" : "";
        return stringBuilder.append(getBackendMsg(messageVO).getButtonTips()).append(second2Txt).toString();
    }
}
