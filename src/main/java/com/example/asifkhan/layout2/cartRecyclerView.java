/*
 * Adapter for cart rows. It shows each information record from the list cartFirebaseClient builds,
 * and each row's remove button removes one cart item. A removal deletes the local SQLite row,
 * updates MainActivity's cart badge, deletes the matching Firebase entries by uniqueKey, and then
 * swaps a new cartFragment into main_container so the totals are counted again. The SQLite id is
 * taken from the SQLite list at the tapped row's position, so the code relies on that list and the
 * Firebase list having the same order and length.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class cartRecyclerView extends RecyclerView.Adapter<cartRecyclerView.myHolder>{

    Context context;
    ArrayList<information> data =new ArrayList<information>();
    MainActivity mainActivity;
    sqLiteClass sqLiteClasss;

    public cartRecyclerView(ArrayList<information> data, Context context, sqLiteClass sqLiteClasss, MainActivity mainActivity){
        this.mainActivity=mainActivity;
        this.sqLiteClasss=sqLiteClasss;
        // This is the list cartFirebaseClient clears and refills, held by reference.
        this.data=data;
        this.context=context;
    }

    @Override
    public myHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View v= inflater.inflate(R.layout.cart_model,parent,false);
        // myHolder is an inner class, so it uses this adapter's sqLiteClasss and mainActivity.
        myHolder holder=new myHolder(v, data);
        return holder;
    }

    @Override
    public void onBindViewHolder(myHolder holder, int position) {

        picassoImage.downloadImage(context, data.get(position).getProImg(),holder.img );
        holder.proName.setText(data.get(position).getProName());
        holder.proDis.setText(data.get(position).getProDis());
        // OR keeps existing paint flags; setting the flag again on a recycled holder changes
        // nothing.
        holder.proDis.setPaintFlags(holder.proDis.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        holder.proPrice.setText(data.get(position).getProPrice());
        holder.proDisPer.setText(data.get(position).getProDisPer());
        holder.compName.setText(data.get(position).getCompName());
    }

    @Override
    public int getItemCount() {
        // Every record is shown; there is no cap here, unlike alsoViewedRV.
        return data.size();
    }

    public class myHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        ArrayList<information> data =new ArrayList<information>();
        List<information> dataSize;
        TextView proName,proDis,proPrice,proDisPer,compName;
        Button removeBtn;
        ImageView img;
        FragmentTransaction transaction;
        int cartCount=0;
        /**
         * The SQLite handle must be open here, since getAllCartItems runs while the holder is
         * built.
         */
        public myHolder(View itemView, ArrayList<information> data) {
            super(itemView);

            this.data=data;
            // SQLite rows are read when the holder is created. cartCount starts at that count and
            // is what the badge shows after a removal.
            this.dataSize=sqLiteClasss.getAllCartItems();
            cartCount=dataSize.size();

            transaction=mainActivity.getSupportFragmentManager().beginTransaction();

            removeBtn= (Button) itemView.findViewById(R.id.removeBtn);
            compName= (TextView) itemView.findViewById(R.id.compName);
            proName= (TextView) itemView.findViewById(R.id.proName);
            proDis= (TextView) itemView.findViewById(R.id.proDis);
            proPrice= (TextView) itemView.findViewById(R.id.proPrice);
            proDisPer= (TextView) itemView.findViewById(R.id.proDisPer);
            img= (ImageView) itemView.findViewById(R.id.proImg);

            removeBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.removeBtn:
                    // a row tapped while a new adapter replaces this one has no position left
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    // Example: 3 SQLite rows give cartCount = 3, and after a removal the badge shows
                    // 2.
                    cartCount=cartCount-1;
                    // The position of the tapped Firebase row indexes the SQLite list; if that
                    // list is shorter, get throws IndexOutOfBoundsException.
                    long id=dataSize.get(getAdapterPosition()).getId();

                    final FirebaseAuth auth=FirebaseAuth.getInstance();

                    // The local row is deleted at once, before the Firebase delete below has
                    // finished.
                    sqLiteClasss.deleteCartItem(id);
                    // The badge gets the count decremented above, not a new count from SQLite.
                    mainActivity.createCartBadge(cartCount);

                    // remove the matching entry from the user's cart in firebase
                    Query cartItemQuery = FirebaseDatabase.getInstance().getReference().child("Shopping cart data").child(auth.getCurrentUser().getUid()).orderByChild("uniqueKey").equalTo(data.get(getAdapterPosition()).getUniqueKey());
                    // The query matches every child whose uniqueKey equals the tapped record's
                    // key. It is read once and then detached, and every match is deleted,
                    // duplicates included.
                    cartItemQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            for (DataSnapshot cartItemSnapshot: dataSnapshot.getChildren()) {
                                // Each removal changes the node that cartFirebaseClient listens
                                // to, which then rebuilds the list and attaches a new adapter.
                                cartItemSnapshot.getRef().removeValue();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                    // a transaction can only be committed once, so start a new one per click
                    transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                    // The new cartFragment counts its totals from SQLite, where the row is already
                    // gone. This commit can run before the Firebase delete finishes, and the list
                    // updates again when that listener fires. Each removal adds one back stack
                    // entry.
                    transaction.replace(R.id.main_container, new cartFragment()).addToBackStack(null).commit();
                    break;
            }
        }
    }
}
