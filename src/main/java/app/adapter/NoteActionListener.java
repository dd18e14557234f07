/*
 * Handles the edit and delete icons of a note row, chosen by kind. Kind 0 opens a dialog prefilled
 * with the note's text, with its save button wired to NoteDialogActionListener. Any other kind
 * shows a confirmation dialog whose Delete button runs NoteDeleteListener. Both paths read the
 * adapter's context and note list directly and pass the same position on.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralratec.messmanager.app.Helper.CancelClickListener;
import com.ralratec.messmanager.app.Helper.Dialog;
import com.ralratec.messmanager.app.R;

public final class NoteActionListener implements View.OnClickListener {
    public final NoteListAdapter adapter;
    public final int position;
    public final int kind;

    public NoteActionListener(NoteListAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Open the edit dialog for this note
                AlertDialog.Builder builder = Dialog.getBuilder(this.adapter.context);
                // Inflated with a null parent because the view is handed to the dialog builder
                // rather than attached to a layout.
                View dialogView = ((LayoutInflater) this.adapter.context.getSystemService("layout_inflater"))
                        .inflate(R.layout.layout_note_create, null);
                EditText noteInput = dialogView.findViewById(R.id.NotecontentID);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The dialog is created and shown before the save listener is made, so the
                // listener can be given the dialog and dismiss it after saving.
                dialog.show();
                Button saveButton = dialogView.findViewById(R.id.save);
                noteInput.setText(this.adapter.notes.get(this.position).getDescription());
                saveButton.setOnClickListener(new NoteDialogActionListener(this.adapter, noteInput, this.position, dialog));
                return;
            }
            default: {
                // Ask for confirmation before deleting
                AlertDialog.Builder builder = Dialog.getBuilder(this.adapter.context);
                builder.setTitle("Are You Sure to Delete This Note?");
                builder.setPositiveButton("Delete", new NoteDeleteListener(this.adapter, this.position));
                builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
                builder.create().show();
                return;
            }
        }
    }
}
