/*
 * Shows slider images as ViewPager pages and opens a detail_fragment for the tapped page. Each
 * page is inflated from image_slider_viewpager, filled with the image of its list entry, and used
 * directly as the page key, which isViewFromObject and destroyItem rely on.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class imageSliderPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    MainActivity mainActivity;
    ArrayList<information> data = new ArrayList<>();


    private int[] images = {R.drawable.cover1, R.drawable.cover3, R.drawable.cover2, R.drawable.cover4};


    public imageSliderPagerAdapter(Context context,ArrayList<information> data,MainActivity mainActivity){
        this.mainActivity = mainActivity;
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list, not the fixed images array.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.image_slider_viewpager,container,false);
        ImageView imageView = (ImageView)v.findViewById(R.id.imageSlidess);
        picassoImage.downloadSliderImage(context,data.get(position).getSliderImage(),imageView);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                Bundle bundle = new Bundle();
                detail_fragment fragment = new detail_fragment();

                // Pages 0 to 4 map to fixed category texts; any later page opens detail_fragment
                // with an empty bundle. For example, page 3 sets the parent text to Women's
                // Clothing and the child text to Winter Wear.
                if(position == 0){
                    bundle.putString("parentText","Mobile Accessories");
                    bundle.putString("childText","All");

                }
                else if(position == 1){
                    bundle.putString("parentText","Fitness");
                    bundle.putString("childText","All");
                }
                else if(position == 2){
                    bundle.putString("parentText","Bedding");
                    bundle.putString("childText","All");
                }
                else if(position == 3){
                    bundle.putString("parentText","Women\'s Clothing");
                    bundle.putString("childText","Winter Wear");
                }
                else if(position == 4){
                    bundle.putString("parentText","Large Appliances");
                    bundle.putString("childText","Cooling & Heating");
                }

                fragment.setArguments(bundle);
                transaction.replace(R.id.main_container,fragment).addToBackStack(null).commit();
            }
        });

        // The view is added to the container here and also returned, because the pager passes the
        // returned object back to isViewFromObject and destroyItem.
        container.addView(v);

        return v;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of image_slider_viewpager to be a CardView; any other root
        // type throws ClassCastException here.
        container.removeView((CardView) object);

    }
}
