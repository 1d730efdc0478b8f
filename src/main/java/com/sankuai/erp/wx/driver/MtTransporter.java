/*
 * Runs a single background loop that drives a byte-stream device and its terminals by polling:
 * each pass checks the channel, broadcasts a discovery poll, polls every registered terminal and
 * group, pushes any pending download data, and sends a periodic heartbeat. Replies read from the
 * channel are decoded into messages and routed: login and logout messages update the terminal
 * table, some types are answered at once, and everything else goes to the listener. Every channel
 * exchange runs under one fair reentrant lock. Outside callers such as sendMessage, queryWxInfo and
 * queryStatus share that lock with the loop, and the loop gives way whenever someone is queued on
 * it.
 */
package com.sankuai.erp.wx.driver;

import android.support.annotation.VisibleForTesting;

import com.sankuai.erp.device.DeviceBuffer;
import com.sankuai.erp.device.DeviceOutputBuffer;
import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.erp.wx.bean.IntRef;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.MessageTypeEnum;
import com.sankuai.erp.wx.bean.Te;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.io.DeviceChannel;
import com.sankuai.erp.wx.io.EscapingOutputStream;
import com.sankuai.erp.wx.monitor.DcbMonitorReporter;
import com.sankuai.erp.wx.util.CommonUtils;
import com.sankuai.erp.wx.util.HexUtil;
import com.sankuai.erp.wx.util.MessageConverter;
import com.sankuai.erp.wx.util.MtCoder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

class MtTransporter extends MessageWorker {
	private static final Logger LOG = LoggerFactory.getLogger("dcb.MtTransporter");

	/** 20秒的心跳间隔 */
	private static final long HEARTBEAT_INTERVAL_MS = 20 * 1000L;
	/** 心跳响应大小阈值 */
	private static final int HEARTBEAT_MIN_RESPONSE_SIZE = 5;
	/** 连接检查等待时间 */
	private static final int CHECK_WAIT_MS = 200;
	/** 连接检查重试次数 */
	private static final int WRITE_RETRY_COUNT = 2;
	/** 连接异常后重新检查间隔 */
	private static final int CHANNEL_RECHECK_WAIT_MS = 4000;
	/** 无消息轮询超时 */
	private static final int RESPONSE_WAIT_NONE_MS = 80;
	/** 无消息且存在TE场景超时 */
	private static final int RESPONSE_WAIT_ACK_MS = 160;
	/** 收到消息后的快速轮询超时 */
	private static final int RESPONSE_WAIT_SHORT_MS = 100;
	/** 长消息轮询超时 */
	private static final int RESPONSE_WAIT_ASK_MS = 200;
	/** 发送消息后的延迟 */
	private static final int SEND_DELAY_MS = 60;
	/** 消息发送重试次数 */
	private static final int MAX_WRITE_ATTEMPTS = 2;
	/** 轮询循环间隔 */
	private static final int LOOP_RE_DELAY_MS = 30;
	/** 读缓冲区大小 */
	private static final int BUFFER_SIZE = 256;
	/** 单个数据包最大载荷 */
	private static final int FRAME_PAYLOAD_SIZE = 54;
	/** 数据包头部大小 */
	private static final int FRAME_HEADER_SIZE = 6;
	/** 下载时最大轮询等待 */
	private static final int DOWNLOAD_WAIT_MAX_MS = 100;
	/** 下载时最大数据片等待 */
	private static final int DOWNLOAD_FRAME_WAIT_MAX_MS = 100;
	/** 初始下载等待时间 */
	private static final int DOWNLOAD_WAIT_INIT_MS = 60;
	/** 单次下载最大字节数 */
	private static final int DOWNLOAD_CHUNK_SIZE = 256;
	/** 发送后等待时间 */
	private static final int SEND_FRAME_WAIT_MS = 60;
	/** 初始下载片等待时间 */
	private static final int DOWNLOAD_FRAME_WAIT_INIT_MS = 40;
	/**
	 * Total and current offset of the data type now being downloaded; they are read only to build
	 * the progress text.
	 */
	private int downloadTotal = 0;
	private int downloadOffset = 0;

	/**
	 * Set by downloadData and cleared by close or stop; it is volatile because other threads
	 * change it while the loop thread reads it.
	 */
	private volatile boolean downloading = false;
	private byte[] readBuffer = new byte[BUFFER_SIZE];
	/**
	 * Indexed by a message's source id masked to 0..255, so any byte id fits; a non-null slot
	 * means that terminal is logged in and gets polled.
	 */
	private Te[] teList = new Te[BUFFER_SIZE];

