/*
 * Converts protobuf message-list items into MessageVO objects and copies MessageVOs. Each item's
 * ids and type codes are turned into strings on a BackendMsg, whose type and subtype then decide
 * whether the item becomes a push force message or a station message. Both kinds are finished with
 * the same header, status, body action and time.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.bean.BackendMsg;
import com.sankuai.ng.business.messagecenter.common.bean.BackendMsgEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.message.bean.MessageList;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 消息工具类
 *
 */
public class MessageTransferUtil {


    /**
     * 将Message List的PB对象转为MessageVO列表
     *
     * @param messageItemList 远程消息
     * @return MessageVO列表
     */
    public static List<MessageVO> toMessageVOs(List<MessageList.MessageItem> messageItemList) {
        // The result is always a new list, empty for null or empty input, so callers can iterate
        // or add to it without a null check.
        List<MessageVO> messageVOs = new ArrayList<>();
        if (CollectionUtils2.isEmpty((Collection) messageItemList)) {
            return messageVOs;
        }

        for (MessageList.MessageItem item : messageItemList) {
            MessageVO messageVO = toMessageVO(item);
            // toMessageVO returns null only for a null item, so null entries in the input are
            // dropped instead of failing the whole list.
            if (messageVO != null) {
                messageVOs.add(messageVO);
            }
        }

        return messageVOs;
    }

    /**
     * 将Message List的PB对象转为MessageVO对象
     *
     * @param messageItem 远程消息
     * @return MessageVO
     */
    public static MessageVO toMessageVO(MessageList.MessageItem messageItem) {
        if (messageItem == null) {
            return null;
        }
        BackendMsg backendMsg = new BackendMsg();

        // Numeric fields become strings with + "", e.g. message id 42 becomes "42".
        backendMsg.setMessageId(messageItem.getMessageId() + "");
        backendMsg.setType(messageItem.getType() + "");
        backendMsg.setReadSeconds(messageItem.getReadSeconds());
        backendMsg.setButtonTips(messageItem.getButtonTips());
        backendMsg.setSubType(messageItem.getSubType() + "");

        MessageVO messageVO;
        // The type and subtype strings set just above decide the kind, so they must be filled
        // before this check. Push force messages get the item content as body; station messages
        // get the header instead.
        if (BackendMsgEnum.isPushForceMessage(backendMsg.getType(), backendMsg.getSubType())) {
            messageVO = MessageVOFactory.createPushForceMessage(messageItem.getMessageId() + "",
                            messageItem.getTitle(), messageItem.getContent(), backendMsg);
        } else {
            messageVO = MessageVOFactory.createStationMessage(messageItem.getMessageId() + "",
                            messageItem.getTitle(), messageItem.getHeader(), backendMsg);
        }
        messageVO.setHeader(messageItem.getHeader());
        //需要设置状态
        messageVO.setStatus(messageItem.getStatus());

        UserActionVO userActionVO = new UserActionVO();
        // Every converted message opens its body through a BODY action named 站内信.
        userActionVO.setAction(UserActionVO.UserActionEnum.BODY);
        userActionVO.setActionName("站内信");
        messageVO.setBtnBodyAction(userActionVO);

        messageVO.setTime(messageItem.getCreatedTime());
        return messageVO;
    }

    /**
     * 克隆消息记录
     *
     * @param source
     * @return
     */
    public static MessageVO cloneMessageVO(MessageVO source) {
        if (source == null) {
            return null;
        }

        // Stays null if clone() throws, so callers get null both for a null source and for a
        // failed copy.
        MessageVO result = null;
        try {
            result = (MessageVO) source.clone();
        } catch (Exception e) {
            Logger2.errorWithCause("MessageTransferUtil", "[deepCloneMessageVO] MessageTransferUtil.deepCloneMessageVO:", e);
        }

        return result;
    }
}
