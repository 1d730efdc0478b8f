/*
 * Keeps one process-wide session id and a sequence counter for outgoing reports. getSessionId
 * renews the id after 30 minutes without a call and zeroes the counter, so getSequence values
 * restart at 1 in each new session.
 */
package com.sankuai.sjst.rms.storemonitor.client.network;

import com.sankuai.sjst.rms.storemonitor.client.helper.Strings;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * @Description 会话管理
 */
public class SessionManager {

    // SessionId
    private String sessionId = "";

    // 最后访问时间
    private long lastTime = 0;

    // 序列
    private AtomicLong seq = new AtomicLong(0);

    private SessionManager() {
    }

    private static volatile SessionManager instance = null;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取SessionId
     *
     * @return SessionId
     */
    public synchronized String getSessionId() {
        // 如果没有会话id或已过期，则需要重置序列并新建会话
        if (!hasSessionId() || !isSessionValid()) {
            // The counter is reset before the new id is made, so the first getSequence after a
            // renewal returns "1".
            resetCounter();
            return generateNewSessionId();
        }
        // 更新最后访问时间
        lastTime = System.currentTimeMillis();
        return sessionId;
    }

    /**
     * 获取自增序列
     *
     * @return 序列
     */
    public synchronized String getSequence() {
        return Long.toString(seq.incrementAndGet());
    }


    public synchronized boolean hasSessionId() {
        return Strings.isNotEmpty(sessionId);
    }

    /**
     * lastTime starts at 0, so the first call always counts as expired. A call 1799999 ms after
     * the last use still counts as valid; at 1800000 ms the session is renewed.
     */
    public synchronized boolean isSessionValid() {
        // 30分钟更新会话
        return System.currentTimeMillis() - lastTime < 1800000L;
    }

    private String generateNewSessionId() {
        lastTime = System.currentTimeMillis();
        // A random UUID, then the creation millis, then a number from 0 to 999, joined as text
        // with no separators.
        sessionId = UUID.randomUUID().toString() + lastTime + new Random().nextInt(1_000);
        return sessionId;
    }

    private synchronized void resetCounter() {
        seq.set(0);
    }

}
