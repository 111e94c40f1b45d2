/*
 * Shows a product detail screen with fixed content. The title reads period 666, the number grid
 * holds eight unbound cells from the inner adapter, and the user list gets a layout manager but no
 * adapter. Tapping the period label opens SeleCounActivity and tapping the share icon opens
 * SharActivity.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;

/**
 * 商品详情的第666期
 */
public class ProductDetailActivity extends BaseActivity {

    private TextView title_center_text;
    private TextView title_right_text;
    private RecyclerView recyclerView, userRecyclerView;
    private Context context;
    private ImageView detail_shar;

    @Override
    public int layoutResID() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void findView() {
        title_center_text = (TextView) findViewById(R.id.title_center_text);
        title_right_text = (TextView) findViewById(R.id.title_right_text);
        recyclerView = (RecyclerView) findViewById(R.id.prodetail_number_recycler);
        userRecyclerView = (RecyclerView) findViewById(R.id.prodetail_user_recycler);
        detail_shar = (ImageView) findViewById(R.id.detail_shar);
        // The share listener is registered here, before init registers the one on the period
        // label.
        detail_shar.setOnClickListener(this);
    }

    @Override
    public void init() {
        context = this;
        title_center_text.setText("商品详情");
        title_right_text.setText("第666期");
        title_right_text.setOnClickListener(this);

        recyclerView.setAdapter(new MyAdapters());
        // Four vertical columns, so the eight cells form two rows of four.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        userRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity and still passes the event on to the base handler.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_text:///查看第--期
                // Unlike the other product screen, no goods_id extra is attached here.
                startActivity(new Intent(context, SeleCounActivity.class));
                break;
            case R.id.detail_shar:
                startActivity(new Intent(context, SharActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Inflates item_prodetail_number for each cell and binds nothing, so every cell shows the
     * layout as inflated.
     */
    class MyAdapters extends RecyclerView.Adapter<MyAdapters.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prodetail_number, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Constant count, independent of any data.
            return 8;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
