/*
 * Wraps a socket.io connection behind the WebSocketClient contract. Incoming packets are
 * converted, filtered by shop id, de-duplicated and fanned out to handlers registered per message
 * type, while a heart-beat helper watches liveness. connect, disconnect, reconnect and
 * ensureConnected all hand their work to one scheduled executor, where doConnect rebuilds the
 * connection from the config each time, unless a connect is still in progress. Connection
 * callbacks update an atomic state and, while a url is set, queue a reconnect after a half-second
 * pause; closeSocket clears the url to stop that loop. Messages that no handler takes stay pending
 * until a matching handler registers.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.threadpool.ThreadPools;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatCallback;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatConfig;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatHelper;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatMessageType;
import com.sankuai.ng.common.websocket.monitor.SocketMonitor;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.socketio.SocketIOConnection;
import com.sankuai.ng.socketio.SocketIOConnectionListener;
import com.sankuai.ng.socketio.SocketIOMessageListener;
import com.sankuai.ng.socketio.SocketIOPacket;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

/**
 * 封装SocketIO的接口，对外提供Websocket一致的约定
 *
 */
public class SocketIOClient implements WebSocketClient, HeartBeatCallback
{
    private static final String TAG = "SocketIO";
    private static final String ALL_TYPE = "ALL";

    /**
     * Handlers keyed by message type; the key ALL holds the handlers that receive every message.
     * The inner lists are CopyOnWriteArrayLists.
     */
    protected final Map<String, List<MessageHandler>> listeners = new ConcurrentHashMap<>();

    protected SocketIOConnection socketClient;
    protected final List<HeartBeatListener> stateListeners = Collections.synchronizedList(
            new ArrayList<HeartBeatListener>());
    /**
     * Counts reconnect attempts reported by the connection; onReConnectAttempt resets it on the
     * fourth attempt.
     */
    protected AtomicInteger reconnectAttempts = new AtomicInteger(0);

    private WebSocketConfig config;
    /**
     * Replaced with a fresh object by every initSocket, so it is null until the first connect has
     * run on the executor; isConnected and all callbacks read it.
     */
    private AtomicReference<SocketIOState> state;
    private HeartBeatConfig heartBeat;
    private HeartBeatHelper heartBeatTask;

    /**
     * The url the current connection was built from; closeSocket sets it to null, which turns off
     * the automatic reconnects and the poiId filter.
     */
    private String url;
    private Converter<Object, Message> converter;
    private SocketIOConnectionListener socketListener;
    private SocketIOMessageListener messageListener;
    /**
     * Messages received but not yet consumed, keyed by msgId; an entry both marks a message as
     * already seen and holds it for a handler that registers later.
     */
    private Map<String, Message> pendingMessages = new ConcurrentHashMap<>();

    /**
     * All connection work is submitted here rather than run on the caller's thread.
     */
    private ScheduledExecutorService executor = ThreadPools.newScheduledExecutor(TAG);
    /**
     * Time at which the first heart-beat timeout of an outage was seen, 0 otherwise; onConnected
     * reports the gap and resets it.
     */
    private long disconnectTime = 0;

