/*
 * Swaps the like button's background while it is pressed and restores it when the press ends,
 * sharing the holder's button with the adapter's binding.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.ralratec.messmanager.app.R;

/**
 * Highlights the like button while it is pressed.
 */
public final class PostTouchListener implements View.OnTouchListener {
    public final PostAdapter.PostViewHolder holder;


    public PostTouchListener(PostAdapter.PostViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        PostAdapter.PostViewHolder likeHolder = holder;
        // A press switches to the highlighted border.
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            likeHolder.likeButton.setBackgroundResource(R.drawable.bg_primary_light_border_no);
        }
        // Both release and cancel restore the gray border that onBindViewHolder sets, so an
        // aborted press does not leave the highlight behind.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            likeHolder.likeButton.setBackgroundResource(R.drawable.bg_gray_border_no);
        }
        return false; // this ensures click event is still processed
    }
}
