package android.databinding;

/**
 * 数据绑定组件接口：本应用的绑定适配器都是静态方法，组件不带任何 getter，
 * 绑定类只把它原样传给 ViewDataBinding / DataBindingUtil。
 */
public interface DataBindingComponent {
}
