/*
 * A Provider that builds a new AuthRepository from the ApiRetrofit its wrapped provider supplies.
 * create wraps a provider, and newInstance builds straight from an ApiRetrofit that is already in
 * hand.
 */
package com.ralratec.messmanager.app.data.repos;

import com.ralratec.messmanager.app.data.api.ApiRetrofit;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Provider<AuthRepository> {
  private final Provider<ApiRetrofit> apiProvider;

  public AuthRepository_Factory(Provider<ApiRetrofit> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached, so each get() returns a new repository; whether the ApiRetrofit is shared
    // depends on apiProvider.
    return newInstance(apiProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiRetrofit> apiProvider) {
    return new AuthRepository_Factory(apiProvider);
  }

  public static AuthRepository newInstance(ApiRetrofit api) {
    return new AuthRepository(api);
  }
}
