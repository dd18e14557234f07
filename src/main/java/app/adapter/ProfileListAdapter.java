/*
 * Lists profiles by member id. Each time a row is bound it fetches that member's document from the
 * Firestore collection MEM_COLLECTIONS and passes the result to ChatMemberListener with kind 1.
 * The adapter holds only ids, so getItemCount is the number of ids and nothing about a profile is
 * cached between binds.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.views.activity.SingleProfileActivity;

import java.util.ArrayList;

public final class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ProfileViewHolder> {

    public Context context;
    /**
     * Each id is also used as the document id looked up in MEM_COLLECTIONS.
     */
    public ArrayList<String> memberIds;

    public ProfileListAdapter(Context context, ArrayList<String> memberIds) {
        this.context = context;
        this.memberIds = memberIds;
    }

    @Override
    public int getItemCount() {
        return memberIds.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileViewHolder holder, final int position) {
        // A new Intent is created on every bind, so each row's listener gets its own instance.
        final Intent intent = new Intent(context, SingleProfileActivity.class);

        // The lookup is asynchronous: the row fills in only when ChatMemberListener receives
        // the document, and no failure listener is attached. The intent for SingleProfileActivity
        // is handed over unfilled.
        FirebaseFirestore.getInstance().collection("MEM_COLLECTIONS").document(memberIds.get(position)).get()
                .addOnSuccessListener(new ChatMemberListener(this, intent, holder, 1));
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_like_list, parent, false);
        return new ProfileViewHolder(view);
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its enclosing
     * adapter.
     */
    public final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView username;
        public ImageView propic;
        public ImageView addFollow;

        /**
         * Looks up the row's container, name, picture and follow icon, which reach
         * ChatMemberListener through the holder.
         */
        public ProfileViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout_id);
            username = itemView.findViewById(R.id.usernameid);
            propic = itemView.findViewById(R.id.propic);
            addFollow = itemView.findViewById(R.id.addFollow);
        }
    }
}
