/*
 * Turns lite order snapshots into message-center MessageVO entries. mapOrderMessages picks a
 * WaimaType for each order from its platform, then picks a builder by the batch status. Each
 * builder attaches a JSON payload from buildMsgCenterData and the order time. Message ids are the
 * order id with a "WM_" prefix, so the same order always maps to the same id. Accepted orders get
 * a fully configured message from createMessage, with accept and reject buttons; confirmed and
 * other statuses are handed to MessageVOFactory.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.business.messagecenter.common.model.MessageCatalogEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageTypeEnum;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.messagecenter.common.model.UserActionVO;
import com.sankuai.ng.business.messagecenter.common.model.WaimaType;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.waimai.sdk.api.bean.result.WmOrderDetailV2TO;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;
import com.sankuai.ng.waimai.sdk.msg.WmMsgCenterDataTO;
import com.sankuai.ng.waimai.sdk.util.OrderUtils2;
import com.sankuai.ng.waimai.sdk.vo.OrderLiteVO;

import io.reactivex.annotations.NonNull;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 把wm的数据转化为消息中心数据的函数
 */
public final class OrderMessageMapper {
    private OrderMessageMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static List<MessageVO> mapOrderMessages(@NonNull List<OrderLiteVO> liteVOS, WmStatusEnum status) {
        // An empty input returns a new mutable empty list, unlike the other mappers, which return
        // the shared empty list.
        List<MessageVO> messages = new ArrayList<>(liteVOS.size());
        if (CollectionUtils2.isEmpty(liteVOS)) {
            return messages;
        }
        for (OrderLiteVO order : liteVOS) {
            // Any platform other than ELE, SELF_RUN or SELF_PICK, null included, falls back to
            // MEITUAN.
            WaimaType waimaType = WaimaType.MEITUAN;
            if (WmPlatformTypeEnum.ELE.equals(order.platformType)) {
                waimaType = WaimaType.ELEME;
            } else if (WmPlatformTypeEnum.SELF_RUN.equals(order.platformType)) {
                waimaType = WaimaType.SELF;
            } else if (WmPlatformTypeEnum.SELF_PICK.equals(order.platformType)) {
                waimaType = WaimaType.PICKUP;
            }
            // The status argument is shared by the whole batch, so every order in one call gets
            // the same kind of message.
            if (WmStatusEnum.ACCEPT.equals(status)) {
                messages.add(buildAcceptMessage(order, waimaType));
            } else if (WmStatusEnum.CONFIRMED.equals(status)) {
                messages.add(buildConfirmedMessage(order, waimaType));
            } else {
                messages.add(buildDefaultMessage(order, waimaType));
            }
        }
        return messages;
    }

    @NonNull
    static MessageVO buildAcceptMessage(@NonNull OrderLiteVO order, @NonNull WaimaType waimaType) {
        // Content is left empty and the version is always 0; the title, voice text and buttons
        // come from createMessage.
        MessageVO msg = createMessage(withWmPrefix(order.orderId), "", buildMsgCenterData(order), 0, waimaType);
        msg.setTime(order.time);
        return msg;
    }

    @NonNull
    static MessageVO buildConfirmedMessage(@NonNull OrderLiteVO order, @NonNull WaimaType waimaType) {
        // Only this reminder carries text, built from the order's display number rather than its
        // id.
        String content = MessageFormat.format("[外卖]{0}，快到时间仍未下单制作请及时确认", order.displayNo);

        MessageVO msg = MessageVOFactory.createConfirmReminderMessage(withWmPrefix(order.orderId), content,
                buildMsgCenterData(order), 0, waimaType);
        msg.setTime(order.time);
        return msg;
    }

    @NonNull
    static MessageVO buildDefaultMessage(@NonNull OrderLiteVO order, @NonNull WaimaType waimaType) {
        MessageVO msg = MessageVOFactory.createStatusMessage(withWmPrefix(order.orderId), "", buildMsgCenterData(order),
                0, waimaType);
        msg.setTime(order.time);
        return msg;
    }

