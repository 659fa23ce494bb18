// Stand-in for the face-verification SDK's ZIMResponse (com.aliyun.aliyunface.api): a plain
// stand-in written for this project, not the real SDK.
package com.aliyun.aliyunface.api;

/** The answer of a verify call; code 1000 means the verification passed. */
public class ZIMResponse {
    public int code;
}
