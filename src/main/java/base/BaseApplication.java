package base;

import android.app.Application;

import app.di.AppComponent;

import com.ralratec.messmanager.app.di.DiApp_GeneratedInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Application that owns the singleton component. Hilt's activity and fragment managers find
 * the component through generatedComponent().
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    // Creates the AppComponent on the first call and returns the same one afterwards.
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
        ApplicationContextModule module = new ApplicationContextModule(BaseApplication.this);
        return new AppComponent(module, module);
    });

    // Boolean flag for checking if the injection has been called before or not
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((DiApp_GeneratedInjector) generatedComponent()).injectDiApp();
        }
        super.onCreate();
    }
}
