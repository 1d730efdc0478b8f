/*
 * 日志收集端（log agent）的替身（stand-in for the Scribe log collector that can't be had here).
 * 在 127.0.0.1 上以 framed binary Thrift 提供 MTLog 服务，收下每条 LogEntry：
 * 保存在内存中供读取，main 启动时把每条打印到标准输出。
 */
package com.meituan.scribe.collector;

import com.meituan.scribe.thrift.LogEntry;
import com.meituan.scribe.thrift.MTLog;
import com.meituan.scribe.thrift.ResultCode;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TFramedTransport;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

public class ScribeCollector implements MTLog.Iface {

    private final List<LogEntry> received = new CopyOnWriteArrayList<LogEntry>();
    private final boolean print;
    private TServer server;
    private TServerSocket serverSocket;

    public ScribeCollector(boolean print) {
        this.print = print;
    }

    @Override
    public ResultCode log(List<LogEntry> messages) {
        received.addAll(messages);
        if (print) {
            for (LogEntry entry : messages) {
                System.out.println("[" + entry.category + "] " + entry.message.trim());
            }
        }
        return ResultCode.OK;
    }

    /** 在 127.0.0.1:port 上启动（port 为 0 时由系统挑选），返回实际端口。 */
    public int start(int port) throws TTransportException {
        serverSocket = new TServerSocket(new InetSocketAddress("127.0.0.1", port));
        server = new TThreadPoolServer(new TThreadPoolServer.Args(serverSocket)
                .processor(new MTLog.Processor(this))
                .transportFactory(new TFramedTransport.Factory())
                .protocolFactory(new TBinaryProtocol.Factory()));
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                server.serve();
            }
        }, "scribe-collector");
        thread.setDaemon(true);
        thread.start();
        return serverSocket.getServerSocket().getLocalPort();
    }

    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** 等到某个 category 下至少收到 count 条，或超时。 */
    public List<LogEntry> awaitEntries(String category, int count, long timeoutMs) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMs;
        List<LogEntry> found = new ArrayList<LogEntry>();
        while (System.currentTimeMillis() < deadline) {
            found.clear();
            for (LogEntry entry : received) {
                if (category.equals(entry.category)) {
                    found.add(entry);
                }
            }
            if (found.size() >= count) {
                break;
            }
            TimeUnit.MILLISECONDS.sleep(20);
        }
        return found;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4252;
        ScribeCollector collector = new ScribeCollector(true);
        System.out.println("scribe collector stand-in listening on 127.0.0.1:" + collector.start(port));
        Thread.currentThread().join();
    }
}
