/*
 * Plain mutable record of one error: its class, a consumed flag, the SDK version, a code and an
 * accumulating message, printed by a multi-line toString.
 */
package com.meituan.epassport.network.errorhanding;

import android.support.annotation.Nullable;

public class ErrorInfo {

    private Class<?> errorClass;

    private boolean consumed;

    private String sdkVersion;

    private int errorCode;

    /**
     * Starts empty so the first append stores the new text without a leading separator.
     */
    private String errorMessage = "";

    @Override
    public String toString() {
        return "{\n" +
                " errorClass=" + errorClass + "\n" +
                " comsumed=" + consumed + "\n" +
                " sdkVersion='" + sdkVersion + '\'' + "\n" +
                " errorCode=" + errorCode + "\n" +
                " errorMessage='" + errorMessage + '\'' + "\n" +
                '}';
    }

    public Class<?> getErrorClass() {
        return errorClass;
    }

    public void setErrorClass(Class<?> errorClass) {
        this.errorClass = errorClass;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Joins messages with an underscore: starting from empty, appending "a" then "b" gives "a_b".
     * When the current text is null or empty the new text replaces it, so appending null to empty
     * stores null and the next append starts fresh.
     */
    public void appendErrorMessage(String newMessage) {
        if (!isEmptyText(errorMessage)) {
            errorMessage = errorMessage + "_" + newMessage;
        } else {
            errorMessage = newMessage;
        }
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    private boolean isEmptyText(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
