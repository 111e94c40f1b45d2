/*
 * Shows one period of a product. init reads a ListEntity from the launching intent, or a
 * ListEntity2 when that is absent, and setDatas copies its image, prices, name, surplus and period
 * into the views while keeping the goods id, period and detail info in fields. onStart posts that
 * id and period to the record endpoint. A reply with status "1" is parsed with Gson into a
 * UserListBean, whose list fills the RecyclerView through a ProtailAdapter. onClick passes the
 * kept id and info on to the period-selection and image-detail screens.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.ProtailAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.ListEntity;
import com.example.one_shop.bean.ListEntity2;
import com.example.one_shop.bean.UserListBean;
import com.example.one_shop.utils.TransferTool;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情的第--期
 */
public class ProductDeTimeActivity extends BaseActivity {

    private TextView title_center_text;
    private TextView title_right_text;
    private RecyclerView recyclerView;
    private ImageView detail_shar;
    private ImageView imageButton;
    private TextView name_tx, left_tx, total_tx, count_tx, price_tx;
    private ImageView imagedet_imgbt, itemshop_image_img;
    private ImageView icon_cart;
    private Button button1;
    private ProgressBar progressBar;
    private ProtailAdapter adapter;
    private Context context;
    private ListEntity entity;
    private ListEntity2 entity2;
    /**
     * Set only by setDatas and read by onStart and onClick; they stay null when neither intent
     * extra is present.
     */
    private String goodsId;
    private String goodsExpe;
    private String goodsInfo;
    private ListEntity list;

    @Override
    public int layoutResID() {
        return R.layout.activity_product_detime;
    }

    @Override
    public void findView() {
        title_center_text = (TextView) findViewById(R.id.title_center_text);
        title_right_text = (TextView) findViewById(R.id.title_right_text);
        imageButton = (ImageView) findViewById(R.id.itemshop_shop_imgbt);
        recyclerView = (RecyclerView) findViewById(R.id.prodetime_user_recycler);
        detail_shar = V.f(this,R.id.detail_shar);
        name_tx = V.f(this, R.id.prodet_name_tx);
        left_tx = V.f(this, R.id.prodet_left_tx);
        total_tx = V.f(this, R.id.prodet_total_tx);
        count_tx = V.f(this, R.id.prodet_count_tx);
        price_tx = V.f(this, R.id.prodet_price_tx);
        progressBar = V.f(this, R.id.test_progressbar);
        imagedet_imgbt = (ImageView) V.f(this, R.id.imagedet_imgbt);
        icon_cart = (ImageView) V.f(this, R.id.icon_cart);
        button1 = (Button) V.f(this, R.id.button1);
        itemshop_image_img = V.f(this,R.id.itemshop_image_img);
    }

    @Override
    public void init() {
        // init reads the view fields assigned in findView, so findView has to have run before it.
        context = this;
        list = (ListEntity) getIntent().getSerializableExtra("list");
        title_center_text.setText("商品详情");
        // Placeholder text that setDatas replaces with the real period number when either entity
        // is present.
        title_right_text.setText("第--期");
        title_right_text.setOnClickListener(this);
        entity = (ListEntity) getIntent().getSerializableExtra("listEntity");
        entity2 = (ListEntity2) getIntent().getSerializableExtra("listEntity2");
        // entity is tested first, so entity2 is shown only when the "listEntity" extra is missing.
        setDatas(entity, entity2);
        // Only the layout manager is set here; the adapter is attached later, when the record
        // request succeeds.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        imagedet_imgbt.setOnClickListener(this);//查看详细内容
        detail_shar.setOnClickListener(this);
        icon_cart.setOnClickListener(this);
        button1.setOnClickListener(this);

    }




