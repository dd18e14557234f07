/*
 * Models one chat message for the Firestore mapper and publishes each document key as a static
 * string, so queries, ordering and partial updates can name fields without retyping them. The
 * mapper skips static fields, so these names are never stored; only the private fields behind the
 * getters and setters become document fields. Besides sender, receiver, content and type, each
 * message keeps its own list of strings in conv_user_array, and its creation time is filled by the
 * server.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.Date;

@IgnoreExtraProperties
public class FirestoreModelChat {


    /**
     * Each key equals the property name the mapper derives from the matching getter; for example,
     * getMsg_is_seen gives msg_is_seen. These fields are not final, so assigning one at runtime
     * changes the key for every caller.
     */
    public static String Sender_id = "sender_id";
    public static String Msg_created_at = "msg_created_at";
    public static String Msg_id = "msg_id";
    public static String Msg_is_delivered = "msg_is_delivered";
    public static String Msg_is_seen = "msg_is_seen";
    public static String Msg_type = "msg_type";
    public static String Msg_content = "msg_content";
    public static String Receiver_id = "receiver_id";
    public static String Conv_user_array = "conv_user_array";
    private String receiver_id, sender_id, msg_id;
    private String msg_content;
    /**
     * Delivery and seen states are Strings, not booleans, so readers must compare against the same
     * text that writers store.
     */
    private String msg_type, msg_is_delivered, msg_is_seen;
    @ServerTimestamp
    private Date msg_created_at;
    /**
     * Has no default list, so a new message writes null here unless a list is set.
     */
    private ArrayList<String> conv_user_array;

    public ArrayList<String> getConv_user_array() {
        return conv_user_array;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public Date getMsg_created_at() {
        return msg_created_at;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_is_delivered() {
        return msg_is_delivered;
    }

    public String getMsg_is_seen() {
        return msg_is_seen;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public String getReceiver_id() {
        return receiver_id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setConv_user_array(ArrayList<String> conv_user_array) {
        this.conv_user_array = conv_user_array;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_created_at(Date msg_created_at) {
        this.msg_created_at = msg_created_at;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_is_delivered(String msg_is_delivered) {
        this.msg_is_delivered = msg_is_delivered;
    }

    public void setMsg_is_seen(String msg_is_seen) {
        this.msg_is_seen = msg_is_seen;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }
}
