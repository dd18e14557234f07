/*
 * Wires the app's object graph by hand. One AppComponent holds cached providers for the cookie
 * jar, the HTTP client, Retrofit and the ApiRetrofit service. Nested builder and implementation
 * classes form the chain from retained scope to activity to fragment, plus a view-model component
 * for each store. Providers dispatch on an integer id inside a when, and asking for one object
 * first pulls in its dependencies through the other providers. View-model providers build a new
 * instance on each get, while repositories are cached per ViewModelCImpl.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.ralratec.messmanager.app.data.api.ApiRetrofit
import com.ralratec.messmanager.app.data.api.HeaderInterceptor
import com.ralratec.messmanager.app.data.api.PersistentCookieStore
import com.ralratec.messmanager.app.data.repos.AuthRepository
import com.ralratec.messmanager.app.data.repos.FeedRepository
import com.ralratec.messmanager.app.data.repos.MemRepository
import com.ralratec.messmanager.app.data.repos.MessRepository
import com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel
import com.ralratec.messmanager.app.viewmodels.AuthViewModel
import com.ralratec.messmanager.app.viewmodels.DailyCostViewModel
import com.ralratec.messmanager.app.viewmodels.DepositViewModel
import com.ralratec.messmanager.app.viewmodels.FeedViewModel
import com.ralratec.messmanager.app.viewmodels.MealViewModel
import com.ralratec.messmanager.app.viewmodels.MemberViewModel
import com.ralratec.messmanager.app.viewmodels.MessMemberViewModel
import com.ralratec.messmanager.app.viewmodels.MessViewModel
import com.ralratec.messmanager.app.viewmodels.OtherCostViewModel
import com.ralratec.messmanager.app.views.activity.MessChatActivity
import com.ralratec.messmanager.app.views.fragments.delete_month.DeleteMonthViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder as ActivityComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder as ActivityRetainedComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder as FragmentComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder as ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule as ApplicationModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.Objects
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Root of the graph. ActivityCImpl reads the Application from appModule.
 */
