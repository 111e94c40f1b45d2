/*
 * RecyclerView adapter for limited-purchase goods. It shows each item's price, the total and sold
 * shares derived from that price, the remaining surplus, a sold-percentage bar and the first cover
 * image. A listener registered through SetViewHolderListener gets the product image's drawable and
 * its window position when the cart button is tapped.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.bean.LimShopBean;
import com.example.one_shop.utils.TransferTool;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class LimShopAdapter extends RecyclerView.Adapter<LimShopAdapter.MyViewHoler> {
    private List<LimShopBean.DataEntity> list;
    private LayoutInflater inflater;
    private Context context;
    private SetHolderListener holderListener;

    public LimShopAdapter(Context context, List<LimShopBean.DataEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHoler(inflater.inflate(R.layout.item_limshop, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHoler holer, int position) {
        // TransferTool.Strtoint turns the price string into an int, using "." as its argument. The
        // result is treated as the total number of shares.
        int price = TransferTool.Strtoint(list.get(position).getGoods_price(), ".");
        int count = list.get(position).getSurplus();
        // 已售出的百分比
        Double pro = price == 0 ? 0.0 : (double) ((price - count) * 100 / price);
        holer.price_tx.setText(list.get(position).getGoods_price());
        holer.total_tx.setText(TransferTool.toString(price));
        holer.count_tx.setText(TransferTool.toString(price - count));
        holer.left_tx.setText(TransferTool.toString(count));
        holer.count_Pro.setProgress(pro.intValue());
        BitmapUtils utils = new BitmapUtils(context);
        utils.display(holer.image_img, "http://shop.example/Public/Uploads/" + list.get(position).getCover_img().get(0));
        //点击购物车按钮获取该点击的控件
        holer.cart_imgbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been registered, the tap does nothing. The listener field is
                // read at click time, so it can be set after binding.
                if (holderListener != null) {
                    // getLocationInWindow fills this two-element array with the x and y of the
                    // image in window coordinates.
                    int start_location[] = new int[2];
                    holer.image_img.getLocationInWindow(start_location);//获取点击商品图片的位置
                    Drawable drawable = holer.image_img.getDrawable();//获取商品图片
                    holderListener.SetOnClinck(drawable, start_location);
                }
            }
        });
    }

    /**
     * Views are looked up once, when the holder is created, and reused on every later bind of that
     * holder.
     */
    class MyViewHoler extends RecyclerView.ViewHolder {
        private ImageView image_img;
        private TextView price_tx;
        private ProgressBar count_Pro;
        private TextView count_tx;
        private TextView left_tx;
        private TextView total_tx;
        private ImageButton cart_imgbt;
        private ImageButton shop_imgbt;

        public MyViewHoler(View itemView) {
            super(itemView);
            image_img = (ImageView) itemView.findViewById(R.id.itemhome_image_img);
            price_tx = (TextView) itemView.findViewById(R.id.itemhome_price_tx);
            count_Pro = (ProgressBar) itemView.findViewById(R.id.itemhome_count_Pro);
            count_tx = (TextView) itemView.findViewById(R.id.itemhome_count_tx);
            left_tx = (TextView) itemView.findViewById(R.id.itemhome_left_tx);
            total_tx = (TextView) itemView.findViewById(R.id.itemhome_total_tx);
            shop_imgbt = (ImageButton) itemView.findViewById(R.id.itemhome_shop_imgbt);
            cart_imgbt = (ImageButton) itemView.findViewById(R.id.itemhome_cart_imgbt);
        }
    }

    /**
     * The callback receives the product image's current drawable and its two-element window
     * location.
     */
    public interface SetHolderListener {
        void SetOnClinck(Drawable drawable, int[] location);
    }

    public void SetViewHolderListener(SetHolderListener holderListener) {
        this.holderListener = holderListener;
    }
}
