/*
 * Displays the message screen from its layout, with no setup after creation; start opens it by
 * class.
 */
package com.renrirex.bearcat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * Nothing is set up beyond the layout the base class inflates.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

    }

}
