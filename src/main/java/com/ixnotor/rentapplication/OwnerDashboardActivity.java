/*
 * Shows the property listings of the user whose id is stored, and routes to screens for adding or
 * editing them. onCreate builds a CommonClass, wires views in init, loads a banner ad and, when a
 * connection is available, starts getPropertyByUserAsynce, which fetches the listings in the
 * background and fills propertyModelsList. On completion the list is shown through
 * OwnerPropertyListAdapter, or the post button is shown when the service does not answer Success.
 * Tapping a row sends that listing's fields to OwnerPropertyEditActivity.
 */
package com.ixnotor.rentapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.ixnotor.adapter.OwnerPropertyListAdapter;
import com.ixnotor.model.PropertyModel;
import com.ixnotor.support.CommonClass;
import com.ixnotor.support.ServiceHandler;
import com.rent.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerDashboardActivity extends AppCompatActivity {
    private static final String TAG = "OwnerDashboardActivity";

    /**
     * Filled by the background task and read by the row click listener; the adapter is built on
     * this same list, so a row position indexes the matching model.
     */
    ArrayList<PropertyModel> propertyModelsList = new ArrayList<PropertyModel>();
    LinearLayout btnPostRent;
    ListView lvPostReantl;
    private ImageView imgaddNew;
    CommonClass cc;
    OwnerPropertyListAdapter adapter;
    private ImageView ivAdvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_dashboard_activity);
        // cc must exist before loadAdvertiesment, the connection check and the background task,
        // all of which use it.
        cc = new CommonClass(this);
        init();
        /******************************Advertiesment**************************************/
        AdView mAdView = (AdView) findViewById(R.id.adView);
        ImageView imgaddNew = (ImageView) findViewById(R.id.img_add_new);
        cc.loadAdvertiesment(mAdView);

        // Without a connection no request is made, so the list stays empty and only a toast is
        // shown.
        if (cc.isConnectingToInternet()) {
            new getPropertyByUserAsynce().execute();
        } else {
            cc.showToast(getString(R.string.please_check_your_internet_connection));
        }

        // The add icon opens AddPropertyActivity, the same target as the post button and the
        // add_new menu item.
        imgaddNew.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(OwnerDashboardActivity.this,
                        AddPropertyActivity.class);
                startActivity(mIntent);
            }
        });
    }

    /**
     * Needs ivAdvs to be set first, which is why init finds that view before calling this; a tap
     * sends the fixed web address out in an ACTION_VIEW intent.
     */
    private void advertisementClick() {
        ivAdvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("http://www.adsportal.example/"));
                startActivity(viewIntent);
            }
        });
    }


    private void init() {
        ivAdvs = (ImageView) findViewById(R.id.iv_advertisment);
        advertisementClick();
        btnPostRent = (LinearLayout) findViewById(R.id.btnPostRent);
        lvPostReantl = (ListView) findViewById(R.id.lvPostReantl);
        // The post button starts hidden and is shown only when the service answers with a message
        // other than Success.
        btnPostRent.setVisibility(View.GONE);
        btnPostRent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(OwnerDashboardActivity.this,
                        AddPropertyActivity.class);
                startActivity(mIntent);

            }
        });

        lvPostReantl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent mIntent = new Intent(OwnerDashboardActivity.this,
                        OwnerPropertyEditActivity.class);
                // Extras come from the model at the tapped position; the mobile number is sent
                // under both the mobile and mobileNumber keys.
                mIntent.putExtra("title", propertyModelsList.get(position).getTitle());
                mIntent.putExtra("property_id", propertyModelsList.get(position).getProperty_id());
                mIntent.putExtra("mobile", propertyModelsList.get(position).getMobile_number());
                mIntent.putExtra("isShowing", propertyModelsList.get(position).getShow_listing());
                mIntent.putExtra("transaction", propertyModelsList.get(position).getPayment_transaction_id());

                mIntent.putExtra("emailAddress", propertyModelsList.get(position).getEmail());
                mIntent.putExtra("mobileNumber", propertyModelsList.get(position).getMobile_number());
                mIntent.putExtra("country", propertyModelsList.get(position).getCountry());
                Log.e("++--->>> ", "country --- " + propertyModelsList.get(position).getCountry());
                startActivity(mIntent);
                Log.e(TAG, "onItemClick: " + propertyModelsList.get(position).getTitle() + "--->>>" + propertyModelsList.get(position).getProperty_id());
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.own_dashboard_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean istrue;
        // add_new is consumed here by returning true; every other item goes to the superclass,
        // whose result is returned.
        switch (item.getItemId()) {
            case R.id.add_new:
                Intent mIntent = new Intent(this, AddPropertyActivity.class);
                startActivity(mIntent);
                istrue = true;
                break;

            default:
                istrue = super.onOptionsItemSelected(item);
        }
        return istrue;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, MainActivity starts with
        // CLEAR_TASK and NEW_TASK, so it becomes the only activity in a fresh task instead of
        // returning to the screen below.
        super.onBackPressed();
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    /**
     * Runs the listing request off the main thread; onPreExecute and onPostExecute run on the main
     * thread, so the progress dialog is shown before the request and dismissed after it, whatever
     * the outcome.
     */
    public class getPropertyByUserAsynce extends AsyncTask<String, Void, Void> {
        /**
         * Stays null when the request or parsing fails before the reply's msg is read;
         * onPostExecute uses this to tell a failure from a reply that was not Success.
         */
        String msg;

        @Override
        protected void onPreExecute() {
            cc.showDialog();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(0);
            // The user id sent is the value CommonClass holds under the key named by the user_id
            // string resource.
            nameValuePairs.add(new BasicNameValuePair("user_id", cc.getString(getString(R.string.user_id))));
            Log.e(TAG, "doInBackground:user_id " + cc.getString(getString(R.string.user_id)));


            try {
                String jsonStr = sh.makeServiceCall("http://www.rentalapp.example/webservice/getPropertyByUser", ServiceHandler.GET, nameValuePairs);
                Log.d("# get property  ##", " " + nameValuePairs + " === " + jsonStr);
                try {

                    JSONObject jsonObject = new JSONObject(jsonStr);

                    // optString returns an empty string when msg is absent, so a parsed reply
                    // always leaves msg non-null.
                    msg = jsonObject.optString("msg");
                    Log.e(TAG, "msg==>>>: " + msg);

                    if (msg.equals("Success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("property_list");
                        // Each array element becomes one PropertyModel appended to
                        // propertyModelsList, which is not cleared first; optString stores an
                        // empty string for any missing key rather than null.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            final JSONObject jObject = jsonArray.getJSONObject(i);
                            PropertyModel model = new PropertyModel();
                            model.setProperty_id(jObject.optString("property_id"));
                            model.setUser_id(jObject.optString("user_id"));
                            model.setRent_type(jObject.optString("rent_type"));
                            model.setTitle(jObject.optString("title"));
                            model.setEmail(jObject.optString("email"));
                            model.setArea_name(jObject.optString("area_name"));
                            model.setCountry(jObject.optString("country"));
                            Log.e("++--->>> ", "country ++--- " + jObject.optString("country"));

                            model.setState(jObject.optString("state"));
                            model.setCity(jObject.optString("city"));
                            model.setArea(jObject.optString("area"));


                            model.setPrice(jObject.optString("price"));
                            model.setNo_of_room(jObject.optString("no_of_room"));
                            model.setFurnished(jObject.optString("furnished"));
                            model.setDescription(jObject.optString("description"));
                            model.setSeller_information(jObject.optString("seller_information"));
                            model.setName(jObject.optString("name"));
                            model.setMobile_number(jObject.optString("mobile_number"));
                            model.setShow_listing(jObject.optString("show_listing"));
                            model.setImage1(jObject.optString("image1"));
                            model.setImage2(jObject.optString("image2"));
                            model.setImage3(jObject.optString("image3"));
                            model.setImage4(jObject.optString("image4"));
                            model.setImage5(jObject.optString("image5"));
                            model.setPackage_id(jObject.optString("package_id"));
                            model.setPackage_last_date(jObject.optString("package_last_date"));
                            model.setProperty_package_expire(jObject.optString("property_package_expire"));

                            model.setPayment_transaction_id(jObject.optString("payment_transaction_id"));


                            model.setModified_date(jObject.optString("modified_date"));
                            model.setIsApproved(jObject.optString("isApproved"));
                            model.setCreated_date(jObject.optString("created_date"));
                            model.setViews(jObject.optString("views"));


                            propertyModelsList.add(model);

                        }
                    }

                } catch (JSONException e1) {
                    // Lands here for a reply that is not valid JSON or a Success reply without a
                    // property_list array; msg keeps whatever was set before the failure.
                    Log.e("Error", e1.getMessage());

                }
            } catch (Exception e) {
                // Any other exception, such as one from makeServiceCall, is only printed, and msg
                // stays null when it happens before the reply is parsed.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            cc.dismissDialog();
            // Null msg shows a retry toast; Success shows the list through a new adapter over
            // propertyModelsList, and any other message shows the post button in place of the
            // list.
            if (msg != null) {
                if (msg.equals("Success")) {
                    lvPostReantl.setVisibility(View.VISIBLE);
                    btnPostRent.setVisibility(View.GONE);
                    adapter = new OwnerPropertyListAdapter(
                            OwnerDashboardActivity.this, 0, propertyModelsList);
                    lvPostReantl.setAdapter(adapter);

                } else {
                    lvPostReantl.setVisibility(View.GONE);
                    btnPostRent.setVisibility(View.VISIBLE);

                }
            } else {
                cc.showToast(getString(R.string.please_try_agian));
            }

        }

    }
}
