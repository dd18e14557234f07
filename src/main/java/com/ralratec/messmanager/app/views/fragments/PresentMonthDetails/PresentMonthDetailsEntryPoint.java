/*
 * Single inject() hook that PresentMonthDetailsFragmentBase calls once on attach.
 */
package com.ralratec.messmanager.app.views.fragments.PresentMonthDetails;

public interface PresentMonthDetailsEntryPoint {
  void inject();
}
