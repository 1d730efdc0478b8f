package com.sankuai.ng.common.discover;

import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.commonutils.StringUtils2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Owns an {@link DatagramPacket} queue and sends the datagrams asynchronously
 */
public final class UdpBroadcaster implements Runnable {

    private static final String TAG = "b";
    private static final String BROADCAST_ADDRESS = "255.255.255.255"; //限定广播

    /**
     * This is the destination port for every broadcast.
     */
    private int port;
    private AtomicBoolean stopped;
    private AtomicBoolean started;
    private BlockingQueue<DatagramPacket> packetQueue;
    private Selector selector;

    public UdpBroadcaster(int port) {
        this.port = port;
        stopped = new AtomicBoolean(false);
        started = new AtomicBoolean(false);
        packetQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Null packets are dropped, and offer on this unbounded queue does not block.
     */
    public void enqueue(DatagramPacket packet) {
        if (packet == null) {
            return;
        }
        if (!started.get()) {
            start();
        }
        packetQueue.offer(packet);
    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            ThreadPools.getScheduledExecutor().execute(this);
        }
    }

    @Override
    public void run() {
        while (!stopped.get()) {
            DatagramChannel channel = null;
            Selector localSelector = null;
            try {
                localSelector = Selector.open();
                selector = localSelector;
                channel = DatagramChannel.open();
                channel.socket().setBroadcast(true);
                channel.configureBlocking(false);
                channel.register(localSelector, SelectionKey.OP_WRITE);
                // After stop, the loop keeps running while packets remain, so anything already
                // queued is still sent before the channel closes.
                while (!stopped.get() || packetQueue.size() > 0) {
                    if (localSelector.select() > 0) {
                        Set<SelectionKey> readyKeys = localSelector.selectedKeys();
                        Iterator<SelectionKey> iterator = readyKeys.iterator();
                        while (iterator.hasNext()) {
                            SelectionKey key = iterator.next();
                            if (key.isWritable()) {
                                // Only the packet's data, offset and length are used; its own
                                // address and port are ignored in favour of the broadcast address
                                // and this instance's port.
                                DatagramPacket packet = packetQueue.poll();
                                if (packet != null) {
                                    DatagramChannel datagramChannel = (DatagramChannel) key.channel();
                                    byte[] byteArr = packet.getData();
                                    ByteBuffer buffer = ByteBuffer.wrap(byteArr, packet.getOffset(), packet.getLength());
                                    InetAddress address = InetAddress.getByName(BROADCAST_ADDRESS);
                                    datagramChannel.send(buffer, new InetSocketAddress(address, port));
                                }
                            }
                            iterator.remove();
                        }
                    }
                }
            } catch (IOException e) {
                // The error is logged, the finally block closes the channel and selector, and the
                // outer loop opens new ones unless stop was called.
                AppLog.debug(TAG, StringUtils2.getStackTraceString(e));
            } finally {
                if (localSelector != null) {
                    try {
                        localSelector.close();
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
        stopped.set(true);
        started.set(false);
        if (selector != null && selector.isOpen()) {
            // wakeup makes a blocked select return so the inner loop can recheck the flags.
            selector.wakeup();
            selector = null;
        }
    }

}
