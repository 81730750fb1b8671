/*
 * Shows the deal groups of one kind, school or city, picked by the "type" extra, and sets the
 * user's deal group when a row is tapped. On creation it fetches all deal groups behind a progress
 * dialog, then fills a vertical RecyclerView with the matching array from the reply. A tapped row
 * sends that group's id to the update endpoint and stores the returned user in the account
 * service. If the service then reports a profile change for a logged-in user with a deal group,
 * the screen closes. The finish label returns RESULT_OK to the caller.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.application.MainApplication;
import com.renrirex.bearcat.databinding.DealNameViewHolderBinding;
import com.renrirex.bearcat.databinding.DealSchoolSelectLayoutBinding;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.bearcat.ui.base.BaseViewHolder;
import com.renrirex.bearcat.ui.base.adapter.BaseRecyclerViewAdapter;
import com.renrirex.model.model.DealGroup;
import com.renrirex.model.model.User;
import com.renrirex.model.response.DealGroupIdBody;
import com.renrirex.model.response.DealGroupResponse;
import com.renrirex.service.account.AccountListener;
import com.renrirex.service.account.AccountService;
import com.renrirex.service.api.ApiFactory;

import java.util.ArrayList;
import java.util.Arrays;

import rx.functions.Action1;

public class DealSelectListActivity extends BaseActivity implements AccountListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.finish_tv)
    TextView finishTv;
    private int dealType;
    private DealSchoolSelectLayoutBinding mBinding;

    @Override
    protected int getLayoutId() {
        // The data-binding call sets the content view and keeps the binding that setList writes
        // the type into; 0 is what this method returns as the id.
        mBinding = DataBindingUtil.setContentView(this, R.layout.deal_school_select_layout);
        return 0;
    }

    /**
     * Adapter over a copy of the array: Arrays.asList wraps it and the ArrayList constructor
     * copies it, so later changes to the array do not reach the list. Each row is a
     * DealNameViewHolder.
     */
    private static class DealAdapter extends BaseRecyclerViewAdapter {

        private ArrayList<DealGroup> dealGroupList;

        public DealAdapter(DealGroup[] dealGroups) {
            dealGroupList = new ArrayList<>(Arrays.asList(dealGroups));
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DealNameViewHolder(parent.getContext(), parent);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            ((DealNameViewHolder) holder).setDealGroup(dealGroupList.get(position));
        }

        @Override
        public int getItemCount() {
            return dealGroupList.size();
        }
    }

    /**
     * The row holder remembers the group it last displayed, so its click listener, attached once
     * per holder, acts on whichever group was bound most recently as rows are recycled.
     */
    public static class DealNameViewHolder extends BaseViewHolder<DealNameViewHolderBinding> {

        private DealGroup mDealGroup;

        public DealNameViewHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.deal_name_view_holder);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks before any group is bound are ignored. On success the returned user
                    // replaces the account service's user and a toast confirms the update; on
                    // failure the error message is shown.
                    if (mDealGroup != null) {
                        ApiFactory.instance().updateDealGroup(new DealGroupIdBody(mDealGroup.getId()))
                                .subscribe(new Action1<User>() {
                                    @Override
                                    public void call(User user) {
                                        MainApplication.instance().accountService().update(user);
                                        showToast("更新成功");
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        showToast(throwable.getMessage());
                                    }
                                });
                    }
                }
            });
        }

        public void setDealGroup(DealGroup dealGroup) {
            mDealGroup = dealGroup;
            // The name goes to the row's binding; the group is dereferenced directly, so it must
            // not be null.
            getBinding().setName(mDealGroup.getName());
        }
    }

    private void setList(DealGroup[] list) {
        // The kind is passed to the layout's binding before the adapter is installed.
        mBinding.setType(dealType);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new DealAdapter(list));
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        // A missing extra falls back to the school list.
        dealType = getIntent().getIntExtra("type", DealGroup.DEAL_TYPE_SCHOOL);
        showProgressDialog("正在获取拼单组...");
        addSubscription(ApiFactory.instance().getDealGroupList()
                .subscribe(new Action1<DealGroupResponse>() {
                    @Override
                    public void call(DealGroupResponse dealGroupResponse) {
                        // The dialog is dismissed in both the success and the error path, so it
                        // never stays up after the request ends.
                        dismissProgressDialog();
                        // Only one of the two arrays in the reply is shown, chosen by dealType;
                        // for example, the city type shows getCities().
                        setList(dealType == DealGroup.DEAL_TYPE_SCHOOL ? dealGroupResponse.getSchools() : dealGroupResponse.getCities());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                        dismissProgressDialog();
                    }
                }));

        // Paired with removeListener in onDestroy.
        accountService().addListener(this);

        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK makes DealSelectActivity close as well, so both screens leave
                // together.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onAccountChanged(AccountService sender) {

    }

    @Override
    public void onProfileChanged(AccountService sender) {
        // Same rule as DealSelectActivity: once a logged-in user has a deal group, the screen
        // closes, so a successful row tap can end it without the finish label.
        if(sender.isLogin() && sender.user().getDealGroup()!=null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        accountService().removeListener(this);
        super.onDestroy();
    }


}
