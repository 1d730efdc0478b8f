/*
 * Round-trips five Thrift structs through the binary, compact and tuple protocols and checks that
 * each comes back equal. fill builds an instance from the struct's field metadata and asks value
 * for every field, recursing into nested structs, lists, sets and maps. The seed counter gives
 * each value a different number, so a field read back into another field's slot would break
 * equality. Enum fields and unknown types get null and stay unset, and nesting stops below a fixed
 * depth.
 */
package com.sankuai.sjst.rms;

import static org.junit.Assert.assertEquals;

import com.sankuai.sjst.rms.ls.order.bo.ReservationBase;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PermissionTO;
import com.sankuai.sjst.rms.permission.thrift.model.pm.PosPermissionSettingsTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.PrintConfigSyncTO;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 门店信息、权限设置、打印配置与预订单的 Thrift 结构（标准、紧凑与元组编码）往返后每个字段都不变：
 * 它们的读写走 libthrift 的读写方法，字段按元数据逐个填上不同的值
 */
public class OrgPermissionPrintThriftRoundTripTest {
    /**
     * Bumped on every value call, for elements, keys and values too, so no two generated values
     * share a number.
     */
    private int seed = 1;

    /**
     * Makes the struct with its no-argument constructor and sets each field from its metadata; a
     * null value leaves the field unset rather than set to null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private TBase fill(Class<? extends TBase> type, int depth) throws Exception {
        TBase struct = type.newInstance();
        Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(type);
        for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
            Object value = value(e.getValue().valueMetaData, depth);
            if (value != null) {
                struct.setFieldValue(e.getKey(), value);
            }
        }
        return struct;
    }

    /**
     * Builds one value for the given metadata type, using seed after bumping it; the result is a
     * boxed primitive, a string, a nested struct or a one-entry collection, or null when no value
     * is made.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(FieldValueMetaData m, int depth) throws Exception {
        seed++;
        switch (m.type) {
            // Booleans follow the seed's parity, so neighbouring boolean fields differ.
            case TType.BOOL: return seed % 2 == 0;
            case TType.BYTE: return (byte) seed;
            case TType.I16: return (short) seed;
            // Enum fields give null and stay unset, since a plain Integer is not the enum object;
            // other i32 fields get seed times 7, for example 21 when seed is 3.
            case TType.I32: return m instanceof EnumMetaData ? null : (Object) (seed * 7);
            // The base is above the int range, so a long cut to 32 bits would not compare equal.
            case TType.I64: return 5000000000L + seed;
            case TType.DOUBLE: return seed + 0.25;
            case TType.STRING: return "值" + seed;
            // Nesting stops after depth 3: fill at depth 0 reaches nested fills at depths 1
            // through 4, and at depth 4 struct fields get null and stay unset.
            case TType.STRUCT: return depth > 3 ? null : fill(((StructMetaData) m).structClass, depth + 1);
            case TType.LIST: {
                // The element is built at the same depth; a null element gives an empty list
                // rather than a list holding null.
                Object v = value(((ListMetaData) m).elemMetaData, depth);
                List l = new ArrayList();
                if (v != null) l.add(v);
                return l;
            }
            case TType.SET: {
                Object v = value(((SetMetaData) m).elemMetaData, depth);
                Set s = new HashSet();
                if (v != null) s.add(v);
                return s;
            }
            case TType.MAP: {
                // Key and value each use their own seed; the entry is added only if both are
                // non-null, otherwise the map is empty.
                Object k = value(((MapMetaData) m).keyMetaData, depth);
                Object v = value(((MapMetaData) m).valueMetaData, depth);
                Map map = new HashMap();
                if (k != null && v != null) map.put(k, v);
                return map;
            }
            // Any other type code gives null, so such a field is left unset.
            default: return null;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyFieldSurvivesEachEncoding() throws Exception {
        Class[] types = {PoiCoreInfoTO.class, PosPermissionSettingsTO.class, PermissionTO.class, PrintConfigSyncTO.class,
                ReservationBase.class};
        // Every struct is written with each factory and read into a fresh instance made by the
        // same factory.
        TProtocolFactory[] factories = {new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TTupleProtocol.Factory()};
        for (Class type : types) {
            TBase in = fill(type, 0);
            for (TProtocolFactory factory : factories) {
                byte[] bytes = new TSerializer(factory).serialize(in);
                TBase out = (TBase) type.newInstance();
                new TDeserializer(factory).deserialize(out, bytes);
                // The message names the struct and the protocol factory class, so a failure says
                // which pair broke.
                assertEquals(type.getSimpleName() + " / " + factory.getClass().getName(), in, out);
            }
        }
    }
}
