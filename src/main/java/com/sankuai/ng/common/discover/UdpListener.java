/*
 * Receives UDP datagrams on one port on a background task and hands each to every registered
 * PacketListener. start submits run once. run binds a non-blocking channel to the port, waits on a
 * selector until it is readable, copies each datagram into an exactly sized DatagramPacket and
 * calls the listeners in order. stop sets a flag, wakes the selector and clears the listeners.
 */
package com.sankuai.ng.common.discover;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts an UDP Listener on the given port which can then be used
 * by stacking PacketListeners on it.
 */
public class UdpListener implements Runnable {

    private static final String TAG = "a";

    /**
     * Called on the receiving thread while the listener list is locked, so a slow callback delays
     * the next datagram and holds up addListener.
     */
    public interface PacketListener {

        void onPacket(DatagramPacket packet);
    }

    private int port;
    private AtomicBoolean stopped;
    private AtomicBoolean started;
    /**
     * Guarded by synchronizing on the list itself; addListener skips a listener already present,
     * so each listener is called at most once per packet.
     */
    private List<PacketListener> listeners;
    /**
     * The most recently opened selector, kept so that stop, running on another thread, can wake
     * it.
     */
    private Selector selector;

    public UdpListener(int port) {
        this.port = port;
        stopped = new AtomicBoolean(false);
        started = new AtomicBoolean(false);
        listeners = new ArrayList<>();
    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            ThreadPools.getScheduledExecutor().execute(this);
        }
    }

    public void addListener(PacketListener packetListener) {
        if (packetListener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(packetListener)) {
                listeners.add(packetListener);
            }
        }
    }

    public void removeListener(PacketListener packetListener) {
        if (packetListener == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(packetListener)) {
                listeners.remove(packetListener);
            }
        }
    }

    @Override
    public void run() {
        // On an I/O error, including failure to bind a port already in use, the finally block
        // closes everything and this loop tries again until stop.
        while (!stopped.get()) {
            DatagramChannel channel = null;
            Selector openedSelector = null;
            try {
                openedSelector = selector = Selector.open();
                channel = DatagramChannel.open();
                channel.socket().bind(new InetSocketAddress(port));
                channel.configureBlocking(false); //非阻塞模式
                channel.register(openedSelector, SelectionKey.OP_READ);
                while (!stopped.get()) {
                    if (openedSelector.select() > 0) {
                        Set<SelectionKey> readyKeys = openedSelector.selectedKeys();
                        Iterator<SelectionKey> iterator = readyKeys.iterator();
                        while (iterator.hasNext()) {
                            SelectionKey key = iterator.next();
                            if (key.isReadable()) {
                                DatagramChannel datagramChannel = (DatagramChannel) key.channel();
                                // A new 4096-byte buffer is used for each datagram; receive
                                // discards any bytes of a longer datagram that do not fit.
                                ByteBuffer buffer = ByteBuffer.allocate(4096);
                                buffer.clear();
                                datagramChannel.receive(buffer);
                                buffer.flip(); //读写切换
                                // After flip, limit is the number of bytes received; for example,
                                // a 300-byte datagram gives length 300 and a 300-byte array.
                                int length = buffer.limit();
                                //只复制本次收到的字节
                                byte[] backByte = new byte[length];
                                System.arraycopy(buffer.array(), 0, backByte, 0, length);
                                DatagramPacket packet = new DatagramPacket(backByte, 0, length);
                                synchronized (listeners) {
                                    if (listeners != null && listeners.size() > 0) {
                                        // Iterates over a copy so a callback that adds or removes
                                        // a listener does not break the loop; the lock is
                                        // reentrant, so such a call on this thread does not block.
                                        for (PacketListener listener : new ArrayList<>(listeners)) {
                                            listener.onPacket(packet);
                                        }
                                    }
                                }
                            }
                            // Each handled key must be removed from the selected set, because the
                            // selector never removes it itself.
                            iterator.remove();
                        }
                    }
                }
            } catch (IOException e) {
                AppLog.debug(TAG, StringUtils2.getStackTraceString(e));
            } finally {
                if (openedSelector != null) {
                    try {
                        openedSelector.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    public void stop() {
        // The flag ends both loops once select returns, and wakeup forces that return when no
        // datagram arrives.
        stopped.set(true);
        started.set(false);
        if (selector != null && selector.isOpen()) {
            selector.wakeup();
            selector = null;
        }
        if (listeners != null) {
            listeners.clear();
        }
    }
}
