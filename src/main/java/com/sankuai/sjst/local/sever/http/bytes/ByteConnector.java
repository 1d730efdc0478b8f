/*
 * Serves HTTP from in-memory byte streams instead of network sockets, through one shared connector
 * instance. Each caller key gets its own ByteSocket, wrapped in a ConnectorEndPoint that is stored
 * in _connectionMap and dispatched to the server's thread pool. On that pool thread, run() keeps
 * handling requests until the connector stops or the endpoint closes. Each response flushed by the
 * socket goes to the IConnectorConsumer registered for that key, or to the one under "xm"
 * otherwise. Closing an endpoint removes its key, so the next getSocket call for that key builds a
 * fresh socket and endpoint.
 */
package com.sankuai.sjst.local.sever.http.bytes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.SocketException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.jetty.http.HttpException;
import org.eclipse.jetty.io.Connection;
import org.eclipse.jetty.io.EndPoint;
import org.eclipse.jetty.io.EofException;
import org.eclipse.jetty.io.l;
import org.eclipse.jetty.server.AbstractConnector;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.g;
import org.eclipse.jetty.util.component.b;
import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/**
 * 基于内存 读取数据流，实现Connector
 * 1. 多厂家连接，基于厂家区分输入流
 * 2. 接收到的输入流，采用阻塞队列存储，多个请求需排队处理
 * 3. 所有输出流采用OutputStream 再拷贝到字节数组中
 *
 */
public class ByteConnector extends AbstractConnector {
    private static final Logger LOG = Log.getLogger(ByteConnector.class);
    /**
     * Limit checked in onConnect: a new key is refused only when the map already holds more than
     * this many entries, so with 50 the map can grow to 51 and the 52nd key is refused.
     */
    private int _maxConnSize = 50;
    /**
     * Socket created with a null key by open() and waited on by accept(); it is separate from the
     * per-key sockets held in _connectionMap.
     */
    private ByteSocket byteSocket;
    private static ByteConnector _instance;
    /**
     * Only ever -1 in this class, since no listening port is opened; getLocalPort returns it.
     */
    private volatile int _localPort = -1;
    /**
     * 收集当前连接的信息
     */
    private ConcurrentHashMap<Object, ConnectorEndPoint> _connectionMap = new ConcurrentHashMap<>();

    /**
     * 保存不同厂家的消费处理
     */
    private ConcurrentHashMap<Object, IConnectorConsumer> _consumerMap = new ConcurrentHashMap<>();

    /**
     * Private so that the only instance comes from get().
     */
    private ByteConnector() {
    }

    /**
     * Only affects later onConnect calls; keys already in the map are kept.
     */
    public void setSize(int size) {
        _maxConnSize = size;
    }

    /**
     * Replaces any consumer under the same key. The lookup happens at flush time, so a consumer
     * registered after the key connected still receives that key's later responses.
     */
    public synchronized static void registerConsumer(Object key, IConnectorConsumer consumer) {
        get()._consumerMap.put(key, consumer);
    }

    /**
     * The consumer stored under "xm" is the fallback for every key that has no consumer of its
     * own.
     */
    public synchronized static void registerConsumer(IConnectorConsumer consumer) {
        get()._consumerMap.put("xm", consumer);
    }

    /**
     * Lazily creates the singleton; being synchronized, concurrent first calls still produce a
     * single instance.
     */
    public synchronized static ByteConnector get() {
        if (_instance == null) {
            _instance = new ByteConnector();
        }
        return _instance;
    }

    public static ByteSocket getSocket(Object obj) {
        return get().getByteSocket(obj);
    }

    /**
     * Connects the key on first use and then returns that endpoint's socket. Returns null when
     * onConnect refuses the key; any exception is logged and also turned into null.
     */
    private ByteSocket getByteSocket(Object obj) {
        try {
            if (!_connectionMap.containsKey(obj)) {
                if (!onConnect(obj)) {
                    return null;
                }
            }
            LOG.c("ByteConnector map is {}", _connectionMap);
            return _connectionMap.get(obj)._byteSocket;
        } catch (Exception e) {
            LOG.a("ByteConnector connect error " + obj, e);
            return null;
        }
    }

    /**
     * Errors are logged here and not thrown; a key not in the map is ignored.
     */
    public static void disconnect(Object obj) {
        try {
            get().onDisconnect(obj);
        } catch (Exception e) {
            LOG.a("ByteConnector disconnect error " + obj, e);
        }
    }

