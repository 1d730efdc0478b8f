/*
 * Builds ready-to-use MessageVO instances, one static method per message kind: network and printer
 * alerts, print tasks, backend and station messages, forced pushes, dine-in and delivery orders,
 * and scan payments. Each builder creates a fresh MessageVO, fills whichever of id, title,
 * content, type, catalog, payload, voice array, duration, auto-cancel flag and version that kind
 * needs, and attaches fresh UserActionVO objects to the first, second and body slots. Shorter
 * overloads delegate to a fuller builder with a fixed content literal or a fixed WaimaType
 * constant. No state is shared between calls and no call order is required.
 */
package com.sankuai.ng.business.messagecenter.common.model;

/**
 * Final with a private constructor, so it can only be used through its static builders and cannot
 * be subclassed or instantiated from outside.
 */
public final class MessageVOFactory {

    private MessageVOFactory() {
    }

    /**
     * Produces a message whose only settings are the ONLY_VOICE type and the given voice array;
     * id, title, catalog and duration keep MessageVO's own defaults. Both auto-receipt builders
     * start from this method and then override the type, so changing what it sets changes them
     * too.
     */
    public static MessageVO createVoiceMessage(String[] voiceStr){
        MessageVO messageVO = new MessageVO();
        messageVO.setType(MessageTypeEnum.ONLY_VOICE);
        // The caller's array is passed straight to setVoiceStr; a null argument is passed on as it
        // is.
        messageVO.setVoiceStr(voiceStr);
        return messageVO;
    }

