/*
 * Fills each listed Thrift struct with generated values, round-trips it through the binary,
 * compact and tuple protocols, and asserts the result equals the input. fill walks a struct's
 * field metadata and asks value for each field. value draws every value from the shared counter
 * seed and recurses into nested structs and container elements up to a depth limit. A field that
 * gets null is left unset and so must also come back unset.
 */
package com.sankuai.rmscashier;

import static org.junit.Assert.assertEquals;

import com.sankuai.rmsbilling.config.thrift.dto.SettlementRuleDTO;
import com.sankuai.rmscashier.business.thrift.model.mdishes.PoiAndTableAreaTO;
import com.sankuai.rmscashier.business.thrift.model.servicefee.ServiceFeeConfigV2TO;
import com.sankuai.rmscashier.rule.thrift.model.dto.PosDeviceRuleDTO;
import com.sankuai.rmscashier.rule.thrift.model.dto.RuleAttributeDTO;
import com.sankuai.rmsmarket.thrift.response.dto.ModuleMapServiceTO;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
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
 * 收银规则、服务费、结算与营销模块的 Thrift 结构（服务费配置、设备规则集等，含嵌套结构）在标准、紧凑与元组
 * 编码下往返后每个字段都不变
 */
public class CashierThriftRoundTripTest {
    /**
     * The counter is incremented before every generated value, including container elements and
     * nested fields, so neighbouring fields get different values. The first value uses 2.
     */
    private int seed = 1;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private TBase fill(Class<? extends TBase> type, int depth) throws Exception {
        // The struct needs a public no-argument constructor. Fields whose generated value is null
        // are skipped rather than set to null.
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

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object value(FieldValueMetaData m, int depth) throws Exception {
        seed++;
        // With seed at 2 after the increment: BOOL gives true, BYTE 2, I16 2, I32 14, I64
        // 5000000002, DOUBLE 2.25, STRING "值2".
        switch (m.type) {
            case TType.BOOL: return seed % 2 == 0;
            case TType.BYTE: return (byte) seed;
            case TType.I16: return (short) seed;
            // An i32 field described by EnumMetaData that is not a typedef gets null and stays
            // unset. Every other i32 field gets seed times 7.
            case TType.I32: return m.isTypedef() || !(m instanceof org.apache.thrift.meta_data.EnumMetaData) ? (Object) (seed * 7) : null;
            case TType.I64: return 5000000000L + seed;
            case TType.DOUBLE: return seed + 0.25;
            case TType.STRING: return "值" + seed;
            // Struct fields nested below depth 3 get null. This bounds the recursion, including
            // for structs that contain their own type.
            case TType.STRUCT: return depth > 3 ? null : fill(((StructMetaData) m).structClass, depth + 1);
            // Each container holds at most one element, generated at the same depth. A null
            // element leaves the list empty.
            case TType.LIST: {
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
                Object k = value(((MapMetaData) m).keyMetaData, depth);
                Object v = value(((MapMetaData) m).valueMetaData, depth);
                Map map = new HashMap();
                // A map gets an entry only when both the key and the value are non-null. Otherwise
                // it is sent empty.
                if (k != null && v != null) map.put(k, v);
                return map;
            }
            // Type codes not handled above give null, so such fields are left unset.
            default: return null;
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void everyFieldSurvivesEachEncoding() throws Exception {
        Class[] types = {ServiceFeeConfigV2TO.class, PosDeviceRuleDTO.class, PoiAndTableAreaTO.class,
                SettlementRuleDTO.class, RuleAttributeDTO.class, ModuleMapServiceTO.class};
        TProtocolFactory[] factories = {new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TTupleProtocol.Factory()};
        for (Class type : types) {
            // Each type is filled once, and the same instance is serialized by all three
            // protocols.
            TBase in = fill(type, 0);
            for (TProtocolFactory factory : factories) {
                byte[] bytes = new TSerializer(factory).serialize(in);
                TBase out = (TBase) type.newInstance();
                new TDeserializer(factory).deserialize(out, bytes);
                // The message names the struct and the protocol factory, so a failure points to
                // the exact encoding. The check relies on the structs' generated equals.
                assertEquals(type.getSimpleName() + " / " + factory.getClass().getName(), in, out);
            }
        }
    }
}
