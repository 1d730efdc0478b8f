/*
 * Holds the "status" field that Gson maps from a JSON response, left at -1 when the key is absent.
 */
package com.meituan.android.common.kitefly;

import com.google.gson.annotations.SerializedName;

public class ResponseStatus {
    @SerializedName("status")
    int status = -1;

    ResponseStatus() {
    }
}
