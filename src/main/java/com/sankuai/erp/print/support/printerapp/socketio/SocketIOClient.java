/*
 * Wraps a Socket.IO socket that exchanges JSON SocketMessage objects on the "message" event.
 * connect must run first, because it creates the socket and callback map and attaches connect,
 * disconnect and message handlers. open then starts the connection. Incoming messages are routed
 * by action to the callbacks registered per action. sendRequest pairs one reply with a request
 * through a one-shot listener named by the callback's uuid.
 */
package com.sankuai.erp.print.support.printerapp.socketio;

import com.sankuai.data.SocketActionEnum;
import com.sankuai.data.SocketMessage;
import com.sankuai.erp.core.utils.GsonUtils;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SocketIOClient {
	private static final String TAG = "SocketIOClient";
	private static final Logger LOG = LoggerFactory.getLogger("SocketIOClient");
	private Socket socket;
	private SocketConnectionListener listener;
	private Map<Integer, SocketMessageCallback> callbacks;

	public synchronized void connect(String url) {
		// Each connect starts a fresh map, so registrations made before it are lost.
		callbacks = new ConcurrentHashMap<Integer, SocketMessageCallback>();
		try {
			LOG.info("socketio connect to url: " + url);
			socket = IO.socket(url);
		} catch (URISyntaxException e) {
			LOG.error("socketio init error", e);
			// On a malformed URL the socket field keeps its previous value, and no handlers are
			// attached.
			return;
		}

		socket.on("connect", new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				LOG.info("socket onConnect");
				if (listener != null) {
					listener.onConnect();
				}
			}
		}).on("disconnect", new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				LOG.info(TAG, "socket onDisConnect");
				if (listener != null) {
					listener.onDisconnect();
				}
			}
		}).on("message", new Emitter.Listener() {

			@Override
			public void call(Object... args) {
				// Events without arguments are ignored. Otherwise the first argument's string form
				// is parsed as JSON.
				if (args == null || args.length < 1) {
					return;
				}

				SocketMessage socketMessage = GsonUtils.fromJson2(
						args[0].toString(), SocketMessage.class);
				dispatch(socketMessage);
			}
		});
	}

	public void open() {
		if (socket != null) {
			socket.connect();
		}

	}

	public void close() {
		if (socket != null) {
			// off removes every listener, including pending sendRequest reply listeners, before
			// the action callbacks are cleared and the socket disconnects.
			socket.off();
			if (callbacks != null) {
				callbacks.clear();
			}
			socket.disconnect();
		}
	}

	public void sendMessage(int action, String content) {
		// Messages sent while not connected are silently dropped and are not queued.
		if (!isConnected()) {
			return ;
		}

		SocketMessage socketMessage = new SocketMessage();
		socketMessage.setAction(action);
		socketMessage.setContent(content);
		// Each message gets a fresh random uuid, and no reply listener is registered for it.
		socketMessage.setUuid(UUID.randomUUID().toString());
		socketMessage.setSdkVersion("1.6.3.6.3");
		String message = GsonUtils.toJson4(socketMessage);

		socket.emit("message", message);
	}

	/**
	 * The callback's uuid serves as both the message uuid and the event name for the reply. When
	 * not connected, the callback is never invoked.
	 */
	public void sendRequest(int action, String content, final UUIDResponseCallback<String> callback) {
		if (!isConnected()) {
			return;
		}
		SocketMessage socketMessage = new SocketMessage();
		socketMessage.setAction(action);
		socketMessage.setContent(content);
		socketMessage.setUuid(callback.getUuid());
		socketMessage.setSdkVersion("1.6.3.6.3");

		String message = GsonUtils.toJson4(socketMessage);
		// The listener is attached before emitting, so an immediate reply is not missed. once
		// removes it after the first reply.
		socket.once(callback.getUuid(), new Emitter.Listener() {
			@Override
			public void call(Object... args) {
				if (args == null || args.length < 1) {
					return ;
				}
				SocketMessage socketMessage = GsonUtils.fromJson2(args[0].toString(), SocketMessage.class);
				Response<String> response = new Response<String>();
				response.setAction(socketMessage.getAction());
				response.setContent(socketMessage.getContent());
				callback.onResponse(response);
			}
		});
		socket.emit("message", message);
	}

	public void registerCallback(int action, SocketMessageCallback callback) {
		// Needs connect first, because the map is created there. Registering again for the same
		// action replaces the earlier callback.
		callbacks.put(action, callback);
	}

	/**
	 * Removes a pending sendRequest reply listener by its uuid.
	 */
	public void unsubscribe(String uuid) {
		socket.off(uuid);
	}

	public void setListener(SocketConnectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Only printer and print-job status changes reach registered callbacks, and other actions are
	 * ignored.
	 */
	private void dispatch(SocketMessage socketMessage) {
		SocketActionEnum socketActionEnum = SocketActionEnum
				.fromAction(socketMessage.getAction());
		switch (socketActionEnum) {
		case PRINTER_STATUS_CHANGE:
		case PRINTJOB_STATUS_CHANGE:
			SocketMessageCallback callback = callbacks.get(socketActionEnum
					.getAction());
			if (callback != null) {
				callback.onMessage(socketMessage.getContent());
			}
			break;
		}
	}
	
	private boolean isConnected() {
		return (socket != null) && socket.connected();
	}
	
}
