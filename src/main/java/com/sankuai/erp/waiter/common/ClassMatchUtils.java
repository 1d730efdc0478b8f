/*
 * Decides whether reflective argument types fit a parameter list, and ranks candidate parameter
 * lists by how cheap the conversion is, following Java's assignment rules. isAssignable accepts
 * exact matches, subclassing, primitive widening and, optionally, boxing and unboxing through the
 * two static maps built at class load. compareSpecificity sums per-argument costs from
 * typeDistance and primitiveDistance, so a caller can keep the cheaper of two applicable
 * signatures. The visibility helpers check for public, non-synthetic members and enable access on
 * public members of package-private classes. The array checks rely on ReflectUtils for length
 * matching and its empty-class constant.
 */
package com.sankuai.erp.waiter.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc 反射工具类
 */
public class ClassMatchUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Covers the PUBLIC (1), PRIVATE (2) and PROTECTED (4) bits of java.lang.reflect.Modifier, so
     * masking leaves zero only for package-private access.
     */
    public static final int LOW_BITS_MASK = 0x7;

    /**
     * Ordered by widening step: byte, short, char, int, long, float, double. primitiveDistance
     * counts steps through this order, so reordering changes costs; boolean and void are absent
     * and never earn widening cost.
     */
    public static final Class<?>[] NUMERIC_PRIMITIVES =
            new Class[]{Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE};

    public static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER =
            new HashMap<Class<?>, Class<?>>();
    static {
        PRIMITIVE_TO_WRAPPER.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(Byte.TYPE, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(Character.TYPE, Character.class);
        PRIMITIVE_TO_WRAPPER.put(Short.TYPE, Short.class);
        PRIMITIVE_TO_WRAPPER.put(Integer.TYPE, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(Long.TYPE, Long.class);
        PRIMITIVE_TO_WRAPPER.put(Double.TYPE, Double.class);
        PRIMITIVE_TO_WRAPPER.put(Float.TYPE, Float.class);
        // void maps to itself, which keeps toWrapperType(void) non-null and lets the reverse map
        // below skip it.
        PRIMITIVE_TO_WRAPPER.put(Void.TYPE, Void.TYPE);
    }

    public static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE =
            new HashMap<Class<?>, Class<?>>();
    static {
        // Inverts the map built above, so this block must stay after that one because static
        // initializers run in textual order. Entries that map to themselves (only void) are
        // skipped, so toPrimitiveType(Void.class) returns null.
        for (Class<?> primitiveClass : PRIMITIVE_TO_WRAPPER.keySet()) {
            Class<?> wrapperClass = PRIMITIVE_TO_WRAPPER.get(primitiveClass);
            if (!primitiveClass.equals(wrapperClass)) {
                WRAPPER_TO_PRIMITIVE.put(wrapperClass, primitiveClass);
            }
        }
    }


    public static boolean isVisibleMember(Member member) {
        if (PatchProxy.isSupport(new Object[]{member}, null, changeQuickRedirect, true, "862d5ee55f12400848869c12a5303e28", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{member}, null, changeQuickRedirect, true, "862d5ee55f12400848869c12a5303e28");
        }
        // Null, non-public and compiler-generated synthetic members all count as not visible.
        return null != member && Modifier.isPublic(member.getModifiers()) && !(member.isSynthetic());
    }

    public static boolean makeAccessible(AccessibleObject accessibleObject) {
        if (PatchProxy.isSupport(new Object[]{accessibleObject}, null, changeQuickRedirect, true, "8f21cc736d8e48907f86a15989d3b2b9", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{accessibleObject}, null, changeQuickRedirect, true, "8f21cc736d8e48907f86a15989d3b2b9");
        }
        // Returns false both for null and for an object that is already accessible, so false does
        // not by itself mean access is missing.
        if (null == accessibleObject || accessibleObject.isAccessible())
            return false;
        // Requires the object to also be a Member, such as a Field, Method or Constructor; any
        // other AccessibleObject fails this cast with a ClassCastException.
        final Member memberObject = (Member) accessibleObject;
        // Only a public member of a package-private declaring class is opened up; for example, a
        // public method in a class with no access modifier qualifies, while a member of a public
        // class or any private member yields false.
        if (!accessibleObject.isAccessible() && Modifier.isPublic(memberObject.getModifiers()) && isAligned(memberObject.getDeclaringClass().getModifiers())) {
            try {
                // A SecurityException from setAccessible is swallowed and reported as false.
                accessibleObject.setAccessible(true);
                return true;
            } catch (final SecurityException ignored) {
            }
        }

        return false;
    }

    // 没有 public/private/protected 修饰符（包访问权限）时返回 true
    private static boolean isAligned(int modifiers) {
        if (PatchProxy.isSupport(new Object[]{modifiers}, null, changeQuickRedirect, true, "82d6d95aa2cf4dc9bb32ff1dcc2f57f2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{modifiers}, null, changeQuickRedirect, true, "82d6d95aa2cf4dc9bb32ff1dcc2f57f2");
        }
        return (modifiers & LOW_BITS_MASK) == 0;
    }

    /**
     * => 类型匹配相关 根据类型匹配最合适的方法
     */
    public static boolean isAssignable(Class<?> fromClass, Class<?> toClass) {
        if (PatchProxy.isSupport(new Object[]{fromClass, toClass}, null, changeQuickRedirect, true, "48b4ba7904a80082fc5f23df1379b25b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fromClass, toClass}, null, changeQuickRedirect, true, "48b4ba7904a80082fc5f23df1379b25b");
        }
        // Delegates with autoboxing enabled, so int and Integer are interchangeable here.
        return isAssignable(fromClass, toClass, true);
    }

    public static boolean isAssignable(Class<?>[] fromClasses, Class<?>[] toClasses, boolean autoboxing) {
        if (PatchProxy.isSupport(new Object[]{fromClasses, toClasses, new Byte(autoboxing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca537409c6498399d46f93ffe9e7ced4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fromClasses, toClasses, new Byte(autoboxing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ca537409c6498399d46f93ffe9e7ced4");
        }
        // Length is checked before normalising, so null and an empty array count as equal in
        // length while null against a non-empty array fails.
        if (!ReflectUtils.hasMatchingLength(fromClasses, toClasses))
            return false;

        if (fromClasses == null) {
            fromClasses = ReflectUtils.EMPTY_CLASSES;
        }
        if (toClasses == null) {
            toClasses = ReflectUtils.EMPTY_CLASSES;
        }
        // Compares by position: the i-th source type must be assignable to the i-th target, and
        // the first mismatch returns false.
        for (int i = 0; i < fromClasses.length; i++) {
            if (!isAssignable(fromClasses[i], toClasses[i], autoboxing)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isAssignable(Class<?> fromClass, Class<?> toClass, boolean autoboxing) {
        if (PatchProxy.isSupport(new Object[]{fromClass, toClass, new Byte(autoboxing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bf868c4c61a30a337453e721b7f549a7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{fromClass, toClass, new Byte(autoboxing ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bf868c4c61a30a337453e721b7f549a7");
        }
        // 判断是否可分配
        // 关键点是从一个class -> toClass
        if (toClass == null) {
            return false;
        }

        // 如果来源类型为空，那么判断目标类型是否是基础类型
        if (fromClass == null) {
            // A null source stands for a null argument, which can be passed to any reference type
            // but not to a primitive.
            return !(toClass.isPrimitive());
        }

        // 是否自动装箱 基础类型 -> 封装类型
        if (autoboxing) {
            // Boxing runs before unboxing and each step rebinds fromClass; for example, int to
            // Object becomes Integer, which then passes isAssignableFrom at the end.
            if (fromClass.isPrimitive() && !toClass.isPrimitive()) {
                fromClass = toWrapperType(fromClass);
                if (fromClass == null) {
                    return false;
                }
            }
            if (toClass.isPrimitive() && !fromClass.isPrimitive()) {
                // Unboxing goes through WRAPPER_TO_PRIMITIVE, so a non-wrapper such as String
                // targeting int gets null and fails, while Integer targeting long becomes int and
                // then widens.
                fromClass = toPrimitiveType(fromClass);
                if (fromClass == null) {
                    return false;
                }
            }
        }
        if (fromClass.equals(toClass)) {
            return true;
        }
        //  判断基础类型的转换 (临近转换)
        //  1. byte->short->int->long->float->double 顺序转换
        //  2. 如果是char的话 可以char->int->long->float->double 顺序转换
        if (fromClass.isPrimitive()) {
            // With autoboxing off, a primitive source never matches a reference target, not even
            // Object.
            if (!toClass.isPrimitive()) {
                return false;
            }
            // Each branch lists the widening targets allowed from its source: short to long is
            // true, but int to short and byte to char are false, and boolean and double never
            // widen.
            if (Integer.TYPE.equals(fromClass)) {//int 判断
                return Long.TYPE.equals(toClass)
                        || Float.TYPE.equals(toClass)
                        || Double.TYPE.equals(toClass);
            }

            // long 判断
            if (Long.TYPE.equals(fromClass)) {
                return Float.TYPE.equals(toClass)
                        || Double.TYPE.equals(toClass);
            }

            // boolean 判断
            if (Boolean.TYPE.equals(fromClass)) {
                return false;
            }

            // double
            if (Double.TYPE.equals(fromClass)) {
                return false;
            }

            // float
            if (Float.TYPE.equals(fromClass)) {
                return Double.TYPE.equals(toClass);
            }

            // char
            if (Character.TYPE.equals(fromClass)) {
                return Integer.TYPE.equals(toClass)
                        || Long.TYPE.equals(toClass)
                        || Float.TYPE.equals(toClass)
                        || Double.TYPE.equals(toClass);
            }

            // short
            if (Short.TYPE.equals(fromClass)) {
                return Integer.TYPE.equals(toClass)
                        || Long.TYPE.equals(toClass)
                        || Float.TYPE.equals(toClass)
                        || Double.TYPE.equals(toClass);
            }

            // byte
            if (Byte.TYPE.equals(fromClass)) {
                return Short.TYPE.equals(toClass)
                        || Integer.TYPE.equals(toClass)
                        || Long.TYPE.equals(toClass)
                        || Float.TYPE.equals(toClass)
                        || Double.TYPE.equals(toClass);
            }
            // Reached only for void, whose sole match is itself and was already handled by the
            // equality check.
            return false;
        }

        // Reference types fall back to ordinary subclass or interface assignability; with
        // autoboxing off, Integer against int also ends here and is rejected.
        return toClass.isAssignableFrom(fromClass);
    }

    // class => wrapper-class
    public static Class<?> toWrapperType(Class<?> type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "9e4e692e51dc42d5f9c93ea4da57b250", 4611686018427387904L)) {
            return (Class<?>) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "9e4e692e51dc42d5f9c93ea4da57b250");
        }
        // Null and reference types pass through unchanged; primitives map to their wrapper, with
        // void staying void.
        return type == null || !(type.isPrimitive()) ? type : PRIMITIVE_TO_WRAPPER.get(type);
    }

    // wrapper-class => class
    public static Class<?> toPrimitiveType(Class<?> type) {
        if (PatchProxy.isSupport(new Object[]{type}, null, changeQuickRedirect, true, "ffa17d8a32d98803bc28e4630e84dd02", 4611686018427387904L)) {
            return (Class<?>) PatchProxy.accessDispatch(new Object[]{type}, null, changeQuickRedirect, true, "ffa17d8a32d98803bc28e4630e84dd02");
        }
        // Returns null for anything that is not a wrapper, including primitives themselves and
        // Void.class.
        return WRAPPER_TO_PRIMITIVE.get(type);
    }

    public static int compareSpecificity(
            Class<?>[] leftTypes,
            Class<?>[] rightTypes,
            Class<?>[] targetTypes
    ) {
        if (PatchProxy.isSupport(new Object[]{leftTypes, rightTypes, targetTypes}, null, changeQuickRedirect, true, "51734eee2eed6780b5bb3394e31454a5", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{leftTypes, rightTypes, targetTypes}, null, changeQuickRedirect, true, "51734eee2eed6780b5bb3394e31454a5");
        }
        int result = 0;
        // Both costs measure converting the same target (argument) types into each candidate's
        // parameter types, and the lower cost is the closer fit. For example, an Integer argument
        // costs 0 against Integer and 1.0 against Number, so (Integer) beats (Number) with -1, and
        // equal costs give 0.
        float leftCost = totalDistance(targetTypes, leftTypes);
        float rightCost = totalDistance(targetTypes, rightTypes);
        if (leftCost < rightCost) {
            // 左边的转换开销更小
            result = -1;
        } else if (rightCost < leftCost) {
            // 右边的转换开销更小
            result = 1;
        }

        return result;
    }

    private static float totalDistance(Class<?>[] leftTypes, Class<?>[] rightTypes) {
        if (PatchProxy.isSupport(new Object[]{leftTypes, rightTypes}, null, changeQuickRedirect, true, "49945672f7b489596603978f733a75a7", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{leftTypes, rightTypes}, null, changeQuickRedirect, true, "49945672f7b489596603978f733a75a7");
        }
        float distance = 0.0f;
        // Loops over the first array's length and indexes the second array with the same index, so
        // the second must be at least as long as the first.
        for (int i = 0; i < leftTypes.length; i++) {
            distance += typeDistance(leftTypes[i], rightTypes[i]);
        }

        return distance;
    }

    /**
     * 类型转换开销计算
     */
    private static float typeDistance(Class<?> fromClass, Class<?> toClass) {
        if (PatchProxy.isSupport(new Object[]{fromClass, toClass}, null, changeQuickRedirect, true, "acda7ac3d3ee93c7fc3a5b7fc9451743", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{fromClass, toClass}, null, changeQuickRedirect, true, "acda7ac3d3ee93c7fc3a5b7fc9451743");
        }
        // Primitive targets are costed by widening steps instead of by the class hierarchy.
        if (toClass.isPrimitive()) {
            return primitiveDistance(fromClass, toClass);
        }
        float distance = 0.0f;
        // Walks up fromClass's superclass chain, adding 1.0 per step until it reaches toClass. For
        // an interface target it adds 0.25 and stops as soon as the current class is assignable to
        // it. For example, ArrayList to List costs 0.25, and Integer to Object costs 2.0 via
        // Number.
        while (fromClass != null && !toClass.equals(fromClass)) {
            if (toClass.isInterface() && isAssignable(fromClass, toClass)) {
                distance += 0.25f;
                break;
            } else {
                distance += 1.0f;
                fromClass = fromClass.getSuperclass();
            }
        }

        // Falling off the top of the hierarchy adds 1.5, so an unrelated target such as String to
        // Integer costs 1 + 1 + 1.5 = 3.5, and a null argument type costs 1.5.
        if (fromClass == null) {
            distance += 1.5f;
        }

        return distance;
    }

    /**
     * primitive 类型距离计算
     */
    private static float primitiveDistance(Class<?> fromType, Class<?> toType) {
        if (PatchProxy.isSupport(new Object[]{fromType, toType}, null, changeQuickRedirect, true, "db6a9cc814f653922ec62083d60e5933", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{fromType, toType}, null, changeQuickRedirect, true, "db6a9cc814f653922ec62083d60e5933");
        }
        float distance = 0.0f;
        // A wrapper source is unboxed first at a cost of 0.1.
        if (!(fromType.isPrimitive())) {
            fromType = toPrimitiveType(fromType);
            distance += 0.1f;
        }
        // Each step that moves fromType one place along NUMERIC_PRIMITIVES adds 0.1, and the loop
        // stops when fromType equals toType. For example, Integer to long costs 0.1 to unbox plus
        // 0.1 for int to long, 0.2 in total; byte to int passes through short and char for 0.3.
        for (int i = 0; fromType != toType && i < NUMERIC_PRIMITIVES.length; i++) {
            if (fromType == NUMERIC_PRIMITIVES[i]) {
                distance += 0.1f;
                // double, the last entry, cannot advance, so a source that never reaches toType,
                // such as double to int, stops at the array end with 0.1.
                if (i < NUMERIC_PRIMITIVES.length - 1) {
                    fromType = NUMERIC_PRIMITIVES[i + 1];
                }
            }
        }

        return distance;
    }

}
