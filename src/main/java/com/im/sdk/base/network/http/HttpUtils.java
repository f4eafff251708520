package com.im.sdk.base.network.http;

import com.im.sdk.base.network.http.exception.HttpResponseException;
import com.im.sdk.base.utils.ConvertGson;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Reads the backend envelope out of a response body.
 */
public class HttpUtils {

    /**
     * @return the envelope of a successful response
     * @throws HttpResponseException with the envelope's code and msg when code is not 200, or
     *                               when the body is not an envelope
     */
    public static CommonResponseBodyDTO responseValue(ResponseBody body) throws IOException {
        String json = body.string();
        CommonResponseBodyDTO dto = ConvertGson.fromJson(json, CommonResponseBodyDTO.class);
        if (dto == null) {
            throw new HttpResponseException(-1, "服务器数据异常");
        }
        if (!dto.isSuccess()) {
            throw new HttpResponseException(dto.getCode(), dto.getMsg());
        }
        return dto;
    }
}
