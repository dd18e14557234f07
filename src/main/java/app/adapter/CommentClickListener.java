/*
 * Opens the owning comment adapter's reply sheet for one comment and its position when the bound
 * view is clicked.
 */
package app.adapter;

import android.view.View;

import com.ralratec.messmanager.app.data.models.feed.MyComment;

/**
 * Click listener for a comment item; every mode runs the same action.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final int mode;
    public final MyComment comment;
    public final int position;
    public final CommentAdapter host;

    /**
     * Argument order (host, position, comment, mode) differs from the field order, so callers must
     * pass position before the comment.
     */
    public CommentClickListener(CommentAdapter host, int position, MyComment comment, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                host.showReplySheet(position, comment);
                break;
            }
            default: {
                host.showReplySheet(position, comment);
                break;
            }
        }
    }
}