	/**
	 * Encoded payloads for the two download types, kept between loop rounds and sent again on
	 * every round while downloading stays set.
	 */
	private byte[] pendingData;
	private byte[] pendingDataExt;
	/**
	 * Number of non-null entries in teList below 240 (terminals) and at or above 240 (groups);
	 * loopTe and loopRe are skipped when their count is zero.
	 */
	private int loopTeCount;
	private int loopReCount;

	private long lastHeartBeatTime;

	/**
	 * Fair lock, so waiting threads take it in arrival order; reentrancy lets sendMessage
	 * re-acquire it from inside findMessages while the loop already holds it.
	 */
	private final ReentrantLock deviceLock = new ReentrantLock(true);

	MtTransporter(DeviceChannel channel) {
		super(channel);
	}

	@Override
	protected void pollLoop() {
		while (!isStopped()) {
			// When an outside caller is waiting for the lock, the loop sleeps 10 ms and starts
			// over without polling, which lets the waiting call use the channel first.
			int pendingRequests = deviceLock.getQueueLength();
			LOG.debug(" lock.getQueueLength() {}", pendingRequests);
			if (pendingRequests > 0) {
				CommonUtils.safeSleep(10L);
				continue;
			}

			// The polling steps run only when the device answered the info query; otherwise
			// checkChannelOpen has already waited 4 s before the next pass.
			if (checkChannelOpen()) {
				findTe();
				if (loopTeCount > 0) {
					loopTe();
				}
				if (loopReCount > 0) {
					loopRe();
				}
				downloadLoop();
				sendHeartBeat();
			}
		}
		close();
		LOG.info("MtTransporter stop");
	}

	/**
	 * Sends the info query up to WRITE_RETRY_COUNT times and returns true on the first non-empty
	 * reply, storing the reported version. If no reply comes, it asks the channel to reconnect,
	 * waits CHANNEL_RECHECK_WAIT_MS outside the lock, and returns whether the channel reports
	 * itself open.
	 */
	private boolean checkChannelOpen() {
		byte[] bs = MtCoder.buildGetCommand();
		boolean statusChanged = false;
		boolean newStatus;
		if (!connection.isConnected()) {
			statusChanged = true;
		}

		try {
			deviceLock.lock();
			for (int i = 0; i < WRITE_RETRY_COUNT; ++i) {
				DeviceOutputBuffer buff = connection.decode(bs);
				List<String> wxInfo = MtCoder.buildSummary(buff);
				if (null != buff && buff.size() > 0) {
					ObjectPropertyCache.putValue(this, "wxHardwareVersion", wxInfo.isEmpty() ? "" : wxInfo.get(0));
					DcbMonitorReporter.getInstance()
							.reportStatusChange(this, statusChanged, true, "通道打开状态");  // 状态上报
					return true;
				}
			}
			LOG.info("checkChannelOpen reConnect device:{}", connection.getDeviceState());
			connection.close();
		} catch (Exception e) {
			LOG.warn("checkChannelOpen error device:{}", connection.getDeviceState());
		} finally {
			deviceLock.unlock();
		}
		// 未读到设备信息时等待
		CommonUtils.safeSleep(CHANNEL_RECHECK_WAIT_MS);
		// 最后判断连接是否正常
		newStatus = !connection.isConnected();
		DcbMonitorReporter.getInstance().reportStatusChange(this, statusChanged, newStatus, "");
		return newStatus;
	}

