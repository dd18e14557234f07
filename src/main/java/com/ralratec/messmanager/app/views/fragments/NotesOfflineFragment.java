/*
 * Lists offline notes and lets the user add one through a dialog. When the view is created it sets
 * up the toolbar through MyViewUtils, copies any notes saved in NoteListDB into noteList, and
 * binds that list to the RecyclerView through NoteListAdapter. Tapping the add button opens an
 * AlertDialog with the note editor, and its Save button gets a ClickHandler holding this fragment,
 * the text field and the dialog. onResume gives the root view focus and installs
 * BackToDashboardKeyListener.instance.
 */
package com.ralratec.messmanager.app.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NoteListAdapter;
import com.github.clans.fab.FloatingActionButton;
import com.ralratec.messmanager.app.Helper.Cache.NoteListDB;
import com.ralratec.messmanager.app.Helper.Dialog;
import com.ralratec.messmanager.app.Models.NoteModel;
import com.ralratec.messmanager.app.R;
import com.ralratec.messmanager.app.views.MyViewUtils;
import app.faq.ClickHandler;

import java.util.ArrayList;

public class NotesOfflineFragment extends Fragment implements View.OnClickListener {
    public Context context;
    public ArrayList<NoteModel> noteList;
    public RecyclerView noteRecyclerView;
    public NoteListAdapter noteAdapter;
    public FloatingActionButton addNoteButton;
    public Toolbar toolbar;
    public NavController navController;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // NoteListDB, the dialog builder and the adapter all use this context, so they only work
        // after attach.
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Only the add-note button is handled; it is the only view given this listener, in
        // onViewCreated.
        if (view.getId() == R.id.addnote) {
            final AlertDialog.Builder builder = Dialog.getBuilder(context);
            // Inflate the note editor layout
            View customLayout = getLayoutInflater().inflate(R.layout.layout_note_create, null);

            // The layout is inflated with a null parent because the dialog, not a container, hosts
            // it.
            EditText noteContent = customLayout.findViewById(R.id.NotecontentID);
            builder.setView(customLayout);

            // Create and show the dialog
            final AlertDialog bottomSheetDialog = builder.create();
            bottomSheetDialog.show();

            // Set up the Save button click listener
            Button saveButton = customLayout.findViewById(R.id.save);
            // ClickHandler receives the EditText itself rather than its current text, so nothing
            // typed is captured when the dialog opens.
            saveButton.setOnClickListener(new ClickHandler(NotesOfflineFragment.this, noteContent, bottomSheetDialog));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notes_offline, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns early when there is no view, so the calls below never act on null.
        if (getView() == null) {
            return;
        }
        // The root must be focusable in touch mode and hold focus, or the key listener set below
        // gets no key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(BackToDashboardKeyListener.instance);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation.findNavController throws IllegalStateException unless this view sits inside a
        // NavHost's hierarchy.
        navController = Navigation.findNavController(view);
        toolbar = view.findViewById(R.id.toolbar_ac);
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        MyViewUtils.instance.initFragment("Add Offline Note",
                (AppCompatActivity) getActivity(),
                navController,
                toolbar,
                R.id.gotoDashFragment,
                true);

        noteRecyclerView = view.findViewById(R.id.noteListRV);
        addNoteButton = view.findViewById(R.id.addnote);

        // Starts from a fresh list each time the view is created, so returning to this fragment
        // does not duplicate notes.
        noteList = new ArrayList<>();
        // getNoteList is read only when isAlreadyHaveNote reports saved notes; otherwise the list
        // stays empty.
        if (NoteListDB.getInstance(context).isAlreadyHaveNote()) {
            ArrayList<NoteModel> savedNotes = NoteListDB.getInstance(context).getNoteList();
            noteList.addAll(savedNotes);
        }

        // The adapter holds this same list object, so later changes to noteList appear once the
        // adapter is notified.
        noteAdapter = new NoteListAdapter(context, noteList);
        noteRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        noteRecyclerView.setAdapter(noteAdapter);

        addNoteButton.setOnClickListener(this);
    }
}
