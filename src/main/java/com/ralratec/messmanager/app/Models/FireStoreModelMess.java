/*
 * Describes a mess as the Firestore mapper reads and writes it: its id, name, password, area,
 * gender, member count, the manager's id and a map of active month ids. The constructor sets an
 * empty month map and the "NO_MANAGER" marker before the mapper applies document values through
 * the setters. The static key strings name these document fields for queries and updates.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Document fields with no property here are ignored when a snapshot is converted into a mess.
 */
@IgnoreExtraProperties
public class FireStoreModelMess {

    private String mess_id;
    /**
     * Firestore stores this map as a nested object; the empty default makes getActive_month_id
     * return an empty map, not null, for a document without this field.
     */
    private Map<String, String> active_month_id = new HashMap<>();
    private String mess_name;
    private String mess_pass;
    private String member_num;
    private String mess_area;
    private String mess_gender;
    private String manager_id;

    /**
     * A mess whose document has no manager_id field reads back with the string "NO_MANAGER" rather
     * than null.
     */
    public FireStoreModelMess() {
        this.active_month_id = new HashMap<>();
        this.manager_id = "NO_MANAGER";
    }

    /**
     * Writes the id, name and member count to standard output, each printed directly after its
     * label.
     */
    public void displayMess() {
        System.out.println("mess uid" + mess_id);
        System.out.println("mess name" + mess_name);
        System.out.println("mess total mem" + member_num);
    }

    /**
     * Includes every field except manager_id; the month map prints through HashMap.toString in the
     * form {key=value}.
     */
    @Override
    public String toString() {
        return "FireStoreModelMess{" +
                "mess_id='" + mess_id + '\'' +
                "active_month_id='" + active_month_id + '\'' +
                ", mess_name='" + mess_name + '\'' +
                ", mess_pass='" + mess_pass + '\'' +
                ", mess_area='" + mess_area + '\'' +
                ", mess_gender='" + mess_gender + '\'' +
                ", member_num='" + member_num + '\'' +
                '}';
    }

    public Map<String, String> getActive_month_id() {
        return active_month_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getMember_num() {
        return member_num;
    }

    public String getMess_area() {
        return mess_area;
    }

    public String getMess_gender() {
        return mess_gender;
    }

    public String getMess_id() {
        return mess_id;
    }

    public String getMess_name() {
        return mess_name;
    }

    public String getMess_pass() {
        return mess_pass;
    }

    public void setActive_month_id(Map<String, String> active_month_id) {
        this.active_month_id = active_month_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setMember_num(String member_num) {
        this.member_num = member_num;
    }

    public void setMess_area(String mess_area) {
        this.mess_area = mess_area;
    }

    public void setMess_gender(String mess_gender) {
        this.mess_gender = mess_gender;
    }

    public void setMess_id(String mess_id) {
        this.mess_id = mess_id;
    }

    public void setMess_name(String mess_name) {
        this.mess_name = mess_name;
    }

    public void setMess_pass(String mess_pass) {
        this.mess_pass = mess_pass;
    }

    //PASSING_KEY////////////////////////////////////////
    public static String Active_month_id = "active_month_id";
    /**
     * Each key equals a document field name, so a query such as an equality filter on mess_id can
     * use Mess_id instead of the literal.
     */
    public static String Mess_id = "mess_id";
    public static String Mess_pass = "mess_pass";
    public static String Mess_name = "mess_name";
    public static String Member_num = "member_num";
    public static String Mess_area = "mess_area";
    public static String Mess_gender = "mess_gender";
    public static String Manager_id = "manager_id";
}
