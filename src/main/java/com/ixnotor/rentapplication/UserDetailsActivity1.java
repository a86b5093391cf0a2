/*
 * Shows a rental property passed in the launching intent as a header above an expandable comment
 * list, and lets the user post, reply to, edit and delete comments through a remote web service.
 * onCreate calls init, which loads the ad, builds the header and binds an ExpandableAdapter to the
 * shared listDataHeader and listDataChild collections. Each write task (postComment, editComment,
 * deleteComment) shows a progress dialog, POSTs form fields, reads the "msg" field of the JSON
 * reply and, on "Success", starts getAllComment. getAllComment stores the raw reply through
 * CommonClass under the "comment" key, then rebuilds the shared collections in place and notifies
 * the adapter. The CommentInterface callbacks route user actions to the comment and delete
 * dialogs.
 */
package com.ixnotor.rentapplication;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.ixnotor.adapter.ExpandableAdapter;
import com.ixnotor.adapter.ImageAdapter;
import com.ixnotor.model.CityAreaModel;
import com.ixnotor.model.Comment_;
import com.ixnotor.model.InnerComment;
import com.ixnotor.model.PropertyModel;
import com.ixnotor.support.CommentInterface;
import com.ixnotor.support.CommonClass;
import com.ixnotor.support.ServiceHandler;
import com.rent.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsActivity1 extends AppCompatActivity implements CommentInterface {

    private static final String TAG = "UserDetailActivity";
    /**
     * Holds the header's views; it is set in setHeaderView and read again by postComment to clear
     * the comment box after a successful post.
     */
    HeaderViewHolder headerViewHolder;
    /**
     * Read from the intent in header() and used by every network task for property_id; header()
     * runs before any task is started, so it is set by then.
     */
    PropertyModel propertyModel;
    ViewPager viewPager;
    GridLayoutManager gridLayout;
    /**
     * Shared helper used for ads, progress dialogs, toasts, the stored user id and the stored
     * comment reply; created first in init because setHeaderView and every task depend on it.
     */
    CommonClass cc;
    ExpandableListView lvExpandable;
    private ExpandableAdapter expandableAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetails);
        init();
    }

    /**
     * setHeaderView starts getAllComment before expandableAdapter is assigned below, but
     * onPostExecute runs later on the main thread, after init has returned, so the adapter exists
     * when it calls notifyDataSetChanged.
     */
    private void init() {
        cc = new CommonClass(this);

        lvExpandable = (ExpandableListView) findViewById(R.id.lv_expandable);
        AdView adView = (AdView) findViewById(R.id.adView);
        cc.loadAdvertiesment(adView);


        // The header is added to the list before setAdapter, which older Android versions require
        // for ListView headers.
        setHeaderView();
        expandableAdapter = new ExpandableAdapter(UserDetailsActivity1.this, listDataHeader, listDataChild);
        lvExpandable.setAdapter(expandableAdapter);

    }

    /**
     * Top-level comments, one group per entry; getAllComment clears and refills this same instance
     * rather than assigning a new one, because it is the object passed to ExpandableAdapter in
     * init.
     */
    private List<Comment_> listDataHeader = new ArrayList<>();
    /**
     * Maps each top-level comment to its replies; like listDataHeader it is refilled in place, and
     * every header gets an entry, possibly an empty list.
     */
    private HashMap<Comment_, List<InnerComment>> listDataChild = new HashMap<>();

    /**
     * Inflates the property header with no parent, attaches it to the list, fills it from the
     * intent, starts the first comment load, and wires the send icon for new top-level comments.
     */
    private void setHeaderView() {
        View header = getLayoutInflater().inflate(R.layout.owener_detail_header, null);
        lvExpandable.addHeaderView(header);

        headerViewHolder = new HeaderViewHolder(header);
        // Must run before getAllComment is started, since header() is what sets propertyModel,
        // which the task reads.
        header(headerViewHolder);
        new getAllComment().execute();

        headerViewHolder.ivPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input that is empty after trimming is ignored, so no request is sent and no
                // progress dialog appears.
                if (!headerViewHolder.edtComment.getText().toString().trim().equalsIgnoreCase("")) {
                    Log.e(TAG, "onClick:" + headerViewHolder.edtComment.getText().toString().trim());
                    // Root id "0" marks a top-level comment; replies pass the parent comment's id
                    // instead, which is what getAllComment later matches against each inner
                    // comment's root id.
                    new postComment(headerViewHolder.edtComment.getText().toString().trim(), "0").execute();
                }
            }
        });

    }

    /**
     * Mode 0 opens an empty dialog whose text is posted as a reply with this comment's id as
     * root_id; the passed comment text is not shown in this mode.
     */
    @Override
    public void rplyComment(Comment_ dataItem) {
        openCommentDialog(0, dataItem.getId(), dataItem.getComment());
    }

    /**
     * Mode 1 opens the dialog prefilled with the current text; the id becomes the "id" field of
     * the edit request.
     */
    @Override
    public void editComment(Comment_ dataItem) {
        openCommentDialog(1, dataItem.getId(), dataItem.getComment());
    }

    @Override
    public void deleteComment(Comment_ dataItem) {
        openDeleteCommentDialog(dataItem.getId());
    }

    /**
     * Inner comments use the same edit dialog and endpoint as top-level ones; only the id tells
     * them apart.
     */
    @Override
    public void editInnerComment(InnerComment dataItem) {
        openCommentDialog(1, dataItem.getId(), dataItem.getComment());
    }

    /**
     * Same confirm-then-delete path as a top-level comment, keyed only by id.
     */
    @Override
    public void deleteInnerComment(InnerComment dataItem) {
        openDeleteCommentDialog(dataItem.getId());
    }


    /**
     * Fills the header views from the PropertyModel in the "model" intent extra; the model must be
     * present and its image, area and ads-type fields non-null, since they are dereferenced
     * directly.
     */
    private void header(HeaderViewHolder viewHolder) {

        propertyModel = (PropertyModel) getIntent().getSerializableExtra("model");

        ArrayList<String> spinnerList = new ArrayList<String>();
        // The first pager slot always holds either image1 or a default placeholder image, so the
        // pager is never empty; images 2 to 5 are added only when non-empty. For example, image1
        // "" and only image3 set gives [placeholder, image3].
        if (!propertyModel.getImage1().equals("")) {
            spinnerList.add(propertyModel.getImage1());
        } else {
            spinnerList.add("http://s10.postimg.org/ko9h23dh5/dafult.jpg");
        }
        if (!propertyModel.getImage2().equals("")) {

            spinnerList.add(propertyModel.getImage2());
        }
        if (!propertyModel.getImage3().equals("")) {

            spinnerList.add(propertyModel.getImage3());
        }
        if (!propertyModel.getImage4().equals("")) {

            spinnerList.add(propertyModel.getImage4());
        }
        if (!propertyModel.getImage5().equals("")) {

            spinnerList.add(propertyModel.getImage5());
        }

        ImageAdapter imageAdapter = new ImageAdapter(UserDetailsActivity1.this, spinnerList, "user");
        viewHolder.viewPager.setAdapter(imageAdapter);

        viewHolder.spHouseType.setText(propertyModel.getRent_type());
        viewHolder.etTitle.setText(propertyModel.getTitle());
        viewHolder.etDescription.setText(propertyModel.getDescription());
        viewHolder.etPrice.setText(propertyModel.getPrice());
        // Area must be a numeric string; it is parsed as a double and truncated toward zero, so
        // "120.75" is shown as 120.
        Integer a = (int) Double.parseDouble(propertyModel.getArea());
        viewHolder.etAreaOfSquare.setText("" + a);
        viewHolder.spNumRoom.setText(propertyModel.getNo_of_room());
        viewHolder.spFurnished.setText(propertyModel.getFurnished());
        viewHolder.spSellerInforamtion.setText(propertyModel.getSeller_information());
        viewHolder.etName.setText(propertyModel.getName());
        // The email field is hidden on this screen; it is never filled here.
        viewHolder.etEmail.setVisibility(View.GONE);
        viewHolder.etNumber.setText(propertyModel.getMobile_number());
        viewHolder.etCountry.setText(propertyModel.getCountry());
        viewHolder.etState.setText(propertyModel.getState());
        viewHolder.etCity.setText(propertyModel.getCity());
        viewHolder.etArea.setText(propertyModel.getArea_name());
        // Ads type "0" shows "Offering", "1" shows "Required", and any other value is shown as it
        // is.
        if (propertyModel.getAds_type().equals("0")) {
            viewHolder.spAdsType.setText("Offering");
        } else if (propertyModel.getAds_type().equals("1")) {
            viewHolder.spAdsType.setText("Required");
        } else {
            viewHolder.spAdsType.setText(propertyModel.getAds_type());
        }
    }


    /**
     * Nothing is sent unless the user taps YES, which starts deleteComment with the given id; NO
     * just cancels the dialog.
     */
    private void openDeleteCommentDialog(final String root_id) {
        final android.support.v7.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Confirm Delete...");
        alertDialog.setMessage("Are you sure you want delete this?");
        alertDialog.setIcon(R.drawable.ic_launcher);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new deleteComment(root_id).execute();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * execute 1 means edit the comment with id root_id, any other value means post a reply under
     * root_id. The positive button's handler is replaced in onShow so that blank input keeps the
     * dialog open instead of closing it.
     */
    private void openCommentDialog(final int execute, final String root_id, String comment) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.custom_comment_dialog, null);
        // Buttons are added with null listeners only so that they exist; their real click handlers
        // are attached once the dialog is shown.
        dialogBuilder.setView(dialogView)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setTitle("Write Comment")
                .create();

        final EditText edtWriteCmnt = (EditText) dialogView.findViewById(R.id.edtWriteCmnt);
        // In edit mode the old text is loaded and the cursor placed after its last character, e.g.
        // a 12-character comment puts the selection at 12.
        if (execute == 1) {
            edtWriteCmnt.setText(comment);
            edtWriteCmnt.setSelection(comment.length());
        }else {
            edtWriteCmnt.setText("");
        }
        final android.support.v7.app.AlertDialog alert = dialogBuilder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Replacing the positive button's click listener after show overrides
                // AlertDialog's automatic dismiss, so the dialog only closes when dismiss is
                // called below.
                Button buttonPositive = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                buttonPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String rplyComment = edtWriteCmnt.getText().toString().trim();
                        // Blank input after trimming returns without dismissing, so the user stays
                        // in the dialog.
                        if (rplyComment.equals("")) return;
                        if (execute == 1) {
                            new editComment(rplyComment, root_id).execute();
                        } else {
                            new postComment(rplyComment, root_id).execute();
                        }
                        dialog.dismiss();
                    }
                });
                Button buttonNegative = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        alert.show();
    }

    /**
     * Posts a new comment or reply; rootId is "0" for top-level comments or the parent's id for
     * replies, and msg holds the server's "msg" field for onPostExecute.
     */
    public class postComment extends AsyncTask<String, Void, Void> {
        String msg;
        String writeCmnt;
        String rootId;

        public postComment(String rplyComment, String root_id) {
            this.writeCmnt = rplyComment;
            this.rootId = root_id;
        }

        @Override
        protected void onPreExecute() {
            cc.showDialog();
            super.onPreExecute();
        }

        /**
         * Runs off the main thread; sends property_id, the logged-in user's id stored in
         * CommonClass, root_id and comment as POST form fields.
         */
        @Override
        protected Void doInBackground(String... strings) {
            ServiceHandler sh = new ServiceHandler();
            Log.e(TAG, "doInBackground: " + writeCmnt);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            Log.e(TAG, "doInBackground:user_id--- " + propertyModel.getUser_id());
            Log.e(TAG, "doInBackground:user_id---++ " + cc.getString(getString(R.string.user_id)));
            nameValuePairs.add(new BasicNameValuePair("property_id", propertyModel.getProperty_id()));
            // The user id comes from CommonClass storage, keyed by the user_id string resource,
            // not from the property owner's id in the model.
            nameValuePairs.add(new BasicNameValuePair("user_id", cc.getString(getString(R.string.user_id))));
            Log.e(TAG, "doInBackground:---->>>Pr" + propertyModel.getProperty_id() + "--->>" + propertyModel.getUser_id());
            nameValuePairs.add(new BasicNameValuePair("root_id", rootId));
            nameValuePairs.add(new BasicNameValuePair("comment", writeCmnt));

            String jsonStr = null;
            try {


                jsonStr = sh.makeServiceCall("http://www.rentlistings.example/webservice/post_comment", ServiceHandler.POST, nameValuePairs);
                Log.e(TAG, "doInBackground:-->>" + jsonStr);
                // If the reply cannot be parsed or the call throws, msg stays null and
                // onPostExecute takes the failure branch.
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    msg = jsonObj.optString("msg");

                } catch (final JSONException e) {
                    Log.e("Error", e.getMessage());
                }
            } catch (final Exception e1) {
                e1.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            cc.dismissDialog();
            // The check is case-insensitive, so "success" also counts; on success the list is
            // reloaded and the header input is cleared, even when the post came from the reply
            // dialog.
            if ("Success".equalsIgnoreCase(msg)) {
                new getAllComment().execute();
                headerViewHolder.edtComment.setText("");
                Toast.makeText(UserDetailsActivity1.this, "Write Comment successfully", Toast.LENGTH_SHORT).show();
            } else {
                cc.showToast(getString(R.string.please_try_agian));
            }
        }
    }

    /**
     * Deletes the comment whose id is passed to the constructor; only the "id" field is sent.
     */
    public class deleteComment extends AsyncTask<String, Void, Void> {
        String msg;
        String rootId;

        @Override
        protected void onPreExecute() {
            cc.showDialog();
            super.onPreExecute();
        }

        /**
         * The single argument is the id of the comment to delete.
         */
        public deleteComment(String rplyComment) {
            this.rootId = rplyComment;
        }

        @Override
        protected Void doInBackground(String... strings) {
            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            nameValuePairs.add(new BasicNameValuePair("id", rootId));
            Log.e(TAG, "doInBackground:---->>>Pr" + rootId + "--->>" + propertyModel.getUser_id());

            String jsonStr = null;
            try {


                jsonStr = sh.makeServiceCall("http://www.rentlistings.example/webservice/delete_comment", ServiceHandler.POST, nameValuePairs);
                Log.e(TAG, "doInBackground:-->>" + jsonStr);
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    msg = jsonObj.optString("msg");

                } catch (final JSONException e) {
                    Log.e("Error", e.getMessage());
                }
            } catch (final Exception e1) {
                e1.printStackTrace();
            }

            return null;
        }

        /**
         * On a "Success" reply the whole comment list is fetched again rather than removing the
         * item locally; any other result, including no reply, shows the retry toast.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            cc.dismissDialog();
            if ("Success".equalsIgnoreCase(msg)) {
                new getAllComment().execute();
                Toast.makeText(UserDetailsActivity1.this, "Delete Comment successfully", Toast.LENGTH_SHORT).show();
            } else {
                cc.showToast(getString(R.string.please_try_agian));
            }
        }
    }

    /**
     * Updates the text of the comment with the given id, sending "id" and "comment" fields.
     */
    public class editComment extends AsyncTask<String, Void, Void> {
        String msg;
        String writeCmnt;
        String rootId;

        public editComment(String rplyComment, String root_id) {
            this.writeCmnt = rplyComment;
            this.rootId = root_id;
        }

        @Override
        protected void onPreExecute() {
            cc.showDialog();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            nameValuePairs.add(new BasicNameValuePair("id", rootId));
            Log.e(TAG, "doInBackground:---->>>Pr" + rootId + "--->>" + propertyModel.getUser_id());

            nameValuePairs.add(new BasicNameValuePair("comment", writeCmnt));

            String jsonStr = null;
            try {


                jsonStr = sh.makeServiceCall("http://www.rentlistings.example/webservice/edit_comment", ServiceHandler.POST, nameValuePairs);
                Log.e(TAG, "doInBackground:-->>" + jsonStr);
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    msg = jsonObj.optString("msg");

                } catch (final JSONException e) {
                    Log.e("Error", e.getMessage());
                }
            } catch (final Exception e1) {
                e1.printStackTrace();
            }

            return null;
        }

        /**
         * Like the other write tasks, success triggers a full reload through getAllComment so the
         * edited text comes from the server.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            cc.dismissDialog();
            if ("Success".equalsIgnoreCase(msg)) {
                new getAllComment().execute();
                Toast.makeText(UserDetailsActivity1.this, "Edit Comment successfully", Toast.LENGTH_SHORT).show();
            } else {
                cc.showToast(getString(R.string.please_try_agian));
            }
        }
    }

    /**
     * Last fetched lists; reassigned on every refresh and read only while rebuilding the adapter's
     * data.
     */
    private List<Comment_> commentList = new ArrayList<>();
    private List<InnerComment> innerCommentList = new ArrayList<>();

    /**
     * Loads all comments for the current property and regroups them into listDataHeader and
     * listDataChild.
     */
    private class getAllComment extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            cc.showDialog();
            super.onPreExecute();
        }

        /**
         * The raw reply is not kept in a field; it is written to CommonClass under "comment" and
         * read back in onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {

            ServiceHandler sh = new ServiceHandler();
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(1);
            Log.e(TAG, "getProperty_id====: " + propertyModel.getProperty_id());
            nameValuePairs.add(new BasicNameValuePair("property_id", propertyModel.getProperty_id()));
            String jsonStr = null;
            try {

                jsonStr = sh.makeServiceCall("http://www.rentlistings.example/webservice/get_comment", ServiceHandler.POST, nameValuePairs);
                // If makeServiceCall throws, this write is skipped and onPostExecute parses
                // whatever was stored under "comment" before.
                cc.setString("comment", jsonStr);

            } catch (final Exception e1) {
                e1.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            cc.dismissDialog();
            // Both collections are emptied before regrouping so that deleted comments and stale
            // replies disappear from the list.
            listDataHeader.clear();
            listDataChild.clear();
            // CommonClass parses the stored reply into a CityAreaModel holding both the top-level
            // and inner comment lists.
            CityAreaModel commentModel = cc.getComment(cc.getString("comment"));
            commentList = commentModel.getComment_s_list();
            innerCommentList = commentModel.getInnerCommentList();

            // Group each inner comment under the top-level comment it replies to
            for (int i = 0; i < commentList.size(); i++) {
                listDataHeader.add(commentList.get(i));
                List<InnerComment> itemList = new ArrayList<InnerComment>();
                for (int j = 0; j < innerCommentList.size(); j++) {
                    // Matching is by string equality of ids. For example, comments with ids "5"
                    // and "7" and inner comments with root ids "5", "5", "7" give 5 two replies
                    // and 7 one.
                    if (commentList.get(i).getId().equals(innerCommentList.get(j).getRootId())) {
                        itemList.add(commentModel.getInnerCommentList().get(j));
                        Log.e(TAG, "onPostExecute:^^" + commentModel.getInnerCommentList().get(j).getComment());
                    }
                }
                // Every top-level comment gets an entry, an empty list when it has no replies, so
                // the adapter never finds a header without children.
                listDataChild.put(listDataHeader.get(i), itemList);
            }

            // Called after both collections are fully rebuilt so the list refreshes once with
            // consistent groups and children.
            expandableAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Looks up every view in the inflated header once; the constructor shows the comment entry row
     * and hides the submit button, since this screen is for viewing and commenting.
     */
    class HeaderViewHolder {
        TextView spHouseType, etTitle, etDescription, etPrice, etAreaOfSquare,
                spNumRoom, spFurnished, spSellerInforamtion,
                etName, etNumber, etCountry, etState, etCity, etArea, etEmail, spAdsType;
        EditText edtComment;
        ScrollView mScrollView;
        ViewPager viewPager;
        ListView lvCommentList;
        ImageView ivPostComment;
        LinearLayout linearComment;
        Button btnSubmit;
        CommonClass cc;

        /**
         * All ids must exist in the header layout; each lookup result is used directly without a
         * null check.
         */
        public HeaderViewHolder(View itemView) {
            lvCommentList = (ListView) itemView.findViewById(R.id.lvCommentList);
            edtComment = (EditText) itemView.findViewById(R.id.edt_comment);
            etTitle = (TextView) itemView.findViewById(R.id.etTitle);
            etDescription = (TextView) itemView.findViewById(R.id.etDescription);
            etPrice = (TextView) itemView.findViewById(R.id.etPrice);
            etAreaOfSquare = (TextView) itemView.findViewById(R.id.etAreaOfSquare);
            etCountry = (TextView) itemView.findViewById(R.id.etCountry);
            etState = (TextView) itemView.findViewById(R.id.etState);
            etCity = (TextView) itemView.findViewById(R.id.etCity);
            etArea = (TextView) itemView.findViewById(R.id.etArea);
            spAdsType = (TextView) itemView.findViewById(R.id.spAdsType);
            etName = (TextView) itemView.findViewById(R.id.etName);
            etEmail = (TextView) itemView.findViewById(R.id.etEmail);
            etNumber = (TextView) itemView.findViewById(R.id.etNumber);
            spHouseType = (TextView) itemView.findViewById(R.id.spHouseType);

            spNumRoom = (TextView) itemView.findViewById(R.id.spNumRoom);
            spFurnished = (TextView) itemView.findViewById(R.id.spFurnished);
            spSellerInforamtion = (TextView) itemView.findViewById(R.id.spSellerInforamtion);
            mScrollView = (ScrollView) itemView.findViewById(R.id.scrollView1);
            viewPager = (ViewPager) itemView.findViewById(R.id.view_pager);
            btnSubmit = (Button) itemView.findViewById(R.id.btnSubmit);
            ivPostComment = (ImageView) itemView.findViewById(R.id.iv_post_comment);
            linearComment = (LinearLayout) itemView.findViewById(R.id.linear_comment);
            linearComment.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
        }
    }
}
