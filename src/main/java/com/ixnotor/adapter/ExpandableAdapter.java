/*
 * Binds a two-level comment thread to an ExpandableListView. Each Comment_ in the header list is a
 * group row, and its InnerComment replies, looked up in the map by that header, are its child
 * rows. Both row types split the stored date into day and time. They show edit and delete only
 * when the comment's user id equals the value CommonClass returns for the user_id resource key.
 * Reply, edit and delete taps go to the context when it implements CommentInterface. The shared
 * CommonClass field is created by the view holders, so it exists only once a row has been
 * inflated.
 */
package com.ixnotor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixnotor.model.Comment_;
import com.ixnotor.model.InnerComment;
import com.ixnotor.support.CommentInterface;
import com.ixnotor.support.CommonClass;
import com.rent.app.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    private static final String TAG = "ExpandableAdapter";
    /**
     * Assigned in both holder constructors each time a row is inflated. The bind methods read it
     * only after a holder exists for the row, so it is set whenever they use it.
     */
    CommonClass cc;
    private Context _context;
    private List<Comment_> _listDataHeader; // header comments
    // replies per header comment
    private HashMap<Comment_, List<InnerComment>> _listDataChild;

    /**
     * Keeps the caller's list and map themselves, not copies. Every header in the list needs a
     * reply list in the map, even an empty one, because the child count and child lookups
     * dereference that map entry directly.
     */
    public ExpandableAdapter(Context context, List<Comment_> listDataHeader,
                             HashMap<Comment_, List<InnerComment>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final InnerComment child = (InnerComment) getChild(groupPosition, childPosition);

        // Fetches the same element as getChild above. This final local is the one the click
        // listeners capture.
        List<InnerComment> childList = this._listDataChild.get(this._listDataHeader.get(groupPosition));
        final InnerComment innerCommentModel = childList.get(childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_inner_comment, null);
            // the holder registers itself as the view's tag
            new ChildGroupViewHolder(convertView);
        }

        ChildGroupViewHolder itemHolder = (ChildGroupViewHolder) convertView.getTag();
        Log.e(TAG, "getDate-->>: " + innerCommentModel.getDate());
        // The date must hold a day and a time separated by whitespace. For example, "2018-05-03
        // 10:20:00" gives "2018-05-03", which CommonClass reformats, and "10:20:00", which is
        // appended unchanged. A date with no time part leaves one element, and reading splitStr[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] splitStr = innerCommentModel.getDate().split("\\s+");
        String date = cc.dateFormate(splitStr[0]);

        itemHolder.tvFullName.setText(innerCommentModel.getFirstname() + " " + innerCommentModel.getLastname());
        itemHolder.tvComment.setText(innerCommentModel.getComment());
        itemHolder.tvComment.setText(innerCommentModel.getComment());
        itemHolder.tvDate.setText(date + " " + splitStr[1]);

        Log.e(TAG, "getGroupView:--->>>>" + innerCommentModel.getUserId() + "-->>" + cc.getString(_context.getString(R.string.user_id)));
        // Only the author of a reply sees its edit and delete controls. Both branches set
        // visibility because a recycled row may still carry the previous row's state.
        if (innerCommentModel.getUserId().equals(cc.getString(_context.getString(R.string.user_id)))) {
            itemHolder.tvEditComment.setVisibility(View.VISIBLE);
            itemHolder.tvDeleteComment.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvEditComment.setVisibility(View.GONE);
            itemHolder.tvDeleteComment.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so that a recycled row acts on the reply it now
        // shows. Taps do nothing when the context does not implement CommentInterface.
        itemHolder.tvEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_context instanceof CommentInterface) {
                    Log.e("TAG", "onClick: ");
                    ((CommentInterface) _context).editInnerComment(innerCommentModel);
                }
            }
        });
        itemHolder.tvDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_context instanceof CommentInterface) {
                    Log.e("TAG", "onClick: ");
                    ((CommentInterface) _context).deleteInnerComment(innerCommentModel);
                }
            }
        });


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Log.e(TAG, "getChildrenCount: " + this._listDataChild.get(this._listDataHeader.get(groupPosition)).size());
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Comment_ headerModel = (Comment_) getGroup(groupPosition);
        // This assumes the parent is always an ExpandableListView. The group is expanded on every
        // bind, so a recycled view shows its replies too; indicators are cleared only when a row
        // view is inflated.
        final ExpandableListView mExpandableListView = (ExpandableListView) parent;
        mExpandableListView.expandGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.row_comment, null);
            Log.e(TAG, "groupPosition: " + groupPosition);
            mExpandableListView.setChildIndicator(null);
            mExpandableListView.setGroupIndicator(null);
            // the holder registers itself as the view's tag
            new GroupViewHolder(convertView);
        }
        GroupViewHolder itemHolder = (GroupViewHolder) convertView.getTag();

        Log.e(TAG, "getDate===>>: " + headerModel.getDate());
        // Same day-and-time split as the reply rows, with the same requirement that a time part
        // follows the day.
        String[] split = headerModel.getDate().split("\\s+");
        String date = cc.dateFormate(split[0]);

        itemHolder.tvFullName.setText(headerModel.getFirstname() + " " + headerModel.getLastname());
        itemHolder.tvComment.setText(headerModel.getComment());
        itemHolder.tvDate.setText(date + " " + split[1]);

        Log.e(TAG, "getGroupView:===>>" + headerModel.getUserId() + "-->>" + cc.getString(_context.getString(R.string.user_id)));
        if (headerModel.getUserId().equals(cc.getString(_context.getString(R.string.user_id)))) {
            itemHolder.tvEditComment.setVisibility(View.VISIBLE);
            itemHolder.tvDeleteComment.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tvEditComment.setVisibility(View.GONE);
            itemHolder.tvDeleteComment.setVisibility(View.GONE);
        }

        // Reply is offered on every header row whatever its author, unlike edit and delete.
        itemHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_context instanceof CommentInterface) {
                    Log.e("TAG", "onClick: ");
                    ((CommentInterface) _context).rplyComment(headerModel);
                }
            }
        });

        itemHolder.tvEditComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_context instanceof CommentInterface) {
                    Log.e("TAG", "onClick: ");
                    ((CommentInterface) _context).editComment(headerModel);
                }
            }
        });

        itemHolder.tvDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_context instanceof CommentInterface) {
                    Log.e("TAG", "onClick: ");
                    ((CommentInterface) _context).deleteComment(headerModel);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list that ids are only positions and need not identify the same comment
        // after the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Finds the group row's views once at inflation and registers itself as the tag, so
     * getGroupView can reuse them for recycled rows. It also recreates the adapter's CommonClass.
     */
    private class GroupViewHolder {
        public TextView tvReplyComment, tvReplyName, tvFullName, tvComment, tvDate, tvReply, tvEditComment, tvDeleteComment;

        public GroupViewHolder(View convertView) {
            convertView.setTag(this);
            cc = new CommonClass(_context);
            tvFullName = (TextView) convertView.findViewById(R.id.tv_full_name);
            tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
            tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            tvReply = (TextView) convertView.findViewById(R.id.tv_reply);
            tvEditComment = (TextView) convertView.findViewById(R.id.tv_edit_cmnt);
            tvDeleteComment = (TextView) convertView.findViewById(R.id.tv_delete_cmnt);
        }
    }

    /**
     * Child-row counterpart of GroupViewHolder. It does the same lookups except the reply control,
     * since reply rows offer only edit and delete.
     */
    private class ChildGroupViewHolder {
        public TextView tvReplyComment, tvReplyName, tvFullName, tvComment, tvDate, tvReply, tvEditComment, tvDeleteComment;

        public ChildGroupViewHolder(View convertView) {
            convertView.setTag(this);
            cc = new CommonClass(_context);
            tvFullName = (TextView) convertView.findViewById(R.id.tv_full_name);
            tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
            tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            tvEditComment = (TextView) convertView.findViewById(R.id.tv_edit_cmnt);
            tvDeleteComment = (TextView) convertView.findViewById(R.id.tv_delete_cmnt);
        }
    }
}
