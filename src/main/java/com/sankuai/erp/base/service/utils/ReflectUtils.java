/*
 * Wraps either a class alone or an object together with its runtime class, then reads and writes
 * fields and calls no-argument methods by name. Lookups start at the wrapped type and walk up
 * through getSuperclass, so inherited private members resolve too, and a subclass member hides a
 * same-named one above it. Failures come out as ReflectException. call wraps its result again, so
 * lookups can be chained.
 */
package com.sankuai.erp.base.service.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 反射工具：包装一个对象（或类），按名字读字段、调方法，可取内部类实例的外部对象。
 * 失败时抛出 {@link ReflectException}
 */
public final class ReflectUtils {

    /**
     * Null for class wrappers, so through them only static fields and methods can be reached.
     */
    private final Object object;
    private final Class<?> type;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /**
     * 包装一个类，之后读取/调用它的静态成员
     */
    public static ReflectUtils on(String className) throws ReflectException {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 包装一个类，之后读写它的静态字段
     */
    public static ReflectUtils on(Class<?> clazz) {
        return new ReflectUtils(clazz, null);
    }

    public static ReflectUtils on(Object object) {
        // A null object wraps Object.class, which declares no fields, so any later get or set
        // fails with ReflectException.
        return new ReflectUtils(object == null ? Object.class : object.getClass(), object);
    }

    /**
     * 被包装的对象
     */
    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    /**
     * 读字段（沿父类向上找）
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String name) throws ReflectException {
        try {
            return (T) field(name).get(object);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 写字段（沿父类向上找），返回自身
     */
    public ReflectUtils set(String name, Object value) throws ReflectException {
        try {
            field(name).set(object, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    /**
     * 内部类实例所属的外部对象
     */
    public <T> T outer() throws ReflectException {
        // Reads the field named this$0 on the type chain; where no such field exists this fails
        // like any unknown field.
        return get("this$0");
    }

    /**
     * 调用无参方法（沿父类向上找），结果再包装一次
     */
    public ReflectUtils call(String name) throws ReflectException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                // invoke gets the wrapped object as receiver; a void method returns null, which is
                // wrapped as Object.class.
                return on(method.invoke(object));
            } catch (NoSuchMethodException ignore) {
                // 在父类中继续找
            } catch (Exception e) {
                // Covers access errors and exceptions thrown inside the called method, so the
                // search stops at the first method found even when calling it fails.
                throw new ReflectException(e);
            }
        }
        throw new ReflectException("no method " + name + " in " + type.getName());
    }

    private Field field(String name) throws ReflectException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                // setAccessible lets private fields in any class on the chain be read and written.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignore) {
                // 在父类中继续找
            }
        }
        throw new ReflectException("no field " + name + " in " + type.getName());
    }
}
