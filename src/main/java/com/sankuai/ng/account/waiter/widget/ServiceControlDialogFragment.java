/*
 * 服务管控弹窗：标题、正文，左键为购买引导（文字取自管控数据），右键"我知道了"；两键各交给调用方的监听，
 * 弹窗本身不关闭，由监听决定。点外部与返回键不关闭。版式同强制下线弹窗（activity_force_off_dialog）。
 */
package com.sankuai.ng.account.waiter.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlVO;

public class ServiceControlDialogFragment extends DialogFragment {

    private static final String TAG = "ServiceControlDialogFragment";

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; setting it later
     * does not change the texts on screen.
     */
    private ServiceControlVO serviceControlVO;
    /**
     * Read at click time, so it can be set after the dialog is shown.
     */
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onConfirmClick();

        void onBuyClick();
    }

    public void setServiceControlVO(ServiceControlVO serviceControlVO) {
        this.serviceControlVO = serviceControlVO;
    }

    public ServiceControlVO getServiceControlVO() {
        return serviceControlVO;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so that it is in force before the dialog is built.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the ids of the force-offline layout: tvTitle holds the title, tv_confirm_title
        // the body, btnLeft the buy button and btnRight the confirm button.
        View view = inflater.inflate(R.layout.activity_force_off_dialog, container, false);
        TextView title = view.findViewById(R.id.tvTitle);
        TextView content = view.findViewById(R.id.tv_confirm_title);
        TextView buy = view.findViewById(R.id.btnLeft);
        TextView confirm = view.findViewById(R.id.btnRight);
        // With no VO, the three texts keep whatever the layout defines.
        if (serviceControlVO != null) {
            title.setText(serviceControlVO.getTitle());
            content.setText(serviceControlVO.getContentText());
            buy.setText(serviceControlVO.getBuyStepsText());
        }
        // Checked after the VO is applied, so a null or empty title hides the title row.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);
        // The confirm text is fixed and does not come from the VO.
        confirm.setText("我知道了");
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing; dismissing the dialog is left to the
                // listener.
                if (onButtonClickListener != null) {
                    onButtonClickListener.onBuyClick();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onConfirmClick();
                }
            }
        });
        return view;
    }
}
