/*
 * Shows a paged list of rental listings that are fetched from a web service, and lets the user
 * open one, post a new one or open the search screen. A set of public static filter fields is
 * shared with other screens and is sent with every list request. onResume starts a fresh fetch
 * with getPropertyByUserAsynce, which clears the list and loads page 1. Scrolling to the end calls
 * getPropertyRefresh, which appends the next page until a short page turns loadmore off. Clicking
 * a row posts a view-count update with updateViewCount and opens the detail screen. onDestroy
 * resets the shared filters.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.costum.android.widget.LoadMoreListView;
import com.google.android.gms.ads.AdView;
import com.ixnotor.adapter.PropertyListAdapter;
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

/**
 * Holds the UI state for the listing screen: the current page, the loadmore flag and the backing
 * list that the adapter displays. Both AsyncTask subclasses read and change this state from their
 * UI-thread callbacks.
 */
public class UserDashboardActivity extends AppCompatActivity {

    private static final String TAG = "UserDashboardActivity" ;
    CommonClass cc;
    /**
     * These filter values are static, so they outlive any one instance of this activity and can be
     * set from outside this class before it resumes. Every one is sent with each list request,
     * where an empty string is sent as is. onDestroy resets them.
     */
    public static String checkPrice = "", checkType = "", checkAreainSq = "", checkFurnished = "", city = "",
            country = "", state = "", area_name = "", propertyType = "", adsType = "",area="";
    TextView txtError;
    /**
     * When this is true on resume, a filtered reload is started even if userApprove is false.
     * onResume always sets it back to false, so each filter request causes one reload.
     */
    public static boolean isFilter = false;
    LoadMoreListView lvPostReantl;
    /**
     * The adapter wraps this same list instance, so each addAll or clear on it must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    private ArrayList<PropertyModel> propertyModelsList = new ArrayList<>();
    private ArrayList<PropertyModel> propertyModelsList1 = new ArrayList<>();

    /**
     * Static and cleared in onDestroy, so any checkbox references held here are dropped when this
     * screen goes away.
     */
    public static ArrayList<CheckBox> checkItemList = new ArrayList<>();
    LinearLayout btnPostRent;
    PropertyListAdapter adapter;
    /**
     * 1-based page number sent as the page parameter. getPropertyByUserAsynce reads it from its
     * background thread, so it is reset to 1 before that task starts.
     */
    int page = 1;
    /**
     * Cleared once a page comes back with fewer than 10 rows or without Success. While false,
     * load-more requests only close the spinner.
     */
    boolean loadmore = true;
    /**
     * Read once in init; it gates the unfiltered reload in onResume and the search menu item.
     */
    boolean userApprove = false;
    private ImageView ivAdvs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in this order because init needs cc, and the adapter must be attached
        // after init has looked up lvPostReantl.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        cc = new CommonClass(UserDashboardActivity.this);
        init();
        AdView adView = (AdView) findViewById(R.id.adView);
        cc.loadAdvertiesment(adView);
        // Passes the list itself, not a copy, so later appends to propertyModelsList show up after
        // notifyDataSetChanged.
        adapter = new PropertyListAdapter(UserDashboardActivity.this, 0, propertyModelsList);
        lvPostReantl.setAdapter(adapter);

        ivAdvs = (ImageView)findViewById(R.id.iv_advertisment);

