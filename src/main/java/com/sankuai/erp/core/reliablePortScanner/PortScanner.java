/*
 * Checks each printer found by network discovery for a private JSON protocol on port 9101, and
 * tells the registered listeners about the ones that answer. The discovery callback stores the
 * device by host, raises a pending counter and hands the host to probePrinter. probePrinter runs
 * one task per host on a small shared pool. Each task sends a fixed handshake packet, reads a
 * 16-byte little-endian header and its JSON payload, and merges the reply into the stored device
 * through parseSearchResult. Every task lowers the counter when it ends, which is what isIdle
 * reports.
 */
package com.sankuai.erp.core.reliablePortScanner;

import com.sankuai.erp.core.NamedThreadFactory;
import com.sankuai.erp.core.PrinterSearchListener;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.SearchPrintTO;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.erp.core.utils.TimeUtils;
import com.sankuai.peripheral.util.InterruptibleTask;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

public class PortScanner {

    /**
     * Milliseconds allowed for the TCP connect to port 9101 of each candidate printer.
     */
    private static final int CONNECT_TIMEOUT = 3000;

    /**
     * Total milliseconds, counted from just before the read loop, that a partial reply may keep
     * arriving; after that the loop stops and parses what the buffer holds.
     */
    private static final int READ_TIMEOUT = 3000;

    /**
     * Milliseconds slept after each extra read so a slow sender can fill the socket buffer.
     */
    private static final int POLL_INTERVAL = 50;

    private static final Logger2 logger = LoggerFactory2.getLogger("PortScanService");

    /**
     * Built once when the class loads, so every probe sends the same bytes, including the
     * timestamp taken at that moment.
     */
    private static final byte[] HANDSHAKE_PACKET = ScanPacket.buildHandshake();

    /**
     * Created lazily by probePrinter and stopped by removeListener; a new pool replaces it
     * whenever CommonUtils reports the current one inactive.
     */
    private static ThreadPoolExecutor scanExecutor;

    /**
     * Count of probes started but not finished: raised in the discovery callback and lowered
     * either at the early return in probePrinter or in the task's finally block; isIdle reads it.
     */
    private static final AtomicInteger pendingScans = new AtomicInteger(0);

    private static final CopyOnWriteArraySet<PrinterSearchListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Devices reported by discovery, keyed by host, so parseSearchResult can start from what
     * discovery already knew about that address.
     */
    private static final ConcurrentHashMap<String, SearchPrintTO> foundPrinters = new ConcurrentHashMap<>();

    /**
     * The counter goes up before probePrinter runs, so isIdle cannot report idle between discovery
     * and the probe's own decrement.
     */
    private static final ScanResultHandler resultCallback = new ScanResultHandler() {
        @Override
        public void onDeviceFound(SearchPrintTO result) {
            pendingScans.getAndIncrement();
            String puid = PuidUtils.getHost(result.getPuid(), "");
            foundPrinters.put(puid, result);
            probePrinter(puid);
        }
    };

    public static void addListener(PrinterSearchListener listener) {
        listeners.add(listener);
    }

    /**
     * Removing any listener also stops the whole pool with shutdownNow, interrupting running
     * probes; their finally blocks still close sockets and lower the counter, and the next probe
     * builds a fresh pool.
     */
    public static void removeListener(PrinterSearchListener listener) {
        listeners.remove(listener);
        if (CommonUtils.isPoolActive(scanExecutor)) {
            scanExecutor.shutdownNow();
        }
    }

