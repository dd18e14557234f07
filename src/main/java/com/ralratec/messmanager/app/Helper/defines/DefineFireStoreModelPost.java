/*
 * Holds the field names and a few stored values for post documents, their comment sub-collection
 * and their like sub-collection. Most constants are document keys, but no_sale_price,
 * post_status_published, post_status_draft and NO_IMG are values written into those keys.
 * BottomSheetReactorList reads POST_LIKE_SUBCOLLECTION under a post document and treats each like
 * document's id as the liker's id.
 */
package com.ralratec.messmanager.app.Helper.defines;

public interface DefineFireStoreModelPost {
    //for Post collection
    String Sale_price = "sale_price";
    /**
     * A stored value, not a key: it is the text placed under sale_price.
     */
    String no_sale_price = "no sell";
    String Post_status = "post_status";
    /**
     * The published and draft values are the ones kept under the post_status key.
     */
    String post_status_published = "published";
    String post_status_draft = "draft";
    String Product_type_list = "product_type_list";
    String To_let_area = "to_let_area";
    String To_let_start_from = "to_let_start_from";
    String Post_id = "post_id";
    String Mem_dis_name = "mem_dis_name";
    String Mem_id = "mem_id";
    String Mem_contact_number = "mem_contact_number";
    String Post_content_img = "post_content_img";
    String NO_IMG = "NO_IMG";
    String Post_content_text = "post_content_text";
    String Post_total_likes = "post_total_likes";
    String Post_total_comments = "post_total_comments";
    String Post_type = "post_type";
    String Post_created_at = "post_created_at";
    String Post_created_time = "post_created_time";
    String Price = "price";
    String Product_facility_list = "product_facility_list";

    //for Comment sub collections
    String COMMENT_SUBCOLLECTION = "COMMENT_SUBCOLLECTION";
    String Comment_id = "comment_id";
    String Comment_text = "comment_text";
    String Comment_status = "comment_status";
    String Is_post_featured = "is_post_featured";
    /**
     * A sub-collection under each post document, holding one document per like.
     */
    String POST_LIKE_SUBCOLLECTION = "POST_LIKE_SUBCOLLECTION";
    String POST_LIKE_USER = "POST_LIKE_USER";
    String POST_LIKE_TIME = "POST_LIKE_TIME";


    String Cmnt_post_id = "cmnt_post_id";
    String Cmnt_mem_id = "cmnt_mem_id";
    String Cmnt_created_at = "cmnt_created_at";
    String Cmnt_reply_num = "cmnt_reply_num";
    String Parent_cmnt_id = "parent_cmnt_id";
}
