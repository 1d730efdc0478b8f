package com.sankuai.sjst.rms.ls.common.cloud.net;

import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.FileUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.math.NumberUtils;
import org.eclipse.jetty.util.ConcurrentHashSet;

/**
 * Works out whether the cloud link is offline from request results and keeps that state in
 * network.properties. hitSuccess and hitFail update a bit history and a set of failing paths. When
 * the computed state flips, recordNewStatus rewrites the file, flushProperties reloads it into the
 * shared NetStatus, and listeners are notified. checkBeForceConnectWaring and checkForceConnectNet
 * then read NetStatus to warn about, or block, a long offline period.
 */
@Slf4j
public class NetWorkStatusManager {

    /** 离线状态标记：最近5次请求均失败 */
    private final static int NET_STATUS_OFFLINE_FLAG = -32;

    /** 强制联网开始时间 15天 */
    private final static int CONNECT_WARN_DAY = 15;

    /** 强制联网天数 30天 */
    private final static int FORCE_CONNECT_DAY = 30;

    /** 网络状态验证 */
    private final static NetStatus netStatus = new NetStatus();

    /** 网络状态配置文件 */
    private static Properties properties = new Properties();

    /** 网络状态变更监听 */
    private static List<NetWorkStatusChangeListener> listeners = new ArrayList<>();

    /** 最近请求结果，每位记录一次请求，1为成功 */
    private static volatile int netStatusHit = Integer.MAX_VALUE;

    /** 失败请求记录 */
    private static ConcurrentHashSet<String> failUrlHit = new ConcurrentHashSet<>();

    static {
        // Runs after the static fields above are initialised, so a saved offline state can
        // overwrite netStatusHit.
        propertiesInit();
    }

    protected static synchronized void hitSuccess(String path) {
        failUrlHit.clear();
        // Shifts the history left and sets bit 0 to 1. Clearing failUrlHit first means a single
        // success cancels the two-failing-paths rule.
        netStatusHit = (netStatusHit << 1) ^ 1;
        updateNetStatus(path);
    }

    protected static synchronized void hitFail(String path) {
        failUrlHit.add(path);
        // Shifts in a 0 bit; starting from Integer.MAX_VALUE, five calls leave the low five bits
        // all zero.
        netStatusHit = netStatusHit << 1;
        updateNetStatus(path);
    }

    /**
     * 网络状态更新
     */
    private static void updateNetStatus(String path) {
        // -32 has only its low five bits clear, so OR-ing it with the history gives -32 exactly
        // when the last five results were failures. Failures on two different paths since the last
        // success also count as offline.
        boolean newStatus = failUrlHit.size() >= 2 || (netStatusHit | NET_STATUS_OFFLINE_FLAG) == NET_STATUS_OFFLINE_FLAG;
        // Only a flip writes the file and notifies listeners, so repeated results in the same
        // state cause no file I/O.
        if (netStatus.isOffline() != newStatus) {
            log.info("netWork 在线状态变更 isOffline: {}, path: {}", newStatus, path);
            recordNewStatus(newStatus);
        }
    }

    /**
     * 记录新的状态
     *
     * @param newStatus 新的状态
     */
    private static void recordNewStatus(boolean newStatus) {
        // 刷新配置文件
        if (newStatus) {
            // Going offline records now as the last online time. Both the 30-day force-connect
            // deadline and the 15-day first warning are counted from DateUtils.getTodayEndTime().
            long now = DateUtils.getTime();
            properties.setProperty("lastOnlineTime", String.valueOf(now));
            // 强制联网为30天后，24点后失效
            long forceConnectTime = DateUtils.getTodayEndTime() + FORCE_CONNECT_DAY * 86400000L;
            properties.setProperty("forceConnectTime", String.valueOf(forceConnectTime));
            // 15天开始每天提示
            long nextWarnTime = DateUtils.getTodayEndTime() + CONNECT_WARN_DAY * 86400000L;
            properties.setProperty("lastWarningTime", String.valueOf(nextWarnTime));
            properties.setProperty("isOffline", String.valueOf(true));

        } else {
            // Coming back online removes the offline timestamps from the file, but lastWarningTime
            // is kept there, and loadProperties leaves any field whose key is absent unchanged.
            properties.remove("lastOnlineTime");
            properties.remove("forceConnectTime");
            properties.setProperty("isOffline", String.valueOf(false));
        }
        // The NetStatus setters are called only from loadProperties, so flushing before notifying
        // lets listeners see the new state.
        flushProperties();
        listeners.forEach(listener -> listener.statusChange(netStatus));
    }

