/*
 * Interface with one no-argument inject() method returning nothing.
 */
package com.ralratec.messmanager.app.views.activity;

public interface SignUpMemberEntryPoint {
    void inject();
}
