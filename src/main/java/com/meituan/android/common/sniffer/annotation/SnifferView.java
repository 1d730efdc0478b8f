package com.meituan.android.common.sniffer.annotation;

import com.meituan.android.common.sniffer.annotation.type.SnifferBoolean;
import com.meituan.android.common.sniffer.annotation.type.SnifferCondition;
import com.meituan.android.common.sniffer.annotation.type.SnifferScope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于view点击统计, 作为 {@link View.OnClickListener#onClick(View)} 方法的注解,
 * 或者onClick方法内部去调用其他方法的注解.
 * <br/>
 * For example:
 * <pre class="prettyprint">
 *  // inner method
 *  @SnifferView(eventName = "edit", ids = {R.id.edittext})
 *  private void editClick(View view) {
 *      //nothing
 *  }
 *
 *  // onClick method
 *  @SnifferView(eventName = "click", ids={R.id.button})
 *  public void onClick(View v) {
 *      editClick(v);
 *  }
 * </pre>
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SnifferView {

    /**
     * Api业务名
     *
     * @return business name
     */
    String business() default "default";

    /**
     * Api名称
     *
     * @return api name
     */
    String eventName();

    /**
     * Api版本号
     *
     * @return version
     */
    String tag() default "";

    /**
     * 配置额外key
     *
     * @return key
     */
    String description() default "";

    /**
     * Api采样层级
     *
     * @return scope
     */
    SnifferScope scope() default SnifferScope.UNSPECIFIED;

    /**
     * 关注参数满足某一条件
     *
     * @return sniffer conditions
     */
    SnifferCondition[] conditions() default {};

    /**
     * 延迟采点时间,默认为1000
     *
     * @return 单位:毫秒
     */
    int delayMillis() default 1000;

    /**
     * 是否为checkable.说明: ListView,可忽略
     *
     * @return sniffer boolean
     */
    SnifferBoolean checkable() default SnifferBoolean.NULL;

    /**
     * 是否为scrollable.说明: ListView,ScrollView,可忽略
     *
     * @return sniffer boolean
     */
    SnifferBoolean scrollable() default SnifferBoolean.NULL;

    /**
     * 行位置信息.说明: GridView,可忽略
     *
     * @return row
     */
    int row() default -1;

    /**
     * 列位置信息.说明: GridView,可忽略
     *
     * @return column
     */
    int column() default -1;

    /**
     * view树位置信息.说明: GridView,可忽略
     *
     * @return view tree depth
     */
    int depth() default -1;

    /**
     * 是否为已选信息.说明: GridView,可忽略
     *
     * @return sniffer boolean
     */
    SnifferBoolean checked() default SnifferBoolean.NULL;

    /**
     * view的id
     *
     * @return ids
     */
    int[] ids();

    /**
     * 采样率
     *
     * @return sampleRate
     */
    long sampleRate() default 0;

}
