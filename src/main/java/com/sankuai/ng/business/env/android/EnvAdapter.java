/*
 * Binds environment configs to RecyclerView cards. Each card shows a feature title, the swimlane
 * of the first config entry, an author, and one key/url row per config entry. inflateViewHolder
 * creates each card and fillViewHolder fills it. fillViewHolder skips rebuilding a card whose tag
 * already holds the same feature. setEnvConfigs replaces the list, and a tap hands the bound
 * config to the listener.
 */
package com.sankuai.ng.business.env.android;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.List;

/**
 * @Description 多环境信息列表页适配器
 */
public class EnvAdapter extends RecyclerView.Adapter {

    public interface OnItemClickListener {
        void onItemClick(EnvConfig config);
    }

    private Context context;
    /**
     * The list is kept by reference, not copied, so later changes by the caller show up after the
     * next notify.
     */
    private List<EnvConfig> envConfigs;
    private OnItemClickListener listener;

    public EnvAdapter(List<EnvConfig> envList, Context context, OnItemClickListener listener) {
        this.envConfigs = envList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Swaps the backing list and redraws every row. The list must be non-null, because
     * getItemCount reads its size.
     */
    public void setEnvConfigs(List<EnvConfig> envConfigs) {
        this.envConfigs = envConfigs;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 进行View的初始化
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_env_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        fillViewHolder((ViewHolder) holder, position);
    }

    public void fillViewHolder(@NonNull ViewHolder holder, int position) {
        final EnvConfig data = envConfigs.get(position);

        // 如果data.feature与该View上次绑定的feature相同，则复用已填充的内容。
        if (StringUtils.equals(data.feature, (String) holder.urlListLayout.getTag())) {
            // do nothing
        } else {
            holder.titleView.setText(data.feature);
            // configList must hold at least one entry. Only the first entry's swimlane decides the
            // id line: an empty swimlane hides it, and any other value is shown.
            String vn = data.configList.get(0).swimlane;
            if (TextUtils.isEmpty(vn)) {
                holder.idView.setVisibility(View.GONE);
            } else {
                holder.idView.setText(vn);
                holder.idView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(data.author)) {
                holder.authorView.setVisibility(View.GONE);
            } else {
                holder.authorView.setText(data.author);
                holder.authorView.setVisibility(View.VISIBLE);
            }
            // The tag is set before the rows are rebuilt, so the next bind of the same feature on
            // this holder takes the reuse branch above.
            holder.urlListLayout.setTag(data.feature);
            // Removes rows left by the previous feature before one row is added per config entry.
            holder.urlListLayout.removeAllViews();
            for (EnvConfig.Config config : data.configList) {
                LinearLayout layout = (LinearLayout)LayoutInflater.from(context)
                        .inflate(R.layout.layout_env_url_list_item, null);
                TextView keyView = layout.findViewById(R.id.tv_url_list_item_key);
                TextView urlView = layout.findViewById(R.id.tv_url_list_item_url);
                keyView.setText(config.uniqueKey);
                urlView.setText(config.url);
                holder.urlListLayout.addView(layout);
            }
        }

        // The listener is reset on every bind, including the reuse branch, so a click reports the
        // config at the current position and not a stale one.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return envConfigs.size();
    }

    /**
     * Looks up the card's views once per inflated item, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView rootView;
        private TextView titleView;
        private TextView idView;
        private TextView authorView;
        private LinearLayout urlListLayout;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.view_env_item_root);
            titleView = view.findViewById(R.id.tv_env_title);
            idView = view.findViewById(R.id.tv_env_id);
            authorView = view.findViewById(R.id.tv_env_author);
            urlListLayout = view.findViewById(R.id.layout_url_list);
        }
    }

}
