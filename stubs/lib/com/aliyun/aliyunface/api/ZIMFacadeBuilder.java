// Stand-in for the face-verification SDK's ZIMFacadeBuilder (com.aliyun.aliyunface.api): a plain
// stand-in written for this project, not the real SDK.
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
