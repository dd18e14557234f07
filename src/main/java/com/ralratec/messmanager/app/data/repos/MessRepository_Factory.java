package com.ralratec.messmanager.app.data.repos;

import com.ralratec.messmanager.app.data.api.ApiRetrofit;

import javax.inject.Provider;

/**
 * A Provider that constructs a MessRepository around an ApiRetrofit taken from the stored provider
 * on each get(). newInstance covers callers that already hold an ApiRetrofit.
 */
public final class MessRepository_Factory implements Provider<MessRepository> {
  private final Provider<ApiRetrofit> apiProvider;

  public MessRepository_Factory(Provider<ApiRetrofit> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessRepository get() {
    // Does not memoize, so two get() calls return two different MessRepository objects.
    return newInstance(apiProvider.get());
  }

  public static MessRepository_Factory create(Provider<ApiRetrofit> apiProvider) {
    return new MessRepository_Factory(apiProvider);
  }

  public static MessRepository newInstance(ApiRetrofit api) {
    return new MessRepository(api);
  }
}
