/*
 * Shows the product share list. init styles the title bar, starts a POST request for all shares,
 * and gives the RecyclerView a vertical layout manager. The request runs asynchronously. Its
 * success callback parses the JSON reply and sets a fresh SharAdapter on the RecyclerView only
 * when status is "1". A failed request shows a toast. The back arrow in the title bar closes the
 * activity, and onClick also closes it when the clicked id is the title view.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.one_shop.R;
import com.example.one_shop.adapter.SharAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.SharBean;
import com.example.one_shop.utils.Mlog;
import com.example.one_shop.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 商品晒单
 */

public class SharActivity extends BaseActivity {

    private RecyclerView shar_recyclerview;

    private TitleView shar_titleview;
    /**
     * Set to this in init so the anonymous callbacks and the adapter constructor can reach the
     * activity.
     */
    private Context context;

    /**
     * Stays null until the first successful reply, and each later successful reply replaces it
     * with a new instance.
     */
    private SharAdapter adapter;

    @Override
    public int layoutResID() {
        return R.layout.activity_shar;
    }

    @Override
    public void findView() {
        shar_titleview = (TitleView) findViewById(R.id.shar_titleview);
        shar_recyclerview = (RecyclerView) findViewById(R.id.shar_recyclerview);
    }

    @Override
    public void init() {
        context = this;

        shar_titleview.setTitleText("商品晒单", context.getResources().getColor(R.color.gray_text));
        shar_titleview.setTitleBack(context.getResources().getColor(R.color.white));
        shar_titleview.setLeftImage(R.drawable.back_red);
        shar_titleview.setonLeftClinck(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This call only starts the request, and the reply is handled later in a callback.
        sharList();

        shar_recyclerview.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 晒单列表
     */
    private void sharList() {
        HttpUtils utils = new HttpUtils();
        RequestParams param = new RequestParams();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("model", "Share");
            jsonObject.putOpt("app", "1");
            jsonObject.putOpt("function", "getAllShares");
            // The code value is sent exactly as written, including the two leading commas and the
            // space before DESC.
            jsonObject.putOpt("code", ",,recommend_sort DESC");//,,带空格

            // If building the JSON or the entity throws, the exception is only printed and the
            // request is still sent without a body entity.
            param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Mlog.d("人气推荐url=", "http://api.example/index.php/admin/Public/appPort");
        utils.send(HttpRequest.HttpMethod.POST, "http://api.example/index.php/admin/Public/appPort", param,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        showToast("网络请求失败");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        String result = arg0.result;
                        Mlog.d("rerult=", result);
                        // A null result skips parsing entirely, so the list stays as it was and no
                        // message is shown.
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // getString throws JSONException when status is missing, and the
                                // catch below only prints it. Any status other than "1" also
                                // leaves the list unchanged.
                                if (jsonObject.getString("status").equals("1")) {
                                    Gson gson = new GsonBuilder().create();
                                    // Gson parses the whole reply a second time into SharBean. The
                                    // earlier JSONObject parse is used only to read status.
                                    SharBean bean = gson.fromJson(result,
                                            new TypeToken<SharBean>() {
                                            }.getType());
                                    adapter = new SharAdapter(context, bean.getData().getList());
                                    shar_recyclerview.setAdapter(adapter);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

    /**
     * Closes the screen when the clicked view is the title bar and ignores every other id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shar_titleview:
                finish();
                break;

            default:
                break;
        }
    }

}
