/*
 * Shows the period list for one goods item in a grid. The goods id comes from the launching Intent
 * in init, and onStart POSTs it to the goods detail endpoint each time the screen becomes visible.
 * The reply is parsed with Gson into ExceptBean, and the adapter receives its data only when the
 * status is "1" and the list is not empty.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.GoodsExceptAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.ExceptBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.TitleView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description :选择期数
 */

public class SeleCounActivity extends BaseActivity {
    private TitleView titleView;
    private Context context;
    private GridView gridView;
    private String goodsId;
    private GoodsExceptAdapter adapter;
    @Override
    public int layoutResID() {
        return R.layout.activity_select_count;
    }

    @Override
    public void findView() {
        titleView=V.f(this,R.id.selecoun_title);
        gridView=V.f(this,R.id.freghome_new_recyclerview);
    }

    @Override
    public void init() {
        context=this;
        titleView.setTitleText("选择期数",context.getResources().getColor(R.color.home_text));
        titleView.setLeftImage(R.drawable.back_red);
        titleView.setonLeftClinck(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once from the "goods_id" extra; it is null when the launching Intent lacks that
        // extra.
        goodsId=getIntent().getStringExtra("goods_id");
        showToast(goodsId);
        adapter=new GoodsExceptAdapter(this);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after init, so goodsId has already been read from the Intent.
        httpQueryGoodsExcept(goodsId);
    }

    private void httpQueryGoodsExcept(String goodsId){
        HttpUtils utils=new HttpUtils();
        RequestParams params=new RequestParams();
        JSONObject object=new JSONObject();
        try {
            // With a null goodsId, org.json's put leaves the key out, so the body is sent as an
            // empty object.
            object.put("goods_id",goodsId);
            params.setBodyEntity(new StringEntity(object.toString(),"UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        utils.send(HttpRequest.HttpMethod.POST,
                "http://api.shop.example/index.php/admin/appport/getGoodsDatail",
                params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络请求失败");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson=new Gson();
                ExceptBean bean=gson.fromJson(responseInfo.result,ExceptBean.class);
                // Any other status leaves the grid showing whatever it last held.
                if(bean.getStatus().equals("1")){
                    List<ExceptBean.DataEntity> entities=bean.getData();
                    // An empty or null list does not clear the grid, so the rows from an earlier
                    // load stay.
                    if(!EmptyUtil.isEmpty(entities)){
                        adapter.setList(entities);
                    }
                }
            }
        });

    }





}
