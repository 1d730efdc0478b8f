/*
 * Listens for encrypted UDP device announcements on port 8008, keeps the devices currently found,
 * and tells one listener per device type about found and lost devices. Each datagram goes through
 * DevicePacketHandler, which decrypts and parses it, updates the devices list and notifies
 * matching listeners. A sweep every 30 seconds drops devices silent for over 60 seconds and
 * reports them lost. devices and listenersByType are each locked on themselves, and callbacks run
 * with the map locked, on the receiving or scheduler thread.
 */
package com.sankuai.ng.common.discover;

import com.google.gson.Gson;
import com.sankuai.ng.common.cipher.rc4.Rc4Cipher;
import com.sankuai.ng.common.threadpool.ThreadPools;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility that helps other systems discover devices on the network
 * abstracting away the complexity of actually sending and receiving
 * packets.<br>
 * <br>
 *
 * Construct using {@link DeviceDiscoverManager#addDiscoveryListener(String, DeviceListener)}
 */
public final class DeviceDiscoverer implements DeviceFinder {

    private static final int PORT = 8008;
    private static final String ANY_TYPE = "ANY";
    /**
     * The first sweep runs 30 s after start and then every 30 s, so a device whose packets stop is
     * reported lost more than 60 and at most 90 s after its last packet.
     */
    private static final long CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(30);
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

    private UdpListener listener;
    private ScheduledExecutorService scheduler;
    /**
     * Keyed by device type or ANY; subscribing again with the same key replaces the earlier
     * listener.
     */
    private Map<String, DeviceListener> listenersByType = new HashMap<>();
    private AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Holds devices last seen as FOUND, each stamped with the time of its latest packet.
     */
    private List<DeviceInfo> devices = new ArrayList<>();

    /**
     * Construct using {@link DeviceDiscoverManager#addDiscoveryListener(String, DeviceListener)}
     */
    DeviceDiscoverer() {
    }

    @Override
    public void subscribe(String deviceType, DeviceListener deviceListener) {
        // Subscribing starts listening if needed; compareAndSet in start keeps concurrent calls
        // from binding twice.
        if (!started.get()) {
            start();
        }
        if (deviceType == null || deviceType.length() == 0) {
            deviceType = ANY_TYPE;
        }
        synchronized (listenersByType) {
            listenersByType.put(deviceType, deviceListener);
        }
        //新增订阅时，回调已发现的同类型设备。
        synchronized (devices) {
            for (DeviceInfo deviceInfo : devices) {
                // Replays devices already found, so a late subscriber learns of them at once.
                if ((deviceType.equals(deviceInfo.deviceType) || ANY_TYPE.equals(deviceType)) &&
                        deviceInfo.deviceStatus == DeviceStatus.FOUND) {
                    deviceListener.onDeviceFound(deviceInfo);
                }
            }
        }
    }

    @Override
    public void start() {
        if (started.compareAndSet(false, true)) {
            listener = new UdpListener(PORT);
            listener.addListener(new DevicePacketHandler());
            listener.start();
            scheduler = ThreadPools.getScheduledExecutor();
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    synchronized (devices) {
                        Iterator<DeviceInfo> iterator = devices.iterator();
                        while (iterator.hasNext()) {
                            DeviceInfo deviceInfo = iterator.next();
                            // Example: a device stamped 61 000 ms before the sweep is removed,
                            // while one stamped exactly 60 000 ms before is kept.
                            if (System.currentTimeMillis() - deviceInfo.getLastestUpdateTime() <= TIMEOUT_MILLIS) {
                                continue; //未超时的不管
                            }
                            iterator.remove();
                            synchronized (listenersByType) {
                                for (Map.Entry<String, DeviceListener> entry : listenersByType.entrySet()) {
                                    if (entry != null && (entry.getKey().equals(deviceInfo.deviceType) || entry.getKey().equals(ANY_TYPE))) {
                                        deviceInfo.deviceStatus = DeviceStatus.LOST;
                                        entry.getValue().onDeviceLost(deviceInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }, CHECK_INTERVAL_MILLIS, CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stop() {
        // The devices list is kept, so a later subscribe, which starts a new UdpListener, replays
        // those entries.
        if (started.get()) {
            started.set(false);
            listener.stop();
            synchronized (listenersByType) {
                listenersByType.clear();
            }
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private final class DevicePacketHandler implements UdpListener.PacketListener {

        @Override
        public void onPacket(DatagramPacket packet) {
            if (packet == null) {
                return;
            }
            try {
                byte[] byteArr = packet.getData();
                //用RC4解密byte数据
                byte[] decodesByteArr = Rc4Cipher.crypt(byteArr, KeyGenerator.generateKey(), false);
                String deviceInfoJson = new String(decodesByteArr);
                DeviceInfo deviceInfo = new Gson().fromJson(deviceInfoJson, DeviceInfo.class);
                synchronized (devices) {
                    // equals ignores deviceStatus and the timestamp, so this drops the earlier
                    // record of the same device whatever the new status; only a FOUND packet
                    // re-adds it with a fresh time.
                    devices.remove(deviceInfo); //删除同类型的dinfo，注意要重写equals()方法。
                    if (deviceInfo.deviceStatus == DeviceStatus.FOUND) {
                        deviceInfo.setLastestUpdateTime(System.currentTimeMillis());
                        devices.add(deviceInfo);
                    }
                }
                synchronized (listenersByType) {
                    for (Map.Entry<String, DeviceListener> entry : listenersByType.entrySet()) {
                        // A LOST packet for a device that is not in the list still reaches the
                        // listeners.
                        if (entry != null && (entry.getKey().equals(deviceInfo.deviceType) || entry.getKey().equals(ANY_TYPE))) {
                            if (deviceInfo.deviceStatus == DeviceStatus.FOUND) {
                                entry.getValue().onDeviceFound(deviceInfo);
                            } else {
                                entry.getValue().onDeviceLost(deviceInfo);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A payload that fails to decrypt or parse, including one that parses to null, is
                // dropped here without stopping later packets.
                e.printStackTrace();
            }
        }
    }

}