    /**
     * Only validates the config; no connection exists until connect runs initSocket.
     */
    public SocketIOClient(WebSocketConfig config)
    {
        if (config == null)
        {
            throw new IllegalArgumentException("config == null");
        }
        if (config.getUrl() == null || config.getUrl().length() == 0)
        {
            throw new IllegalArgumentException("Illegal url");
        }
        this.config = config;
        converter = new MessageConverter();
        // Forwards every connection event to the overridable on* methods; a connect timeout is
        // routed through onReConnectError.
        socketListener = new SocketIOConnectionListener()
        {
            @Override
            public void onConnect()
            {
                SocketIOClient.this.onConnected();
            }

            @Override
            public void onDisconnect()
            {
                SocketIOClient.this.onDisconnected();
            }

            @Override
            public void onConnectTimeout()
            {
                SocketIOClient.this.onReConnectError(new SocketTimeoutException("connect timeout"));
            }

            @Override
            public void onConnectError(Exception e)
            {
                SocketIOClient.this.onConnectError(e);
            }

            @Override
            public void onReconnectError(Exception e)
            {
                SocketIOClient.this.onReConnectError(e);
            }

            @Override
            public void onReconnectFailed()
            {
                SocketIOClient.this.onReConnectFailed();
            }

            @Override
            public void onReconnect()
            {
                SocketIOClient.this.onReconnected();
            }

            @Override
            public void onReconnectAttempt()
            {
                SocketIOClient.this.onReConnectAttempt();
            }
        };
        messageListener = new SocketIOMessageListener()
        {
            @Override
            public void onMessage(SocketIOPacket packet)
            {
                // A packet carrying an error is only logged and never reaches any handler.
                if (packet.getError() != null)
                {
                    Logger2.error(TAG, "receive exception :" + StringUtils2.getStackTraceString(packet.getError()));
                    return;
                }
                Message message = (Message)converter.convert(packet.getData());
                if (message != null)
                {
                    // A missing header, missing entry or unparsable number throws here and only
                    // produces a warning, so delivery continues.
                    try
                    {
                        SocketMonitor.getInstance().reportReceiveMsg(message.msgId, message.msgType,
                                message.originMsgId, Long.parseLong(message.header.get("LS_PUSH_START_TIME").toString()));
                    }
                    catch (Exception e)
                    {
                        Logger2.warn(TAG, "report error", e);
                    }
                    Logger2.info(TAG, "socket receive message : " + message.toString());
                    // When the connection url carries a poiId, messages for another shop are
                    // dropped; e.g. with poiId=12 in the url, a message whose poiId is 34 returns
                    // here.
                    if (url != null)
                    {
                        HttpUrl url1 = HttpUrl.parse(url);
                        if (url1 != null)
                        {
                            String poiIdStr = url1.queryParameter("poiId");
                            if (!StringUtils2.isEmpty(poiIdStr))
                            {
                                if (!poiIdStr.equals(String.valueOf(message.poiId)))
                                {
                                    return;
                                }
                            }
                        }
                    }
                    // 消息已经在list里，则属于无效消息不再接受
                    if (pendingMessages.containsKey(message.msgId))
                    {
                        return;
                    }
                    else
                    {
                        pendingMessages.put(message.msgId, message);
                    }

                    message.setAck(packet.getAck());
                    // Type-specific handlers run before the catch-all ALL handlers, and either
                    // kind counts as a consumer.
                    List<MessageHandler> handlers = listeners.get(message.msgType);
                    boolean isMessageUsed = false;
                    if (handlers != null)
                    {
                        for (MessageHandler handler : handlers)
                        {
                            handler.handleMessage(message);
                            isMessageUsed = true;
                        }
                    }
                    handlers = listeners.get(ALL_TYPE);
                    if (handlers != null)
                    {
                        for (MessageHandler handler : handlers)
                        {
                            handler.handleMessage(message);
                            isMessageUsed = true;
                        }
                    }
                    // Only a consumed message is removed from the pending map; with no handler it
                    // stays there for addMessageHandler to deliver, and repeats of its msgId keep
                    // being ignored in the meantime.
                    if (isMessageUsed)
                    {
                        // Auto-ack answers through the packet's own ack with an AckMessage that
                        // carries just the msgId.
                        if (message.isAutoAck())
                        {
                            try
                            {
                                SocketMonitor.getInstance().reportAckMsg(message.msgId, message.msgType, message.originMsgId);
                            }
                            catch (Exception e)
                            {
                                Logger2.warn(TAG, "report ack error", e);
                            }
                            packet.ack(new AckMessage(message.msgId, null).toJSONObject());
                        }
                        pendingMessages.remove(message.msgId);
                    }
                }
            }
        };
    }

