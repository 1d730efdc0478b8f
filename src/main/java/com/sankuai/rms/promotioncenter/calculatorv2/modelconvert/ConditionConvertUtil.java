/*
 * Turns JSON strings into condition lists or arbitrary result objects through one shared Gson
 * instance. ICondition and Property values go through CustomGsonSerializer.INSTANCE, nulls are
 * written out, and dates use DATE_FORMAT.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.modelconvert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;
import com.sankuai.rms.promotioncenter.calculatorv2.serializer.CustomGsonSerializer;

import java.util.List;

public class ConditionConvertUtil {

    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Built once and shared by both methods, which is workable because Gson instances are
     * thread-safe.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(ICondition.class, CustomGsonSerializer.INSTANCE)
            .registerTypeAdapter(Property.class, CustomGsonSerializer.INSTANCE)
            .setDateFormat(DATE_FORMAT).create();


    public static List<ICondition> convertToConditionList(String data){
        // TypeToken builds List<ICondition> at runtime, so each element passes through the
        // registered ICondition adapter.
        return GSON.fromJson(data, TypeToken.getParameterized(List.class, ICondition.class).getType());
    }

    public static <T> T convertToMatchResult(String data, Class<T> clazz){
        return GSON.fromJson(data, clazz);
    }

}
