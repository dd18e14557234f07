/*
 * Describes a member profile as the Firestore mapper reads and writes it, covering login and
 * contact details, the member's mess, status flags, profile data, package and coin balance, and
 * post counters. The no-argument constructor sets default counters and the default package before
 * the mapper applies document values through the setters. Any document field the document lacks
 * keeps that default. The static key strings at the end name the document fields for queries and
 * partial updates. Serializable lets a whole member object be written and restored by Java object
 * serialization.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown document fields are dropped quietly when a snapshot is converted into a member.
 */
@IgnoreExtraProperties
public class FireStoreModelMember implements Serializable {

    // General Info
    private String mem_name;
    private String mem_id;
    private String mem_email;
    private String mem_pass;
    private String mem_gender;
    private String phone_num;

    /**
     * Both timestamp fields receive the server's commit time on any write in which they are null,
     * so a save that leaves mem_last_login unset records the moment of that save.
     */
    @ServerTimestamp
    private Date mem_created_at;
    @ServerTimestamp
    private Date mem_last_login;

    // Mess Info
    private String mess_uid;

    // Status
    private String is_EmailVerified;
    /**
     * The status flags are strings, not booleans, so checks on them compare text values.
     */
    private String is_Online;

    // version
    private String version;

    // Profile
    private String mem_display_name;
    private String mem_address;

    private String mem_display_pic;

    private String mem_token;
    /**
     * The mapper stores this nested Location object as a sub-map inside the member document.
     */
    private Location mem_location;
    private String mem_institution_name;

    ////////////////////////[MESS MONTHLY INFO]
    // Bazar-cost
    private String memBazarDay;


    ////////////////////////[MEM PACKAGE INFO]
    private String mem_Package;
    /**
     * The constructor does not set this date, so a new member without one reads back null here.
     */
    private Date mem_pro_expire_day;
    /**
     * A Long, which is the integer type Firestore returns for whole numbers; the constructor
     * starts it at 0.
     */
    private Long mem_total_coins;

    private String is_deactivated;

    /**
     * The post counters are boxed Longs starting at zero, so a member document without them still
     * yields non-null counts.
     */
    private Long total_Img_Post;
    private Long total_ToLet_Post;
    private Long total_BuySell_Post;


    /**
     * Defaults set here survive a read only when the document lacks the field: a document with no
     * mem_Package keeps "Package_FREE", while one that has the field overwrites it through the
     * setter.
     */
    public FireStoreModelMember() {
        // Default & Firebase
        total_Img_Post = Long.valueOf(0);
        total_ToLet_Post = Long.valueOf(0);
        total_BuySell_Post = Long.valueOf(0);
        mem_total_coins = Long.valueOf(0);
        mem_Package = "Package_FREE";
    }

    @Override
    public String toString() {
        return "FireStoreModelMember{" +
                "mess_uid='" + mess_uid + '\'' +
                ", mem_name='" + mem_name + '\'' +
                ", mem_Package='" + mem_Package + '\'' +
                ", mem_pro_expire_day=" + mem_pro_expire_day +
                '}';
    }

    ////////////////////////[GETTERS]
    public String getIs_EmailVerified() {
        return is_EmailVerified;
    }

    public String getIs_Online() {
        return is_Online;
    }

    public String getIs_deactivated() {
        return is_deactivated;
    }

    public String getMemBazarDay() {
        return memBazarDay;
    }

    public String getMem_Package() {
        return mem_Package;
    }

    public String getMem_address() {
        return mem_address;
    }

    public Date getMem_created_at() {
        return mem_created_at;
    }

    public String getMem_display_name() {
        return mem_display_name;
    }

    public String getMem_display_pic() {
        return mem_display_pic;
    }

    public String getMem_email() {
        return mem_email;
    }

