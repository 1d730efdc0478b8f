/*
 * Holds one process-wide helper with a pluggable keyboard factory and input checker. Callers
 * install a KeyBoardFactory and an InputChecker. createKeyBoard delegates to the factory and
 * returns null until one is set. isInputValid is false until a checker is set.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class KeyBoardHelper {

  public static final String TAG = "KeyBoardHelper";

  private KeyBoardFactory keyBoardFactory;


  private InputChecker inputChecker;

  /**
   * The nested holder creates the instance only when getInstance first touches it, and the JVM's
   * class initialization makes that creation happen once.
   */
  private static final class Holder {
    private static final KeyBoardHelper INSTANCE = new KeyBoardHelper();
  }

  public static KeyBoardHelper getInstance() {
    return Holder.INSTANCE;
  }

  public void setInputChecker(InputChecker inputChecker) {
    this.inputChecker = inputChecker;
  }

  public boolean isInputValid() {
    // With no checker installed the input counts as invalid.
    return inputChecker != null && inputChecker.check();
  }

  private KeyBoardHelper() {

  }

  public KeyBoard createKeyBoard(Context context, View anchor, EditText... editTexts) {
    // Returns null when no factory has been set, so callers must handle a missing keyboard.
    return keyBoardFactory != null ? keyBoardFactory.create(context, anchor, editTexts) : null;
  }

  public void setKeyBoardFactory(KeyBoardFactory factory) {
    this.keyBoardFactory = factory;
  }

  //输入框的校验器
  public interface InputChecker {
    boolean check();
  }

  //键盘接口
  public interface KeyBoard {

    void setOnConfirmListener(OnConfirmListener listener);
    void setOnCancelListener(OnCancelListener onCancelListener);
    void setOnDismissListener(OnDismissListener onDismissListener);
    void dismiss();
  }

  //键盘工厂接口
  public interface KeyBoardFactory {
    KeyBoard create(Context context, View anchor, EditText... editTexts);
  }

  public interface OnConfirmListener {
    void onConfirm();
  }

  public interface OnCancelListener {
    void onCancel();
  }

  public interface OnDismissListener {
    void onDismiss();
  }

}
