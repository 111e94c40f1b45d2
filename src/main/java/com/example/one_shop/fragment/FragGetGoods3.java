/*
 * Shows the current user's winning records for status "2" in a list. The layout is inflated first,
 * then findView locates the list view, and init binds a GetGoodsAdapter to it. Each onStart posts
 * a JSON request, and a successful reply is parsed with Gson and handed to the adapter. findView
 * must run before init, because init uses the list view that findView looks up.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.GetGoodsAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.GetgoodsAllBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 中奖已付款
 */
public class FragGetGoods3 extends BaseFragment{

    private static final String ClassName = FragGetGoods3.class.getName();

    private ListView order_list_view;

    private GetGoodsAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in mView so findView can search it; attachToRoot is false because the fragment's
        // container adds the view itself.
        mView = inflater.inflate(R.layout.frag_records,container,false);
        return mView;
    }

    @Override
    public void findView() {
        order_list_view = (ListView) V.f(mView, R.id.order_list_view);
    }

    @Override
    public void init() {
        adapter = new GetGoodsAdapter(mContext);

        order_list_view.setAdapter(adapter);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Passes "1" as the default when no "userId" value is stored, so a request is still sent.
        String uid = PrefUtils.getString(mContext, "userId", "1");

        // onStart runs each time the fragment starts again, so the list is re-requested every
        // time, with limit "15" and status "2".
        httpGetGoods(uid,"15","2");
    }

    /**
     * 我的中奖 - 已付款
     */
    private void httpGetGoods(String uid,String limit,String status) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // 添加body参数
        try{
            JSONObject jsonObject = new JSONObject();

            // The inner object is attached before its fields are filled. This works because
            // jsonObject holds that same object, and it is serialised only after uid, limit and
            // status are set.
            JSONObject object = new JSONObject();
            jsonObject.putOpt("model","GoodsWinning");
            jsonObject.putOpt("function","luckyRecordApp");
            jsonObject.putOpt("info",object);

            object.putOpt("uid",uid);
            object.putOpt("limit",limit);
            object.putOpt("status",status);

            params.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST,
                "http://shop.example/index.php/admin/Appport/appMember",
                params,new RequestCallBack<String>(){
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Only logs the error; the list keeps whatever rows it already had.
                        JLog.i(ClassName, e.getMessage());

                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JLog.i(ClassName, responseInfo.result);

                        Gson gson = new Gson();
                        GetgoodsAllBean getgoodsAllBean = null;
                        try {
                            // Malformed JSON leaves the bean null, and the check below then skips
                            // the update.
                            getgoodsAllBean = gson.fromJson(responseInfo.result, GetgoodsAllBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // Only a reply with status "1" and a data section updates the list; any
                        // other reply is ignored.
                        if (getgoodsAllBean != null && "1".equals(getgoodsAllBean.getStatus()) && getgoodsAllBean.getData() != null) {
                            List<GetgoodsAllBean.DataEntity.ListEntity> list = getgoodsAllBean.getData().getList();
                            // A null or empty list is not passed on, so earlier rows stay on
                            // screen and are not cleared.
                            if(!EmptyUtil.isEmpty(list)){
                                adapter.setList(list);
                            }
                        }
                    }
                });
    }

}
