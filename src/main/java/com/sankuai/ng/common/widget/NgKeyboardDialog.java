/*
 * Shows a full-width dialog at the bottom of the screen with one DeviceInputEditText and a confirm
 * button, and returns the edited text through OnInputConfirmListener. The Builder collects a
 * title, a confirm label, a hint and text, or a source EditText. The input type, hint, filters,
 * key listener, text and selection of that EditText are copied into the dialog's field. onCreate
 * inflates and wires the views, and onStart binds the builder data each time the dialog starts.
 * Confirming by button, Enter or Done passes the text and cursor to the listener and then
 * dismisses, hiding the keyboard.
 */
package com.sankuai.ng.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.commonutils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NgKeyboardDialog extends Dialog {

  public static final String TAG = "NgKeyboardDialog";

  public static class Builder {

    private CharSequence title;
    private CharSequence message;
    private OnInputConfirmListener listener;

    private EditText inputView;
    private CharSequence hint;
    private CharSequence text;
    /**
     * Passed to DeviceInputEditText in bindData each time the dialog starts.
     */
    private boolean forbiddenDeviceInput;

    public boolean isForbiddenDeviceInput() {
      return forbiddenDeviceInput;
    }

    public Builder setForbiddenDeviceInput(boolean forbiddenDeviceInput) {
      this.forbiddenDeviceInput = forbiddenDeviceInput;
      return this;
    }


    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setListener(OnInputConfirmListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setInputView(EditText inputView) {
      this.inputView = inputView;
      return this;
    }

    public CharSequence getHint() {
      return hint;
    }

    public Builder setHint(CharSequence hint) {
      this.hint = hint;
      return this;
    }

    public CharSequence getText() {
      return text;
    }

    public Builder setText(CharSequence text) {
      this.text = text;
      return this;
    }

    public EditText getInputView() {
      return inputView;
    }

    public CharSequence getTitle() {
      return title;
    }

    public CharSequence getMessage() {
      return message;
    }

    public OnInputConfirmListener getListener() {
      return listener;
    }

    /**
     * Only constructs the dialog; show() then drives onCreate and onStart.
     */
    public NgKeyboardDialog build(Context context) {
      Logger2.c(TAG, "step2 build NgKeyboardDialog");
      return new NgKeyboardDialog(context, this);
    }

  }

  private DeviceInputEditText inputView;
  private Builder builder;

  private Button confirmButton;
  private TextView markView;


  public static Builder newBuilder() {
    return new Builder();
  }


  /**
   * Private, so dialogs are created only through Builder.build; the builder is kept and read again
   * on every onStart.
   */
  private NgKeyboardDialog(@NonNull Context context, @NonNull Builder builder) {
    super(context, R.style.ngKeyboardDialog);
    this.builder = builder;
  }


  @Override
  public void show() {
    Logger2.c(TAG, "step3 call dialog show");
    super.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.widget_keyboard_dialog);
    Logger2.c(TAG, "step4 onCreate");
    // Views are looked up here, in onCreate, so they exist before onStart calls bindData.
    initViews();
    configureWindow();
  }

  @Override
  protected void onStart() {
    super.onStart();
    Logger2.c(TAG, "step5 onStart");
    // Runs on every start, so a dialog shown again is refilled from the builder.
    bindData();
  }

  private void bindData() {
    if (builder != null) {
      // An empty title keeps whatever text the layout defines.
      if (!TextUtils.isEmpty(builder.getTitle())) {
        markView.setText(builder.getTitle());
      }

      if (!TextUtils.isEmpty(builder.getMessage())) {
        // The message is used as the confirm button's label.
        confirmButton.setText(builder.getMessage());
      }

      inputView.setForbiddenDeviceInput(builder.isForbiddenDeviceInput());
      // A source EditText takes precedence; hint and text set on the builder are then ignored.
      if (builder.getInputView() != null) {
        bindInput();
      } else {
        if (!TextUtils.isEmpty(builder.getHint())) {
          inputView.setHint(builder.getHint());
        }

        if (!TextUtils.isEmpty(builder.getText())) {
          inputView.setText(builder.getText());
        }
      }

    }

  }


  private void bindInput() {
    // TYPE_NULL on the source leaves the dialog field's own input type in place.
    if (builder.getInputView().getInputType() != InputType.TYPE_NULL) {
      inputView.setInputType(builder.getInputView().getInputType());
    }

    if (!TextUtils.isEmpty(builder.getInputView().getHint())) {
      inputView.setHint(builder.getInputView().getHint());
    }


    //设置过滤器
    if (builder.getInputView().getFilters() != null) {
      inputView.setFilters(builder.getInputView().getFilters());
    }

    //规定输入的key：通过反射调用 TextView 的 setKeyListenerOnly
    KeyListener keyListener = builder.getInputView().getKeyListener();
    if (keyListener != null) {
      try {
        // getDeclaredMethod finds only methods declared on that exact class, so the loop climbs
        // from the runtime class up to TextView. If TextView is never reached it ends at Object
        // and the lookup throws NoSuchMethodException.
        Class currentClass = inputView.getClass();
        while (currentClass.getSuperclass() != null) {
          currentClass = currentClass.getSuperclass();
          if (currentClass == TextView.class) {
            break;
          }
        }
        Method method = currentClass.getDeclaredMethod("setKeyListenerOnly", KeyListener.class);
        method.setAccessible(true);
        method.invoke(inputView, keyListener);
      } catch (NoSuchMethodException e) {
        // Reflection failures are only printed, and the dialog keeps its existing key listener.
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }

    //设置text
    if (!TextUtils.isEmpty(builder.getInputView().getText())) {
      inputView.setText(builder.getInputView().getText());
    } else {
      // Cleared explicitly so text from an earlier show or from the layout does not remain.
      inputView.setText("");
    }

    // Posted so that the selection is applied after the text set above.
    inputView.post(new Runnable() {
      @Override
      public void run() {
        //处理光标位置
        int selectionStart = builder.getInputView().getSelectionStart();
        int selectionEnd = builder.getInputView().getSelectionEnd();

        // The source selection is kept when its start lies within the new text and its end is not
        // before the start. Otherwise, for example when the start is -1, the cursor goes to the
        // end.
        if (selectionStart >= 0 && selectionStart <= inputView.getText().length()
            && selectionEnd >= selectionStart) {
          //设置选择
          inputView.setSelection(selectionStart, selectionEnd);
        } else {
          //设置选择到最后
          CharSequence text = inputView.getText();
          inputView.setSelection(StringUtils.a(text) ? 0 : text.length());
        }
      }
    });

  }

  private void configureWindow() {
    // Touching outside the dialog cancels it, and that also passes through dismiss below.
    setCanceledOnTouchOutside(true);
    //点击外部分是否可以消除

    Window window = getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Full width and bottom gravity make the dialog sit at the bottom of the screen.
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);
    //软键盘弹出
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

  }


  private void initViews() {
    markView = findViewById(R.id.widget_id_keyboard_dialog_mark);
    inputView = findViewById(R.id.widget_id_keyboard_dialog_input);

    // Focus is requested so the soft keyboard opened by configureWindow targets this field.
    inputView.setFocusable(true);
    inputView.setFocusableInTouchMode(true);
    inputView.requestFocus();

    // Enter or Done clicks the confirm button only when it is enabled, so it obeys the same guard
    // as a tap. confirmButton is assigned below, before any key event can arrive.
    ImeActionHelper.setEnterActionListener(inputView, EditorInfo.IME_ACTION_DONE, new ImeActionHelper.EnterActionListener() {
      @Override
      public void onEnterAction(int actionId, @Nullable KeyEvent event) {
        boolean enabled = confirmButton.isEnabled();
        Logger2.c(TAG, "trigger enter, view enabled: " + enabled);
        if (enabled) {
          confirmButton.performClick();
        }
      }
    });

    confirmButton = findViewById(R.id.widget_id_keyboard_dialog_confirm);
    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onConfirm();
      }
    });
  }

  private void onConfirm() {
    //触发回调
    if (builder.getListener() != null) {
      // Empty text is reported as "", and the selection start is passed as the cursor position.
      builder.getListener().onConfirm(TextUtils.isEmpty(inputView.getText()) ? "" : inputView.getText().toString(),
          inputView.getSelectionStart());
    }
    // The dialog closes after the listener returns, whether or not a listener was set.
    dismiss();
  }

  @Override
  public void dismiss() {
    //关闭键盘
    KeyboardUtils.hideSoftInput(getContext(), inputView);
    // Confirm, cancel and outside-touch closing all pass through this override.
    super.dismiss();
  }

  /**
   * Receives the final text and the cursor position at the moment of confirming.
   */
  public interface OnInputConfirmListener {
    /**
     * 获取输入框的内容
     */
    void onConfirm(CharSequence input, int selectPos);
  }
}
