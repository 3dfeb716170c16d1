/*
 * Assembles the Retrofit client for GarteBexApi. Each get call pulls the order-draft state,
 * location source and client preferences from their providers and hands all three to an
 * ApiRequestInterceptor on the OkHttp client, so every request passes through it. The OkHttp
 * client also gets a custom hostname verifier and an SSL socket factory built around
 * ApiTrustManager, and Retrofit adds Gson conversion and RxJava3 call adapters on top. Any failure
 * during setup leaves unchanged through sneakyThrow.
 */
package com.gartebex.di.modules;

import com.gartebex.data.network.ApiRequestInterceptor;
import com.gartebex.data.network.GarteBexApi;
import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl;
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState;
import com.gartebex.domain.datasource.LocationDataSource;

import dagger.internal.Factory;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GarteBexApiProvider implements Factory {
    private final Provider<OrderDraftState> appStateDataSource;
    private final Provider<LocationDataSource> locationDataSource;
    private final ApiModule module;
    private final Provider<ClientPreferencesDataSourceImpl> preferencesDataSource;

    public GarteBexApiProvider(ApiModule apiModule, Provider<OrderDraftState> appStateDataSourceProvider, Provider<LocationDataSource> locationDataSourceProvider, Provider<ClientPreferencesDataSourceImpl> preferencesDataSourceProvider) {
        this.module = apiModule;
        this.appStateDataSource = appStateDataSourceProvider;
        this.locationDataSource = locationDataSourceProvider;
        this.preferencesDataSource = preferencesDataSourceProvider;
    }

    @Override
    public Object get() {
        try {
            OrderDraftState appState = this.appStateDataSource.get();
            LocationDataSource location = this.locationDataSource.get();
            ClientPreferencesDataSourceImpl preferences = this.preferencesDataSource.get();
            // The base URL comes from a JVM system property when it is set and falls back to the
            // built-in default otherwise.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("gartebex.api.url", "https://taxi-api.example:444"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
            // HTTP/1.1 only, with the app's own TLS trust manager
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            List<Protocol> protocols = Collections.singletonList(Protocol.HTTP_1_1);
            clientBuilder.protocols(protocols);
            // Host name checks on each TLS session go through ApiHostnameVerifier instead of
            // OkHttp's default verifier.
            clientBuilder.hostnameVerifier(ApiHostnameVerifier.INSTANCE);
            // The interceptor is built once per client and keeps the three instances resolved
            // above for the whole client lifetime.
            clientBuilder.addInterceptor(new ApiRequestInterceptor(appState, location, preferences));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            ApiTrustManager trustManager = new ApiTrustManager();
            // Null key managers make JSSE fall back to the default key manager factory; only the
            // trust side is replaced here.
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            // The same trust manager instance goes to both the SSLContext and sslSocketFactory,
            // because OkHttp needs it alongside the factory to work with certificate chains.
            clientBuilder.sslSocketFactory(socketFactory, trustManager);
            // Retrofit's create returns a dynamic proxy implementing GarteBexApi; the cast below
            // only narrows the static type.
            Object api = builder.client(new OkHttpClient(clientBuilder)).build().create(GarteBexApi.class);
            return (GarteBexApi) api;
        } catch (Throwable thrown) {
            // Checked exceptions from SSLContext.getInstance and init leave here as their original
            // types, because get cannot declare them; callers never see a wrapper exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed, and
        // erasure makes the cast a no-op; the return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
