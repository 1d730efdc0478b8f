/*
 * The data-binding compiler's output for this generation of the app, which the tree lacks: the root
 * mapper that DataBindingUtil (data-binding library 9.3.2) creates by name. It merges the app
 * module's mapper, com.sankuai.erp.waiter.DataBinderMapperImpl, which in turn collects the mappers
 * of the modules it depends on. (The given src/main/java/android/databinding/DataBinderMapperImpl
 * is the older generation's and is not built.)
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sankuai.erp.waiter.DataBinderMapperImpl());
    }
}
