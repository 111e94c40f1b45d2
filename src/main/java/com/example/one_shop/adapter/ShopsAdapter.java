/*
 * Binds a list of goods entries to ListView rows: each row shows the name, the price, counts
 * derived from the entry's surplus, a progress bar and a remote image. Row views are inflated once
 * and cached in a ViewHolder stored as the view's tag. Two optional callbacks, registered through
 * the setters, receive clicks: one for the whole row and one for the image button, which is also
 * handed the image's drawable and its window position. Clicks are ignored while a callback is
 * unset.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.bean.ShopsBean;
import com.example.one_shop.utils.TransferTool;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class ShopsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getView indexes it by position.
     */
    private List<ShopsBean.DataEntity.ListEntity> bean;
    private LayoutInflater layoutInflater;


    public ShopsAdapter(Context context, List<ShopsBean.DataEntity.ListEntity> bean) {
        this.context = context;
        this.bean = bean;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.bean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Both values are read up front and reused below for the left count and the progress bar;
        // count holds the entry's surplus.
        String price=bean.get(position).getGoods_price();//商品全币
        int count=bean.get(position).getSurplus();//当前参与数

        // A recycled view without a holder tag is treated as new and re-inflated, so the cast
        // below only ever sees holders built in the else branch.
        if (convertView != null && convertView.getTag() != null) {//复用已有的holder
            holder = (ViewHolder) convertView.getTag();
        } else {//首次加载时创建布局并获取控件
            convertView = layoutInflater.inflate(R.layout.item_shops, null);
            holder = new ViewHolder();
            holder.shop_imgbt = (ImageView) convertView.findViewById(R.id.itemshop_shop_imgbt);
            holder.imgview = (ImageView) convertView.findViewById(R.id.itemshop_image_img);
            holder.itemshop_lay = (LinearLayout) convertView.findViewById(R.id.itemshop_lay);
            holder.price_tx = (TextView) convertView.findViewById(R.id.itemshops_price_tx);
            holder.name_tx = (TextView) convertView.findViewById(R.id.itemshops_name_tx);
            holder.total_tx = (TextView) convertView.findViewById(R.id.itemshops_total_tx);
            holder.left_tx = (TextView) convertView.findViewById(R.id.itemshops_left_tx);
            holder.count_tx = (TextView) convertView.findViewById(R.id.itemshops_count_tx);
            holder.test_progressbar = (ProgressBar) convertView.findViewById(R.id.test_progressbar);
            convertView.setTag(holder);
        }
        //抛出点击事件
        holder.shop_imgbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHolderClickListener != null) {
                    // getLocationInWindow writes x into index 0 and y into index 1.
                    int[] start_location = new int[2];
                    // 一个整型数组，用来存储商品图片在窗口中的X、Y坐标
                    holder.imgview.getLocationInWindow(start_location);// 获取商品图片在窗口中的X、Y坐标
                    Drawable drawable = holder.imgview.getDrawable();// 取得商品图片
                    mHolderClickListener.onHolderClick(drawable,start_location);
                }
            }
        });

        holder.itemshop_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holderListener != null) {
                    holderListener.onSetHolderClick();
                }
            }
        });

        holder.price_tx.setText(bean.get(position).getGoods_price());
        holder.name_tx.setText(bean.get(position).getGoods_name());
        holder.total_tx.setText(TransferTool.getString(bean.get(position).getGoods_price(), "."));
        holder.count_tx.setText(TransferTool.toString(count));
        // Left is the integer Strtoint takes from the price string minus count; for example, if
        // Strtoint yields 200 and count is 4, the row shows 196.
        holder.left_tx.setText(TransferTool.toString(TransferTool.Strtoint(price,".")-count));
        //设置进度条
        int total = TransferTool.Strtoint(price,".");
        // The product is divided as int before becoming a double, so the percent is truncated:
        // count 4 of total 200 gives 2, and count 4 of 2280 gives 0; a zero total gives 0 rather
        // than dividing by zero.
        Double d=(double)(total == 0 ? 0 : count * 100 / total);

        holder.test_progressbar.setProgress(d.intValue());
        BitmapUtils tUtil = new BitmapUtils(context);
        // Only entry 0 of getFace_img() is shown, appended to the fixed upload path; an empty list
        // shows none.
        if (!bean.get(position).getFace_img().isEmpty())
            tUtil.display(holder.imgview, "http://img.shopserver.example/Public/Uploads/"+bean.get(position).getFace_img().get(0));
        return convertView;
    }



    class ViewHolder {
        ImageView imgview;
        ImageView shop_imgbt;
        LinearLayout itemshop_lay;
        TextView count_tx,name_tx,price_tx,total_tx,left_tx;
        ProgressBar test_progressbar;

    }

    /*-----监听设置开始-----*/

    public interface HolderListener {
        void onSetHolderClick();
    }

    /**
     * Row-click callback; it stays null until SetOnHolderClickListener is called, and clicks are
     * dropped while it is null.
     */
    private HolderListener holderListener;

    /**
     * 设置条目点击监听
     * @param holderListener
     */
    public void SetOnHolderClickListener(HolderListener holderListener) {
        this.holderListener = holderListener;
    }

    public interface HolderClickListener {
        void onHolderClick(Drawable drawable,int[] start_location);
    }

    /**
     * Image-button callback; it is null until SetOnSetHolderClickListener is called, and until
     * then taps do nothing.
     */
    private HolderClickListener mHolderClickListener;

    /**
     * 设置商品图片按钮点击监听
     * @param holderClickListener
     */
    public void SetOnSetHolderClickListener(HolderClickListener holderClickListener) {
        this.mHolderClickListener = holderClickListener;
    }


    /*-----监听设置结束-----*/

}
