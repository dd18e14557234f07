package app.di;

import com.ralratec.messmanager.app.di.DiApp_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the singleton component (AppComponent): the entry points Hilt's managers and the app's
 * bases look up on the Application.
 */
public abstract class ServiceComponentBuilder implements SingletonComponent, GeneratedComponent,
    DiApp_GeneratedInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {
}
