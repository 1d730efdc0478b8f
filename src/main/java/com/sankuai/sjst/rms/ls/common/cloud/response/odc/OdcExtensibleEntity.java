/*
 * Gives subclasses a key-value view over one JSON string kept in extra, with subclasses owning the
 * storage through getExtra and setExtra. Each read parses extra into a map. Each write parses it,
 * changes one entry and writes the whole map back through setExtra. A list stored under
 * needDeserializeKeys marks entries holding nested structures, so getExtraWithoutDeserializedKeys
 * can return only the flat remainder.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response.odc;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.local.server.db.entity.BaseEntity;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;

import java.util.List;
import java.util.Map;

import lombok.Data;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

@Data
public abstract class OdcExtensibleEntity extends BaseEntity {

    /**
     * 任务id
     */
    public static final String EXTRA_KEY_TASKID = "taskId";

    public static final String EXTRA_KEY_ERROR_CODE = "errorCode";

    public static final String EXTRA_KEY_MODIFIABLE = "modifiable";

    public static final String EXTRA_KEY_NEED_DESERIALIZED_KEYS = "needDeserializeKeys";

    /**
     * 获取extra字符串
     */
    public abstract String getExtra();

    /**
     * 设置extra值
     * @param extra
     */
    public abstract void setExtra(final String extra);

    /**
     * 获取extra中需要手动反序列化的key列表
     * <p>
     * extra中的key-value数据，有一些并不是平铺结构，needDeserializeKeys 用来标识是哪些key-value需要依靠额外的工具类进行反序列化，
     * 而不是简单的使用String进行value值的给取
     * <p>
     * needDeserializeKeys 数据为['wmServiceFeeInfo','a','b']的时候，标识extra的key:value中， wmServiceFeeInfo，a和b是需要进行特殊的手动反序列化动作的
     * <p>
     * 读取时先反序列化成map<string,object>, 然后根据needDeserializeKeys，再对原json字符串值
     * 使用 JsonUtils.fromJson(getExtra(), Class)途径，得到对应的对象
     */
    public List<String> getNeedDeserializeKeys() {
        // When extra yields no entries, or lacks the marker key, the result is the default list
        // from Lists.newArrayList().
        Map<String, Object> map = JsonUtils.fromJson(getExtra(), Map.class);
        return MapUtils.isEmpty(map) ? Lists.newArrayList() : (List<String>) MapUtils.getObject(map, EXTRA_KEY_NEED_DESERIALIZED_KEYS, Lists.newArrayList());
    }

    public void setNeedDeserializeKeys(final List<String> keys) {
        Map<String, Object> map = JsonUtils.fromJson(getExtra(), Map.class);
        // Both branches store the given list under the marker key, replacing any earlier one, and
        // rewrite extra. The empty branch starts from a new map, so a blank extra still gains the
        // entry.
        if (MapUtils.isEmpty(map)) {
            map = Maps.newHashMap();
            map.put(EXTRA_KEY_NEED_DESERIALIZED_KEYS, keys);
            setExtra(GsonUtil.t2Json(map));
        } else {
            map.put(EXTRA_KEY_NEED_DESERIALIZED_KEYS, keys);
            setExtra(GsonUtil.t2Json(map));
        }
    }

    /**
     * 当extra值中包含一些特殊的结构的字符串，在反序列化的时候，需要手动根据extraFieldName得到具体的对象
     */
    public String getExtraWithoutDeserializedKeys() {
        // 当needDeserializeKeys 为空是，表示不需要进行特殊的反序列化动作
        Map<String, Object> map = JsonUtils.fromJson(getExtra(), Map.class);
        // With nothing parsed, extra is returned unchanged, even if blank.
        if (MapUtils.isEmpty(map)) {
            return getExtra();
        }
        if (CollectionUtils.isEmpty(getNeedDeserializeKeys())) {
            return getExtra();
        } else {
            // Each call to getNeedDeserializeKeys parses extra again, and listed keys absent from
            // the map are ignored. For example, {"a":1,"b":2,"needDeserializeKeys":["a"]} comes
            // back as {"b":2}.
            for (String key : getNeedDeserializeKeys()) {
                if (map.containsKey(key)) {
                    map.remove(key);
                }
            }
            //去除后，重新序列化
            // 移除最后一个 need deserialize标识字段，标识手动反序列化工作结束了
            map.remove(EXTRA_KEY_NEED_DESERIALIZED_KEYS);
            return GsonUtil.t2Json(map);
        }
    }

    /**
     * 从extra中获取对应字段对应的值
     *
     * @param extraFieldName 待获取字段属性名称
     * @param defaultValue   无法提取时，返回的默认值
     */
    public Object getExtraFieldValue(final String extraFieldName, final Object defaultValue) {
        // Parses with GsonUtil rather than JsonUtils. A blank extra, an empty map or a missing or
        // null field all return defaultValue.
        if (!StringUtils.isEmpty(getExtra())) {
            Map<String, Object> map = GsonUtil.json2Map(getExtra());
            if (!MapUtils.isEmpty(map)) {
                return MapUtils.getObject(map, extraFieldName, defaultValue);
            }
        }
        return defaultValue;
    }


    /**
     * 设置extra中 fieldName的值为fieldValue
     *
     * @param fieldName  字段名称
     * @param fieldValue 字段值
     */
    public void setExtraFieldValue(final String fieldName, final Object fieldValue) {
        // An existing value under fieldName is overwritten and the other entries are kept. When
        // extra holds nothing, a new map containing only this field becomes the new extra.
        Map<String, Object> map = GsonUtil.json2Map(getExtra());
        if (MapUtils.isEmpty(map)) {
            map = Maps.newHashMap();
            map.put(fieldName, fieldValue);
            setExtra(GsonUtil.t2Json(map));
        } else {
            map.put(fieldName, fieldValue);
            setExtra(GsonUtil.t2Json(map));
        }
    }
}
