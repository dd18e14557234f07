/*
 * Holds one group chat message as a bean that Firestore maps to and from a document through its
 * getters and setters. The public static strings hold the document field names, and each one
 * matches the property name its getter produces. msg_created_at carries @ServerTimestamp, so
 * Firestore fills it with the server's time when it is written as null and reads it back as a
 * Date. Delivery, newness, seen-by and send time are kept as strings, so any checks on them
 * compare string values.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class ModelGChats {
    private String mid, g_message, sender_mem_id, sender_mem_name, msg_seen_by, msg_is_deliverd, msg_send_time;
    /**
     * A Long here, while NotificationsModel keeps mess_uid as a String, so the two records cannot
     * share one comparison without conversion.
     */
    private Long mess_uid;
    private String msg_is_new;
    /**
     * Leave this null on a new message so the server sets it; a value set on the client is stored
     * as given.
     */
    @ServerTimestamp private Date msg_created_at;

    /**
     * Each value equals the name Firestore derives from the matching getter, for example
     * getG_message gives g_message, so these can name fields in queries or update maps.
     */
    public static String Mess_uid = "mess_uid";
    public static String Mid = "mid";
    public static String G_message = "g_message";
    public static String Sender_mem_id = "sender_mem_id";
    public static String Sender_mem_name = "sender_mem_name";
    public static String Msg_seen_by = "msg_seen_by";
    public static String Msg_is_deliverd = "msg_is_deliverd";
    public static String Msg_send_time = "msg_send_time";
    public static String Msg_is_new = "msg_is_new";
    public static String Msg_created_at = "msg_created_at";

    public String getG_message() {
        return g_message;
    }

    public Long getMess_uid() {
        return mess_uid;
    }

    public void setG_message(String g_message) {
        this.g_message = g_message;
    }

    public void setMess_uid(Long mess_uid) {
        this.mess_uid = mess_uid;
    }

    public String getMid() {
        return mid;
    }

    public String getSender_mem_id() {
        return sender_mem_id;
    }

    public String getSender_mem_name() {
        return sender_mem_name;
    }

    public Date getMsg_created_at() {
        return msg_created_at;
    }

    public String getMsg_is_deliverd() {
        return msg_is_deliverd;
    }

    public String getMsg_is_new() {
        return msg_is_new;
    }

    public String getMsg_send_time() {
        return msg_send_time;
    }

    public String getMsg_seen_by() {
        return msg_seen_by;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMsg_created_at(Date msg_created_at) {
        this.msg_created_at = msg_created_at;
    }

    public void setSender_mem_id(String sender_mem_id) {
        this.sender_mem_id = sender_mem_id;
    }

    public void setSender_mem_name(String sender_mem_name) {
        this.sender_mem_name = sender_mem_name;
    }

    public void setMsg_is_deliverd(String msg_is_deliverd) {
        this.msg_is_deliverd = msg_is_deliverd;
    }

    public void setMsg_is_new(String msg_is_new) {
        this.msg_is_new = msg_is_new;
    }

    public void setMsg_send_time(String msg_send_time) {
        this.msg_send_time = msg_send_time;
    }

    public void setMsg_seen_by(String msg_seen_by) {
        this.msg_seen_by = msg_seen_by;
    }
}
