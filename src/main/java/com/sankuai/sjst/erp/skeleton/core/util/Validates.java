/*
 * Wraps a Bean Validation Validator that is built once when the class loads, for checking
 * arguments. validateMethodParameter checks a method's declared parameter constraints, using the
 * groups named in that method's @Validated annotation. validateParameter checks the constraints on
 * each given object. Both report only the first violation, by throwing IllegalArgumentException
 * with its message.
 */
package com.sankuai.sjst.erp.skeleton.core.util;

import java.lang.reflect.Method;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.executable.ExecutableValidator;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;

public class Validates {

    private static final Logger log = LoggerFactory.getLogger(Validates.class);

    private static final Class<?>[] EMPTY_GROUPS = new Class[0];

    private static Validator validator;

    static {
        // A failure here is only logged, so class loading still succeeds and validator stays null.
        try {
            validator = Validation.buildDefaultValidatorFactory().getValidator();
        } catch (Exception e) {
            log.error("ValidateSupport validator init error ", e);
        }
    }

    public static void validateMethodParameter(Object target, Method method, Object[] parameters) {
        ExecutableValidator executableValidator = validator.forExecutables();
        Set<ConstraintViolation<Object>> validResult = executableValidator
                .validateParameters(target, method, parameters, findValidationGroups(method));
        failFast(validResult);

    }

    public static void validateParameter(Object... paramArr) {
        for (Object obj : paramArr) {
            // Nulls are skipped. Objects are checked in argument order, and the first object with
            // a violation ends the loop with an exception.
            if (obj != null) {
                Set<ConstraintViolation<Object>> validResult = validator.validate(obj);
                failFast(validResult);
            }
        }
    }

    private static Class<?>[] findValidationGroups(Method method) {
        Validated validatedAnn = method.getAnnotation(Validated.class);
        return (validatedAnn != null ? validatedAnn.value() : EMPTY_GROUPS);
    }

    public static boolean isValidated(Method method) {
        Validated validatedAnn = method.getAnnotation(Validated.class);
        // True whenever the method carries @Validated, whatever groups the annotation lists.
        return (validatedAnn != null) ? Boolean.TRUE : Boolean.FALSE;
    }

    private static void failFast(Set<ConstraintViolation<Object>> validResult) {
        if (CollectionUtils.isNotEmpty(validResult)) {
            // The API does not specify the order of the returned Set, so when there are several
            // violations, which message is reported is not fixed.
            ConstraintViolation<Object> constraint = validResult.iterator().next();
            throw new IllegalArgumentException(constraint.getMessage());
        }
    }
}
