/*
 * Wraps one Socket.IO socket behind synchronized methods that create it from a URL, open and close
 * the connection, add or drop listeners, and emit messages. connect(String) must run first: it
 * builds the socket and attaches logging listeners. Until it succeeds, and again after
 * disconnectAndClose, every other socket method returns without effect. Outgoing messages are
 * encoded by the current MessageCodec and emitted as strings on the "message" event. Incoming ones
 * reach MessageListener, which decodes them with the codec it received at registration and passes
 * the result to onMessage.
 */
package com.sankuai.erp.platform.component.socketio;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class SocketIOClient {

    private static final String TAG = "SocketIOClient";
    /**
     * Null until connect(String) succeeds and again after disconnectAndClose; the null check at
     * the top of each method relies on this.
     */
    private Socket socket;
    private MessageCodec messageCodec;
    private Logger logger;
    private static final Logger NO_OP_LOGGER = new NoOpLogger();

    public SocketIOClient() {
        messageCodec = new JsonMessageCodec();
        logger = NO_OP_LOGGER;
    }

    /**
     * Only builds the socket and opens no network connection until connect() is called. A bad URL
     * is logged, and the socket field keeps its previous value because the assignment never
     * happens.
     */
    public synchronized void connect(String url) {
        try {
            socket = IO.socket(url);
        } catch (URISyntaxException e) {
            logger.logError(TAG, e);
            return;
        }

        socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                logger.log(TAG, "socket onConnect");
            }
        }).on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... objects) {
                logger.log(TAG, "socket onDisConnect");
            }
        });
    }

    public synchronized void addDisconnectListener(Emitter.Listener listener) {
        if(socket == null){
            return;
        }

        socket.on("disconnect", listener);
        logger.log(TAG,"socket 注册断连监听");
    }

    public synchronized void addConnectListener(Emitter.Listener listener) {
        if(socket == null){
            return;
        }

        socket.on("connect", listener);
        logger.log(TAG,"socket 注册连接监听");
    }

    public synchronized void addMessageListener(MessageListener listener) {
        if(socket == null){
            return;
        }

        // The codec and logger are handed to the listener now, so a later setMessageCodec or
        // setLogger does not reach listeners that are already registered.
        listener.setCodec(messageCodec);
        listener.setLogger(logger);
        socket.on("message", listener);
        logger.log(TAG,"socket 注册message监听");
    }

    public synchronized void connect() {
        if(socket == null){
            return;
        }

        socket.connect();
        logger.log(TAG,"socket 连接");
    }

    public synchronized void disconnect() {
        if(socket == null){
            return;
        }

        socket.disconnect();
        logger.log(TAG,"socket 断开连接");
    }

    public synchronized void removeMessageListener() {
        if(socket == null){
            return;
        }

        // Calling off with only the event name drops every listener on "message", not just one.
        socket.off("message");
        logger.log(TAG,"socket 移除消息回调");
    }

    public synchronized void disconnectAndClose() {
        if(socket == null){
            return;
        }

        socket.disconnect();
        socket.close();
        // Clearing the field turns all later calls into no-ops until connect(String) builds a new
        // socket.
        socket = null;
        logger.log(TAG,"socket 断开并关闭连接");
    }

    public synchronized void sendMessage(Message message) {
        if(socket == null){
            return;
        }

        socket.emit("message", messageCodec.serialize(message));
    }

    /**
     * set custom codec,default MessageCodec={@link com.sankuai.erp.platform.component.socketio.JsonMessageCodec}
     * @param messageCodec
     */
    public void setMessageCodec(MessageCodec messageCodec) {
        // Not synchronized; sendMessage uses the new codec at once, but only listeners added after
        // this call receive it.
        this.messageCodec = messageCodec;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public synchronized boolean isConnected(){
        boolean result = false;
        if (socket != null) {
            result = socket.connected();
        }

        logger.log(TAG,"socket connected:" + result);
        return result;
    }

    public synchronized void removeDisconnectListener() {
        if(socket == null){
            return;
        }

        socket.off("disconnect");
        logger.log(TAG,"socket 反注册断连监听");
    }

    public synchronized void removeConnectListener() {
        if(socket == null){
            return;
        }

        socket.off("connect");
        logger.log(TAG,"socket 反注册连接监听");
    }

    public interface Logger {
        void log(String tag, String msg);

        void logError(String tag, Throwable e);
    }

    /**
     * Base class for incoming-message handlers. Its setters are package-private, so its codec and
     * logger are set only when addMessageListener registers it.
     */
    public abstract static class MessageListener implements Emitter.Listener {

        private MessageCodec codec;
        private Logger logger;

        void setCodec(MessageCodec codec) {
            this.codec = codec;
        }

        void setLogger(Logger logger) {
            this.logger = logger;
        }

        @Override
        public void call(Object... args) {
            // Only the first event argument is used, and its toString() is the text passed to the
            // codec. An exception from decoding or from onMessage is logged instead of
            // propagating.
            if (args == null || args.length < 1) {
                return;
            }

            Object socketMessage = args[0];
            try {
                logger.log(TAG,"message" + socketMessage.toString());
                Message message = codec.deserialize(socketMessage.toString(), Message.class);
                onMessage(message);
            } catch (Exception e) {
                logger.logError(TAG, e);
            }
        }

        public abstract void onMessage(Message message);
    }

    /**
     * Default logger that discards everything, so the logging calls need no null checks.
     */
    private static class NoOpLogger implements Logger {
        @Override
        public void log(String tag, String msg) {

        }

        @Override
        public void logError(String tag, Throwable e) {

        }
    }

}