        // Must run after ivAdvs is assigned on the line above, or setting the listener would throw
        // a NullPointerException.
        advertisementClick();

    }

    /**
     * Makes the advertisement image open a fixed web address with an ACTION_VIEW intent, which is
     * handed to whatever app handles that link.
     */
    private void advertisementClick() {
        Log.e(TAG, "advertisementClick: ");

        ivAdvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.ads.example/"));
                startActivity(viewIntent);

            }
        });

    }

    /**
     * Looks up the views, reads the stored approval flag and wires the post button, the load-more
     * listener and the row click listener.
     */
    private void init() {

        Log.e(TAG, "btnPostRent---: ");
        btnPostRent = (LinearLayout) findViewById(R.id.btnPostRent);
        lvPostReantl = (LoadMoreListView) findViewById(R.id.lvPostReantl);
        txtError = (TextView) findViewById(R.id.txtError);
        // The key passed in is the string resource user_appovred. The value is read only here, so
        // a change in approval while this screen is alive is not seen until it is created again.
        userApprove = cc.getBoolean(getString(R.string.user_appovred));
        Log.e(TAG, "userApprove----: " + userApprove);
        lvPostReantl.setVisibility(View.VISIBLE);

        btnPostRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(UserDashboardActivity.this, AddPropertyActivity.class);
                startActivity(mIntent);
            }
        });
        // Each path through this listener ends by calling onLoadMoreComplete, directly or from the
        // started task, so the list's loading footer is always released.
        lvPostReantl.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With no connection, page is left unchanged, so the same next page is asked for
                // on the following scroll.
                if (cc.isConnectingToInternet()) {
                    Log.e(TAG, "onLoadMore:--->>" + loadmore);
                    if (loadmore) {
                        Log.e(TAG, "onLoadMore:--->>" + page + "-->> " + (page + 1));
                        // page is raised before the task starts. On a failed request
                        // getPropertyRefresh lowers it again, for example 2 becomes 3 and then
                        // goes back to 2, so the next try asks for page 3 once more.
                        page = page + 1;
                        Log.e(TAG, "onLoadMore: " + page);
                        new getPropertyRefresh().execute();
                    } else {
                        lvPostReantl.onLoadMoreComplete();
                    }
                } else {
                    lvPostReantl.onLoadMoreComplete();
                }
                Log.e("Call", "call load more -->");
            }
        });
        // position is used directly as an index into propertyModelsList, which assumes the list
        // has no header rows above the data.
        lvPostReantl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PropertyModel model = propertyModelsList.get(position);
                // Fire-and-forget: the view-count update runs in the background while the detail
                // screen opens at once, and its result does not affect navigation.
                new updateViewCount(model).execute();
                Intent mIntent = new Intent(UserDashboardActivity.this, UserDetailsActivity1.class);
                mIntent.putExtra("model", model);
                startActivity(mIntent);

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.user_dashboard_main, menu);
        return true;
    }

    /**
     * Both add_new and a handled search return true. Other ids fall through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_new:
                Intent mIntent = new Intent(UserDashboardActivity.this, AddPropertyActivity.class);
                startActivity(mIntent);
                break;
            case R.id.search:
                // For users who are not approved, the search item is consumed but does nothing.
                if (userApprove) {
                    Intent mIntent1 = new Intent(UserDashboardActivity.this, SearchFilterActivity.class);
                    startActivity(mIntent1);
                }
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    /**
     * Finishes this activity directly instead of calling the superclass method.
     */
    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * Reloads the list each time the screen returns to the foreground. A pending filter wins, and
     * otherwise an approved user gets the default list. Both cases restart at page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (isFilter == true) {

            if (cc.isConnectingToInternet()) {
                Log.e(TAG, "onResume:------------->>>>>");
                // Reset before the task starts because doInBackground reads page on another
                // thread.
                page = 1;
                new getPropertyByUserAsynce().execute();
            } else {
                cc.showToast(getString(R.string.please_check_your_internet_connection));
            }
        }

        if (cc.isConnectingToInternet()) {
            // The isFilter == false check keeps a filtered resume from starting a second fetch
            // here. That is why isFilter is only cleared after this block.
            if (userApprove == true && isFilter == false) {

                page = 1;
                Log.e(TAG, "onCreate:---");
                new getPropertyByUserAsynce().execute();
                adapter.notifyDataSetChanged();
            }
        } else {
            cc.showToast(getString(R.string.please_check_your_internet_connection));
        }

        // Clearing here makes a filter apply to a single resume; later resumes fall back to the
        // unfiltered reload.
        isFilter = false;


    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("==", "onStop() called with: ");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("==", "onPause() called with: ");
    }

    /**
     * Clears the shared static filters so that a later instance of this screen starts unfiltered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("==", "onDestroy() called with: ");
        checkPrice = "";
        checkType = "";
        checkAreainSq = "";
        checkFurnished = "";
        city = "";
        area_name = "";
        adsType = "";
        country = "";
        state = "";
        propertyType = "";
        isFilter = false;
        checkItemList.clear();
    }

    /**
     * Appends the next page for infinite scrolling. It parses rows into its own temp list off the
     * UI thread and only touches the shared list in onPostExecute.
     */
    public class getPropertyRefresh extends AsyncTask<String, Void, Void> {
        String msg;
        /**
         * Per-task buffer; every execution of this class gets a new one, so rows from different
         * pages never mix before the append.
         */
        ArrayList<PropertyModel> temp = new ArrayList<>();

        @Override
        protected Void doInBackground(String... params) {

            ServiceHandler sh = new ServiceHandler();

            // The capacity of 7 is only a starting size; the ArrayList grows to hold the 11 pairs
            // added below.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);

            nameValuePairs.add(new BasicNameValuePair("area_name", area_name));
            nameValuePairs.add(new BasicNameValuePair("city", city));
            nameValuePairs.add(new BasicNameValuePair("no_of_room", propertyType));
            nameValuePairs.add(new BasicNameValuePair("ad_type", adsType));
            nameValuePairs.add(new BasicNameValuePair("price_range", checkPrice));
            nameValuePairs.add(new BasicNameValuePair("posted_by", checkType));
            nameValuePairs.add(new BasicNameValuePair("furnished", checkFurnished));
            nameValuePairs.add(new BasicNameValuePair("area_size", checkAreainSq));
            // Reads the shared page field that onLoadMore has just raised.
            nameValuePairs.add(new BasicNameValuePair("page", page+""));
            nameValuePairs.add(new BasicNameValuePair("country", country));
            nameValuePairs.add(new BasicNameValuePair("state", state));

            Log.e(TAG, "getPropertyRefresh-->>:"+area_name+" city-->>"+city+"  propertyType-->>" +
                    ""+propertyType+" checkPrice-->>"+checkPrice+"  checkType-->>"+checkType+
                    "  checkFurnished--->>"+checkFurnished+"  checkAreainSq--->>"+checkAreainSq+"  page-->>"+page);

            try {
                // A failure in the call or in the parsing ends up in one of the two catch blocks.
                // msg is then left null, or stays set if it was read before the failure, and
                // onPostExecute treats null as a failed request.
                String jsonStr = sh.makeServiceCall("http://api.rental.example/webservice/getPropertyList", ServiceHandler.POST,
                        nameValuePairs);
                Log.d("# get property  ##", " " + nameValuePairs + " === " + jsonStr);

                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // msg is set before the list is parsed. If a row later throws JSONException,
                    // msg is still Success and temp keeps the rows parsed before that row.
                    msg = jsonObject.getString("msg");
                    Log.e(TAG, "doInBackground:msg--->>====" + msg);
                    if (msg.equals("Success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("property_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            PropertyModel model = new PropertyModel();
                            model.setProperty_id(jObject.getString("property_id"));
                            model.setUser_id(jObject.getString("user_id"));
                            model.setRent_type(jObject.getString("rent_type"));
                            model.setAds_type(jObject.getString("ad_type"));
                            model.setTitle(jObject.getString("title"));
                            model.setArea_name(jObject.getString("area_name"));
                            // Fields read with optString become empty strings when missing. Fields
                            // read with getString throw and stop parsing at that row.
                            model.setCountry(jObject.optString("country"));
                            model.setState(jObject.optString("state"));
                            model.setCity(jObject.optString("city"));
                            model.setArea(jObject.optString("area"));
                            model.setPrice(jObject.getString("price"));
                            model.setNo_of_room(jObject.getString("no_of_room"));
                            model.setFurnished(jObject.getString("furnished"));
                            model.setDescription(jObject.getString("description"));
                            model.setSeller_information(jObject.getString("seller_information"));
                            model.setName(jObject.getString("name"));
                            model.setMobile_number(jObject.getString("mobile_number"));
                            model.setShow_listing(jObject.getString("show_listing"));
                            model.setImage1(jObject.getString("image1"));
                            model.setImage2(jObject.getString("image2"));
                            model.setImage3(jObject.getString("image3"));
                            model.setImage4(jObject.getString("image4"));
                            model.setImage5(jObject.getString("image5"));
                            model.setPackage_id(jObject.getString("package_id"));
                            model.setPackage_last_date(jObject.getString("package_last_date"));
                            model.setProperty_package_expire(jObject.getString("property_package_expire"));
                            model.setModified_date(jObject.getString("modified_date"));
                            model.setIsApproved(jObject.optString("isApproved"));
                            model.setCreated_date(jObject.getString("created_date"));
                            model.setViews(jObject.optString("views"));
                            temp.add(model);
                        }

                    }

                } catch (JSONException e) {
                    Log.e("Error", e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error=", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A null msg means no usable response. page is then rolled back so a retry requests
            // the same page again.
            if (msg != null) {
                if (msg.equals("Success")) {

                    lvPostReantl.setVisibility(View.VISIBLE);
                    btnPostRent.setVisibility(View.GONE);
                    propertyModelsList.addAll(temp);
                    adapter.notifyDataSetChanged();

                    Log.e("==>", "size temp " + temp.size());
                    // Looks only at this page's row count: 10 or more keeps load-more on, and for
                    // example 7 rows marks the end of the list.
                    if (temp.size() < 10) {
                        Log.e("==>", " temp " + (temp.size() < 10));

                        loadmore = false;
                        lvPostReantl.onLoadMoreComplete();
                    } else {
                        Log.e("==>", " temp " + (temp.size() < 10));
                        loadmore = true;
                        lvPostReantl.onLoadMoreComplete();

                    }

                } else {
                    // A reply other than Success, such as one for a page past the end, stops
                    // further load-more calls without changing the list.
                    loadmore = false;
                    lvPostReantl.onLoadMoreComplete();

                }

            } else {
                // Undoes the increment made in onLoadMore, for example 3 back to 2, so the next
                // scroll asks for page 3 again.
                page = page - 1;
                lvPostReantl.onLoadMoreComplete();
                cc.showToast(getString(R.string.please_try_agian));
            }


        }
    }

    /**
     * Full reload from the current page, which callers set to 1. It empties the list and shows a
     * dialog first, then replaces the contents, or shows the post button when the service returns
     * no Success.
     */
    public class getPropertyByUserAsynce extends AsyncTask<String, Void, Void> {

        String msg;
        ArrayList<PropertyModel> temp = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the request, so old rows disappear right away and the
            // appended result never duplicates them.
            propertyModelsList.clear();
            adapter.notifyDataSetChanged();
            cc.showDialog();
            super.onPreExecute();
        }

        /**
         * Builds the same request as getPropertyRefresh, including the shared filter values, and
         * parses rows into temp the same way.
         */
        @Override
        protected Void doInBackground(String... params) {

            Log.e(TAG, "doInBackground:page==>>" + page);
            ServiceHandler sh = new ServiceHandler();

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(7);

            nameValuePairs.add(new BasicNameValuePair("area_name", area_name));
            nameValuePairs.add(new BasicNameValuePair("city", city));
            nameValuePairs.add(new BasicNameValuePair("no_of_room", propertyType));
            nameValuePairs.add(new BasicNameValuePair("ad_type", adsType));
            nameValuePairs.add(new BasicNameValuePair("price_range", checkPrice));
            nameValuePairs.add(new BasicNameValuePair("posted_by", checkType));
            nameValuePairs.add(new BasicNameValuePair("furnished", checkFurnished));
            nameValuePairs.add(new BasicNameValuePair("area_size", checkAreainSq));
            nameValuePairs.add(new BasicNameValuePair("page", page + ""));
            nameValuePairs.add(new BasicNameValuePair("country", country));
            nameValuePairs.add(new BasicNameValuePair("state", state));


            Log.e(TAG, "ad_type::" + adsType + "  area---->>>" + area_name + " city-->>" + city + "  propertyType-->>" +
                    "" + propertyType + " checkPrice-->>" + checkPrice + "  checkType-->>" + checkType +
                    "  checkFurnished--->>" + checkFurnished + "  checkAreainSq--->>" + checkAreainSq + "  page-->>" + page + "" +
                    "country-->>"+country+"state-->>"+state);

            try {
                String jsonStr = sh.makeServiceCall("http://api.rental.example/webservice/getPropertyList", ServiceHandler.POST,
                        nameValuePairs);
                Log.d("# get property  ##", " " + nameValuePairs + " === " + jsonStr);

                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    msg = jsonObject.getString("msg");
                    Log.e(TAG, "doInBackground:msg--->>" + msg);
                    if (msg.equals("Success")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("property_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            PropertyModel model = new PropertyModel();
                            model.setProperty_id(jObject.getString("property_id"));
                            model.setUser_id(jObject.getString("user_id"));
                            model.setRent_type(jObject.getString("rent_type"));
                            model.setAds_type(jObject.getString("ad_type"));
                            model.setTitle(jObject.getString("title"));
                            model.setArea_name(jObject.getString("area_name"));
                            model.setCountry(jObject.optString("country"));
                            model.setState(jObject.optString("state"));
                            model.setCity(jObject.optString("city"));
                            model.setArea(jObject.optString("area"));
                            model.setPrice(jObject.getString("price"));
                            model.setNo_of_room(jObject.getString("no_of_room"));
                            model.setFurnished(jObject.getString("furnished"));
                            model.setDescription(jObject.getString("description"));
                            model.setSeller_information(jObject.getString("seller_information"));
                            model.setName(jObject.getString("name"));
                            model.setMobile_number(jObject.getString("mobile_number"));
                            model.setShow_listing(jObject.getString("show_listing"));
                            model.setImage1(jObject.getString("image1"));
                            model.setImage2(jObject.getString("image2"));
                            model.setImage3(jObject.getString("image3"));
                            model.setImage4(jObject.getString("image4"));
                            model.setImage5(jObject.getString("image5"));
                            model.setPackage_id(jObject.getString("package_id"));
                            model.setPackage_last_date(jObject.getString("package_last_date"));
                            model.setProperty_package_expire(jObject.getString("property_package_expire"));
                            model.setModified_date(jObject.getString("modified_date"));
                            model.setIsApproved(jObject.optString("isApproved"));
                            model.setCreated_date(jObject.getString("created_date"));
                            model.setViews(jObject.optString("views"));
                            Log.e(TAG, "doInBackground:===>>" + jObject.getString("created_date"));
                            temp.add(model);

                        }


                    }

                } catch (JSONException e) {
                    Log.e(TAG, "catch: " + e.getMessage());
                    Log.e("Error", e.getMessage());
                }

            } catch (Exception e) {
                Log.e(TAG, "catch==>>: " + e.getMessage());
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog shown in onPreExecute is dismissed before any branch, so it closes on
            // success and on failure alike.
            cc.dismissDialog();

            Log.e(TAG, "onPostExecute:msg-->> " + msg);

            if (msg != null) {
                if (msg.equals("Success")) {
                    Log.e("@@", "onPostExecute: ");
                    lvPostReantl.setVisibility(View.VISIBLE);
                    btnPostRent.setVisibility(View.GONE);
                    propertyModelsList.addAll(temp);
                    adapter.notifyDataSetChanged();

                    // Checks the size of the whole list, which after the clear equals this page's
                    // row count. For example 12 rows keep load-more on and 4 rows turn it off.
                    if (propertyModelsList.size() < 10) {
                        Log.e("@@", "onPostExecute:---->>>");
                        loadmore = false;
                        lvPostReantl.onLoadMoreComplete();
                    } else {
                        Log.e("@@", "onPostExecute:====>>>");
                        loadmore = true;
                    }
                } else {
                    Log.e("@@", "onPostExecute: ");
                    // A reply other than Success leaves the list empty, hides it and shows
                    // btnPostRent instead.
                    lvPostReantl.setVisibility(View.GONE);
                    btnPostRent.setVisibility(View.VISIBLE);
                }

            } else {
                // With a null msg, the list stays cleared and the view visibility is unchanged;
                // only a toast is shown.
                cc.showToast(getString(R.string.please_try_agian));
            }

        }
    }
    /**
     * Sends one property_id to the view-count endpoint. The reply is parsed and logged but not
     * used, and any error is only logged.
     */
    private class updateViewCount extends AsyncTask<Void,Void,Void>{

        String property_id;

        /**
         * Reads the id at construction on the UI thread, so the background work does not touch the
         * model.
         */
        public updateViewCount(PropertyModel model) {
            this.property_id = model.getProperty_id();

            Log.e(TAG, "user_id===: "+property_id );
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);

            nameValuePairs.add(new BasicNameValuePair("property_id", property_id));

            try {
                String jsonStr = sh.makeServiceCall("http://api.rental.example/webservice/update_adv_views", ServiceHandler.POST,
                        nameValuePairs);

                try {
                    Log.e(TAG, "jsonStr-->>: "+jsonStr );
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // optJSONArray returns null instead of throwing when msg is missing or is not
                    // an array, so only the JSONObject constructor can reach the catch below.
                    JSONArray jsonArray = jsonObject.optJSONArray("msg");
                    Log.e(TAG, "jsonArray-->>: "+jsonArray );
                } catch (JSONException e) {
                    Log.e("Error", e.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }
}
