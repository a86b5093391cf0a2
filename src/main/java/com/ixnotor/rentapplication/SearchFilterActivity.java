/*
 * Lets the user pick rental search filters and hands them back to UserDashboardActivity through
 * its static fields. Country, state, city and area spinners form a cascade: picking an entry
 * enables the next spinner and starts an AsyncTask that calls a web service with the chosen id,
 * caches the JSON reply through CommonClass, then parses it back into the next spinner's lists.
 * setData runs after init and reselects the saved country, property type and ads type and rechecks
 * saved boxes; each fetch task in turn reselects the saved state, city or area, so a saved cascade
 * is rebuilt as each selection fires the next listener. The done menu item runs getData, which
 * writes the spinner choices and checked ranges to the dashboard's statics, sets isFilter and
 * closes the screen.
 */
package com.ixnotor.rentapplication;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.ixnotor.model.CityAreaModel;
import com.ixnotor.model.CountryModel;
import com.ixnotor.model.PropertyModel;
import com.ixnotor.support.CommonClass;
import com.ixnotor.support.NoDefaultSpinner;
import com.ixnotor.support.ServiceHandler;
import com.rent.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SearchFilterActivity extends AppCompatActivity {

	private static final String TAG = "SearchFilterActivity";
	/**
	 * Shared helper used both to read and write cached JSON strings by key ("country", "state",
	 * "city", "area") and to parse those strings into models.
	 */
	private CommonClass cc;
	private NoDefaultSpinner spCountry, spState, spCity, spArea, spPropertyType, spAdsType;
	/**
	 * Parsed service replies: model holds the countries from the cached "country" string, the
	 * others hold the latest state, city and area replies.
	 */
	CityAreaModel model, cityModel, stateModel, areaModel;
	CheckBox cb_area1, cb_area2, cb_area3, cb_area4, cb_area5, cb_area6, cb_area7, cb_area8, cb_area9, cb_area10, cb_area11, cb_area12;
	CheckBox cb_price1000below, cb_price1001_10000, cb_price10001_25000, cb_price25001_40000, cb_price40001_70000, cb_price70001_99999, cb_price1LAckaove;
	CheckBox cb_typeIndividual, cb_typeBroker, cb_typeBuilder;
	CheckBox cb_furnishFullFurnished, cb_furnishSemiFurnished, cb_furnishUnjFurnished;

	/**
	 * Filled in the same order as model's country list, so a spinner position is also an index
	 * into that list; setData relies on this.
	 */
	private List<String> countryList = new ArrayList<>();
	private List<String> stateList = new ArrayList<>();
	/**
	 * Holds the service id for the state at the same index of stateList; both are cleared together
	 * and filled together in getStateList, and the state listener reads the id by spinner
	 * position.
	 */
	private List<String> stateId = new ArrayList<>();
	private List<String> cityList = new ArrayList<>();
	/**
	 * Service id for the city at the same index of cityList, kept aligned the same way by
	 * getCityList.
	 */
	private List<String> cityId = new ArrayList<>();
	private List<String> areList = new ArrayList<>();
	/**
	 * Scratch lists rebuilt on each getData call, one per checkbox group, then joined into
	 * comma-separated strings.
	 */
	ArrayList<String> checkSqList = new ArrayList<>();
	ArrayList<PropertyModel> propertyUserList = new ArrayList<>();
	ArrayList<String> priceRangList = new ArrayList<>();
	ArrayList<String> postedByList = new ArrayList<>();
	ArrayList<String> furnishedList = new ArrayList<>();
	/**
	 * Backs the area spinner; areas carry no id list because no spinner below the area one needs
	 * an id.
	 */
	ArrayList<String> areaList = new ArrayList<>();
	private ArrayAdapter<String> countryAdapter, stateAdapter, cityAdapter, areaAdapter, propertyTypeAdapter, adsTypeAdapter;
	/**
	 * Loaded from string-array resources in init; setData matches saved values against them by
	 * text.
	 */
	private List<String> numList = new ArrayList<>();
	private List<String> adsList = new ArrayList<>();

	/**
	 * init must run before setData, because setData reads model, numList and adsList, which init
	 * fills.
	 */
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Filter");
		getSupportActionBar().setHomeButtonEnabled(true);
		cc = new CommonClass(this);
		setContentView(R.layout.search_filter_activity);
		init();
		setData();
	}

	/**
	 * Binds views, fills the country spinner from the cached country JSON, seeds the dependent
	 * spinners with a single prompt entry and wires the cascade listeners.
	 */
	private void init() {
		spCountry = (NoDefaultSpinner) findViewById(R.id.spCountry); 
		spState = (NoDefaultSpinner) findViewById(R.id.spState);
		spCity = (NoDefaultSpinner) findViewById(R.id.spCity);
		spArea = (NoDefaultSpinner) findViewById(R.id.spArea);
		spPropertyType = (NoDefaultSpinner) findViewById(R.id.spPropertyType);
		spAdsType = (NoDefaultSpinner) findViewById(R.id.spAdsType);

		// Dependent spinners stay disabled until their parent spinner reports a selection, which
		// enables them.
		spState.setEnabled(false);
		spCity.setEnabled(false);
		spArea.setEnabled(false);

		spCountry.setPrompt("Select your country");
		spState.setPrompt("Select your state");
		spCity.setPrompt("Select your city");
		spArea.setPrompt("Select your area");
		spPropertyType.setPrompt("Select your property type");
		spAdsType.setPrompt("Select your ads type");

		cb_price1000below= (CheckBox) findViewById(R.id.cb_price1000below);
		cb_price1001_10000=(CheckBox )findViewById(R.id.cb_price1001_10000);
		cb_price10001_25000= (CheckBox) findViewById(R.id.cb_price10001_25000);
		cb_price25001_40000= (CheckBox)findViewById(R.id.cb_price25001_40000);
		cb_price40001_70000= (CheckBox)findViewById(R.id.cb_price40001_70000);
		cb_price70001_99999= (CheckBox)findViewById(R.id.cb_price70001_99999);
		cb_price1LAckaove= (CheckBox)findViewById(R.id.cb_price1LAckaove);

		cb_typeBroker= (CheckBox)findViewById(R.id.cb_typeBroker);
		cb_typeIndividual= (CheckBox)findViewById(R.id.cb_typeIndividual);
		cb_typeBuilder= (CheckBox)findViewById(R.id.cb_typeBuilder);

		cb_area1= (CheckBox)findViewById(R.id.cb_area1);
		cb_area2= (CheckBox)findViewById(R.id.cb_area2);
		cb_area3= (CheckBox)findViewById(R.id.cb_area3);
		cb_area4= (CheckBox)findViewById(R.id.cb_area4);
		cb_area5= (CheckBox)findViewById(R.id.cb_area5);
		cb_area6= (CheckBox)findViewById(R.id.cb_area6);
		cb_area7= (CheckBox)findViewById(R.id.cb_area7);
		cb_area8= (CheckBox)findViewById(R.id.cb_area8);
		cb_area9= (CheckBox)findViewById(R.id.cb_area9);
		cb_area10= (CheckBox)findViewById(R.id.cb_area10);
		cb_area11= (CheckBox)findViewById(R.id.cb_area11);

		cb_furnishFullFurnished= (CheckBox)findViewById(R.id.cb_furnishFullFurnished);
		cb_furnishSemiFurnished= (CheckBox)findViewById(R.id.cb_furnishSemiFurnished);
		cb_furnishUnjFurnished= (CheckBox)findViewById(R.id.cb_furnishUnjFurnished);


		// The country list comes from a string cached earlier under the key "country", not from a
		// network call here.
		model = cc.getCountry(cc.getString("country"));
		Log.e(TAG, "init: " + model.getCountryModelList());
		for (int i = 0; i < model.getCountryModelList().size(); i++)
			countryList.add(model.getCountryModelList().get(i).getCountry());

		countryAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, countryList);
		spCountry.setAdapter(countryAdapter);

		// The prompt entry lasts only until a country is chosen, since the country listener clears
		// stateList before the fetch refills it.
		stateList.add("Select your state");
		stateAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, stateList);
		spState.setAdapter(stateAdapter);

		cityList.add("Select your city");
		cityAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, cityList);
		spCity.setAdapter(cityAdapter);

		areaList.add("Select your area");
		areaAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, areaList);
		spArea.setAdapter(areaAdapter);

		spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Both lists are cleared before the fetch so that indexes in stateList and stateId
				// stay aligned when getStateList appends to them.
				stateList.clear();
				stateId.clear();
				spState.setEnabled(true);
				Log.e(TAG, "onItemSelected:-->>country");
				// the country id sent to the service is the 1-based list position
				new getStateList(position + 1).execute();

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				cityList.clear();
				cityId.clear();
				spCity.setEnabled(true);
				// position indexes stateId, which only matches the spinner when getStateList
				// filled both lists together; the parsed id is the one sent to get_city.
				int id = Integer.parseInt(stateId.get(position));
				Log.e(TAG, "onItemSelected:-->>state" + stateId.get(position));
				new getCityList(id).execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Only areaList is cleared, since areas have no id list; the city id at the same
				// position in cityId is sent to get_area.
				areaList.clear();
				spArea.setEnabled(true);
				int id = Integer.parseInt(cityId.get(position));
				Log.e(TAG, "onItemSelected:-->>city" + cityId.get(position));
				new getAreaList(id).execute();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
				// Logging only; the chosen area is read later by getData.
				Log.e(TAG, "onItemSelected:--->>>spArea" + spArea.getSelectedItem().toString().trim());
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		numList = Arrays.asList(getResources().getStringArray(R.array.number_of_room));
		propertyTypeAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, numList);
		spPropertyType.setAdapter(propertyTypeAdapter);

		adsList = Arrays.asList(getResources().getStringArray(R.array.ads_type));
		adsTypeAdapter = new ArrayAdapter<>(this,
				R.layout.list_inflat_textview, adsList);
		spAdsType.setAdapter(adsTypeAdapter);
	}

	/**
	 * Collects the current filter, writes it to UserDashboardActivity's static fields and closes
	 * the screen. checkItemList is cleared first so it holds only the boxes checked now, which
	 * setData uses to recheck them next time.
	 */
	protected void getData() {
		UserDashboardActivity.checkItemList.clear();
		postedByList.clear();
		priceRangList.clear();
		furnishedList.clear();
		checkSqList.clear();

		// A spinner with nothing selected writes an empty string rather than leaving the previous
		// value in place.
		if (spCountry.getSelectedItem() != null)
			UserDashboardActivity.country = spCountry.getSelectedItem().toString().trim();
		else
			UserDashboardActivity.country = "";

		if (spState.getSelectedItem() != null)
			UserDashboardActivity.state = spState.getSelectedItem().toString().trim();
		else
			UserDashboardActivity.state = "";

		if (spCity.getSelectedItem() != null)
			UserDashboardActivity.city = spCity.getSelectedItem().toString().trim();
		else
			UserDashboardActivity.city = "";

		if (spArea.getSelectedItem() != null) {
			Log.e(TAG, "getData:spArea " + spArea.getSelectedItem().toString().trim());
			UserDashboardActivity.area_name = spArea.getSelectedItem().toString().trim();
		}
		else
			UserDashboardActivity.area_name = "";

		if (spPropertyType.getSelectedItem() != null)
			UserDashboardActivity.propertyType = spPropertyType.getSelectedItem().toString().trim();
		else
			UserDashboardActivity.propertyType = "";

		if (spAdsType.getSelectedItem() != null)
			UserDashboardActivity.adsType = spAdsType.getSelectedItem().toString().trim();
		else
			UserDashboardActivity.adsType = "";

		// Each checked price box adds its range string and the box itself; for example checking
		// the first and third boxes gives checkPrice "0-1000,2500-5000", while checking none gives
		// an empty string.
		if(cb_price1000below.isChecked()){
			priceRangList.add("0-1000");
			UserDashboardActivity.checkItemList.add(cb_price1000below);
		}
		if(cb_price1001_10000.isChecked()){
			priceRangList.add("1000-2500");
			UserDashboardActivity.checkItemList.add(cb_price1001_10000);
		}
		if(cb_price10001_25000.isChecked()){
			priceRangList.add("2500-5000");
			UserDashboardActivity.checkItemList.add(cb_price10001_25000);
		}
		if(cb_price25001_40000.isChecked()){
			priceRangList.add("5000-10000");
			UserDashboardActivity.checkItemList.add(cb_price25001_40000);
		}
		if(cb_price40001_70000.isChecked()){
			priceRangList.add("10000-20000");
			UserDashboardActivity.checkItemList.add(cb_price40001_70000);
		}
		if(cb_price70001_99999.isChecked()){
			priceRangList.add("20000-40000");
			UserDashboardActivity.checkItemList.add(cb_price70001_99999);
		}
		if(cb_price1LAckaove.isChecked()){
			priceRangList.add("40000-1000000");
			UserDashboardActivity.checkItemList.add(cb_price1LAckaove);
		}

		UserDashboardActivity.checkPrice = TextUtils.join(",", priceRangList);

		// Values are joined in broker, individual, builder order whatever order the boxes were
		// checked in; the other groups follow their own code order the same way.
		if(cb_typeBroker.isChecked()) {
			postedByList.add("broker");
			UserDashboardActivity.checkItemList.add(cb_typeBroker);
		}
		if(cb_typeIndividual.isChecked()) {
			postedByList.add("individual");
			UserDashboardActivity.checkItemList.add(cb_typeIndividual);
		}
		if(cb_typeBuilder.isChecked()) {
			postedByList.add("builder");
			UserDashboardActivity.checkItemList.add(cb_typeBuilder);
		}

		UserDashboardActivity.checkType= TextUtils.join(",", postedByList);

		// Area ranges follow the same pattern; checking boxes 2 and 11 gives checkAreainSq
		// "500-600,2000-1000000".
		if(cb_area1.isChecked()){
			checkSqList.add("400-500");
			UserDashboardActivity.checkItemList.add(cb_area1);
		}
		if(cb_area2.isChecked()){
			checkSqList.add("500-600");
			UserDashboardActivity.checkItemList.add(cb_area2);
		}
		if(cb_area3.isChecked()){
			checkSqList.add("600-700");
			UserDashboardActivity.checkItemList.add(cb_area3);
		}
		if(cb_area4.isChecked()){
			checkSqList.add("700-800");
			UserDashboardActivity.checkItemList.add(cb_area4);
		}
		if(cb_area5.isChecked()){
			checkSqList.add("800-900");
			UserDashboardActivity.checkItemList.add(cb_area5);
		}
		if(cb_area6.isChecked()){
			checkSqList.add("900-1000");
			UserDashboardActivity.checkItemList.add(cb_area6);
		}
		if(cb_area7.isChecked()){
			checkSqList.add("1000-1100");
			UserDashboardActivity.checkItemList.add(cb_area7);
		}
		if(cb_area8.isChecked()){
			checkSqList.add("1100-1200");
			UserDashboardActivity.checkItemList.add(cb_area8);
		}
		if(cb_area9.isChecked()){
			checkSqList.add("1200-1500");
			UserDashboardActivity.checkItemList.add(cb_area9);
		}
		if(cb_area10.isChecked()){
			checkSqList.add("1500-2000");
			UserDashboardActivity.checkItemList.add(cb_area10);
		}
		if(cb_area11.isChecked()){
			checkSqList.add("2000-1000000");
			UserDashboardActivity.checkItemList.add(cb_area11);
		}
		UserDashboardActivity.checkAreainSq = TextUtils.join(",", checkSqList);

		if(cb_furnishFullFurnished.isChecked()) {
			furnishedList.add("Full Furnished");
			UserDashboardActivity.checkItemList.add(cb_furnishFullFurnished);
		}
		if(cb_furnishSemiFurnished.isChecked()){
			furnishedList.add("Semi Furnished");
			UserDashboardActivity.checkItemList.add(cb_furnishSemiFurnished);
		}
		if(cb_furnishUnjFurnished.isChecked()) {
			furnishedList.add("Unfurnished");
			UserDashboardActivity.checkItemList.add(cb_furnishUnjFurnished);
		}
		UserDashboardActivity.checkFurnished= TextUtils.join(",", furnishedList);
		Log.e( "-->>", UserDashboardActivity.checkAreainSq + "\n" + UserDashboardActivity.propertyType + "\n" + UserDashboardActivity.adsType + "\n" +UserDashboardActivity.checkFurnished+ "\n" +UserDashboardActivity.checkPrice+ "\n" +UserDashboardActivity.checkType +"\n"+ UserDashboardActivity.checkItemList.size());
		// isFilter is set last, then finish closes this screen; nothing is passed back through an
		// intent, so the statics carry the whole filter.
		UserDashboardActivity.isFilter = true;
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_property_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home leaves through onBackPressed without calling getData, so the statics keep their
		// earlier values; only done applies the filter.
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			case R.id.done:
				getData();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Restores the previous filter from UserDashboardActivity's statics. A saved value missing
	 * from a list leaves that spinner unchanged, and each loop stops at the first match.
	 */
	protected void setData() {
		Log.e(TAG, "setData: " + model.getCountryModelList().size());

		// Indexes here match spCountry's positions because init built countryList in the same
		// order as this model list.
		for (int i = 0; i < model.getCountryModelList().size(); i++) {
			if (UserDashboardActivity.country.equals(model.getCountryModelList().get(i).getCountry())) {
				spCountry.setSelection(i);
				break;
			}
		}

		for (int i = 0; i < numList.size(); i++) {
			if (UserDashboardActivity.propertyType.equals(numList.get(i))) {
				spPropertyType.setSelection(i);
				break;
			}
		}

		for (int i = 0; i < adsList.size(); i++) {
			if (UserDashboardActivity.adsType.equals(adsList.get(i))) {
				spAdsType.setSelection(i);
				break;
			}
		}

		// restore the check boxes remembered from the previous filter
		for(int i=0; i< UserDashboardActivity.checkItemList.size(); i++ ){
			Log.e("checked-->", "" + UserDashboardActivity.checkItemList.get(i).getText());
			// The saved boxes belong to an earlier, finished instance of this screen, so each is
			// found again in this layout by its view id and checked there.
			int checkId = UserDashboardActivity.checkItemList.get(i).getId();
			CheckBox cb = (CheckBox) findViewById(checkId);
			cb.setChecked(true);
		}
	}

	/**
	 * Fetches states for country id pos from get_state, caches the reply under "state" and, on the
	 * UI thread, parses it into stateList and stateId, rebuilds the adapter and reselects the
	 * saved state. Unlike the city and area tasks it does not check a msg field before parsing.
	 */
	public class getStateList extends AsyncTask<String, Void, Void> {
		int pos;

		public getStateList(int position) {
			pos = position;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			ServiceHandler sh = new ServiceHandler();
			List<NameValuePair> nameValuePairs = new ArrayList<>(1);
			nameValuePairs.add(new BasicNameValuePair("id", String
					.valueOf(pos)));
			try {
				// If the call throws, setString is skipped and onPostExecute parses whatever
				// string was stored under "state" before.
				String jsonStr = sh.makeServiceCall("http://api.listings.example/webservice/get_state", ServiceHandler.GET, nameValuePairs);
				cc.setString("state", jsonStr);
				Log.e(TAG, "doInBackground: " + jsonStr + "-->" + jsonStr.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			stateModel = cc.getState(cc
					.getString("state"));
			Log.e(TAG, "init:--->>>" + stateModel.getStateModelList());

			for (int i = 0; i < stateModel.getStateModelList().size(); i++) {
				stateList.add(stateModel.getStateModelList().get(i).getState());
				stateId.add(stateModel.getStateModelList().get(i).getStateId());
			}
			// A new adapter is built over the same list before the saved state is reselected; the
			// loop does not break, so when names repeat the last match is selected.
			stateAdapter = new ArrayAdapter<>(SearchFilterActivity.this,
					R.layout.list_inflat_textview, stateList);
			spState.setAdapter(stateAdapter);
			for (int i = 0; i < stateList.size(); i++) {
				Log.e(TAG, "onPostExecute:state " + UserDashboardActivity.state + "-->>" + stateList.get(i));
				if (UserDashboardActivity.state.equals(stateList.get(i))) {
					spState.setSelection(i);
				}
			}
		}
	}
	
	/**
	 * Fetches cities for state id pos and caches the reply under "city". msg stays null if the
	 * call or the JSON parse throws; optString gives an empty string when the reply has no msg
	 * key, which counts as success.
	 */
	public class getCityList extends AsyncTask<String, Void, Void> {
		String msg;
		int pos;

		public getCityList(int position) {
			pos = position;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			ServiceHandler sh = new ServiceHandler();
			List<NameValuePair> nameValuePairs = new ArrayList<>(1);
			nameValuePairs.add(new BasicNameValuePair("id", String
					.valueOf(pos)));
			try {
				String jsonStr = sh.makeServiceCall("http://api.listings.example/webservice/get_city", ServiceHandler.GET, nameValuePairs);
				cc.setString("city", jsonStr);
				msg = new JSONObject(jsonStr).optString("msg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A "Fail" reply or a thrown call leaves cityList empty, as the state listener left it,
			// and empties the area list of the previous city.
			if(msg != null && !msg.equalsIgnoreCase("Fail")) {
				cityModel = cc.getCity(cc
						.getString("city"));
				Log.e(TAG, "init:--->>>111  " + cityModel.getCityModelsList());

				for (int i = 0; i < cityModel.getCityModelsList().size(); i++) {
					cityList.add(cityModel.getCityModelsList().get(i).getCity());
					cityId.add(cityModel.getCityModelsList().get(i).getCityid());
				}
				cityAdapter = new ArrayAdapter<>(SearchFilterActivity.this,
						R.layout.list_inflat_textview, cityList);
				spCity.setAdapter(cityAdapter);

				// As in the state task, the last matching name wins when city names repeat.
				for (int i = 0; i < cityList.size(); i++) {
					Log.e(TAG, "onPostExecute:city " + UserDashboardActivity.city + "-->>" + cityList.get(i));
					if (UserDashboardActivity.city.equals(cityList.get(i))) {
						Log.e(TAG, "onPostExecute: city===" + i);
						spCity.setSelection(i);
					}
				}
			}else {
				cityAdapter.notifyDataSetChanged();
				areaList.clear();
				areaAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Fetches areas for city id pos and caches the reply under "area", with the same msg rule as
	 * getCityList; only area names are kept, no ids.
	 */
	public class getAreaList extends AsyncTask<String, Void, Void> {
		String msg;
		int pos;

		public getAreaList(int position) {
			pos = position;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			ServiceHandler sh = new ServiceHandler();
			List<NameValuePair> nameValuePairs = new ArrayList<>(1);
			nameValuePairs.add(new BasicNameValuePair("id", String
					.valueOf(pos)));
			try {
				String jsonStr = sh.makeServiceCall("http://api.listings.example/webservice/get_area", ServiceHandler.GET, nameValuePairs);
				cc.setString("area", jsonStr);
				msg = new JSONObject(jsonStr).optString("msg");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(msg != null && !msg.equalsIgnoreCase("Fail")) {
				areaModel = cc.getArea(cc
						.getString("area"));

				Log.e(TAG, "init:--->>>222 " + areaModel.getAreaModelList());
				for (int i = 0; i < areaModel.getAreaModelList().size(); i++) {
					areaList.add(areaModel.getAreaModelList().get(i).getArea());
				}
				areaAdapter = new ArrayAdapter<>(SearchFilterActivity.this,
						R.layout.list_inflat_textview, areaList);
				spArea.setAdapter(areaAdapter);
				Log.e(TAG, "onPostExecute:area_name------ " + spArea.getSelectedItem());

				for (int i = 0; i < areaList.size(); i++) {
					Log.e(TAG, "onPostExecute:area_name " + UserDashboardActivity.area_name + "-->>" + areaList.get(i));
					if (UserDashboardActivity.area_name.equals(areaList.get(i))) {
						Log.e(TAG, "onPostExecute: area_name===" + i);
						spArea.setSelection(i);
					}
				}
			}else {
				// On failure the area spinner is disabled again; areaList stays empty because the
				// city listener cleared it before this fetch.
				spArea.setPrompt("Select your area");
				spArea.setEnabled(false);
				areaAdapter.notifyDataSetChanged();
			}
		}
	}
}
