/*
 * Describes one member deposit as the Firestore mapper reads and writes it: the amount, its date
 * and id, the depositing member's id and name, and the mess and month it belongs to. Instances are
 * built through the implicit no-argument constructor and filled through the public setters. The
 * static strings repeat the property names the mapper derives from the getters, so queries and
 * updates can name document fields.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * Unknown document fields are dropped quietly when a snapshot is converted to this class.
 */
@IgnoreExtraProperties
public class FireStoreModelDeposit {

    /**
     * A null value here is replaced by the server's commit time when the object is written.
     */
    @ServerTimestamp
    private Date created_at;
    // Deposit
    private String deposit_date;
    private String deposit_id;
    /**
     * The amount is stored as text, so arithmetic over deposits needs each value parsed, for
     * example "500" becoming 500.
     */
    private String mem_deposit_amount;
    private String mem_id;
    private String mem_name;
    // Month Info
    private String mess_id;
    private String month_id;

    /**
     * Boxed, so a document with no pending field reads back as null rather than false; the Pending
     * key names this field in queries or updates.
     */
    private Boolean pending;

    /// VARIABLES KEY
    public static String Deposit_date = "deposit_date";
    public static String Deposit_id = "deposit_id";
    public static String Mem_deposit_amount = "mem_deposit_amount";
    public static String Mem_id = "mem_id";
    public static String Mem_name = "mem_name";
    public static String Mess_id = "mess_id";
    public static String Month_id = "month_id";
    public static String Pending = "pending";

    public static void setPending(String pending) {
        Pending = pending;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public String getDeposit_date() {
        return deposit_date;
    }

    public String getDeposit_id() {
        return deposit_id;
    }

    public String getMem_deposit_amount() {
        return mem_deposit_amount;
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

    public void setDeposit_date(String deposit_date) {
        this.deposit_date = deposit_date;
    }

    public void setDeposit_id(String deposit_id) {
        this.deposit_id = deposit_id;
    }

    public void setMem_deposit_amount(String mem_deposit_amount) {
        this.mem_deposit_amount = mem_deposit_amount;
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
