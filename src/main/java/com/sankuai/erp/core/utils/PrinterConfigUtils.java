/*
 * Changes the IP address of a network printer and reads its identification strings, both over raw
 * TCP to port 9100. For an IP change, changePrinterIp first rejects a malformed or
 * already-reachable new address. It then picks a brand constant by key, lets that brand's builder
 * append the four address octets (and for one brand a check byte) to its command prefix, and
 * writes the bytes to the old address. queryIdentification opens one connection and sends six
 * query commands in sequence, taking each answer from a single short read.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.PrinterIdentification;
import com.sankuai.erp.core.bean.PrinterIpChangeBrand;
import com.sankuai.erp.core.net.NetworkMonitorUtil;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */
public class PrinterConfigUtils {


     public static final String TAG = "PrinterConfigUtils";

     private static final Logger2 logger = LoggerFactory2.getLogger(TAG);

    /**
     * 商用打印指令
     */
    private static final byte[] PRINTER_ID_CMD = {}; //查询打印机ID

    private static final byte[] ROM_ID_CMD = {};

    private static final byte[] FIRMWARE_ID_CMD = {};

    private static final byte[] MANUFACTURER_CMD = {};

    private static final byte[] PRINTER_NAME_CMD = {};

    private static final byte[] SN_CMD = {};

    /**
     * 已知的打印机品牌和对应设置指令
     */
    public enum PRINTER_BRAND_ENUM {
        /**
         * Each brand pairs a descriptor, a command prefix and a builder; the builders read their
         * constant's own commands only when called, after the enum is fully initialised.
         */
        SPRT_BRAND(new PrinterIpChangeBrand("", ""), new byte[] {}, new CommandBuilder() {
            @Override
            public byte[] buildCommand(String ip) {
                return appendIp(SPRT_BRAND.commands, ip);
            }
        }),
        JIABO_BRAND(new PrinterIpChangeBrand("jiabo", ""), new byte[] {}, new CommandBuilder() {
            @Override
            public byte[] buildCommand(String ip) {
                return appendIp(JIABO_BRAND.commands, ip);
            }
        }),
        /**
         * This brand also needs a trailing XOR check byte.
         */
        FUKUN_BRAND(new PrinterIpChangeBrand("fukun", ""), new byte[]{}, new CommandBuilder() {
            @Override
            public byte[] buildCommand(String ip) {
                return appendIpWithChecksum(FUKUN_BRAND.commands, ip);
            }
        }),
        /**
         * Fallback for unknown keys; with no builder, its IP-change command is an empty array.
         */
        OTHER(new PrinterIpChangeBrand("none", ""), new byte[0], null);

        PrinterIpChangeBrand printerIpChangeBrand;

        private byte[] commands;

        private CommandBuilder commandInterface;

        PRINTER_BRAND_ENUM(PrinterIpChangeBrand printerIpChangeBrand, byte[] commands, CommandBuilder commandInterface) {
            this.printerIpChangeBrand = printerIpChangeBrand;
            this.commands = commands;
            this.commandInterface = commandInterface;
        }

        /**
         * 获取支持设置的打印机品牌
         * @return List
         */
        public static List<PrinterIpChangeBrand> getBrands() {
            // Declaration order, OTHER included.
            List<PrinterIpChangeBrand> brands = new ArrayList<>();
            for (PRINTER_BRAND_ENUM brand : PRINTER_BRAND_ENUM.values()) {
                brands.add(brand.printerIpChangeBrand);
            }
            return brands;
        }

        /**
         *
         * @param brandKey 打印机品牌key
         * @return 枚举
         */
        public static PRINTER_BRAND_ENUM getPrintByBranKey(String brandKey) {
            // The first constant whose key equals brandKey wins; a null key never matches and
            // yields OTHER.
            for(PRINTER_BRAND_ENUM brandENUM: PRINTER_BRAND_ENUM.values()) {
                if(brandENUM.printerIpChangeBrand.getBrandKey().equals(brandKey)) {
                    return brandENUM;
                }
            }
            return PRINTER_BRAND_ENUM.OTHER;
        }

        /**
         *
         * @param newIP 新IP
         * @return 对应打印机品牌的修改IP指令集
         */
        public byte[] getIpChangeCommand(String newIP) {
            if(commandInterface != null)
                return commandInterface.buildCommand(newIP);
            else
                return new byte[0];
        }

        private interface CommandBuilder {
            byte[] buildCommand(String ip);
        }
    }


    /**
     * 修改打印机的IP，打印机品牌已知
     * @param printKey 打印机品牌
     * @param oldIP 旧IP
     * @param newIP 新IP
     * @return 是否成功
     */
    public static boolean changePrinterIp(String printKey, String oldIP, String newIP) {
        logger.info("changePrinterIP()  oldIP -> {} newIP -> {}", oldIP, newIP);
        // isInvalidNewIp returns true for a bad or occupied address, so the method fails before
        // any connection to the old address.
        if(isInvalidNewIp(newIP))
            return false;
        return sendIpCommand(oldIP, PRINTER_BRAND_ENUM.getPrintByBranKey(printKey).getIpChangeCommand(newIP));
    }

    /**
     * Rejects an address that NetworkMonitorUtil does not accept as IPv4, that does not split into
     * four dotted parts, or that already answers on port 9100, which is taken to mean another
     * device holds it.
     */
    private static boolean isInvalidNewIp(String newIP) {
        if(!NetworkMonitorUtil.isValidIpv4(newIP)){
            logger.warn("changePrinterIP() 新IP地址格式不相符");
            return true;
        }
        String[] address = newIP.split("\\.");
        if(address.length != 4) {
            logger.warn("changePrinterIP() 新IP地址格式不相符 address.length = {}", address.length);
            return true;
        } else if(NetworkMonitorUtil.isHostReachable(newIP, 9100)) {
            logger.warn("changePrinterIP() 新IP地址已经被占用");
            return true;
        }
        return false;
    }

