/*
 * Models one post document that the Firestore mapper reads and writes through paired getters and
 * setters. It implements Serializable, so Java serialization can carry a whole post as one object;
 * that also requires the Address it holds to be serializable. Besides text and image content, it
 * carries member id, display name and contact number fields, like and comment counters, lists of
 * product types and facilities, and a to-let area and start value. Two creation times coexist: a
 * free-form string that is filled only by its setter, and a Date that the server stamps on save.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@IgnoreExtraProperties
public class FireStoreModelPost implements Serializable {
    /**
     * Every content and identity field is a String, and the mapper stores each one as text.
     */
    private String post_id, post_type, post_content_text, post_content_img;
    /**
     * Status, featured flag and price are all Strings, so checks on them compare text rather than
     * numbers or booleans.
     */
    private String post_created_time, comment_status, is_post_featured, price, post_status;
    /**
     * Both lists start empty, so a post built in code and saved without setting them writes empty
     * arrays instead of nulls. The getters return these same list objects, so adding to a returned
     * list changes the post itself.
     */
    private ArrayList<String> product_type_list = new ArrayList<>(), product_facility_list = new ArrayList<>();
    private String mem_id, mem_dis_name, mem_contact_number, to_let_start_from;
    /**
     * The mapper turns this custom object into a nested map inside the post document and converts
     * it back on read.
     */
    private Address to_let_area;
    /**
     * Primitive longs, so a post read from a document that lacks either counter reports 0.
     */
    private long post_total_likes, post_total_comments;
    /**
     * If this is null at save time, the server writes its own timestamp; it is separate from
     * post_created_time, which nothing here fills automatically.
     */
    @ServerTimestamp
    private Date post_created_at;


    @Override
    public String toString() {
        // Prints every field, showing the lists and the address through their own toString and
        // quoting strings, so a missing text shows as post_content_text='null'.
        return "FireStoreModelPost{" +
                "post_id='" + post_id + '\'' +
                ", post_type='" + post_type + '\'' +
                ", post_content_text='" + post_content_text + '\'' +
                ", post_content_img='" + post_content_img + '\'' +
                ", post_total_likes=" + post_total_likes +
                ", post_total_comments=" + post_total_comments +
                ", post_created_time='" + post_created_time + '\'' +
                ", post_created_at=" + post_created_at +
                ", post_status='" + post_status + '\'' +
                ", comment_status='" + comment_status + '\'' +
                ", is_post_featured='" + is_post_featured + '\'' +
                ", price='" + price + '\'' +
                ", product_type_list=" + product_type_list +
                ", product_facility_list=" + product_facility_list +
                ", mem_id='" + mem_id + '\'' +
                ", mem_dis_name='" + mem_dis_name + '\'' +
                ", mem_contact_number='" + mem_contact_number + '\'' +
                ", to_let_area=" + to_let_area +
                ", to_let_start_from='" + to_let_start_from + '\'' +
                '}';
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getIs_post_featured() {
        return is_post_featured;
    }

    public String getMem_contact_number() {
        return mem_contact_number;
    }

    public String getMem_dis_name() {
        return mem_dis_name;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getPost_content_img() {
        return post_content_img;
    }

    public String getPost_content_text() {
        return post_content_text;
    }

    public Date getPost_created_at() {
        return post_created_at;
    }

    public String getPost_created_time() {
        return post_created_time;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_status() {
        return post_status;
    }

    public long getPost_total_comments() {
        return post_total_comments;
    }

    public long getPost_total_likes() {
        return post_total_likes;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the live list rather than a copy, so callers share it with this post.
     */
    public ArrayList<String> getProduct_facility_list() {
        return product_facility_list;
    }

    public ArrayList<String> getProduct_type_list() {
        return product_type_list;
    }

    public Address getTo_let_area() {
        return to_let_area;
    }

    public String getTo_let_start_from() {
        return to_let_start_from;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public void setIs_post_featured(String is_post_featured) {
        this.is_post_featured = is_post_featured;
    }

    public void setMem_contact_number(String mem_contact_number) {
        this.mem_contact_number = mem_contact_number;
    }

    public void setMem_dis_name(String mem_dis_name) {
        this.mem_dis_name = mem_dis_name;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setPost_content_img(String post_content_img) {
        this.post_content_img = post_content_img;
    }

    public void setPost_content_text(String post_content_text) {
        this.post_content_text = post_content_text;
    }

    public void setPost_created_at(Date post_created_at) {
        this.post_created_at = post_created_at;
    }

    public void setPost_created_time(String post_created_time) {
        this.post_created_time = post_created_time;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_status(String post_status) {
        this.post_status = post_status;
    }

    public void setPost_total_comments(long post_total_comments) {
        this.post_total_comments = post_total_comments;
    }

    public void setPost_total_likes(long post_total_likes) {
        this.post_total_likes = post_total_likes;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Replaces the list outright; passing null makes later getters return null and a save write
     * null instead of an empty array.
     */
    public void setProduct_facility_list(ArrayList<String> product_facility_list) {
        this.product_facility_list = product_facility_list;
    }

    public void setProduct_type_list(ArrayList<String> product_type_list) {
        this.product_type_list = product_type_list;
    }

    public void setTo_let_area(Address to_let_area) {
        this.to_let_area = to_let_area;
    }

    public void setTo_let_start_from(String to_let_start_from) {
        this.to_let_start_from = to_let_start_from;
    }
}
