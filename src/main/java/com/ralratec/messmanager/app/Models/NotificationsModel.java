/*
 * Holds one notification as a Firestore bean: the static strings name its document fields, and the
 * getters and setters carry the values. @IgnoreExtraProperties makes reads skip document fields
 * that have no matching property instead of warning about them. notif_created_at is set by the
 * server when it is written as null. Every other field is a String, including is_read and
 * created_time, so their checks compare text.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

/**
 * Because extra properties are ignored, documents that carry more fields than this class still map
 * without error.
 */
@IgnoreExtraProperties public class NotificationsModel {


    public static String Mess_uid = "mess_uid";
    public static String Mem_uid = "mem_uid";
    public static String Notif_created_at = "notif_created_at";

    public static String Message = "message";
    public static String Is_read = "is_read";
    public static String Message_type = "message_type";
    public static String Created_time = "created_time";
    public static String Parent_id = "parent_id";


    /**
     * notif_id has no name constant among the statics above, though Firestore still maps it
     * through getNotif_id and setNotif_id.
     */
    private String mess_uid, notif_id, mem_uid, message, is_read, message_type, created_time,parent_id;
    /**
     * Write this as null to get a server timestamp; it comes back as a Date when read.
     */
    @ServerTimestamp private Date notif_created_at;

    public String getCreated_time() {
        return created_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public String getMem_uid() {
        return mem_uid;
    }

    public String getMess_uid() {
        return mess_uid;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public Date getNotif_created_at() {
        return notif_created_at;
    }

    public String getNotif_id() {
        return notif_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMem_uid(String mem_uid) {
        this.mem_uid = mem_uid;
    }

    public void setMess_uid(String mess_uid) {
        this.mess_uid = mess_uid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setNotif_created_at(Date notif_created_at) {
        this.notif_created_at = notif_created_at;
    }

    public void setNotif_id(String notif_id) {
        this.notif_id = notif_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
