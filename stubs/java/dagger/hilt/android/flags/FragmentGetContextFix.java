// Stands in for dagger.hilt.android.flags.FragmentGetContextFix of later hilt-android releases
// (absent from hilt-android 2.38.1, the version the app's component code matches). The app's
// fragment bases ask it whether Fragment.getContext() may return the wrapper after detach; the
// answer comes from the flag set the singleton component hands out (AppComponent: empty set).
package dagger.hilt.android.flags;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

public final class FragmentGetContextFix {

  private FragmentGetContextFix() {}

  public static boolean isFragmentGetContextFixDisabled(Context context) {
    Set<Boolean> flags = EntryPointAccessors.fromApplication(
        context, FragmentGetContextFixEntryPoint.class).getDisableFragmentGetContextFix();
    Preconditions.checkState(flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    return !flags.isEmpty() && flags.iterator().next();
  }

  /** Implemented by the singleton component. */
  public interface FragmentGetContextFixEntryPoint {
    Set<Boolean> getDisableFragmentGetContextFix();
  }
}
