/*
 * Shows the signed-in user's receipt addresses in a list and keeps that list in step with the
 * server. Each time the activity starts it fetches the addresses with a POST and hands them to the
 * adapter. The adapter reports a new default address or a deletion through two callbacks. Each
 * sends its own POST to the same endpoint, told apart only by the "function" field, and on success
 * fetches the whole list again instead of editing it in place. Every request uses the user id
 * stored under "userId" in preferences, which falls back to "1" when none is stored.
 */
package com.example.one_shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.ReceiptAddressAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.GetAddressInfoBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class ReceiptAddressActivity extends BaseActivity{
    private static final String ClassName = LoginActivity.class.getName();
    private TextView base_title_tv, base_right_tv;
    private Button adress_add_new_btn;
    private LinearLayout base_left_iv ;
    private ListView safe_list_view;
    private ReceiptAddressAdapter adapter;


    @Override
    public int layoutResID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void findView() {
        findTitleIds();
        adress_add_new_btn= V.f(this, R.id.adress_add_new_btn);
    }


    private void findTitleIds(){
        base_left_iv=V.f(this,R.id.base_left_iv);
        base_title_tv=V.f(this,R.id.base_title_tv);
        base_right_tv=V.f(this,R.id.base_right_tv);


        base_title_tv.setText("收货地址");
        base_right_tv.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        base_left_iv.setOnClickListener(this);
        adress_add_new_btn.setOnClickListener(this);
        // The list view is looked up in init rather than findView, so init needs findView to have
        // already set base_left_iv and adress_add_new_btn before it attaches the click listeners.
        safe_list_view=(ListView) V.f(this, R.id.safe_list_view);
        // The adapter gets two callbacks: one fires when the user picks a new default address and
        // one when an address is deleted.
        adapter=new ReceiptAddressAdapter(ReceiptAddressActivity.this, new ReceiptAddressAdapter.OnDefaultAddressChange() {
            @Override
            public void onDefaulAdsChange(String defaultAdsId) {
                // An empty id sends no request, so the list stays as it is.
                if (! EmptyUtil.isEmpty(defaultAdsId)){
                    String uid= PrefUtils.getString(ReceiptAddressActivity.this,"userId","1");
                    httpSetDefault(uid,defaultAdsId);
                }

            }
        }, new ReceiptAddressAdapter.OnAddressDeleteListener() {
            @Override
            public void onAddressDelete(String delAdsId) {
                if (! EmptyUtil.isEmpty(delAdsId)){
                    httpDeleteAddress(delAdsId);
                }
            }
        });
        // The adapter starts with no data; rows appear only after httpGetAddressInfo succeeds.
        safe_list_view.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_left_iv:
                finish();
                break;
            case R.id.adress_add_new_btn:
                // Returning from the add screen runs onStart again, which reloads the list so the
                // new address shows up.
                startActivity(new Intent(ReceiptAddressActivity.this,AddReceiptAddressActivity.class));
                break;
        }
    }
    /**
     * Holds the last address list the server returned; only a successful fetch writes to it.
     */
    List<GetAddressInfoBean.DataEntity> entity;

    @Override
    protected void onStart() {
        super.onStart();
        // The fetch runs in onStart rather than init, so the list is reloaded every time the
        // screen becomes visible again.
        String userId=PrefUtils.getString(ReceiptAddressActivity.this,"userId","1");
        httpGetAddressInfo(userId);
    }

    private void httpGetAddressInfo(String uid){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        // If building the JSON body throws, the trace is printed and the request is still sent,
        // with no body set.
        try {
            JSONObject object=new JSONObject();
            JSONObject info=new JSONObject();
            info.putOpt("uid",uid);
            object.putOpt("model","MemberAddress");
            object.putOpt("function","SiteApp");
            object.putOpt("info",info);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The request runs asynchronously; the callbacks run once the server has answered.
        utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/appMemberInfo", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                JLog.e(ReceiptAddressActivity.ClassName,error.getMessage());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JLog.i(ReceiptAddressActivity.ClassName,responseInfo.result);
                Gson gson=new Gson();
                GetAddressInfoBean addressInfo=gson.fromJson(responseInfo.result,GetAddressInfoBean.class);
                // Any status other than "1" leaves the list as it was.
                if (addressInfo.getStatus().equals("1")){
                    entity = addressInfo.getData();
                    // A null data field also keeps the old rows, so an empty reply never clears
                    // the list.
                    if(entity != null){
                        adapter.setList(entity);
                    }
                }
            }
        });
    }







    /**
     * Sends both the user id and the chosen address id with function "insertAddApp"; the server's
     * reply body is not read.
     */
    private void httpSetDefault(String uid,String id){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        try {
            JSONObject object=new JSONObject();
            JSONObject info=new JSONObject();
            info.putOpt("uid",uid);
            info.putOpt("id",id);
            object.putOpt("model","MemberAddress");
            object.putOpt("function","insertAddApp");
            object.putOpt("info",info);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));

        }catch (Exception e){
            e.printStackTrace();
        }
        utils.send(HttpRequest.HttpMethod.POST,
                "http://api.shop.example/index.php/admin/Appport/appMemberInfo",
                params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                JLog.e("oshop",e.getMessage().toString());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // On success the user id is read again from preferences and the full list is
                // reloaded to show the new default.
                String uid= PrefUtils.getString(ReceiptAddressActivity.this,"userId","1");
                httpGetAddressInfo(uid);
            }
        });
    }
    /**
     * Unlike the other two requests, the delete body carries only the address id and no user id.
     */
    private void httpDeleteAddress(String id){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        try {
            JSONObject object=new JSONObject();
            JSONObject info=new JSONObject();
            info.putOpt("id",id);
            object.putOpt("model","MemberAddress");
            object.putOpt("function","delAdderssApp");
            object.putOpt("info",info);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));

        }catch (Exception e){
            e.printStackTrace();
        }
        utils.send(HttpRequest.HttpMethod.POST,
                "http://api.shop.example/index.php/admin/Appport/appMemberInfo",
                params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                JLog.e("oshop",e.getMessage().toString());
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String uid= PrefUtils.getString(ReceiptAddressActivity.this,"userId","1");
                // After a delete the list is fetched again, so the removed row disappears only
                // once the reload succeeds.
                httpGetAddressInfo(uid);
            }
        });

    }
}