    /**
     * Rebuilds the connection from the config, detaching both listeners from any previous
     * connection and closing it first, and resets the state to DISCONNECTED.
     */
    protected void initSocket(WebSocketConfig config)
    {
        String url = config.getUrl();
        heartBeat = config.getHeartBeat();

        Logger2.info(TAG, "init old url = " + this.url + " new url = " + url);

        if (socketClient != null)
        {
            socketClient.removeListener(socketListener);
            socketClient.removeListener(messageListener);
            socketClient.close();
        }

        this.url = url;
        SocketIOConnection.Builder socketIOBuilder = new SocketIOConnection.Builder(url);
        if (config.getExtraHeaders() != null)
        {
            for (Map.Entry<String, String> entry : config.getExtraHeaders().entrySet())
            {
                socketIOBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        io.socket.client.IO.Options options = new io.socket.client.IO.Options();
        options.transports = new String[]{"websocket", "polling"};
        options.reconnectionDelay = 500;
        options.reconnectionDelayMax = 5000;
        options.reconnection = true;
        options.forceNew = true;
        socketIOBuilder.options(options);

        socketIOBuilder.connectionListener(socketListener).messageListener(messageListener);
        state = new AtomicReference<>(SocketIOState.DISCONNECTED);
        socketClient = socketIOBuilder.build();
    }

    /**
     * 连接
     */
    @Override
    public void connect()
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                doConnect();
            }
        });
    }

    /**
     * Stops the old heart-beat, rebuilds the socket, then starts a fresh heart-beat and connects.
     * Does nothing while a connection attempt is still CONNECTING.
     */
    private void doConnect()
    {
        if (state != null && state.get() == SocketIOState.CONNECTING)
        {
            Logger2.info(TAG, "connect::mSocketIOState is CONNECTING");
            return;
        }
        if (heartBeatTask != null)
        {
            heartBeatTask.stop();
        }
        initSocket(config);
        if (socketClient == null)
        {
            Logger2.info(TAG, "connect::socket io message : mSocketIOClient is null");
            return;
        }

        // The old helper is unregistered as a PONG handler before its replacement is added, so
        // PONG replies reach only the current helper; on the first run the helper is null and
        // removeMessageHandler returns early.
        removeMessageHandler(HeartBeatMessageType.PONG.getMsgType(), heartBeatTask);
        heartBeatTask = new HeartBeatHelper(this, heartBeat);
        heartBeatTask.start();
        // 每次连接都需要重新注册心跳消息
        addMessageHandler(HeartBeatMessageType.PONG.getMsgType(), heartBeatTask);
        // A connection that already reports itself connected is marked CONNECTED without a new
        // connect call; otherwise the state stays CONNECTING until onConnected or an error
        // callback changes it.
        if (socketClient.isConnected())
        {
            state.set(SocketIOState.CONNECTED);
        }
        else
        {
            state.set(SocketIOState.CONNECTING);
            socketClient.connect();
        }
    }

    /**
     * 断开连接, 不会触发重连操作
     */
    @Override
    public void disconnect()
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                closeSocket();
            }
        });
    }

    /**
     * Stops the heart-beat and closes the connection at once on the calling thread, unlike
     * disconnect. Clearing url makes the disconnect and reconnect-failure callbacks skip their
     * automatic reconnect. The state becomes DISCONNECTED, so a later connect is not skipped as
     * one still in progress.
     */
    public void closeSocket()
    {
        if (heartBeatTask != null)
        {
            heartBeatTask.stop();
        }
        if (this.socketClient != null)
        {
            this.url = null;
            state.set(SocketIOState.DISCONNECTED);
            this.socketClient.close();
        }
    }

    /**
     * 重连
     */
    @Override
    public void reconnect()
    {
        executor.execute(new Runnable()
        {

            @Override
            public void run()
            {
                scheduleReconnect();
            }
        });
    }

    /**
     * Reconnects at once by running doConnect on the current thread; the callers that need a delay
     * sleep before calling it.
     */
    private void scheduleReconnect()
    {
        doConnect();
    }

    /**
     * 返回当前是否连接
     *
     * @return true表示连接
     */
    @Override
    public boolean isConnected()
    {
        // True only when the connection itself reports connected and the callbacks have also set
        // CONNECTED.
        return (this.socketClient == null ? false : this.socketClient.isConnected())
                && state.get() == SocketIOState.CONNECTED;
    }

    /**
     * 发送消息
     */
    @Override
    public void send(final Object message)
    {
        // The message is silently dropped when no connection has been built yet.
        if (socketClient != null)
        {
            socketClient.send(message);
        }
    }

    protected void onConnected()
    {
        state.set(SocketIOState.CONNECTED);
        Logger2.info(TAG, "socket connected, url = " + url);
        // Downtime is measured from the first heart-beat timeout; e.g. a timeout at 10000 ms and a
        // connect at 13500 ms report 3500, while a connect with no prior timeout reports 0.
        long duration = disconnectTime == 0L ? 0L : System.currentTimeMillis() - disconnectTime;
        SocketMonitor.getInstance().reportSocketConnected(
                duration,
                getSessionId());
        disconnectTime = 0;
    }

    protected void onDisconnected()
    {
        state.set(SocketIOState.DISCONNECTED);
        Logger2.info(TAG, "socket disconnected, url = " + url);
        // A null url, as left by closeSocket, means no reconnect follows; otherwise a rebuild is
        // queued after 500 ms.
        if (url != null)
        {
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // An interrupted pause is ignored and the reconnect still runs.
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    scheduleReconnect();
                }
            });
        }
    }

    protected void onConnectError(Exception e)
    {
        state.set(SocketIOState.DISCONNECTED);
        // Timeout and connection-refused failures, found anywhere in the cause chain, are logged
        // as a short line instead of a full stack trace.
        String errorInfo = isTimeoutError(e) ? "connect onConnectError" : StringUtils2.getStackTraceString(e);
        Logger2.info(TAG, "socket onConnectError error, url : ", url, " error : ", errorInfo);
    }

    protected void onReConnectError(Exception e)
    {
        state.set(SocketIOState.DISCONNECTED);
        String errorInfo = isTimeoutError(e) ? "connect onReConnectError" : StringUtils2.getStackTraceString(e);
        Logger2.info(TAG, "socket reConnect error, url : ", url, " error : ", errorInfo);
    }

    protected void onReconnected()
    {
        state.set(SocketIOState.CONNECTED);
        Logger2.info(TAG, "socket reconnect, url : ", url);
    }

    protected void onReConnectFailed()
    {
        Logger2.info(TAG, "socket reConnect failed, url : ", url);
        // Same delayed rebuild as onDisconnected, skipped once url has been cleared.
        if (url != null)
        {
            state.set(SocketIOState.DISCONNECTED);
            executor.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    scheduleReconnect();
                }
            });
        }
    }

    protected void onReConnectAttempt()
    {
        Logger2.info(TAG, "socket onReConnectAttempt ", reconnectAttempts.intValue(), url);
        // getAndAdd returns the count before adding, so the first three attempts see 0, 1 and 2
        // and pass; the fourth sees 3, resets the counter, drops the connection and, unless url
        // was cleared, queues a full rebuild after 500 ms.
        if (reconnectAttempts.getAndAdd(1) >= 3)
        {
            reconnectAttempts.set(0);
            state.set(SocketIOState.DISCONNECTED);
            socketClient.removeListener(socketListener);
            socketClient.disconnect();
            if (url != null)
            {
                executor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            Thread.sleep(500);
                        }
                        catch (InterruptedException e)
                        {
                        }
                        scheduleReconnect();
                    }
                });
            }
        }
    }

    /**
     * Walks the whole cause chain; e.g. a RuntimeException wrapping a ConnectException counts as a
     * timeout, while null input gives false.
     */
    protected boolean isTimeoutError(Exception e)
    {
        if (e == null)
        {
            return false;
        }
        if (e instanceof SocketTimeoutException || e instanceof ConnectException)
        {
            return true;
        }
        Throwable cause = e.getCause();
        while (cause != null)
        {
            if (cause instanceof SocketTimeoutException || cause instanceof ConnectException)
            {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    /**
     * 添加消息处理类
     *
     * @param messageType 注册的消息类型，当type为null或者empty时，接收所有类型消息
     * @param handler     处理类
     */
    @Override
    public void addMessageHandler(String messageType, MessageHandler handler)
    {
        if (handler == null)
        {
            return;
        }
        // Null or empty types map to the ALL key; a handler already in that list is not added a
        // second time.
        messageType = (messageType == null || messageType.length() == 0) ? ALL_TYPE : messageType;
        List<MessageHandler> handlerList = listeners.get(messageType);
        if (handlerList == null)
        {
            handlerList = new CopyOnWriteArrayList<>();
            listeners.put(messageType, handlerList);
        }

        if (!handlerList.contains(handler))
        {
            handlerList.add(handler);
        }

        //Get all messages at once and avoid concurrent operations
        List<Message> messages = new ArrayList<Message>(pendingMessages.values());
        // Pending messages whose msgType equals the registered key, or every pending message for
        // the ALL key, go to the new handler at once, are acknowledged if auto-ack, and are removed
        // so they are not delivered again to later registrations.
        for (Message pendingMessage : messages)
        {
            if (pendingMessage != null && (ALL_TYPE.equals(messageType) || messageType.equals(pendingMessage.msgType)))
            {
                handler.handleMessage(pendingMessage);
                if (pendingMessage.isAutoAck())
                {
                    pendingMessage.ack(new AckMessage(pendingMessage.msgId, null).toJSONObject());
                }
                pendingMessages.remove(pendingMessage.msgId);
            }
        }
    }

    /**
     * 移除消息处理类
     *
     * @param messageType 注册的消息类型，当type为null或者empty时，接收所有类型消息
     * @param handler     处理类
     */
    @Override
    public void removeMessageHandler(String messageType, MessageHandler handler)
    {
        if (handler == null)
        {
            return;
        }
        // Uses the same ALL mapping as addMessageHandler, so a handler is removed from the key it
        // was added under; an emptied list stays in the map.
        messageType = (messageType == null || messageType.length() == 0) ? ALL_TYPE : messageType;
        List<MessageHandler> handlerList = listeners.get(messageType);
        if (handlerList != null)
        {

            handlerList.remove(handler);
        }
    }

    /**
     * 返回当前websocket的地址
     *
     * @return websocket的地址
     */
    @Override
    public HttpUrl getUrl()
    {
        // Parses the current url on every call; null before the first initSocket, after
        // closeSocket, or when HttpUrl.parse rejects the string.
        return (url == null || url.length() == 0) ? null : HttpUrl.parse(url);
    }

    /**
     * 获取WS Client 配置
     *
     * @return WS Client 配置
     */
    @Override
    public WebSocketConfig getConfig()
    {
        return config;
    }

    public String getSessionId()
    {
        if (socketClient != null)
        {
            return socketClient.getSessionId();
        }
        // Empty string before the first connection is built.
        return "";
    }

    // 连接心跳成功
    @Override
    public void onHeartBeatSuccess()
    {
        SocketMonitor.getInstance().reportHeartbeat(getSessionId());
        Logger2.info(TAG, "onHeartBeatSuccess");
        notifyListeners(true);
    }

    // 连接心跳失败
    @Override
    public void onHeartBeatTimeout()
    {
        // Only the first timeout of an outage stamps disconnectTime, so repeated timeouts do not
        // shorten the downtime onConnected reports.
        if (disconnectTime == 0)
        {
            disconnectTime = System.currentTimeMillis();
        }
        notifyListeners(false);
        SocketMonitor.getInstance().reportHeartbeatFailure(getSessionId());
        Logger2.warn(TAG, "onHeartBeatTimeout");
        // The forced disconnect and rebuild run on the executor, after the listeners have already
        // been told of the failure.
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                state.set(SocketIOState.DISCONNECTED);
                socketClient.removeListener(socketListener);
                socketClient.disconnect();
                scheduleReconnect();
            }
        });
    }

    @Override
    public void sendRaw(Object message)
    {
        // Unlike send there is no null check, so the connection must have been built by connect
        // before this is called.
        socketClient.send(message);
    }

    private void notifyListeners(boolean success)
    {
        // Success and failure go to every registered listener in registration order.
        for (HeartBeatListener stateListener : stateListeners)
        {
            if (success)
            {
                stateListener.onSuccess();
            }
            else
            {
                stateListener.onFailure();
            }
        }
    }

    @Override
    public void addStateListener(HeartBeatListener listener)
    {
        stateListeners.add(listener);
    }

    @Override
    public void removeStateListener(HeartBeatListener listener)
    {
        stateListeners.remove(listener);
    }

    /**
     * 连通wsClient
     */
    @Override
    public void ensureConnected()
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // The check runs as one executor task and connect queues doConnect as another, so
                // checking and rebuilding are two separate executor steps.
                if (!isConnected())
                {
                    connect();
                }
            }
        });
    }
}
