package com.renrirex.bearcat.ui.commodity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.Commodity;
import com.renrirex.service.api.ApiFactory;

import java.util.List;

import rx.functions.Action1;

/**
 * Host of the product page, opened by bearcat://commodity/<id>: loads the commodity and shows it
 * in a CommodityFragment. An unknown id shows the server's message and closes the page.
 */
public class CommodityActivity extends BaseActivity {

    public static void start(Context from, long id) {
        Uri uri = Uri.parse("bearcat://commodity");
        uri = uri.buildUpon().appendPath(String.valueOf(id)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle("商品详情");
        // A recreated activity gets its fragment back from the fragment manager, with the
        // commodity in its arguments.
        if (savedInstanceState != null) {
            return;
        }
        long commodityId = 0;
        try {
            List<String> pathSegments = getIntent().getData().getPathSegments();
            commodityId = Long.valueOf(pathSegments.get(0));
        } catch (Exception e) {
            // a link without an id asks for 0, which the server does not know
        }
        showProgressDialog();
        addSubscription(ApiFactory.instance().commodity(commodityId)
                .subscribe(new Action1<Commodity>() {
                    @Override
                    public void call(Commodity commodity) {
                        dismissProgressDialog();
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, CommodityFragment.newInstance(commodity))
                                .commitAllowingStateLoss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissProgressDialog();
                        showToast(throwable.getMessage());
                        finish();
                    }
                }));
    }
}
