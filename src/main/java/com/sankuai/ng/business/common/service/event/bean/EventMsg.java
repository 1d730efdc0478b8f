/*
 * Describes one pushed sync message: an operation code, how its text is shown (toast or confirm
 * dialog), the button text, an optional CampaignApplyEvent, a flag for stopping requests, the
 * sender's unionId and a raw event object. A message is built either from a unionId, which keeps
 * the field defaults, or by copying another message. equals and hashCode cover all eight fields,
 * so two messages can be compared or used as keys.
 */
package com.sankuai.ng.business.common.service.event.bean;

import com.sankuai.ng.deal.common.events.CampaignApplyEvent;

import java.util.Objects;

public class EventMsg {

    /**
     * 同步枚举表
     */
    public static final int OPS_SYNC_UN_LEGAL = -1;
    /**
     * Operation codes are distinct powers of two from 1 to 256; the -1 above is the value a
     * message holds until its ops is set.
     */
    public static final int OPS_RELOAD_ORDER = 1;           //重新加载订单
    public static final int OPS_RELOAD_LS_ORDER = 2;        //重新加载流水订单
    public static final int OPS_EXIT = 4;                   //退出应用
    public static final int OPS_EXIT_TOP_PAGE = 8;          //退出应用顶部页面
    public static final int OPS_RECONNECT = 16;             //主动触发收银机更新
    public static final int OPS_DIALOG = 32;                //主动弹出对话框
    public static final int OPS_RELOAD_CONFIG = 64;         //加载配置
    public static final int OPS_CHECKOUT = 128;             //Checkout操作
    public static final int OPS_HANDLE_CONFLICT = 256;      //主动触发处理订单冲突的场景

    /**
     * 提示窗口显示类型
     */
    public static final int TYPE_TOAST = 1;                 //只显示弹窗
    public static final int TYPE_CONFIRM_DIALOG = 2;        //显示有确认按钮的对话框

    /**
     * These defaults apply only through the unionId constructor; the copy constructor overwrites
     * every one of them.
     */
    private int ops = OPS_SYNC_UN_LEGAL;    //操作Code
    private int type = TYPE_CONFIRM_DIALOG; //弹出的类型
    private String msg;                     //需要显示的文本
    private String btnText = "我知道了";      //按钮的文本
    private CampaignApplyEvent event;
    private boolean isFrozenEffective = true;//是否需要终止所有请求,默认true
    private String unionId;//客户端消息来源标识
    private Object mRawEvent;//直接推送原始的event

    /**
     * Shallow copy: the strings, the event and the raw event are the same references as in the
     * source, so changes made inside those objects show in both messages. A null argument throws
     * NullPointerException on the first field read.
     */
    public EventMsg(EventMsg eventMsg) {
        this.ops = eventMsg.ops;
        this.type = eventMsg.type;
        this.msg = eventMsg.msg;
        this.btnText = eventMsg.btnText;
        this.event = eventMsg.event;
        this.isFrozenEffective = eventMsg.isFrozenEffective;
        this.unionId = eventMsg.unionId;
        this.mRawEvent = eventMsg.mRawEvent;
    }

    public EventMsg(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getOps() {
        return ops;
    }

    public void setOps(int ops) {
        this.ops = ops;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CampaignApplyEvent getEvent() {
        return event;
    }

    public void setEvent(CampaignApplyEvent event) {
        this.event = event;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public boolean isFrozenEffective() {
        return isFrozenEffective;
    }

    public void setFrozenEffective(boolean frozenEffective) {
        isFrozenEffective = frozenEffective;
    }

    /**
     * Stores any object unchanged; the getter returns it as Object, so callers must cast it to the
     * type they expect.
     */
    public void setRawEvent(Object finishCheckoutRespEvent) {
        this.mRawEvent = finishCheckoutRespEvent;
    }

    public Object getRawEvent() {
        return mRawEvent;
    }


    @Override
    public String toString() {
        return "EventMsg{" +
                "ops=" + ops +
                ", type=" + type +
                ", msg='" + this.msg + '\'' +
                ", btnText='" + btnText + '\'' +
                ", event=" + event +
                ", isFrozenEffective=" + isFrozenEffective +
                ", unionId='" + unionId + '\'' +
                ", mRawEvent=" + mRawEvent +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventMsg eventMsg = (EventMsg) o;
        // Objects.equals treats two null fields as equal, so a message with no msg or event can
        // still equal another message that has none.
        return ops == eventMsg.ops &&
                type == eventMsg.type &&
                isFrozenEffective == eventMsg.isFrozenEffective &&
                Objects.equals(msg, eventMsg.msg) &&
                Objects.equals(btnText, eventMsg.btnText) &&
                Objects.equals(event, eventMsg.event) &&
                Objects.equals(unionId, eventMsg.unionId) &&
                Objects.equals(mRawEvent, eventMsg.mRawEvent);
    }

    @Override
    public int hashCode() {

        // Hashes exactly the fields compared in equals, so equal messages always give equal
        // hashes.
        return Objects.hash(ops, type, msg, btnText, event, isFrozenEffective, unionId, mRawEvent);
    }
}
