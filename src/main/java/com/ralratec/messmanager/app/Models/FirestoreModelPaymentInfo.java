/*
 * Models a payment submission document for the Firestore mapper. It holds member id, name, phone
 * and email, payment method, account number, amount, transaction id, a pending flag and a day
 * duration, with a creation time that the server fills in. Unlike the plain payment model, the
 * amount here is a String and the pending flag is a Long. The excluded key strings give callers
 * the field names for queries and updates, but as instance fields they can only be read from an
 * object of this class.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@IgnoreExtraProperties
public class FirestoreModelPaymentInfo {
    /**
     * These are public instance fields, unlike the static names in the chat models. They are
     * therefore excluded so the mapper does not treat them as properties of every instance.
     */
    @Exclude public String Pay_id = "pay_id";
    @Exclude public String Pay_mem_id = "pay_mem_id";
    @Exclude public String Pay_mem_name = "pay_mem_name";
    @Exclude public String Pay_mem_phn = "pay_mem_phn";
    @Exclude public String Pay_mem_email = "pay_mem_email";
    @Exclude public String Pay_method = "pay_method";
    @Exclude public String Pay_account_no = "pay_account_no";
    @Exclude public String Pay_amount = "pay_amount";
    @Exclude public String Pay_txnID = "pay_txnID";
    @Exclude public String Pay_pending = "pay_pending";
    @Exclude public String Day_duration = "day_duration";
    @Exclude public String Pay_created_at = "pay_created_at";
    /**
     * Contact and payment details are stored as text exactly as set.
     */
    private String pay_id, pay_mem_id, pay_mem_name, pay_mem_phn, pay_mem_email;
    /**
     * The amount is kept as text, so sums or comparisons need parsing first.
     */
    private String pay_method, pay_account_no, pay_amount, pay_txnID;
    /**
     * An object built in code and saved without these setters writes pay_pending 1 and
     * day_duration 30. Reading a document that lacks them keeps these defaults, since the mapper
     * sets only the fields it finds. Because they are boxed, a setter given null makes the save
     * write null.
     */
    private Long pay_pending = 1L, day_duration = 30L;
    /**
     * If this is null at save time, the server stamps the creation time.
     */
    @ServerTimestamp
    private Date pay_created_at;

    public Long getDay_duration() {
        return day_duration;
    }

    public String getPay_account_no() {
        return pay_account_no;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public Date getPay_created_at() {
        return pay_created_at;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_mem_email() {
        return pay_mem_email;
    }

    public String getPay_mem_id() {
        return pay_mem_id;
    }

    public String getPay_mem_name() {
        return pay_mem_name;
    }

    public String getPay_mem_phn() {
        return pay_mem_phn;
    }

    public String getPay_method() {
        return pay_method;
    }

    /**
     * May return null once null has been set, so compare with equals or check for null before
     * unboxing.
     */
    public Long getPay_pending() {
        return pay_pending;
    }

    public String getPay_txnID() {
        return pay_txnID;
    }

    public void setDay_duration(Long day_duration) {
        this.day_duration = day_duration;
    }

    public void setPay_account_no(String pay_account_no) {
        this.pay_account_no = pay_account_no;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_created_at(Date pay_created_at) {
        this.pay_created_at = pay_created_at;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_mem_email(String pay_mem_email) {
        this.pay_mem_email = pay_mem_email;
    }

    public void setPay_mem_id(String pay_mem_id) {
        this.pay_mem_id = pay_mem_id;
    }

    public void setPay_mem_name(String pay_mem_name) {
        this.pay_mem_name = pay_mem_name;
    }

    public void setPay_mem_phn(String pay_mem_phn) {
        this.pay_mem_phn = pay_mem_phn;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_pending(Long pay_pending) {
        this.pay_pending = pay_pending;
    }

    public void setPay_txnID(String pay_txnID) {
        this.pay_txnID = pay_txnID;
    }
}
