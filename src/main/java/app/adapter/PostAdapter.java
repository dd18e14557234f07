/*
 * Binds feed posts into one card layout, switching styling on the post type: TO_LET posts show
 * rent, contact, address, facilities, start date and audience, and TEXT posts show sized and
 * possibly truncated content with a creation time. Each bind attaches listeners that carry the
 * adapter, post and position. ActionClickListener with mode 5 toggles likes, PostClickListener
 * opens the single post screen, and PostTouchListener highlights the like button. Those listeners
 * read and mutate the public posts list and viewModel directly, so the list is shared state
 * between the adapter and its listeners.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.GenerateColor;
import com.ralratec.messmanager.app.Helper.utils.Utils;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost;
import com.ralratec.messmanager.app.viewmodels.FeedViewModel;
import com.ralratec.messmanager.app.views.activity.SinglePostActivity;

import java.util.ArrayList;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Posts list shared with ActionClickListener and PostMenuListener, which replace, remove and
     * index items in it directly.
     */
    public Context context;
    public ArrayList<MyFeedPost> posts;
    /**
     * Used by listeners to send like toggles and post deletions.
     */
    public FeedViewModel viewModel;


    public PostAdapter(Context context, ArrayList<MyFeedPost> posts, FeedViewModel viewModel) {
        this.context = context;
        this.posts = posts;
        this.viewModel = viewModel;

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates the same layout whatever the viewType, and binding decides which
        // parts are visible.
        View postView = LayoutInflater.from(context).inflate(R.layout.layout_single_tolet, parent, false);
        return new PostViewHolder(postView);


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final PostViewHolder viewHolder = (PostViewHolder) holder;
        final MyFeedPost post = posts.get(position);


        // TO_LET posts get ",To-LET" appended to the author name, and a null author leaves the
        // name blank for every type.
        if(post.getPost_type().toString().equals("TO_LET")){

            viewHolder.userName.setText(post.getAuthor()!=null? post.getAuthor()+",To-LET":"");
        }
        else {
            viewHolder.userName.setText(post.getAuthor()!=null? post.getAuthor():"");
        }
        // Glide loads through the application context, and the same avatar is both the placeholder
        // and the error image.
        Glide
                .with(context.getApplicationContext())
                .load(post.getAuthor_pic()).placeholder(R.drawable.icon_avatar_2)
                .error(R.drawable.icon_avatar_2)
                .circleCrop().into(viewHolder.userIcon);


        // Each type branch sets every style and visibility it relies on, because a recycled holder
        // may still carry another post's settings.
        if(post.getPost_type().toString().equals("TO_LET")){

            viewHolder.postContent.setTextColor(context.getResources().getColor(R.color.textColorBlack));
            viewHolder.postContent.setLinkTextColor(context.getResources().getColor(R.color.tintColor));
            viewHolder.postContent.setPadding(30, 10, 30, 10);
            viewHolder.postContent.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
            viewHolder.postContent.setBackgroundColor(context.getResources().getColor(R.color.whiteBgcolor));

            // Content of 100 or more characters is shown at 14 and shorter content at 18, e.g. 120
            // characters gives 14.
            if (post.getPost_content().length() >= 100) {
                viewHolder.postContent.setTextSize(14);
            } else {
                viewHolder.postContent.setTextSize(18);
            }

            viewHolder.rentText.setVisibility(View.VISIBLE);
            // Rent is followed directly by the currency text from Utils.getCurrency, with no
            // separator.
            viewHolder.rentText.setText(new StringBuilder("Rent :- ").append(post.getRent())
                    .append(Utils.getCurrency(context,"tk"))
                    .toString());

            viewHolder.contactText.setVisibility(View.VISIBLE);
            viewHolder.contactText.setText(new StringBuilder("Contact num :- ").append(post.getContact_num())
                    .toString());

            viewHolder.addressText.setVisibility(View.VISIBLE);
            viewHolder.addressText.setText(new StringBuilder("Full Address :- ").append(post.getTo_let_address())
                    .toString());

            viewHolder.postContent.setText(""+post.getPost_content());
            viewHolder.seeMoreButton.setVisibility(View.GONE);


            viewHolder.facilityText.setVisibility(View.VISIBLE);
            viewHolder.facilityText.setText("Facilities :-");

            // The stored facility string is split into a list, and the loop puts a space before
            // the first entry and commas before the rest, e.g. Wifi and Gas give "Facilities :-
            // Wifi, Gas".
            ArrayList<String> list = Utils.getArrayListFromMySqlStr(post.getFacility_list());

            for (int i = 0; i < list.size(); i++) {
                viewHolder.facilityText.append(new StringBuilder(i==0? " ":", ").append(list.get(i)).toString());
            }


            viewHolder.availableFromText.setVisibility(View.VISIBLE);
            viewHolder.availableFromText.setText(new StringBuilder("To-let Start From :- ").append(Utils.INSTANCE.getDateStringFromDateTimeString(post.getTo_let_start_from(),false,false))
                    .append(" ")
                    .toString());


            // For to-let posts the time view is reused as an audience line; only four known types
            // are appended and others are skipped, e.g. FAMILY and SUBLET give "Only For : -
            // Family - Sublet".
            viewHolder.timeText.setText("Only For :");
            ArrayList<String> types = Utils.getArrayListFromMySqlStr(post.getTo_let_type_list());
            for(String type :types) {
                if (type.equals("BACHELOR_MALE")) {
                    viewHolder.timeText.append(" - Bachelor Male");
                } else if (type.equals("BACHELOR_FEMALE")) {
                    viewHolder.timeText.append(" - Bachelor Female");
                } else if (type.equals("FAMILY")) {

                    viewHolder.timeText.append(" - Family");
                } else if (type.equals("SUBLET")) {

                    viewHolder.timeText.append(" - Sublet");
                }
            }
        }
        else if(post.getPost_type().toString().equals("TEXT")){
            // Text posts hide all the to-let detail views, since the holder may have last shown a
            // to-let post.
            viewHolder.rentText.setVisibility(View.GONE);
            viewHolder.contactText.setVisibility(View.GONE);
            viewHolder.availableFromText.setVisibility(View.GONE);
            viewHolder.facilityText.setVisibility(View.GONE);
            viewHolder.addressText.setVisibility(View.GONE);

            // Content of up to 85 characters becomes large, centred white text on a colour from
            // GenerateColor.getColor2(). Longer content uses the plain black-on-white style, and
            // the else-if test always holds when the first one fails.
            if (post.getPost_content().length() <= 85) {
                viewHolder.postContent.setTextSize(26);
                viewHolder.postContent.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.postContent.setLinkTextColor(context.getResources().getColor(R.color.white));
                viewHolder.postContent.setPadding(50, 170, 50, 170);
                viewHolder.postContent.setBackgroundColor(GenerateColor.getColor2());
                viewHolder.postContent.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            } else if (post.getPost_content().length() > 85) {
                viewHolder.postContent.setTextSize(18);
                viewHolder.postContent.setTextColor(context.getResources().getColor(R.color.textColorBlack));
                viewHolder.postContent.setLinkTextColor(context.getResources().getColor(R.color.tintColor));
                viewHolder.postContent.setPadding(30, 10, 30, 10);
                viewHolder.postContent.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);
                viewHolder.postContent.setBackgroundColor(context.getResources().getColor(R.color.whiteBgcolor));
            }



            // Content over 260 characters is cut to its first 250 plus "...", and the see-more
            // button is shown, e.g. 300 characters shows 250. Content of 261 to 260 characters or
            // fewer is shown whole with the button hidden, e.g. 255 characters shows all 255.
            if (post.getPost_content().length() > 260) {
                String newContentText = post.getPost_content().substring(0, 250);
                viewHolder.postContent.setText(newContentText + "...");
                viewHolder.seeMoreButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.seeMoreButton.setVisibility(View.GONE);
                viewHolder.postContent.setText(""+post.getPost_content());
            }


            viewHolder.timeText.setText("" + Utils.INSTANCE.getDateStringFromDateTimeString(post.getCreated_at(),true,true));

        }

        // Counts are set for every post type.
        viewHolder.likeButton.setText(post.getLikes() + " Likes");
        viewHolder.commentText.setText(post.getComments() + " Comments");


        // Liked posts get a tint-coloured icon and text, and unliked posts get black. The icon is
        // mutated first so the colour filter stays on this row's drawable.
        if (post.getLiked()) {

            viewHolder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_line, 0, 0, 0);
            viewHolder.likeButton.getCompoundDrawables()[0].mutate().setColorFilter(
                    new PorterDuffColorFilter(context.getResources().getColor(R.color.tintColor),
                            PorterDuff.Mode.SRC_IN));
            viewHolder.likeButton.setTextColor(context.getResources().getColor(R.color.tintColor));
            // The gray background is reset here in both branches, since PostTouchListener swaps it
            // while the button is pressed.
            viewHolder.likeButton.setBackgroundResource(R.drawable.bg_gray_border_no);

        } else {

            viewHolder.likeButton.setBackgroundResource(R.drawable.bg_gray_border_no);


            viewHolder.likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_line, 0, 0, 0);
            viewHolder.likeButton.getCompoundDrawables()[0].mutate().setColorFilter(
                    new PorterDuffColorFilter(context.getResources().getColor(R.color.textColorBlack),
                            PorterDuff.Mode.SRC_IN));
            viewHolder.likeButton.setTextColor(context.getResources().getColor(R.color.textColorBlack));
        }


        // Mode 5 reaches ActionClickListener's default branch, the like toggle, with the position
        // captured at this bind.
        viewHolder.likeButton.setOnClickListener(new ActionClickListener(this,post,position,5));
        // The touch listener only changes the background and does not consume the event, so the
        // click listener above still fires.
        viewHolder.likeButton.setOnTouchListener(new PostTouchListener(viewHolder));
        // Modes 0 and 1 are the author name and avatar, while modes 2 to 5 (comment count,
        // content, content layout, see more) open the single post screen.
        viewHolder.userName.setOnClickListener(new PostClickListener(this,post,0));
        viewHolder.userIcon.setOnClickListener(new PostClickListener(this,post,1));
        viewHolder.commentText.setOnClickListener(new PostClickListener(this,post,2));
        viewHolder.postContent.setOnClickListener(new PostClickListener(this,post,3));
        viewHolder.contentLayout.setOnClickListener(new PostClickListener(this,post,4));
        viewHolder.seeMoreButton.setOnClickListener(new PostClickListener(this,post,5));



        // the options button is only shown on the current member's own posts
        if (!AuthLoginInfo.getMember().getMem_id().equals(post.getMem_id())) {
            viewHolder.optionsButton.setVisibility(View.GONE);
        } else {
            viewHolder.optionsButton.setVisibility(View.VISIBLE);
        }
        // The options listener gets the adapter, holder, post and bound position.
        viewHolder.optionsButton.setOnClickListener(new NoteDialogActionListener(this,viewHolder,post,position));

    }


    @Override
    public int getItemCount() {
        return posts.size();
    }


    /**
     * Starts SinglePostActivity with the post id under the extra "post_id", so that screen loads
     * the post by id.
     */
    public void openPost(final MyFeedPost post) {
        Intent intent = new Intent(context, SinglePostActivity.class);
        intent.putExtra("post_id", post.getId());
        context.startActivity(intent);
    }




    /**
     * Looks up every child view once when the holder is created, so binding only sets values on
     * cached views.
     */
    public static final class PostViewHolder extends RecyclerView.ViewHolder {

        public TextView userName;
        public ImageView userIcon;
        public TextView contactText;
        public TextView timeText;
        public TextView postContent;
        public TextView likeButton;
        public TextView commentText;
        public TextView optionsButton;
        public TextView seeMoreButton;
        public TextView rentText;
        public TextView facilityText;
        public TextView availableFromText;
        public TextView addressText;
        public LinearLayout contentLayout;



        public PostViewHolder(View itemView) {

            super(itemView);

            userIcon = itemView.findViewById(R.id.user_icon);
            userName = itemView.findViewById(R.id.user_name_id);
            postContent = itemView.findViewById(R.id.post_content_txt);
            contactText = itemView.findViewById(R.id.tolet_contact);
            seeMoreButton = itemView.findViewById(R.id.post_content_see_more);
            timeText = itemView.findViewById(R.id.time_id);

            likeButton = itemView.findViewById(R.id.post_like);
            commentText = itemView.findViewById(R.id.post_cmnt);
            optionsButton = itemView.findViewById(R.id.three_dotID);

            rentText=itemView.findViewById(R.id.To_price);
            facilityText=itemView.findViewById(R.id.tolet_facility);
            availableFromText=itemView.findViewById(R.id.tolet_from);
            addressText=itemView.findViewById(R.id.tolet_full_address);
            contentLayout=itemView.findViewById(R.id.to_let_content);
        }
    }



}
