package com.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnotor.rentapplication.ViewpagerDialog;
import com.rent.app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager pages for a listing's images: web addresses for type "user", file paths for type "owner".
 * Tapping a page opens ViewpagerDialog at that image.
 */
public class ImageAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<String> mList;
    String type;

    public ImageAdapter(Context context, ArrayList<String> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        RequestCreator request = type.equals("owner")
                ? Picasso.with(mContext).load(new File(mList.get(position)))
                : Picasso.with(mContext).load(mList.get(position));
        request.placeholder(R.drawable.dafult).error(R.drawable.dafult).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewpagerDialog.class);
                intent.putStringArrayListExtra("mylist", mList);
                intent.putExtra("curr_item", position);
                intent.putExtra("type", type);
                mContext.startActivity(intent);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
