/*
 * Lists a user's orders, one row each with order number, total and date, and opens
 * myOrdersOnTapFragment for the tapped order. myOrdersFirebase builds it with a freshly filled
 * list; the holder gets the same list so onClick can read the tapped record and pass its number,
 * total and confirmation text as fragment arguments. The date field must be epoch milliseconds as
 * text, which onBindViewHolder turns into dd/MM/yyyy.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class myOrderRecyclerView extends RecyclerView.Adapter<myOrderRecyclerView.myHolder> {
    ArrayList<information> data = new ArrayList<>();
    Context context;
    MainActivity mainActivity;


    public myOrderRecyclerView(Context context, ArrayList<information> data, MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.context = context;
        this.data = data;

    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row layout's own size settings apply
        // and RecyclerView does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_orders_model,parent,false);
        myHolder holder = new myHolder(view,data);
        return holder;
    }

    @Override
    public void onBindViewHolder(myHolder holder, int position) {

        holder.orderNum.setText("Order #"+data.get(position).getOrderNumber());
        holder.price.setText("Price Rs. "+data.get(position).getTotalPrice());
        // Example: a date of "86400000" is one day after the epoch and shows as 02/01/1970 when
        // the default time zone is UTC; the device's default zone decides the day shown.
        // Long.parseLong throws NumberFormatException on null or non-digit text, and the exception
        // leaves onBindViewHolder.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(Long.parseLong(data.get(position).getDate()));
        String strDate = formatter.format(cal1.getTime());
        holder.date.setText(strDate);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Begun when the holder is built, so mainActivity must already be set; onClick replaces it
         * with a new transaction.
         */
        FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
        TextView orderNum,price,date;
        /**
         * Replaced in the constructor by the adapter's own list, so a click reads the record that
         * is bound at that position.
         */
        ArrayList<information> data = new ArrayList<>();
        public myHolder(View itemView, ArrayList<information> data) {
            super(itemView);
            this.data = data;
            itemView.setOnClickListener(this);
            orderNum = (TextView)itemView.findViewById(R.id.orderNum);
            price = (TextView)itemView.findViewById(R.id.totalPrice);
            date = (TextView)itemView.findViewById(R.id.date);

        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // a row tapped while a new adapter replaces this one has no position left
            if (pos == RecyclerView.NO_POSITION) return;
            myOrdersOnTapFragment fragment = new myOrdersOnTapFragment();


            information info = data.get(pos);
            Bundle bundle = new Bundle();
            // These three keys are the ones myOrdersOnTapFragment reads; orderNum becomes a
            // database child key there.
            bundle.putString("orderNum",info.getOrderNumber());
            bundle.putString("price",info.getTotalPrice());
            bundle.putString("order",info.getOrderConfirm());
            fragment.setArguments(bundle);
            // a transaction can only be committed once, so start a new one per click
            transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_container,fragment).addToBackStack(null).commit();
        }
    }
}
