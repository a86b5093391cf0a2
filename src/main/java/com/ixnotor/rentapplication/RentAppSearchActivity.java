/*
 * Gates the main screen behind a sign-in. If a user id is already stored through CommonClass, the
 * Search Rent and Post Rent buttons show; otherwise the sign-in button shows. Signing in sends the
 * email of the device's first Google account and its Android ID to the login endpoint from a
 * background task, which also fetches and stores a country value. On success, the user id, email
 * and approval flag are saved and the screen switches to the rent buttons; on any failure, a retry
 * toast appears.
 */
package com.ixnotor.rentapplication;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.ixnotor.support.CommonClass;
import com.ixnotor.support.ServiceHandler;
import com.rent.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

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
    private boolean mIntentInProgress,mSignInClicked;
    private ConnectionResult mConnectionResult;
    /**
     * True once a user id is known; it decides which of the two panels showRentButton displays.
     */
    private Boolean rentButton = false;

    /**
     * Shows the sign-in button, or the Search Rent and Post Rent buttons once a user is stored.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rentapp_search);
        cc = new CommonClass(this);
        url = "http://api.rental.example/webservice/";
        btn_sign_in = (ImageView) findViewById(R.id.btn_sign_in);
        signinFrame = (LinearLayout) findViewById(R.id.signinFrame);
        linearRentButton = (LinearLayout) findViewById(R.id.linearRentButton);
        btnSearchRent = (LinearLayout) findViewById(R.id.btnSearchRent);
        btnPostRent = (LinearLayout) findViewById(R.id.btnPostRent);
        // An empty stored user id means no one has signed in yet, so the sign-in panel is shown.
        rentButton = !cc.getString(getString(R.string.user_id)).isEmpty();
        showRentButton();

        btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stand-in for Google sign-in: the device's first Google account.
                Account[] accounts = AccountManager.get(RentAppSearchActivity.this).getAccountsByType("com.google");
                // With no Google account on the device there is no email to send, so sign-in stops
                // at a toast.
                if (accounts.length == 0) {
                    cc.showToast("Add a Google account to this device to sign in");
                } else if (cc.isConnectingToInternet()) {
                    // These fields are set before execute() because the background task reads them
                    // rather than taking parameters.
                    userEmail = accounts[0].name;
                    deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    new signIn().execute();
                } else {
                    cc.showToast(getString(R.string.please_check_your_internet_connection));
                }
            }
        });
        btnSearchRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RentAppSearchActivity.this, UserDashboardActivity.class));
            }
        });
        btnPostRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RentAppSearchActivity.this, OwnerDashboardActivity.class));
            }
        });
    }

    /**
     * Exactly one of the two panels is visible at a time.
     */
    private void showRentButton() {
        signinFrame.setVisibility(rentButton ? View.GONE : View.VISIBLE);
        linearRentButton.setVisibility(rentButton ? View.VISIBLE : View.GONE);
    }

    private class signIn extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            cc.showDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            ServiceHandler sh = new ServiceHandler();
            // The list is sized for its two fields, email and device_id.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("email", userEmail));
            nameValuePairs.add(new BasicNameValuePair("device_id", deviceId));
            try {
                jsonStr = sh.makeServiceCall(url + "login", ServiceHandler.POST, nameValuePairs);
                // A reply that is not JSON, or that lacks status, email or user_id, throws and
                // lands in the catch below.
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonStatus = jsonObject.getString("status");
                jsonEmail = jsonObject.getString("email");
                jsonUserid = jsonObject.getString("user_id");
                // This request runs only after the login reply has parsed fully, and whatever
                // makeServiceCall returns is stored under "country".
                cc.setString("country", sh.makeServiceCall(url + "get_country", ServiceHandler.GET, new ArrayList<NameValuePair>()));
            } catch (Exception e) {
                // Nulling the user id is how onPostExecute learns of a failure, since
                // doInBackground returns nothing.
                jsonUserid = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            cc.dismissDialog();
            if (jsonUserid != null) {
                cc.setString(getString(R.string.user_id), jsonUserid);
                cc.setString(getString(R.string.user_email), jsonEmail);
                // The approval flag is true only when status is exactly "1"; for example, "0" or
                // "2" both store false.
                cc.setBoolean(getString(R.string.user_appovred), jsonStatus.equals("1"));
                rentButton = true;
                // This switches the panels in place without restarting the activity.
                showRentButton();
            } else {
                cc.showToast(getString(R.string.please_try_agian));
            }
        }
    }
}
