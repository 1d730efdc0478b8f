/*
 * Wraps a header, a numeric type and a payload into one JSON message. newResponse and newPush set
 * the type from TypeEnum, and serialize writes the whole object as JSON bytes with the shared
 * Gson. deserialize reads such bytes back with the payload typed as the given class.
 */
package com.sankuai.sjst.local.server.xm.model;

import com.sankuai.sjst.local.server.utils.GsonUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class XmData<T> {

    private static final Logger log = LoggerFactory.getLogger(XmData.class);

    XmHeader header;
    int type;
    T data;

    public XmData(XmHeader header) {
        this.header = header;
    }

    public static XmData<XmResponse> newResponse(XmHeader header, XmResponse resp) {
        XmData<XmResponse> xmData = new XmData<>(header);
        xmData.setType(TypeEnum.RESPONSE.type);
        xmData.setData(resp);
        return xmData;
    }

    public static XmData<Object> newPush(XmHeader header, Object obj) {
        XmData<Object> xmData = new XmData<>(header);
        xmData.setType(TypeEnum.PUSH.type);
        xmData.setData(obj);
        return xmData;
    }

    public byte[] serialize() {
        return GsonUtil.getGson().toJson(this).getBytes();
    }

    /**
     * Builds the type XmData<clazz> by hand so Gson decodes data as clazz instead of a generic
     * map. Both directions convert bytes with the platform default charset, so sender and receiver
     * must use the same one.
     */
    public static <T> XmData<T> deserialize(byte[] data, Class<?> clazz) {
        ParameterizedType parameterizedType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[] {clazz};
            }

            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return XmData.class;
            }
        };
        return GsonUtil.getGson().fromJson(new String(data), parameterizedType);
    }
}
