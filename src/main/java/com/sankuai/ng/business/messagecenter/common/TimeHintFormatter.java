/*
 * Turns a message's timestamp into a short relative hint such as "just now", minutes ago or hours
 * ago. It falls back to an absolute formatted time for future timestamps and for messages a day or
 * more old. A non-empty custom hint stored on the message overrides all of this.
 */
package com.sankuai.ng.business.messagecenter.common;

import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.DateUtils;

/**
 * 专门用于消息提醒中对时间信息进行更友好的展示
 */

public final class TimeHintFormatter {

    private TimeHintFormatter() {
    }

    /**
     * 返回人性化的时间提示文本
     */
    public static String getHintText(MessageVO messageVO) {
        //若有自定义提示文本
        if (messageVO.getHint() != null && !messageVO.getHint().isEmpty()) {
            return messageVO.getHint();
        }

        //按照消息的时间戳信息判断
        String hint;
        // Whole elapsed seconds. The subtraction treats getTime as milliseconds, and integer
        // division truncates, so 59,999 ms counts as 59 seconds.
        long seconds = (TimeManager.getInstance().currentTimeMillis() - messageVO.getTime()) / 1000;
        // A message time in the future gives a negative value and shows the absolute time instead.
        if (seconds < 0){
            hint = DateUtils.formatTime(messageVO.getTime());
        }else if (seconds < 60) {
            hint = "刚刚";
        } else if (seconds < 3600) {
            // Minutes are truncated: 150 seconds gives 2, and 3599 seconds gives 59.
            hint = String.format("%d分钟前", seconds / 60);
        } else if (seconds < 24 * 3600) {
            hint = String.format("%d小时前", seconds / 3600);
        } else {
            // Messages a day or more old show the absolute time, the same as the future case.
            hint = DateUtils.formatTime(messageVO.getTime());
        }

        return hint;
    }

}
