/*
 * Builds one nested commission configuration and serialises it with Thrift's binary protocol and
 * then its tuple protocol. Each time it deserialises the bytes into a fresh object and compares
 * that object with the input. The path is config() → roundTrip() → equality and field checks. The
 * field checks cover a long id, a nested list of structs, a list of ints and a long timestamp, so
 * values that must survive both encodings are pinned one by one.
 */
package com.sankuai.rms.commission;

import static org.junit.Assert.assertEquals;

import com.sankuai.rms.commission.scheme.thrift.model.CalcRuleTO;
import com.sankuai.rms.commission.scheme.thrift.model.CommSchemeTO;
import com.sankuai.rms.commission.scheme.thrift.model.CommissionConfigTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCategoryCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsCommTO;
import com.sankuai.rms.commission.scheme.thrift.model.GoodsOriginalPriceRuleTO;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * 员工提成配置经 Thrift（标准与元组两种编码）往返后内容不变
 */
public class CommissionConfigThriftTest {

    /**
     * The ids 9000000001 and 5000000002 are above Integer.MAX_VALUE (2147483647), so they only
     * survive if the fields are carried as 64-bit values.
     */
    private static CommissionConfigTO config() {
        GoodsOriginalPriceRuleTO rule = new GoodsOriginalPriceRuleTO();
        rule.setType(1);
        GoodsCategoryCommTO category = new GoodsCategoryCommTO();
        category.setCategoryId(9000000001L);
        rule.setGoodsCategories(Collections.singletonList(category));
        GoodsCommTO combo = new GoodsCommTO();
        combo.setId(5000000002L);
        combo.setType(20);
        rule.setExcludeGoods(Collections.singletonList(combo));
        rule.setExcludeBusinesses(Arrays.asList(3, 7));
        CalcRuleTO calcRule = new CalcRuleTO();
        calcRule.setGoodsOriginalPriceRule(rule);
        CommSchemeTO scheme = new CommSchemeTO();
        scheme.setType(2);
        scheme.setPermanentEffective(0);
        scheme.setStartTime(1700000000000L);
        scheme.setEndTime(1800000000000L);
        scheme.setCalcRule(calcRule);
        CommissionConfigTO config = new CommissionConfigTO();
        config.setCommissionSchemeTOs(Collections.singletonList(scheme));
        return config;
    }

    private static CommissionConfigTO roundTrip(CommissionConfigTO in, TProtocolFactory factory) throws Exception {
        // Serialiser and deserialiser must use the same protocol factory; bytes written by the
        // tuple protocol cannot be read with the binary one.
        byte[] bytes = new TSerializer(factory).serialize(in);
        CommissionConfigTO out = new CommissionConfigTO();
        // Reading into a newly built object keeps the input untouched, so it can be compared with
        // the result afterwards.
        new TDeserializer(factory).deserialize(out, bytes);
        return out;
    }

    @Test
    public void configSurvivesStandardAndTupleEncoding() throws Exception {
        // A fresh config is built for each protocol, so the second pass cannot reuse anything the
        // first pass read or wrote.
        for (TProtocolFactory factory : new TProtocolFactory[]{new TBinaryProtocol.Factory(), new TTupleProtocol.Factory()}) {
            CommissionConfigTO in = config();
            CommissionConfigTO out = roundTrip(in, factory);
            // Whole-object equality relies on the generated equals; the checks below pin
            // individual values deep in the tree so a mismatch points at the field that changed.
            assertEquals(in, out);
            GoodsOriginalPriceRuleTO rule = out.getCommissionSchemeTOs().get(0).getCalcRule().getGoodsOriginalPriceRule();
            assertEquals(9000000001L, rule.getGoodsCategories().get(0).getCategoryId());
            assertEquals(20, rule.getExcludeGoods().get(0).getType());
            assertEquals(Arrays.asList(3, 7), rule.getExcludeBusinesses());
            assertEquals(1800000000000L, out.getCommissionSchemeTOs().get(0).getEndTime());
        }
    }
}
