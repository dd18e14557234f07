/*
 * Describes one meal entry as the Firestore mapper reads and writes it: the date and time of the
 * meal, how many meals the member took, the member's id and name, and the mess and month it
 * belongs to. Instances are built through the implicit no-argument constructor and filled through
 * the setters. The static key strings match the property names derived from the getters, for use
 * in queries and updates.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * Document fields with no matching property are ignored when a snapshot is converted to this
 * class.
 */
@IgnoreExtraProperties
public class FireStoreModelMeal {

    /**
     * Left null on a new entry, this is filled with the server's commit time when the entry is
     * written.
     */
    @ServerTimestamp
    private Date created_at;
    // Meal Info
    private String meal_date;
    private String meal_id;
    private String meal_time;
    private String mem_id;
    /**
     * The meal count is text, so summing a member's meals requires parsing each value, for example
     * "2" plus "1" giving 3.
     */
    private String mem_meal_num;
    private String mem_name;
    // Month Info
    private String mess_id;
    private String month_id;

    private Boolean pending;

    /// VARIABLES KEY
    public static String Meal_date = "meal_date";
    public static String Meal_id = "meal_id";
    public static String Mem_id = "mem_id";
    public static String Mem_meal_num = "mem_meal_num";
    public static String Mem_name = "mem_name";
    public static String Mess_id = "mess_id";
    public static String Month_id = "month_id";

    public Date getCreated_at() {
        return created_at;
    }

    public String getMeal_date() {
        return meal_date;
    }

    public String getMeal_id() {
        return meal_id;
    }

    public String getMeal_time() {
        return meal_time;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMem_meal_num() {
        return mem_meal_num;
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

    public void setMeal_date(String meal_date) {
        this.meal_date = meal_date;
    }

    public void setMeal_id(String meal_id) {
        this.meal_id = meal_id;
    }

    public void setMeal_time(String meal_time) {
        this.meal_time = meal_time;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setMem_meal_num(String mem_meal_num) {
        this.mem_meal_num = mem_meal_num;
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
