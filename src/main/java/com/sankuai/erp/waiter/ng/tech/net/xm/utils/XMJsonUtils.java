/*
 * Provides one shared Gson set up for the XM envelope, plus the logic that turns such an envelope
 * into XMData. getGson registers the XMData deserializer. That deserializer calls back into
 * deserializeXMData, which uses the same Gson to read the header and a body whose class is picked
 * by the numeric type field. The TYPE_ constants are the values that choice compares against.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.RequestData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.ResponseData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMData;
import com.sankuai.erp.waiter.ng.tech.net.xm.bean.XMHeader;
import com.sankuai.ng.common.websocket.Message;

import java.lang.reflect.Type;

public final class XMJsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "XMLog";
    public static final short HEADER_MAGIC = (short) 43;
    public static final short MASK = (short) 1023;
    public static final int TIMEOUT_MS = 20000;
    /**
     * Envelope type codes: 1 is read as RequestData and 2 as ResponseData; 3 and any other value
     * fall to the Message branch.
     */
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_MESSAGE = 3;
    /**
     * Set from XMDataDeserializer.INSTANCE during class initialisation and registered for XMData
     * when the Gson is first built.
     */
    private static JsonDeserializer<XMData> xmDeserializer;
    private static Gson gson = null;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7dc9bc95291fbf247bef19e5cd152b25", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7dc9bc95291fbf247bef19e5cd152b25", new Class[0], Void.TYPE);
        } else {
            xmDeserializer = XMDataDeserializer.INSTANCE;
        }
    }

    public XMJsonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d75812878dfcd2f5b3945a39ac0a66f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d75812878dfcd2f5b3945a39ac0a66f0", new Class[0], Void.TYPE);
        }
    }

    /**
     * getGson
     *
     * @return Gson
     */
    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "358ae804ec117b18bdcc1a4c7f55a84a", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "358ae804ec117b18bdcc1a4c7f55a84a", new Class[0], Gson.class);
        }
        // Built lazily on the first call; once set, the stored object is returned as is.
        if (gson == null) {
            synchronized (XMJsonUtils.class) {
                // NaN and infinities are written instead of rejected, HTML characters stay
                // unescaped, loosely formed JSON is accepted, and maps with non-string keys are
                // written as arrays of key-value pairs.
                gson = new GsonBuilder()
                        .serializeSpecialFloatingPointValues()
                        .disableHtmlEscaping()
                        .setLenient()
                        .enableComplexMapKeySerialization()
                        .registerTypeAdapter(XMData.class, xmDeserializer)
                        .create();
            }
        }
        return gson;
    }

    /**
     * deserializeXMData
     *
     * @param json                json
     * @param typeOfT             typeOfT
     * @param jsonDeserializer jsonDeserializer
     * @return XMData
     * @throws JsonParseException JsonParseException
     */
    public static final XMData deserializeXMData(JsonElement json, Type typeOfT, JsonDeserializationContext jsonDeserializer) throws JsonParseException {
        if (PatchProxy.isSupport(new Object[]{json, typeOfT, jsonDeserializer}, null, changeQuickRedirect, true, "b4e268adbe03a96e7fef908c42dae83b", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, XMData.class)) {
            return (XMData) PatchProxy.accessDispatch(new Object[]{json, typeOfT, jsonDeserializer}, null, changeQuickRedirect, true, "b4e268adbe03a96e7fef908c42dae83b", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, XMData.class);
        }
        // A null element yields null. A non-object element makes getAsJsonObject throw. A missing
        // "type" or "data" member causes a NullPointerException.
        if (json == null) {
            return null;
        }
        XMData xmData = new XMData();
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement headerJsonObject = jsonObject.get("header");
        // An absent header comes out as null, since Gson returns null for a null element.
        xmData.header = (XMHeader) getGson().fromJson(headerJsonObject, XMHeader.class);
        xmData.type = jsonObject.get("type").getAsInt();
        JsonObject dataJsonObj = jsonObject.get("data").getAsJsonObject();
        // The body class follows the type code: e.g. {"type":2,"data":{...}} gives ResponseData,
        // {"type":1,...} gives RequestData, and anything else gives Message.
        if (xmData.type == TYPE_RESPONSE) {
            xmData.data = getGson().fromJson(dataJsonObj, ResponseData.class);
        } else if (xmData.type == TYPE_REQUEST) {
            xmData.data = getGson().fromJson(dataJsonObj, RequestData.class);
        } else {
            xmData.data = getGson().fromJson(dataJsonObj, Message.class);
        }
        return xmData;
    }
}
