// Stand-in for Aliyun's ZIMResponse (see ZIMFacade): 1000 means verified.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
