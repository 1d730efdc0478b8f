/*
 * Vertical list of home-screen menu entries built on BaseRecyclerView. It supplies its adapter,
 * divider, layout manager and background color through overridden factory methods. Each bound row
 * shows the item's icon, its name and an optional message dot. A tap on the row goes to the
 * inherited itemClickListener, together with the row's current position and its NavigateMenuItem.
 */
package com.sankuai.erp.waiter.ng.navigate;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.ui.recyclerview.BaseRecyclerView;
import com.sankuai.erp.platform.ui.recyclerview.CommonViewHolder;
import com.sankuai.erp.platform.ui.recyclerview.RecyclerAdapter;
import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.platform.util.DisplayUtil;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 主页菜单列表组件
 *
 */
public class NavigateMainMenuList extends BaseRecyclerView<NavigateMenuItem> {

    /**
     * Holds the patch redirect checked at the start of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NavigateMainMenuList(Context context) {
        // A Java constructor must call super first, so the patch check can only come after it; the
        // base view is already built when a patch runs.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c75a8de9a4a39e3bfd50708ff5d5eb24", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c75a8de9a4a39e3bfd50708ff5d5eb24", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    public NavigateMainMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e2706be9848ff9adca359a88e454b56e", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e2706be9848ff9adca359a88e454b56e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }

    }

    public NavigateMainMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8183306bd51ceeb2003e21d579e21a28", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "8183306bd51ceeb2003e21d579e21a28", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

    }

    @Override
    public RecyclerAdapter<NavigateMenuItem> getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a2b1f1faa7df6c196fdeb4a01184f21", 4611686018427387904L, new Class[0], RecyclerAdapter.class)) {
            return (RecyclerAdapter<NavigateMenuItem>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a2b1f1faa7df6c196fdeb4a01184f21", new Class[0], RecyclerAdapter.class);
        }
        // A new adapter is created on every call, inflating each row from nw_navigation_menu_item;
        // the second constructor argument is passed as null.
        return new RecyclerAdapter<NavigateMenuItem>(R.layout.nw_navigation_menu_item, null) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void bindItem(CommonViewHolder holder, final NavigateMenuItem item, int position) {
                if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "da64d6de5414c32dcbf78d136a4468db", 4611686018427387904L, new Class[]{CommonViewHolder.class, NavigateMenuItem.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "da64d6de5414c32dcbf78d136a4468db", new Class[]{CommonViewHolder.class, NavigateMenuItem.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Icon and label are refilled from the item on every bind, so a recycled row never
                // keeps the content of a previous item.
                holder.setImageResource2(R.id.menu_icon, item.getIconResId());
                holder.setText2(R.id.menu_name, item.getName());

                TextView messageDot = holder.findView(R.id.menu_message_dot);
                // Both branches set visibility explicitly because holders are recycled: a dot left
                // VISIBLE by one item must be hidden for the next. GONE also removes the dot's
                // space from the layout.
                if (item.hasMessageDot()) {
                    messageDot.setVisibility(View.VISIBLE);
                } else {
                    messageDot.setVisibility(View.GONE);
                }

                // A fresh listener is attached on every bind and replaces the one set for the
                // row's previous item.
                holder.findView(R.id.menu_item).setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {

                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4fe13323b4bdba153fd7db134fc46c70", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4fe13323b4bdba153fd7db134fc46c70", new Class[]{View.class}, Void.TYPE);
                            return;
                        }

                        // itemClickListener comes from the base class and may be unset; taps are
                        // then ignored.
                        if (NavigateMainMenuList.this.itemClickListener != null) {
                            // getLayoutPosition is read at click time instead of the bind-time
                            // position, so the index matches where the row sits now even if items
                            // moved since binding. The item is the object captured when this row
                            // was last bound.
                            NavigateMainMenuList.this.itemClickListener.onItemClick(v, holder.getLayoutPosition(), item);
                        }
                    }
                });

            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0a5bffc271f5b18dc8ea7af4e72a5e6", 4611686018427387904L, new Class[0], RecyclerView.ItemDecoration.class)) {
            return (RecyclerView.ItemDecoration) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0a5bffc271f5b18dc8ea7af4e72a5e6", new Class[0], RecyclerView.ItemDecoration.class);
        }
        // The divider is painted in a transparent color, so it only adds 1 dp of spacing between
        // rows, converted to pixels for the screen density.
        return new DividerDecoration.Builder(getContext())
                .setColor(getResources().getColor(R.color.NcTransparent))//设置间隔颜色
                .setHeight(DisplayUtil.dpToPx(getContext(), 1.0F))//设置间隔高度
                .build();

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb281b629bfd155ac7d634c4d809c27d", 4611686018427387904L, new Class[0], RecyclerView.LayoutManager.class)) {
            return (RecyclerView.LayoutManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb281b629bfd155ac7d634c4d809c27d", new Class[0], RecyclerView.LayoutManager.class);
        }
        // A LinearLayoutManager built with only a context lays rows out in a single vertical
        // column.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public int getRecyclerViewBackgroundColor() {
        // A patched implementation returns a boxed Integer, which is unboxed on return.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "545c0b8addefd85e0faf1342f4a4baa8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "545c0b8addefd85e0faf1342f4a4baa8", new Class[0], Integer.TYPE);
        }
        // The transparent background lets the parent's background show through behind the list.
        return getResources().getColor(R.color.platform_transparent);
    }
}
