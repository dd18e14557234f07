/*
 * Holds one message's fields (sender, receiver, id, content, type, seen state and a server-stamped
 * time) in the same shape as the chat message model, minus delivery state and the user list. The
 * static key strings let callers build queries and update maps with the mapper's property names;
 * because they are static, they are not stored.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@IgnoreExtraProperties
public class FirestoreModelConversation {
    /**
     * Same spellings as the chat model's keys, so a field written through one model is found under
     * the same name by the other.
     */
    public static String Sender_id = "sender_id";
    public static String Msg_created_at = "msg_created_at";
    public static String Msg_id = "msg_id";
    public static String Msg_is_seen = "msg_is_seen";
    public static String Msg_type = "msg_type";
    public static String Msg_content = "msg_content";
    public static String Receiver_id = "receiver_id";
    private String receiver_id, sender_id, msg_id;
    private String msg_content;
    private String msg_type, msg_is_seen;
    /**
     * If this is left null, the server supplies the time on save; a Date set by the client is
     * written unchanged.
     */
    @ServerTimestamp
    private Date msg_created_at;

    public String getMsg_content() {
        return msg_content;
    }

    public Date getMsg_created_at() {
        return msg_created_at;
    }

    public String getMsg_id() {
        return msg_id;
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

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public void setMsg_created_at(Date msg_created_at) {
        this.msg_created_at = msg_created_at;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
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
