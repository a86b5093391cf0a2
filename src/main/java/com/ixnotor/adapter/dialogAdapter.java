package com.ixnotor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** ImageAdapter's pages for the full-screen ViewpagerDialog, where a tap opens nothing more. */
public class dialogAdapter extends ImageAdapter {

    public dialogAdapter(Context context, ArrayList<String> list, String type) {
        super(context, list, type);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) super.instantiateItem(container, position);
        view.setOnClickListener(null);
        view.setClickable(false);
        return view;
    }
}
