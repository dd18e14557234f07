/*
 * Describes one daily expense record as the Firestore mapper reads and writes it: the amount, date
 * and details of the cost, the member who recorded it, and the mess and month it belongs to.
 * Instances are built through the implicit no-argument constructor and filled through the public
 * setters. The getter names produce property names such as daily_cost_amount. The static key
 * strings repeat those names, so queries and field updates can refer to document fields without
 * retyping the literals.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * Document fields that have no matching property here are dropped without warnings when a snapshot
 * is converted to this class.
 */
@IgnoreExtraProperties
public class FireStoreModelDailyCost {

    /**
     * When this is null at write time, Firestore stores the server's commit time instead, so a new
     * record can leave it unset.
     */
    @ServerTimestamp
    private Date created_at;
    // Daily Expense
    private String daily_cost_amount;
    private String daily_cost_date;
    private String daily_cost_details;
    private String daily_cost_id;
    private String mem_id;
    private String mem_name;
    // Month Info
    private String mess_id;
    private String month_id;

    /**
     * Boxed so that a document without a pending field reads back as null rather than false.
     */
    private Boolean pending;

    /// VARIABLES KEY
    public static String Daily_cost_amount = "daily_cost_amount";
    public static String Daily_cost_date = "daily_cost_date";
    public static String Daily_cost_details = "daily_cost_details";
    public static String Daily_cost_id = "daily_cost_id";
    public static String Mem_id = "mem_id";
    public static String Mem_name = "mem_name";
    public static String Mess_id = "mess_id";
    public static String Month_id = "month_id";

    public Date getCreated_at() {
        return created_at;
    }

    /**
     * The amount is kept as text, so a total over several records must parse each value first, for
     * example "120" and "80" giving 200.
     */
    public String getDaily_cost_amount() {
        return daily_cost_amount;
    }

    public String getDaily_cost_date() {
        return daily_cost_date;
    }

    public String getDaily_cost_details() {
        return daily_cost_details;
    }

    public String getDaily_cost_id() {
        return daily_cost_id;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMem_name() {
        return mem_name;
    }

    public String getMess_id() {
        return mess_id;
    }

    public String getMonth_id() {
        return month_id;
    }

    public Boolean getPending() {
        return pending;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setDaily_cost_amount(String daily_cost_amount) {
        this.daily_cost_amount = daily_cost_amount;
    }

    public void setDaily_cost_date(String daily_cost_date) {
        this.daily_cost_date = daily_cost_date;
    }

    public void setDaily_cost_details(String daily_cost_details) {
        this.daily_cost_details = daily_cost_details;
    }

    public void setDaily_cost_id(String daily_cost_id) {
        this.daily_cost_id = daily_cost_id;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public void setMess_id(String mess_id) {
        this.mess_id = mess_id;
    }

    public void setMonth_id(String month_id) {
        this.month_id = month_id;
    }

    public void setPending(Boolean pending) {
        this.pending = pending;
    }
}
