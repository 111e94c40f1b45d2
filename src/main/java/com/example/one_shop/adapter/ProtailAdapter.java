/*
 * Shows a list of users in a RecyclerView, one card each with name, region, IP, buy amount and
 * avatar. onCreateViewHolder inflates item_prodetail_user, and the holder looks up its widgets
 * once. onBindViewHolder then fills those widgets from the entry at position whenever a card is
 * shown or reused. The list passed to the constructor is kept by reference, so edits to it show
 * after the RecyclerView is told to refresh.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.bean.UserListBean;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ProtailAdapter extends RecyclerView.Adapter<ProtailAdapter.ProViewHolder> {

    /**
     * The constructor replaces this empty list with its argument, and getItemCount reads that
     * list's size.
     */
    private List<UserListBean.DataEntity.ListEntity> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public ProtailAdapter(Context context, List<UserListBean.DataEntity.ListEntity> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ProViewHolder holder, int position) {
        holder.name_tx.setText(list.get(position).getUser_name());
        holder.city_tx.setText(list.get(position).getRegion());
        holder.ip_tx.setText(list.get(position).getIp());
        holder.count_tx.setText(list.get(position).getBuy_money());
        // A new BitmapUtils is made on each bind to load the user's avatar into the card.
        BitmapUtils utils = new BitmapUtils(context);
        utils.display(holder.user_img, list.get(position).getUser_img());

    }

    @Override
    public ProViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row's layout params resolve
        // against the RecyclerView, which does the attaching itself.
        return new ProViewHolder(inflater.inflate(R.layout.item_prodetail_user, parent, false));
    }


    class ProViewHolder extends RecyclerView.ViewHolder {
        private ImageView user_img;
        private TextView name_tx, city_tx, count_tx, time_tx, ip_tx;

        /**
         * The widgets are looked up once per holder and reused on every later bind of that holder.
         */
        public ProViewHolder(View itemView) {
            super(itemView);
            user_img = (ImageView) itemView.findViewById(R.id.prouser_user_img);
            name_tx = (TextView) itemView.findViewById(R.id.prouser_name_tx);
            city_tx = (TextView) itemView.findViewById(R.id.prouser_city_tx);
            count_tx = (TextView) itemView.findViewById(R.id.prouser_count_tx);
            time_tx = (TextView) itemView.findViewById(R.id.prouser_time_tx);
            ip_tx = (TextView) itemView.findViewById(R.id.prouser_ip_tx);

        }
    }
}
