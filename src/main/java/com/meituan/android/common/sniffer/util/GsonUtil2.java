/*
 * Builds configured Gson instances for this library. getGson and getGsonSerializeNulls share the
 * same settings, the latter also writing null fields. getGsonWithCommandAdapters adds a reader and
 * a writer for MonitorConfig.Command: on read the commandId field picks the concrete subclass, on
 * write the runtime class picks the type to serialize as. For the base Command type both adapters
 * use a plain getGson instance, which keeps them from calling themselves. Every call builds a new
 * Gson.
 */
package com.meituan.android.common.sniffer.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.common.sniffer.bean.MonitorConfig;

import java.lang.reflect.Type;

public class GsonUtil2 {

    /**
     * The deserializer handles reading Command and the serializer handles writing it; both are
     * bound to the exact Command type, so subclasses are handled by Gson's normal reflection.
     */
    public static Gson getGsonWithCommandAdapters() {
        GsonBuilder builder = new GsonBuilder();
        return builder.registerTypeAdapter(MonitorConfig.Command.class, new JsonDeserializer() {
            // Created on first use and reused by this adapter instance; it has no Command
            // adapters, so reading through it cannot re-enter this deserializer.
            Gson gson;

            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return doDeserialize(json, typeOfT, context);
            }

            public MonitorConfig.Command doDeserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                if (gson == null) {
                    gson = getGson();
                }
                return deserializeCommand(json, context, gson);
            }
        }).registerTypeAdapter(MonitorConfig.Command.class, new JsonSerializer() {
            // Same lazy plain Gson as on the read side, used so writing a base Command does not
            // loop back into this serializer.
            Gson gson;

            @Override
            public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
                return doSerialize((MonitorConfig.Command) src, typeOfSrc, context);
            }

            public JsonElement doSerialize(MonitorConfig.Command src, Type typeOfSrc, JsonSerializationContext context) {
                if (gson == null) {
                    gson = getGson();
                }
                return serializeCommand(src, context, gson);
            }
        }).create();
    }

    /**
     * NaN and Infinity are written instead of rejected, characters such as < and & stay unescaped,
     * and maps with non-primitive keys are written as arrays of key-value pairs.
     */
    public static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.serializeSpecialFloatingPointValues().disableHtmlEscaping()
                .enableComplexMapKeySerialization().create();
    }

    /**
     * Same settings as getGson, but fields holding null are written as JSON null instead of being
     * omitted.
     */
    public static Gson getGsonSerializeNulls() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        return gsonBuilder.serializeSpecialFloatingPointValues().disableHtmlEscaping()
                .enableComplexMapKeySerialization().serializeNulls().create();
    }

    /**
     * Never returns null: a non-object element, a missing or unknown commandId, or any exception
     * during reading all yield an empty base Command.
     */
    private static MonitorConfig.Command deserializeCommand(JsonElement json, JsonDeserializationContext context, Gson gson) {
        try {
            if (json.isJsonObject() && json.getAsJsonObject().has("commandId")) {
                JsonElement jsonElement = json.getAsJsonObject().get("commandId");
                String commandId = jsonElement.getAsString();
                if (Constants.COMMAND_ID_FORWARD.equals(commandId)) {
                    // Reading through the context with a subclass type does not match the
                    // exact-type Command adapter, so the subclass is read reflectively without
                    // recursion.
                    return context.deserialize(json, MonitorConfig.ForwardCommand.class);
                }
                if (Constants.COMMAND_ID_END.equals(commandId)) {
                    return context.deserialize(json, MonitorConfig.EndCommand.class);
                }
                if (Constants.COMMAND_ID_START.equals(commandId)) {
                    return context.deserialize(json, MonitorConfig.StartCommand.class);
                }
                if (Constants.COMMAND_ID_VIEW.equals(commandId)) {
                    return context.deserialize(json, MonitorConfig.ViewCommand.class);
                }
                if (Constants.COMMAND_ID_HTTP.equals(commandId)) {
                    return context.deserialize(json, MonitorConfig.HttpCommand.class);
                }
                if (Constants.COMMAND_ID_THROW.equals(commandId)) {
                    // Reading Command.class through the context would call this deserializer
                    // again, so the plain Gson reads it instead.
                    return gson.fromJson(json, MonitorConfig.Command.class);
                }
                if (Constants.COMMAND_ID_CUSTOM.equals(commandId)) {
                    // Read with the plain Gson, so the Command adapters registered here play no
                    // part in this read.
                    return gson.fromJson(json, MonitorConfig.CustomCommand.class);
                }
            }
        } catch (Throwable t) {
            // For example, a commandId given as an object makes getAsString throw; the trace is
            // printed and the empty default is returned.
            t.printStackTrace();
        }
        return new MonitorConfig.Command();
    }

    /**
     * The runtime class decides the type handed to the context, so subclass fields are written;
     * e.g. a ViewCommand is serialized as ViewCommand.class.
     */
    private static JsonElement serializeCommand(MonitorConfig.Command src, JsonSerializationContext context, Gson gson) {
        Type type = null;
        if (src instanceof MonitorConfig.ViewCommand) {
            type = MonitorConfig.ViewCommand.class;
        } else if (src instanceof MonitorConfig.StartCommand) {
            type = MonitorConfig.StartCommand.class;
        } else if (src instanceof MonitorConfig.EndCommand) {
            type = MonitorConfig.EndCommand.class;
        } else if (src instanceof MonitorConfig.ForwardCommand) {
            type = MonitorConfig.ForwardCommand.class;
        } else if (src instanceof MonitorConfig.CustomCommand) {
            type = MonitorConfig.CustomCommand.class;
        } else if (src instanceof MonitorConfig.HttpCommand) {
            type = MonitorConfig.HttpCommand.class;
        }
        if (type != null) {
            return context.serialize(src, type);
        }
        // A base Command or any other subclass goes through the plain Gson, because serializing it
        // as Command through the context would re-enter this serializer.
        return gson.toJsonTree(src);
    }
}
