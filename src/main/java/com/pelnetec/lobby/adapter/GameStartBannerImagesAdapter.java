/*
 * ViewPager adapter that shows banner images from a list of URL strings. With two or more entries
 * it reports 25 pages and maps each page to an entry by modulo, so the banners repeat. With one
 * entry it shows a single page, and with a null list it shows none.
 */
package com.pelnetec.lobby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.pelnetec.R;
import com.pelnetec.common.CoilUtils;

import java.util.ArrayList;

public class GameStartBannerImagesAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    ArrayList<String> arrayList;
    public GameStartBannerImagesAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arrayList = arrayList;
    }
    @Override
    public int getCount() {
        if(arrayList!=null){
            if(arrayList.size()>=2){
                return 25;
            }else {
                return this.arrayList.size();
            }
        }else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated root views, so the banner layout's root must be a RelativeLayout
        // for this cast and the one in destroyItem.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.banner_image_pattern, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if(arrayList.size()>=2){
            // Example: with 3 URLs, page 7 shows entry 7 % 3 = 1.
            position = (position % arrayList.size());
        }

        // An empty string shows the placeholder drawable directly. Any other string is handed to
        // CoilUtils with that placeholder passed for both drawable arguments.
        if (!arrayList.get(position).equalsIgnoreCase("")) {
            CoilUtils.loadImageWithSize(imageView, arrayList.get(position), R.drawable.dummy_image_gsb_new, R.drawable.dummy_image_gsb_new);
        } else {
            imageView.setImageResource(R.drawable.dummy_image_gsb_new);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