	@Override
	public void sendMessage(Message message) {
		if (message == null) {
			return;
		}
		// Messages of type ERROR are never written; they are reported as a failed transfer with
		// zero duration.
		if (message.getTypeEnum() == MessageTypeEnum.ERROR) {
			LOG.info("responseMessage2Te message type is unKnow {}", message);
			DcbMonitorReporter.getInstance()
					.reportTransfer(this, false, message.getDataLen(), 0L, 0, message.getUniqueKey(),
							message.getMessageTypeEnum().getTypeCode(), HexUtil.toHexString(message.getData()));
			return;
		}
		try {
			deviceLock.lock();
			long currentTime = CommonUtils.currentMillis();
			MessageTypeEnum messageTypeEnum = message.getMessageTypeEnum();
			long monotonicTime = CommonUtils.monotonicMillis();
			Message newMessage = message;
			if (newMessage == null) {
				LOG.info("responseMessage2Te message is null");
				return;
			}
			LOG.info("start to responseMessage2Te messageId{}  message:{}", message.getUniqueKey(), newMessage);
			List<byte[]> sendData = MtCoder.encodeMessage(newMessage);
			// Total of all encoded fragments, used only as the byte count in the transfer report.
			int dataSize = 0;
			for (byte[] bs : sendData) {
				if (bs != null) {
					dataSize += bs.length;
				}
			}
			boolean sendRes = false;
			int attempt = 0;
			String info = "";
			// A short write marks the round failed and abandons the remaining fragments. An
			// exception marks it failed but goes on to the next fragment. The round counts as sent
			// when the flag is still true after the last write.
			while (!sendRes && attempt < MAX_WRITE_ATTEMPTS) {
				for (int i = 0; i < sendData.size(); i++) {
					byte[] data = sendData.get(i);
					try {
						int write = connection.writeBytes(data, 0, data.length);
						if (write != data.length) {
							sendRes = false;
							info = "responseMessage2Te write error";
							LOG.info("info:{}  messageId{}  dataSize:[{}] truly Write size:[{}]", info, message.getUniqueKey(), data.length, write);
							break;
						} else {
							sendRes = i == 0 || sendRes;
						}
					} catch (Exception e) {
						sendRes = false;
						LOG.info("responseMessage2Te error messageId{} ", message.getUniqueKey(), e);
						info = e.getMessage();
					}
					// Pause after each fragment: 60 ms when the response's from id equals its
					// source id, otherwise 120 ms.
					CommonUtils.safeSleep(newMessage.getFromId() == newMessage.getSrcId() ? SEND_DELAY_MS : 120);
				}
				attempt++;
				if (!sendRes) {
					CommonUtils.safeSleep(SEND_DELAY_MS);
				}
			}
			long monotonicTime1 = CommonUtils.monotonicMillis();
			LOG.info("responseMessage2Te result:{} costTime:[{}] {} messageId:{}", sendRes, monotonicTime1 - monotonicTime, messageTypeEnum.getInfo(), message.getUniqueKey());
			DcbMonitorReporter.getInstance()
					.reportTransfer(this, sendRes, dataSize, currentTime, (int) (CommonUtils.monotonicMillis() - monotonicTime), message.getUniqueKey(), messageTypeEnum.getTypeCode(), info);
			ObjectPropertyCache.remove(message, true);
		} catch (Exception e) {
			LOG.warn("responseMessage2Te error messageId{}", message.getUniqueKey(), e);
		} finally {
			deviceLock.unlock();
		}
	}

	/**
	 * Skips the exchange until HEARTBEAT_INTERVAL_MS has passed since the last attempt. The
	 * timestamp is updated even when the reply is short, so a silent device is retried only after
	 * another 20 s.
	 */
	public void sendHeartBeat() {
		long nowTime = CommonUtils.monotonicMillis();
		if (nowTime - lastHeartBeatTime < HEARTBEAT_INTERVAL_MS) { // 距上次心跳不足20秒则不发送
			return;
		}
		try {
			deviceLock.lock();
			byte[] heartBeatData = MtCoder.buildHeartBeatCommand();
			DeviceOutputBuffer buffer = connection.readPacket(heartBeatData, 0, heartBeatData.length);
			if (buffer == null || buffer.size() < HEARTBEAT_MIN_RESPONSE_SIZE) { // 响应不足5字节视为无响应
				LOG.info("HeartBeat NO response");
			}
			lastHeartBeatTime = nowTime;
		} catch (Exception e) {
			LOG.info("sendHeartBeatPackage error ", e);
		} finally {
			deviceLock.unlock();
		}
	}

	/**
	 * Broadcasts the discovery poll, then reads and routes whatever arrives, so new terminals show
	 * up as login-type messages handled by updateTeState.
	 */
	private void findTe() {
		/*
		 * 找台协议, id = 0xfb
		 */
		LOG.debug("find te WxOpCode.TE_BROADCAST start");
		try {
			deviceLock.lock();
			sendPollCommand((byte) 0xFB, (byte) 0xFB, (byte) 0);
			findMessages(false, null);
		} catch (Exception e) {
			LOG.info("findTe error ", e);
		} finally {
			deviceLock.unlock();
		}

		LOG.debug("find te WxOpCode.TE_BROADCAST end");
	}

