/*
 * Contract for checking one annotated field value; implementations throw DataLenInvalidException
 * on failure.
 */
package com.sankuai.erp.wx.util.annocheck;

import java.lang.annotation.Annotation;

public interface FieldChecker {

    void check(Object obj, Object fieldValue, String fieldName, Annotation anno) throws DataLenInvalidException;
}
