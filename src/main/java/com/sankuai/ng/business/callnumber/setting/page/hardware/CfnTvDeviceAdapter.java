/*
 * Adapter for the device grid with two view types: type 1 is a device card bound from a
 * KdsTVConfig, and type 2 is a single add tile. setData copies the caller's list and appends the
 * shared ADD_ITEM, so the tile is always last. Cards and the tile both report clicks to one
 * OnDeviceActionListener set by the host. The static items list holds only ADD_ITEM; it is the
 * initial data and the empty-state data for every instance.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.hardware.CfnTvDeviceItem;
import com.sankuai.ng.business.callnumber.util.NullSafe;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.multitypeadapter.ItemViewDelegate;
import com.sankuai.ng.common.widget.multitypeadapter.MultiItemTypeAdapter;
import com.sankuai.ng.common.widget.multitypeadapter.ViewHolder;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;

import java.util.ArrayList;
import java.util.List;

public class CfnTvDeviceAdapter extends MultiItemTypeAdapter<CfnTvDeviceItem> {
    // type 2: trailing "add device" item
    private static final CfnTvDeviceItem ADD_ITEM = new CfnTvDeviceItem(null, 2);
    /**
     * This list is static and filled once by the initializer below, so every adapter instance
     * shares the same object for its initial and empty data.
     */
    private static final List<CfnTvDeviceItem> items = new ArrayList<>();

    private OnDeviceActionListener listener;

    static {
        items.add(ADD_ITEM);
    }

    public CfnTvDeviceAdapter(Context context) {
        super(context, items);
        // The delegate keys 1 and 2 match the item types checked in isForViewType, and a null item
        // matches neither delegate.
        this.addItemViewDelegate(1, new ItemViewDelegate<CfnTvDeviceItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.cfn_layout_tv_device_item;
            }

            @Override
            public boolean isForViewType(CfnTvDeviceItem item, int position) {
                return item != null && item.getType() == 1;
            }

            @Override
            public void convert(ViewHolder holder, CfnTvDeviceItem item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                bindTvDevice(holder, item ,position);
            }
        });
        this.addItemViewDelegate(2, new ItemViewDelegate<CfnTvDeviceItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.cfn_layout_tv_device_add;
            }

            @Override
            public boolean isForViewType(CfnTvDeviceItem item, int position) {
                return item != null && item.getType() == 2;
            }

            @Override
            public void convert(ViewHolder holder, CfnTvDeviceItem item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                // The click handler is set again on each bind and reads the listener field at
                // click time, so a listener set after binding still gets the click.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void setData(@Nullable List<CfnTvDeviceItem> list) {
        // Null or an empty list gives the shared one-item list. A list [a, b] gives a new list [a,
        // b, ADD_ITEM]. The caller's list is copied, so it is not changed.
        if (CollectionUtils.isEmpty(list)) {
            super.setData(items);
        } else {
            List<CfnTvDeviceItem> newList = new ArrayList<>(list);
            newList.add(ADD_ITEM);
            super.setData(newList);
        }
    }


    private void bindTvDevice(@NonNull ViewHolder holder, @NonNull CfnTvDeviceItem item, int position) {
        // A card whose item has a null config is logged and left unbound.
        KdsTVConfig config = item.getConfig();
        if (config == null) {
            Logger2.e("CfnHardwareTvDevicesAdapter", "KdsTVConfig is null");
            return;
        }
        Context context = holder.itemView.getContext();

        TextView textView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_name);
        textView.setText(config.getName());

        textView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_version);
        // An empty version or IP sets blank text, so a reused holder does not keep the previous
        // device's value; otherwise the value gets a label prefix, as in "IP:%s".
        textView.setText(StringUtils2.isEmpty((CharSequence) config.getTvVersionName())? "" : String.format("版本:%s", config.getTvVersionName()));

        textView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_ip);
        textView.setText(StringUtils2.isEmpty((CharSequence) config.getIpAddress()) ? "" : String.format("IP:%s", config.getIpAddress()));


        TextView statusView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_status);
        // The active flag picks both the status text and the background: cfn_color_06C1AE when
        // active, cfn_color_e8570f otherwise.
        boolean isActive = NullSafe.unboxBoolean(config.getActive());
        statusView.setText(isActive ? "已连接主收银" : "未连接");
        statusView.setBackgroundColor(isActive ? ContextCompat.getColor(context, R.color.cfn_color_06C1AE) :
                ContextCompat.getColor(context, R.color.cfn_color_e8570f));


        TextView modifyConnectView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_modify_connect);
        TextView modifyScreenView = (TextView) holder.itemView.findViewById(R.id.cfn_tv_device_modify_screen);
        // The handlers capture the item from this bind, so a click reports whichever item the
        // holder shows now.
        modifyConnectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConnectStatusClick(item);
                }
            }
        });
        modifyScreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onScreenClick(item);
                }
            }
        });
    }


    public void setOnDeviceActionListener(OnDeviceActionListener listener) {
        this.listener = listener;
    }

    public interface OnDeviceActionListener {
        void onConnectStatusClick(CfnTvDeviceItem item);

        void  onScreenClick(CfnTvDeviceItem item);

        void onAddClick();
    }
}
