/*
 * Long-press handler for a comment's text: it copies the text to the clipboard through the
 * adapter's context and shows a confirmation toast. It returns true to consume the long press, so
 * no ordinary click follows.
 */
package app.adapter;

import android.view.View;

import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.data.models.feed.MyComment;

public final class CommentCopyListener implements View.OnLongClickListener {
    public final CommentAdapter adapter;
    public final MyComment comment;

    public CommentCopyListener(CommentAdapter adapter, MyComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        CommentAdapter adapter = this.adapter;
        MyComment comment = this.comment;

        Helper.copy2Clipboard(adapter.context, comment.getComment_text());
        Helper.TOAST(adapter.context, "Copied Comment.");
        return true;
    }
}
