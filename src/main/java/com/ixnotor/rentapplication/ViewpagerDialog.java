/*
 * Shows a full-width screen that pages through the image URLs passed in the launching intent,
 * opening at the requested index. The intent supplies the list, the start index and a type string
 * handed to the adapter.
 */
package com.ixnotor.rentapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.ixnotor.adapter.dialogAdapter;
import com.rent.app.R;

import java.util.ArrayList;

public class ViewpagerDialog extends Activity{
    ViewPager pager;
    ArrayList<String> myList;
    int position;
    Button btnClose;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get screen size to resize dialog
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Dividing by 1.0 keeps the full screen width, e.g. 1080 px stays 1080.
        int width = (int) (metrics.widthPixels/1.0);

        setContentView(R.layout.img_dialog);

        //set size of dialog
        getWindow().getAttributes().width = width;

        pager = (ViewPager) findViewById(R.id.imgview_pager);

            Intent i = getIntent();
            myList = i.getStringArrayListExtra("mylist");
            // Missing "curr_item" opens at the first image.
            position = i.getIntExtra("curr_item", 0);
        String type=i.getExtras().getString("type");
        dialogAdapter adapter = new dialogAdapter(ViewpagerDialog.this,myList,type);

            pager.setAdapter(adapter);

        // Set after the adapter is attached, so the pager has items to move to.
        pager.setCurrentItem(position);

    }
}
