/*
 * Uses the same area-code popup and countdown button as the international variant, but the popup
 * is anchored to the mobile container and opened by tapping the area-code container. Tapping the
 * send button parses the area code from the label and calls requestSmsCode only when
 * ViewUtils.isPhoneValid accepts the phone input. initCountdown wires up the button, whose
 * completion listener is built from this controller, and reset cancels the countdown.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.constants.InterCodeHelper;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Arrays;
import java.util.List;

/**
 * Des:获取短信 Controller
 */
public class PhoneSmsController extends BaseSmsController {

    private EditText phoneInput;
    private TextView interCodeText;
    private CountdownButton getCodeButton;
    private ImageView interCodeArrow;
    private ViewGroup mobileContainer;
    private ViewGroup interCodeContainer;
    private PopupListWindowManager interCodePopup;

    public PhoneSmsController(final ViewContext<SendSmsResult> smsView, final View rootView) {
        super(smsView, rootView);
    }

    @Override
    protected void initPresenter() {
        presenter = LoginPresenterFactory.produceSendSMSPresenter(smsView);
    }

    @Override
    public void onCreate() {
        phoneInput = (EditText) rootView.findViewById(R.id.phone_number);
        interCodeText = (TextView) rootView.findViewById(R.id.international_code);
        getCodeButton = (CountdownButton) rootView.findViewById(R.id.button_getCode);
        interCodeArrow = (ImageView) rootView.findViewById(R.id.inter_code_arrow);
        mobileContainer = (ViewGroup) rootView.findViewById(R.id.mobile_container);
        interCodeContainer = (ViewGroup) rootView.findViewById(R.id.inter_code_container);
        // initCountdown and initPopup need the views found above, so they run after every
        // findViewById.
        initCountdown();
        initPopup();
        interCodeContainer.setOnClickListener(this::onInterCodeClick);
    }

    private void onInterCodeClick(View view) {
        interCodePopup.showListPopupWindow(true);
    }

    private void initPopup() {
        // With no host there is no activity for the popup; interCodePopup then stays null and the
        // label keeps its layout text.
        if (smsView == null) {
            return;
        }
        interCodePopup = new PopupListWindowManager<>(smsView.getActivity());
        List<PopupListAdapter.ItemModel> models = PopupListAdapter
                .transform(Arrays.asList(InterCodeHelper.interCodeNames), false);
        interCodePopup.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            @Override
            public void onShowing() {
                interCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_up);
            }

            @Override
            public void onItemClick(final PopupListAdapter.ItemModel itemModel) {
                if (itemModel != null) {
                    interCodeText.setText(InterCodeHelper.getInterCodeName(itemModel.getText()));
                }
            }

            @Override
            public void onDismiss() {
                interCodeArrow.setImageResource(R.drawable.epassport_ic_arrow_down);
            }
        });
        // The popup is anchored to the mobile container, and the label starts with the popup's
        // selected or default item.
        interCodePopup.initSelf(mobileContainer, models, R.layout.epassport_poplist_item);
        interCodeText.setText(InterCodeHelper.getInterCodeName(interCodePopup.getSelectedOrDefault()));
    }

    @Override
    public void reset() {
        // Unlike the international controller there is no null check, so this relies on onCreate
        // having bound the button.
        getCodeButton.cancel();
    }

    /**
     * 初始化短信发送按钮
     */
    private void initCountdown() {
        // PhoneCountdownCompletionListener receives this controller. enableButton is
        // package-private and final, so code in this package can re-enable the button.
        getCodeButton.setCompletionListener(PhoneCountdownCompletionListener.create(this));
        getCodeButton.setEnabled(true);
        getCodeButton.setOnClickListener(this::onSendClick);
    }

    final void enableButton() {
        getCodeButton.setButtonEnabled();
    }

    private void onSendClick(View view) {
        // The leading character is dropped, so a label such as "+86" yields "86". An empty label
        // makes substring throw before the phone number is checked.
        String code = interCodeText.getText().toString().substring(1);
        if (ViewUtils.isPhoneValid(phoneInput)) {
            // Integer.valueOf parses the remainder, and the result is unboxed to int. A
            // non-numeric remainder throws NumberFormatException.
            requestSmsCode(Integer.valueOf(code), phoneInput.getText().toString());
        }
    }
}
