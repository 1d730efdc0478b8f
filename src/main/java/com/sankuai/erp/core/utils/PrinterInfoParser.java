/*
 * Turns a printer's hardware-info reply into a DriverHardWareInfo. The reply starts with a
 * five-byte header whose last two bytes give the payload length. readHeaderLength consumes that
 * header, readPrintInfo reads up to that many bytes and parses them as a JSON PrinterInfoBean, and
 * toHardWareInfo copies its fields. Null input, a bad payload or any exception along the way
 * yields null.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.nsd.PrinterInfoBean;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * 三方硬件信息解析
 *
 */
public class PrinterInfoParser {

    private static final Logger2 log = LoggerFactory2.getLogger("MtPrinterInfoParserUtil");

    public static final int MAX_INFO_LENGTH = 500;

    public static final int DEFAULT_BUFFER_SIZE = 64;

    public static DriverHardWareInfo parsePrinterInfo(String puid, byte[] rawData) {
        DriverHardWareInfo infoBean = null;
        if (rawData == null) {
            return infoBean;
        }

        ByteArrayInputStream mnp400PrintResultStream = null;
        try {
            if (rawData.length > 0) {
                mnp400PrintResultStream = new ByteArrayInputStream(rawData);
                // The header must be read first because both calls share one stream position, so
                // the payload read starts right after the five header bytes.
                infoBean = toHardWareInfo(readPrintInfo(mnp400PrintResultStream,
                        readHeaderLength(mnp400PrintResultStream)), puid);
            }
        } catch (Exception e) {
            log.error("queryDriverHardWareInfo() ->", e);
        } finally {
            IoUtils.closeQuietly(mnp400PrintResultStream);
        }
        return infoBean;
    }

    private static DriverHardWareInfo toHardWareInfo(PrinterInfoBean infoBean, String puid) {
        if (infoBean == null) {
            return null;
        }

        DriverHardWareInfo hardWareInfo = new DriverHardWareInfo();
        hardWareInfo.setBrandName(infoBean.getBrand());
        hardWareInfo.setModelId(infoBean.getModel());
        hardWareInfo.setManufacture(infoBean.getManufacture());
        hardWareInfo.setModelVersion(infoBean.getFwversion());
        hardWareInfo.setVersion(infoBean.getVersion());
        hardWareInfo.setPuid(puid);
        // The driver type comes from the puid, not from the printer's reply.
        hardWareInfo.setDriverType(PuidUtils.getDriverType(puid));

        return hardWareInfo;
    }

    /**
     * 读取5字节头部（'#' '#' 0x06 + 小端长度），头部不合法时返回 -1
     */
    public static int readHeaderLength(final InputStream pis) throws IOException {

        byte[] header = new byte[5];
        // A single read may return fewer than five bytes, and any short read counts as an invalid
        // header.
        final int readStatus = pis.read(header, 0, header.length);

        int headerLength = -1;
        if ((readStatus == header.length) && (header[0] == '#') && (header[1] == '#') && (header[2] == 6)) {
            // Little-endian: header bytes 0x23 0x23 0x06 0x2C 0x01 give (0x01 << 8) | 0x2C = 300.
            // Masking with 0xff stops bytes above 0x7F from sign-extending.
            headerLength = ((header[4] & 0xff) << 8) | (header[3] & 0xff);
        }

        return headerLength;
    }

    public static PrinterInfoBean readPrintInfo(final InputStream pis, final int length)
            throws IOException {

        int totalBytes = 0;
        int bytesRead;
        byte[] stringBuf = new byte[536];

        StringBuilder resultBuf = new StringBuilder();
        // The read happens before the length test, so with a length of -1 or 0 one chunk is
        // consumed, nothing is appended and the result is null.
        while ((bytesRead = pis.read(stringBuf)) != -1
                && totalBytes < length) {
            if (totalBytes + bytesRead > length) {
                // Trims the last chunk to the declared length: with length 300 and 536 bytes read,
                // only 300 are kept.
                bytesRead = length - totalBytes;
            }
            String nextString = new String(stringBuf, 0, bytesRead);
            resultBuf.append(nextString);
            Arrays.fill(stringBuf, (byte) 0);
            totalBytes += bytesRead;
            if (totalBytes == length) {
                break;
            }
        }
        String jsonString = resultBuf.toString();
        log.info("queryPrintInfo->信息为:jsonString={}", jsonString);

        // An empty payload gives null, and malformed JSON also gives null through fromJsonSafe.
        return PrinterTextUtils.isEmpty(jsonString) ?
                null : GsonUtil2.fromJsonSafe(jsonString, PrinterInfoBean.class);

    }
}