    public String getMem_gender() {
        return mem_gender;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getMem_institution_name() {
        return mem_institution_name;
    }

    public Date getMem_last_login() {
        return mem_last_login;
    }

    public Location getMem_location() {
        return mem_location;
    }

    public String getMem_name() {
        return mem_name;
    }

    public String getMem_pass() {
        return mem_pass;
    }

    public Date getMem_pro_expire_day() {
        return mem_pro_expire_day;
    }

    public String getMem_token() {
        return mem_token;
    }

    public Long getMem_total_coins() {
        return mem_total_coins;
    }

    public String getMess_uid() {
        return mess_uid;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public Long getTotal_BuySell_Post() {
        return total_BuySell_Post;
    }

    public Long getTotal_Img_Post() {
        return total_Img_Post;
    }

    public Long getTotal_ToLet_Post() {
        return total_ToLet_Post;
    }

    public String getVersion() {
        return version;
    }

    ////////////////////////[SETTERS]
    public void setIs_EmailVerified(String is_EmailVerified) {
        this.is_EmailVerified = is_EmailVerified;
    }

    public void setIs_Online(String is_Online) {
        this.is_Online = is_Online;
    }

    public void setIs_deactivated(String is_deactivated) {
        this.is_deactivated = is_deactivated;
    }

    public void setMemBazarDay(String memBazarDay) {
        this.memBazarDay = memBazarDay;
    }

    public void setMem_Package(String mem_Package) {
        this.mem_Package = mem_Package;
    }

    public void setMem_address(String mem_address) {
        this.mem_address = mem_address;
    }

    public void setMem_created_at(Date mem_created_at) {
        this.mem_created_at = mem_created_at;
    }

    public void setMem_display_name(String mem_display_name) {
        this.mem_display_name = mem_display_name;
    }

    public void setMem_display_pic(String mem_display_pic) {
        this.mem_display_pic = mem_display_pic;
    }

    public void setMem_email(String mem_email) {
        this.mem_email = mem_email;
    }

    public void setMem_gender(String mem_gender) {
        this.mem_gender = mem_gender;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public void setMem_institution_name(String mem_institution_name) {
        this.mem_institution_name = mem_institution_name;
    }

    public void setMem_last_login(Date mem_last_login) {
        this.mem_last_login = mem_last_login;
    }

    public void setMem_location(Location mem_location) {
        this.mem_location = mem_location;
    }

    public void setMem_name(String mem_name) {
        this.mem_name = mem_name;
    }

    public void setMem_pass(String mem_pass) {
        this.mem_pass = mem_pass;
    }

    public void setMem_pro_expire_day(Date mem_pro_expire_day) {
        this.mem_pro_expire_day = mem_pro_expire_day;
    }

    public void setMem_token(String mem_token) {
        this.mem_token = mem_token;
    }

    public void setMem_total_coins(Long mem_total_coins) {
        this.mem_total_coins = mem_total_coins;
    }

    public void setMess_uid(String mess_uid) {
        this.mess_uid = mess_uid;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setTotal_BuySell_Post(Long total_BuySell_Post) {
        this.total_BuySell_Post = total_BuySell_Post;
    }

    public void setTotal_Img_Post(Long total_Img_Post) {
        this.total_Img_Post = total_Img_Post;
    }

    public void setTotal_ToLet_Post(Long total_ToLet_Post) {
        this.total_ToLet_Post = total_ToLet_Post;
    }

    public void setVersion(String version) {
        this.version = version;
    }


///// VARIABLES KEY///////
    public static String Is_EmailVerified = "is_EmailVerified";
    /**
     * These keys repeat document field names for queries and updates. Each one that has a matching
     * property equals the name the Firestore mapper derives from its getter by lowering only the
     * leading capitals, so getMemBazarDay gives memBazarDay.
     */
    public static String MemBazarDay = "memBazarDay";
    public static String Is_Online = "is_Online";
    public static String Is_deactivated = "is_deactivated";
    public static String Mem_Package = "mem_Package";
    public static String Mem_address = "mem_address";
    /**
     * mem_balance, mem_cost, mem_deposit and mem_meal_num have no property in this class, so
     * converting a member snapshot drops those fields; they can only be read by key from the
     * snapshot itself.
     */
    public static String Mem_balance = "mem_balance";
    public static String Mem_cost = "mem_cost";
    public static String Mem_created_at = "mem_created_at";
    public static String Mem_deposit = "mem_deposit";
    public static String Mem_display_name = "mem_display_name";
    public static String Mem_display_pic = "mem_display_pic";
    public static String Mem_email = "mem_email";
    public static String Mem_gender = "mem_gender";
    public static String Mem_id = "mem_id";
    public static String Mem_institution_name = "mem_institution_name";
    public static String Mem_last_login = "mem_last_login";
    public static String Mem_location = "mem_location";
    public static String Mem_meal_num = "mem_meal_num";
    public static String Mem_pass = "mem_pass";
    public static String Mem_pro_expire_day = "mem_pro_expire_day";
    public static String Mem_total_coins = "mem_total_coins";
    public static String Mem_token = "mem_token";
    public static String Mess_uid = "mess_uid";
    public static String Phone_num = "phone_num";
    public static String Version = "version";
    public static String Total_ToLet_Post = "total_ToLet_Post";
    public static String Total_Img_Post = "total_Img_Post";
    public static String Total_BuySell_Post = "total_BuySell_Post";
}
