/*
 * Binds a phone number to the account in two steps: first a code request for an 11-digit number,
 * then a save that sends the number and the code. Requesting a code disables the code label and
 * starts a countdown in which timerHandler posts MSG_COUNT to itself once a second. The countdown
 * ends with MSG_END, which re-enables the label and gives back its colour. A successful save
 * stores the returned User and finishes with RESULT_OK for the caller to refresh.
 */
package com.renrirex.bearcat.ui.profile.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrirex.bearcat.R;
import com.renrirex.bearcat.ui.base.BaseActivity;
import com.renrirex.model.model.User;
import com.renrirex.model.response.UserBody;
import com.renrirex.service.api.ApiFactory;

import rx.Subscriber;
import rx.functions.Action1;

public class EditPhoneActivity extends BaseActivity {

    private static final int MSG_COUNT = 1001;
    private static final int MSG_END = 1002;
    private static final int TIMER_COUNT = 60;

    /**
     * Seconds left on the countdown; getCode sets it to TIMER_COUNT and only timerHandler
     * decrements it.
     */
    private static int leftCount = 0;

    @BindView(R.id.code_tv)
    TextView codeTv;

    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.code_et)
    EditText codeEt;

    /**
     * Accepts exactly eleven digits and nothing else. For example, "12345678901" passes, while
     * "1234567890" and "+12345678901" fail.
     */
    private String formatPhone = "^\\d{11}$";

    @Override
    protected int getLayoutId() {
        return R.layout.edit_phone_layout;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

    }

    @OnClick(R.id.code_tv)
    public void onClickCode() {
        // The label is disabled during the countdown, so this check skips the request even if a
        // click still arrives.
        if (codeTv.isEnabled())
            getCode();
    }

    @OnClick(R.id.save_btn)
    public void savePhone() {
        String phone = phoneEt.getText().toString();
        String code = codeEt.getText().toString();

        // Only the number is checked; the code goes out as typed, even when empty.
        if (!phone.matches(formatPhone)) {
            showToast("请输入11位手机号码");
        } else {
            bindingPhone(phone, code);
        }
    }


    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT:
                    // Counts down once a second; after 0, MSG_END restores the label a second later.
                    if (leftCount > 0) {
                        leftCount--;
                        timerHandler.sendEmptyMessageDelayed(MSG_COUNT, 1000);
                        codeTv.setText(leftCount + "s再次获取");
                    } else {
                        timerHandler.sendEmptyMessageDelayed(MSG_END, 1000);
                    }
                    break;
                case MSG_END:
                    codeTv.setEnabled(true);
                    codeTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    codeTv.setText("获取验证码");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void getCode() {
        String phone = phoneEt.getText().toString();

        if (!phone.matches(formatPhone)) {
            showToast("请输入11位手机号码");
        } else {
            codeTv.setEnabled(false);
            codeTv.setTextColor(getResources().getColor(R.color.text_ignored));
            leftCount = TIMER_COUNT;
            // The first tick goes out immediately, so the label changes on the click rather than a
            // second later.
            timerHandler.sendEmptyMessage(MSG_COUNT);

            ApiFactory.instance().getCodeBinding(new UserBody.PhoneBody(phone))
            .subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    showToast(s);
                }
            }, toastErrorAction1());
        }

    }

    private void bindingPhone(String phone, String code) {
        ApiFactory.instance().updatePhone(new UserBody.PhoneBody(phone, code))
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
                accountService().update(user);
                setResult(RESULT_OK);
                finish();
            }
        });

    }
}
