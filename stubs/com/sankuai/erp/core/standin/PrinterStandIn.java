/*
 * 替身（stand-in）：代替一台网络小票打印机（ESC/POS over TCP，默认端口 9100）。
 * 在 127.0.0.1 的一个空闲端口上监听，收下每个连接发来的全部字节并保存，测试可读回排好的小票；
 * 对状态查询回答"在线、正常"：DLE EOT n 回 1 个状态字节，GS a n（监控端口的状态回传）回 4 个状态字节
 * （默认全 0；测试可给出别的，如缺纸），GS r n（打印完成后的纸状态回传）回 1 个 0 字节（有纸）。
 */
package com.sankuai.erp.core.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Predicate;

public class PrinterStandIn implements AutoCloseable {
    private final ServerSocket serverSocket;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private final Thread acceptThread;
    private volatile byte[] status = new byte[4];

    public PrinterStandIn() throws IOException {
        serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        acceptThread = new Thread(this::acceptLoop, "printer-stand-in");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** 打印机到目前为止收到的全部字节 */
    public synchronized byte[] getReceived() {
        return received.toByteArray();
    }

    /** 等到收到的字节满足条件或超时，返回那时收到的全部字节 */
    public synchronized byte[] awaitReceived(Predicate<byte[]> condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        byte[] bytes = received.toByteArray();
        while (!condition.test(bytes)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                break;
            }
            wait(left);
            bytes = received.toByteArray();
        }
        return bytes;
    }

    /** 此后 GS a n 回答的 4 个状态字节 */
    public void setStatus(byte[] status) {
        this.status = status.clone();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "printer-stand-in-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                synchronized (this) {
                    received.write(buffer, 0, n);
                    notifyAll();
                }
                // DLE EOT n：实时状态查询，回答 0x12（在线、无错误、有纸）
                for (int i = 0; i + 1 < n; i++) {
                    // Unlike a printer, which parses its stream command by command and answers DLE
                    // EOT according to n, this sends the same byte for any n and matches the pair
                    // anywhere within one read, but not across two reads.
                    if (buffer[i] == 0x10 && buffer[i + 1] == 0x04) {
                        out.write(0x12);
                        out.flush();
                    }
                    // GS a n：状态回传查询（监控端口），回答 4 个状态字节，全 0 即在线、无错误、有纸
                    if (buffer[i] == 0x1D && buffer[i + 1] == 0x61) {
                        out.write(status);
                        out.flush();
                    }
                    // GS r n：纸状态回传，回答 0（有纸）
                    if (buffer[i] == 0x1D && buffer[i + 1] == 0x72) {
                        // A printer answers GS r according to n, with paper sensor or drawer
                        // status; this replies 0 for any n.
                        out.write(0);
                        out.flush();
                    }
                }
            }
        } catch (IOException ignored) {
            // 连接被对方关闭
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
