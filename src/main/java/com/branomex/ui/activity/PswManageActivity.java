/*
 * Password management menu with three entries: trade password, gesture password and login password
 * reset. The trade and login entries jump straight to their activities. The gesture entry checks
 * the stored gesture switch flag: when it is off, a confirmation dialog asks first, with its
 * positive button handled by PswManageDialogListener; when it is on, GestureEditActivity opens in
 * modify mode.
 */
package com.branomex.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.base.BaseActivity;
import com.branomex.util.PrefsUtils;
import com.branomex.view.dialog.AlertDialogBuilder;
import com.branomex.view.dialog.CustomDialog;

public class PswManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built on first use, reused afterwards and cleared in onDestroy.
     */
    private CustomDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psw_manage);

        initViews();
    }

    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.title_name)).setText("密码管理");

        findViewById(R.id.trade_psw_setting).setOnClickListener(this);
        findViewById(R.id.gesture_psw_setting).setOnClickListener(this);
        findViewById(R.id.reset_login_psw).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.trade_psw_setting: //go to set trade psw
                jumpTo(SetTradePswActivity.class);
                break;

            case R.id.gesture_psw_setting:
                // The flag defaults to false, so a missing preference counts as no gesture
                // password set.
                final boolean gestureEnabled = PrefsUtils.getBoolean2("key_gesture_switcher_state", false);
                if (!gestureEnabled) {
                    showSetGestureDialog();
                }
                else { //已设置，进入修改
                    jumpTo(GestureEditActivity.class, "modify_psw");
                }
                break;

            case R.id.reset_login_psw: //go to reset login psw
                jumpTo(ResetLoginPswActivity.class);
                break;

            default:
                break;
        }
    }

    private void showSetGestureDialog() {
        // Only the first call builds the dialog; later calls show the same instance.
        if (null == confirmDialog) {
            confirmDialog = new AlertDialogBuilder(this).setTitle("提示")
                    .setMessage("未设置手势密码,现在去设置?")
                    .setMessageGravity(Gravity.CENTER)
                    .setPositiveButton("确定", new PswManageDialogListener(this))
                    .setNegativeButton("取消", null)
                    .create();
        }
        confirmDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog and drops its reference when the activity is destroyed.
        if (null != confirmDialog) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
        super.onDestroy();
    }
}
