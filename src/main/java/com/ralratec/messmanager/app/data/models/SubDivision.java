/*
 * Bean for one subdivision: its own _id, the div_id of its parent division, and a title.
 * AddressRepository fills it from Firestore, where div_id is the field it filters on. Implementing
 * Serializable lets instances be written by Java serialization.
 */
package com.ralratec.messmanager.app.data.models;

import java.io.Serializable;

public class SubDivision implements Serializable {
    private String _id, div_id, title;

    public String getDiv_id() {
        return div_id;
    }

    public String getTitle() {
        return title;
    }

    public String get_id() {
        return _id;
    }

    public void setDiv_id(String div_id) {
        this.div_id = div_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
