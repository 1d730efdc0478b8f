package com.sankuai.sjst.local.sever.http.helper;

import com.sankuai.sjst.local.server.http.response.json.RestResponse;
import com.sankuai.sjst.local.server.http.response.thrift.Status;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.LSThriftUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.thrift.TBase;

/**
 * 写出成功的返回：Expect-Content-Type 为 application/x-thrift 时写 thrift 返回体（数据须为 thrift 结构），
 * 否则写 json 返回体 {code:0, data}；客户端支持时 gzip 压缩
 */
public class ResponseHelper {

    private ResponseHelper() {
    }

    public static void sendResponse(String contentType, HttpServletResponse response, Object data, boolean gzip)
            throws IOException {
        OutputStream out = response.getOutputStream();
        if (gzip) {
            response.setHeader("Content-Encoding", "gzip");
            out = new GZIPOutputStream(out);
        }
        if (contentType != null && contentType.toLowerCase().startsWith(RequestHelper.THRIFT_CONTENT_TYPE)) {
            TBase thriftData = data instanceof TBase ? (TBase) data : null;
            out.write(LSThriftUtil.serialize(thriftData, new Status().setCode(0)));
        } else {
            GsonUtil.writeStream(out, new RestResponse<>(0, null, data));
        }
        if (out instanceof GZIPOutputStream) {
            ((GZIPOutputStream) out).finish();
        }
        out.flush();
        // Closing the gzip stream releases its compressor; a failed write skips it, so the error
        // filter can still answer on the servlet's stream.
        if (out instanceof GZIPOutputStream) {
            out.close();
        }
    }
}
