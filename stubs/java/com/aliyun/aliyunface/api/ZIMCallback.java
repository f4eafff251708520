// Stand-in for Aliyun's ZIMCallback (see ZIMFacade): the verification result.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
