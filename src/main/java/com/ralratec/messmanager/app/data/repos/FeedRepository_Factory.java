/*
 * A Provider that creates a FeedRepository from an ApiRetrofit. get() asks the wrapped provider
 * for the ApiRetrofit each time, and newInstance builds one straight from a given ApiRetrofit.
 */
package com.ralratec.messmanager.app.data.repos;

import com.ralratec.messmanager.app.data.api.ApiRetrofit;

import javax.inject.Provider;

public final class FeedRepository_Factory implements Provider<FeedRepository> {
  private final Provider<ApiRetrofit> apiProvider;

  public FeedRepository_Factory(Provider<ApiRetrofit> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedRepository get() {
    // Each call builds a separate FeedRepository, since no instance is kept between calls.
    return newInstance(apiProvider.get());
  }

  public static FeedRepository_Factory create(Provider<ApiRetrofit> apiProvider) {
    return new FeedRepository_Factory(apiProvider);
  }

  public static FeedRepository newInstance(ApiRetrofit api) {
    return new FeedRepository(api);
  }
}