	/**
	 * Reads one burst, decodes every message packed into it back to back, and dispatches each one.
	 * If any of them is SEND_ASK, it reads again with the longer timeout chosen by
	 * responseTimeout. It stops on an empty read.
	 */
	private void findMessages(boolean sleepBeforeRead, Te te) {

		boolean readMore = false;

		do {
			// 根据情况设置读取消息的超时时间
			int timeoutMs = responseTimeout(sleepBeforeRead, readMore);
			LOG.debug("start readResponse");
			DeviceBuffer buffer = readResponse(timeoutMs, readBuffer);
			LOG.debug("end readResponse");

			if (buffer.size() <= 0) { // 空闲超时
				break;
			}

			byte[] data = buffer.toByteArray();
			int length = buffer.size();
			IntRef offsetRef = new IntRef();
			// The decoded byte array is linked to this transporter and to the terminal's hardware
			// version for the duration of dispatch, then removed once every message in it is
			// handled.
			ObjectPropertyCache.linkInverse(this, data, false);
			ObjectPropertyCache.setInheritable(data, true);

			if (te != null) {
				ObjectPropertyCache.putValue(data, "dcbHardwareVersion", te.getDcbHardwareVersion());
			}

			readMore = false;
			Message message;
			// offsetRef is advanced by parseFrame. For example, a 40-byte burst holding two
			// 20-byte messages yields offsets 0 then 20, and decoding stops when null comes back.
			while ((message = MtCoder.parseFrame(data, offsetRef.value, length - offsetRef.value, offsetRef)) != null && offsetRef.value <= length) {
				if (message.getTypeEnum() == MessageTypeEnum.SEND_ASK) {
					readMore = true;
				}

				dispatchMessage(message);
			}

			ObjectPropertyCache.remove(data, true);
			LOG.debug("findMessage one end ");

		} while (readMore);

	}

	/**
	 * The order of the checks matters. Terminal state changes are consumed first; then table
	 * queries, errors and time queries are answered without a login check. Messages from a source
	 * with no teList entry are turned into UN_LOGIN replies. Only messages from logged-in
	 * terminals reach the listener.
	 */
	private void dispatchMessage(Message message) {
		LOG.debug("接收点菜宝消息: messageType {} message:{}", message.getMessageTypeEnum().getInfo(), message);

		if (updateTeState(message)) { // teList 更新终端信息表
			return;
		}
		if (isTableMessage(message.getTypeEnum())) { // 餐桌消息
			sendTableReply(message);

		} else if (message.getTypeEnum() == MessageTypeEnum.ERROR) {
			LOG.error("解析到一条错误消息:  {}", message.getTypeEnum());
		} else if (message.getTypeEnum() == MessageTypeEnum.TIME_QUERY) {  // 报时不用判断登录状态
			sendUnloggedReply(message);

		} else if (teList[message.getSrcId() & 0xFF] == null) {    // 未登录也需要返回
			message.setTypeEnum(MessageTypeEnum.UN_LOGIN);
			sendUnloggedReply(message);
		} else {
			// Time since readResponse stored the start mark, giving the read latency for the log;
			// the mark is then removed.
			long startReadTime = ObjectPropertyCache.getLong(this, "responseStartTime");
			long costTime = CommonUtils.elapsedSince(startReadTime);
			ObjectPropertyCache.removeValue(this, "responseStartTime");
			LOG.info("read message from dcb costTime:[{}] {} messageId:{}  {}", costTime, message.getMessageTypeEnum().getInfo(), message.getUniqueKey(), message);
			message.setRcvdMessage(true);
			message.setLastMessageRelativeTime(CommonUtils.monotonicMillis());
			if (callback != null) {
				callback.onMessage(message);
			}
		}
	}

	/**
	 * Both reply helpers go through sendMessage, which takes the lock again on the same thread;
	 * this works only because the lock is reentrant.
	 */
	private void sendUnloggedReply(Message message) {
		Message unLoginMessage = MessageConverter.toReply(message);
		sendMessage(unLoginMessage);
	}

	private void sendTableReply(Message message) {
		Message new_message = MessageConverter.toTableReply(message);
		sendMessage(new_message);
	}

