/*
 * Handles a comment's popup menu. The copy item copies the comment's text, shows a toast and
 * returns true. The delete item asks the view model to delete the comment, drops it from the
 * adapter's list, refreshes the whole list and then returns false, as any other item does.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.R;

public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final CommentAdapter adapter;
    public final int position;

    public CommentMenuListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        final CommentAdapter adapter = this.adapter;
        final int position = this.position;
        {
			if (item.getItemId() == R.id.copy_CMNT) {
				Helper.copy2Clipboard(adapter.context, adapter.comments.get(position).getComment_text());
				Helper.TOAST(adapter.context, "Copied Comment.");
				return true;
			} else if (item.getItemId() == R.id.delete_CMNT) {
				// The comment id must be read before remove(position), because after the removal
				// that index holds the next comment or is out of range.
				adapter.viewModel.deleteComment(adapter.comments.get(position).getComment_id(), adapter.hideReplyButton);
				adapter.comments.remove(position);
				adapter.notifyDataSetChanged();
			}
			return false;
		}
    }
}
