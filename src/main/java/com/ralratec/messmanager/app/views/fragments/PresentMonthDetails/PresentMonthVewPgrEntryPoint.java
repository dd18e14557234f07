/*
 * Single inject() hook that PresentMonthVewPgrFragmentBase calls once on attach.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails;

public interface PresentMonthVewPgrEntryPoint {
  void inject();
}
