/*
 * Lets the user pick a province, a city and a district in successive list steps, then returns them
 * as a Region. The adapter loads the children of parentId from the API. Tapping an area stores its
 * name in region at the level that area implies, makes it the new parent and reloads the list.
 * Tapping a leaf area ends the activity with RESULT_OK and the region in the "region" extra.
 * parentId and region are mutable state shared across every step.
 */
package com.renrirex.bearcat.ui.order.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.databinding.AreaViewHolderBinding;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.base.adapter.ListRecyclerViewAdapter;
import com.renrirex.model.model.Area;
import com.renrirex.model.model.Region;
import com.renrirex.model.model.ResultList;
import com.renrirex.service.api.ApiFactory;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AddressSelectActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private AreaAdapter areaAdapter;
    /**
     * Id whose children are listed. It starts at 0, the parent id that onClick treats as belonging
     * to a province.
     */
    private int parentId;
    private Region region;

    public AddressSelectActivity() {
        this.parentId = 0;
        region = new Region();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.swipe_refresh_with_toolbar_layout;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        areaAdapter = new AreaAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(areaAdapter);
    }


    private class AreaAdapter extends ListRecyclerViewAdapter<Area> {

        @Override
        public Observable<ResultList<Area>> request(int nextId) {
            return ApiFactory.instance().getArea(parentId).map(new Func1<List<Area>, ResultList<Area>>() {
                @Override
                public ResultList<Area> call(List<Area> areas) {
                    return new ResultList.Builder<>(areas.toArray(new Area[areas.size()]))
                            .isEnd(true)
                            .build();
                }
            });
        }

        @Override
        protected BaseViewHolder onCreateItemViewHolder(Context context, ViewGroup parent, int viewType) {
            return new AreaViewHolder(context, parent);
        }

        @Override
        protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
            ((AreaViewHolder) holder).setArea(getList().get(position));
        }
    }

    public class AreaViewHolder extends BaseViewHolder<AreaViewHolderBinding> {


        public AreaViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.area_view_holder);
        }

        public void setArea(Area area) {
            getBinding().setArea(area);
        }

        @OnClick(R.id.area_lay)
        public void onClick() {
            Area area = getBinding().getArea();
            // The level comes from the tapped area itself. Parent id 0 means a province; otherwise
            // isParent means a city; anything else is a district. For example, tapping a province,
            // then a city, then a district fills the three fields in that order.
            if (area.getParentId() == 0) {
                region.setProvince(area.getName());
            } else if (area.isParent()) {
                region.setCity(area.getName());
            } else {
                region.setDistrict(area.getName());
                finishSelect();
                return;
            }
            // The tapped area becomes the parent of the next list, and resetting the adapter
            // requests that next level.
            parentId = area.getId();
            areaAdapter.reset(true);
        }

        private void finishSelect() {
            Intent intent = new Intent();
            // Region goes into the result Intent as an extra for the caller to read back under
            // "region".
            intent.putExtra("region", region);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
