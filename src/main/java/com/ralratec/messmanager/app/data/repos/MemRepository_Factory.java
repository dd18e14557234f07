/*
 * A Provider for MemRepository. create stores an ApiRetrofit provider, get() pulls an ApiRetrofit
 * from it, and newInstance passes that ApiRetrofit to the constructor.
 */
package com.ralratec.messmanager.app.data.repos;

import com.ralratec.messmanager.app.data.api.ApiRetrofit;

import javax.inject.Provider;

public final class MemRepository_Factory implements Provider<MemRepository> {
  private final Provider<ApiRetrofit> apiProvider;

  public MemRepository_Factory(Provider<ApiRetrofit> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MemRepository get() {
    // A fresh MemRepository every call; nothing is stored here besides apiProvider.
    return newInstance(apiProvider.get());
  }

  public static MemRepository_Factory create(Provider<ApiRetrofit> apiProvider) {
    return new MemRepository_Factory(apiProvider);
  }

  public static MemRepository newInstance(ApiRetrofit api) {
    return new MemRepository(api);
  }
}
