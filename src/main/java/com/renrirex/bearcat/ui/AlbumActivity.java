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

public class AlbumActivity extends ReactBaseActivity {

    /**
     * Zero means no valid id was parsed, which hides and disables sharing.
     */
    private long albumId = 0;

    public static void start(Context from, long albumId) {
        Uri uri = Uri.parse("bearcat://album");
        uri = uri.buildUpon().appendPath(String.valueOf(albumId)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        from.startActivity(intent);
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setTitle("专辑详情");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        // The share menu is built only once initBundle has set a non-zero id; otherwise the base
        // menu is used.
        if (albumId != 0) {
            result = true;
            getMenuInflater().inflate(R.menu.menu_album, menu);
        } else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Share is acted on only with a valid id; every other item goes to the base class.
        if (item.getItemId() == R.id.menu_action_share && albumId != 0) {
            result = true;
            ShareDialog.shareAlbum(this, albumId);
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
        return "Album";
    }

    @Override
    protected Bundle initBundle() {
        List<String> pathSegments = getIntent().getData().getPathSegments();
        try {
            // A non-numeric or missing segment throws, is swallowed, and leaves albumId at 0, so
            // the module still receives id 0.
            albumId = Long.valueOf(pathSegments.get(0));
        } catch (Exception e) {
            // ignore it temply
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", albumId);
        return bundle;
    }

}
