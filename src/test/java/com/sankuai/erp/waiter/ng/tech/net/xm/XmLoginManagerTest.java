/*
 * 旧版 IM 通道的登录（XmLoginManager，XmApi.connect 用它）：会话没有请求时立即答“失败”；否则先排队再登录，
 * 登录状态 4 答“成功”，-2/-3/-4 答“失败”，其他状态继续等；登录结果码 19 答“失败”并通知结束回调。
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import static org.junit.Assert.assertEquals;

import com.sankuai.xm.login.beans.LoginMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmLoginManagerTest {

    /**
     * A stub RequestSpec for the session manager. Only the method and the token returned from
     * pathQuery vary; body, timeout and type are fixed.
     */
    private static RequestSpec session(final String method, final String accessToken) {
        return new RequestSpec() {
            @Override
            public String httpMethod() {
                return method;
            }

            @Override
            public String pathQuery() {
                return accessToken;
            }

            @Override
            public String bodyText() {
                return "s1";
            }

            @Override
            public long timeoutMillis() {
                return 1000L;
            }

            @Override
            public int requestType() {
                return 0;
            }
        };
    }

    @Test
    public void queuedConnectsAreAnsweredByTheNextLoginEvent() {
        final List<String> answers = new ArrayList<>();
        // A one-element array lets the lambda count how often the finish callback runs.
        final int[] finished = {0};
        XmLoginManager manager = XmLoginManager.getInstance();
        manager.setCallback(() -> finished[0]++);

        // With no session request set, connect answers false at once, before any status event
        // arrives.
        XMSessionManager.getInstance().setRequest(null);
        manager.connect(success -> answers.add("no-session:" + success));

        XMSessionManager.getInstance().setRequest(session("POST", "9001"));
        manager.connect(success -> answers.add("a:" + success));
        // Status 1 is neither success nor failure, so callback a stays queued and answers still
        // holds only the immediate reply.
        manager.onStatus(1);
        assertEquals("[no-session:false]", answers.toString());
        manager.onStatus(4);

        manager.connect(success -> answers.add("b:" + success));
        // -3 is one of the failure statuses, so b is answered false.
        manager.onStatus(-3);

        manager.connect(success -> answers.add("c:" + success));
        // Login result 19 answers c with false and fires the finish callback, so finished ends at
        // exactly 1.
        manager.onLoginMessage(new LoginMessage(19));
        assertEquals("[no-session:false, a:true, b:false, c:false]", answers.toString());
        assertEquals(1, finished[0]);
        // Clears the singleton's request so later tests start without a session.
        XMSessionManager.getInstance().setRequest(null);
    }
}
