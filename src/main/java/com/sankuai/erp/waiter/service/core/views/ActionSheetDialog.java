/*
 * Shows a list of choices in a dialog pinned to the bottom of the screen at full width, with an
 * optional header row and footer row. A caller chains setters on Builder, which only records
 * settings, and build() hands that Builder to the dialog; nothing is inflated until onCreate runs
 * when the dialog is first created. onCreate binds either the caller's adapter or ItemAdapter over
 * the collected items. It adds the header and footer chosen by a fixed precedence, and routes item
 * taps to the ItemClickListener with header-adjusted positions.
 */
package com.sankuai.erp.waiter.service.core.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * actionSheet 弹出框
 */
public class ActionSheetDialog extends Dialog {
    /**
     * Holds every setting onCreate reads; only the Builder-taking constructor assigns it.
     */
    private Builder builder;

    public ActionSheetDialog(@NonNull Context context) {
        this(context, R.style.Ns_Style_ActionSheetDialog);
    }

    public ActionSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ActionSheetDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Uses the default action-sheet theme; the builder is stored after the chained constructor
     * returns and is first read in onCreate.
     */
    public ActionSheetDialog(Builder builder) {
        this(builder.context);
        this.builder = builder;
    }

    /**
     * Builds the view once per dialog instance: content first, then adapter and click handling,
     * then header and footer, then window placement.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nw_layout_action_sheet_dialog);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // A caller-supplied adapter wins and the builder's items are then ignored; otherwise
        // ItemAdapter renders those items as plain text rows.
        listView.setAdapter(builder.adapter == null ? new ItemAdapter() : builder.adapter);
        // ListView counts an added header in position, so the header count is subtracted and the
        // first item still arrives as 0.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (builder.listener != null) {
                    // The id is whatever the bound adapter's getItemId returns, so with
                    // ItemAdapter it is the item's stored id, not its position.
                    builder.listener.onItemClick(ActionSheetDialog.this,
                            position - ((ListView) parent).getHeaderViewsCount(), id);
                }
                // 判断是否dismiss
                if (builder.dismissOnItemClick) {
                    // dismissOnItemClick defaults to false, so unless setDismissOnItemClick(true)
                    // was called the dialog stays open and the listener must dismiss it itself.
                    ActionSheetDialog.this.dismiss();
                }
            }
        });

        // 添加头部和尾部
        addHeader(listView);
        addFooter(listView);
        // set dialog position
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Bottom gravity with MATCH_PARENT width and WRAP_CONTENT height makes the sheet span
            // the screen width and grow only as tall as its rows.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.Ns_ActionSheetWindowAnimation);
        }
    }

    /**
     * Header precedence: a headerLayoutRes above zero, then headerView, then a non-empty title in
     * the stock header layout; with none of these no header is added. Whichever header is used
     * gets headerClickListener, which may be null.
     */
    private void addHeader(ListView listView) {
        if (!builder.headerShown) {
            return;
        }
        if (builder.headerLayoutRes > 0) {
            View header = LayoutInflater.from(getContext())
                    .inflate(builder.headerLayoutRes, listView, false);
            listView.addHeaderView(header);
            header.setOnClickListener(builder.headerClickListener);
        } else if (builder.headerView != null) {
            View header = builder.headerView;
            listView.addHeaderView(header);
            header.setOnClickListener(builder.headerClickListener);
        } else if (!TextUtils.isEmpty(builder.title)) {
            View header = LayoutInflater.from(getContext())
                    .inflate(R.layout.nw_layout_action_sheet_header, listView, false);
            TextView textView = (TextView) header;
            textView.setText(builder.title);
            listView.addHeaderView(header);
            header.setOnClickListener(builder.headerClickListener);
        }
    }

