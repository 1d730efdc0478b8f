package com.sankuai.erp.wx.util.annocheck;

import com.sankuai.erp.wx.io.UnSupportMethodException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataLenCheckHelper {
    private static final Logger logger = LoggerFactory.getLogger("dcb.DataLenCheckHelper");
    /**
     * Checkers live per thread, so registerChecker only affects the calling thread; each thread
     * starts with DataLen mapped to StringLenChecker.
     */
    private static ThreadLocal<Map<Class, FieldChecker>> checkers = new ThreadLocal<>();
    /**
     * Entries are keyed by toString(), so distinct values with equal text count as already
     * checked.
     */
    private static ThreadLocal<Map<String, Object>> checkedObjects = new ThreadLocal<>();

    public static void registerChecker(Class cls, FieldChecker fc) {
        initThreadLocals();
        checkers.get().put(cls, fc);
    }

    /**
     * Static synchronized, so only one validation runs at a time across all threads; the seen-set
     * is cleared once the pass ends, whether it returns normally or throws.
     */
    public static synchronized void validate(Object obj) throws UnSupportMethodException, IllegalAccessException, DataLenInvalidException {
        initThreadLocals();
        try {
            validateFields(obj);
        } finally {
            checkedObjects.get().clear();
        }
    }

    private static void initThreadLocals() {
        if (checkers.get() == null) {
            checkers.set(new HashMap<Class, FieldChecker>());
            checkers.get().put(DataLen.class, new StringLenChecker());
        }
        if (checkedObjects.get() == null) {
            checkedObjects.set(new HashMap<String, Object>());
        }
    }

    private static synchronized void validateFields(Object obj) throws UnSupportMethodException, IllegalAccessException, DataLenInvalidException {
        if (obj == null) {
            return;
        }

        Class objClass = obj.getClass();
        // Only fields declared on the runtime class are visited; inherited fields are not.
        Field[] fields = objClass.getDeclaredFields();
        if (fields == null) {
            return;
        }

        for (Field field : fields) {
            Annotation[] annotations = field.getAnnotations();
            if (annotations == null) {
                continue;
            }

            ObjectCheck objectCheck = null;
            ListCheck listCheck = null;
            for (Annotation annotation : annotations) {
                listCheck = annotation instanceof ListCheck ? (ListCheck) annotation : listCheck;
                objectCheck = annotation instanceof ObjectCheck ? (ObjectCheck) annotation : objectCheck;

                // Only annotation types with a registered checker are checked here; ListCheck and
                // ObjectCheck are handled after the loop.
                FieldChecker fc = checkers.get().get(annotation.annotationType());
                if (fc != null) {
                    field.setAccessible(true);
                    Object fieldValue = field.get(obj);
                    String fieldName = field.getName();
                    // Null values are skipped; every other value is checked against the bounds of
                    // its own field, even when its text matches a value checked earlier.
                    if (fieldValue != null) {
                        fc.check(obj, fieldValue, fieldName, annotation);
                        checkedObjects.get().put(fieldValue.toString(), fieldValue);
                    }
                }
            }

            if (objectCheck != null) {
                field.setAccessible(true);
                Object objectValue = field.get(obj);
                validateObject(objectValue);
            }

            if (listCheck != null) {
                field.setAccessible(true);
                Object ListValue = field.get(obj);

                // An empty or null list falls through to validateObject on the list itself, which
                // returns at once for null.
                if (listCheck.type() == List.class) {
                    List listObjects = (List) ListValue;
                    if (listObjects != null && listObjects.size() > 0) {
                        for (int i = 0; i < listObjects.size(); i++) {
                            validateObject(listObjects.get(i));
                        }
                        continue;
                    }
                }
                validateObject(ListValue);
            }
        }
    }

    /**
     * The object is marked before its fields are walked, so a reference back to it returns instead
     * of recursing forever; the set is cleared when the whole validation pass ends.
     */
    private static void validateObject(Object obj) throws UnSupportMethodException, IllegalAccessException, DataLenInvalidException {
        if (obj == null || checkedObjects.get().get(obj.toString()) != null) {
            return;
        }

        checkedObjects.get().put(obj.toString(), obj);
        validateFields(obj);
    }
}
