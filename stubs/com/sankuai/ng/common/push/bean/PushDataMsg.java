/*
 * 推送 SDK 的替身（stand-in）：推送消息的业务数据，body.data 为业务消息体（分发时按字符串交给处理器）。
 */
package com.sankuai.ng.common.push.bean;

public class PushDataMsg {

    private Body body = new Body();

    public Body getBody() {
        return body;
    }

    public static class Body {

        private Object data;

        public Object getData() {
            return data;
        }
    }
}
