/*
 * Binds an area-code label, a phone input and a countdown button from the root view, and fills the
 * label from a popup list of area-code names. Tapping the label opens the popup; picking an item
 * updates the label, and the arrow icon flips while the popup shows. Tapping the button parses the
 * label into a number and sends it with the raw phone text to requestSmsCode. reset cancels the
 * countdown.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.epassport.constants.InterCodeHelper;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.CountdownButton;
import com.meituan.epassport.core.view.InputClearText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Arrays;
import java.util.List;

/**
 * Des: 带国际区号选择的获取短信 Controller
 */
public class InternationalSmsController extends BaseSmsController {

    private TextView interCodeText;
    private InputClearText phoneInput;
    private CountdownButton getCodeButton;
    private ImageView interCodeArrow;
    private View phoneLine;
    private PopupListWindowManager interCodePopup;

    public static InternationalSmsController create(ViewContext<SendSmsResult> smsView, View rootView) {
        return new InternationalSmsController(smsView, rootView);
    }

    public InternationalSmsController(final ViewContext<SendSmsResult> smsView, final View rootView) {
        super(smsView, rootView);
    }

    @Override
    protected void initPresenter() {
        presenter = LoginPresenterFactory.produceSendSMSPresenter(smsView);
    }

    @Override
    public void reset() {
        // Guards against a button that onCreate never bound.
        if (getCodeButton != null) {
            getCodeButton.cancel();
        }
    }

    private void initPopup() {
        // Without a host there is no activity for the popup, so neither the popup nor the initial
        // label is set up.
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
        // The popup is anchored to the phone line view, and the label starts with whatever the
        // popup reports as its selected or default item.
        interCodePopup.initSelf(phoneLine, models, R.layout.epassport_poplist_item);
        interCodeText.setText(InterCodeHelper.getInterCodeName(interCodePopup.getSelectedOrDefault()));
    }

    @Override
    public void onCreate() {
        // onCreate is called from the superclass constructor, before this class's constructor body
        // runs and before the presenter exists.
        interCodeText = (TextView) rootView.findViewById(R.id.international_code_tv);
        phoneInput = (InputClearText) rootView.findViewById(R.id.phone_number);
        phoneLine = rootView.findViewById(R.id.phone_line);
        interCodeArrow = (ImageView) rootView.findViewById(R.id.international_code_arrow);
        getCodeButton = (CountdownButton) rootView.findViewById(R.id.button_getCode);
        getCodeButton.setEnabled(true);
        // When the countdown finishes, the button is re-enabled through enableButton.
        getCodeButton.setCompletionListener(this::enableButton);
        getCodeButton.setOnClickListener(this::onSendClick);
        initPopup();
        interCodeText.setOnClickListener(this::onInterCodeClick);
    }

    final void enableButton() {
        getCodeButton.setButtonEnabled();
    }

    private void onSendClick(View view) {
        // The first character of the label is dropped before parsing, so a label such as "+86"
        // gives 86. A label whose remainder isn't an integer throws NumberFormatException. The
        // phone text is sent without any check.
        requestSmsCode(Integer.parseInt(interCodeText.getText().toString().substring(1)),
                phoneInput.getText().toString());
    }

    private void onInterCodeClick(View view) {
        interCodePopup.showListPopupWindow(true);
    }
}
