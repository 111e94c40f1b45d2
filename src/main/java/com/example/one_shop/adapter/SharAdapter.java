/*
 * Shows shared posts as cards with the goods name, user name, formatted share time, avatar and up
 * to three photos. onCreateViewHolder inflates item_shar, and the holder finds its widgets once.
 * onBindViewHolder fills them from the entry at position. Tapping a card opens SharDetailActivity
 * with the whole entry as the "sharEntity" extra, so ShowOrderEntity goes through an Intent as a
 * Serializable or Parcelable value.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.SharDetailActivity;
import com.example.one_shop.bean.ShowOrderEntity;
import com.example.one_shop.utils.DataTimeTools;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SharAdapter extends RecyclerView.Adapter<SharAdapter.MyViewHolder> {
    private Context context;
    /**
     * The list is kept by reference, and getItemCount reads its size.
     */
    private List<ShowOrderEntity> list;
    private LayoutInflater inflater;
    private SetOnClickListeners clickListeners;

    public SharAdapter(Context context, List<ShowOrderEntity> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name_tx.setText(list.get(position).getGoods_name());
        holder.user_tx.setText(list.get(position).getUser_name());
        // The raw share time is converted by DataTimeTools.time2 before display.
        holder.time_tx.setText(DataTimeTools.time2(list.get(position).getShare_time()));
        String uid_portrait = list.get(position).getUid_portrait();

        // The avatar name is appended to the upload base path, while the photo entries below are
        // loaded exactly as given.
        ImageLoader.getInstance().displayImage("http://uploads.example/Public/Uploads/" + uid_portrait, holder.imageView);
        List<String> uri = list.get(position).getFace_img();
        // One to three photos fill the slots in order; a longer list shows its first three. Unused
        // slots are INVISIBLE, not GONE, so they keep their space and row height. Each slot is
        // made visible again first, since a recycled holder may have hidden it.
        holder.shar_img1.setVisibility(View.VISIBLE);
        holder.shar_img2.setVisibility(View.VISIBLE);
        holder.shar_img3.setVisibility(View.VISIBLE);
        if (EmptyUtil.isEmpty(uri)) {
            holder.shar_img1.setVisibility(View.INVISIBLE);
            holder.shar_img2.setVisibility(View.INVISIBLE);
            holder.shar_img3.setVisibility(View.INVISIBLE);
        } else {
            if (uri.size() == 1) {
                ImageLoader.getInstance().displayImage(uri.get(0), holder.shar_img1);
                holder.shar_img2.setVisibility(View.INVISIBLE);
                holder.shar_img3.setVisibility(View.INVISIBLE);
            } else if (uri.size() == 2) {
                ImageLoader.getInstance().displayImage(uri.get(0), holder.shar_img1);
                ImageLoader.getInstance().displayImage(uri.get(1), holder.shar_img2);
                holder.shar_img3.setVisibility(View.INVISIBLE);
            } else if (uri.size() >= 3) {
                ImageLoader.getInstance().displayImage(uri.get(0), holder.shar_img1);
                ImageLoader.getInstance().displayImage(uri.get(1), holder.shar_img2);
                ImageLoader.getInstance().displayImage(uri.get(2), holder.shar_img3);
            }
        }


        holder.item_shar_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SharDetailActivity.class);
                // The entry is read when tapped using the position from bind time, so the index
                // must still match the entry shown.
                intent.putExtra("sharEntity", list.get(position));
                context.startActivity(intent);
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        return new MyViewHolder(inflater.inflate(R.layout.item_shar, parent, false));
    }

    /**
     * Stores the callback given by the owner.
     */
    public void HolderClickListener(SetOnClickListeners clickListeners) {
        this.clickListeners = clickListeners;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_shar_lay;
        RoundImageView imageView;

        TextView user_tx;
        TextView name_tx;
        TextView time_tx;
        ImageView shar_img1, shar_img2, shar_img3;

        /**
         * The widgets are looked up once here, so binds only set content and visibility.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            item_shar_lay = (LinearLayout) itemView.findViewById(R.id.item_shar_lay);
            imageView = (RoundImageView) itemView.findViewById(R.id.itemshar_user_lay);
            user_tx = (TextView) itemView.findViewById(R.id.shar_user_tx);
            name_tx = (TextView) itemView.findViewById(R.id.shar_name_tx);
            time_tx = (TextView) itemView.findViewById(R.id.shar_time_tx);
            shar_img1 = (ImageView) itemView.findViewById(R.id.shar_img1);
            shar_img2 = (ImageView) itemView.findViewById(R.id.shar_img2);
            shar_img3 = (ImageView) itemView.findViewById(R.id.shar_img3);


        }
    }

    /**
     * A callback with no arguments that the owner implements.
     */
    public interface SetOnClickListeners {
        public void OnClick();
    }
}
