/*
 * Binds an area-code field and a TickerInputText, which supplies both the phone text and the send
 * button, from the root view. A button click parses the area-code text with
 * InterCodeHelper.parseInterCode and passes it with the phone text to requestSmsCode. reset
 * cancels the ticker input.
 */
package com.meituan.epassport.core.business.sms;

import android.view.View;
import android.widget.EditText;

import com.meituan.epassport.constants.InterCodeHelper;
import com.meituan.epassport.core.basis.ViewContext;
import com.meituan.epassport.core.presenter.LoginPresenterFactory;
import com.meituan.epassport.core.view.TickerInputText;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Des:获取短信 Controller
 */
public class TickerSmsController extends BaseSmsController {

    private TickerInputText tickerInput;
    private EditText interCodeText;

    public TickerSmsController(ViewContext<SendSmsResult> smsView, View rootView) {
        super(smsView, rootView);
    }

    @Override
    protected void initPresenter() {
        presenter = LoginPresenterFactory.produceSendSMSPresenter(smsView);
    }

    public static TickerSmsController create(ViewContext<SendSmsResult> smsView, View rootView) {
        return new TickerSmsController(smsView, rootView);
    }

    @Override
    public void onCreate() {
        tickerInput = (TickerInputText) rootView.findViewById(R.id.container_phone);
        interCodeText = (EditText) rootView.findViewById(R.id.international_code);
        // Only the ticker's own button triggers a request, and nothing here validates the phone
        // text.
        tickerInput.setOnButtonClickListener(this::onSendClick);
    }

    private void onSendClick(View view) {
        requestSmsCode(InterCodeHelper.parseInterCode(interCodeText.getText().toString()),
                tickerInput.getText());
    }

    @Override
    public void reset() {
        // tickerInput is set in onCreate, which the superclass constructor always calls first.
        tickerInput.cancel();
    }
}
