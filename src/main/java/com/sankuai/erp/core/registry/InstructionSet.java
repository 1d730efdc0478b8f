/*
 * Annotation on a field that holds one instruction-set configuration: parser and handler classes,
 * cut, status and buzzer flags, a version range, a code page and a batch length. Any element a
 * field's annotation omits falls back to the default declared here.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.parser.instruction.EscPosInstruction;
import com.sankuai.erp.core.parser.instruction.TsplInstruction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 对应模型指令配置列表.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InstructionSet {

    /**
     * Defaults to EscPosInstruction; registry entries override it with
     * EscPosProportionalInstruction, EscPosPartialCutInstruction or EscPosPrintModeInstruction.
     */
    Class parserClass() default EscPosInstruction.class;

    /**
     * Raw Class type, so any class compiles here; no registry entry overrides this default.
     */
    Class handlerClass() default TsplInstruction.class;

    /**
     * 每页指令切纸.
     */
    boolean autoCut() default true;

    /**
     * 打印状态指令.
     */
    boolean enableStatus() default true;

    /**
     * 响蜂鸣器.
     */
    boolean enableBuzzer() default true;

    /**
     * 最小指令集版本.
     */
    int minVersion() default 1;

    /**
     * 最大指令集版本.
     */
    int maxVersion() default 4;

    /**
     * Plain integer; registry entries override it with 2976, 384 or 96.
     */
    int codePage() default 1984;

    /**
     * 分批次下发指令的大小.
     */
    int maxLength() default Integer.MAX_VALUE;
}
