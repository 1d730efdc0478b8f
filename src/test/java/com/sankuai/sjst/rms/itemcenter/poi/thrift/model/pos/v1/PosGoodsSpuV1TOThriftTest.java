/*
 * Fills every field of PosGoodsSpuV1TO, including nested SKU and other sub-structs and one-entry
 * collections, and checks that each top-level field reports isSet. It then round-trips the struct
 * through the compact and tuple protocols and requires equals, a compareTo of 0 and an equal
 * deepCopy each time. Values come from each field's id rather than a counter, and an unknown type
 * code fails the test instead of leaving the field unset.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.junit.Test;

/*
 * PosGoodsSpuV1TO 由 10 段合成一类（标准编码的 read 按 tuple 的 read 补写）：每个字段设上值（含 SKU、做法、加料、
 * 售卖时间等子结构），经标准（compact）与 tuple 编码往返后应完全相等。
 */
public class PosGoodsSpuV1TOThriftTest {

    @Test
    public void everyFieldSurvivesStandardAndTupleRoundTrip() throws Exception {
        PosGoodsSpuV1TO spu = new PosGoodsSpuV1TO();
        fill(spu);
        // With every field set, the round trip covers all fields, including optional ones the
        // protocols write only when set.
        for (TFieldIdEnum f : PosGoodsSpuV1TO.metaDataMap.keySet()) {
            assertTrue(f.getFieldName(), spu.isSet((PosGoodsSpuV1TO._Fields) f));
        }
        for (TProtocolFactory factory : new TProtocolFactory[]{new TCompactProtocol.Factory(), new TTupleProtocol.Factory()}) {
            byte[] bytes = new TSerializer(factory).serialize(spu);
            PosGoodsSpuV1TO back = new PosGoodsSpuV1TO();
            new TDeserializer(factory).deserialize(back, bytes);
            assertEquals(spu, back);
            // compareTo of 0 checks the generated ordering agrees with equals on the read-back
            // copy.
            assertEquals(0, spu.compareTo(back));
            // The deep copy of the read-back struct must still equal the original.
            assertEquals(spu, back.deepCopy());
        }
    }

    /**
     * Sets every field named in the struct's metadata, recursing through sample into nested
     * structs, so no field is left unset at any level.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(TBase struct) throws Exception {
        Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(struct.getClass());
        for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
            struct.setFieldValue(e.getKey(), sample(e.getValue().valueMetaData, e.getKey().getThriftFieldId()));
        }
    }

    /**
     * Makes a value for a field from its type and field id: for id 3, a byte or short of 3, an int
     * 3, a long 1003, a double 3.5 and the string "v3".
     */
    @SuppressWarnings("rawtypes")
    private static Object sample(FieldValueMetaData type, int id) throws Exception {
        switch (type.type) {
            case TType.BOOL: return true;
            case TType.BYTE: return (byte) id;
            case TType.I16: return (short) id;
            case TType.I32: return id;
            case TType.I64: return 1000L + id;
            case TType.DOUBLE: return id + 0.5;
            case TType.STRING: return "v" + id;
            case TType.STRUCT:
                // A nested struct is made new and filled completely before it is returned.
                TBase inner = ((StructMetaData) type).structClass.newInstance();
                fill(inner);
                return inner;
            case TType.LIST:
                List<Object> list = new ArrayList<>();
                // Collections hold exactly one element built from the same id; a map's key and
                // value both come from that id.
                list.add(sample(((ListMetaData) type).elemMetaData, id));
                return list;
            case TType.MAP:
                Map<Object, Object> map = new HashMap<>();
                map.put(sample(((MapMetaData) type).keyMetaData, id), sample(((MapMetaData) type).valueMetaData, id));
                return map;
            case TType.SET:
                Set<Object> set = new HashSet<>();
                set.add(sample(((SetMetaData) type).elemMetaData, id));
                return set;
            default:
                // A type code not handled above stops the test and names the code.
                throw new AssertionError("type " + type.type);
        }
    }
}
