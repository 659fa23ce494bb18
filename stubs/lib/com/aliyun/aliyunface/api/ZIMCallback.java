// Stand-in for the face-verification SDK's ZIMCallback (com.aliyun.aliyunface.api): a plain
// stand-in written for this project, not the real SDK.
package com.aliyun.aliyunface.api;

/** Receives the answer of ZIMFacade.verify on the main thread. */
public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
