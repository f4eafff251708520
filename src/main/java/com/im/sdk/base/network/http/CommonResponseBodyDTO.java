package com.im.sdk.base.network.http;

import com.google.gson.JsonElement;

/**
 * Envelope of every backend response: {"code": 200, "msg": "ok", "data": ...}.
 * code 200 is success; any other code is an error whose msg is shown to the user.
 * data is kept as parsed JSON so it can be re-read into the declared type unchanged.
 */
public class CommonResponseBodyDTO {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private JsonElement data;
    /** Only set where a payload itself carries a status (re-parsed from data). */
    private int status;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The payload, or null when it is absent or JSON null. */
    public Object getData() {
        return data == null || data.isJsonNull() ? null : data;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
