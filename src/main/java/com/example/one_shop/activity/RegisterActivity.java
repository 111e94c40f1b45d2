/*
 * Handles sign-up: the user enters a phone number, password and SMS code, ticks the agreement
 * toggle, then submits. Tapping "get code" starts a countdown on that button and POSTs the phone
 * number, then shows the server's "data" text as a toast. Tapping register runs beforeCommit, then
 * checks isAgree, then POSTs phone, code and password. The code request and the register request
 * go to the same endpoint and differ only in their body fields. When the server returns status
 * "1", LoginActivity opens with the phone and password passed as extras; any other status shows
 * the server's message.
 */
package com.example.one_shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.AtyManager;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.MyCountTimer;
import com.example.one_shop.utils.StringUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    private static final String ClassName = RegisterActivity.class.getName();
    private TextView base_title_tv, base_right_tv;
    private LinearLayout base_left_iv ;
    private EditText reg_phone,reg_pwd,reg_code;
    private TextView reg_get_code,reg_service;
    private ImageView reg_select;
    private Button reg_register;
    /**
     * Flipped on each tap of reg_select and starts false, so registration is blocked until the
     * user ticks the box.
     */
    private boolean isAgree=false;
    private MyCountTimer timer;
    @Override
    public int layoutResID() {
        return R.layout.activity_register;
    }

    @Override
    public void findView() {
        findTitleIds();
        reg_phone=(EditText)findViewById(R.id.reg_phone);
        reg_pwd=(EditText)findViewById(R.id.reg_pwd);
        reg_code=(EditText)findViewById(R.id.reg_code);
        reg_get_code=(TextView)findViewById(R.id.reg_get_code);
        reg_service =(TextView)findViewById(R.id.reg_service);
        reg_select=(ImageView)findViewById(R.id.reg_select);
        reg_register=(Button)findViewById(R.id.reg_register);

    }

    @Override
    public void init() {
        // Registers this screen with AtyManager.
        AtyManager.getAtyManager().addActivity(this);
        base_left_iv.setOnClickListener(this);
        base_right_tv.setOnClickListener(this);
        reg_get_code.setOnClickListener(this);
        reg_select.setOnClickListener(this);
        reg_service.setOnClickListener(this);
        reg_register.setOnClickListener(this);
        //定时器
        timer=new MyCountTimer(reg_get_code,0xfff30008,0xff969696);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_left_iv:
                finish();
                break;
            case R.id.base_right_tv:
                finish();
                break;
            case R.id.reg_get_code://获取验证码
                // Only emptiness is checked here, not length; the countdown starts before the
                // request, whatever the request's result.
                if(!StringUtils.isEmpty(getText(reg_phone))){
                    timer.start();
                    httpGetCodes(getText(reg_phone));
                }else{
                    showToast("请输入手机号");
                }
                break;
            case R.id.reg_select://同意协议
                if(isAgree){
                    // dui1 and dui2 are the unticked and ticked images; the image and the flag
                    // always change together.
                    reg_select.setBackgroundResource(R.drawable.dui1);
                    isAgree=false;
                }else{
                    reg_select.setBackgroundResource(R.drawable.dui2);
                    isAgree=true;
                }
                break;
            case R.id.reg_service://协议：
                showToast("协议");
                break;
            case R.id.reg_register://注册
                // beforeCommit returns true when a field fails, so the negation means every field
                // passed.
                if(!beforeCommit()){
                    if(isAgree){
                         httpRegister(getText(reg_phone),getText(reg_pwd),getText(reg_code));
                    }else{
                        reg_service.setError("请同意协议");
                        showToast("请同意协议");
                    }
                }
                break;
        }
    }

    private void findTitleIds(){
        base_left_iv=(LinearLayout) findViewById(R.id.base_left_iv);
        base_title_tv=(TextView) findViewById(R.id.base_title_tv);
        base_right_tv=(TextView) findViewById(R.id.base_right_tv);
        base_title_tv.setText("注册");
        base_right_tv.setText("登录");
    }
    private String getText(EditText et){
        return et.getText().toString().trim();
    }
    /**
     * Checks phone, then password, then code; only the first failing field gets an error and
     * focus. Emptiness is judged on trimmed text but length on raw text. Example: "13800000000"
     * (11 chars) passes the phone check and "1380000000" (10) fails. A password passes at 8 to 20
     * characters, so 7 fails and 20 passes. Returns false only when all three pass.
     */
    private boolean beforeCommit(){
        boolean isEmpty=true;
        if(!EmptyUtil.isEmpty(getText(reg_phone)) && reg_phone.getText().length()>=11){
            if(!EmptyUtil.isEmpty(getText(reg_pwd)) && (reg_pwd.getText().length()<=20 && reg_pwd.getText().length()>=8)){
                if(!EmptyUtil.isEmpty(getText(reg_code))){
                    isEmpty = false;
                }else{
                    reg_code.setError("验证码不能为空");
                    reg_code.requestFocus();
                }
            }else{
                reg_pwd.setError("请输入合法密码，（字母、数字、下划线）");
                reg_pwd.requestFocus();
            }
        }else{
            // This overload also shows a drawable built from R.color.back_color next to the error.
            reg_phone.setError("请输入正确的手机号",this.getResources().getDrawable(R.color.back_color));
            reg_phone.requestFocus();
        }
        return isEmpty;
    }

    private void httpGetCodes(String phoneNum){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        try {
            JSONObject object=new JSONObject();
            object.putOpt("username",phoneNum);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                JLog.i(RegisterActivity.ClassName,error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JLog.i(RegisterActivity.ClassName,responseInfo.result);
                try {
                    // getString throws if "data" is missing; the exception is caught and printed
                    // and no toast appears.
                    String data = new JSONObject(responseInfo.result).getString("data");
                    showToast(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void httpRegister(String phone,String pwd,String code){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        try {
            JSONObject object=new JSONObject();
            object.putOpt("username",phone);
            object.putOpt("code",code);
            object.putOpt("password",pwd);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/index", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                JLog.i(RegisterActivity.ClassName,error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JLog.i(RegisterActivity.ClassName,responseInfo.result);

                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    // optString yields an empty string when "data" is absent, but
                    // getString("status") below still throws if "status" is missing.
                    String data = object.optString("data");
                    if(object.getString("status").equals("1")){
                        Intent toLoagin=new Intent(RegisterActivity.this,LoginActivity.class);
                        // The extras are read from the fields when the reply arrives, not taken
                        // from the values that were sent.
                        toLoagin.putExtra("ph",getText(reg_phone));
                        toLoagin.putExtra("pw",getText(reg_pwd));
                        startActivity(toLoagin);
                    }else{
                        showToast(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
