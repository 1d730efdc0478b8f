/*
 * Converts between in-memory beans and the byte formats used to talk to external devices. Messages
 * travel as frames opened by 0xFF and closed by 0xFD, with 0xFE escapes and 0xFC continuation
 * headers. parseMessages and parseFrame decode these frames, while encodeMessage, buildPacket and
 * the fixed build*Command methods produce them. buildDownloadData assembles a fixed-layout
 * download image through the write* helpers; each helper pads to an absolute buffer offset, so
 * they must run in the order shown on one buffer. The parse* methods read fixed-width fields from
 * message payloads, and the format* methods build CRLF-separated reply text.
 */
package com.sankuai.erp.wx.util;

import com.sankuai.erp.device.DeviceOutputBuffer;
import com.sankuai.erp.wx.bean.Area;
import com.sankuai.erp.wx.bean.BaseDic;
import com.sankuai.erp.wx.bean.ComboDishes;
import com.sankuai.erp.wx.bean.DLCbDishesBean;
import com.sankuai.erp.wx.bean.DLComboDishesBean;
import com.sankuai.erp.wx.bean.DLDishesBean;
import com.sankuai.erp.wx.bean.DLDishesTypeBean;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.DishesUnitBean;
import com.sankuai.erp.wx.bean.GiftReasonBean;
import com.sankuai.erp.wx.bean.GuestRequestBean;
import com.sankuai.erp.wx.bean.InnerDownloadDishes;
import com.sankuai.erp.wx.bean.IntRef;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.OrderDiscountBean;
import com.sankuai.erp.wx.bean.QueryDishesBean;
import com.sankuai.erp.wx.bean.RefundReasonBean;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.SoldOutDishesBean;
import com.sankuai.erp.wx.bean.TableBean;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.bean.WholeOrderRemarksBean;
import com.sankuai.erp.wx.bean.WxOpCode;
import com.sankuai.erp.wx.io.EscapingOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MtCoder {
    /**
     * Width of dish numbers and addresses in the download image, and also the number of header
     * bytes after a 0xFC continuation marker (fromId, toId, srcId, dstId, order, as encodeMessage
     * writes them) that parseFrame skips.
     */
    public static final int CODE_LEN = 5;
    /**
     * Width of price and count fields; in parseFrame it is also the number of unescaped bytes
     * besides the data: eight header bytes plus the check byte.
     */
    public static final int NUMBER_LEN = CODE_LEN + 4;
    /**
     * encodeMessage splits any escaped frame of this many bytes or more into several packets.
     */
    public static final int MAX_SINGLE_PACKET_SIZE = 60;
    /**
     * 11 = start marker + 8 header bytes + check byte + end marker, the size of a frame with no
     * data, such as the 11-byte reply from buildAckCommand.
     */
    public static final int MIN_MESSAGE_LEN = NUMBER_LEN + 2;
    /**
     * Bytes at the head of every split packet: a start or continuation marker plus five header
     * bytes.
     */
    public static final int HEADER_LEN = 6;
    private static final String CHARSET = "GBK";
    /**
     * Device address that buildDownloadData assigns to the start of the variable-length sections;
     * dish record addresses are computed from it.
     */
    private static final int BASE_ADDRESS = 0x93800;
    /**
     * Width of the mnemonic code field in the index and the dish records.
     */
    private static final int MNEMONIC_LEN = 10;
    private static final int MAX_LETTER_INDEX = 15;
    /**
     * Size of one dish record from writeDishesRecords, 5 + 10 + 20 + 9 + 4 = 48 bytes, so
     * consecutive record addresses differ by this much.
     */
    private static final int ADDRESS_STEP = 48;
    private static final Logger LOG = LoggerFactory.getLogger("dcb.MTCoder");

    /**
     * Calls parseFrame on the bytes not yet consumed and stops at the first frame that fails to
     * decode or once every byte is consumed. Returns null for null or empty input; otherwise
     * returns a list, which is empty when the first frame fails.
     */
    public static List<Message> parseMessages(DeviceOutputBuffer bytesIn) {
        if (bytesIn == null || bytesIn.size() == 0) {
            return null;
        }
        byte[] bytes = bytesIn.toByteArray();
        int totalLength = bytesIn.size();
        IntRef consumedLength = new IntRef();
        List<Message> messages = new ArrayList<>();
        Message message;
        do {
            // consumedLength holds an absolute index one past the last end marker, so it serves
            // both as the next offset and as the amount to subtract from the total.
            message = parseFrame(bytes, consumedLength.value, totalLength - consumedLength.value, consumedLength);
            if (message != null) {
                messages.add(message);
            }
        } while (message != null && consumedLength.value < totalLength);
        return messages;
    }

    /**
     * A frame starts at the last 0xFF seen before the first 0xFD that follows it, because each
     * 0xFF resets frameStart. Returns null when the frame is too short, has no start, ends inside
     * an escape, has a length mismatch or has a wrong check byte.
     */
    public static Message parseFrame(byte[] bytes, int offset, int totalLength, IntRef consumedLength) {
        int frameStart = -1;
        int frameEnd = -1;
        // When no closing marker is found, the length stays at the whole range, so an unterminated
        // range is judged by its full size.
        int messageLength = totalLength;
        int i = offset;
        final int end = offset + totalLength;
        while (i < end) {
            byte b = bytes[i];
            // 0xFF opens a frame, 0xFD closes it
            if (b == -1) {
                frameStart = i;
            } else if (b == -3 && frameStart >= 0) {
                frameEnd = i;
                messageLength = frameEnd - frameStart + 1;
                // consumedLength is updated only when a closing marker is found.
                consumedLength.value = frameEnd + 1;
                break;
            }
            ++i;
        }

        // With no closing marker, the body runs to the end of the range and consumedLength keeps
        // its previous value.
        if (frameEnd < 0) {
            frameEnd = end;
        }

        Message message;
        // For example, FF, eight header bytes, one check byte and FD make exactly 11 bytes and
        // pass; anything shorter is rejected.
        if (messageLength < MIN_MESSAGE_LEN || frameStart < 0) {
            message = null;
        } else {
            int read = 0;
            int fullLength = frameStart + 1;
            int write = 0;
            // unescape the frame body in place, from the start of the array
            while (fullLength < frameEnd) {
                // 0xFE escapes the byte after it, which is restored by OR-ing in 0xF0, so FE 0F
                // yields 0xFF. A 0xFE directly before the end has nothing to escape, so the frame
                // is rejected.
                if (bytes[fullLength] == -2) {
                    if (fullLength == frameEnd - 1) {
                        return null;
                    }
                    fullLength++;
                    // An escape split across packets: skip the 0xFC marker and its five header
                    // bytes, then take the escaped byte that follows them.
                    if (bytes[fullLength] == -4) {
                        if (fullLength >= frameEnd - CODE_LEN) {
                            return null;
                        }
                        fullLength += CODE_LEN + 1;
                    }
                    bytes[write++] = (byte) (bytes[fullLength] | 0xf0);
                } else if (bytes[fullLength] == -4) {
                    if (fullLength >= frameEnd - CODE_LEN) {
                        return null;
                    }
                    fullLength += CODE_LEN;
                } else {
                    bytes[write++] = bytes[fullLength];
                }
                fullLength++;
            }
            message = Message.obtain();
            // The header is read from the unescaped copy at the array start in this order: to,
            // from, dst, src, serial, type, then a 16-bit length with the high byte first.
            message.setToId(bytes[read++]);
            message.setFromId(bytes[read++]);
            message.setDstId(bytes[read++]);
            message.setSrcId(bytes[read++]);
            message.setSerNumberId(bytes[read++]);
            message.setType(bytes[read++] & 0xFF);
            // For example, length bytes 0x01 0x2C give 300.
            int dataLen = (bytes[read++] & 0xFF) << 8 | (bytes[read++] & 0xFF);
            message.setDataLen(dataLen);
            if (dataLen > 0) {
                // write counts every unescaped byte, so it must equal 8 header bytes + data + 1
                // check byte; with dataLen 3 that is 12. With dataLen 0 no length check is made
                // and no data is set.
                if (write != dataLen + NUMBER_LEN) {
                    return null;
                }
                byte[] data = new byte[dataLen];
                System.arraycopy(bytes, read, data, 0, dataLen);
                message.setData(data);
            }
            // The last unescaped byte is the sender's check code, compared with the value Message
            // computes for itself.
            byte checkCode = bytes[write - 1];
            if (checkCode != message.getCheckCode()) {
                message = null;
            } else {
                // Concatenates the decimal strings, so src 3 with serial 12 gives "312".
                message.setUniqueKey(String.valueOf(message.getSrcId()) + String.valueOf(message.getSerNumberId()));
            }
        }

        return message;
    }

    /**
     * Needs at least five bytes, otherwise returns an empty list. Bytes 0–2 and 5 onward are read
     * as text with the default charset, and bytes 3 and 4 as unsigned numbers; for example "ABC",
     * 0x01, 0x02, "xyz" gives "ABC#1#2#xyz", "1", "2".
     */
    public static List<String> buildSummary(DeviceOutputBuffer buffer) {
        List<String> summaries = new ArrayList<>();
        if (buffer != null && buffer.size() >= 5) {
            byte[] bytes = buffer.toByteArray();
            int code1 = bytes[3] & 0xFF;
            int code2 = bytes[4] & 0xFF;
            String head = new String(bytes, 0, 3) + "#" + code1 + "#" + code2 + "#" + new String(bytes, 5, buffer.size() - 5);
            summaries.add(head);
            summaries.add(code1 + "");
            summaries.add(code2 + "");
        }
        return summaries;
    }

    /**
     * orderCode must be 0–15 and gatherCode must be 0 or 240–249; otherwise an empty array is
     * returned. Valid codes are appended as two bytes after a copy of WxOpCode.SET.
     */
    public static byte[] buildSetCommand(int orderCode, int gatherCode) {
        byte[] cmd;
        if (orderCode > 15 || orderCode < 0) {
            cmd = new byte[0];
        } else {
            if (gatherCode != 0 && (gatherCode < 240 || gatherCode > 249)) {
                cmd = new byte[0];
            } else {
                int len = WxOpCode.SET.length;
                cmd = new byte[len + 2];
                System.arraycopy(WxOpCode.SET, 0, cmd, 0, len);
                cmd[len] = (byte) orderCode;
                cmd[len + 1] = (byte) gatherCode;
            }
        }
        return cmd;
    }

    /**
     * Returns the WxOpCode array itself, so a caller that modifies the result changes the
     * constant.
     */
    public static byte[] buildHeartBeatCommand() {
        return WxOpCode.HEART_BEAT;
    }

    /**
     * Returns the WxOpCode array itself, so a caller that modifies the result changes the
     * constant.
     */
    public static byte[] buildGetCommand() {
        return WxOpCode.GET;
    }

    /**
     * Builds a 14-byte frame carrying hour, minute and second in GMT+8. The bytes are written raw,
     * without the escaping that encodeMessage applies.
     */
    public static byte[] buildTimeSyncCommand(byte srcId, byte dstId, byte serialNo) {
        GregorianCalendar cal = CommonUtils.getCalendar("GMT+8");
        byte hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
        byte min = (byte) cal.get(Calendar.MINUTE);
        byte sec = (byte) cal.get(Calendar.SECOND);
        byte[] bytes = {hour, min, sec};

        byte[] resp = new byte[14];
        int index = 0;
        resp[index++] = -1;
        resp[index++] = srcId;
        resp[index++] = 0;
        resp[index++] = dstId;
        resp[index++] = 0;
        resp[index++] = 1;
        resp[index++] = serialNo;

        // data length, high byte first
        resp[index++] = 0;
        resp[index++] = (byte) bytes.length;
        resp[index++] = hour;
        resp[index++] = min;
        resp[index++] = sec;
        // The check code covers only the three time bytes; for example 12, 30, 15 gives 57.
        resp[index++] = (byte) computeCheckCode(bytes);
        resp[index++] = -3;

        return resp;
    }

    /**
     * Same header layout as buildTimeSyncCommand, but with a data length of 0 and a check byte of
     * 0, which is what computeCheckCode gives for no data.
     */
    public static byte[] buildAckCommand(byte srcId, byte dstId, byte serialNo) {
        byte[] resp = new byte[11];
        int i = 0;
        resp[i++] = -1;
        resp[i++] = srcId;
        resp[i++] = 0;
        resp[i++] = dstId;
        resp[i++] = 0;
        resp[i++] = 1;
        resp[i++] = serialNo;

        resp[i++] = 0;
        resp[i++] = 0;
        resp[i++] = 0;
        resp[i++] = -3;
        return resp;
    }

    /**
     * Writes the frame through EscapingOutputStream, so bytes inside it are escaped while the
     * markers are not. Frames under MAX_SINGLE_PACKET_SIZE are returned as one array; longer ones
     * are cut into packets that parseFrame can rejoin through its 0xFC handling. A null message
     * gives an empty list.
     */
    public static List<byte[]> encodeMessage(Message msg) {
        if (msg == null) {
            return Collections.emptyList();
        } else {
            List<byte[]> list = new ArrayList<>();
            byte fromId = msg.getFromId();
            byte toId = msg.getToId();
            byte srcId = msg.getSrcId();
            byte dstId = msg.getDstId();
            byte serialNo = msg.getSerNumberId();
            int type = msg.getType();
            byte[] data = msg.getData();
            int dataLen = data == null ? 0 : data.length;
            // Initial capacity covers the unescaped frame plus slack; escaping can make the output
            // larger.
            EscapingOutputStream out = new EscapingOutputStream(dataLen + MIN_MESSAGE_LEN + 8);
            // 1. start flag
            out.writeFFMarker();
            // 2. header
            out.write(fromId);
            out.write(toId);
            out.write(srcId);
            out.write(dstId);
            out.write(serialNo);
            out.write(type);
            // 3. data length
            out.write(dataLen >> 8);
            out.write(dataLen);
            // 4. data
            if (data != null) {
                out.write(data, 0, data.length);
            }
            // 5. check code
            out.write(computeCheckCode(data));
            // 6. end flag
            out.writeFDMarker();

            int totalLength = out.size();
            if (totalLength < MAX_SINGLE_PACKET_SIZE) {
                list.add(out.toByteArray());
            } else {
                // Splitting relies on the first HEADER_LEN buffer bytes being the start marker and
                // the five header bytes, since each packet rebuilds them itself.
                byte[] tmpBuf = out.getBuffer();
                out.reset();

                // For example, a 130-byte frame is copied from index 6 in chunks of 54, 54 and 16
                // bytes, giving packets of 60, 60 and 22 bytes.
                int i = HEADER_LEN;
                int order = 0;
                while (i < totalLength) {
                    // 54 = MAX_SINGLE_PACKET_SIZE minus the six rebuilt header bytes, so no packet
                    // exceeds 60 bytes.
                    int copySize = Math.min(MAX_SINGLE_PACKET_SIZE - 6, totalLength - i);
                    byte[] buf2 = new byte[HEADER_LEN + copySize];
                    // control code not escaped
                    buf2[0] = order == 0 ? (byte) -1 : (byte) -4;
                    buf2[1] = fromId;
                    buf2[2] = toId;
                    buf2[3] = srcId;
                    buf2[4] = dstId;
                    // The first packet keeps the serial number; later packets carry their running
                    // order 1, 2, 3 in that slot instead.
                    buf2[5] = (byte) (order == 0 ? serialNo : order);
                    System.arraycopy(tmpBuf, i, buf2, HEADER_LEN, copySize);
                    list.add(buf2);
                    order++;
                    i += copySize;
                }
            }
            return list;
        }
    }

    /**
     * Adds the signed byte values and keeps the low eight bits, sign-extended into the int result.
     * For example 0x10 + 0x20 gives 0x30, while 0x7F + 0x01 gives -128. Null or empty input gives
     * 0.
     */
    public static int computeCheckCode(byte... buf) {
        int checkCode = 0;
        if (buf == null) {
            LOG.info("getCheckCode  bytes is null ");
        } else {
            for (byte b : buf) {
                checkCode += b;
            }
        }
        return (byte) checkCode;
    }

    /**
     * The name/quantity header row is written only once, before the first item; a null or empty
     * list instead gets a single "no sold-out dishes" line.
     */
    public static String formatSoldOutList(List<SoldOutDishesBean> soldOutList) {
        StringBuilder sb = new StringBuilder();
        sb.append("沽清列表成功").append("\r\n");
        if (soldOutList != null && soldOutList.size() > 0) {
            for (int i = 0; i < soldOutList.size(); i++) {
                SoldOutDishesBean soldOutDishes = soldOutList.get(i);
                if (i == 0) {
                    sb.append("菜品名称").append("    ").append("剩余数量").append("\r\n");
                }
                sb.append(soldOutDishes.getDishesName()).append(" ").append(soldOutDishes.getRemainCount()).append("\r\n");
            }
        } else {
            sb.append("无沽清菜品");
        }

        return sb.toString();
    }

    /**
     * Same framing as encodeMessage, but with a fixed header of -5, 0, -5, 0 followed by the two
     * device ids. Only the first dataLen bytes of data are written, and the buffer is returned
     * unconverted so callers can keep appending to it or read it.
     */
    public static EscapingOutputStream buildPacket(byte fromDeviceId, byte toDeviceId, byte[] data, int dataLen) {
        EscapingOutputStream out = new EscapingOutputStream(dataLen + 16);
        // 1. start flag
        out.writeFFMarker();
        // 2. header
        out.write(-5);
        out.write(0);
        out.write(-5);
        out.write(0);
        out.write(fromDeviceId);
        out.write(toDeviceId);
        // 3. data length
        out.write(dataLen >> 8);
        out.write(dataLen);
        // 4. data
        if (data != null) {
            out.write(data, 0, dataLen);
        }
        // 5. check code
        out.write(computeCheckCode(data == null ? null : Arrays.copyOf(data, dataLen)));
        // 6. end flag
        out.writeFDMarker();
        return out;
    }

    /**
     * Each area's info line is followed by one line per table showing the seat count and remaining
     * seats; a null or empty list gives a single "no idle tables" line.
     */
    public static String formatIdleTables(List<Area> areaList) {
        StringBuilder sb = new StringBuilder();
        if (areaList != null && areaList.size() > 0) {
            sb.append("空闲台汇总成功").append("\r\n");
            for (int i = 0; i < areaList.size(); i++) {
                Area area = areaList.get(i);
                sb.append(area.getAreaInfo()).append("\r\n");
                List<TableBean> tableBeanList = area.getTableBeans();
                if (tableBeanList != null && tableBeanList.size() > 0) {
                    for (TableBean tableBean : tableBeanList) {
                        sb.append(tableBean.getSeatNum());
                        sb.append("人台").append("   ").append("空闲 ").append(tableBean.getRemainSeat()).append("\r\n");
                    }
                }
            }
        } else {
            sb.append("没有空闲桌台");
        }

        return sb.toString();
    }

    /**
     * The amount is appended with StringBuilder.append(double), so 12 prints as "12.0" and 12.5 as
     * "12.5". Gift and cancel markers are added as suffixes to each dish line.
     */
    public static String formatOrderQuery(int customerNum
            , List<QueryDishesBean> queryDishesBeans, double orderAmount) {
        StringBuilder sb = new StringBuilder();
        sb.append("账单查询成功").append("\r\n");
        sb.append("人数 ").append(customerNum).append("\r\n");
        sb.append("总消费金额 ").append(orderAmount).append("\r\n");
        if (queryDishesBeans != null && queryDishesBeans.size() > 0) {
            for (int i = 0; i < queryDishesBeans.size(); i++) {
                QueryDishesBean dishesBean = queryDishesBeans.get(i);
                sb.append(dishesBean.getDishesName()).append("  ").append(dishesBean.getCount());
                if (dishesBean.isGift()) {
                    sb.append("赠");
                }
                if (dishesBean.isCancel()) {
                    sb.append("退");
                }
                sb.append("\r\n");
            }
        }


        return sb.toString();
    }

    /**
     * Each section is padded with zeros up to a fixed absolute offset (20, 242, 2244, 2480, 4682,
     * 5284, 11151, 13353, 14336). The variable sections follow: dish number/address list, mnemonic
     * index, records and combos. A 16-bit checksum closes the image. Null input gives an empty
     * buffer with no checksum.
     */
    public static DeviceOutputBuffer buildDownloadData(TeDownLoadDataBean downLoadData) {
        DeviceOutputBuffer accessOut;
        if (downLoadData == null) {
            accessOut = new DeviceOutputBuffer(0);
        } else {
            accessOut = new DeviceOutputBuffer(40 * 1024);
            List<InnerDownloadDishes> allDishes = new ArrayList<>();
            List<List<InnerDownloadDishes>> groupedDishes = groupDishesByLetter(downLoadData, allDishes);
            // The sorted array sets the address order; allDishes keeps the type order that
            // writeDishesTypes' start indexes count in.
            InnerDownloadDishes[] dishesSorted = allDishes.toArray(new InnerDownloadDishes[allDishes.size()]);
            Arrays.sort(dishesSorted);
            // Two 4-character counts plus 25 index bytes per dish (5 + 5 in the number list, 10 +
            // 5 in the mnemonic index) come before the records, so addresses point at records.
            // With two dishes the addresses are 0x93800 + 58 = 9383a and 9386a.
            int baseAddr = BASE_ADDRESS + 8 + dishesSorted.length * 25;
            for (InnerDownloadDishes dishesItem : dishesSorted) {
                // The objects are shared with allDishes and groupedDishes, so addresses must be
                // set here, before the index sections that print them are written.
                dishesItem.setAddress(String.format("%05x", baseAddr));
                baseAddr += ADDRESS_STEP;
            }
            try {
                String version = downLoadData.getVersionInfo();
                if (CommonUtils.isEmpty(version)) {
                    version = "DEFAULT_V_1.0";
                }
                writeBytesPadded(accessOut, 20, version.getBytes());
                LOG.info(" accessOut  size :{}", accessOut.size());
                String restaurantName = downLoadData.getRestaurantName();
                if (CommonUtils.isEmpty(restaurantName)) {
                    restaurantName = "未录入餐馆信息";
                }
                String urlStr = downLoadData.getUrlData();
                if (downLoadData.getUrlData() == null) {
                    urlStr = "";
                }
                byte[] restaurantBytes = restaurantName.getBytes(CHARSET);
                byte[] urlBytes = urlStr.getBytes(CHARSET);
                // Layout: "0101", the restaurant name in GBK from offset 4, one zero byte, then
                // the URL; anything past offset 242 is cut off by writeBytesPadded.
                byte[] buf1 = new byte[restaurantBytes.length + urlBytes.length + 5];
                buf1[2] = '0';
                buf1[0] = '0';
                buf1[3] = '1';
                buf1[1] = '1';
                System.arraycopy(restaurantBytes, 0, buf1, 4, restaurantBytes.length);
                System.arraycopy(urlBytes, 0, buf1, restaurantBytes.length + 5, urlBytes.length);
                writeBytesPadded(accessOut, 242, buf1);
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeDishesTypes(accessOut, 2244, downLoadData.getDLDishesTypeBeans());
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeLetterIndex(accessOut, 2480, groupedDishes);
                LOG.info(" accessOut  size :{}", accessOut.size());
                // The arguments are the section end offset, code digit width, content byte width
                // and maximum number of entries written.
                writeDicList(accessOut, 4682, toRefundBaseDics(downLoadData.getRefundReasonBeans()), 2, 20, 100);
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeDicList(accessOut, 5284, toUnitBaseDics(downLoadData.getDishesUnit()), 2, 4, 100);
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeDicList(accessOut, 11151, toGuestRequestBaseDics(downLoadData.getGuestReqBeans()), 3, 20, 255);
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeDicList(accessOut, 13353, toGiftBaseDics(downLoadData.getGiftReasonBeans()), 2, 20, 100);
                LOG.info(" accessOut  size :{}", accessOut.size());

                // Pads to 14336; the address arithmetic above treats this point as BASE_ADDRESS.
                writeBytesPadded(accessOut, 14336, null);
                LOG.info(" accessOut  size :{}", accessOut.size());
                writeDishesNoAndAddress(accessOut, allDishes, allDishes.size());
                writeMnemonicIndex(accessOut, groupedDishes, dishesSorted.length);
                writeDishesRecords(accessOut, dishesSorted);
                writeComboDishes(accessOut, downLoadData.getComboDishesBeans());
                CommonUtils.writeAsciiZeros(accessOut, 2);
                CommonUtils.writeAsciiZeros(accessOut, 4);
                LOG.info(" accessOut  size :{}", accessOut.size());
            } catch (Exception e) {
                LOG.warn("getDownLoadData error", e);
            }
            appendChecksum(accessOut);
        }
        return accessOut;
    }

    /**
     * Adds every byte as an unsigned value and appends the sum as two bytes, low byte first when
     * write keeps the low eight bits. For example bytes 0xFF and 0x02 sum to 0x101 and append
     * 0x01, 0x01.
     */
    public static void appendChecksum(DeviceOutputBuffer accessOut) {
        byte[] tmp = accessOut.toByteArray();
        int len = accessOut.size();
        int check = 0;
        for (int i = 0; i < len; i++) {
            check += tmp[i] & 0xFF;
        }
        accessOut.write(check);
        accessOut.write(check >> 8);
    }

    /**
     * Builds 26 buckets for 'a' to 'z' by the first mnemonic character and appends the same
     * objects to allDishes in type order. With no dish types the result is an empty list, not 26
     * empty buckets.
     */
    public static List<List<InnerDownloadDishes>> groupDishesByLetter(TeDownLoadDataBean downLoadData, List<InnerDownloadDishes> allDishes) {
        List<List<InnerDownloadDishes>> dishesByMnemoicCode;
        List<DLDishesTypeBean> DLDishesTypeBeans = downLoadData.getDLDishesTypeBeans();
        if (DLDishesTypeBeans != null && DLDishesTypeBeans.size() > 0) {
            dishesByMnemoicCode = new ArrayList<>(32);
            for (int i = 0; i < 26; i++) {
                dishesByMnemoicCode.add(new ArrayList<InnerDownloadDishes>());
            }
            for (DLDishesTypeBean DLDishesTypeBean : DLDishesTypeBeans) {
                List<DLDishesBean> dishesList = DLDishesTypeBean.getDishesList();
                if (dishesList != null) {
                    for (DLDishesBean dlDishesBean : dishesList) {
                        final String mnemonicCode = dlDishesBean.getMnemonicCode();
                        int index = 0;
                        if (CommonUtils.isNotEmpty(mnemonicCode)) {
                            // For example 'b' gives 1; an empty code, an uppercase letter or a
                            // digit falls outside 0–25 and lands in bucket 0.
                            index = mnemonicCode.charAt(0) - 'a';
                        }
                        if (index < 0 || index > 25) {
                            index = 0;
                        }
                        InnerDownloadDishes dishOut = new InnerDownloadDishes(dlDishesBean);
                        dishesByMnemoicCode.get(index).add(dishOut);
                        allDishes.add(dishOut);
                    }
                }
            }
        } else {
            dishesByMnemoicCode = new ArrayList<>();
        }
        return dishesByMnemoicCode;
    }

    /**
     * Writes the count as 4 hex digits, then each dish's number and address as 5 bytes each, in
     * allDishes (type) order.
     */
    public static void writeDishesNoAndAddress(DeviceOutputBuffer accessOut, List<InnerDownloadDishes> allDishes, int dishesNum) throws IOException {
        writeFormattedNumber(accessOut, "%04x", dishesNum);
        for (InnerDownloadDishes dish : allDishes) {
            if (dish != null) {
                writePaddedString(accessOut, dish.getDishesNo(), MtCoder.CODE_LEN);
                writePaddedString(accessOut, dish.getAddress(), MtCoder.CODE_LEN);
            }
        }
    }

    /**
     * Walks the buckets from 'a' to 'z', so entries follow the start indexes that writeLetterIndex
     * computes.
     */
    public static void writeMnemonicIndex(DeviceOutputBuffer accessOut, List<List<InnerDownloadDishes>> dishesByMnemoicCode, int dishesNo) throws IOException {
        writeFormattedNumber(accessOut, "%04x", dishesNo);
        for (int i = 0; i < dishesByMnemoicCode.size(); i++) {
            List<InnerDownloadDishes> dishesList = dishesByMnemoicCode.get(i);
            for (int j = 0; j < dishesList.size(); j++) {
                InnerDownloadDishes alphaDishOut = dishesList.get(j);
                writePaddedString(accessOut, alphaDishOut.getMnemonicCode(), MNEMONIC_LEN);
                writePaddedString(accessOut, alphaDishOut.getAddress(), CODE_LEN);
            }
        }
    }

    /**
     * Writes the dishes in sorted order, matching the address order, each record being
     * ADDRESS_STEP bytes when every field is padded to its width.
     */
    public static void writeDishesRecords(DeviceOutputBuffer accessOut, InnerDownloadDishes[] dishesArr) throws IOException {
        for (InnerDownloadDishes dish : dishesArr) {
            if (dish != null) {
                writePaddedString(accessOut, dish.getDishesNo(), CODE_LEN);
                writePaddedString(accessOut, dish.getMnemonicCode(), MNEMONIC_LEN);
                writePaddedString(accessOut, dish.getDishesName(), 20);
                writePaddedString(accessOut, dish.getPrice(), NUMBER_LEN);
                writePaddedString(accessOut, dish.getUnit(), 4);
            }
        }
    }

    /**
     * Empty or null input writes the two count fields as ASCII zeros. Otherwise: the combo count
     * in 2 hex digits, then id (2) and name (20) for each combo, then the total item count in 4
     * hex digits, then 29-byte items (id 2, number 5, count 9, price 9, unit 4).
     */
    public static void writeComboDishes(DeviceOutputBuffer accessOut, List<DLComboDishesBean> comboDishesBeans) throws IOException {
        if (comboDishesBeans == null || comboDishesBeans.size() == 0) {
            CommonUtils.writeAsciiZeros(accessOut, 2);
            CommonUtils.writeAsciiZeros(accessOut, 4);
        } else {
            writeFormattedNumber(accessOut, "%02x", comboDishesBeans.size());
            int comboDishesNum = 0;
            for (DLComboDishesBean dlComboDishesBean : comboDishesBeans) {
                writePaddedString(accessOut, dlComboDishesBean.getComboId(), 2);
                writePaddedString(accessOut, dlComboDishesBean.getComboName(), 20);
                comboDishesNum = dlComboDishesBean.getDishesList() != null ? comboDishesNum + dlComboDishesBean.getDishesList().size() : comboDishesNum;
            }
            writeFormattedNumber(accessOut, "%04x", comboDishesNum);
            for (DLComboDishesBean dlComboDishesBean : comboDishesBeans) {
                List<DLCbDishesBean> dishesList = dlComboDishesBean.getDishesList();
                if (dishesList != null) {
                    for (DLCbDishesBean comboItem : dishesList) {
                        writePaddedString(accessOut, dlComboDishesBean.getComboId(), 2);
                        writePaddedString(accessOut, comboItem.getDishesNo(), CODE_LEN);
                        writePaddedString(accessOut, String.valueOf(comboItem.getDishesCount()), NUMBER_LEN);
                        writePaddedString(accessOut, comboItem.getPrice(), NUMBER_LEN);
                        writePaddedString(accessOut, comboItem.getUnit(), 4);
                    }
                }
            }
        }
    }

    /**
     * Each type entry holds a 2-digit decimal code, a 10-byte name, its first dish index in 5 hex
     * digits and its dish count in 3 hex digits. For example, types with 3 and 5 dishes get
     * 00000/003 and 00003/005. The section is then zero-filled up to the absolute offset headLen.
     */
    public static void writeDishesTypes(DeviceOutputBuffer accessOut, int headLen, List<DLDishesTypeBean> DLDishesTypeBeans) throws IOException {
        int typeNum = DLDishesTypeBeans == null ? 0 : DLDishesTypeBeans.size();
        writeFormattedNumber(accessOut, "%02x", typeNum);
        if (DLDishesTypeBeans != null && DLDishesTypeBeans.size() > 0) {
            int indexStart = 0;
            for (int i = 0; i < DLDishesTypeBeans.size(); i++) {
                DLDishesTypeBean dlDishesTypeBean = DLDishesTypeBeans.get(i);
                String typeNoStr = String.format("%02d", CommonUtils.parseIntSafe(dlDishesTypeBean.getTypeCode()));
                writePaddedString(accessOut, typeNoStr, 2);
                writePaddedString(accessOut, dlDishesTypeBean.getTypeName(), 10);
                int dishesNum = dlDishesTypeBean.getDishesList() == null ? 0 : dlDishesTypeBean.getDishesList().size();
                writeFormattedNumber(accessOut, "%05x", indexStart);
                indexStart += dishesNum;
                writeFormattedNumber(accessOut, "%03x", dishesNum);
            }
        }
        CommonUtils.writeZeros(accessOut, headLen - accessOut.size());
    }

    /**
     * The count written is the full list size, but at most maxNum entries follow. Codes are
     * zero-padded decimals, so with codeLen 2 the code "7" becomes "07". A null list writes a
     * count of 0 and then only padding up to headLen.
     */
    public static void writeDicList(DeviceOutputBuffer accessOut, int headLen, List<BaseDic> dicList, int codeLen, int maxLen, int maxNum) throws IOException {
        int realNum = dicList == null ? 0 : dicList.size();
        writeFormattedNumber(accessOut, "%02x", realNum);

        if (dicList != null) {
            int minNum = Math.min(realNum, maxNum);
            String fmt = "%0" + codeLen + "d";
            for (int i = 0; i < minNum; i++) {
                BaseDic baseDic = dicList.get(i);
                String codeStr = String.format(fmt, CommonUtils.parseIntSafe(baseDic.getCode()));
                writePaddedString(accessOut, codeStr, codeLen);
                writePaddedString(accessOut, baseDic.getContent(), maxLen);
            }
        }
        CommonUtils.writeZeros(accessOut, headLen - accessOut.size());
    }


    /**
     * Always writes the count 26 ("1a"). Each letter gets a 9-byte entry: the letter, its
     * cumulative start index in 5 hex digits and its count in 3 hex digits. For example, 2 dishes
     * under 'a' and 1 under 'b' give a00000002 and b00002001. With an empty grouping only the
     * count and padding are written.
     */
    public static void writeLetterIndex(DeviceOutputBuffer accessOut, int headLen, List<List<InnerDownloadDishes>> dishesByMnemoicCode) throws IOException {
        writeFormattedNumber(accessOut, "%02x", 26);
        if (dishesByMnemoicCode != null && dishesByMnemoicCode.size() > 0) {
            int indexStart = 0;
            for (int i = 0; i < 26; i++) {
                int letterIndex = 'a' + i;
                accessOut.write(letterIndex);

                int dishesNum = dishesByMnemoicCode.get(i).size();
                writeFormattedNumber(accessOut, "%05x", indexStart);
                indexStart += dishesNum;
                writeFormattedNumber(accessOut, "%03x", dishesNum);
            }
        }
        CommonUtils.writeZeros(accessOut, headLen - accessOut.size());
    }

    /**
     * The text is encoded with the default charset. A number too wide for the format grows the
     * field; for example %02x of 300 gives "12c".
     */
    public static void writeFormattedNumber(DeviceOutputBuffer accessOut, String fmtStr, int number) {
        try {
            accessOut.write(String.format(fmtStr, number).getBytes());
        } catch (IOException e) {
            LOG.info("writeNumWithFormat error", e);
        }
    }

    /**
     * Encodes with GBK, keeps at most maxBytesLen bytes and pads any shortfall, so "ab" with width
     * 5 gives two bytes plus three padding bytes. Empty text is all padding.
     */
    public static void writePaddedString(DeviceOutputBuffer accessOut, String getStr, int maxBytesLen) throws IOException {
        if (CommonUtils.isEmpty(getStr)) {
            accessOut.writePadding(maxBytesLen);
        } else {
            byte[] strBytes = getStr.getBytes(CHARSET);
            if (strBytes.length == maxBytesLen) {
                accessOut.write(strBytes);
            } else {
                accessOut.write(strBytes, 0, Math.min(strBytes.length, maxBytesLen));
                if (maxBytesLen > strBytes.length) {
                    accessOut.writePadding(maxBytesLen - strBytes.length);
                }
            }
        }
    }

    /**
     * headLen is a target size for the whole buffer, not a field width: with 20 bytes already
     * written and headLen 242, at most 222 bytes are copied and the rest is zero-filled.
     */
    public static void writeBytesPadded(DeviceOutputBuffer accessOut, int headLen, byte[] bytes) {
        if (bytes != null) {
            accessOut.write(bytes, 0, Math.min(headLen - accessOut.size(), bytes.length));
        }
        CommonUtils.writeZeros(accessOut, headLen - accessOut.size());
    }

    /**
     * An empty QR text yields a fixed failure message instead of the table-prefixed text.
     */
    public static String formatTableQrText(String tableNo, String qrText) {
        if (CommonUtils.isNotEmpty(qrText)) {
            return formatTableName(tableNo) + qrText;
        } else {
            return "获取支付二维码失败";
        }
    }

    /**
     * For example "12" becomes "12号桌".
     */
    public static String formatTableName(String tableNo) {
        return tableNo + "号桌";
    }

    /**
     * Layout: table 4 bytes, dish number 20, count as text 4, reason 10; anything under 38 bytes
     * is rejected.
     */
    public static DishesOperationBean parseDishesOperation(byte[] getData) {
        DishesOperationBean dishesOperationBean;
        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, 4 + 20 + 4 + 10)) {
            LOG.warn("handleGiftAndRetreat data error");
            dishesOperationBean = null;
        } else {
            int index = 0;
            String tableNo = CommonUtils.getString(getData, index, 4);
            index += 4;
            String dishesNo = CommonUtils.getString(getData, index, 20);
            index += 20;
            float dishesNum = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 4));
            index += 4;
            String reasonNo = CommonUtils.getString(getData, index, 10);

            dishesOperationBean = new DishesOperationBean();
            dishesOperationBean.setTableNo(tableNo);
            dishesOperationBean.setDishesNo(dishesNo);
            dishesOperationBean.setDishesCount(dishesNum);
            dishesOperationBean.setReasonNo(reasonNo);
        }
        return dishesOperationBean;
    }

    /**
     * Layout: table 4, dish code 5, weight as text 8, so at least 17 bytes are required.
     */
    public static WeightModifyBean parseWeightModify(byte[] getData) {
        WeightModifyBean weightModifyBean;
        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, 4 + CODE_LEN + 8)) {
            LOG.warn("handleModifyDishes data error");
            weightModifyBean = null;
        } else {
            int index = 0;
            String tableNo = CommonUtils.getString(getData, index, 4);
            index += 4;
            String dishesCode = CommonUtils.getString(getData, index, CODE_LEN);
            index += CODE_LEN;
            float weight = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 8));

            weightModifyBean = new WeightModifyBean();
            weightModifyBean.setDishesCode(dishesCode);
            weightModifyBean.setTableNo(tableNo);
            weightModifyBean.setWeight(weight);
        }
        return weightModifyBean;
    }


    /**
     * Layout: table 4, discount amount 10, discount rate 10, all as text; at least 24 bytes are
     * required.
     */
    public static OrderDiscountBean parseOrderDiscount(byte[] getData) {
        OrderDiscountBean orderDiscountBean;
        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, 4 + 10 + 10)) {
            LOG.warn("handleOrderDiscount data error");
            orderDiscountBean = null;
        } else {
            int index = 0;
            String tableNo = CommonUtils.getString(getData, index, 4);
            index += 4;
            float discountMoney = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 10));
            index += 10;
            float discountRate = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 10));

            orderDiscountBean = new OrderDiscountBean();
            orderDiscountBean.setTableNo(tableNo);
            orderDiscountBean.setDiscountMoney(discountMoney);
            orderDiscountBean.setDiscountRate(discountRate);
        }
        return orderDiscountBean;
    }

    /**
     * Layout: table 4 bytes, 2 skipped bytes, item count byte at 6, memo at 7–18, received amount
     * 19–24, order amount 25–33. Items start at 34 when both amounts are positive and at 19
     * otherwise. If parsing from 34 fails, items are parsed again from 19 and the received amount
     * is dropped.
     */
    public static OrderBean parseOrder(byte[] getData) {
        OrderBean order;

        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, 39)) {
            LOG.warn("handleOrderDiscount data error");
            order = null;
        } else {
            int index = 0;
            String tableNo = CommonUtils.getString(getData, index, 4);
            // the item count sits at offset 6, two bytes after the table number
            index += 6;
            int itemCount = (getData[index++] & 0xFF);
            String memo = CommonUtils.getString(getData, index, 12);
            index += 12;
            float receiveMoney = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 6));
            index += 6;
            float orderAmount = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 9));

            // items follow the amounts only when both are present
            int itemStartIndex;
            // For example, a received amount of 50 and an order amount of 48 start the items at
            // 34; a zero in either starts them at 19 and clears the received amount.
            if (receiveMoney > 0 && orderAmount > 0) {
                itemStartIndex = 34;
            } else {
                itemStartIndex = 19;
                receiveMoney = 0;
            }

            order = parseOrderItems(getData, itemStartIndex, itemCount);
            if ((order == null || (order.getComboDishes() == null && itemCount != CommonUtils.arrayLength(order.getSingleDishes())))
                    && itemStartIndex == 34) {
                order = parseOrderItems(getData, 19, itemCount);
                receiveMoney = 0;
            }
            if (order != null) {
                order.setTableNo(tableNo);
                order.setMemo(memo);
                order.setRecieveMoney(receiveMoney);
            }
        }
        return order;
    }

    /**
     * Reads table 4 bytes and remarks 12 bytes; unlike the other parsers it makes no length check
     * before reading.
     */
    public static WholeOrderRemarksBean parseWholeOrderRemarks(byte[] getData) {

        int index = 0;
        String tableNo = CommonUtils.getString(getData, index, 4);
        index += 4;
        String remarks = CommonUtils.getString(getData, index, 12);

        WholeOrderRemarksBean wholeOrderRemarksBean = new WholeOrderRemarksBean();
        wholeOrderRemarksBean.setTableNo(tableNo);
        wholeOrderRemarksBean.setRemarks(remarks);

        return wholeOrderRemarksBean;
    }

    /**
     * Each item is dish number 5, count as text 4, option byte, combo id 2, a 4-byte count, a
     * 4-byte customer number, a length byte, then that many bytes of cooking method: 21 fixed
     * bytes plus the method. Items with the same consecutive combo id form one combo, so an id
     * that reappears later starts a new combo.
     */
    private static OrderBean parseOrderItems(byte[] data, int startIndex, int itemCount) {
        List<SingleDishes> singles = new ArrayList<>();
        List<ComboDishes> combos = new ArrayList<>();
        ComboDishes currCombo = null;
        int customerNum = 0;
        List<SingleDishes> comboDishes = new ArrayList<SingleDishes>();
        int index = startIndex;
        for (int i = 0; i < itemCount; i++) {
            SingleDishes sdishes = new SingleDishes();
            try {
                String dishesNo = CommonUtils.getString(data, index, CODE_LEN);
                index += CODE_LEN;
                sdishes.setDishesNo(dishesNo);
                float dishesCount = CommonUtils.parseFloatSafe(CommonUtils.getString(data, index, 4));
                index += 4;
                sdishes.setNum(dishesCount);
                // An option byte of 0x01 marks a custom dish (option 1); any other value gives 0.
                boolean customDishes = data[index] == 0x01;
                index++;
                sdishes.setOption(customDishes ? 1 : 0);
                String cid = CommonUtils.getString(data, index, 2);
                index += 2;
                sdishes.setCount(CommonUtils.parseIntFromBytes(data, index, 4));
                index += 4;

                // Overwritten on every item, so the order's customer count is taken from the last
                // item read.
                customerNum = CommonUtils.parseIntFromBytes(data, index, 4);
                index += 4;

                int adLen = data[index++] & 0xFF;
                String adStr = CommonUtils.getString(data, index, adLen);
                index += adLen;
                sdishes.setMethod(adStr);

                // An empty id or "0" marks a plain dish; any other id puts it in a combo and sets
                // option bit 0x20.
                if (cid.isEmpty() || cid.equals(String.valueOf(0))) {
                    singles.add(sdishes);
                } else {
                    sdishes.setOption(sdishes.getOption() | 0x20);
                    if (currCombo == null || !currCombo.getComboId().equals(cid)) {
                        if (currCombo != null) {
                            // The shared detail list is copied to an array before it is cleared
                            // for the next combo, so finished combos keep their own items.
                            currCombo.setDetails(comboDishes.toArray(new SingleDishes[comboDishes.size()]));
                        }

                        currCombo = new ComboDishes();
                        currCombo.setComboId(cid);
                        combos.add(currCombo);

                        comboDishes.clear();
                    }
                    comboDishes.add(sdishes);
                }
            } catch (Throwable e) {
                // A failure while reading from offset 34 returns null so that parseOrder retries
                // from 19; from 19 the failing item is only logged and skipped.
                if (startIndex == 34) {
                    return null;
                }
                LOG.warn("getFoodData  error");
            }
        }
        // The last open combo is closed here because no id change follows it.
        if (currCombo != null && comboDishes.size() > 0) {
            currCombo.setDetails(comboDishes.toArray(new SingleDishes[comboDishes.size()]));
        }
        OrderBean order = new OrderBean();
        order.setComboDishes(combos.toArray(new ComboDishes[combos.size()]));
        order.setSingleDishes(singles.toArray(new SingleDishes[singles.size()]));
        order.setCustomerCount(customerNum);
        return order;
    }

    /**
     * Layout: table 4, dish number 5, name 20, price as text 10, unit 5, quantity 3, method 20.
     * The minimum of 47 bytes covers every field before the method. The result is marked with
     * option 1024.
     */
    public static SingleDishes parseSingleDishes(byte[] getData) {
        SingleDishes singleDishes;
        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, 47)) {
            LOG.warn("handleOrderDiscount data error");
            singleDishes = null;
        } else {
            int index = 0;
            String tableNo = CommonUtils.getString(getData, index, 4);
            index += 4;
            String dishesNo = CommonUtils.getString(getData, index, CODE_LEN);
            index += CODE_LEN;
            String dishesName = CommonUtils.getString(getData, index, 20);
            index += 20;
            float dishesPrice = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 10));
            index += 10;
            String dishesUnit = CommonUtils.getString(getData, index, CODE_LEN);
            index += CODE_LEN;
            float buyNumber = CommonUtils.parseFloatSafe(CommonUtils.getString(getData, index, 3));
            index += 3;
            String method = CommonUtils.getString(getData, index, 20);

            singleDishes = new SingleDishes();
            singleDishes.setOption(1024);
            singleDishes.setNum(buyNumber);
            singleDishes.setMethod(method);
            singleDishes.setPrice(dishesPrice);
            singleDishes.setUnit(dishesUnit);
            singleDishes.setDishesName(dishesName);
            singleDishes.setDishesNo(dishesNo);
            singleDishes.setTableNo(tableNo);
        }
        return singleDishes;
    }


    /**
     * Layout: user code 5 bytes, then name 8 bytes; at least 13 bytes are required.
     */
    public static TeUserBean parseTeUser(byte[] getData) {
        TeUserBean user;
        if (getData == null || getData.length == 0 || !CommonUtils.hasMinLength(getData, CODE_LEN + 8)) {
            LOG.warn("handleOrderDiscount data error");
            user = null;
        } else {
            int index = 0;
            String userCode = CommonUtils.getString(getData, index, CODE_LEN);
            index += CODE_LEN;
            String userName = CommonUtils.getString(getData, index, 8);

            user = new TeUserBean(userCode, userName);
        }
        return user;
    }

    /**
     * Builds a 12-byte GMT+8 time record with hour/minute/second at 1–3 and year-2000, month
     * (1–12) and day at 8–10. Bytes 0 and 4–7 stay zero.
     */
    public static byte[] buildCurrentTime() {
        byte[] data = new byte[12];
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8");
        GregorianCalendar cal = new GregorianCalendar(timeZone);
        final long current = CommonUtils.currentMillis();
        cal.setTimeInMillis(current);
        data[1] = (byte) cal.get(Calendar.HOUR_OF_DAY);
        data[2] = (byte) cal.get(Calendar.MINUTE);
        data[3] = (byte) cal.get(Calendar.SECOND);
        data[8] = (byte) (cal.get(Calendar.YEAR) - 2000);
        data[9] = (byte) (cal.get(Calendar.MONTH) + 1);
        data[10] = (byte) cal.get(Calendar.DAY_OF_MONTH);
        // Calendar counts Sunday as 1, so this maps Monday to 1 and Sunday (0 after subtracting)
        // to 7.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek == 0) {
            dayOfWeek = 7;
        }
        data[11] = (byte) dayOfWeek;
        return data;
    }

    /**
     * Copies code and content into BaseDic entries; null input stays null, which writeDicList
     * writes as an empty section. The three converters below follow the same rule.
     */
    public static List<BaseDic> toGiftBaseDics(List<GiftReasonBean> giftReasonBeans) {
        List<BaseDic> giftList;
        if (giftReasonBeans == null) {
            giftList = null;
        } else {
            giftList = new ArrayList<>();
            for (GiftReasonBean giftReasonBean : giftReasonBeans) {
                BaseDic baseDic = new BaseDic();
                baseDic.setContent(giftReasonBean.getContent());
                baseDic.setCode(giftReasonBean.getCode());
                giftList.add(baseDic);
            }
        }
        return giftList;
    }

    public static List<BaseDic> toRefundBaseDics(List<RefundReasonBean> beanList) {
        List<BaseDic> refundList;
        if (beanList == null) {
            refundList = null;
        } else {
            refundList = new ArrayList<>();
            for (RefundReasonBean refund : beanList) {
                BaseDic baseDic = new BaseDic();
                baseDic.setContent(refund.getContent());
                baseDic.setCode(refund.getCode());
                refundList.add(baseDic);
            }
        }
        return refundList;
    }

    public static List<BaseDic> toGuestRequestBaseDics(List<GuestRequestBean> guestReqBeans) {
        List<BaseDic> guestTypeList;
        if (guestReqBeans == null) {
            guestTypeList = null;
        } else {
            guestTypeList = new ArrayList<>();
            for (GuestRequestBean guestType : guestReqBeans) {
                BaseDic baseDic = new BaseDic();
                baseDic.setContent(guestType.getContent());
                baseDic.setCode(guestType.getCode());
                guestTypeList.add(baseDic);
            }
        }
        return guestTypeList;
    }

    public static List<BaseDic> toUnitBaseDics(List<DishesUnitBean> dishesUnits) {
        List<BaseDic> units;
        if (dishesUnits == null) {
            units = null;
        } else {
            units = new ArrayList<>();
            for (DishesUnitBean unitBean : dishesUnits) {
                BaseDic baseDic = new BaseDic();
                baseDic.setContent(unitBean.getContent());
                baseDic.setCode(unitBean.getCode());
                units.add(baseDic);
            }
        }
        return units;
    }
}