    /**
     * Synchronized and rechecks the key, so two first calls for the same key create one endpoint.
     * Returns false only when the size limit refuses the key, and true when the key already
     * exists.
     */
    private synchronized boolean onConnect(Object obj) throws IOException {
        LOG.b("ByteConnector connect {}", obj);
        boolean result = true;
        if (!_connectionMap.containsKey(obj)) {
            // Socket and endpoint are built before the size check, so a refused key still creates
            // both; they are then dropped.
            ByteSocket socket = new ByteSocket(obj);
            ConnectorEndPoint point = new ConnectorEndPoint(socket, obj);
            if (_connectionMap.size() > _maxConnSize) {
                LOG.a("over max connection size " + _maxConnSize + " " + obj + " connect fail", new Object[0]);
                result = false;
            } else {
                _connectionMap.put(obj, point);
                LOG.c("ByteConnector map={}", _connectionMap);
                // Routes each flushed response to a consumer, looked up at flush time.
                socket.registerConsumer(new IOutConsumer() {
                    @Override
                    public void consume(ByteArrayOutputStream out) {
                        if (!_consumerMap.containsKey(obj)) {
                            _consumerMap.get("xm").consume(obj, out);
                        } else {
                            _consumerMap.get(obj).consume(obj, out);
                        }
                    }
                });
                // Runs after the put, so that run() and close() find the key in the map. If the
                // pool refuses the endpoint, close() removes the key again.
                point.dispatch();
                //监控上报
                MonitorUtil.report(MonitorUtil.ACTION_SOCKET_CONNECT);
            }
        }
        return result;
    }

    /**
     * Closing the endpoint already removes the key, so the remove here only repeats it. When run()
     * ends through close(), the key is gone before its finally block calls this, so the disconnect
     * is not reported a second time.
     */
    private synchronized void onDisconnect(Object obj) throws IOException {
        LOG.b("ByteConnector disconnect {}", obj);
        if (_connectionMap.containsKey(obj)) {
            _connectionMap.get(obj).close();
            _connectionMap.remove(obj);
            //监控上报
            MonitorUtil.report(MonitorUtil.ACTION_SOCKET_DISCONNECT);
            LOG.c("ByteConnector map={}", _connectionMap);
        }
    }

    /**
     * Returns the whole key-to-endpoint map, not a single connection.
     */
    @Override
    public Object getConnection() {
        return _connectionMap;
    }

    /**
     * Creates the shared socket only once; repeated calls keep the existing one.
     */
    @Override
    public void open() throws IOException {
        if (byteSocket == null) {
            byteSocket = new ByteSocket(null);
        }
        LOG.b("ByteConnector open");
    }

    /**
     * Only drops the shared socket; per-key endpoints are closed by doStop.
     */
    @Override
    public void close() throws IOException {
        if (byteSocket != null) {
            byteSocket = null;
        }
        LOG.b("ByteConnector close");
    }

    /**
     * Blocks on the shared socket's queue until a stream is added to it; ByteSocket.accept logs an
     * interruption instead of throwing it.
     */
    @Override
    public void accept(int acceptorID) throws IOException, InterruptedException {
        LOG.b("ByteConnector accept {}", acceptorID);
        byteSocket.accept();
    }

    @Override
    public String toString() {
        return this.getClass().getName() + "@" + Integer.toHexString(this.hashCode());
    }

    /**
     * One per caller key; runs on a pool thread and holds the current Connection, which handle()
     * may replace on each pass.
     */
    protected class ConnectorEndPoint extends ByteEndPoint implements Runnable, l {
        protected final ByteSocket _byteSocket;
        protected final Object _obj;
        /**
         * Volatile because run() reassigns it on the pool thread while getConnection, close and
         * dispatch read it from other threads.
         */
        volatile Connection _connection;

        public ConnectorEndPoint(ByteSocket socket, Object obj) {
            super(socket);
            LOG.c("create new ConnectorEndPoint, byteSocket={}, obj={}", socket, obj);
            _byteSocket = socket;
            _obj = obj;
            // The endpoint builds its own connection here through the outer newConnection.
            _connection = newConnection(this);
        }

        @Override
        public Connection getConnection() {
            return _connection;
        }

        @Override
        public void setConnection(Connection connection) {
            // connectionUpgraded is told only when a different connection replaces a non-null one;
            // the new value is stored in every case.
            if (_connection != connection) {
                if (_connection != null) {
                    connectionUpgraded(_connection, connection);
                }
            }
            _connection = connection;
        }

