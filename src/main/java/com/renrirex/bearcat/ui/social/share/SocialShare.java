/*
 * Base for platform share actions, which send a ShareMessage using the given context.
 */
package com.renrirex.bearcat.ui.social.share;

import android.content.Context;

import com.renrirex.model.model.ShareMessage;

public abstract class SocialShare {
    protected abstract void share(Context context, ShareMessage message);
}
