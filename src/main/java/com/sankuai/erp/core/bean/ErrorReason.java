/*
 * Turns an exception into a pair of strings: error, a short Chinese category, and msg, the detail.
 * msgOf first matches the exception message against known network-failure phrases in
 * NetErrorReason. With no match it keeps the raw message under the unknown category, and it looks
 * at the exception type only when the message is empty. Instances are immutable and are built
 * through the nested Builder.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.net.SocketTimeoutException;

public class ErrorReason {

    private static final String SOCKET_TIME_OUT_EXCEPTION_DESC = "打印机网络超时";
    private static final ErrorReason UN_KNOW = ErrorReason.newBuilder().error("未知错误").build();

    private String error;
    private String msg;

    /**
     * A null exception returns the shared UN_KNOW instance, whose msg is null. Matching ignores
     * case and takes the first NetErrorReason, in declaration order, whose phrase appears in the
     * message. For example, "Connection reset by peer" maps to CONNECT_RESET_BY_PEER rather than
     * CONNECT_RESET because it is declared first.
     */
    public static ErrorReason msgOf(Exception e) {
        if (e == null) {
            return UN_KNOW;
        } else if (!PrinterTextUtils.isEmpty(e.getMessage())) {
            for (NetErrorReason err : NetErrorReason.values()) {
                if (e.getMessage().toLowerCase().contains(err.getMsg().toLowerCase())) {
                    return ErrorReason.newBuilder().error(err.getError())
                            .msg(err.getMsg()).build();
                }
            }
            return newBuilder().error(UN_KNOW.getError()).msg(e.getMessage()).build();

        } else {
            return parseExceptionType(e);
        }
    }

    /**
     * With no usable message, a SocketTimeoutException is reported as a network timeout; every
     * other type gets the unknown category, with msg set to whatever getMessage returned.
     */
    private static ErrorReason parseExceptionType(Exception e) {
        return e == null ? UN_KNOW : (e instanceof SocketTimeoutException ?
                ErrorReason.newBuilder().error(SOCKET_TIME_OUT_EXCEPTION_DESC).msg(e.getMessage()).build() :
                ErrorReason.newBuilder().error(UN_KNOW.getError()).msg(e.getMessage()).build());
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    private ErrorReason(Builder builder) {
        this.error = builder.error;
        this.msg = builder.msg;
    }



    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String error;
        private String msg;

        private Builder() {
        }



        public Builder error(String error) {
            this.error = error;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public ErrorReason build() {
            return new ErrorReason(this);
        }
    }

    @Override
    public String toString() {
        return "ErrorReason{" +
                "error='" + error + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Declaration order is the match order msgOf uses, so a longer phrase has to stay ahead of any
     * shorter phrase it contains, as CONNECT_RESET_BY_PEER does ahead of CONNECT_RESET.
     */
    enum NetErrorReason {
        NETWORK_CONNECT_TIMEOUT(1, "打印机连接超时", "connect timed out"),
        NETWORK_READ_TIMEOUT(2, "打印机状态读取超时", "read timed out"),
        NO_ROUTE_TO_HOST(3, "打印机未入网", "No route to host"),
        FAIL_TO_CONNECT(4, "打印机连接失败", "failed to connect to"),
        HOST_IS_DOWN(5, "主机已关闭", "Host is down"),
        CONNECT_RESET_BY_PEER(6, "打印机中断连接", "Connection reset by peer"),
        CONNECT_RESET(7, "连接重置", "Connection reset"),
        CONNECT_REFUSED(8, "连接拒绝", "Connection refused"),
        BROKEN_PIPE(9, "打印机传输信道崩溃", "Broken pipe"),
        SOCKET_CLOSED(10, "打印机关闭连接", "Socket is closed"),
        NETWORK_UNREACHABLE(11, "打印机网络不可用", "Network is unreachable"),
        PRINTER_ADDRESS_ERROR(12, "打印机端口被占用", "Address already in use"),
        FD_EXCEPTION(13, "打印机连接失败，FD达到上限", "Too many open files"),
        RECVFROM_FAILED(14, "打印机Socket连接异常", "recvfrom failed: ETIMEDOUT");

        private int code;
        private String error;
        private String msg;

        NetErrorReason(int code, String error, String msg) {
            this.code = code;
            this.error = error;
            this.msg = msg;
        }

        public String getError() {
            return error;
        }

        public String getMsg() {
            return msg;
        }
    }
}