	private boolean isTableMessage(MessageTypeEnum messageTypeEnum) {
		return messageTypeEnum == MessageTypeEnum.LIST_PRE_TABLE_BYNAME ||
				messageTypeEnum == MessageTypeEnum.LIST_PRE_TABLE ||
				messageTypeEnum == MessageTypeEnum.OPEN_PRE_TABLE ||
				messageTypeEnum == MessageTypeEnum.PHONE_ORDER_QUERY ||
				messageTypeEnum == MessageTypeEnum.LIST_IDLE_TABLE_BYCATEGORY ||
				messageTypeEnum == MessageTypeEnum.UNKNOW;
	}

	/**
	 * Polls terminal slots 10 to 239 one at a time and takes the lock per terminal, so waiting
	 * callers can get in between terminals. A terminal reached through a different group id waits
	 * longer for its reply.
	 */
	private void loopTe() {
		for (int i = 10; i < 240; i++) {
			Te te = teList[i];
			if (te != null) {
				try {
					deviceLock.lock();
					LOG.debug("loop te {}   {}", te.getId(), te.getReId());
					sendPollCommand((byte) te.getReId(), (byte) te.getId(), (byte) 0);
					findMessages(te.getId() != te.getReId(), te);
				} catch (Exception e) {
					LOG.warn("loopTe  error  ", e);
				} finally {
					deviceLock.unlock();
				}
			}
		}
	}

	/**
	 * Polls group slots 240 to 249, then sends a second poll addressed with the group's stored id
	 * and reads with the longer timeouts.
	 */
	private void loopRe() {
		LOG.debug("loop re start");
		for (int i = 240; i < 250; i++) {
			Te te = teList[i];
			if (te != null) {
				// 根据组号循环轮询
				try {
					deviceLock.lock();
					sendPollCommand((byte) i, (byte) i, (byte) 0);
					CommonUtils.safeSleep(LOOP_RE_DELAY_MS);
					findReTe(te);
				} catch (Exception e) {
					LOG.warn("loopRe error ", e);
				} finally {
					deviceLock.unlock();
				}
			}

		}
		LOG.debug("loop re end");
	}

	private void findReTe(Te te) {
		LOG.debug(" findReTe info");
		sendPollCommand((byte) te.getId(), (byte) 0xFB, (byte) 0);
		findMessages(true, null);
	}

	/**
	 * Returns true when the message was consumed as a state change. SEND_ASK, LOGIN, ACK and
	 * LOGIN_BIND create an entry or update its group id, and all except ACK get a poll with
	 * command byte 1 in reply. LOGOUT and POWER_OFF remove the entry. For example, source 0xF2
	 * masks to 242 and therefore adjusts loopReCount rather than loopTeCount.
	 */
	private boolean updateTeState(Message message) {
		boolean rs = false;
		if (message != null) {
			int teIdx = message.getSrcId() & 0xFF;
			int groupAddress = message.getFromId() & 0xFF;

			Te te = teList[teIdx];

			MessageTypeEnum typeEnum = message.getMessageTypeEnum();

			if (typeEnum == MessageTypeEnum.SEND_ASK ||
					typeEnum == MessageTypeEnum.LOGIN ||
					typeEnum == MessageTypeEnum.ACK ||
					typeEnum == MessageTypeEnum.LOGIN_BIND) {

				// 新台
				if (te == null) {
					te = new Te(teIdx, groupAddress);
					teList[teIdx] = te;
					if (te.getId() >= 240) {
						loopReCount++;
					} else {
						loopTeCount++;
					}
				} else {
					te.setReId(groupAddress);
				}

				// Returning true here also means a SEND_ASK message is never passed to the
				// listener, although findMessages still reads again because of it.
				if (typeEnum != MessageTypeEnum.ACK) {
					// 登录回复
					sendPollCommand(message.getFromId(), message.getSrcId(), (byte) 1);
				}
				return true;

				// 登出
			} else if (typeEnum == MessageTypeEnum.LOGOUT || typeEnum == MessageTypeEnum.POWER_OFF) {
				// A logout for an unknown source falls through and returns false, so
				// dispatchMessage goes on to handle it like any other message.
				if (te != null) {
					teList[teIdx] = null;
					if (te.getId() >= 240) {
						loopReCount--;
					} else {
						loopTeCount--;
					}
					return true;
				}
			}
		}
		return rs;
	}

