/*
 * Lists payment document field names as interface constants, spelled like the payment bean's
 * properties, so queries use the keys the mapper writes.
 */
package com.ralratec.messmanager.app.Models;

interface FireStoreModelPaymentDefine {
    String Pay_id = "pay_id";
    String Pay_mem_id = "pay_mem_id";
    String Pay_date = "pay_date";
    String Pay_amount = "pay_amount";
    String Pay_method = "pay_method";
    String Pay_ac_num = "pay_ac_num";
    String Pay_pending = "pay_pending";
    String Pay_expire_date = "pay_expire_date";
    String TxnID = "txnID";
}
