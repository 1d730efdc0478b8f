/*
 * Hands out the Measurer for a print job from one process-wide factory held in a static field.
 * Instruction jobs always get a new TextMeasurer built from the job's config and need no factory.
 * Every other job goes through the factory, so addMeasureTool must run before the first such
 * request.
 */
package com.sankuai.erp.core.parser.calculate;

import com.sankuai.erp.core.bean.PrintReceiptConfig;
import com.sankuai.erp.core.bean.PrintReceiptParams;
import com.sankuai.erp.core.bean.ReceiptRenderType;

/**
 * 小票元素测量注册类
 */

public class MeasurerRegistry {


    /**
     * Shared by all callers, and each addMeasureTool call replaces the previous factory.
     */
    private static MeasurerFactory factory;

    public static void addMeasureTool(final MeasurerFactory textMeasurer) {
        if (textMeasurer == null) {
            throw new IllegalArgumentException("addMeasureTool() -> textMeasurer == null ");
        }
        factory = textMeasurer;
    }

    public interface MeasurerFactory {
        Measurer createMeasurer(ReceiptRenderType type);
    }

    /**
     * 获取测量器
     */
    public static Measurer getMeasurer(PrintReceiptParams params) {
        return !params.isInstruction() ?
                getMeasurerForType(params.getReceiptRenderType()) : createMeasurer(params.getPrintReceiptConfig());
    }

    /**
     * 获取测量器
     */
    public static Measurer getMeasurerForType(ReceiptRenderType type) {
        checkFactoryInitialized();
        // A null or non-bitmap type is replaced by BITMAP_TO_INSTRUCTION, so the factory gets
        // either a type whose isBitmap is true or that fallback.
        if (type == null || !type.isBitmap()) {
            type = ReceiptRenderType.BITMAP_TO_INSTRUCTION;
        }
        return factory.createMeasurer(type);
    }

    private static void checkFactoryInitialized() {
        if (factory == null) {
            throw new IllegalStateException("No MeasurerFactory ！ You must onInit an MeasurerFactory");
        }
    }

    private static Measurer createMeasurer(PrintReceiptConfig config) {
        return new TextMeasurer(config);
    }
}