    private static void probePrinter(String ip) {
        // With nobody to notify, the probe is skipped and the counter raised by the callback is
        // undone here.
        if (listeners.isEmpty()) {
            logger.info("");
            pendingScans.getAndDecrement();
            return;
        }
        if (!CommonUtils.isPoolActive(scanExecutor)) {
            // Four fixed threads and a queue bounded at 20 pending probes.
            scanExecutor = new ThreadPoolExecutor(4, 4,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(20),
                    new NamedThreadFactory("mPortScanningExecutor"));
            scanExecutor.allowsCoreThreadTimeOut();
        }
        final Socket socket = SocketFactory.createSocket();

        scanExecutor.execute(new InterruptibleTask() {
            @Override
            protected void runTask() {
                try {
                    // Only printers answering on port 9101 are reported; a refused or timed-out
                    // connect lands in the first catch.
                    InetSocketAddress socketAddress = new InetSocketAddress(ip, 9101);
                    socket.connect(socketAddress, CONNECT_TIMEOUT);
                    if (!socket.isConnected()) {
                        return;
                    }
                    OutputStream os = socket.getOutputStream();
                    InputStream is = socket.getInputStream();

                    os.write(HANDSHAKE_PACKET, 0, HANDSHAKE_PACKET.length);
                    os.flush();

                    // One 1024-byte buffer holds the 16-byte header followed by the JSON payload,
                    // which caps the payload at 1008 bytes.
                    byte[] headArray = new byte[1024];
                    int bytesRead = is.read(headArray);

                    if (bytesRead <= 0) {
                        return;
                    }

                    // The length sits in header bytes 8 to 11; a value outside 0..1008, including
                    // a negative one from a high top byte, ends the probe.
                    int jsonLen = ScanPacket.readPayloadLength(headArray);
                    if (!isPayloadLengthInRange(jsonLen, headArray.length)) {
                        logger.warn("{} -> invalid payload length {}", ip, jsonLen);
                        return;
                    }
                    long currentTimeMillis = TimeUtils.currentMillis();

                    // Keeps reading until header plus payload are in the buffer. Example: jsonLen
                    // 100 and a first read of 60 bytes gives 44 payload bytes, so the next read
                    // asks for 100 - 60 + 16 = 56 more, filling the buffer up to offset 116.
                    while (bytesRead - 16 < jsonLen) {
                        if (TimeUtils.currentMillis() - currentTimeMillis > READ_TIMEOUT) {
                            logger.error("Port scan read json timed out!");
                            break;
                        }
                        int count = is.read(headArray, bytesRead, jsonLen - bytesRead + 16);
                        // End of stream before the payload is complete abandons the probe.
                        if (count < 0) {
                            return;
                        }
                        bytesRead += count;
                        // Re-read on each pass because the header bytes may only now have fully
                        // arrived.
                        jsonLen = ScanPacket.readPayloadLength(headArray);
                        if (!isPayloadLengthInRange(jsonLen, headArray.length)) {
                            logger.warn("{} -> invalid payload length {}", ip, jsonLen);
                            return;
                        }
                        CommonUtils.quietSleep(POLL_INTERVAL);
                    }
                    // The payload starts right after the 16-byte header and is decoded with the
                    // platform default charset.
                    byte[] destPos = new byte[jsonLen];
                    System.arraycopy(headArray, 16, destPos, 0, jsonLen);
                    JSONObject jsonObject = new JSONObject(new String(destPos));
                    logger.info("searchReliablePrinter -> ReliablePrinter InfoJson -> {}", jsonObject.toString());

                    SearchPrintTO parseResult = parseSearchResult(jsonObject, ip);
                    // A null parse result means the reply was not of the custom kind.
                    if (parseResult == null || listeners.isEmpty()) {
                        return;
                    }
                    for (PrinterSearchListener listener : listeners) {
                        listener.onPrinterFound(parseResult);
                    }
                    logger.info("",
                            parseResult.toString(), TimeUtils.currentMillis());
                } catch (ConnectException | SocketTimeoutException e) {
                    logger.warn("checkSocketConnect - > {}: 非高可用打印机,无法连接9101端口,Error Msg: {}", ip, e.getMessage());
                } catch (Exception e) {
                    logger.warn("{} -> searchPrinter {}", ip, e);
                } finally {
                    // 释放资源
                    IoUtils.closeQuietly(socket);
                    // Runs on every exit path, including the early returns above, so the counter
                    // is lowered and isIdle can become true.
                    pendingScans.getAndDecrement();
                }
            }
        });
    }

    /**
     * 判断端口扫描是否已经完成
     * @return 为 true 则表示端口扫描全部完成
     */
    public static boolean isIdle() {
        return pendingScans.get() == 0;
    }

    public static ScanResultHandler getResultCallback() {
        return resultCallback;
    }

    /**
     * Accepts lengths from 0 up to the buffer size minus the 16-byte header; with the 1024-byte
     * buffer that is 0..1008.
     */
    private static boolean isPayloadLengthInRange(int payloadLen, int bufferLen) {
        return payloadLen >= 0 && payloadLen <= bufferLen - 16;
    }

