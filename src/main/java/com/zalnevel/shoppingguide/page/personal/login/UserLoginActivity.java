/*
 * Login screen. The user enters a phone number and password, and login() asks the data service for
 * users matching both values. On a match, the first user's id and name are saved through LoginUtil
 * and the screen closes. It extends the plain Activity, so onCreate inflates the layout and wires
 * both click targets itself. onClick sends the login button to login() and the back area to
 * finish().
 */
package com.zalnevel.shoppingguide.page.personal.login;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1212935.R;
import com.google.gson.reflect.TypeToken;
import com.zalnevel.shoppingguide.model.UserBean;
import com.zalnevel.shoppingguide.util.common.LoginUtil;
import com.zalnevel.shoppingguide.util.net.ApiClient;

import java.util.List;

/**
 * 登录页：手机号+密码，向登录服务核对，成功后保存用户并关闭
 */
public class UserLoginActivity extends Activity implements View.OnClickListener {

    private EditText editPhone;
    private EditText editPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        editPhone = (EditText) findViewById(R.id.edit_login_phone);
        editPassword = (EditText) findViewById(R.id.edit_login_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    private void login() {
        // Only the phone is trimmed. The password is taken exactly as typed, so leading or
        // trailing spaces are part of it.
        String phone = editPhone.getText().toString().trim();
        String password = editPassword.getText().toString();
        // If either field is empty, this stops with a toast and sends no request.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both values go through Uri.encode, so characters such as & or + inside them cannot split
        // or alter the query string.
        ApiClient.get(this, "users?phone=" + Uri.encode(phone) + "&password=" + Uri.encode(password),
                new TypeToken<List<UserBean>>() {
                }.getType(), new ApiClient.Callback<List<UserBean>>() {
                    @Override
                    public void onSuccess(List<UserBean> users) {
                        // No matching user means the pair was not found. The screen stays open for
                        // another try.
                        if (users.isEmpty()) {
                            Toast.makeText(UserLoginActivity.this, R.string.login_wrong, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // If several users match, only the first one in the returned list is
                        // logged in.
                        UserBean user = users.get(0);
                        LoginUtil.saveUser(UserLoginActivity.this, String.valueOf(user.getId()), user.getName());
                        finish();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Network or parse failures only show a toast. The typed fields are left
                        // as they are.
                        Toast.makeText(UserLoginActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
