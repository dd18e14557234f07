/*
 * Stores the whole note list as a single Paper entry under a fixed key, shared through one lazily
 * built instance.
 */
package com.ralratec.messmanager.app.Helper.Cache;

import android.content.Context;

import com.ralratec.messmanager.app.Models.NoteModel;

import io.paperdb.Paper;

import java.util.ArrayList;

public class NoteListDB {
    private static final String key_note_list = "NOTE_LIST_DB_KEY";
    private static NoteListDB mInstance;
    private static Context mCtx;

    private NoteListDB(Context context) {
        mCtx = context;
    }

    public static synchronized NoteListDB getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NoteListDB(context);
        }
        return mInstance;
    }


    /**
     * Writes the full list and overwrites whatever list was stored before; despite the name,
     * nothing is appended.
     */
    public boolean addNote(ArrayList<NoteModel> noteModelArrayList) {
        Paper.book().write(key_note_list, noteModelArrayList);
        return true;

    }

    public boolean deleteNote() {
        Paper.book().delete(key_note_list);
        return true;
    }


    /**
     * Returns null when nothing has been written or after deleteNote; isAlreadyHaveNote relies on
     * this.
     */
    public ArrayList<NoteModel> getNoteList() {
        return Paper.book().read(key_note_list);
    }

    public boolean isAlreadyHaveNote() {
        return Paper.book().read(key_note_list) != null;
    }
}
