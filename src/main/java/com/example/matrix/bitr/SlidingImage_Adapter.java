/*
 * Supplies ViewPager pages by inflating a fresh ImageView for each position and setting it to that
 * ImageModel's drawable. instantiateItem adds the view to the container and returns it as the page
 * key. That lets isViewFromObject match pages by equality and destroyItem remove the same view.
 */
package com.example.matrix.bitr;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Pages of the image slider: one ImageView per ImageModel.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    private ArrayList<ImageModel> imageModelArrayList;
    private LayoutInflater inflater;

    public SlidingImage_Adapter(Context context, ArrayList<ImageModel> imageModelArrayList) {
        this.imageModelArrayList = imageModelArrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        // No view is recycled: each call inflates a new one, and the cast needs the layout's root
        // to be an ImageView.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.slidingimages_layout, view, false);
        imageView.setImageResource(imageModelArrayList.get(position).getImage_drawable());
        view.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
