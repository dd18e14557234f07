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
import dagger.internal.DoubleCheck
import g6.ActivityRetainedLifecycle
import inject.Provider
import k6.ActivityComponent
import k6.ActivityRetainedComponent
import k6.FragmentComponent
import k6.ViewModelComponent
import k8.GsonConverterFactory
import l6.FragmentViewModelFactories
import m6.ApplicationModule
import v6.ApplicationContextModule
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.BuiltInConverters
import retrofit2.CallAdapter
import retrofit2.CompletableFutureCallAdapterFactory
import retrofit2.Converter
import retrofit2.DefaultCallAdapterFactory
import retrofit2.OptionalConverterFactory
import retrofit2.Platform
import retrofit2.Retrofit
import retrofit2.v_2

/**
 * Each DoubleCheck-wrapped provider builds its object once per component and then returns the same
 * instance. The network objects depend on each other in a chain: id 0 needs 1, 1 needs 2, and 2
 * needs 3.
 */
class AppComponent(
    val appModule: ApplicationModule,
    val contextModule: ApplicationContextModule
) : ServiceComponentBuilder() {
  val self: AppComponent = this

  var cookieJarProvider: Provider<JavaNetCookieJar> =
      DoubleCheck.provider(SwitchingProvider<JavaNetCookieJar>(this, 3))

  var okHttpClientProvider: Provider<OkHttpClient> =
      DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 2))

  var retrofitProvider: Provider<Retrofit> =
      DoubleCheck.provider(SwitchingProvider<Retrofit>(this, 1))

  var apiServiceProvider: Provider<ApiRetrofit> =
      DoubleCheck.provider(SwitchingProvider<ApiRetrofit>(this, 0))

  override fun a() {
  }

  override fun b(): Set<Boolean> = ImmutableSet.of()

  override fun c(): ActivityRetainedComponent = ActivityRetainedCBuilder(this)

  /**
   * A single class builds every object, choosing by id. An id outside 0..3 throws AssertionError.
   */
  class SwitchingProvider<T>(
    val component: AppComponent,
    val id: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T =
      when (id) {
        3 -> {
          val persistentCookieStore: CookieStore = PersistentCookieStore()
          // ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the host that sent
          // it.
          val cookieManager: CookieManager = CookieManager(persistentCookieStore,
                  CookiePolicy.ACCEPT_ORIGINAL_SERVER)

          // Replaces the process-wide default CookieHandler as a side effect the first time the
          // jar is built.
          CookieHandler.setDefault(cookieManager)
          JavaNetCookieJar(cookieManager) as T
        }
        2 -> {
          val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
          // The client takes the single cached cookie jar, so every request shares one cookie
          // store.
          okHttpClient.cookieJar = component.cookieJarProvider.get()
          
          val interception: HeaderInterceptor = HeaderInterceptor()
          okHttpClient.interceptors.add(interception)
          
            OkHttpClient(okHttpClient) as T
        }
        1 -> {
          val client = component.okHttpClientProvider.get()
          val platform = Platform.PLATFORM
          val converterFactories = ArrayList<Converter.Factory>()
          val callAdapterFactories = ArrayList<CallAdapter.Factory>()
          val baseUrl = HttpUrl.Builder().parse(null, "https://api.service.example/").build()
          val pathSegments = baseUrl.pathSegments
          // The base URL must end in "/" so relative endpoint paths resolve beneath it. A trailing
          // slash leaves an empty last segment: "/v1/" gives ["v1", ""].
          if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
          }
          converterFactories.add(GsonConverterFactory(Gson()))
          val callbackExecutor = platform.defaultCallbackExecutor()
          val adapterFactories = ArrayList<CallAdapter.Factory>(callAdapterFactories)
          val defaultCallAdapterFactory = DefaultCallAdapterFactory(callbackExecutor)
          // Adapter order is the given factories (none here), then the CompletableFuture adapter
          // when Java 8 types exist, and the default adapter last.
          adapterFactories.addAll(
              if (platform.hasJava8Types)
                Arrays.asList<CallAdapter.Factory>(CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory)
              else Collections.singletonList<CallAdapter.Factory>(defaultCallAdapterFactory))
          // Built-in converters first, then the Gson converter, then the platform defaults.
          val converters = ArrayList<Converter.Factory>(
              converterFactories.size + 1 + (if (platform.hasJava8Types) 1 else 0))
          converters.add(BuiltInConverters())
          converters.addAll(converterFactories)
          converters.addAll(
              if (platform.hasJava8Types) Collections.singletonList<Converter.Factory>(OptionalConverterFactory.INSTANCE)
              else Collections.emptyList())

            Retrofit(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories)) as T
        }
        0 -> {
          val retrofit = component.retrofitProvider.get()
          // Only interfaces can be proxied, so any other type fails here, before any proxy is
          // created.
          if (!ApiRetrofit::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
          }
          // Checks the declared interface and every interface it extends, breadth-first, rejecting
          // any that has type parameters.
          val deque = ArrayDeque<Class<*>>(1)
          deque.add(ApiRetrofit::class.java)
          while (!deque.isEmpty()) {
            val candidate = deque.removeFirst()
            if (candidate.typeParameters.size != 0) {
              val builder = StringBuilder("Type parameters are unsupported on ")
              builder.append(candidate.name)
              if (candidate != ApiRetrofit::class.java) {
                builder.append(" which is an interface of ")
                builder.append(ApiRetrofit::class.java.name)
              }
              throw IllegalArgumentException(builder.toString())
            }
            Collections.addAll(deque, *candidate.interfaces)
          }
          // With eager validation, every abstract non-static method is parsed now, so a bad
          // declaration fails at creation instead of at its first call.
          if (retrofit.validateEagerly) {
            val platform = Platform.PLATFORM
            for (method in ApiRetrofit::class.java.declaredMethods) {
              if (!platform.isDefaultMethod(method) && !Modifier.isStatic(method.modifiers)) {
                retrofit.loadServiceMethod(method)
              }
            }
          }
          // Every call on the returned object goes to the invocation handler built from the cached
          // Retrofit.
          Proxy.newProxyInstance(ApiRetrofit::class.java.classLoader,
              arrayOf<Class<*>>(ApiRetrofit::class.java), v_2(retrofit)) as T
        }
        else -> {
          throw AssertionError(id)
        }
      }
  }

  class ActivityRetainedCImpl(
    val component: AppComponent
  ) : ActivityRetainedComponentBuilder() {
    val self: ActivityRetainedCImpl = this

    /**
     * Cached, so every call to a() returns the same lifecycle object.
     */
    var componentManagerProvider: Provider<Any> =
        DoubleCheck.provider(ComponentManagerFactory<Any>())

    override fun a() = componentManagerProvider.get() as ActivityRetainedLifecycle
    

    override fun b(): ActivityComponent = ActivityCBuilder(component, self)

    class ComponentManagerFactory<T> : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get() = dagger.hilt.android.internal.managers.c_2.d() as T
    }
  }

  class ViewModelCImpl(
    val component: AppComponent,
    activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder() {
    /**
     * ViewModel providers are not DoubleCheck-wrapped, so each get() builds a new ViewModel.
     * Repository providers are wrapped and shared within this ViewModelCImpl.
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

    var messRepositoryProvider: Provider<MessRepository> =
        DoubleCheck.provider(ViewModelSwitchingProvider<MessRepository>(component, this, 1))

    var messViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 12)

    var otherCostViewModelProvider: ViewModelSwitchingProvider<ViewModel> =
        ViewModelSwitchingProvider<ViewModel>(component, this, 13)

    /**
     * Keys are fully qualified class names. They must match the key set in ActivityCImpl.a(), and
     * the expected size of 11 equals the number of entries.
     */
    override fun a(): Map<String, Provider<ViewModel>> {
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
          .a()
    }

    /**
     * Ids 1, 7 and 10 build repositories; every other id builds a ViewModel. An unknown id falls
     * through to AssertionError.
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
            // Despite its name, messRepository holds the MemRepository here.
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
        throw AssertionError(id)
      }
    }
  }

  class ActivityCImpl(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder() {
    val self: ActivityCImpl = this

    override fun a(): FragmentViewModelFactories.ViewModelFactory {
      val application = androidx.compose.foundation.text.i_2.W(component.appModule.applicationContext)
      // A null application context throws NullPointerException with this message.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method")
      // This name set must list the same classes as the provider map in ViewModelCImpl.a().
      return FragmentViewModelFactories.ViewModelFactory(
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

    override fun c(activity: MessChatActivity) {
      // MessChatActivity receives the single cached API instance by field assignment.
      activity.apiService = component.apiServiceProvider.get()
    }

    override fun e() {}

    override fun b() {}

    override fun d() {
    }

    override fun f() {
    }

    override fun i() {}

    override fun m() {
    }

    override fun g() {
    }

    override fun j() {
    }

    override fun h() {}

    override fun l() = FragmentCImpl(component, activityRetainedCImpl, self)

    override fun k() {}
  }

  class ServiceCImpl(
    val activityCImpl: ActivityCImpl
  ) : FragmentComponentBuilder() {
    override fun a() = activityCImpl.a()

    override fun e() {}

    override fun l() {}

    override fun h() {}

    override fun d() {}

    override fun q() {}

    override fun o() {}

    override fun f() {}

    override fun k() {}

    override fun g() {
    }

    override fun c() {}

    override fun n() {}

    override fun t() {}

    override fun s() {
    }

    override fun j() {
    }

    override fun u() {}

    override fun i() {}

    override fun p() {
    }

    override fun b() {}

    override fun m() {
    }

    override fun r() {}
  }

  class ViewModelStoreHolder(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponent {
    var viewModelStore: SavedStateHandle? = null
  }

  class FragmentCImpl(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl
  ) : FragmentComponent {
    var fragment: Fragment? = null
  }

  class ActivityCBuilder(
    val component: AppComponent,
    val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponent {
    var activity: Activity? = null
  }

  class ActivityRetainedCBuilder(
    val component: AppComponent
  ) : ActivityRetainedComponent
}
