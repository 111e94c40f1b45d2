/*
 * Binds goods entries to rows. Each row shows the entry's first face image from the uploads URL,
 * its name and price, a total derived from the price, the surplus, a still-needed count and a
 * progress bar. Tapping the cart icon stores the entry with CartProvider and then passes its id,
 * its expect value and the entry itself to the registered OnCartClick. setOnCartClickListener must
 * be called before any cart icon is tapped.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.ListEntity;
import com.example.one_shop.cainiaowo.CartProvider;
import com.example.one_shop.utils.TransferTool;
import com.example.one_shop.utils.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class FragAllGoodsAdapter extends BaseAdapter<ListEntity> {

    /**
     * Created from the adapter's context in the constructor and shared by every row's cart tap.
     */
    private CartProvider cartProvider;

    private ProgressBar test_progressbar;

    private TextView itemshops_total_tx;
    private TextView itemshops_name_tx;
    private TextView itemshops_price_tx;
    private TextView itemshops_count_tx;
    private TextView itemshops_left_tx;

    private ImageView itemshop_shop_imgbt;
    /**
     * 商品图片
     */
    private ImageView itemshop_image_img;
    private ListEntity entity;

    /**
     * Set through setOnCartClickListener and called directly by the cart tap.
     */
    private OnCartClick click;

    public FragAllGoodsAdapter(Context context) {
        super(context);
        cartProvider = new CartProvider(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shops, null);
        }

        findViews(convertView);

        // Only the first face image is shown, so each entry needs at least one image path.
        List<String> image_list = mList.get(position).getFace_img();
        String uri = image_list.get(0);
        ImageLoader.getInstance().displayImage(
                "http://api.example/Public/Uploads/" + uri, itemshop_image_img);

        String goods_price = mList.get(position).getGoods_price();
        itemshops_price_tx.setText(goods_price);
        String goods_name = mList.get(position).getGoods_name();
        itemshops_name_tx.setText(goods_name);//商品名称
        String totals = TransferTool.getString(goods_price, ".");
        itemshops_total_tx.setText(totals);//商品总需
        // Surplus fills the remaining column. Still-needed is the Strtoint total minus surplus, so
        // a total of 100 with surplus 30 shows 70.
        int count_tx = mList.get(position).getSurplus();
        itemshops_count_tx.setText(count_tx + "");//剩余
        int left_tx = TransferTool.Strtoint(goods_price, ".") - count_tx;
        itemshops_left_tx.setText(left_tx + "");//还需

        // The arithmetic is integer before the cast, so the percentage is truncated. For example,
        // surplus 1 of a total of 3 gives 100 / 3 = 33. The bar shows the surplus share, not the
        // needed share.
        Double d = (double) (count_tx * 100 / TransferTool.Strtoint(goods_price, "."));
        test_progressbar.setProgress(d.intValue());

        // position is final so the listener can capture it. mList is read at tap time, so the tap
        // uses whatever entry is at that index then.
        itemshop_shop_imgbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入购物车
                cartProvider.put(mList.get(position));

                click.onCartClick(mList.get(position).getId(), mList.get(position).getExpect(), mList.get(position));


            }
        });

        return convertView;
    }

    /**
     * Refreshes the shared view fields from this row, and getView must call it before binding.
     */
    private void findViews(View convertView) {
        itemshop_image_img = (ImageView) ViewHolder.get(convertView, R.id.itemshop_image_img);

        itemshops_name_tx = (TextView) ViewHolder.get(convertView, R.id.itemshops_name_tx);

        itemshops_price_tx = (TextView) ViewHolder.get(convertView, R.id.itemshops_price_tx);

        itemshops_count_tx = (TextView) ViewHolder.get(convertView, R.id.itemshops_count_tx);

        itemshops_total_tx = (TextView) ViewHolder.get(convertView, R.id.itemshops_total_tx);

        itemshops_left_tx = (TextView) ViewHolder.get(convertView, R.id.itemshops_left_tx);

        test_progressbar = (ProgressBar) ViewHolder.get(convertView, R.id.test_progressbar);

        itemshop_shop_imgbt = (ImageView) ViewHolder.get(convertView, R.id.itemshop_shop_imgbt);
    }

    /**
     * Fired after an entry is put in the cart. goods is the ListEntity itself, passed as
     * Serializable.
     */
    public interface OnCartClick {
        void onCartClick(String id, String expect, Serializable goods);
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnCartClickListener(OnCartClick click) {
        this.click = click;
    }
}
