/*
 * Converts between UserInfo recipients and SliceSession values, and turns the sender of a
 * SliceRequest into either form. Sessions are collected in a HashSet, so users with equal uid, app
 * id and device type collapse into one session.
 */
package com.sankuai.erp.xm.utils;

import com.sankuai.erp.xm.UserInfo;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.erp.xm.proto.SliceSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 会话信息转换工具类
 *
 */
public final class SessionConverter {

    /**
     * 构造函数
     */
    private SessionConverter() {

    }

    /**
     * 将发送的用户的参数转为Session列表
     */
    public static Set<SliceSession> toSessionSet(List<UserInfo> toUsers) {
        // Null or empty input gives an empty set, never null, unlike toUserInfoList, which returns
        // null for the same input.
        Set<SliceSession> sessionSet = new HashSet<SliceSession>();
        if (toUsers == null || toUsers.size() <= 0) {
            return sessionSet;
        }

        SliceSession tmp = null;
        for (UserInfo info : toUsers) {
            tmp = new SliceSession();
            // The device type is narrowed to byte here, the type SliceSession stores.
            tmp.setDeviceType((byte) info.getDeviceType());
            tmp.setAppId(info.getAppId());
            tmp.setToUid(info.getUid());
            sessionSet.add(tmp);
        }
        return sessionSet;
    }

    /**
     * 将Session列表转换为用户的参数
     */
    public static List<UserInfo> toUserInfoList(Set<SliceSession> sessionSet) {
        if (sessionSet == null || sessionSet.size() <= 0) {
            return null;
        }
        List<UserInfo> toUsers = new ArrayList<UserInfo>(sessionSet.size());
        for (SliceSession s : sessionSet) {
            toUsers.add(toUserInfo(s));
        }
        return toUsers;
    }

    /**
     * 将SendSliceReq的发送方信息解析为会话参数
     */
    public static SliceSession toSession(SliceRequest sendSliceReq) {
        // Builds the sender's session by putting fromUid into toUid; the app id comes from
        // getPacketAppId, not from the request's fromAppId field.
        SliceSession session = new SliceSession();
        session.setToUid(sendSliceReq.getFromUid());
        session.setAppId(sendSliceReq.getPacketAppId());
        session.setDeviceType(sendSliceReq.getDeviceType());
        return session;
    }

    public static UserInfo toUserInfo(SliceSession session) {
        UserInfo user = new UserInfo();
        user.setUid(session.getToUid());
        user.setAppId(session.getAppId());
        user.setDeviceType((byte) session.getDeviceType());
        return user;
    }

    /**
     * Gives the same uid, app id and device type as toUserInfoDirect, but by way of an
     * intermediate SliceSession.
     */
    public static UserInfo toUserInfoViaSession(SliceRequest sendSliceReq) {
        return toUserInfo(toSession(sendSliceReq));
    }

    /**
     * 将sendSliceReq的发送方信息解析为用户参数
     */
    public static UserInfo toUserInfoDirect(SliceRequest sendSliceReq) {
        UserInfo user = new UserInfo();
        user.setAppId(sendSliceReq.getPacketAppId());
        user.setUid(sendSliceReq.getFromUid());
        user.setDeviceType(sendSliceReq.getDeviceType());
        return user;
    }
}
