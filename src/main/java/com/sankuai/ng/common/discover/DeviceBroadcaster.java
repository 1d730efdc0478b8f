/*
 * Announces discovered devices over UDP broadcast on a fixed port. Each device is turned into JSON
 * with Gson, encrypted with RC4 using the key from KeyGenerator, and queued on a UdpBroadcaster.
 * The devices list holds every device currently found, and once started a scheduled task
 * rebroadcasts the whole list every 30 seconds. onDeviceFound starts the broadcaster itself if
 * needed, while onDeviceLost does nothing until start has run. All reads and writes of devices
 * synchronize on the list itself, shared by the callback threads and the scheduler thread.
 */
package com.sankuai.ng.common.discover;

import com.google.gson.Gson;
import com.sankuai.ng.common.cipher.rc4.Rc4Cipher;
import com.sankuai.ng.common.threadpool.ThreadPools;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过 UDP 周期性广播已发现设备的状态
 */
public final class DeviceBroadcaster implements DeviceDiscovery {

    //广播端口号
    private static final int port = 8008;

    //一次广播之后30s再次广播
    private static final long broadcastInterval = TimeUnit.SECONDS.toMillis(30);

    /**
     * Guards start and stop; the compareAndSet in start lets only one caller create the socket and
     * scheduler.
     */
    private AtomicBoolean started = new AtomicBoolean(false);

    private UdpBroadcaster socket;

    private ScheduledExecutorService scheduler;

    /**
     * Shared by the event callbacks and the scheduled rebroadcast, so every access holds this
     * list's own monitor.
     */
    private List<DeviceInfo> devices = new ArrayList<>();

    DeviceBroadcaster() {
    }

    @Override
    public void onDeviceFound(DeviceInfo device) {
        if (!started.get()) {
            // Lazy start makes sure socket is non-null before broadcast below dereferences it.
            start();
        }
        device.deviceStatus = DeviceStatus.FOUND;
        synchronized (devices) {
            // Remove-then-add replaces an entry equal to this one by DeviceInfo.equals, keeping
            // one entry per device and moving the newest object to the end.
            devices.remove(device);
            devices.add(device);
        }
        broadcast(device);
    }

    @Override
    public void onDeviceLost(DeviceInfo device) {
        if (!started.get()) {
            return;
        }
        synchronized (devices) {
            // Only a device still in the list is announced as lost, so a repeated lost event for
            // the same device broadcasts once.
            if (devices.contains(device)) {
                devices.remove(device);
                device.deviceStatus = DeviceStatus.LOST;
                broadcast(device);
            }
        }
    }

    private void broadcast(DeviceInfo device) {
        if (device == null) {
            return;
        }
        String jsonStr = new Gson().toJson(device);
        byte[] data = Rc4Cipher.encrypt(jsonStr, KeyGenerator.generateKey());
        DatagramPacket packet = new DatagramPacket(data, data.length);
        socket.enqueue(packet);
    }

    @Override
    public void start() {
        if (started.compareAndSet(false, true)) {
            socket = new UdpBroadcaster(port);
            socket.start();
            scheduler = ThreadPools.scheduledExecutor();
            // The first periodic send comes 30 s after start and then every 30 s; a newly found
            // device is already sent at once by onDeviceFound.
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Holding the list's lock while iterating keeps onDeviceFound and onDeviceLost
                    // from changing the list mid-loop, which would make the iterator throw
                    // ConcurrentModificationException.
                    synchronized (devices) {
                        Iterator<DeviceInfo> iterator = devices.iterator();
                        while (iterator.hasNext()) {
                            DeviceInfo device = iterator.next();
                            broadcast(device);
                        }
                    }
                }
            }, broadcastInterval, broadcastInterval, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stop() {
        // Resetting started lets a later start build a fresh socket and scheduler; the devices
        // list is kept as it is.
        if (started.get()) {
            started.set(false);
            socket.stop();
            socket = null;
            scheduler.shutdownNow();
            scheduler = null;
        }
    }
}
