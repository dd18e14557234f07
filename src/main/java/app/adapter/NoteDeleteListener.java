/*
 * Runs when the delete confirmation is accepted. It removes the note at the stored position from
 * the adapter's list, writes the remaining list back through NoteListDB, refreshes every row and
 * shows a toast.
 */
package app.adapter;

import android.content.DialogInterface;

import com.ralratec.messmanager.app.Helper.Cache.NoteListDB;
import com.ralratec.messmanager.app.Helper.Helper;

public final class NoteDeleteListener implements DialogInterface.OnClickListener {
    public final NoteListAdapter adapter;
    public final int position;

    public NoteDeleteListener(NoteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.notes.remove(this.position);
        // Replace the stored note list with the updated one
        if(NoteListDB.getInstance(adapter.context).isAlreadyHaveNote()){
            NoteListDB.getInstance(adapter.context).deleteNote();
        }
        NoteListDB.getInstance(adapter.context).addNote(adapter.notes);
        // A full refresh rebinds every row, which gives each row new listeners carrying its
        // position after the removal.
        adapter.notifyDataSetChanged();
        Helper.TOAST(adapter.context, "Delete Successfully");
    }
}
