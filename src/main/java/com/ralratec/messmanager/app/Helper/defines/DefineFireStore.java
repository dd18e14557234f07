/*
 * Holds the names of Firestore collections and sub-collections used to build document paths. Some
 * constant names differ from their values; for example, DAILY_COST_COLLECTIONS resolves to
 * "MEAL_COST_COLLECTION". Editing a value changes which stored data is read, not just the label.
 * BottomSheetReactorList builds its like-list path from POST_COLLECTIONS.
 */
package com.ralratec.messmanager.app.Helper.defines;

public interface DefineFireStore {
    // COLLECTION constants
    String APP_CONFIG = "APP_CONFIGURATION";
    String DIVISIONS = "DIVISIONS";
    String MEM_COLLECTIONS = "MEM_COLLECTIONS";
    String MESS_COLLECTIONS = "MESS_COLLECTIONS";
    String MEM_SUB_COLLECTION = "MEM_SUB_COLLECTION";
    String MONTH_SUB_COLLECTION = "MONTH_SUB_COLLECTION";
    String DAILY_COST_COLLECTIONS = "MEAL_COST_COLLECTION";
    String MEAL_COLLECTIONS = "MEAL_COLLECTION";
    String DEPOSIT_COLLECTIONS = "DEPOSIT_COLLECTION";
    String OTHER_COST_COLLECTIONS = "OTHER_COST_COLLECTION";
    String SUB_DIVISIONS = "SUB_DIVISIONS";
    String MESSAGE_COLLECTIONS = "MESSAGE_COLLECTIONS";
    String MESS_CHATS_COLLECTIONS = "MESS_CHATS";
    String ORDER_COLLECTION = "ORDER_COLLECTIONS";
    String POST_COLLECTIONS = "POST_COLLECTIONS";
    String CONVERSATION_COLLECTIONS = "CONVERSATION_COLLECTIONS";
    String NOTIFICATIONS_COLLECTIONS = "NOTIFICATIONS_COLLECTIONS";
    //chat images
    String POST_IMAGE = "images/";
    // notification constants
    String server_key = "YOUR_FCM_SERVER_KEY";
}
