package com.sankuai.erp.core.utils;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.PrinterIdentification;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 网络打印机的识别查询：打印机在 9100 口依次回答各项，整块 32 字节的回答也照读。
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterConfigUtilsTest {

    @Test
    public void answersFillingTheWholeBlockAreRead() throws Exception {
        // queryIdentification is given only the address, so the server has to listen on 9100
        // itself.
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread answers = new Thread(() -> {
                try (Socket socket = printer.accept()) {
                    // 前三项从第 1 字节起，后三项跳过 1 字节的头；每项都填满 32 字节
                    String replies = String.format("%-32s%-32s%-32s", "ID-01", "ROM-02", "FW-03")
                            + String.format("#%-31s#%-31s#%-31s", "MAKER", "KITCHEN-PRINTER", "SN0123456789ABCDEFGHIJKLMNOPQRS");
                    socket.getOutputStream().write(replies.getBytes(StandardCharsets.US_ASCII));
                    // This blocking read keeps the connection open until the querying side closes
                    // it or writes again.
                    socket.getInputStream().read();
                } catch (IOException ignored) {
                    // 查询方已断开
                }
            });
            answers.start();

            PrinterIdentification identification = PrinterConfigUtils.queryIdentification("127.0.0.1");

            assertEquals("FW-03", identification.getFirmwareID());
            assertEquals("MAKER", identification.getManufacturerName());
            // The 31-character serial number fills its block exactly after the 1-byte header.
            assertEquals("SN0123456789ABCDEFGHIJKLMNOPQRS", identification.getSn());
            // The 5-second limit keeps a stuck answer thread from blocking the test.
            answers.join(5000);
        }
    }
}