class AppComponent(
    val appModule: ApplicationModule,
    val contextModule: ApplicationContextModule
) : ServiceComponentBuilder() {
  val self: AppComponent = this

  /**
   * DoubleCheck creates each network object on the first get and returns that same instance
   * afterwards for this AppComponent. The integer selects the SwitchingProvider case that builds
   * it.
   */
  var cookieJarProvider: Provider<JavaNetCookieJar> =
      DoubleCheck.provider(SwitchingProvider<JavaNetCookieJar>(this, 3))

  var okHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 2))

  var retrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 1))

  /**
   * Case 0 pulls case 1, case 1 pulls case 2, and case 2 pulls case 3. So the first request for
   * the API service builds the cookie jar, the client, Retrofit and the service, in that order.
   */
  var apiServiceProvider: Provider<ApiRetrofit> =
      DoubleCheck.provider(SwitchingProvider<ApiRetrofit>(this, 0))

  override fun injectDiApp() {
  }

  /**
   * The empty set supplies no value for this flag.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Each call returns a new builder, and each build of it gives a separate ActivityRetainedCImpl
   * with its own lifecycle cache.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponent = ActivityRetainedCBuilder(this)

  /**
   * One provider type serves all app-level objects. id picks the object, and any id outside 0–3
   * ends in AssertionError.
   */
  class SwitchingProvider<T>(
    val component: AppComponent,
    val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
      when (id) {
        3 -> {
          // Cookies received through the manager are kept in this PersistentCookieStore.
          val persistentCookieStore: CookieStore = PersistentCookieStore()
          // ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the host that sent
          // them.
          val cookieManager: CookieManager = CookieManager(persistentCookieStore,
                  CookiePolicy.ACCEPT_ORIGINAL_SERVER)

          // Installs the manager as the JVM-wide default CookieHandler as a side effect. Through
          // the cached cookieJarProvider this happens once per AppComponent.
          CookieHandler.setDefault(cookieManager)
          JavaNetCookieJar(cookieManager) as T
        }
        2 -> {
          val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
          // The client uses the cached jar, so every request made through it reads and writes the
          // same cookie store.
          okHttpClient.cookieJar(component.cookieJarProvider.get())
          
          // Added with addInterceptor, so HeaderInterceptor runs on each outgoing
          // application-level call.
          val interception: HeaderInterceptor = HeaderInterceptor()
          okHttpClient.addInterceptor(interception)
          
            okHttpClient.build() as T
        }
        1 -> {
          // Retrofit reuses the single cached client along with its cookie jar and interceptor.
          // When the system property is unset, the loopback default on port 8085 is used.
          val client = component.okHttpClientProvider.get()
          // The one setting that points the app at its REST server.
          val baseUrl = System.getProperty("messmanager.api.url", "http://127.0.0.1:8085/")
          // Retrofit.Builder rejects a base URL that does not end in "/", so relative endpoint
          // paths resolve beneath it. Converters: built-in ones first, then Gson, then the platform
          // defaults; the default call adapter comes last.
          Retrofit.Builder()
              .client(client)
              .baseUrl(baseUrl)
              .addConverterFactory(GsonConverterFactory.create(Gson()))
              .build() as T
        }
        0 -> {
          // This case is reached only once through the cached apiServiceProvider, so every
          // repository in every ViewModelCImpl shares one service proxy.
          val retrofit = component.retrofitProvider.get()
          // Rejects a non-interface or generic declaration; every call on the returned proxy goes
          // to the cached Retrofit.
          retrofit.create(ApiRetrofit::class.java) as T
        }
        else -> {
          throw AssertionError(id)
        }
      }
  }

  /**
   * One instance exists per retained activity scope. It passes itself to each activity builder, so
   * activities under it share its cached lifecycle.
   */
  class ActivityRetainedCImpl(
    val component: AppComponent
  ) : ActivityRetainedComponentBuilder() {
    val self: ActivityRetainedCImpl = this

    /**
     * Cached, so every call to getActivityRetainedLifecycle() returns the same lifecycle object.
     */
    var componentManagerProvider: Provider<Any> =
        DoubleCheck.provider(ComponentManagerFactory<Any>())

    override fun getActivityRetainedLifecycle() = componentManagerProvider.get() as ActivityRetainedLifecycle
    

    /**
     * Each call gives a fresh ActivityCBuilder tied to this retained scope and to the app
     * component.
     */
    override fun activityComponentBuilder(): ActivityComponent = ActivityCBuilder(component, self)

    /**
     * Asks the generated factory for an ActivityRetainedLifecycle and casts it unchecked to T.
     */
    class ComponentManagerFactory<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get() = (ActivityRetainedComponentManager_Lifecycle_Factory.create() as Provider<*>).get() as T
    }
  }

  /**
   * Created by ViewModelStoreHolder.build. The view-model providers are not cached, so each get
   * creates a new ViewModel. The three repository providers are DoubleCheck-wrapped and are shared
   * by all view models built from this instance.
   */
  class ViewModelCImpl(
    val component: AppComponent,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder() {
    /**
     * Ids 1, 7 and 10 are repositories and the rest are view models. The ids do not follow
     * declaration order; for example, MessRepository is 1.
     */
    var activeMonthDetailsViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 0)

    var authViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 2)

    var dailyCostViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 3)

    var deleteMonthViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 4)

    var depositViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 5)

    var feedViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 6)

    var feedRepositoryProvider: Provider<FeedRepository> =
        DoubleCheck.provider(ViewModelSwitchingProvider<FeedRepository>(component, this, 7))

    var mealViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 8)

    var memberViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 9)

    var memRepositoryProvider: Provider<MemRepository> =
        DoubleCheck.provider(ViewModelSwitchingProvider<MemRepository>(component, this, 10))

    var messMemberViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 11)

    /**
     * Most view models take this cached MessRepository. For example, a DailyCostViewModel and a
     * MealViewModel from the same ViewModelCImpl receive one shared instance.
     */
    var messRepositoryProvider: Provider<MessRepository> =
        DoubleCheck.provider(ViewModelSwitchingProvider<MessRepository>(component, this, 1))

    var messViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 12)

    var otherCostViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 13)

    /**
     * Keys are fully qualified class names. They must match the key set in
     * ActivityCImpl.getHiltInternalFactoryFactory(), and
     * the expected size of 11 equals the number of entries.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
      // A new map is built on every call. Guava's builder throws on a repeated key, so a
      // duplicated class name fails here.
      return ImmutableMap
          .builderWithExpectedSize<String, Provider<ViewModel>>(11)
          .put("com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel",
          activeMonthDetailsViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.AuthViewModel", authViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.DailyCostViewModel", dailyCostViewModelProvider)
          .put("com.ralratec.messmanager.app.views.fragments.delete_month.DeleteMonthViewModel",
          deleteMonthViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.DepositViewModel", depositViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.FeedViewModel", feedViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.MealViewModel", mealViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.MemberViewModel", memberViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.MessMemberViewModel",
          messMemberViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.MessViewModel", messViewModelProvider)
          .put("com.ralratec.messmanager.app.viewmodels.OtherCostViewModel", otherCostViewModelProvider)
          .build()
    }

    /**
     * Repository cases read the app-wide API service. View-model cases read repositories from
     * viewModelCImpl, so they get its cached instances.
     */
    class ViewModelSwitchingProvider<T>(
      val component: AppComponent,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        when (id) {
          0 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return ActiveMonthDetailsViewModel(repository) as T
          }

          1 -> {
            val apiRetrofit = component.apiServiceProvider.get()
            return MessRepository(apiRetrofit) as T
          }

          2 -> {
            // AuthRepository is created here rather than through a cached provider, so each
            // AuthViewModel gets its own repository.
            val apiRetrofit = viewModelCImpl.component.apiServiceProvider.get()
            val repository = AuthRepository(apiRetrofit)

            return AuthViewModel(repository) as T
          }

          3 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return DailyCostViewModel(repository) as T
          }

          4 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return DeleteMonthViewModel(repository) as T
          }

          5 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return DepositViewModel(repository) as T
          }

          6 -> {
            val repository = viewModelCImpl.feedRepositoryProvider.get()
            return FeedViewModel(repository) as T
          }

          7 -> {
            val apiRetrofit = component.apiServiceProvider.get()
            return FeedRepository(apiRetrofit) as T
          }

          8 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return MealViewModel(repository) as T
          }

          9 -> {
            val repository = viewModelCImpl.memRepositoryProvider.get()
            return MemberViewModel(repository) as T
          }

          10 -> {
            val apiRetrofit = component.apiServiceProvider.get()
            return MemRepository(apiRetrofit) as T
          }

          11 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return MessMemberViewModel(repository) as T
          }

          12 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            // MessViewModel takes two repositories: the MessRepository first, and the
            // MemRepository, held in messRepository, second.
            val messRepository = viewModelCImpl.memRepositoryProvider.get()
            return MessViewModel(
                repository,
                messRepository) as T
          }

          13 -> {
            val repository = viewModelCImpl.messRepositoryProvider.get()
            return OtherCostViewModel(repository) as T
          }
        }
        // Reached only when no case returned, that is, for any id outside 0–13.
        throw AssertionError(id)
      }
    }
  }

  class ActivityCImpl(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder() {
    val self: ActivityCImpl = this

    /**
     * Builds a new factory on every call from the Application, the allowed view-model class names
     * and a ViewModelStoreHolder that creates a ViewModelCImpl when built.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      val application = Contexts.getApplication(
          ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))
      // requireNonNull throws NullPointerException with this message when no Application is found,
      // so the factory is never built in that case.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
      // This name set must list the same classes as the provider map in
      // ViewModelCImpl.getHiltViewModelMap().
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          application,
          ImmutableSet.of("com.ralratec.messmanager.app.viewmodels.ActiveMonthDetailsViewModel",
              "com.ralratec.messmanager.app.viewmodels.AuthViewModel",
              "com.ralratec.messmanager.app.viewmodels.DailyCostViewModel",
              "com.ralratec.messmanager.app.views.fragments.delete_month.DeleteMonthViewModel", "com.ralratec.messmanager.app.viewmodels.DepositViewModel",
              "com.ralratec.messmanager.app.viewmodels.FeedViewModel",
              "com.ralratec.messmanager.app.viewmodels.MealViewModel",
              "com.ralratec.messmanager.app.viewmodels.MemberViewModel",
              "com.ralratec.messmanager.app.viewmodels.MessMemberViewModel",
              "com.ralratec.messmanager.app.viewmodels.MessViewModel",
              "com.ralratec.messmanager.app.viewmodels.OtherCostViewModel"),
          ViewModelStoreHolder(component, activityRetainedCImpl))
    }

    override fun onChatOpened(activity: MessChatActivity) {
      // Injects MessChatActivity with the single cached ApiRetrofit instance that every repository
      // also uses.
      activity.apiService = component.apiServiceProvider.get()
    }

    override fun onCoinEarned() {}

    override fun onPostAdded() {}

    override fun onCheckoutComplete() {
    }

    override fun onRefreshed() {
    }

    override fun onSyncDone() {}

    override fun onActionDone() {
    }

    override fun onRetry() {
    }

    override fun inject() {
    }

    override fun load() {}

    /**
     * Returns a FragmentCImpl builder. Once a fragment is set, it builds a ServiceCImpl bound to
     * this activity component.
     */
    override fun fragmentComponentBuilder() = FragmentCImpl(component, activityRetainedCImpl, self)
  }

  class ServiceCImpl(
    val activityCImpl: ActivityCImpl
  ) : FragmentComponentBuilder() {
    /**
     * Delegates to the owning activity, so fragments see the same eleven view-model names. Each
     * call still builds a new factory.
     */
    override fun getHiltInternalFactoryFactory() = activityCImpl.getHiltInternalFactoryFactory()

    override fun inject() {}

    override fun loadFeeds() {}

    override fun refresh() {}

    override fun injectChangeManagerFragment() {}

    override fun injectFeedsFragment() {}

    override fun injectFragmentDashBoard() {}

    override fun injectMemProfileSettingFragment() {}

    override fun injectDeleteMonthFragment() {}
  }

  /**
   * The view-model factory uses this as its component builder. savedStateHandle returns this so
   * the call chains straight into build.
   */
  class ViewModelStoreHolder(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponent {
    var viewModelStore: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelStoreHolder {
      viewModelStore = handle
      return this
    }

    /**
     * Every build makes a new ViewModelCImpl, so repository instances are shared only among view
     * models that come from the same build.
     */
    override fun build() = ViewModelCImpl(component, activityRetainedCImpl)
  }

  class FragmentCImpl(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : FragmentComponent {
    var fragment: Fragment? = null

    /**
     * Returns this so the fragment can be set and build called in one chain.
     */
    override fun fragment(fragment: Fragment): FragmentCImpl {
      this.fragment = fragment
      return this
    }

    override fun build() = ServiceCImpl(activityCImpl)
  }

  class ActivityCBuilder(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponent {
    var activity: Activity? = null

    /**
     * Returns this so the activity can be set and build called in one chain.
     */
    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = activity
      return this
    }

    override fun build() = ActivityCImpl(component, activityRetainedCImpl)
  }

  class ActivityRetainedCBuilder(
    val component: AppComponent
  ) : ActivityRetainedComponent {
    /**
     * Each build yields a distinct ActivityRetainedCImpl with a fresh lifecycle cache.
     */
    override fun build() = ActivityRetainedCImpl(component)
  }
}
