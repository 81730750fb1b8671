/*
 * Lets a logged-in user change their deal group from an expandable list with a city section and a
 * school section. On creation it fetches all deal groups behind a progress dialog, wraps the
 * cities and schools arrays as two expandable groups and installs the adapter. Tapping a child row
 * sends that group's id to the update endpoint behind a second progress dialog and stores the
 * returned user in the account service. If that user now has a deal group, the screen returns the
 * group's name with RESULT_OK and finishes.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.DealGroup;
import com.renrirex.model.model.User;
import com.renrirex.model.response.DealGroupIdBody;
import com.renrirex.model.response.DealGroupResponse;
import com.renrirex.service.api.ApiFactory;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class EditDealActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    public static final int TYPE_HEADER = 1001;
    public static final int TYPE_DEAL = 1002;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_deal_layout;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        getDealGroupList();
    }

    private void getDealGroupList() {
        showProgressDialog("正在获取拼单组...");
        // onCompleted does nothing; the dialog is closed in onNext or onError instead.
        ApiFactory.instance().getDealGroupList().subscribe(new Subscriber<DealGroupResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the dialog is closed and the error shown, as the update does.
                showToast(e.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onNext(DealGroupResponse dealGroupResponse) {
                // Cities are added before schools, so the city section is listed first; each
                // section has a fixed title.
                List<ExpandableGroup<DealGroup>> groups = new ArrayList<>();
                groups.add(new ExpandableGroup<DealGroup>("城市", Arrays.asList(dealGroupResponse.getCities())));
                groups.add(new ExpandableGroup<DealGroup>("学校", Arrays.asList(dealGroupResponse.getSchools())));
                DealAdapter dealAdapter = new DealAdapter(groups);
                // The layout manager and adapter are set only once data arrives, so the list stays
                // empty until then.
                recyclerView.setLayoutManager(new LinearLayoutManager(EditDealActivity.this));
                recyclerView.setAdapter(dealAdapter);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Inner adapter that creates a header holder for each section and a name holder for each deal
     * group inside it.
     */
    private class DealAdapter extends ExpandableRecyclerViewAdapter<DealGroupViewHolder, DealNameViewHolder>{

        public DealAdapter(List<? extends ExpandableGroup> groups) {
            super(groups);
        }

        @Override
        public DealGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            return new DealGroupViewHolder(parent.getContext(), parent);
        }

        @Override
        public DealNameViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            return new DealNameViewHolder(parent.getContext(), parent);
        }

        @Override
        public void onBindChildViewHolder(DealNameViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
            // The unchecked cast holds because both groups built in onNext contain DealGroup
            // items; childIndex indexes into that one group's list.
            DealGroup deal = ((List<DealGroup>)group.getItems()).get(childIndex);
            holder.setDealGroup(deal);
        }

        @Override
        public void onBindGroupViewHolder(DealGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
            holder.setName(group.getTitle());
        }
    }

    /**
     * Section header showing the section title and a checkbox that tracks its expanded state.
     */
    private class DealGroupViewHolder extends GroupViewHolder {

        private TextView groupTv;
        private CheckBox expandCb;

        public DealGroupViewHolder(Context context, ViewGroup container) {
            super(LayoutInflater.from(context).inflate(R.layout.deal_group_view_holder, container, false));
            groupTv = (TextView) itemView.findViewById(R.id.group_tv);
            expandCb = (CheckBox) itemView.findViewById(R.id.expand_cb);
        }

        public void setName(String name) {
            groupTv.setText(name);
        }

        @Override
        public void expand() {
            // expand unchecks the box and collapse checks it; each does so before the library's
            // own handling runs.
            expandCb.setChecked(false);
            super.expand();
        }

        @Override
        public void collapse() {
            expandCb.setChecked(true);
            super.collapse();
        }
    }

    /**
     * Non-static so that its click can reach the activity's dialog, toast, account service and
     * finishSetting.
     */
    private class DealNameViewHolder extends ChildViewHolder{

        private TextView nameTv;
        private DealGroup mDealGroup;
        public DealNameViewHolder(Context context, ViewGroup container) {
            super(LayoutInflater.from(context).inflate(R.layout.deal_name_view_holder, container, false));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before a group is bound are ignored.
                    if(mDealGroup!=null) {
                        updateUserDealGroup(mDealGroup);
                    }
                }
            });
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
        }

        public void setDealGroup(DealGroup dealGroup) {
            mDealGroup = dealGroup;
            nameTv.setText(mDealGroup.getName());
        }

        private void updateUserDealGroup(DealGroup dealGroup) {
            // The dialog is dismissed on both outcomes before any further work.
            showProgressDialog("正在更新拼单组...");
            ApiFactory.instance().updateDealGroup(new DealGroupIdBody(dealGroup.getId()))
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast(e.getMessage());
                            dismissProgressDialog();
                        }

                        @Override
                        public void onNext(User user) {
                            dismissProgressDialog();
                            // The account service receives the new user before finishSetting
                            // decides whether to close.
                            accountService().update(user);
                            finishSetting(user);
                        }
                    });
        }
    }

    private void finishSetting(User user) {
        // A returned user without a deal group counts as failure: a toast is shown and the screen
        // stays open for another choice.
        if(user.getDealGroup()==null) {
            showToast("更新失败");
        }
        else {
            Intent resultIntent = new Intent();
            // The caller receives the chosen group's name under the "deal_name" extra.
            resultIntent.putExtra("deal_name", user.getDealGroup().getName());
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public boolean needLogin() {
        return true;
    }
}
