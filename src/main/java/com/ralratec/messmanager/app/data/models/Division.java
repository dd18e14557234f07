package com.ralratec.messmanager.app.data.models;

import java.io.Serializable;

/**
 * A Firestore DIVISIONS document (read by AddressRepository.getDivisions); SubDivision is its
 * child.
 */
public class Division implements Serializable {
    private String _id, title;

    public String getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
