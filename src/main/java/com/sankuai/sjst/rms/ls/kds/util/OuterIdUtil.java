/*
 * Derives a repeatable outer id for a batch of line vouchers, and builds the version lookup that
 * feeds it. assembleVersionMap flattens stored vouchers into a map from trade number, sku and
 * voucher type to item version, expanding combo children. generateOuterId then walks every item of
 * the given lines and looks up each item's version in that map. It folds each item's parameter
 * string into a chained MD5 behind a prefix made of the trade number and voucher type. When no
 * item is hashed, or hashing throws, a random UUID is returned instead.
 */
package com.sankuai.sjst.rms.ls.kds.util;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.kds.bo.KdsSubVoucher;
import com.sankuai.sjst.rms.ls.kds.bo.KdsVoucher;
import com.sankuai.sjst.rms.ls.kds.bo.KdsVoucherItem;
import com.sankuai.sjst.rms.ls.kds.bo.VoucherTypeKey;
import com.sankuai.sjst.rms.ls.kds.to.LineVoucherTO;
import com.sankuai.sjst.rms.ls.kds.to.VoucherItemTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;

@Slf4j
public class OuterIdUtil {

    /**
     * The same lines, items, versions and operate type in the same order give the same id, while
     * reordering lines or items changes the chained hash. Lines whose item list is null or empty
     * are skipped, and an empty list of lines goes straight to a random UUID.
     */
    public static String generateOuterId(List<LineVoucherTO> lineVoucherTOS,
                                         Integer voucherType,
                                         Map<VoucherTypeKey, Integer> skuNoVersionMap,
                                         String operateType) {
        log.info("generateOuterId start");
        String ret;
        if (CollectionUtils2.isEmpty(lineVoucherTOS)) {
            ret = UUIDUtil.randomUUID();
        } else {
            // Stays null until the first line with items is hashed, and is passed through every
            // appendOutreId call so each line extends the previous hash.
            OutreId outreId = null;
            try {
                for (LineVoucherTO lineVoucherTO : lineVoucherTOS) {
                    if (!CollectionUtils.isEmpty(lineVoucherTO.getVoucherItems())) {
                        outreId = appendOutreId(voucherType, skuNoVersionMap, operateType, outreId, lineVoucherTO);
                    }
                }
            } catch (Exception e) {
                log.warn("OuterIdUtil->generateOuterId, lineVoucherTOS={}, voucherType={}, " +
                                "skuNoVersionMap={}, operateType={}, outreId={}",
                        lineVoucherTOS, voucherType, skuNoVersionMap, operateType, outreId, e);
                // Any exception, even one thrown after some lines were already hashed, discards
                // the partial id so that only a random UUID follows.
                outreId = null;
            }
            if (outreId == null) {
                ret = UUIDUtil.randomUUID();
            } else {
                // For trade T1 and voucher type 2 the result is "T1-2-" followed by the final
                // chained MD5 string.
                ret = outreId.header + outreId.md5;
                log.info("generateOuterId end ret={}", ret);
            }
        }
        return ret;
    }

    /**
     * Takes the id built so far and returns it extended by every item of this line. A null outreId
     * is created from the first item, so the header always carries the trade number of the first
     * line that had items.
     */
    private static OutreId appendOutreId(Integer voucherType,
                                         Map<VoucherTypeKey, Integer> skuNoVersionMap,
                                         String operateType, OutreId outreId,
                                         LineVoucherTO lineVoucherTO) {
        log.info("OuterIdUtil->appendOutreId, lineVoucherTO={}, voucherType={}, " +
                        "skuNoVersionMap={}, operateType={}, outreId={}",
                lineVoucherTO, voucherType, skuNoVersionMap, operateType, outreId);
        for (VoucherItemTO voucherItem : lineVoucherTO.getVoucherItems()) {
            // The key is rebuilt for each item using the voucher type passed in, not one read from
            // the line, so versions are found only when the map was assembled for that same type.
            VoucherTypeKey voucherTypeKey = VoucherTypeKey.builder()
                    .tradeNo(lineVoucherTO.getTradeNo())
                    .skuNo(voucherItem.getSkuNo())
                    .voucherType(voucherType)
                    .build();
            String params = buildLineParamsId(lineVoucherTO.getTradeNo(),
                    skuNoVersionMap.getOrDefault(voucherTypeKey, 0), voucherType, operateType, voucherItem);
            if (outreId == null) {
                outreId = new OutreId();
                outreId.header = lineVoucherTO.getTradeNo() + "-" + voucherType + "-";
                outreId.md5 = MD5Util.getStringMD5(params);
            } else {
                // Each further item hashes the previous digest concatenated with its own params,
                // so items A then B give MD5(MD5(pA) + pB).
                outreId.md5 = MD5Util.getStringMD5(outreId.md5 + params);
            }
        }
        return outreId;
    }

    private static String buildLineParamsId(String tradeNo, int version, int voucherType, String operateType,
                                            VoucherItemTO voucherItem) {
        String params = "";
        // Values are joined with no separator: trade T1, sku S9, type 2, count 1, version 3 and
        // operate type ADD give "T1S9213ADD".
        params = params + tradeNo + voucherItem.getSkuNo() + voucherType + voucherItem.getCount() + version + operateType;
        return params;
    }

    /**
     * Mutable holder for the fixed prefix and the running digest while lines are folded in.
     */
    private static class OutreId {
        String header;
        String md5;
    }

    /**
     * 组装版本号，数据结构映射为sku + tradeNo + 出品类型 -> 版本号
     */
    public static Map<VoucherTypeKey, Integer> assembleVersionMap(List<KdsVoucher> kdsVouchers) {
        Map<VoucherTypeKey, Integer> ret;
        if (CollectionUtils.isEmpty(kdsVouchers)) {
            // An empty input yields Collections.emptyMap(), which the caller cannot modify, while
            // a non-empty input yields a fresh HashMap.
            ret = Collections.emptyMap();
        } else {
            ret = new HashMap<>();
            for (KdsVoucher kdsVoucher : kdsVouchers) {
                // Combo items contribute only their children's versions, and the combo entry
                // itself gets none. When two items share trade number, sku and voucher type, the
                // one met later overwrites the earlier version.
                for (KdsSubVoucher kdsSubVoucher : kdsVoucher.getKdsSubVouchers()) {
                    for (KdsVoucherItem kdsVoucherItem : kdsSubVoucher.getKdsVoucherItemList()) {
                        if (kdsVoucherItem.getCombo()) {
                            for (KdsVoucherItem comboItem : kdsVoucherItem.getKdsVoucherItemList()) {
                                ret.put(VoucherTypeKey.builder()
                                                .tradeNo(kdsVoucher.getTradeNo())
                                                .skuNo(comboItem.getSkuNo())
                                                .voucherType(kdsVoucher.getVoucherType())
                                                .build(),
                                        comboItem.getVersion());
                            }
                        } else {
                            ret.put(VoucherTypeKey.builder()
                                            .tradeNo(kdsVoucher.getTradeNo())
                                            .skuNo(kdsVoucherItem.getSkuNo())
                                            .voucherType(kdsVoucher.getVoucherType())
                                            .build(),
                                    kdsVoucherItem.getVersion());
                        }
                    }
                }
            }
            log.info("assembleVersionMap={}", ret);
        }

        return ret;
    }
}
