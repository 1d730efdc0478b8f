/*
 * Runs a small TCP service that accepts remote log-level change requests and announces its port
 * for registration. start launches, at most once, a daemon listener thread that binds the first
 * free port of PORTS, triggers a delayed registration with that port, and accepts connections
 * forever. Each accepted socket goes to a four-thread daemon pool, where one serialized String
 * request is read, passed to LogLevelChangeHandler, and its String reply written back before the
 * socket closes.
 */
package com.meituan.inf.xmdlog.remote;

import com.meituan.inf.xmdlog.remote.util.SafeObjectInputStream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实现日志配置修改服务端
 */
public final class RemoteLogChangeServer {
    private static final org.apache.logging.log4j.Logger logger = org.apache.logging.log4j.status.StatusLogger.getLogger();

    /**
     * 依次尝试绑定以下10个端口，只要有一个端口可用就启动服务监听，并启动远程注册服务
     */
    private static final int[] PORTS = new int[]{12315, 12316, 12317, 12318, 12319, 12320, 12321, 12322, 12323, 12324};

    /**
     * Port the listener bound, or -1 before any bind succeeds; written by the listener thread and
     * read by the registration thread.
     */
    private int boundPort = -1;


    /**
     * At most four requests are handled at once and further ones queue; the daemon threads do not
     * keep the JVM alive.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "xmd-remote-log-exec-thread");
            t.setDaemon(true);
            return t;
        }
    });

    private AtomicBoolean started = new AtomicBoolean(false);

    private RemoteLogChangeServer() {
    }


    public static RemoteLogChangeServer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 提供一种单例的启动
     */
    public void start() {
        // Only the first caller gets past compareAndSet; the flag is never reset, so once every
        // port has failed, calling start again does nothing.
        if (started.compareAndSet(false, true)) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    Exception tempException = null;
                    // A port is abandoned only when binding or setup throws; once one binds, the
                    // accept loop never exits normally, so if 12315 is taken the service tries
                    // 12316 next, and so on.
                    for (int port : PORTS) {
                        ServerSocket serverSocket = null;
                        try {
                            serverSocket = new ServerSocket(port);
                            // boundPort is set before startRegistration starts its thread, and
                            // Thread.start makes this write visible to that thread.
                            boundPort = port;
                            logger.info("Remote Log Change Server bind port {}", boundPort);
                            //端口绑定成功,开始注册服务
                            startRegistration();
                            while (true) {
                                try {
                                    // An error from one accept or hand-off is logged and the loop
                                    // keeps listening on the same port.
                                    Socket socket = serverSocket.accept();
                                    handleConnection(socket);
                                } catch (IOException ie) {
                                    logger.warn("accept io exception {}", ie);
                                } catch (Exception e) {
                                    logger.warn("accept exception {}", e);
                                }
                            }
                        } catch (Exception e) {
                            tempException = e;
                        } finally {
                            if (serverSocket != null) {
                                try {
                                    serverSocket.close();
                                } catch (IOException ite) {

                                }
                            }
                        }
                    }

                    // Reached only after every port has failed; the last exception is logged.
                    logger.warn("Remote Log Change Server bind exception, ", tempException);
                }
            });

            t.setName("xmd-remote-log-listenThread");
            t.setDaemon(true);
            t.start();
        }
    }


    private void startRegistration(){

        // 延迟5秒后向日志管理中心注册本机绑定的端口
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Registration waits five seconds after the bind, and an interrupt during that
                    // wait skips registration entirely.
                    Thread.sleep(5000);
                    LogRegistry logRegistry =new LogRegistry(boundPort);
                    logRegistry.registerWithRetry();
                } catch (InterruptedException e) {
                    logger.warn("RemoteLogChangeServer register InterruptedException");
                }
            }
        });
        t.setName("xmdlog-registry-service");
        t.setDaemon(true);
        t.start();

    }


    /**
     * 获取日志修改中心的请求数据
     *
     * @param socket 日志修改中心的连接
     */
    private void handleConnection(final Socket socket) {
        // Handling moves to the pool so the accept loop goes back to listening at once.
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                SafeObjectInputStream safeObjectInputStream = null;
                ObjectOutputStream objectOutputStream = null;
                String returnResult;
                try {
                    safeObjectInputStream = new SafeObjectInputStream(new BufferedInputStream(socket.getInputStream()));
                    objectOutputStream = new ObjectOutputStream(socket.getOutputStream());

                    // Exactly one object is read per connection; one that is not a String fails
                    // the cast and reaches the generic catch, so no reply is written.
                    String message = (String) safeObjectInputStream.readObject();
                    returnResult = LogLevelChangeHandler.handleChangeLogLevel(message);
                    // 报备日志修改结果
                    objectOutputStream.writeObject(returnResult);
                    objectOutputStream.flush();
                } catch (IOException e) {
                    logger.debug("获取日志修改中心的数据失败 {}", e);
                } catch (ClassNotFoundException e) {
                    logger.debug("反序列化失败 {}", e);
                } catch (Exception e) {
                    logger.debug("远程修改日志其他异常 {}", e);
                } finally {
                    // Each stream and the socket are closed separately, ignoring their own
                    // failures, so one close error cannot leave the others open.
                    if (safeObjectInputStream != null) {
                        try {
                            safeObjectInputStream.close();
                        } catch (Exception e) {

                        }
                    }

                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (Exception e) {

                        }
                    }

                    try {
                        socket.close();
                    } catch (Exception e) {

                    }
                }
            }
        });
    }


    private static class InstanceHolder {
        private static final RemoteLogChangeServer INSTANCE = new RemoteLogChangeServer();
    }

}
