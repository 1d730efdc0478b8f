/*
 * Pairs a payment method with a cnt and a long total; Lombok supplies accessors, equality and an
 * all-args constructor.
 */
package com.sankuai.sjst.rms.ls.book.common;

import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BookSeqPayMethodTotal {

    PayMethodTypeEnum payMethod;

    int cnt;

    long total;

}