    @NonNull
    static String withWmPrefix(@NonNull String wmOrderId) {
        // For order id "123" this gives "WM_123".
        return "WM_" + wmOrderId;
    }

    @NonNull
    public static String buildMsgCenterData(@NonNull OrderLiteVO order) {
        // Orders in OTHER status carry an empty string instead of JSON.
        if (WmStatusEnum.OTHER.equals(order.status)) {
            return "";
        }

        // The base status is the first entry of the status's unifiedStatusEnums, the order id is
        // parsed to a long through OrderUtils2.parseLongOrZero, and the platform is converted with
        // WmPlatformTypeEnum.convert.
        return JsonUtils.toJson(WmMsgCenterDataTO.builder()
                .orderIdentity(WmOrderDetailV2TO.Identity.builder()
                        .wmOrderId(OrderUtils2.parseLongOrZero(order.orderId))
                        .wmPlatformType(WmPlatformTypeEnum.convert(order.platformType))
                        .serviceProvider(order.serviceProvider)
                        .build())
                .orderBase(WmOrderDetailV2TO.Base.builder()
                        .status(order.status.unifiedStatusEnums.get(0))
                        .build())
                .kitchenGroup(WmOrderDetailV2TO.KitchenGroup.builder()
                        .preparationStatus(order.preparationStatus.unifiedStatus)
                        .build())
                .userId(order.userId)
                .poiId(order.poiId)
                .build());
    }

    private static MessageVO createMessage(String id, String content, Object data, Integer version, WaimaType waimaType) {
        MessageVO message = new MessageVO();
        message.setId(id);
        // Title and voice text default to the new takeaway order wording and are replaced only for
        // PICKUP below.
        message.setTitle("您有新的外卖订单，请及时处理");
        message.setVoiceStr(new String[]{"您有新的外卖订单，请及时处理"});
        message.setContent(content);
        UserActionVO userActionVO = new UserActionVO();
        userActionVO.setAction(UserActionVO.UserActionEnum.BODY);
        userActionVO.setActionName("外卖订单页");
        // A WaimaType outside the four listed cases leaves the message type unset.
        switch (waimaType) {
            case MEITUAN:
                message.setType(MessageTypeEnum.WAIMAI_HAND_RECEIPT);
                break;
            case ELEME:
                message.setType(MessageTypeEnum.ELEME_WAIMAI_HAND_RECEIPT);
                break;
            case SELF:
                message.setType(MessageTypeEnum.SELF_TAKEAWAY_HAND_RECEIPT);
                break;
            case PICKUP:
                message.setType(MessageTypeEnum.SELF_PICKUP_HAND_RECEIPT);
                message.setTitle("您有新的自提订单，请及时处理");
                message.setVoiceStr(new String[]{"您有新的自提订单，请及时处理"});
                userActionVO.setActionName("自提订单页");
                break;
            default:
                break;
        }
        // The catalog, duration of 5000 and setAutoCancelAddToDo are applied to every message
        // built here, whatever the platform.
        message.setCatalog(MessageCatalogEnum.WAIMAI);
        message.setData(data);
        message.setDuration(5000);
        message.setAutoCancelAddToDo(true);
        message.setVersion(version);


        // The first button is the main action labelled to accept the order and the second is the
        // reject button; neither adds a to-do entry.
        UserActionVO firstAction = new UserActionVO();
        firstAction.setAction(UserActionVO.UserActionEnum.FIRST);
        firstAction.setActionName("接单");
        firstAction.setAddTodo(false);
        firstAction.setMainAction(true);

        UserActionVO secondAction = new UserActionVO();
        secondAction.setAction(UserActionVO.UserActionEnum.SECOND);
        secondAction.setActionName("拒单");
        secondAction.setAddTodo(false);
        secondAction.setMainAction(false);

        // For PICKUP the body action carries the pickup page name set in the switch; every other
        // type keeps the takeaway page name.
        message.setBtnBodyAction(userActionVO);
        message.setBtnFirstAction(firstAction);
        message.setBtnSecondAction(secondAction);

        return message;
    }
}
