package app.di;

import com.ralratec.messmanager.app.views.activity.ActionCallback;
import com.ralratec.messmanager.app.views.activity.AddPostCallback;
import com.ralratec.messmanager.app.views.activity.ChatOpenCallback;
import com.ralratec.messmanager.app.views.activity.CheckoutCallback;
import com.ralratec.messmanager.app.views.activity.EarnCoinCallback;
import com.ralratec.messmanager.app.views.activity.MembershipEntryPoint;
import com.ralratec.messmanager.app.views.activity.RefreshCallback;
import com.ralratec.messmanager.app.views.activity.RetryCallback;
import com.ralratec.messmanager.app.views.activity.SignUpMemberEntryPoint;
import com.ralratec.messmanager.app.views.activity.SinglePostEntryPoint;
import com.ralratec.messmanager.app.views.activity.SyncCallback;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component: the ViewModel factory entry point, the fragment component
 * builder, and the injector interface each activity base casts it to.
 */
public abstract class ActivityComponentBuilder implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    AddPostCallback, CheckoutCallback, EarnCoinCallback, RefreshCallback, SyncCallback,
    ActionCallback, ChatOpenCallback, RetryCallback, SinglePostEntryPoint, MembershipEntryPoint,
    SignUpMemberEntryPoint {
}
