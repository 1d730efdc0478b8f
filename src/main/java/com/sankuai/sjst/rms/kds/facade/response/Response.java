/*
 * Generic serializable envelope that pairs a status code and message with a typed payload. A new
 * instance reports success until its code is changed.
 */
package com.sankuai.sjst.rms.kds.facade.response;

import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.exception.ErrorCodeEnum;
import lombok.Data;

import java.io.Serializable;

/**
 * 响应对象
 */
@Data
@TypeDoc(
        name = "Response",
        description = "请求返回响应结构体",
        category = TypeCategory.CLASS
)
public class Response<T> implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form compatible across recompiles of this
     * class.
     */
    private static final long serialVersionUID = 2639944920859311408L;

    /**
     * 响应码
     */
    private int code = ErrorCodeEnum.SUCCESS.getErrorCode();

    /**
     * 响应信息
     */
    private String msg = "成功";

    /**
     * 响应数据
     */
    private T data;

    /**
     * Success depends on code alone and msg is never checked, so setting any other code while
     * keeping the default message still reports failure.
     */
    public boolean isSuccess() {
        return this.code == ErrorCodeEnum.SUCCESS.getErrorCode();
    }

    @Override
    public String toString() {
        // Replaces the Lombok-generated toString, and data is rendered through its own toString.
        return "Response{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }

}
