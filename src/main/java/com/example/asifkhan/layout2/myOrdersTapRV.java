/*
 * Displays the products of one order, each row showing price, discount, name and image from an
 * information record; rows have no click handling. myOrdersTapFirebase creates a new instance with
 * its reused list for each database snapshot.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class myOrdersTapRV extends RecyclerView.Adapter<myOrdersTapRV.myHolder>{

    Context context;
    /**
     * Replaced by the constructor's list, shared by reference with myOrdersTapFirebase, which
     * clears and refills it.
     */
    ArrayList<information> data = new ArrayList<>();


    public myOrdersTapRV(Context context, ArrayList<information> data){
        this.context = context;
        this.data = data;

    }
    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, letting RecyclerView attach the row while keeping
        // the layout's size settings.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_tap_model,parent,false);
        myHolder holder  = new myHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(myHolder holder, int position) {
        // Price and discount are shown exactly as stored, with no currency text added; null values
        // show as empty text.
        holder.price.setText(data.get(position).getProPrice());
        holder.discount.setText(data.get(position).getProDis());
        holder.proName.setText(data.get(position).getProName());
        // The image field and the row's ImageView go to picassoImage.downloadImage with this
        // adapter's context.
        picassoImage.downloadImage(context,data.get(position).getProImg(),holder.imageView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
        public class myHolder extends RecyclerView.ViewHolder {
            TextView price,discount,proName;
            ImageView imageView;
            public myHolder(View itemView) {
                super(itemView);

                price = (TextView)itemView.findViewById(R.id.proPrice);
                discount = (TextView)itemView.findViewById(R.id.proDis);
                proName = (TextView)itemView.findViewById(R.id.proName);
                imageView = (ImageView)itemView.findViewById(R.id.proImg);
        }
    }
}
