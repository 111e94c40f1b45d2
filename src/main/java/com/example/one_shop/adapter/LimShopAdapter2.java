/*
 * Does the same limited-purchase binding as LimShopAdapter, but through the BaseRecyclerAdapter
 * hooks. onCreate inflates the row and creates the shared BitmapUtils. onBind gets the holder, the
 * real data position and the data list from the base class. Cart taps send the product drawable
 * and window position to the registered SetHolderListener.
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
import com.example.one_shop.base.BaseRecyclerAdapter;
import com.example.one_shop.bean.LimShopBean;
import com.example.one_shop.utils.TransferTool;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class LimShopAdapter2 extends BaseRecyclerAdapter<LimShopBean.DataEntity> {
    private SetHolderListener holderListener;
    /**
     * This is created in onCreate and used in onBind, so binding depends on at least one holder
     * having been created first.
     */
    BitmapUtils utils;
    private Context mContext;

    public LimShopAdapter2(Context c) {
        super(c);
        mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // 在这里加载视图布局
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_limshop,
                parent, false);
        // A new BitmapUtils replaces the previous one each time a holder is created. All holders
        // bound afterwards use the newest one.
        utils = new BitmapUtils(parent.getContext());
        return new LimShopHolder(layout);//返回viewholder的实例
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, int realPosition, final List<LimShopBean.DataEntity> data) {

        // Only holders created by onCreate here are filled. Any other ViewHolder passed in is left
        // as it is.
        if (viewHolder instanceof LimShopHolder) {
            int price = TransferTool.Strtoint(data.get(realPosition).getGoods_price(), ".");
            int count = data.get(realPosition).getSurplus();
            // 已售出的百分比
            Double pro = price == 0 ? 0.0 : (double) ((price - count) * 100 / price);
            ((LimShopHolder) viewHolder).price_tx.setText(data.get(realPosition).getGoods_price());
            ((LimShopHolder) viewHolder).total_tx.setText(TransferTool.toString(price));
            ((LimShopHolder) viewHolder).count_tx.setText(TransferTool.toString(price - count));
            ((LimShopHolder) viewHolder).left_tx.setText(TransferTool.toString(count));
            ((LimShopHolder) viewHolder).count_Pro.setProgress(pro.intValue());
            utils.display(((LimShopHolder) viewHolder).image_img, "http://shop.example/Public/Uploads/" + data.get(realPosition).getCover_img().get(0));
            ((LimShopHolder) viewHolder).cart_imgbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the click happens, so a tap before
                    // SetViewHolderListener is called does nothing.
                    if (holderListener != null) {
                        int start_location[] = new int[2];
                        ((LimShopHolder) viewHolder).image_img.getLocationInWindow(start_location);//获取点击商品图片的位置
                        Drawable drawable = ((LimShopHolder) viewHolder).image_img.getDrawable();//获取商品图片
                        holderListener.SetOnClinck(drawable, start_location);
                    }
                }
            });
        }
    }

    /**
     * Extends the base adapter's Holder type and finds the row views once, when the holder is
     * created.
     */
    class LimShopHolder extends Holder {
        private ImageView image_img;
        private TextView price_tx;
        private ProgressBar count_Pro;
        private TextView count_tx;
        private TextView left_tx;
        private TextView total_tx;
        private ImageButton cart_imgbt;
        private ImageButton shop_imgbt;

        public LimShopHolder(View itemView) {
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

    public interface SetHolderListener {
        void SetOnClinck(Drawable drawable, int[] location);
    }

    public void SetViewHolderListener(SetHolderListener holderListener) {
        this.holderListener = holderListener;
    }
}