    /**
     * The long network-loss warning keeps the caller's title, sets the auto-cancel flag to true
     * and attaches a single FIRST action marked as main that does not add a to-do.
     */
    public static MessageVO createNetworkLossLongWarning(String id, String title) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle(title);
        messageVO.setType(MessageTypeEnum.NETWORK_LOSS_LONG_WARING);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        // A one-element array built from a literal is set here, rather than leaving the voice
        // field untouched.
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(true);
        UserActionVO userActionVO = new UserActionVO();
        userActionVO.setAction(UserActionVO.UserActionEnum.FIRST);
        userActionVO.setActionName("");
        userActionVO.setAddTodo(false);
        userActionVO.setMainAction(true);
        messageVO.setBtnFirstAction(userActionVO);
        return messageVO;
    }

    /**
     * Unlike the long-loss warning, this builder uses a fixed title, sets auto-cancel to false and
     * fills two slots: a FIRST main action labelled with a pointer to network settings, and a BODY
     * action.
     */
    public static MessageVO createNetworkDisconnect(String id) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle("");
        messageVO.setType(MessageTypeEnum.NETWORK_DISCONNECT);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(false);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("查看网络设置");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        // The BODY action sets no label and no main flag, so those fields keep UserActionVO's
        // defaults; it is attached to the body slot, not to a button slot.
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO2.setAddTodo(false);
        messageVO.setBtnBodyAction(actionVO2);
        return messageVO;
    }

    /**
     * The title is built by string concatenation, so a null printerName becomes the text null. For
     * example, a printer named P1 gives a title that starts with P1 and continues with the fixed
     * notice that the printer has disconnected and should be restarted.
     */
    public static MessageVO createPrintDisconnect(String id, String printerName) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle("" + printerName + "”已断开，请尝试重启打印机");
        messageVO.setType(MessageTypeEnum.PRINT_DISCONNECT);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(false);
        // Here the BODY action carries a label naming the print management page, and the FIRST
        // action is the main one. Both are built before either is attached, and the order of the
        // two setter calls does not change which slot each one fills.
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO1.setActionName("打印管理页面");
        actionVO1.setAddTodo(false);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        messageVO.setBtnBodyAction(actionVO1);
        messageVO.setBtnFirstAction(actionVO2);
        return messageVO;
    }

    /**
     * Unlike the disconnect builder, this one stores a caller payload through setData and has no
     * body action; only the FIRST main action is attached.
     */
    public static MessageVO createPrintReconnect(String id, String printerName, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        // Concatenation turns a null printerName into the text null instead of leaving the title
        // null.
        messageVO.setTitle("" + printerName + "");
        messageVO.setType(MessageTypeEnum.PRINT_RECONNECT);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(false);
        messageVO.setData(data);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    /**
     * Failure messages take the caller's title and payload and keep the auto-cancel flag false,
     * which is the reverse of the task-update builder below.
     */
    public static MessageVO createPrintTaskFailed(String id, String title, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle(title);
        messageVO.setType(MessageTypeEnum.PRINT_TASK_FAILED);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(false);
        messageVO.setData(data);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    /**
     * Task updates use a fixed title and set auto-cancel to true; every other field and the single
     * FIRST main action match createPrintTaskFailed.
     */
    public static MessageVO createPrintTaskUpdate(String id, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle("");
        messageVO.setType(MessageTypeEnum.PRINT_TASK_UPDATE);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(true);
        messageVO.setData(data);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    /**
     * Backend messages take title, content and payload from the caller, set auto-cancel to true
     * and attach one FIRST main action. createStationMessage uses the same BACKEND_MSG type but
     * files it under the LETTERS catalog.
     */
    public static MessageVO createBackendMessage(String id, String title, String content, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle(title);
        messageVO.setContent(content);
        messageVO.setType(MessageTypeEnum.BACKEND_MSG);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(true);
        messageVO.setData(data);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    /**
     * Delegates with a fixed content literal; the next builder decides every field that is set.
     */
    public static MessageVO createOnlineOrderAutoReceipt(){
        return createOnlineOrderAutoReceiptWithContent("");
    }
    /**
     * Starts from createVoiceMessage with a zero-length voice array and then replaces the
     * ONLY_VOICE type. The setType call must come after the factory call, or the voice-only type
     * would remain. No id, catalog or actions are set.
     */
    public static MessageVO createOnlineOrderAutoReceiptWithContent(String contentStr){
        MessageVO messageVO = createVoiceMessage(new String[]{});
        messageVO.setContent(contentStr);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_AUTO_RECEIPT);
        // Duration is set here because createVoiceMessage does not set it.
        messageVO.setDuration(5000);
        return messageVO;
    }

    /**
     * Passes the id, payload and version through unchanged and supplies a fixed content literal to
     * the WithContent builder.
     */
    public static MessageVO createOnlineOrderHandReceipt(String messageId, Object data, Integer messageVersion){
        return createOnlineOrderHandReceiptWithContent(messageId, "", data, messageVersion);
    }

    /**
     * Dine-in orders that need manual acceptance get the ORDER catalog, a fixed title, a voice
     * array holding the same text as the title, auto-cancel set to true, the caller's version, and
     * three actions: FIRST main, SECOND non-main and BODY.
     */
    public static MessageVO createOnlineOrderHandReceiptWithContent(String messageId, String contentStr, Object data, Integer messageVersion){
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有新的顾客点餐订单，请及时处理");
        messageVO.setContent(contentStr);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_HAND_RECEIPT);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        // The voice text repeats the title text, so editing one without the other makes the spoken
        // text and the shown text differ.
        messageVO.setVoiceStr(new String[]{"您有新的顾客点餐订单，请及时处理"});
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(true);
        // messageVersion is an Integer and is passed to setVersion unchanged, so a null from the
        // caller reaches the setter.
        messageVO.setVersion(messageVersion);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.SECOND);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(false);
        // The BODY action sets only its action and label; its add-to-do and main flags keep
        // UserActionVO's defaults.
        UserActionVO actionVO3 = new UserActionVO();
        actionVO3.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO3.setActionName("");
        messageVO.setBtnFirstAction(actionVO1);
        messageVO.setBtnSecondAction(actionVO2);
        messageVO.setBtnBodyAction(actionVO3);
        return messageVO;
    }

    /**
     * Uses the same delegation pattern as the hand-receipt overload, with a fixed content literal.
     */
    public static MessageVO createOnlineOrderUnusual(String messageId, Object data, Integer messageVersion){
        return createOnlineOrderUnusualWithContent(messageId, "", data, messageVersion);
    }

    /**
     * Uses the same title, voice text, catalog, auto-cancel flag and version handling as the
     * hand-receipt builder, but sets the ONLINE_ORDER_UNUSUAL type and attaches no SECOND action.
     */
    public static MessageVO createOnlineOrderUnusualWithContent(String messageId, String content, Object data, Integer messageVersion){
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有新的顾客点餐订单，请及时处理");
        messageVO.setContent(content);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_UNUSUAL);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setVoiceStr(new String[]{"您有新的顾客点餐订单，请及时处理"});
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(true);
        messageVO.setVersion(messageVersion);

        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO2.setActionName("");
        messageVO.setBtnFirstAction(actionVO1);
        messageVO.setBtnBodyAction(actionVO2);
        return messageVO;
    }

    /**
     * Reminders take the caller's title but have a fixed voice text of their own. They set no
     * content and no version, and attach only the FIRST main action.
     */
    public static MessageVO createOnlineOrderRemind(String messageId, String messageTitle, Object data){
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle(messageTitle);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_REMIND);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setVoiceStr(new String[]{"您有新的呼叫服务消息，请及时处理"});
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(true);

        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    // params is not used; the message is built with an empty content.
    public static MessageVO createOnlineOrderSelfPayDefault(String messageId, String[] params, Object data){
        return createOnlineOrderSelfPay(messageId, "", data);
    }

    // content is not applied to the message.
    public static MessageVO createOnlineOrderSelfPay(String messageId, String content, Object data){
        // Self-pay messages use a fixed title and a matching fixed voice text, set auto-cancel to
        // false, and attach a FIRST main action and a BODY action.
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有一条新的支付消息");
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_SELF_PAY);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setVoiceStr(new String[]{"您有一条新的支付消息"});
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);

        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO2.setActionName("");
        messageVO.setBtnFirstAction(actionVO1);
        messageVO.setBtnBodyAction(actionVO2);
        return messageVO;
    }

    /**
     * This builder and createOnlineOrderTimeout are identical apart from the type they set. Both
     * take title and content from the caller and use the same fixed voice text.
     */
    public static MessageVO createOnlineOrderCancel(String messageId, String messageTitle, String content, Object data){
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle(messageTitle);
        messageVO.setContent(content);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_CANCEL);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{"您有订单已被取消"});
        messageVO.setAutoCancelAddToDo(false);

        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO2.setActionName("");
        messageVO.setBtnFirstAction(actionVO1);
        messageVO.setBtnBodyAction(actionVO2);
        return messageVO;
    }

    /**
     * Differs from createOnlineOrderCancel only in setting the ONLINE_ORDER_TIMEOUT type; even the
     * voice text is the same.
     */
    public static MessageVO createOnlineOrderTimeout(String messageId, String messageTitle, String content, Object data){
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle(messageTitle);
        messageVO.setContent(content);
        messageVO.setType(MessageTypeEnum.ONLINE_ORDER_TIMEOUT);
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{"您有订单已被取消"});
        messageVO.setAutoCancelAddToDo(false);

        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO2.setActionName("");
        messageVO.setBtnFirstAction(actionVO1);
        messageVO.setBtnBodyAction(actionVO2);
        return messageVO;
    }

    /**
     * Delegates with a fixed WaimaType constant, which is the first case handled in the switch
     * below.
     */
    public static MessageVO createWaimaiAutoReceiptDefault() {
        return createWaimaiAutoReceipt(WaimaType.MEITUAN);
    }

    /**
     * Built on createVoiceMessage with a zero-length voice array; the switch then replaces
     * ONLY_VOICE with the auto-receipt type that matches the given WaimaType.
     */
    public static MessageVO createWaimaiAutoReceipt(WaimaType waimaType) {
        MessageVO messageVO = createVoiceMessage(new String[]{});
        // A WaimaType value that matches neither case leaves the ONLY_VOICE type from
        // createVoiceMessage in place. A null waimaType throws NullPointerException when the
        // switch reads it.
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_AUTO_RECEIPT);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_AUTO_RECEIPT);
                break;
        }
        messageVO.setDuration(5000);
        return messageVO;
    }

    /**
     * Passes id, payload and version through, and supplies a fixed content literal and the same
     * fixed WaimaType constant used by the other defaults.
     */
    public static MessageVO createWaimaiHandReceiptDefault(String messageId, Object data, Integer messageVersion) {
        return createWaimaiHandReceipt(messageId, "", data, messageVersion, WaimaType.MEITUAN);
    }

    /**
     * Delivery orders that need manual acceptance get a fixed title with matching voice text, the
     * ORDER catalog, auto-cancel set to true and the caller's version. They attach a BODY action,
     * a FIRST main action and a SECOND non-main action.
     */
    public static MessageVO createWaimaiHandReceipt(String messageId, String contentStr, Object data, Integer messageVersion, WaimaType waimaType) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有新的外卖订单，请及时处理");
        messageVO.setContent(contentStr);
        // Only the two listed constants set a type. Any other value leaves the type as it was on
        // this fresh MessageVO, and a null value throws NullPointerException here.
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_HAND_RECEIPT);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_HAND_RECEIPT);
                break;
        }
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setVoiceStr(new String[]{"您有新的外卖订单，请及时处理"});
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(true);
        messageVO.setVersion(messageVersion);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO1.setActionName("");
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        UserActionVO actionVO3 = new UserActionVO();
        actionVO3.setAction(UserActionVO.UserActionEnum.SECOND);
        actionVO3.setActionName("");
        actionVO3.setAddTodo(false);
        actionVO3.setMainAction(false);
        messageVO.setBtnBodyAction(actionVO1);
        messageVO.setBtnFirstAction(actionVO2);
        messageVO.setBtnSecondAction(actionVO3);
        return messageVO;
    }

    /**
     * Uses the same delegation pattern as the delivery hand-receipt default.
     */
    public static MessageVO createWaimaiRefundDefault(String messageId, Object data, Integer messageVersion) {
        return createWaimaiRefund(messageId, "", data, messageVersion, WaimaType.MEITUAN);
    }

    /**
     * Refund messages match the hand-receipt builder in fields and actions; only the title, the
     * voice text and the two types differ. Here the voice text is close to the title but not
     * identical to it.
     */
    public static MessageVO createWaimaiRefund(String messageId, String contentStr, Object data, Integer messageVersion, WaimaType waimaType) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("有外卖用户申请退款，请您及时处理");
        messageVO.setContent(contentStr);
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_REFUND);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_REFUND);
                break;
        }
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(true);
        messageVO.setVoiceStr(new String[]{"有外卖用户申请退款，请及时处理"});
        messageVO.setVersion(messageVersion);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO1.setActionName("");
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        UserActionVO actionVO3 = new UserActionVO();
        actionVO3.setAction(UserActionVO.UserActionEnum.SECOND);
        actionVO3.setActionName("");
        actionVO3.setAddTodo(false);
        actionVO3.setMainAction(false);
        messageVO.setBtnBodyAction(actionVO1);
        messageVO.setBtnFirstAction(actionVO2);
        messageVO.setBtnSecondAction(actionVO3);
        return messageVO;
    }

    /**
     * Confirm-by-others messages set no content, payload or version, set auto-cancel to false and
     * attach only a FIRST main action.
     */
    public static MessageVO createWaimaiConfirmByOthers(String messageId, WaimaType waimaType) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有外卖订单已在其他端接单了，请注意查看");
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_CONFIRM_BY_OTHERS);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_CONFIRM_BY_OTHERS);
                break;
        }
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);
        messageVO.setVoiceStr(new String[]{"您有外卖订单已在其他端接单了，请注意查看"});
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(true);
        messageVO.setBtnFirstAction(actionVO1);
        return messageVO;
    }

    /**
     * Uses the same delegation pattern as the other delivery defaults.
     */
    public static MessageVO createWaimaiCancelDefault(String messageId, Object data, Integer messageVersion) {
        return createWaimaiCancel(messageId, "", data, messageVersion, WaimaType.MEITUAN);
    }

    /**
     * This builder and createWaimaiTimeout match field for field apart from title and type. Both
     * use one voice text, set auto-cancel to false, and attach BODY and FIRST main actions but no
     * SECOND action.
     */
    public static MessageVO createWaimaiCancel(String messageId, String contentStr, Object data, Integer messageVersion, WaimaType waimaType) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有一个订单已被用户取消，为避免损失请不要继续备货哦");
        messageVO.setContent(contentStr);
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_CANCEL);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_CANCEL);
                break;
        }
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);
        messageVO.setVoiceStr(new String[]{"您有外卖订单已被取消"});
        messageVO.setVersion(messageVersion);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO1.setActionName("");
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        messageVO.setBtnBodyAction(actionVO1);
        messageVO.setBtnFirstAction(actionVO2);
        return messageVO;
    }

    /**
     * There is no shorter overload for this builder, so every caller must pass content, payload,
     * version and a WaimaType.
     */
    public static MessageVO createWaimaiTimeout(String messageId, String contentStr, Object data, Integer messageVersion, WaimaType waimaType) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle("您有外卖订单接单超时自动取消");
        messageVO.setContent(contentStr);
        switch (waimaType) {
            case MEITUAN:
                messageVO.setType(MessageTypeEnum.WAIMAI_TIMEOUT);
                break;
            case ELEME:
                messageVO.setType(MessageTypeEnum.ELEME_WAIMAI_TIMEOUT);
                break;
        }
        messageVO.setCatalog(MessageCatalogEnum.ORDER);
        messageVO.setData(data);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);
        messageVO.setVoiceStr(new String[]{"您有外卖订单已被取消"});
        messageVO.setVersion(messageVersion);
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.BODY);
        actionVO1.setActionName("");
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        messageVO.setBtnBodyAction(actionVO1);
        messageVO.setBtnFirstAction(actionVO2);
        return messageVO;

    }

    /**
     * Scan-payment messages take their voice array from the caller's params instead of a fixed
     * literal, and attach no actions at all.
     */
    public static MessageVO createPayBScanC(String messageId, String title, String[] params, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle(title);
        messageVO.setType(MessageTypeEnum.PAY_B_SCAN_C);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setData(data);
        // params is passed straight to setVoiceStr, so a null or zero-length array is passed on as
        // it is.
        messageVO.setVoiceStr(params);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);
        return messageVO;
    }

    /**
     * Matches createPayBScanC except that it also sets the caller's content and uses the
     * PAY_C_SCAN_B type.
     */
    public static MessageVO createPayCScanB(String messageId, String title, String contentStr, String[] params, Object data) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(messageId);
        messageVO.setTitle(title);
        messageVO.setContent(contentStr);
        messageVO.setType(MessageTypeEnum.PAY_C_SCAN_B);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setData(data);
        messageVO.setVoiceStr(params);
        messageVO.setDuration(5000);
        messageVO.setAutoCancelAddToDo(false);
        return messageVO;
    }

    /**
     * Warns against changing the time while offline, using a fixed content text and auto-cancel
     * set to true.
     */
    public static MessageVO createNetworkDisconnectTimeChange(String id) {
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle("");
        messageVO.setContent("断网不建议修改时间，请使用网络时间");
        messageVO.setType(MessageTypeEnum.NETWORK_DISCONNECT_TIME_CHAKGE);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setDuration(5000);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setAutoCancelAddToDo(true);
        // actionVO1 is FIRST but not main, and actionVO2 is SECOND and main, which reverses the
        // flags the order builders give those two actions.
        UserActionVO actionVO1 = new UserActionVO();
        actionVO1.setAction(UserActionVO.UserActionEnum.FIRST);
        actionVO1.setActionName("");
        actionVO1.setAddTodo(false);
        actionVO1.setMainAction(false);
        UserActionVO actionVO2 = new UserActionVO();
        actionVO2.setAction(UserActionVO.UserActionEnum.SECOND);
        actionVO2.setActionName("");
        actionVO2.setAddTodo(false);
        actionVO2.setMainAction(true);
        // The SECOND action sits on the first button and the FIRST action on the second one.
        messageVO.setBtnFirstAction(actionVO2);
        messageVO.setBtnSecondAction(actionVO1);
        return messageVO;
    }

    /**
     * 站内信：进入站内信类目，不弹窗播报
     */
    public static MessageVO createStationMessage(String id, String title, String header, Object data) {
        // Sets only id, title, header, type, catalog and payload; duration, voice array,
        // auto-cancel and all actions keep MessageVO's defaults. This is the only builder here
        // that calls setHeader.
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle(title);
        messageVO.setHeader(header);
        messageVO.setType(MessageTypeEnum.BACKEND_MSG);
        messageVO.setCatalog(MessageCatalogEnum.LETTERS);
        messageVO.setData(data);
        return messageVO;
    }

    /**
     * 推送的强提醒营运消息
     */
    public static MessageVO createPushForceMessage(String id, String title, String content, Object data) {
        // Sets a one-element voice array but no duration, no auto-cancel flag and no actions.
        // Apart from its type, that is the only difference from createBackendMessage.
        MessageVO messageVO = new MessageVO();
        messageVO.setId(id);
        messageVO.setTitle(title);
        messageVO.setContent(content);
        messageVO.setType(MessageTypeEnum.FORCE_PUSH_BACKEND_MSG);
        messageVO.setCatalog(MessageCatalogEnum.SYSTEM);
        messageVO.setVoiceStr(new String[]{""});
        messageVO.setData(data);
        return messageVO;
    }
}