    /**
     * Builds a result only when the checked field of the reply equals "custom", otherwise logs and
     * returns null; org.json's getString throws JSONException for a missing key, which
     * probePrinter's generic catch logs.
     */
    private static SearchPrintTO parseSearchResult(JSONObject result, String targetHost) throws JSONException {
        SearchPrintTO searchPrinterNetWorkDevice = null;
        if (PrinterTextUtils.equalsNullSafe(result.getString(""), "custom")) {
            // 获取原有扫描的设备信息
            if (foundPrinters.get(targetHost) != null) {
                // Starts from the device discovery stored for this host so its other fields carry
                // over into the result.
                searchPrinterNetWorkDevice = SearchPrintTO.copy(foundPrinters.get(targetHost));
            } else {
                searchPrinterNetWorkDevice =  new SearchPrintTO();
            }

            // 更新自定义协议信息
            String printerUuid = result.getString("");
            // The puid is rebuilt from host and reply id only when both are non-empty; otherwise
            // the value already on the object stays.
            if (!PrinterTextUtils.isEmpty(targetHost) && !PrinterTextUtils.isEmpty(printerUuid)) {
                // puid 赋值
                searchPrinterNetWorkDevice.setPuid(PuidUtils.buildPuidFromParts(targetHost, printerUuid));
            }
            searchPrinterNetWorkDevice.setBrand(result.getString("brand"));
            searchPrinterNetWorkDevice.setModel(result.getString("model"));
            // A MAC already known from discovery wins over the one in the reply.
            if (PrinterTextUtils.isEmpty(searchPrinterNetWorkDevice.getMac())) {
                searchPrinterNetWorkDevice.setMac(result.getString("mac"));
            }
            searchPrinterNetWorkDevice.setType(DriverType.PRIVATE_PROTO.getType());
            searchPrinterNetWorkDevice.setDriverType(DriverType.PRIVATE_PROTO);
        } else {
            logger.error("解析高可用打印机信息出错");
        }
        return searchPrinterNetWorkDevice;
    }

    private static class ScanPacket {
        private static final int MAGIC_NUMBER = 0x17161918;
        private static final int CMD_QUERY = 0x02;
        private static final int CMD_HANDSHAKE = 0x02;

        /**
         * The header is little-endian throughout. Example: payloadLen 0x0123 gives bytes 8..11 =
         * 0x23, 0x01, 0x00, 0x00. The CRC32 covers only the payload, and the packet is payloadLen
         * + 16 bytes long.
         */
        private static byte[] wrapPacket(int statusCmd, byte[] payload, int payloadLen) {
            byte[] packet = new byte[payloadLen + 16]; // 头部长度为0x10: 0x4 MagicNumber, 0x4 statusCmd, 0x4 payloadLen, 0x4 CRC checkSum.
            // MagicNumber 0x17161918 little-endian
            packet[0] = 0x18;
            packet[1] = 0x19;
            packet[2] = 0x16;
            packet[3] = 0x17;

            packet[4] = (byte) (statusCmd & 0x000000FF);
            packet[5] = (byte) ((statusCmd & 0x0000FF00) >> 8);
            packet[6] = (byte) ((statusCmd & 0x00FF0000) >> 16);
            packet[7] = (byte) ((statusCmd & 0xFF000000) >> 24);
            packet[8] = (byte) (payloadLen & 0x000000FF);
            packet[9] = (byte) ((payloadLen & 0x0000FF00) >> 8);
            packet[10] = (byte) ((payloadLen & 0x00FF0000) >> 16);
            packet[11] = (byte) ((payloadLen & 0xFF000000) >> 24);

            CRC32 crc = new CRC32();
            crc.update(payload, 0, payloadLen);

            // CRC32.getValue returns a long holding an unsigned 32-bit value, so these four low
            // bytes carry the whole checksum.
            packet[12] = (byte) (crc.getValue() & 0x000000FF);
            packet[13] = (byte) ((crc.getValue() & 0x0000FF00) >> 8);
            packet[14] = (byte) ((crc.getValue() & 0x00FF0000) >> 16);
            packet[15] = (byte) ((crc.getValue() & 0xFF000000) >> 24);
            System.arraycopy(payload, 0, packet, 16, payloadLen);
            return packet;
        }

        private static int readPayloadLength(byte[] headerContent) {
            // Reassembles bytes 8..11 little-endian; masking each with 0xFF stops sign extension,
            // though a top byte at or above 0x80 still makes the int negative.
            return  ((((int) headerContent[8]) & 0xFF) | ((((int) headerContent[9]) & 0xFF) << 8) |
                    ((((int) headerContent[10]) & 0xFF) << 16) | ((((int) headerContent[11]) & 0xFF) << 24));
        }

        private static byte[] buildHandshake() {
            JSONObject request = new JSONObject();
            try {
                request.put("cmd", CMD_QUERY);
                // Seconds since the epoch, then shifted forward by 3600 * 8 seconds (eight hours)
                // before being sent.
                int currentTime = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000));
                request.put("timestamp", currentTime + 3600 * 8);
            } catch (JSONException e) {
                logger.error("ReliableInstructionSet -> {}", e);
            }
            // The JSON text is encoded with the platform default charset and wrapped with its own
            // byte length.
            return wrapPacket(CMD_HANDSHAKE, request.toString().getBytes(), request.toString().getBytes().length);
        }
    }
}
