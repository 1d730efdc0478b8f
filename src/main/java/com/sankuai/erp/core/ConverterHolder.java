/*
 * Keeps one static Environment and asks it for a RotatableGenerator built for a given
 * ReceiptTransform. setEnvironment must run before any getConverter call, because getConverter
 * throws IllegalArgumentException while no environment is set. Setter and getters share the class
 * lock.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.ReceiptTransform;
import com.sankuai.erp.core.parser.generator.RotatableGenerator;

public class ConverterHolder {

    private static Environment environment;

    public synchronized static void setEnvironment(Environment environment) {
        ConverterHolder.environment = environment;
    }

    public static synchronized RotatableGenerator getConverter() {
        // Each call passes a newly constructed default ReceiptTransform.
        return getConverter(new ReceiptTransform());
    }

    public static synchronized RotatableGenerator getConverter(ReceiptTransform transform) {
        if (environment == null) {
            throw new IllegalArgumentException("No Environment!  You must onInit a Environment");
        }
        RotatableGenerator bitmapDataConverter = environment.getBitmapDataConverter(transform);
        // A null generator from the environment is rejected with an exception, not returned.
        if (bitmapDataConverter == null) {
            throw new IllegalArgumentException("No IPrintCanvas!  You must onInit a IPrintCanvas");
        }
        return bitmapDataConverter;
    }

}
