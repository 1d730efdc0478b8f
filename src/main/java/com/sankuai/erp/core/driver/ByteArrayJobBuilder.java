/*
 * Runs the handler chain over one print job for raw byte output, passing it the caller's
 * ByteArrayCallback. The callback
 * receives bytes in two ways: write for direct data, and render for rendered content.
 * Errors are sorted into three types before they leave build.
 */
package com.sankuai.erp.core.driver;

import com.sankuai.erp.core.RenderCallback;
import com.sankuai.erp.core.TransmitterException;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.core.bean.ReceiptRenderType;
import com.sankuai.erp.core.exception.JobBuildException;
import com.sankuai.erp.core.exception.PrinterUnknownException;
import com.sankuai.erp.core.parser.processor.JobHandler;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;

public class ByteArrayJobBuilder extends JobBuilder<ByteArrayJobBuilder.ByteArrayCallback> {

    // 日志
    private final static Logger2 log = LoggerFactory2.getLogger("CommonJobBuilder");

    public ByteArrayJobBuilder(final DriverContext printer, final JobHandler<ByteArrayCallback> processor) {
        super(printer, processor);
    }

    @Override
    public int build(final PrintJobWrapper wrapper, final ByteArrayCallback callback) throws Exception {
        // For a null job nothing is built and size 0 is returned.
        if (wrapper == null) {
            return 0;
        }

        try {
            return this.processorChain.process(wrapper, this.printer, callback);
        } catch (IOException | TransmitterException e) {
            // I/O failures inside the chain are reported as TransmitterException, the same as
            // channel errors, so callers see one type for link problems.
            log.error("CommonJobBuilder build Transmitter error");
            throw new TransmitterException(e);
        } catch (PrinterUnknownException e1) {
            log.error("CommonJobBuilder build Unknown error");
            throw new PrinterUnknownException(e1);
        } catch (Exception e) {
            log.error("CommonJobBuilder build error");
            throw new JobBuildException(e);
        }
    }

    /**
     * 字节流渲染的回调
     */
    public abstract static class ByteArrayCallback implements RenderCallback<byte[]> {

        /**
         * 写入字节数据
         *
         * @param bytes 字节数组
         * @throws Exception 处理异常
         */
        public abstract void write(byte[] bytes) throws Exception;

        /**
         * By default chunkSize is ignored and the whole array is forwarded; an implementation may
         * override render to use it.
         */
        @Override
        public void render(byte[] data, ReceiptRenderType type, int chunkSize) throws Exception {
            render(data, type);
        }
    }
}