    /**
     * Same precedence as the header, using footerLayoutRes, footerView and cancelText. The Builder
     * constructor fills cancelText from the ns_cancel string, so a cancel row appears by default
     * unless setCancelText is given null or an empty string.
     */
    private void addFooter(ListView listView) {
        if (!builder.footerShown) {
            return;
        }
        if (builder.footerLayoutRes > 0) {
            View footer = LayoutInflater.from(getContext())
                    .inflate(builder.footerLayoutRes, listView, false);
            listView.addFooterView(footer);
            footer.setOnClickListener(builder.cancelClickListener);
        } else if (builder.footerView != null) {
            listView.addFooterView(builder.footerView);
            builder.footerView.setOnClickListener(builder.cancelClickListener);
        } else if (!TextUtils.isEmpty(builder.cancelText)) {
            View footer = LayoutInflater.from(getContext())
                    .inflate(R.layout.nw_layout_action_sheet_cancel, listView, false);
            TextView textView = (TextView) footer;
            textView.setText(builder.cancelText);
            listView.addFooterView(footer);
            // Only the text footer falls back to a plain dismiss when no cancel listener is set;
            // layout-resource and view footers get cancelClickListener as it is, even when it is
            // null.
            if (builder.cancelClickListener != null) {
                footer.setOnClickListener(builder.cancelClickListener);
            } else {
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Default adapter over builder.items; each row shows the item's text, and getItemId reports
     * the item's stored id, so a row's position and id can differ.
     */
    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return CollectionUtils2.size(builder.items);
        }

        public String getItemText(int position) {
            return ((ActionSheetItem) builder.items.get(position)).text;
        }

        @Override
        public Object getItem(int position) {
            return getItemText(position);
        }

        @Override
        public long getItemId(int position) {
            return ((ActionSheetItem) builder.items.get(position)).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycled rows keep their ViewHolder in the view tag, so the TextView lookup runs
            // once per inflated row rather than on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.nw_layout_action_sheet_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(getItemText(position));
            return convertView;
        }
    }

    private class ViewHolder {
        private TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(R.id.text);
        }
    }

    /**
     * The position is already header-adjusted, so 0 is the first item whether or not a header is
     * shown.
     */
    public interface ItemClickListener {
        void onItemClick(ActionSheetDialog dialog, int position, long id);
    }


    /**
     * Pairs a row's label with the id that ItemAdapter reports through getItemId.
     */
    private static class ActionSheetItem {
        public String text;
        public long id;

        public ActionSheetItem(String text, long id) {
            this.text = text;
            this.id = id;
        }
    }

    /**
     * Setters only store values and return this for chaining; nothing is checked until onCreate.
     * Each build() call makes a new dialog that shares this builder and its items list.
     */
    public static class Builder {
        private Context context;
        private ListAdapter adapter;
        private List<ActionSheetItem> items;
        private String title;
        private String cancelText;
        private ItemClickListener listener;
        private View.OnClickListener cancelClickListener;
        private View.OnClickListener headerClickListener;
        /**
         * Both default to true; setting either one to false skips that section entirely, whatever
         * the other header or footer settings hold.
         */
        private boolean headerShown = true;
        private boolean footerShown = true;
        @LayoutRes
        private int headerLayoutRes;
        private View headerView;
        @LayoutRes
        private int footerLayoutRes;
        private View footerView;
        private boolean dismissOnItemClick = false;

        public static Builder create(Context context) {
            return new Builder(context);
        }

        /**
         * cancelText is resolved from this context once; a later setContext does not refresh it.
         */
        public Builder(Context context) {
            this.context = context;
            cancelText = context.getResources().getString(R.string.ns_cancel);
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setItems(List<ActionSheetItem> items) {
            this.items = items;
            return this;
        }

        /**
         * The id is items.size() before the add: A then B get 0 and 1. After addItem("A", 1),
         * though, addItem("B") also gets 1, so ids can repeat.
         */
        public Builder addItem(String text) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(new ActionSheetItem(text, items.size()));
            return this;
        }

        public Builder addItem(String text, long id) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(new ActionSheetItem(text, id));
            return this;
        }

        public Builder addItem(ActionSheetItem item) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setListener(ItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setCancelClickListener(View.OnClickListener cancelClickListener) {
            this.cancelClickListener = cancelClickListener;
            return this;
        }

        public Builder setHeaderClickListener(View.OnClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setHeaderLayoutRes(@LayoutRes int res) {
            this.headerLayoutRes = res;
            return this;
        }

        public Builder setHeaderView(View view) {
            this.headerView = view;
            return this;
        }

        public Builder setFooterLayoutRes(@LayoutRes int res) {
            this.footerLayoutRes = res;
            return this;
        }

        public Builder setFooterView(View view) {
            this.footerView = view;
            return this;
        }

        public Builder setHeaderShown(boolean shown) {
            this.headerShown = shown;
            return this;
        }

        public Builder setFooterShown(boolean shown) {
            this.footerShown = shown;
            return this;
        }

        public Builder setDismissOnItemClick(boolean dismissOnItemClick) {
            this.dismissOnItemClick = dismissOnItemClick;
            return this;
        }

        /**
         * Returns a new dialog that is not yet shown; the caller must show it, and its layout is
         * built in onCreate at that point.
         */
        public ActionSheetDialog build() {
            return new ActionSheetDialog(this);
        }
    }
}
