/*
 * Builds a vertical menu of text rows from a list of items, with each row labelled by the
 * subclass's getItemLabel and an optional cancel row at the bottom. Callers set the list and the
 * cancel flag with setItems, and the listener with setListener, before the view is created.
 * onCreateView inflates a NestedScrollView that holds content_layout, and onViewCreated fills it.
 * handleItemClick passes a tap to notifyItemSelected, which calls the listener with the item and
 * its index and then dismisses the popup; the cancel row only dismisses. An item whose label is
 * "-" becomes a divider line instead of a row.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.ResourceUtils;

import java.util.List;

@Deprecated
public abstract class BaseOpsPopupWindowFragment<T> extends BaseMenuPopupWindowFragment {
    /**
     * Separate from the parent's patchRedirect; every PatchProxy check in this class reads this
     * one.
     */
    public static ChangeQuickRedirect opsPatchRedirect;
    /**
     * 操作集合
     */
    protected List<T> items;
    /**
     * 内容布局
     */
    private LinearLayout contentLayout;
    /**
     * 点击监听器
     */
    private OnItemClickListener<T> listener;
    /**
     * 是否显示取消按钮
     */
    private boolean showCancel;

    public BaseOpsPopupWindowFragment() {
        if (PatchProxy.isSupport(new Object[0], this, opsPatchRedirect, false, "673f6a953b61fb0543a3fa8f0b6b8608", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, opsPatchRedirect, false, "673f6a953b61fb0543a3fa8f0b6b8608", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, opsPatchRedirect, false, "94fb96546b5c8363a1fa0b7a09a739ff", 4611686018427387904L, new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, opsPatchRedirect, false, "94fb96546b5c8363a1fa0b7a09a739ff", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        // The layout root must be a NestedScrollView or this cast throws; with attachToRoot false,
        // adding the view to container is left to the caller.
        NestedScrollView view = (NestedScrollView) inflater.inflate(R.layout.nw_fragment_base_ops, container, false);
        // Kept so onViewCreated can append rows to it; it stays null until this line runs.
        contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        return view;
    }

    /**
     * Must be called before onViewCreated, which is the only place the list is read, so later
     * calls leave rows already built unchanged. The list is stored by reference, so edits to it
     * before that point show up in the rows.
     */
    public void setItems(List<T> items, boolean showCancel) {
        this.items = items;
        this.showCancel = showCancel;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, opsPatchRedirect, false, "673756d58b9ee539a6ce3c00b121a3e6", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, opsPatchRedirect, false, "673756d58b9ee539a6ce3c00b121a3e6", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        /*添加操作项*/
        if (!CollectionUtils.isEmpty(items)) {
            // i also counts divider entries, so the position given to the listener is the index in
            // items. For example, with [A, "-", B] a tap on B reports 2.
            for (int i = 0; i < CollectionUtils.size(items); i++) {
                T item = items.get(i);
                // Only an exact "-" label becomes a 5dp divider with no click listener. For every
                // other item the label is read again in createItemView.
                if ("-".equals(getItemLabel(item))) {
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_5));
                    View lineView = new View(getContext());
                    lineView.setBackgroundColor(ResourceUtils.getColor(R.color.NcDivideLineColor));
                    contentLayout.addView(lineView, lineParams);
                } else {
                    TextView textView = createItemView(item, i);
                    LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    contentLayout.addView(textView, itemParams);
                }
            }
        }
        /*添加取消按钮*/
        if (showCancel) {
            LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(createCancelButton(), cancelParams);
        }
    }

    /**
     * 生成子项TextView
     */
    private TextView createItemView(T item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, opsPatchRedirect, false, "85700b7554a5b56873704c66d97e23c9", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, opsPatchRedirect, false, "85700b7554a5b56873704c66d97e23c9", new Class[]{Object.class, Integer.TYPE}, TextView.class);
        }
        // Both values are read as pixels, and the size is applied with COMPLEX_UNIT_PX, so the
        // sp_16 dimension's scaling is not applied twice.
        int padding = AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int textSize = AppUtils.getResources().getDimensionPixelOffset(R.dimen.sp_16);
        TextView textView = new TextView(getContext());
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(ResourceUtils.getColor(R.color.NcContentColor));
        textView.setText(getItemLabel(item));
        textView.setGravity(Gravity.CENTER);
        // The listener is built with the fragment, the item and its list index rather than reading
        // them from a view tag.
        textView.setOnClickListener(new DishOpsItemClickListener(this, item, position));
        return textView;
    }

    /**
     * The item arrives as an Object; the cast to T below is unchecked and, because of erasure, is
     * not tested here.
     */
    public final void handleItemClick(Object item, int position, View view) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), view}, this, opsPatchRedirect, false, "92b6818e1ea10b270196159db7a97a3b", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), view}, this, opsPatchRedirect, false, "92b6818e1ea10b270196159db7a97a3b", new Class[]{Object.class, Integer.TYPE, View.class}, Void.TYPE);
        } else {
            notifyItemSelected((T) item, position);
        }
    }

    /**
     * 生成取消按钮
     */
    private TextView createCancelButton() {
        if (PatchProxy.isSupport(new Object[0], this, opsPatchRedirect, false, "a8b6157aa57eae11054202b18ad67cf0", 4611686018427387904L, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, opsPatchRedirect, false, "a8b6157aa57eae11054202b18ad67cf0", new Class[0], TextView.class);
        }
        // Styled the same way as the item rows in createItemView; if one changes, the other must
        // change to match.
        int padding = AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int textSize = AppUtils.getResources().getDimensionPixelOffset(R.dimen.sp_16);
        TextView textView = new TextView(getContext());
        textView.setPadding(0, padding, 0, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(ResourceUtils.getColor(R.color.NcContentColor));
        textView.setText("取消");
        textView.setGravity(Gravity.CENTER);
        //点击关闭弹窗
        textView.setOnClickListener(new DishOpsClickListener(this));
        return textView;
    }

    /**
     * Closes the popup without calling the listener.
     */
    public final void onCancelClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, opsPatchRedirect, false, "81880b0894dc0bda32d8bc5ba1e90ad8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, opsPatchRedirect, false, "81880b0894dc0bda32d8bc5ba1e90ad8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        dismissWindow();
    }

    /**
     * Optional; with no listener set, a row tap still dismisses the popup.
     */
    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * 通知子项被选中
     */
    public void notifyItemSelected(T item, int position) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position)}, this, opsPatchRedirect, false, "2a0c12f5a6e715f387529aabba37aac2", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position)}, this, opsPatchRedirect, false, "2a0c12f5a6e715f387529aabba37aac2", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The listener runs before dismissWindow, so it is called while the popup is still open.
        if (listener != null) {
            listener.onItemClick(item, position);
        }
        dismissWindow();
    }

    /**
     * 获取子项文本
     */
    public abstract String getItemLabel(T item);

    /**
     * 点击回调
     */
    public interface OnItemClickListener<T> {

        /**
         * 点击条目
         */
        void onItemClick(T item, int position);
    }
}
