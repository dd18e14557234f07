/*
 * Lists saved notes in a RecyclerView, one row per NoteModel, showing its description and creation
 * time. Each bind attaches new NoteActionListener objects to the edit and delete icons, carrying
 * this adapter and the row position. Those listeners and the dialog listeners they create read and
 * change the public notes and context fields directly. After any change they call
 * notifyDataSetChanged, so every row rebinds with current positions.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralratec.messmanager.app.Models.NoteModel;
import com.ralratec.messmanager.app.R;

import java.util.ArrayList;

public final class NoteListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<NoteModel> notes;

    public NoteListAdapter(Context context, ArrayList<NoteModel> notes) {
        this.context = context;
        this.notes = notes;
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NoteViewHolder.
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        noteViewHolder.descriptionText.setText(this.notes.get(position).getDescription());
        noteViewHolder.dateText.setText(this.notes.get(position).getCreted_time());
        // In NoteActionListener, 0 opens the edit dialog and 1 opens the delete confirmation.
        noteViewHolder.editIcon.setOnClickListener(new NoteActionListener(this, position, 0));
        noteViewHolder.deleteIcon.setOnClickListener(new NoteActionListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_note_list, parent, false);
        return new NoteViewHolder(view);
    }

    /**
     * Caches the four row views so that binding does no view lookups.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionText;
        public TextView dateText;
        public ImageView editIcon, deleteIcon;

        public NoteViewHolder(View itemView) {
            super(itemView);
            descriptionText = itemView.findViewById(R.id.noteContent);
            dateText = itemView.findViewById(R.id.dateview);
            editIcon = itemView.findViewById(R.id.edit_note);
            deleteIcon = itemView.findViewById(R.id.delete_note);
        }
    }
}