	/**
	 * Idle timeout table: 160 ms after a poll through another group, 200 ms when such a read
	 * continues after SEND_ASK, 100 ms for a continuation otherwise, and 80 ms for a plain poll.
	 */
	private int responseTimeout(boolean sleepBeforeRead, boolean readMore) {
		if (sleepBeforeRead) {
			if (readMore) {
				return RESPONSE_WAIT_ASK_MS;
			} else {
				return RESPONSE_WAIT_ACK_MS;
			}
		} else if (readMore) {
			return RESPONSE_WAIT_SHORT_MS;
		} else {
			return RESPONSE_WAIT_NONE_MS;
		}
	}

	/**
	 * Collects bytes with a 20 ms read timeout per call. The idle clock restarts whenever data
	 * arrives, so the timeout limits the silence after the last byte rather than the total time.
	 * It returns as soon as a chunk contains the value 0xFD anywhere in it.
	 */
	private DeviceBuffer readResponse(int timeoutMs, byte[] readBuffer) {
		DeviceBuffer result = new DeviceBuffer(32);
		long lastTime = CommonUtils.monotonicMillis();
		// Start mark later read by dispatchMessage to log how long the read took.
		ObjectPropertyCache.putLong(this, "responseStartTime", CommonUtils.monotonicMillis());
		LOG.debug("start readResponse");
		while (true) {
			connection.setTimeout(20);
			int read = connection.readBytes(readBuffer, 0, readBuffer.length);
			if (read > 0) {
				result.write(readBuffer, 0, read);
				LOG.debug("readResponse size:{}", result.size());
				for (int i = 0; i < read; i++) {
					if (readBuffer[i] == (byte) 0xFD) { // 读到结束符即返回
						return result;
					}
				}
				lastTime = CommonUtils.monotonicMillis();
				continue;
			}

			CommonUtils.safeSleep(5);

			if (read <= 0 && CommonUtils.monotonicMillis() - lastTime > timeoutMs) {
				break;
			}
		}
		return result;
	}

	/**
	 * Fire-and-forget write; callers read any reply separately through findMessages.
	 */
	private void sendPollCommand(byte groupAddress, byte srcId, byte commandByte) {
		byte[] poll = MtCoder.buildAckCommand(groupAddress, srcId, commandByte);
		connection.writeBytes(poll, 0, poll.length);
	}

	/**
	 * 停止传输
	 */
	@Override
	public void stop() {
		// Cleared before stopping so that any download in progress exits at its next check of the
		// flag.
		downloading = false;
		super.stop();
	}

	/**
	 * 开始下载数据
	 */
	@Override
	public void downloadData(TeDownLoadDataBean data) {
		// A second call while a download is active is ignored; to replace the data, cancel first.
		if (downloading) {
			return;
		}

		DeviceOutputBuffer buffer = MtCoder.buildDownloadData(data);
		// 扩展数据（类型 145：规格、做法、加料与可选套餐组）：本版的菜品选项没有 VarSpecCodec 所读的字段，只下发基础数据
		DeviceBuffer bufferExt = null;

		// Either encoding may be null; download starts if at least one exists, and a missing one
		// is skipped during sending.
		if (buffer == null && bufferExt == null) { // 无数据时不下载
			LOG.warn("startDownLoad()->下发数据异常");
			return;
		}

		// 获取字节数据
		if (buffer != null) {
			pendingData = buffer.toByteArray();
		} else {
			pendingData = null;
		}
		if (bufferExt != null) {
			pendingDataExt = bufferExt.toByteArray();
		} else {
			pendingDataExt = null;
		}
		downloading = true;
	}

	/**
	 * 取消下载
	 */
	@Override
	public void close() {
		downloading = false;
		pendingData = null;
		pendingDataExt = null;
	}

	private String getStatusText() {
		if (!downloading) {
			return "未开始下载";
		}
		return "下载中(" + downloadOffset + "/" + downloadTotal + ")";
	}

	/**
	 * 数据下载循环
	 */
	private void downloadLoop() {
		/** 每轮发送数据后等待时间 */
		int downloadWaitTime = 0;
		/** 下载时一轮发送数据包后等待时间 */
		int downLoadFramWaitTime = 0;
		/** 循环次数 */
		int loop = 0;
		while (downloading) {
			if (loop == 0) {
				downloadWaitTime = DOWNLOAD_WAIT_INIT_MS;
				downLoadFramWaitTime = DOWNLOAD_FRAME_WAIT_INIT_MS;
			}
			LOG.debug("downloadLoop = {} downloadWaitTime = {} downLoadFramWaitTime = {}", loop, downloadWaitTime, downLoadFramWaitTime);
			// 开始下发数据
			if (!startToSendData2(downloadWaitTime, downLoadFramWaitTime)) {
				break;  // 下载失败或者下发数据为空将会退出下载循环
			}
			++loop;
			if (loop % 2 == 0) { // 2次循环一次
				// 每次循环轮询等待时间增加10ms
				if (downloadWaitTime < DOWNLOAD_WAIT_MAX_MS) {
					downloadWaitTime += 10;
				}
				if (downLoadFramWaitTime < DOWNLOAD_FRAME_WAIT_MAX_MS) {
					downLoadFramWaitTime += 10;
				}
			}
			// 下载期间与点菜宝保持心跳
			sendHeartBeat();

		}
	}

