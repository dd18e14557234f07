/*
 * Models the app's configuration document as read through the Firestore mapper: a version code, a
 * server notice with its text and dismissible flag, a download URL, three payment numbers, and a
 * map of named videos. Each video entry becomes a nested YtVideo whose public fields the mapper
 * fills directly. A field missing from an entry keeps its declared default.
 */
package com.ralratec.messmanager.app.Models;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.ralratec.messmanager.app.Helper.defines.Define;

import java.util.Map;

@IgnoreExtraProperties
public class ModelAppConfig {
    /**
     * Primitive int, so a document without a version code reads as 0.
     */
    private int app_version_code;
    /**
     * Boxed Booleans stay null when the document lacks them, so writing if
     * (getApp_server_notice()) throws NullPointerException in that case; Boolean.TRUE.equals
     * handles null.
     */
    private Boolean app_server_notice, app_server_notice_dismissible;
    private String app_server_notice_content, app_download_url;
    private String app_server_bkashNumber, app_server_rocketNumber, app_server_nagadNumber;
    /**
     * Keyed by the document's own map keys, with each value converted into a YtVideo; it is null
     * when the document has no video_list.
     */
    private Map<String, YtVideo> video_list;

    @Override
    public String toString() {
        // Leaves out app_download_url, so logged configs do not show it; the int version code is
        // printed in quotes like the string fields.
        return "ModelAppConfig{" +
                "app_version_code='" + app_version_code + '\'' +
                ", app_server_notice=" + app_server_notice +
                ", app_server_notice_content='" + app_server_notice_content + '\'' +
                ", app_server_notice_dismissible=" + app_server_notice_dismissible +
                ", app_server_bkashNumber='" + app_server_bkashNumber + '\'' +
                ", app_server_rocketNumber='" + app_server_rocketNumber + '\'' +
                ", app_server_nagadNumber='" + app_server_nagadNumber + '\'' +
                ", video_list=" + video_list +
                '}';
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getApp_server_bkashNumber() {
        return app_server_bkashNumber;
    }

    public String getApp_server_nagadNumber() {
        return app_server_nagadNumber;
    }

    public Boolean getApp_server_notice() {
        return app_server_notice;
    }

    public String getApp_server_notice_content() {
        return app_server_notice_content;
    }

    public Boolean getApp_server_notice_dismissible() {
        return app_server_notice_dismissible;
    }

    public String getApp_server_rocketNumber() {
        return app_server_rocketNumber;
    }

    public int getApp_version_code() {
        return app_version_code;
    }

    public Map<String, YtVideo> getVideo_list() {
        return video_list;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public void setApp_server_bkashNumber(String app_server_bkashNumber) {
        this.app_server_bkashNumber = app_server_bkashNumber;
    }

    public void setApp_server_nagadNumber(String app_server_nagadNumber) {
        this.app_server_nagadNumber = app_server_nagadNumber;
    }

    public void setApp_server_notice(Boolean app_server_notice) {
        this.app_server_notice = app_server_notice;
    }

    public void setApp_server_notice_content(String app_server_notice_content) {
        this.app_server_notice_content = app_server_notice_content;
    }

    public void setApp_server_notice_dismissible(Boolean app_server_notice_dismissible) {
        this.app_server_notice_dismissible = app_server_notice_dismissible;
    }

    public void setApp_server_rocketNumber(String app_server_rocketNumber) {
        this.app_server_rocketNumber = app_server_rocketNumber;
    }

    public void setApp_version_code(int app_version_code) {
        this.app_version_code = app_version_code;
    }

    public void setVideo_list(Map<String, YtVideo> video_list) {
        this.video_list = video_list;
    }

    /**
     * Static, so the mapper can create it through its no-argument constructor without an enclosing
     * instance. The mapper reads and writes its public fields directly.
     */
    public static class YtVideo {
        /**
         * Every field starts at a default that an entry missing that key keeps. For example, an
         * entry that sets only video_id gets start_time 0, play_time Define.DEFAULT_YT_PT and
         * views 0.
         */
        public String video_id = "3W36t66sepw";
        public Float start_time = 0f;
        public Long play_time = Define.DEFAULT_YT_PT, views = 0L;

        @Override
        public String toString() {
            // Omits views, so log lines show only id, start time and play time.
            return "YtVideo{" +
                    "video_id='" + video_id + '\'' +
                    ", start_time=" + start_time +
                    ", play_time=" + play_time +
                    '}';
        }
    }
}
