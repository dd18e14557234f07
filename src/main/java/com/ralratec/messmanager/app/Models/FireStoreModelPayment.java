/*
 * Holds one payment record as a plain bean that the Firestore object mapper reads and writes
 * through its getters and setters, taking each property name from the accessor name (getPay_id
 * gives pay_id). The mapper builds instances with the implicit no-argument constructor and fills
 * them by calling each setter whose property appears in the document. Saving works the other way,
 * reading every getter into a field. Document fields with no matching property are ignored without
 * a warning because of the class annotation.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

@IgnoreExtraProperties
public class FireStoreModelPayment {

    /**
     * Primitive, so a new object writes false here, and a document without this field reads as
     * false.
     */
    private boolean pay_pending;
    /**
     * If this is still null when the object is saved, the server writes its own time here; a Date
     * set beforehand is written as given.
     */
    @ServerTimestamp
    private Date pay_date;
    private Date pay_expire_date;
    private String pay_id, pay_mem_id;
    /**
     * Stored as a double, so fractional amounts are kept; a missing field reads as 0.0.
     */
    private double pay_amount;
    private String pack_type, pay_method, pay_ac_num, txnID;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null id prints as pay_id='null' while a
        // null date prints as pay_date=null.
        return "FireStoreModelPayment{" +
                "pay_id='" + pay_id + '\'' +
                ", pay_mem_id='" + pay_mem_id + '\'' +
                ", pack_type='" + pack_type + '\'' +
                ", pay_amount=" + pay_amount +
                ", pay_method='" + pay_method + '\'' +
                ", pay_ac_num='" + pay_ac_num + '\'' +
                ", txnID='" + txnID + '\'' +
                ", pay_date=" + pay_date +
                ", pay_expire_date=" + pay_expire_date +
                ", pay_pending=" + pay_pending +
                '}';
    }

    public String getPack_type() {
        return pack_type;
    }

    public String getPay_ac_num() {
        return pay_ac_num;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public Date getPay_date() {
        return pay_date;
    }

    public Date getPay_expire_date() {
        return pay_expire_date;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_mem_id() {
        return pay_mem_id;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getTxnID() {
        return txnID;
    }

    /**
     * The mapper reads this is-prefixed boolean getter under the property name pay_pending.
     */
    public boolean isPay_pending() {
        return pay_pending;
    }

    public void setPack_type(String pack_type) {
        this.pack_type = pack_type;
    }

    public void setPay_ac_num(String pay_ac_num) {
        this.pay_ac_num = pay_ac_num;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPay_date(Date pay_date) {
        this.pay_date = pay_date;
    }

    public void setPay_expire_date(Date pay_expire_date) {
        this.pay_expire_date = pay_expire_date;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_mem_id(String pay_mem_id) {
        this.pay_mem_id = pay_mem_id;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public void setPay_pending(boolean pay_pending) {
        this.pay_pending = pay_pending;
    }

    public void setTxnID(String txnID) {
        this.txnID = txnID;
    }
}
