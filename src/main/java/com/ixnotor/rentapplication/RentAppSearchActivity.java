package com.ixnotor.rentapplication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.ixnotor.support.CommonClass;
import com.rent.app.R;

public class RentAppSearchActivity extends AppCompatActivity {

    CommonClass cc;
    String url;
    String jsonStr;
    String jsonStatus;
    String jsonEmail;
    String jsonUserid;
    String userEmail;
    String deviceId;
    TextView tvDeveloped;
    ImageView ivShare;
    private LinearLayout btnSearchRent,btnPostRent;
    private ImageView btn_sign_in;
    private LinearLayout signinFrame,linearRentButton;
    private boolean mIntentInProgress,mSignInClicked;;
    private ConnectionResult mConnectionResult;
    /**
     * This is a boxed Boolean, so it starts as false rather than null and can be unboxed without
     * throwing.
     */
    private Boolean rentButton = false;

    /**
     * Only the layout is inflated here. Every view and string field stays null until assigned.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentapp_search);
    }
}