    /**
     * The result is the command prefix followed by four bytes, one per octet; each octet is cast
     * to byte, keeping its low eight bits, so 200 is sent as 0xC8. A non-numeric part becomes
     * IllegalArgumentException.
     */
    private static byte[] appendIp(byte[] commands, String newIP) {
        String[] address = newIP.split("\\.");
        if(address.length != 4)
            throw new IllegalArgumentException("wrong format ip address");
        ByteBuffer byteBuffer = ByteBuffer.allocate(commands.length + address.length);
        try {
            int octet1 = Integer.parseInt(address[0]);
            int octet2 = Integer.parseInt(address[1]);
            int octet3 = Integer.parseInt(address[2]);
            int octet4 = Integer.parseInt(address[3]);
            byteBuffer.put(commands);
            byteBuffer.put((byte) octet1);
            byteBuffer.put((byte) octet2);
            byteBuffer.put((byte) octet3);
            byteBuffer.put((byte) octet4);
            return byteBuffer.array();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("wrong format ip address", e);
        }
    }

    /**
     * 在指令后追加新IP和异或校验字节
     * @param commands 指令集
     * @param newIP 新IP
     * @return 最终指令集
     */
    private static byte[] appendIpWithChecksum(byte[] commands, String newIP) {
        String[] address = newIP.split("\\.");
        if(address.length != 4)
            throw new IllegalArgumentException("wrong format ip address");
        ByteBuffer byteBuffer = ByteBuffer.allocate(commands.length + address.length + 1);
        try {
            int octet1 = Integer.parseInt(address[0]);
            int octet2 = Integer.parseInt(address[1]);
            int octet3 = Integer.parseInt(address[2]);
            int octet4 = Integer.parseInt(address[3]);
            byteBuffer.put(commands);
            byteBuffer.put((byte) octet1);
            byteBuffer.put((byte) octet2);
            byteBuffer.put((byte) octet3);
            byteBuffer.put((byte) octet4);
            byte checksum = (byte) (octet1 ^ octet2 ^ octet3 ^ octet4 ^ 0x76);
            byteBuffer.put(checksum);
            return byteBuffer.array();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("wrong format ip address", e);
        }
    }

    /**
     * 发送修改IP的指令
     * @param ip 旧IP
     * @param commands 设置IP指令集
     * @return 是否成功
     */
    private static boolean sendIpCommand(String ip, byte[] commands) {
        // Success means the command was written and flushed to port 9100 of the old address; no
        // reply is read, so it does not confirm the printer applied the change. Any exception is
        // logged and gives false.
        boolean success = false;
        Socket socket = SocketFactory.createSocket();
        InputStream is = null;
        OutputStream os = null;
        try {
            socket.connect(new InetSocketAddress(ip, 9100), 3000);
            is = socket.getInputStream();
            os = socket.getOutputStream();
            socket.setSoTimeout(5 * 1000);
            os.write(commands, 0, commands.length);
            os.flush();
            success = true;
        } catch (Exception e) {
            logger.error("sendPrinterIpCommand()",e);
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(socket);
        }
        return success;
    }

    /**
     *
     * @param ip ip
     * @return 打印机商用指令的识别结果
     */
    public static PrinterIdentification queryIdentification(String ip) {
        // Returns null for an empty ip or when any step throws, so callers get either every field
        // or nothing.
        PrinterIdentification result = null;
        if (PrinterTextUtils.isEmpty(ip)) {
            return result;
        }
        result = new PrinterIdentification();
        Socket socket = SocketFactory.createSocket();
        InputStream is = null;
        OutputStream os = null;
        try {
            socket.connect(new InetSocketAddress(ip, 9100), 3000);
            is = socket.getInputStream();
            os = socket.getOutputStream();
            // Each reply read waits at most one second; a timeout throws and discards the whole
            // result.
            socket.setSoTimeout(1000);

            // The six queries share one connection and run in this order, each reading the reply
            // to its own command before the next is sent.
            result.setPrinterId(queryField(is, os, PRINTER_ID_CMD, 1));
            result.setRomID(queryField(is, os, ROM_ID_CMD, 1));
            result.setFirmwareID(queryField(is, os, FIRMWARE_ID_CMD, 1));
            result.setManufacturerName(queryField(is, os, MANUFACTURER_CMD, 2));
            result.setPrinterName(queryField(is, os, PRINTER_NAME_CMD, 2));
            result.setSn(queryField(is, os, SN_CMD, 2));
        } catch (Exception e) {
            logger.error("queryNetworkPrinterIdentification()", e);
            result = null;
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            IoUtils.closeQuietly(socket);
        }
        return result;
    }

    /**
     * Writes the command, does one read of at most 32 bytes and keeps the text from the 1-based
     * startIndex onward. Example: a 10-byte reply with startIndex 2 drops the first byte and
     * yields bytes 1..9, decoded with the default charset and trimmed.
     */
    private static String queryField(InputStream is, OutputStream os, byte[] commands, int startIndex) throws IOException  {
        String value = "";
        if (is == null || os == null) {
            return value;
        }

        os.write(commands);
        os.flush();
        byte[] textByte = new byte[32];
        int textByteLength = is.read(textByte);
        value = new String(textByte, startIndex - 1, textByteLength - startIndex + 1).trim();
        return value;
    }
}
