/*
 * Binds a list of feed comments to rows showing the author's name and avatar, the text, a
 * formatted time and a reply count, and wires each row's interactions to small listener classes.
 * Taps on the reply count and the reply button go to CommentClickListener with kinds 0 and 1, a
 * long press on the text goes to CommentCopyListener, and the options view goes to
 * ActionClickListener. The fields are public so those listeners can read and change them;
 * CommentMenuListener, for example, removes from comments and refreshes the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.classes.bottom_sheet.BottomSheetCmntReply;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.feed.MyComment;
import com.ralratec.messmanager.app.viewmodels.FeedViewModel;

import java.util.ArrayList;

public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Must be an AppCompatActivity whenever showReplySheet is used, since it is cast there to
     * reach the support fragment manager.
     */
    public Context context;
    /**
     * Shared with the listeners, which may remove items; getItemCount reads its size directly.
     */
    public ArrayList<MyComment> comments;
    /**
     * Compared with the logged-in member's id to decide whether the options view is shown.
     */
    public String postOwnerId;
    public FeedViewModel viewModel;
    /**
     * When true, every bound row hides its reply button; the value is also passed along when a
     * comment is deleted.
     */
    public Boolean hideReplyButton;

    public CommentAdapter(Context context, ArrayList<MyComment> comments, String postOwnerId, FeedViewModel viewModel, Boolean hideReplyButton) {
        this.context = context;
        this.comments = comments;
        this.postOwnerId = postOwnerId;
        this.viewModel = viewModel;
        this.hideReplyButton = hideReplyButton;
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, final int position) {

        final MyComment comment = comments.get(position);

        holder.commentText.setText(comment.getComment_text());
        holder.timeView.setText(Utils.INSTANCE.getDateStringFromDateTimeString(comment.getComment_created_at(), false, false));
        // The reply count appears only for a positive child count, so 3 gives "3 Replies". Text
        // and visibility are both reset in the else branch because a recycled holder keeps
        // whatever the row last bound to it set.
        if (comment.getChilds() > 0) {
            holder.replyCount.setText(comment.getChilds() + " Replies");
            holder.replyCount.setVisibility(View.VISIBLE);
        } else {
            holder.replyCount.setText("");
            holder.replyCount.setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null name into the text "null" rather than passing null to
        // setText.
        holder.userName.setText("" + comment.getCommenter_name());


        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context.getApplicationContext())
                .load(comment.getCommenter_pic())
                .placeholder(R.drawable.icon_avatar_2))
                .error(R.drawable.icon_avatar_2))
                .circleCrop())
                .into(holder.userIcon);

        holder.userName.setOnClickListener(NoOpClickListener.ZERO);
        holder.userIcon.setOnClickListener(NoOpClickListener.ONE);

        if (hideReplyButton) holder.replyButton.setVisibility(View.GONE);

        // One listener class serves both views, with kind 0 for the reply count and 1 for the
        // reply button; position and comment are captured at bind time.
        holder.replyCount.setOnClickListener(new CommentClickListener(this, position, comment, 0));
        holder.replyButton.setOnClickListener(new CommentClickListener(this, position, comment, 1));

        holder.commentText.setOnLongClickListener(new CommentCopyListener(this, comment));

        // Options are shown to the comment's author and to the post owner
        if (AuthLoginInfo.getMember().getMem_id().equals(comment.getCommenter_id()) || postOwnerId.equals(AuthLoginInfo.getMember().getMem_id())) {
            holder.optionsView.setVisibility(View.VISIBLE);
            holder.optionsView.setOnClickListener(new ActionClickListener(this, holder, position, 0));
        } else {
            // INVISIBLE, unlike GONE, keeps the options view's space in the row's layout.
            holder.optionsView.setVisibility(View.INVISIBLE);
        }

    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_single_coment, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Opens the reply sheet for one comment, with the comment's post id as the fragment tag. The
     * cast throws ClassCastException if context is not an AppCompatActivity.
     */
    public final void showReplySheet(int position, MyComment comment) {
        BottomSheetCmntReply bottomSheetCmntReply = new BottomSheetCmntReply(comment, this.postOwnerId, position);
        bottomSheetCmntReply.show(((AppCompatActivity) this.context).getSupportFragmentManager(), String.valueOf(comment.getPost_id()));
    }

    /**
     * Holds one comment row's views, looked up once per inflated layout so that binding does not
     * repeat findViewById.
     */
    public static final class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView optionsView;
        public TextView timeView;
        public TextView commentText;
        public TextView userName;
        public ImageView userIcon;
        public TextView replyButton;
        public TextView replyCount;

        public CommentViewHolder(View view) {
            super(view);
            optionsView = view.findViewById(R.id.cmnt_option);
            timeView = view.findViewById(R.id.time_id);
            commentText = view.findViewById(R.id.post_comment_txt);
            userName = view.findViewById(R.id.user_name_id);
            userIcon = view.findViewById(R.id.user_icon);
            replyButton = view.findViewById(R.id.cmt_reply_id);
            replyCount = view.findViewById(R.id.reply_numID);
        }
    }


}
