package app.adapter;

import android.view.View;

import com.ralratec.messmanager.app.data.models.feed.MyFeedPost;

/**
 * Click listener for the views of a post item; mode selects which view was clicked.
 */
public final class PostClickListener implements View.OnClickListener {
    public final int mode;
    public final PostAdapter adapter;
    public final MyFeedPost post;

    /**
     * Modes 0 and 1 come from the user name and icon, 2 to 4 from comment count, content text and
     * content layout; any other value, such as 5 for See more, reaches the default case.
     */
    public PostClickListener(PostAdapter adapter, MyFeedPost post,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.post = post;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {// user name clicked
                post.getMem_id();
                break;
            }
            case 1: {// user icon clicked
                post.getMem_id();
                break;
            }
            // Modes 2, 3, 4 and the default all open the same single post screen by post id.
            case 2: {// Comment count
                adapter.openPost(post);
                break;
            }
            case 3: {// Single post content onclick
                adapter.openPost(post);
                break;
            }
            case 4: {// content layout clicked, went to single post activity by the post id
                adapter.openPost(post);
                break;
            }
            default: {// SeeMore button onClick, went to single post activity by the post id
                adapter.openPost(post);
                break;
            }
        }
    }
}
