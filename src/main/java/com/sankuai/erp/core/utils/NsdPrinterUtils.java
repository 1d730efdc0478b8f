/*
 * Asks a network printer for its identity over a short-lived TCP connection and turns the reply
 * into a NsdPrintInfo. queryPrintInfo2 sends a PrinterInfoQuery and reads a length header and
 * then the body through PrinterInfoParser. It always closes the streams and the socket before
 * passing the parsed bean to buildPrintInfo, which decides whether any result exists.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.erp.core.nsd.PrinterInfoBean;
import com.sankuai.erp.core.parser.instruction.PrinterInfoQuery;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NsdPrinterUtils {
    private static final int connectTimeoutMs = 3000;
    private static final int readTimeoutMs = 5000;
    /**
     * The query always goes to this port; the port argument of queryPrintInfo2 is only copied into
     * the returned info.
     */
    private static final int nsdPort = 4000;
    private static final Logger2 logger = LoggerFactory2.getLogger("NsdPrinterUtils");

    public static NsdPrintInfo queryPrintInfo2(String serviceName, String ip, int port) {
        logger.info("queryPrintInfo() -> serviceName = {},ip = {},port = {}", serviceName, ip, port);
        PrinterInfoQuery printerInfoQueryInstruction = new PrinterInfoQuery();
        Socket client = new Socket();
        PrinterInfoBean printerInfoBean = null;
        OutputStream stream = null;
        InputStream inputStream = null;
        try {
            // Connecting waits at most 3000 ms; the 5000 ms read timeout set below covers both the
            // header read and the body read.
            client.connect(new InetSocketAddress(ip, nsdPort), connectTimeoutMs);
            inputStream = client.getInputStream();
            stream = client.getOutputStream();
            client.setSoTimeout(readTimeoutMs);
            client.setTcpNoDelay(true);
            // Linger on with a zero timeout makes close reset the connection and drop unsent data
            // instead of waiting, so the closes in finally do not block.
            client.setSoLinger(true, 0);
            stream.write(printerInfoQueryInstruction.toBytes(), 0, printerInfoQueryInstruction.toBytes().length);
            stream.flush();
            int readHeaderLength = PrinterInfoParser.readHeaderLength(inputStream);
            // A non-positive header length means there is no usable reply; the finally block still
            // closes everything, and the caller gets null instead of partly built info.
            if (readHeaderLength <= 0) {
                return null;
            }
            printerInfoBean = PrinterInfoParser.readPrintInfo(inputStream, readHeaderLength);
            logger.info("covertPrinterInfoBeanToPrinterNsdInfo->printerInfoBean={}", printerInfoBean);
        } catch (IOException e) {
            // A refused connection or read timeout leaves printerInfoBean null, so buildPrintInfo
            // returns null.
            logger.info("queryAndCacheInfo->信息失败", e);
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(client);
        }
        return buildPrintInfo(serviceName, ip, port, printerInfoBean);
    }

    /**
     * Returns null unless the bean exists and has a model or a manufacturer. The model is
     * preferred when choosing the DriverModel, and the manufacturer is used only when the model is
     * empty. The PUID uses the private-protocol form only when getMT() equals "custom"; otherwise
     * it uses the NSD form, and both are built from serviceName.
     */
    private static NsdPrintInfo buildPrintInfo(String serviceName, String ip, int port, PrinterInfoBean printerInfoBean) {
        NsdPrintInfo printInfo = null;
        if (printerInfoBean != null && !(PrinterTextUtils.isEmpty(printerInfoBean.getModel()) && PrinterTextUtils.isEmpty(printerInfoBean.getManufacture()))) {
            printInfo = new NsdPrintInfo();
            if (!PrinterTextUtils.isEmpty(printerInfoBean.getModel()))
                printInfo.setDriverModel(DriverModel.fromModel(printerInfoBean.getModel()));
            else
                printInfo.setDriverModel(DriverModel.fromBrandForOther(printerInfoBean.getManufacture()));
            if (CommonUtils.isEqual("custom", printerInfoBean.getMT())) {
                printInfo.setPuid(PuidUtils.buildPrivateProtoPuid(serviceName));
            } else {
                printInfo.setPuid(PuidUtils.buildNsdPuid(serviceName));
            }
            printInfo.setIp(ip);
            printInfo.setPort(port);
            printInfo.setSupportBeep(printerInfoBean.isBeep());
        }
        return printInfo;
    }
}
