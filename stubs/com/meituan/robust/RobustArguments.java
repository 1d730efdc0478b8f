package com.meituan.robust;

/**
 * 热修复 SDK 扩展回调参数的替身（stand-in）：一次被拦截的方法调用。
 */
public class RobustArguments {
    public Object[] paramsArray;
    public Object current;
    public boolean isStatic;
    public String methodNumber;
    public long methodValue;
    public Class[] paramsClassTypes;
    public Class returnType;

    public RobustArguments(Object[] paramsArray, Object current, boolean isStatic, String methodNumber,
                           long methodValue, Class[] paramsClassTypes, Class returnType) {
        this.paramsArray = paramsArray;
        this.current = current;
        this.isStatic = isStatic;
        this.methodNumber = methodNumber;
        this.methodValue = methodValue;
        this.paramsClassTypes = paramsClassTypes;
        this.returnType = returnType;
    }
}
