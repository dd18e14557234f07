package app.di;

import com.ralratec.messmanager.app.views.fragments.AddMealComponent;
import com.ralratec.messmanager.app.views.fragments.ChangeManagerFragment_GeneratedInjector;
import com.ralratec.messmanager.app.views.fragments.ChartFragmentComponent;
import com.ralratec.messmanager.app.views.fragments.ExpenseFragmentComponent;
import com.ralratec.messmanager.app.views.fragments.FeedsFragmentEntryPoint;
import com.ralratec.messmanager.app.views.fragments.FeedsFragment_GeneratedInjector;
import com.ralratec.messmanager.app.views.fragments.FragmentDashBoard_GeneratedInjector;
import com.ralratec.messmanager.app.views.fragments.MemProfileSettingFragment_GeneratedInjector;
import com.ralratec.messmanager.app.views.fragments.MemberFragmentComponent;
import com.ralratec.messmanager.app.views.fragments.NotificationsComponent;
import com.ralratec.messmanager.app.views.fragments.ProfileSettingComponent;
import com.ralratec.messmanager.app.views.fragments.ProfileSettingEntryPoint;
import com.ralratec.messmanager.app.views.fragments.RemoveMemberComponent;
import com.ralratec.messmanager.app.views.fragments.ReportFragmentComponent;
import com.ralratec.messmanager.app.views.fragments.SignInUpComponent;
import com.ralratec.messmanager.app.views.fragments.SwitchMonthComponent;
import com.ralratec.messmanager.app.views.fragments.PresentMonthDetails.PresentMonthDetailsEntryPoint;
import com.ralratec.messmanager.app.views.fragments.PresentMonthDetails.PresentMonthVewPgrEntryPoint;
import com.ralratec.messmanager.app.views.fragments.delete_month.DeleteMonthFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the fragment component: the ViewModel factory entry point and the injector interface
 * each fragment base casts it to.
 */
public abstract class FragmentComponentBuilder implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FeedsFragmentEntryPoint, ProfileSettingEntryPoint, ReportFragmentComponent,
    ExpenseFragmentComponent, MemberFragmentComponent, ChartFragmentComponent, AddMealComponent,
    NotificationsComponent, ProfileSettingComponent, RemoveMemberComponent, SignInUpComponent,
    SwitchMonthComponent, PresentMonthDetailsEntryPoint, PresentMonthVewPgrEntryPoint,
    ChangeManagerFragment_GeneratedInjector, FeedsFragment_GeneratedInjector,
    FragmentDashBoard_GeneratedInjector, MemProfileSettingFragment_GeneratedInjector,
    DeleteMonthFragment_GeneratedInjector {
}