	/**
	 * Sends type 44 first and then type 145. If the first fails, the second is not attempted. When
	 * both payloads are null it clears downloading and returns false; otherwise it sleeps 500 ms
	 * and returns true so the loop sends everything again.
	 */
	private boolean startToSendData2(int downloadWaitTime, int downLoadFramWaitTime) {
		if (downloadDataByType2(44, pendingData, downloadWaitTime, downLoadFramWaitTime)
				&& downloadDataByType2(145, pendingDataExt, downloadWaitTime, downLoadFramWaitTime)) {
			//  全部下发完毕后等待
			if (pendingData == null && pendingDataExt == null) {
				LOG.error("startToSendData(): 下发数据为空，终止下发");
				downloading = false;
			} else {
				CommonUtils.safeSleep(500);
				return true;
			}
		}
		return false;
	}

	// 下载某一类型的数据
	@VisibleForTesting
	boolean downloadDataByType2(int type, byte[] data, int downloadWaitTime, int downLoadFramWaitTime) {
		long downloadCheckCmdStartTimeMs = CommonUtils.currentMillis();
		LOG.info("downloadCheck try to download");
		if (!downloading) {
			DcbMonitorReporter.getInstance()
					.reportDownload(this, false, downloadCheckCmdStartTimeMs, 0, "已主动停止下载 类型:" + type);
			return false;
		}

		if (data != null) {
			long downloadStartTime = CommonUtils.monotonicMillis();
			int total = data.length;
			downloadTotal = total;
			int seq = 0;    // 包序号
			DeviceBuffer downloadData = new DeviceBuffer(264);
			for (int offset = 0; offset < total; offset += DOWNLOAD_CHUNK_SIZE) {
				downloadOffset = offset;

				// Checked before every chunk, so a cancel takes effect within one chunk's send
				// time.
				if (!downloading) {
					long dur = CommonUtils.monotonicMillis() - downloadStartTime;
					LOG.info("下载中断,类型 {},耗时 {}", type, dur);
					DcbMonitorReporter.getInstance()
							.reportDownload(this, false, downloadCheckCmdStartTimeMs, (int) dur, "已主动停止下载:类型 " + type);
					return false;
				}

				int doLen = Math.min(DOWNLOAD_CHUNK_SIZE, total - offset);    // 下发的数据长度
				downloadData.reset();
				downloadData.writeInt(total);
				downloadData.writeInt(offset);  // 传送数据的起始位置
				downloadData.write(data, offset, doLen);
				boolean sent;
				deviceLock.lock();
				try {
					sent = sendDownloadDataMessage((byte) seq, (byte) type, downloadData.toByteArray(), downloadData.size(), downloadWaitTime);
				} finally {
					deviceLock.unlock();
				}
				if (!sent) {
					LOG.info("串口发送数据失败:type:{}", type);
					long dur = CommonUtils.monotonicMillis() - downloadStartTime;
					DcbMonitorReporter.getInstance()
							.reportDownload(this, false, downloadCheckCmdStartTimeMs, (int) dur, "串口发送数据失败: 类型:" + type);
					return false;
				}
				LOG.info("下发数据片成功 完成:{}/{} 类型:{}", downloadOffset, downloadTotal, type);
				++seq;
				if (seq > 250) {
					seq = 0;
				}
				CommonUtils.safeSleep(downLoadFramWaitTime);
			}
			long dur = CommonUtils.monotonicMillis() - downloadStartTime;
			LOG.info("下载完成  耗时:{},类型:{}", dur, type);
			DcbMonitorReporter.getInstance()
					.reportDownload(this, true, downloadCheckCmdStartTimeMs, (int) dur, "下载完成: 类型:" + type);
		} else {
			LOG.warn("downloadDataByType()-> type: {},下载失败,data 数据为空", type);
			DcbMonitorReporter.getInstance()
					.reportDownload(this, false, downloadCheckCmdStartTimeMs, 0, "下发数据为空 类型:" + type);
			return true;
		}
		return true;
	}

