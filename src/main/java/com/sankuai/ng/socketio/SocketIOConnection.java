/*
 * Wraps one socket.io client Socket built from a Builder. The constructor copies the extra
 * headers, keeps the Builder's listeners and creates the socket. bindEvents then adds those
 * headers to every transport's requests and forwards each socket event to the listener lists.
 * Listeners sit in copy-on-write lists, so removeListener and close can change them during
 * dispatch. close unhooks all handlers before closing the socket.
 */
package com.sankuai.ng.socketio;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Manager;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

/**
 * 一条 socket.io 连接：按地址与选项建立，请求时带上额外的 Header；连接事件转给 SocketIOConnectionListener，
 * message 事件包成 SocketIOPacket 转给 SocketIOMessageListener
 */
public class SocketIOConnection {

    private final Socket socket;
    /**
     * Read-only copy of the Builder's map, so addHeader calls made after build() change nothing
     * that is sent.
     */
    private final Map<String, String> headers;
    /**
     * Copy-on-write lists let the event handlers iterate while removeListener or close modifies
     * them. Each loop works on a snapshot taken when it starts.
     */
    private final List<SocketIOConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<SocketIOMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private Emitter.Listener transportListener;

    private SocketIOConnection(Builder builder) {
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(builder.headers));
        if (builder.connectionListener != null) {
            connectionListeners.add(builder.connectionListener);
        }
        if (builder.messageListener != null) {
            messageListeners.add(builder.messageListener);
        }
        try {
            socket = IO.socket(builder.url, builder.options == null ? new IO.Options() : builder.options);
        } catch (URISyntaxException e) {
            // URISyntaxException is a checked exception. Rethrowing it unchecked, with the cause
            // kept, leaves build() free of a throws clause.
            throw new IllegalArgumentException("Illegal url " + builder.url, e);
        }
        bindEvents();
    }

    private void bindEvents() {
        transportListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The Manager fires EVENT_TRANSPORT with the new Transport first, for each
                // transport it opens, such as polling and then a websocket upgrade. Each transport
                // therefore gets the headers.
                Transport transport = (Transport) args[0];
                transport.on(Transport.EVENT_REQUEST_HEADERS, new Emitter.Listener() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void call(Object... args) {
                        // The first argument is the outgoing request's mutable header map, and
                        // entries put here go out with that request.
                        Map<String, List<String>> requestHeaders = (Map<String, List<String>>) args[0];
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            List<String> values = new ArrayList<>();
                            values.add(entry.getValue());
                            // put replaces any values already under that name with a one-item
                            // list. For example, a Builder header token=abc overrides a token
                            // header the transport set.
                            requestHeaders.put(entry.getKey(), values);
                        }
                    }
                });
            }
        };
        // Registered on the Manager because EVENT_TRANSPORT is a Manager event, not a Socket
        // event.
        socket.io().on(Manager.EVENT_TRANSPORT, transportListener);
        // Each handler below maps one socket event to one callback and calls every connection
        // listener in list order, on the thread that emitted the event.
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onConnect();
                }
            }
        });
        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onDisconnect();
                }
            }
        });
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onConnectTimeout();
                }
            }
        });
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onConnectError(toException(args));
                }
            }
        });
        socket.on(Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onReconnectError(toException(args));
                }
            }
        });
        socket.on(Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onReconnectFailed();
                }
            }
        });
        socket.on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onReconnect();
                }
            }
        });
        socket.on(Socket.EVENT_RECONNECT_ATTEMPT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (SocketIOConnectionListener l : connectionListeners) {
                    l.onReconnectAttempt();
                }
            }
        });
        socket.on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // An Ack is taken only from the last argument, where the library places it when
                // the server asks for an acknowledgement.
                Ack ack = args.length > 0 && args[args.length - 1] instanceof Ack ? (Ack) args[args.length - 1] : null;
                // No arguments, or an Ack first, means there is no payload, so the packet gets
                // null data and an error. Otherwise args[0] is the data, and any middle arguments
                // are dropped. Example: ["hi", ack] gives data "hi" with that ack, while [ack]
                // gives the error packet, still holding the ack.
                SocketIOPacket packet = args.length == 0 || args[0] instanceof Ack
                        ? new SocketIOPacket(null, ack, new IllegalStateException("empty message"))
                        : new SocketIOPacket(args[0], ack, null);
                for (SocketIOMessageListener l : messageListeners) {
                    l.onMessage(packet);
                }
            }
        });
    }

    /**
     * The first argument is returned as is when it is already an Exception. Otherwise its text
     * becomes the message: "timeout" gives Exception("timeout"), null gives "null", and no
     * arguments give "socket error".
     */
    private static Exception toException(Object... args) {
        if (args.length > 0 && args[0] instanceof Exception) {
            return (Exception) args[0];
        }
        return new Exception(args.length > 0 ? String.valueOf(args[0]) : "socket error");
    }

    public void connect() {
        socket.connect();
    }

    public void disconnect() {
        socket.disconnect();
    }

    /**
     * 断开连接并不再回调任何监听
     */
    public void close() {
        // The lists are emptied first, so any event dispatched from here on finds no listener.
        connectionListeners.clear();
        messageListeners.clear();
        // Socket.off does not touch Manager handlers, so the transport handler is removed here
        // separately.
        socket.io().off(Manager.EVENT_TRANSPORT, transportListener);
        socket.off();
        socket.close();
    }

    public boolean isConnected() {
        return socket.connected();
    }

    public void send(Object message) {
        socket.send(message);
    }

    public String getSessionId() {
        return socket.id();
    }

    /**
     * 移除连接或消息监听
     */
    public void removeListener(Object listener) {
        // Takes either listener type, and removing from a list that lacks it does nothing. An
        // object implementing both interfaces leaves both lists.
        connectionListeners.remove(listener);
        messageListeners.remove(listener);
    }

    /**
     * 连接的构建：地址、额外 Header、socket.io 选项与两类监听
     */
    public static final class Builder {
        private final String url;
        /**
         * LinkedHashMap keeps addHeader order, and repeating a name replaces its value. For
         * example, token=a then token=b sends only b.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();
        private IO.Options options;
        private SocketIOConnectionListener connectionListener;
        private SocketIOMessageListener messageListener;

        public Builder(String url) {
            this.url = url;
        }

        public Builder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Builder options(IO.Options options) {
            this.options = options;
            return this;
        }

        public Builder connectionListener(SocketIOConnectionListener listener) {
            this.connectionListener = listener;
            return this;
        }

        public Builder messageListener(SocketIOMessageListener listener) {
            this.messageListener = listener;
            return this;
        }

        public SocketIOConnection build() {
            return new SocketIOConnection(this);
        }
    }
}
