/*
 * Describes a mess-wide cost record as the Firestore mapper reads and writes it: the amount, date,
 * details and id of the cost, with the mess and month it belongs to. It records no member, only
 * the mess and month. Instances are built through the implicit no-argument constructor and filled
 * through the setters. The static key strings repeat the property names for queries and updates.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class FireStoreModelOtherCost {
    /**
     * Left null on a new record, this is filled with the server's commit time when the record is
     * written.
     */
    @ServerTimestamp
    private Date created_at;
    // Other Cost Info
    private String other_cost_amount;
    private String other_cost_date;
    private String other_cost_details;
    private String other_cost_id;
    // Month Info
    private String mess_id;
    private String month_id;

    /**
     * Boxed, so a document with no pending field reads back as null rather than false.
     */
    private Boolean pending;

    /// VARIABLES KEY
    public static String Other_cost_amount = "other_cost_amount";
    public static String Other_cost_date = "other_cost_date";
    public static String Other_cost_details = "other_cost_details";
    public static String Other_cost_id = "other_cost_id";
    public static String Mess_id = "mess_id";
    public static String Month_id = "month_id";

    public Date getCreated_at() {
        return created_at;
    }
    public String getMess_id() {
        return mess_id;
    }
    public String getMonth_id() {
        return month_id;
    }
    /**
     * The amount is text, so totals over several records must parse each value, for example "300"
     * and "50" giving 350.
     */
    public String getOther_cost_amount() {
        return other_cost_amount;
    }
    public String getOther_cost_date() {
        return other_cost_date;
    }
    public String getOther_cost_details() {
        return other_cost_details;
    }
    public String getOther_cost_id() {
        return other_cost_id;
    }
    public Boolean getPending() {
        return pending;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
    public void setMess_id(String mess_id) {
        this.mess_id = mess_id;
    }
    public void setMonth_id(String month_id) {
        this.month_id = month_id;
    }
    public void setOther_cost_amount(String other_cost_amount) {
        this.other_cost_amount = other_cost_amount;
    }
    public void setOther_cost_date(String other_cost_date) {
        this.other_cost_date = other_cost_date;
    }
    public void setOther_cost_details(String other_cost_details) {
        this.other_cost_details = other_cost_details;
    }
    public void setOther_cost_id(String other_cost_id) {
        this.other_cost_id = other_cost_id;
    }
    public void setPending(Boolean pending) {
        this.pending = pending;
    }
}
