/*
 * Carries one to-do message: identity, type and tab, display text, up to three action buttons,
 * voice lines, business payload and timing data; Lombok generates the accessors, builder and
 * toString. Identity rests on id alone, and version decides whether an incoming message may
 * replace a stored one.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description: 待办消息
 */
@Data
@Keep
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class MessageVO implements Cloneable {


    /**
     * 消息id，添加代办是需要全局唯一
     */
    private String id;
    /**
     * 消息类型
     */
    private MessageTypeEnum type;
    /**
     * 消息标签
     */
    private MessageCatalogEnum catalog;
    /**
     * 优先级
     */
    private int priority;
    /**
     * 显示时长
     */
    private int duration;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 时间，加入待办时设置
     */
    private long time;
    /**
     * 提示文案
     */
    private String hint;
    /**
     * 点击主动作是否自动取消加入待办
     */
    private boolean autoCancelAddToDo;
    /**
     * 用户操作行为按钮
     */
    private UserActionVO btnBodyAction;
    private UserActionVO btnFirstAction;
    private UserActionVO btnSecondAction;
    /**
     * 播放的语音
     */
    private String[] voiceStr;

    /**
     * 其他类型数据，跟业务有关
     */
    private Object data;
    /**
     * 消息版本号，用于判断能否更新已有消息
     */
    private Integer version;
    /**
     * 最近一次弹出的时间
     */
    private long lastShowTime;
    /**
     * 消息状态，加入待办时缺省为1
     */
    private Integer status;
    /**
     * 重复提醒间隔，大于0时待办中的消息超过间隔会再次弹出
     */
    private long repeatInterval;
    /**
     * 消息头
     */
    private String header;
    /**
     * 语音合成播报的原文
     */
    private String voice;

    public boolean isAutoCancelAddToDo() {
        return autoCancelAddToDo;
    }
    /**
     * 判断message是否能更新现有消息
     */
    public boolean canUpdateBy(MessageVO message) {
        // A missing version on either side always allows the update; otherwise a newer or equal
        // version wins, so stored 3 accepts 3 or 4 but not 2.
        if (getVersion() == null || message.getVersion() == null) {
            return true;
        }
        return message.getVersion().intValue() >= getVersion().intValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageVO messageVO = (MessageVO) o;
        // A message without an id equals only itself, since a null id never matches.
        return id != null ? id.equals(messageVO.id) : false;
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash when id is null, in step with equals.
        return id != null ? id.hashCode() : super.hashCode();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the action objects, the voice
        // array and data.
        return super.clone();
    }
}
