/*
 * Implements the FieldChecker for DataLen by measuring the String.valueOf text of the value, so
 * 12345 has length 5. A length outside the bounds throws DataLenInvalidException naming the class,
 * field, value, length and limits.
 */
package com.sankuai.erp.wx.util.annocheck;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringLenChecker implements FieldChecker {

    private static final Logger logger = LoggerFactory.getLogger("dcb.StringLenChecker");


    @Override
    public void check(Object obj, Object fieldValue, String fieldName, Annotation anno) throws DataLenInvalidException {
        Class objClass = obj.getClass();
        DataLen datalen = (DataLen) anno;
        if (datalen == null) {
            return;
        }
        int max = datalen.max();
        int min = datalen.min();
        if (fieldValue != null) {
            int strLen = String.valueOf(fieldValue).length();
            // Bounds are inclusive: with min 2 and max 5, "ab" and "abcde" pass, while "a" fails.
            if ( strLen < min || strLen > max) {
                throw new DataLenInvalidException(String.format("对象:%s 中存在不符合条件的参数,参数名:%s 参数值:%s 实际长度:%s  限制长度:%s ~ %s", objClass.getName(),fieldName, fieldValue,strLen, min, max));
            }
        }
    }
}
