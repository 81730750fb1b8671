// Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (the WeChat sign-in and share
// service cannot be reached here): a request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;
}
