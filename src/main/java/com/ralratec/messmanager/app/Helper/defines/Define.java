/*
 * Holds app-wide constants as interface fields, which are implicitly public static final. The
 * String and int constants are compile-time constants, so the compiler inlines them into the
 * classes that use them, and changing one requires recompiling those classes. The Long constants
 * are boxed and are not inlined.
 */
package com.ralratec.messmanager.app.Helper.defines;

public interface Define {
    boolean EnableTest = false;
    String URL_HOST = "api.service.example";
    String WEB_DOMAIN = "https://service.example";
    String BASE_URL = "https://" + URL_HOST + "/";
    String URL_PORT = "";
    String URL_SCHEME = "https";
    String X_XSRF_TOKEN = "XSRF-TOKEN";
    String X_XSRF_HEADER = "X-XSRF-TOKEN";
    String ERROR_MSG = "Something Went Wrong, Try Again Later.";
    String FRAGMENT_KEY = "FRAGMENT_KEY";
    String DEFAULT_PASSWORD = "123456";
    String NO_PARENT = "NO_PARENT";
    String DEFAULT_YT_ID = "3W36t66sepw";
    String CHATSFRAGMENT = "CHATSFRAGMENT";
    String FEEDSFRAGMENT = "FEEDSFRAGMENT";
    String NOTIFICATIONSFRAGMENT = "NOTIFICATIONSFRAGMENT";
    String DASHBOARDFRAGMENT = "DASHBOARDFRAGMENT";
    String PROFILEFRAGMENT = "PROFILEFRAGMENT";
    /**
     * MyReminder formats today's date with this pattern and compares the result with the stored
     * bazar dates as strings, so changing it breaks that matching.
     */
    String DATEFORMATE = "yyyy-MM-dd";
    /**
     * Lowercase hh is a 12-hour clock, and this pattern has no AM/PM marker; the next line uses HH
     * for a 24-hour clock.
     */
    String DATEFORMATE_FULL = "yyyy-MM-dd hh:mm:ss";
    String DATEFORMATE_FULL_24H = "yyyy-MM-dd HH:mm:ss";
    String DATEFORMATE_FULL_MONTH = "dd MMM yyyy hh:mm:ss";
    /**
     * Text inside single quotes, such as 'AT', is printed literally by SimpleDateFormat.
     */
    String DATEFORMATE_NOTIF = "E, dd MMM yyyy 'AT' hh:mm a";
    String DATEFORMATE_CHAT = "E, dd MMM yyyy 'AT' hh:mm a";
    String DATEFORMATE_24_HOURS = "E, dd MMM yyyy 'AT' hh:mm";
    String DATEFORMATE_MONTH = "dd MMM yyyy";
    String DATEFORMATE_EXPIRE = "dd MMM yyyy 'at' hh:mm a";
    /**
     * Matches the output of Date.toString(), so strings produced that way can be parsed back with
     * it.
     */
    String DATE_DEFAULT = "EEE MMM dd HH:mm:ss zzz yyyy"; // this is default date format
    String DATE_SIMPLE_DEFAULT = "MMM dd yyyy";
    String TIME_FORMAT = "h:mm a";
    String DATEFORMATE_COMNT = "dd MMM yyyy'-'hh:mm a";
    /**
     * MyReminder uses this kind to make the notification tap open HomeViewPagerActivity.
     */
    String SINGLE_NOTICE = "SINGLE_NOTICE";
    String SERVER_NOTICE = "SERVER_NOTICE";
    String ADMIN_NOTICE = "ADMIN_NOTICE";
    String ADMIN_NOTICE_TITLE = "ADMIN_NOTICE_TITLE";
    String ADMIN_NOTICE_MSG = "ADMIN_NOTICE_MSG";
    String IS_FIRST_MANAGER_KEY = "IS_FIRST_MANAGER_KEY";
    //other popup key
    String POST_LIKE = "POST_LIKE";
    String POST_COMMENT = "POST_COMMENT";
    /**
     * The intent extra key under which MyReminder reads the list of bazar dates.
     */
    String ALARM_DATE_KEY = "ALARM_DATE_KEY";
    String BACHELOR_MALE = "BACHELOR_MALE";
    String BACHELOR_FEMALE = "BACHELOR_FEMALE";
    String FAMILY = "FAMILY";
    String TO_LET_POST = "TO_LET";
    String TEXT_POST = "TEXT";
    String MESS_GROUP_CHAT = "MESS_GROUP_CHAT";
    String MESSAGE_CHAT = "MESSAGE_CHAT";
    String MEM_LIST_PARCEL_KEY = "mem_list";
    //bkash payment Type
    String NAGAD = "NAGAD";
    String BKASH = "BKASH";
    String ROCKET = "ROCKET";
    int Total_msge_load = 15;
    String NO_MANAGER = "NO_MANAGER";
    Long COIN_LIMIT = 500L;
    Long GET_COIN = 50L;
    Long PRO_PIC_CHANGE_COIN = 40L;
    Long COIN_COST_SINGLE = 100L;
    Long COIN_COST_ALL = 28L;
    /**
     * Aliases COIN_COST_SINGLE, so it is 100, and TO_LET_POST_COIN below chains to the same 100.
     */
    Long PDF_DWN_COIN = COIN_COST_SINGLE;
    Long TEXT_POST_COIN = 20L;
    Long REFRESH_COIN = 150L;
    Long TO_LET_POST_COIN = PDF_DWN_COIN;
    Long DEFAULT_YT_PT = 48L;
    String BDT = "tk";
    String MEAL_TITLE = "Meal Details";
    String MEAL_TAG = "MEAL_TAG";
    String DEPOSIT_TITLE = "Deposit Details";
    String DEPOSIT_TAG = "DEPOSIT_TAG";
    String COST_TITLE = "Meal Cost Details";
    String COST_TAG = "COST_TAG";
    String OTHER_COST_TITLE = "Other Cost Details";
    String OTHER_COST_TAG = "OTHER_COST_TAG";
    //for mess pack
    String PACK_TYPE = "PACK_TYPE";
    String PAYABLE_AMOUNT = "PAYABLE_AMOUNT";
    String PACK_DURATION = "PACK_DURATION";
    String PACK_MEM_LIST = "PACK_MEM_LIST";
    //mem observe table name
    String CRUD = "CRUD";
    String SUBLET = "SUBLET";
    String REMOVE_MEM_POSSIBLE_KEY = "REMOVE_MEM_POSSIBLE_KEY";
    int PERMISSION_REQUEST_CODE = 1;
    String YOUTUBE_HOW_TO_USE = "https://www.youtube.com/watch?v=vBPzWD83J4o";
    /**
     * MyReminder treats an extra equal to this text as having no dates at all.
     */
    String NOTSETYET = "Not set Yet";
    String UPDATE_APP = "UPDATE_APP";
    String FEEDBACK_REQUEST = "FEEDBACK_REQUEST";

    int ZERO_POS = 0;
    int ONE_POS = 1;
    int TWO_POS = 2;
    int THREE_POS = 3;
    int FOUR_POS = 4;
    //http api status code
    int RESPONSE_SUCCESS = 400;
    int RESPONSE_FAILED = 500;
    int RESPONSE_NOT_FOUND = 404;
}
