/*
 * Abstract popup that shows subclass-supplied items as a single-choice list and reports the chosen
 * position. onCreateView inflates the layout and binds views; onPostCreateView then sets the title
 * and cancel text and creates the adapter, which takes the item list from getItems() once. A row
 * click passes the enabled and repeat-click checks, calls onItemSelected, and then dismisses
 * unless shouldCloseOnItemClick returns false. The icon and number flags are read by the adapter
 * each time a row is drawn.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.bean.BaseSingleItem;
import com.sankuai.erp.waiter.ng.dish.menu.view.BaseMenuPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishTitleLayout;
import com.sankuai.erp.waiter.service.core.utils.ClickThrottle;

import java.util.List;

/**
 * @Title: BaseSingleChoicePopupWindowFragment
 */
public abstract class BaseSingleChoicePopupWindowFragment<T extends BaseSingleItem>
        extends BaseMenuPopupWindowFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.list_view)
    public ListView mListView;
    @BindView(R.id.title_layout)
    public DishTitleLayout mTitleLayout;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    private static final String TAG = "BaseSingleChoicePopupWindowFragment";
    private SingleChoiceAdapter adapter;
    /**
     * Both flags default to true and are only read in getView, so a change shows on the next
     * redraw, for example after refreshAdapter.
     */
    private boolean numVisible = true;
    private boolean iconVisible = true;

    public static boolean isIconVisible(BaseSingleChoicePopupWindowFragment popupWindowFragment) {
        return popupWindowFragment.iconVisible;
    }

    public static boolean isNumVisible(BaseSingleChoicePopupWindowFragment popupWindowFragment) {
        return popupWindowFragment.numVisible;
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nw_popup_window_single_choice, null);
        // Binding fills the @BindView fields and connects the cancel text to onClick();
        // onPostCreateView relies on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The views must already be bound here; this is the point where getItems() is called and its
     * list is captured by the adapter.
     */
    @Override
    public void onPostCreateView() {
        mTitleLayout.setTitle(getTitle());
        mTitleLayout.setOnCloseClickListener(this);
        mTvCancel.setText(getCancelText());

        adapter = new SingleChoiceAdapter();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    public void setNumVisible(boolean numVisible) {
        this.numVisible = numVisible;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
    }

    /**
     * Depends on mTitleLayout being bound, so it works only once the view has been created.
     */
    public void setTitleVisible(boolean visible) {
        mTitleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing before onPostCreateView has created the adapter. Because the adapter keeps the
     * list it got at creation, only changes made inside that same list show up.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Handles the title close button: it dismisses without calling onCancelAction, unlike the
     * cancel text below.
     */
    @Override
    public void onClick(View view) {
        dismissWindow();
    }

    /**
     * The cancel text runs the subclass's cancel action before dismissing.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        onCancelAction();
        dismissWindow();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
        // Rows for disabled items are set disabled in getView, so clicks on them are ignored here.
        if (!view.isEnabled() || !parent.isEnabled()) {
            Log.d(TAG, "isEnabled false; onItemClick: " + parent.isEnabled() + " view: " + view.isEnabled());
            return;
        }

        //防止重复点击
        if (ClickThrottle.isRepeatClick()) {
            return;
        }
        onItemSelected(position);
        // Subclasses can return false to keep the popup open, for example to allow more
        // selections.
        if (shouldCloseOnItemClick(position)) {
            dismissWindow();
        }
    }

    public abstract void onItemSelected(int position);

    public boolean shouldCloseOnItemClick(int position) {
        return true;
    }

    public abstract String getTitle();

    public abstract String getCancelText();

    public abstract List<T> getItems();

    public abstract void onCancelAction();

    static class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_num)
        public TextView mTvNum;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class SingleChoiceAdapter extends BaseAdapter {
        private List<T> items;

        public SingleChoiceAdapter() {
            // The list is read once, when the adapter is created; a null list shows zero rows.
            items = getItems();
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        public T getItemAt(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated and its holder is stored in the tag, while a recycled row
            // reuses the tagged holder, so every row's tag holds a ViewHolder.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.nw_item_single_choice, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            T item = getItemAt(position);
            viewHolder.mTvName.setText(item.getName());
            if (!TextUtils.isEmpty(item.getDesc())) {
                viewHolder.mTvDesc.setVisibility(View.VISIBLE);
                viewHolder.mTvDesc.setText(item.getDesc());
            } else {
                viewHolder.mTvDesc.setVisibility(View.GONE);
            }

            // Icon and number show only when their flag is on and the item is selected. INVISIBLE
            // keeps their space, so rows stay aligned; for example, an unselected item hides its
            // icon but keeps its width.
            viewHolder.mIvIcon.setVisibility(isIconVisible(BaseSingleChoicePopupWindowFragment.this) && item.isSelect() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.mTvNum.setVisibility(isNumVisible(BaseSingleChoicePopupWindowFragment.this) && item.isSelect() ? View.VISIBLE : View.INVISIBLE);
            // A number "2" is shown as "- 2". An empty number clears the text, because a recycled
            // row may still hold the previous row's value.
            if (!TextUtils.isEmpty(item.getNum())) {
                viewHolder.mTvNum.setText(String.format("- %s", item.getNum()));
            } else {
                viewHolder.mTvNum.setText("");
            }

            // The enabled state set here is what onItemClick checks before it accepts a click.
            convertView.setEnabled(item.isEnabled());
            viewHolder.mTvName.setEnabled(item.isEnabled());

            return convertView;
        }
    }
}
