package com.ralratec.messmanager.app.Models;

/**
 * An offline note. NoteListDB stores the whole ArrayList of these as one Paper entry, so the
 * fields must stay plain and serialisable.
 */
public class NoteModel {
    private String key;
    private String title;
    private String description;
    private String creted_time;

    public NoteModel() {
    }

    public NoteModel(String key, String title, String description, String creted_time) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.creted_time = creted_time;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreted_time() {
        return creted_time;
    }
}
