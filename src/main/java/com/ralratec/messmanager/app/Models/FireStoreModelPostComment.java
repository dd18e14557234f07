/*
 * Models one comment document for the Firestore mapper. It ties a comment id and text to a post
 * id, a member id and a parent comment id, with a creation time that the server fills in. All
 * access goes through getters and setters. There is no toString, so logging an instance prints the
 * default class-and-hash form.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@IgnoreExtraProperties
public class FireStoreModelPostComment {
    private String cmnt_post_id, cmnt_mem_id, parent_cmnt_id, comment_id, comment_text;
    /**
     * If this is null when the comment is saved, the server supplies the time; a Date set
     * beforehand is written unchanged.
     */
    @ServerTimestamp
    private Date cmnt_created_at;
    /**
     * A boxed Long that stays null until it is set or read from a document, so unboxing it
     * directly in arithmetic throws NullPointerException when the value is absent.
     */
    private Long cmnt_reply_num;

    public Date getCmnt_created_at() {
        return cmnt_created_at;
    }

    public String getCmnt_mem_id() {
        return cmnt_mem_id;
    }

    public String getCmnt_post_id() {
        return cmnt_post_id;
    }

    public Long getCmnt_reply_num() {
        return cmnt_reply_num;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getComment_text() {
        return comment_text;
    }

    public String getParent_cmnt_id() {
        return parent_cmnt_id;
    }

    public void setCmnt_created_at(Date cmnt_created_at) {
        this.cmnt_created_at = cmnt_created_at;
    }

    public void setCmnt_mem_id(String cmnt_mem_id) {
        this.cmnt_mem_id = cmnt_mem_id;
    }

    public void setCmnt_post_id(String cmnt_post_id) {
        this.cmnt_post_id = cmnt_post_id;
    }

    public void setCmnt_reply_num(Long cmnt_reply_num) {
        this.cmnt_reply_num = cmnt_reply_num;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public void setParent_cmnt_id(String parent_cmnt_id) {
        this.parent_cmnt_id = parent_cmnt_id;
    }
}
