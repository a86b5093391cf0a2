/*
 * Shows an owner's property listings, one row per PropertyModel, with title, price, location,
 * posted and expiry dates, approval status, view count, thumbnail and payment state. Each row is
 * inflated once, and its views are cached in a Holder stored as the view's tag. Recycled rows are
 * refilled from the list in getView. Dates go through CommonClass for formatting and images are
 * loaded with Picasso.
 */
package com.ixnotor.adapter;

import android.content.Context;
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

public class OwnerPropertyListAdapter extends ArrayAdapter<PropertyModel> {
    private static final String TAG = "PropertyListAdapter";
    Context mContext;
    /**
     * Backing data. ArrayAdapter's own item store stays empty because the constructor does not
     * pass this list to super, so getCount and getView both read mlist.
     */
    ArrayList<PropertyModel> mlist;
    CommonClass cc;
    String created_date;

    String[] parts;
    Date date1;
    /**
     * Shared across rows and overwritten in each getView call before it is used.
     */
    private String expiryDate;
    private LayoutInflater mInflater;


    public OwnerPropertyListAdapter(Context context, int resource, ArrayList<PropertyModel> propertyList) {
        super(context, resource);
        this.mContext = context;
        this.mlist = propertyList;

        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        cc = new CommonClass(mContext);

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.own_row_property, parent, false);

            holder = new Holder();

            holder.ivImage = (ImageView) convertView.findViewById(R.id.ivImage);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.tvAmount);
            holder.tvPostedBy = (TextView) convertView.findViewById(R.id.tvPostedBy);
            holder.tvFurnished = (TextView) convertView.findViewById(R.id.tvFurnished);
            holder.tvLocation = (TextView) convertView.findViewById(R.id.tvLocation);
            holder.llStatus = (LinearLayout) convertView.findViewById(R.id.llStatus);
            holder.ivVisible = (ImageView) convertView.findViewById(R.id.ivVisible);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tvStatus);
            holder.tvPostedDate = (TextView) convertView.findViewById(R.id.tv_posted_Date);
            holder.tvExpiryDate = (TextView) convertView.findViewById(R.id.tv_expiry_date);
            holder.tvTotalViews = (TextView) convertView.findViewById(R.id.tv_views);
            holder.tvCityAreaLocation = (TextView) convertView.findViewById(R.id.tvcityAreaLocation);
            holder.tvPaymentStatus = (TextView) convertView.findViewById(R.id.tvPaymentStatus);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The last date counts as missing when it is "0000-00-00", "00" or "0". Those rows show
        // "00-00-0000" instead of a date formatted by CommonClass.
        if (!mlist.get(position).getPackage_last_date().equals("0000-00-00") &&
                !mlist.get(position).getPackage_last_date().equals("00") && !mlist.get(position).getPackage_last_date().equals("0")) {
            expiryDate = cc.getDateFormate(mlist.get(position).getPackage_last_date());
        } else {
            expiryDate = "00-00-0000";
        }
        holder.tvTitle.setText(mlist.get(position).getTitle());
        holder.tvPostedBy.setText(mlist.get(position).getSeller_information());
        String date = mlist.get(position).getCreated_date();
        // Keeps only the part before the first space, e.g. "2019-01-05 12:00:00" shows
        // "2019-01-05". A null date shows a single space so a recycled row drops the old text.
        if (date != null) {
            parts = date.split(" ");
            holder.tvPostedDate.setText(parts[0]);
        } else {
            holder.tvPostedDate.setText(" ");
        }

        holder.tvExpiryDate.setText(expiryDate);
        // Drops the decimal part: "2500.00" splits into "2500" and "00" and is shown as "Rs.
        // 2500". A price with no dot is shown whole.
        String[] parts = mlist.get(position).getPrice().split("\\.", 2);
        holder.tvAmount.setText("Rs. " + parts[0]);


        holder.tvLocation.setText(mlist.get(position).getCountry() + ", " + mlist.get(position).getState());

        holder.tvCityAreaLocation.setText(mlist.get(position).getCity() + ", " + mlist.get(position).getArea_name());
        holder.tvFurnished.setText(mlist.get(position).getFurnished());
        // When isApproved is null, neither the status row nor the views text is changed. The view
        // count is shown only when isApproved is "1"; any other value shows zero.
        if (mlist.get(position).isApproved != null) {
            holder.llStatus.setVisibility(View.VISIBLE);
            if (mlist.get(position).getIsApproved().equals("1")) {
                holder.tvStatus.setText("Approved");
                holder.tvTotalViews.setText("Views:" + mlist.get(position).getViews());
            } else {
                holder.tvTotalViews.setText("Views:" + 0);
                holder.tvStatus.setText("Not Approved");
            }
        }

        // An empty image1 also goes through Picasso with the default drawable, so the new request
        // replaces any image load still pending for a recycled row.
        if (!mlist.get(position).getImage1().equals("")) {
            Picasso.with(mContext).load(mlist.get(position).getImage1()).placeholder(R.drawable.dafult)
                    .error(R.drawable.dafult).fit().centerCrop().into(holder.ivImage);
        } else {
            Picasso.with(mContext).load(R.drawable.dafult).placeholder(R.drawable.dafult)
                    .error(R.drawable.dafult).fit().centerCrop().into(holder.ivImage);
        }

        // Payment state has three outcomes, checked in order. An empty or "0" transaction id is
        // unpaid (red). A paid listing with property_package_expire "0" is expired (orange).
        // Anything else is paid (green). Every branch sets both the text and the colour.
        if (mlist.get(position).getPayment_transaction_id().isEmpty() || mlist.get(position).getPayment_transaction_id().equalsIgnoreCase("0")) {
            holder.tvPaymentStatus.setText("Payment Remain");
            holder.tvPaymentStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        } else {
            if (mlist.get(position).getProperty_package_expire().equalsIgnoreCase("0")) {
                holder.tvPaymentStatus.setText("Property Expire");
                holder.tvPaymentStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_orange));
            } else {
                holder.tvPaymentStatus.setText("Payment Successfully");
                holder.tvPaymentStatus.setBackgroundColor(mContext.getResources().getColor(R.color.light_green));
            }
        }


        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. One is created per inflated row.
     */
    private static class Holder {
        public TextView tvTitle, tvAmount, tvPostedBy, tvFurnished,
                tvLocation, tvStatus,tvPostedDate, tvExpiryDate, tvTotalViews, tvCityAreaLocation, tvPaymentStatus;
        LinearLayout llStatus;
        ImageView ivImage, ivVisible;
    }

}
