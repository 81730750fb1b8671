// Stand-in for the WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (the WeChat sign-in and share
// service cannot be reached here): the channel to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /**
     * True when the request reached the WeChat app.
     */
    boolean sendReq(BaseReq req);
}
