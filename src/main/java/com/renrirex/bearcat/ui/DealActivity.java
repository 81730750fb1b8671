package com.renrirex.bearcat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.ReactBaseActivity;
import com.renrirex.bearcat.ui.social.share.ShareDialog;

import java.util.List;

public class DealActivity extends ReactBaseActivity {

    /**
     * Stays 0 when the link carries no usable id, which keeps sharing off.
     */
    private long dealId = 0;

    public static void start(Context from, long gid) {
        Uri uri = Uri.parse("bearcat://deal");
        uri = uri.buildUpon().appendPath(String.valueOf(gid)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        from.startActivity(intent);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setTitle("拼单详情");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        // Without a parsed id the deal menu is not inflated and the base class decides.
        if (dealId != 0) {
            result = true;
            getMenuInflater().inflate(R.menu.menu_deal, menu);
        } else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Only the share item with a known deal id is handled here; everything else falls through
        // to the base handler.
        if (item.getItemId() == R.id.menu_action_share && dealId != 0) {
            result = true;
            ShareDialog.shareDeal(this, dealId);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected String getModuleName() {
        return "Deal";
    }

    @Override
    protected Bundle initBundle() {
        List<String> pathSegments = getIntent().getData().getPathSegments();
        try {
            // Parse failures and an empty path are caught, leaving dealId 0, which is still put in
            // the bundle.
            dealId = Long.valueOf(pathSegments.get(0));
        } catch (Exception e) {
            // ignore it temply
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", dealId);
        return bundle;
    }
}