    public static void addListener(NetWorkStatusChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Returns whole days from the last online time to DateUtils.getTodayEndTime(), but only when
     * offline and past the deadline; for example, 31.5 days gives 31, and every other case gives
     * 0.
     */
    private static int checkForceConnect() {
        return netStatus.isOffline() && isOverForceConnectTime() ? (int)((DateUtils.getTodayEndTime() - netStatus.getLastOnlineTime()) / 86400000L) : 0;
    }

    /**
     * 已经是强制联网的超过时间
     */
    private static boolean isOverForceConnectTime() {
        // A null or zero deadline never counts as passed.
        return netStatus.getForceConnectTime() != null && netStatus.getForceConnectTime() != 0 && DateUtils.getTime() > netStatus.getForceConnectTime();
    }

    /**
     * 即将强制联网提示
     */
    public static void checkBeForceConnectWaring() {
        if (netStatus.isOffline() && netStatus.getLastWarningTime() != null && netStatus.getLastWarningTime() != 0) {
            long now = DateUtils.getTodayEndTime();
            if (DateUtils.getTodayEndTime() >= netStatus.getLastWarningTime()) {
                listeners.forEach(listener -> {
                    int offDay = (int)((DateUtils.getTodayEndTime() - netStatus.getLastOnlineTime()) / 86400000L);
                    if (offDay > 0) {
                        listener.forceConnectWarning(offDay);
                    }
                });
                // 设置为第二天再提示
                properties.setProperty("lastWarningTime", String.valueOf(now + 1));
                // Storing that value plus 1 keeps the check false until
                // DateUtils.getTodayEndTime() returns a larger value, which gives one round of
                // warnings per value.
                flushProperties();
            }
        }

    }

    /**
     * Throws RmsException with the offline day count once the force-connect deadline has passed
     * while offline.
     */
    public static void checkForceConnectNet() {
        int offDay = checkForceConnect();
        if (checkForceConnect() > 0) {
            throw new RmsException(ExceptionCode.OFFLINE_FORCE_CONNECT_NET, offDay);
        }
    }

    /**
     * Creates an empty network.properties under HostContext.getFilePath() if it is missing, then
     * loads it into netStatus. Any failure is only logged.
     */
    private static void propertiesInit() {
        InputStream in = null;
        try {
            String filePath = HostContext.getFilePath();
            File file = new File(FileUtils.getPath(filePath,"network.properties"));
            if (!file.exists()) {
                file.createNewFile();
            }
            properties = new Properties();
            in = new FileInputStream(file);
            if (in != null) {
                properties.load(in);
            } else {
                log.error("network.properties not found");
            }
            loadProperties(properties);


        } catch (Exception e) {
            log.error("network.properties load error", e);
        } finally{
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error("network.properties load error", e);
                }
            }
        }

    }

    /**
     * Timestamps that are not plain digits are skipped. An offline flag zeroes the bit history, so
     * a single later success flips the state back online.
     */
    private static void loadProperties(Properties properties) {
        String lastOnlineTime = properties.getProperty("lastOnlineTime");
        if (NumberUtils.isDigits(lastOnlineTime)) {
            netStatus.setLastOnlineTime(Long.valueOf(lastOnlineTime));
        }
        String isOffline = properties.getProperty("isOffline");
        netStatus.setOffline(Boolean.parseBoolean(isOffline));
        if (netStatus.isOffline()) {
            netStatusHit = 0;
        }
        String forceConnectTime = properties.getProperty("forceConnectTime");
        if (NumberUtils.isDigits(forceConnectTime)) {
            netStatus.setForceConnectTime(Long.valueOf(forceConnectTime));
        }
        String lastWarningTime = properties.getProperty("lastWarningTime");
        if (NumberUtils.isDigits(lastWarningTime)) {
            netStatus.setLastWarningTime(Long.valueOf(lastWarningTime));
        }
    }

    /**
     * Overwrites the file with the whole Properties set, then reloads it. If the write fails, the
     * error is logged and netStatus is not refreshed.
     */
    private static synchronized void flushProperties() {
        OutputStream out = null;
        try {
            String filePath = HostContext.getFilePath();
            File file = new File(FileUtils.getPath(filePath,"network.properties"));
            if (!file.exists()) {
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            properties.store(out, null);
            loadProperties(properties);
        } catch (Exception e) {
            log.error("network.properties write error", e);
        } finally{
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    log.error("network.properties write error", e);
                }
            }
        }
    }

    public static NetStatus getNetStatus () {
        return netStatus;
    }
}
