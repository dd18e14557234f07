/*
 * Dispatches clicks from several adapters by an integer mode. Mode 0 opens a comment's options
 * popup. Modes 1 to 4 open an edit bottom sheet for a meal, deposit, meal cost or other cost row
 * of a MonthDetailsAdapter. Any other mode, such as the 5 that PostAdapter passes for its like
 * button, toggles a feed post's like. The owner and item fields are cast to whatever type the mode
 * expects, so pairing a mode with the wrong owner or item throws ClassCastException when the view
 * is clicked.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Helper.classes.EditPresentMonthDetails;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost;
import com.ralratec.messmanager.app.data.models.mess.MyDeposit;
import com.ralratec.messmanager.app.data.models.mess.MyMeal;
import com.ralratec.messmanager.app.data.models.mess.MyMealCost;
import com.ralratec.messmanager.app.data.models.mess.MyOtherCost;
import com.ralratec.messmanager.app.views.MyViewUtils;

/**
 * Click listener shared by several adapters; mode selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds a different kind of object per mode: a comment view holder in mode 0, a MyMeal,
     * MyDeposit, MyMealCost or MyOtherCost in modes 1 to 4, and a MyFeedPost otherwise.
     */
    public final Object item;
    public final RecyclerView.Adapter owner;
    /**
     * Adapter position captured when the listener was built; it is the menu target, the dialog's
     * row index or the index written back into the post list.
     */
    public final int position;
    public final int mode;

    /**
     * Fields are final, so a fresh listener is built for each bind to carry the current item and
     * position.
     */
    public ActionClickListener(RecyclerView.Adapter owner, Object item, int position, int mode) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.mode = mode;

    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: { // Comment Options Button was clicked
                CommentAdapter commentAdapter = (CommentAdapter) owner;
                CommentAdapter.CommentViewHolder holder = (CommentAdapter.CommentViewHolder) item;
                // The popup uses the comment adapter's context and is anchored to the holder's
                // options view.
                PopupMenu menu = new PopupMenu(commentAdapter.context, holder.optionsView);
                menu.getMenuInflater().inflate(R.menu.cmnt_op_menu, menu.getMenu());
                // The menu listener gets the adapter and position so the chosen action can act on
                // that comment row.
                menu.setOnMenuItemClickListener(new CommentMenuListener(commentAdapter, position));
                menu.show();
                break;
            }
            case 1: // Meal was clicked
                // The coin message is the default; the membership limit is checked first, so a
                // mess over its member limit gets the Bengali membership message even if the user
                // is pro or has coins.
                String  mess="Don't Have Enough Coin!";
                if(!MyViewUtils.isWithinMemberLimit()){mess="মেসের ডাটা আপডেট করতে হলে আপনাকে মেম্বারশিপ প্যাকেজ আপগ্রেড করতে হবে,কোন প্রশ্ন থাকলে ফেসবুকে যোগাযোগ করুন।";Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);}
                else if(MyViewUtils.isProOrHaveCoin()){
                    // The tag tells the shared dialog which record type it is editing, and the
                    // position identifies the row to update.
                    EditPresentMonthDetails.ShowBottomSheetDialog dialog = new EditPresentMonthDetails.ShowBottomSheetDialog((MyMeal)item, "MEAL_TAG", position);
                    FragmentManager fragmentManager = ((AppCompatActivity)((MonthDetailsAdapter)owner).getContext()).getSupportFragmentManager();
                    // The MonthDetailsAdapter receives the dialog's update callback, so edits come
                    // back to the same adapter.
                    dialog.setOnUpdateClickListener((MonthDetailsAdapter)owner);
                    dialog.show(fragmentManager, "meal_edit_bottom_sheet");
                }
                else Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);
                break;
            // Same gate and dialog flow as the meal case, with the deposit tag and its own
            // fragment tag.
            case 2: // Deposit was clicked
                mess="Don't Have Enough Coin!";
                if(!MyViewUtils.isWithinMemberLimit()){mess="মেসের ডাটা আপডেট করতে হলে আপনাকে মেম্বারশিপ প্যাকেজ আপগ্রেড করতে হবে,কোন প্রশ্ন থাকলে ফেসবুকে যোগাযোগ করুন।";Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);}
                else if(MyViewUtils.isProOrHaveCoin()){
                    EditPresentMonthDetails.ShowBottomSheetDialog dialog = new EditPresentMonthDetails.ShowBottomSheetDialog((MyDeposit)item, "DEPOSIT_TAG", position);
                    FragmentManager fragmentManager = ((AppCompatActivity)((MonthDetailsAdapter)owner).getContext()).getSupportFragmentManager();
                    dialog.setOnUpdateClickListener((MonthDetailsAdapter)owner);
                    dialog.show(fragmentManager, "deposit_edit_bottom_sheet");
                }
                else Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);
                break;
            // Same gate and dialog flow, for a meal cost record.
            case 3: // MealCost was clicked
                mess="Don't Have Enough Coin!";
                if(!MyViewUtils.isWithinMemberLimit()){mess="মেসের ডাটা আপডেট করতে হলে আপনাকে মেম্বারশিপ প্যাকেজ আপগ্রেড করতে হবে,কোন প্রশ্ন থাকলে ফেসবুকে যোগাযোগ করুন।";Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);}
                else if(MyViewUtils.isProOrHaveCoin()){
                    EditPresentMonthDetails.ShowBottomSheetDialog dialog = new EditPresentMonthDetails.ShowBottomSheetDialog((MyMealCost)item, "COST_TAG", position);
                    FragmentManager fragmentManager = ((AppCompatActivity)((MonthDetailsAdapter)owner).getContext()).getSupportFragmentManager();
                    dialog.setOnUpdateClickListener((MonthDetailsAdapter)owner);
                    dialog.show(fragmentManager, "cost_edit_bottom_sheet");
                }
                else Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);
                break;
            // Same gate and dialog flow, for an other-cost record.
            case 4: // OtherCost was clicked
                mess="Don't Have Enough Coin!";
                if(!MyViewUtils.isWithinMemberLimit()){mess="মেসের ডাটা আপডেট করতে হলে আপনাকে মেম্বারশিপ প্যাকেজ আপগ্রেড করতে হবে,কোন প্রশ্ন থাকলে ফেসবুকে যোগাযোগ করুন।";Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);}
                else if(MyViewUtils.isProOrHaveCoin()){
                    EditPresentMonthDetails.ShowBottomSheetDialog dialog = new EditPresentMonthDetails.ShowBottomSheetDialog((MyOtherCost)item, "OTHER_COST_TAG", position);
                    FragmentManager fragmentManager = ((AppCompatActivity)((MonthDetailsAdapter)owner).getContext()).getSupportFragmentManager();
                    dialog.setOnUpdateClickListener((MonthDetailsAdapter)owner);
                    dialog.show(fragmentManager, "othercost_edit_bottom_sheet");
                }
                else Helper.TOAST(((MonthDetailsAdapter)owner).getContext(),mess);
                break;

            default: // post like Button was clicked
                PostAdapter postAdapter = (PostAdapter)owner;
                MyFeedPost post = (MyFeedPost)item;
                // Flips the like locally, e.g. a liked post with 10 likes becomes unliked with 9,
                // and an unliked one with 10 becomes liked with 11.
                if (post.getLiked()) {
                    post.setLikes(post.getLikes() - 1);
                    post.setLiked(false);
                } else {
                    post.setLikes(post.getLikes() + 1);
                    post.setLiked(true);
                }
                // Writes the post back at its bound index and rebinds only that row, so the count
                // and colours change before the view model is called.
                postAdapter.posts.set(position, post);
                postAdapter.notifyItemChanged(position);
                // The view model call gets the post's member id and post id.
                postAdapter.viewModel.toggleLike(post.getMem_id(), post.getId());
                break;
        }
    }
}
