/*
 * Lets the user change their nickname: the field is pre-filled with the current username when
 * logged in, and the save button sends the text to the server. On success it stores the returned
 * User in the account service and finishes with RESULT_OK so the caller can refresh.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.User;
import com.renrirex.model.response.UserBody;
import com.renrirex.service.api.ApiFactory;

import rx.Subscriber;

public class EditNickNameActivity extends BaseActivity {

    private static final int MENU_SAVE = 1001;

    @BindView(R.id.nick_name_et)
    EditText nickNameEt;

    @Override
    protected int getLayoutId() {
        return R.layout.edit_nick_name_layout;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle("编辑昵称");

        // Without a login there is no current user to read, so the field starts empty.
        if (accountService().isLogin()) {
            nickNameEt.setText(accountService().user().getUsername());
        }
    }

    @OnClick(R.id.save_btn)
    public void saveName() {
        String name = nickNameEt.getText().toString();
        updateNickName(name);
    }

    /**
     * No check is made here, so an empty string is sent as is. A failed request only toasts its
     * message and leaves the screen open.
     */
    private void updateNickName(String name) {
        ApiFactory.instance().updateNickname(new UserBody.NameBody(name))
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(User user) {
                        // The account service is updated before finishing, so the caller can read
                        // the new name from it when it handles RESULT_OK.
                        accountService().update(user);
                        setResult(RESULT_OK, null);
                        finish();
                    }
                });
    }

}
