/*
 * Fills every field of OrderGoods with a distinct non-default value taken from its Thrift
 * metadata. It then checks that compact and tuple serialization, compareTo and deepCopy all give
 * back an equal struct. fill walks the metadata map and calls setFieldValue; sample picks a value
 * by Thrift type and recurses into nested structs and lists.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TSerializer;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.junit.Test;

/*
 * OrderGoods 由 11 段合成一类：每个字段都要在 _Fields、metaDataMap、两种编码的读写与 equals 里各有一份。
 * 把每个字段都设上值，经标准（compact）与 tuple 编码往返后应完全相等。
 */
public class OrderGoodsThriftTest {

    @Test
    public void everyFieldSurvivesStandardAndTupleRoundTrip() throws Exception {
        OrderGoods goods = new OrderGoods();
        fill(goods);
        // Confirms that fill reached every field, so the round trip covers each one.
        for (TFieldIdEnum f : OrderGoods.metaDataMap.keySet()) {
            assertTrue(f.getFieldName(), goods.isSet((OrderGoods._Fields) f));
        }
        for (TProtocolFactory factory : new TProtocolFactory[]{new TCompactProtocol.Factory(), new TTupleProtocol.Factory()}) {
            byte[] bytes = new TSerializer(factory).serialize(goods);
            OrderGoods back = new OrderGoods();
            new TDeserializer(factory).deserialize(back, bytes);
            assertEquals(goods, back);
            // A compareTo of 0 checks that the generated ordering agrees with equals.
            assertEquals(0, goods.compareTo(back));
            assertEquals(goods, back.deepCopy());
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(TBase struct) throws Exception {
        Map<? extends TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap(struct.getClass());
        for (Map.Entry<? extends TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
            struct.setFieldValue(e.getKey(), sample(e.getValue().valueMetaData, e.getKey().getThriftFieldId()));
        }
    }

    @SuppressWarnings("rawtypes")
    private static Object sample(FieldValueMetaData type, int id) throws Exception {
        // Values derive from the field id. For example, id 3 gives 3 for i32, 1003L for i64, 3.5
        // for double and "v3" for string, and booleans are true, so no field holds its type's
        // default.
        switch (type.type) {
            case TType.BOOL: return true;
            case TType.I32: return id;
            case TType.I64: return 1000L + id;
            case TType.DOUBLE: return id + 0.5;
            case TType.STRING: return "v" + id;
            case TType.STRUCT:
                // Nested structs are filled recursively; this would not end for a struct type that
                // contains itself.
                TBase inner = ((StructMetaData) type).structClass.newInstance();
                fill(inner);
                return inner;
            case TType.LIST:
                List<Object> list = new ArrayList<>();
                // Each list holds one element, sampled with the same field id.
                list.add(sample(((ListMetaData) type).elemMetaData, id));
                return list;
            default:
                // Any other Thrift type, such as a map or set, fails the test.
                throw new AssertionError("type " + type.type);
        }
    }
}
