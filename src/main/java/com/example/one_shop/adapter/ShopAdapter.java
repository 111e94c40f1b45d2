/*
 * RecyclerView adapter that always reports seven rows, each a fresh view inflated from item_shop.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.one_shop.R;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    public ShopAdapter(Context context) {

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A constant, so the row count does not follow any data.
        return 7;
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }



    /**
     * 该方法用于创建ViewHolder实例，并且把加载的布局传入到构造函数去
     *并且把以实例化的ViewHolder返回
     */

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_shop, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Nothing is bound, so position is ignored and every row looks the same.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

    }
}