    /**
     * Both branches fill the same views the same way and differ only in the entity type and in
     * taking the image from getFace_img or getCover_img. The first image name is appended to the
     * upload base path and loaded asynchronously into itemshop_image_img.
     */
    private void setDatas(ListEntity entity, ListEntity2 entity2) {

        if (entity != null) {
            //获取期数id
            goodsExpe = entity.getExpect();
            //商品id
            goodsId = entity.getId();
            //详情
            goodsInfo = entity.getGoods_info();
            String uri = entity.getFace_img().get(0);
            ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/" + uri, itemshop_image_img);
            String price = entity.getGoods_price();
            price_tx.setText(price);
            String name = entity.getGoods_name();
            name_tx.setText(name);
            // price_tx shows the raw price string, while total_tx shows what
            // TransferTool.getString returns for it.
            String price_o = TransferTool.getString(price, ".");
            total_tx.setText(price_o);
            // count_tx shows the surplus, and left_tx shows the Strtoint value
            // of price minus it.
            int price_l = entity.getSurplus();
            count_tx.setText(price_l + "");
            left_tx.setText(TransferTool.Strtoint((price), ".") - (price_l) + "");
            // Progress is surplus as a percentage of the Strtoint price.
            progressBar.setProgress(price_l * 100 / TransferTool.Strtoint(price, "."));
            String expect = entity.getExpect();
            title_right_text.setText("第" + expect + "期");

        } else if (entity2 != null) {
            //获取期数id
            goodsExpe = entity2.getExpect();
            //商品id
            goodsId = entity2.getId();
            //详情
            goodsInfo = entity2.getGoods_info();
            String uri = entity2.getCover_img().get(0);
            ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/" + uri, itemshop_image_img);
            String price = entity2.getGoods_price();
            price_tx.setText(price);
            String name = entity2.getGoods_name();
            name_tx.setText(name);
            String price_o = TransferTool.getString(price, ".");
            total_tx.setText(price_o);
            int price_l = entity2.getSurplus();
            count_tx.setText(price_l + "");
            left_tx.setText(TransferTool.Strtoint((price), ".") - (price_l) + "");
            progressBar.setProgress(price_l * 100 / TransferTool.Strtoint(price, "."));
            String expect = entity2.getExpect();
            title_right_text.setText("第" + expect + "期");
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the screens opened in onClick, so the
        // records are fetched again and the adapter replaced each time; with no entity both values
        // are null and the code sent is "null,null".
        userlist(goodsId,goodsExpe);
    }

    //查看云购记录
    private void userlist(String goodsId,String expect) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is one JSON object sent as UTF-8 text; code joins goods id and period with
            // a comma, so id 12 and period 3 give "12,3".
            jsonObject.put("model","GoodsRecord");
            jsonObject.put("function","getRecord");
            jsonObject.put("app","1");
            jsonObject.put("code",goodsId+","+expect);
            // If either exception is thrown, only the stack trace is printed and the send below
            // still runs.
            params.setBodyEntity(new StringEntity(jsonObject.toString(),"UTF-8"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/Public/appPort", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // status is read as a string and compared with "1"; any other value leaves
                        // the list as it was, and a missing status key throws JSONException, which
                        // is only printed.
                        String status = jsonObject.getString("status");
                        if (status.equals("1")) {
                            Gson gson = new GsonBuilder().create();
                            // The same reply text is parsed a second time, now by Gson, and
                            // getData().getList() supplies the rows.
                            UserListBean userListBean = gson.fromJson(result, UserListBean.class);
                            adapter = new ProtailAdapter(context, userListBean.getData().getList());
                            recyclerView.setAdapter(adapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:
                // Passes the kept goods id under "goods_id" so the next screen knows which product
                // to list periods for.
                Intent i = new Intent(context, SeleCounActivity.class);
                i.putExtra("goods_id",goodsId);
                startActivity(i);
                break;
            case R.id.imagedet_imgbt:
                Intent intent = new Intent(context, ImagDetailActivity.class);
                // The detail info kept by setDatas travels under the key "info".
                intent.putExtra("info", goodsInfo);
                startActivity(intent);
                break;
            case R.id.button1:
                // Both the buy button and the cart icon only show a toast.
                showToast("跳转到支付");

                break;
            case R.id.icon_cart:
                showToast("添加到购物车");

                break;
            case R.id.detail_shar:
                startActivity(new Intent(context,SharActivity.class));
                break;
            default:
                break;
        }
    }
}
