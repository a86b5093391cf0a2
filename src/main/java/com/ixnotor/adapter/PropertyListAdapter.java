/*
 * Binds a list of PropertyModel entries to rows inflated from row_property, filling title, seller,
 * posted date, price, location, furnishing and a thumbnail for each position. The constructor
 * keeps the caller's list in mlist, and getCount and getView both read mlist directly, so rows
 * follow that list's current size and order. Row views are recycled through a Holder stored as the
 * view's tag, and Picasso loads the images asynchronously.
 */
package com.ixnotor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnotor.model.PropertyModel;
import com.ixnotor.support.CommonClass;
import com.rent.app.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

public class PropertyListAdapter extends ArrayAdapter<PropertyModel> {
	private static final String TAG = "PropertyListAdapter";
	Context mContext;
	private LayoutInflater mInflater;
	ArrayList<PropertyModel> mlist;
	CommonClass cc;
	String[] parts;
	Date date1;
	String created_date;
	private String expiryDate;

	public PropertyListAdapter(Context context, int resource,
			ArrayList<PropertyModel> propertyList) {
		super(context, resource);
		this.mContext = context;
		this.mlist = propertyList;
		this.mInflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cc = new CommonClass(mContext);
	}

	/**
	 * Overridden because the constructor passes no list to ArrayAdapter, whose own count would
	 * stay zero; positions 0 to size minus one are then valid for mlist.get in getView.
	 */
	public int getCount() {
		return this.mlist.size();
	}


	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// With no recycled row a new one is inflated and its child views are found once into a
		// Holder; recycled rows reuse the Holder from their tag and skip the lookups.
		if (convertView == null) {
			convertView = this.mInflater.inflate(R.layout.row_property, parent,
					false);
			holder = new Holder();
			holder.ivImage = (ImageView) convertView
					.findViewById(R.id.ivImage);

			holder.tvTitle = (TextView) convertView
					.findViewById(R.id.tvTitle);
			holder.tvAmount = (TextView) convertView
					.findViewById(R.id.tvAmount);

			holder.tvPostedBy = (TextView) convertView
					.findViewById(R.id.tvPostedBy);
			holder.tvFurnished = (TextView) convertView
					.findViewById(R.id.tvFurnished);
			holder.tvLocation = (TextView) convertView
					.findViewById(R.id.tvLocation);

			holder.llStatus = (LinearLayout) convertView
					.findViewById(R.id.llStatus);
			holder.llViewStatus = (LinearLayout) convertView
					.findViewById(R.id.linear_view_status);

			holder.ivVisible = (ImageView) convertView
					.findViewById(R.id.ivVisible);

			holder.tvStatus = (TextView) convertView
					.findViewById(R.id.tvStatus);
			holder.tvPostedDate = (TextView) convertView.findViewById(R.id.tv_posted_Date);
			holder.tvTotalViews = (TextView) convertView
					.findViewById(R.id.tv_views);
			holder.tvChat = (TextView) convertView
					.findViewById(R.id.tv_chat);
			holder.tvView = (TextView) convertView
					.findViewById(R.id.txtView);
			holder.tvCityAreaLocation = (TextView) convertView
					.findViewById(R.id.tvcityAreaLocation);

			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		Log.e(TAG, "expiryDate----: " + mlist.get(position).getPackage_last_date());
		// The values 0000-00-00, 00 and 0 count as no date and become 00-00-0000; any other value
		// goes through CommonClass.getDateFormate. The field holds the value for the last row
		// bound.
		if (!mlist.get(position).getPackage_last_date().equals("0000-00-00") && !mlist.get(position).getPackage_last_date().equals("00") && !mlist.get(position).getPackage_last_date().equals("0")) {
			this.expiryDate = cc.getDateFormate(mlist.get(position).getPackage_last_date());
		} else {
			this.expiryDate = "00-00-0000";
		}



		holder.tvTitle.setText(mlist.get(position).getTitle());
		holder.tvPostedBy.setText(mlist.get(position).getSeller_information());

		String date = mlist.get(position).getCreated_date();

		// Only the text before the first space is shown, so a date followed by a space and a time
		// shows the date alone; null shows a single space, which also replaces text left from a
		// recycled row.
		if (date != null) {
			parts = date.split(" ");
			holder.tvPostedDate.setText(parts[0]);
		}else {
			holder.tvPostedDate.setText(" ");
		}


		// The price is cut at its first dot, so 1500.00 shows as Rs. 1500, and a value without a
		// dot shows whole.
		holder.tvAmount.setText("Rs. "
				+ mlist.get(position).getPrice().split("\\.", 2)[0]);

		holder.tvLocation.setText(mlist.get(position).getCountry() + ", "
				+ mlist.get(position).getState());

		holder.tvCityAreaLocation.setText(mlist.get(position).getCity() + ", " + mlist.get(position).getArea_name());
		holder.tvFurnished.setText(mlist.get(position).getFurnished());

		// An empty image1 loads the bundled default drawable, so both branches give the recycled
		// ImageView a new request and it does not keep the previous row's picture.
		if (!mlist.get(position).getImage1().equals("")) {
			Picasso.with(mContext).load(mlist.get(position).getImage1())
					.placeholder(R.drawable.dafult).error(R.drawable.dafult)
					.fit().centerCrop().into(holder.ivImage);
		} else {
			Picasso.with(mContext).load(R.drawable.dafult)
					.placeholder(R.drawable.dafult).error(R.drawable.dafult)
					.fit().centerCrop().into(holder.ivImage);
		}

		return convertView;
	}

	private static class Holder {
		public TextView tvTitle;
		public TextView tvStatus;
		public TextView tvAmount;
		public TextView tvPostedBy;
		public TextView tvPostedDate;
		public TextView tvFurnished;
		public TextView tvLocation;
		public TextView tvTotalViews;
		public TextView tvChat;
		public TextView tvView;
		public TextView tvCityAreaLocation;

		ImageView ivImage;
		ImageView ivVisible;
		LinearLayout llStatus;
		LinearLayout llViewStatus;

	}

}