	/**
	 * 分包下发数据
	 *
	 * @param xbId             消息编号
	 * @param type             数据类型
	 * @param data             数据
	 * @param len              数据长度
	 * @param downloadWaitTime 每个分包发送后等待时间
	 * @return 是否发送成功
	 */
	private boolean sendDownloadDataMessage(byte xbId, byte type, byte[] data, int len, int downloadWaitTime) {
		EscapingOutputStream escStream = MtCoder.buildPacket(xbId, type, data, len);
		final int totLen = escStream.size();    // 消息总长度
		// 发送的数据不小于一个分包长度时分包发送
		if (totLen >= FRAME_PAYLOAD_SIZE + FRAME_HEADER_SIZE) {
			byte[] allData = escStream.toByteArray();
			int startIdx = FRAME_HEADER_SIZE;
			int seq = 0;
			while (startIdx < totLen) {
				final int copySize = Math.min(FRAME_PAYLOAD_SIZE, totLen - startIdx);    // 单次拷贝字节数
				byte[] sendArr = new byte[FRAME_PAYLOAD_SIZE + FRAME_HEADER_SIZE];
				// The first and sixth header bytes tell the receiver whether a piece starts the
				// message; the first piece carries the message number and later pieces carry their
				// index.
				sendArr[0] = seq == 0 ? (byte) -1 : (byte) -4;    // 下发消息分割后第一个包
				sendArr[1] = (byte) 0xFB;
				sendArr[2] = 0;
				sendArr[3] = (byte) 0xFB;
				sendArr[4] = 0;
				sendArr[5] = seq == 0 ? xbId : (byte) seq;  // 首包使用消息编号, 其余使用分包序号
				System.arraycopy(allData, startIdx, sendArr, FRAME_HEADER_SIZE, copySize);
				int hasWriteSize = connection.writeBytes(sendArr, 0, copySize + FRAME_HEADER_SIZE);
				// Only a negative write count is treated as failure; a short write is not detected
				// here.
				if (hasWriteSize < 0) {
					LOG.info("sendDownloadDataMessage 串口发送数据失败");
					return false;
				}
				++seq;
				startIdx += copySize;   // 偏移量 + 移动字节长度
				CommonUtils.safeSleep(downloadWaitTime);
			}
		} else {
			int hasWriteSize = connection.writeBytes(escStream.toByteArray(), 0, totLen);
			if (hasWriteSize < 0) {
				return false;
			}
			CommonUtils.safeSleep(downloadWaitTime);
		}
		return true;
	}

	public boolean isDownloading() {
		return downloading;
	}

	@Override
	public String[] queryWxInfo() {
		// While downloading, returns the progress text alone without taking the lock or touching
		// the channel.
		if (downloading) { // 下载中只返回下载状态
			return new String[]{getStatusText()};
		} else {
			DeviceOutputBuffer buff = null;
			try {
				deviceLock.lock();
				// The query is built twice, once to send and once for its length; the parsed
				// result plus the progress line is returned even when the exchange threw and buff
				// is null.
				buff = connection.readPacket(MtCoder.buildGetCommand(), 0, MtCoder.buildGetCommand().length);
			} catch (Exception e) {
				LOG.info("getWxInfo error ", e);
			} finally {
				deviceLock.unlock();
			}
			List<String> infos = MtCoder.buildSummary(buff);
			infos.add(getStatusText());
			return infos.toArray(new String[infos.size()]);
		}
	}

	@Override
	public String[] queryStatus(int mtCmdId, int cmdValue) {
		DeviceOutputBuffer buff = null;
		byte[] cmdData = MtCoder.buildSetCommand(mtCmdId, cmdValue);
		try {
			deviceLock.lock();
			buff = connection.readPacket(cmdData, 0, cmdData.length);
		} catch (Exception e) {
			LOG.info("setWxInfo error ", e);
		} finally {
			deviceLock.unlock();
		}
		List<String> infos = MtCoder.buildSummary(buff);
		infos.add(getStatusText());
		return infos.toArray(new String[infos.size()]);
	}

	@Override
	public Te[] queryTables() {
		return teList;
	}

	public int getLoopTeCount() {
		return loopTeCount;
	}

	public int getLoopReCount() {
		return loopReCount;
	}

}