        public void dispatch() throws IOException {
            // With no thread pool, or when the pool does not accept the endpoint, it is closed at
            // once and its key leaves the map.
            if (getThreadPool() == null || !getThreadPool().a(this)) {
                LOG.a("dispatch failed for {}", _connection);
                close();
            }
        }

        /**
         * Reached from a failed dispatch, from run()'s error paths, from onDisconnect and from
         * doStop; every path removes the key and reports the close.
         */
        @Override
        public void close() throws IOException {
            if (_connection instanceof org.eclipse.jetty.server.b) {
                ((org.eclipse.jetty.server.b) _connection).p().c().y();
            }
            super.close();
            _connectionMap.remove(_obj, this);
            //监控上报
            MonitorUtil.report(MonitorUtil.ACTION_ENDPOINT_CLOSE);
            LOG.b("ConnectorEndPoint close");
        }

        @Override
        public void run() {
            try {
                connectionOpened(_connection);
                LOG.b("ConnectorEndPoint open connection");
                // Each pass handles through the current connection; the loop ends when the
                // connector stops or the endpoint is closed.
                while (isStarted() && !isClosed()) {
                    if (_connection.d()) {
                        if (isLowResources()) {
                            // Under low resources the idle limit is shortened before the next
                            // handle call.
                            setMaxIdleTime(getLowResourcesMaxIdleTime());
                        }
                    }
                    LOG.b("ConnectorEndPoint  connection handle");
                    // handle() returns the connection to use on the next pass, which may differ
                    // from the current one.
                    _connection = _connection.handle();
                }
            }
            catch (EofException e) {
                // EOF and socket errors are logged as a normal end, HttpException as a bad request
                // and anything else as a failure; every case closes the endpoint.
                LOG.c("EOF", e);
                try {
                    close();
                } catch (IOException e1) {
                    LOG.d(e1);
                }
            }
            catch (SocketException e) {
                LOG.c("EOF", e);
                try {
                    close();
                } catch (IOException e1) {
                    LOG.d(e1);
                }
            }
            catch (HttpException e) {
                LOG.c("BAD", e);
                try {
                    close();
                } catch (IOException e1) {
                    LOG.d(e1);
                }
            }
            catch (Exception e) {
                LOG.a("handle failed?", e);
                try {
                    close();
                } catch (IOException e1) {
                    LOG.d(e1);
                }
            } finally {
                // Runs on a normal loop exit as well; when the connector stopped without closing
                // the endpoint, the onDisconnect below closes it and removes the key.
                connectionClosed(_connection);
                try {
                    synchronized (ByteConnector.this) {
                        if (_connectionMap.get(_obj) == this) {
                            onDisconnect(_obj);
                        }
                    }
                } catch (IOException e) {
                    LOG.a("disconnect endpoint error", e);
                }
                // Marks the socket as not open once the loop has finished.
                _byteSocket.close();
            }
        }

    }

    /**
     * Called from each endpoint's constructor to bind the connection to this connector, the
     * endpoint and the server.
     */
    protected Connection newConnection(EndPoint endpoint) {
        return new g(this, endpoint, getServer());
    }

    /**
     * Expects endpoints of this connector's own type and picks the low-resource or normal idle
     * limit before the base customization.
     */
    @Override
    public void customize(EndPoint endpoint, Request request)
            throws IOException {
        ((ConnectorEndPoint) endpoint).setMaxIdleTime(isLowResources() ? _lowResourceMaxIdleTime : _maxIdleTime);
        super.customize(endpoint, request);
    }

    @Override
    public int getLocalPort() {
        return _localPort;
    }

    @Override
    protected void doStart() throws Exception {
        // Drops entries left from an earlier run so they do not count toward the size limit.
        _connectionMap.clear();
        super.doStart();
    }

    @Override
    protected void doStop() throws Exception {
        super.doStop();

        // Close all the connections
        HashMap<Object, ConnectorEndPoint> endpoints = new HashMap<>();
        synchronized (_connectionMap) {
            endpoints.putAll(_connectionMap);
        }

        for (ConnectorEndPoint endpoint : endpoints.values()) {
            endpoint.close();
            LOG.b("ByteConnector connection close");
        }
        endpoints.clear();
    }

    @Override
    public void dump(Appendable out, String indent) throws IOException {
        super.dump(out, indent);
        // Copies the endpoints into a snapshot before dumping them.
        Set<ConnectorEndPoint> set = new HashSet<>();
        synchronized (_connectionMap) {
            set.addAll(_connectionMap.values());
        }
        b.dump(out, indent, set);
    }
}
