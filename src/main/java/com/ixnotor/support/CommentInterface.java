package com.ixnotor.support;

import com.ixnotor.model.Comment_;
import com.ixnotor.model.InnerComment;

/** Comment actions that ExpandableAdapter's rows hand to the screen showing them. */
public interface CommentInterface {
    void rplyComment(Comment_ dataItem);

    void editComment(Comment_ dataItem);

    void deleteComment(Comment_ dataItem);

    void editInnerComment(InnerComment dataItem);

    void deleteInnerComment(InnerComment dataItem);
}
