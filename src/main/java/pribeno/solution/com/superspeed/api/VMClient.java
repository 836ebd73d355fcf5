package pribeno.solution.com.superspeed.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import pribeno.solution.com.superspeed.BuildConfig;

/**
 * Builds the Retrofit services. The base URL is BuildConfig.BASE_URL unless the system property
 * "backend.url" is set; it is read when a service is created, and the client is rebuilt whenever
 * it changes, so a run or test can point the app at a local backend before the first call.
 */
public class VMClient {
    public static final String PROPERTY_BACKEND_URL = "backend.url";
    private static VMClient instance;
    private static Retrofit retrofit;
    private static String retrofitUrl;

    private VMClient() {
    }

    public static synchronized VMClient getInstance(Context context) {
        if (instance == null) {
            instance = new VMClient();
        }
        return instance;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit().create(serviceClass);
    }

    private static synchronized Retrofit retrofit() {
        String url = System.getProperty(PROPERTY_BACKEND_URL);
        if (url == null || url.isEmpty()) {
            url = BuildConfig.BASE_URL;
        }
        if (!url.endsWith("/")) {
            url += "/";
        }
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }
}
