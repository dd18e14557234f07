/*
 * One click-listener class serves two screens, and the constructor that ran picks the kind. Kind 0
 * saves an edited note from the note dialog; kind 1 opens the options popup for a feed post. The
 * untyped view and dialogOrPost fields hold different types per kind and are cast back in onClick,
 * so each branch depends on the matching constructor having set them. Notes are written back to
 * the list and to NoteListDB before the dialog closes. Post menu choices go to PostMenuListener.
 */
package app.adapter;

import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Helper.Cache.AuthLoginInfo;
import com.ralratec.messmanager.app.Helper.Cache.NoteListDB;
import com.ralratec.messmanager.app.Helper.Helper;
import com.ralratec.messmanager.app.Models.NoteModel;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.data.models.feed.MyFeedPost;

public final class NoteDialogActionListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * An EditText for kind 0, a PostAdapter.PostViewHolder for kind 1.
     */
    public final Object view;
    /**
     * An AlertDialog for kind 0, a MyFeedPost for kind 1.
     */
    public final Object dialogOrPost;
    public final int position;

    public NoteDialogActionListener(NoteListAdapter adapter, EditText view, int position, AlertDialog dialog) {
        this.kind = 0;
        this.adapter = adapter;
        this.view = view;
        this.position = position;
        this.dialogOrPost = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Save the edited note
                NoteListAdapter noteAdapter = (NoteListAdapter) this.adapter;
                EditText noteInput = (EditText) this.view;
                AlertDialog dialog = (AlertDialog) this.dialogOrPost;
                // Whitespace at both ends is trimmed, and an empty result is still saved as the
                // description.
                String description = noteInput.getText().toString().trim();
                NoteModel model = noteAdapter.notes.get(this.position);
                model.setDescription(description);
                // The same model object, already changed by setDescription, is removed and put
                // back at its index, so the list order stays the same.
                noteAdapter.notes.remove(this.position);
                noteAdapter.notes.add(this.position, model);
                noteAdapter.notifyDataSetChanged();
                if (NoteListDB.getInstance(noteAdapter.context).isAlreadyHaveNote()) {
                    NoteListDB.getInstance(noteAdapter.context).deleteNote();
                }
                NoteListDB.getInstance(noteAdapter.context).addNote(noteAdapter.notes);
                Helper.TOAST(noteAdapter.context, "Update Successfully");
                // Dismissed last, so the dialog stays open until the list, the store and the toast
                // are done.
                dialog.dismiss();
                return;
            }
            default: {
                // Show the options menu of a feed post
                PostAdapter postAdapter = (PostAdapter) this.adapter;
                PostAdapter.PostViewHolder viewHolder = (PostAdapter.PostViewHolder) this.view;
                MyFeedPost post = (MyFeedPost) this.dialogOrPost;
                TextView anchor = viewHolder.optionsButton;
                PopupMenu menu = new PopupMenu(postAdapter.context, anchor);
                // Only the post's author gets my_post_op_menu, with its make_DP item disabled and
                // hidden; anyone else gets other_post_op_menu.
                if (AuthLoginInfo.getMember().getMem_id().equals(post.getMem_id())) {
                    menu.getMenuInflater().inflate(R.menu.my_post_op_menu, menu.getMenu());
                    Menu postMenu = menu.getMenu();
                    postMenu.findItem(R.id.make_DP).setEnabled(false);
                    postMenu.findItem(R.id.make_DP).setVisible(false);
                } else {
                    menu.getMenuInflater().inflate(R.menu.other_post_op_menu, menu.getMenu());
                }
                menu.setOnMenuItemClickListener(new PostMenuListener(postAdapter, this.position, post));
                menu.show();
                return;
            }
        }
    }

    public NoteDialogActionListener(PostAdapter adapter, PostAdapter.PostViewHolder viewHolder, MyFeedPost myFeedPost, int position) {
        this.kind = 1;
        this.adapter = adapter;
        this.view = viewHolder;
        this.dialogOrPost = myFeedPost;
        this.position = position;
    }
}
