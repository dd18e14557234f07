/*
 * Handles the post options popup: delete sends the deletion to the view model, then removes the
 * row and refreshes the whole list. View profile only reads the member id. The return value tells
 * PopupMenu whether one of these two items was handled.
 */
package app.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost;

/**
 * Handles the options menu of a post.
 */
public final class PostMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PostAdapter adapter;
    public final int position;
    public final MyFeedPost post;

    public PostMenuListener(PostAdapter adapter, int position, MyFeedPost post) {
        this.adapter = adapter;
        this.position = position;
        this.post = post;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean isUtilized = false;
        // The id sent for deletion is read from the adapter's list at the stored position, not
        // from the post field, so it depends on that position still being valid.
        if (menuItem.getItemId() == R.id.delete_POST) {// delete post item click
            adapter.viewModel.deletePost(adapter.posts.get(position).getId());
            adapter.posts.remove(position);
            adapter.notifyDataSetChanged();
            isUtilized = true;
        } else if (menuItem.getItemId() == R.id.view_Prof) {// View profile item click
            post.getMem_id();
            isUtilized = true;
        }
        // True only for the two handled menu ids, and false for any other item.
        return isUtilized;
    }
}
