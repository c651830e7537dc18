/*
 * Retrofit service that declares the user verification call, plus the factory that builds it.
 * create adds an OkHttp interceptor that puts the token from AppPreferences on each request. It
 * then returns a proxy whose responses Gson parses into Token.
 */
package tortalor.it.tortalor.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;

import tortalor.it.tortalor.phone.responses.Token;
import tortalor.it.tortalor.utils.AppPreferences;

public interface ApiClient {

    @POST("user/verify")
    Call<Token> verifyUser();

    /**
     * Every request carries the saved token, when there is one, as its Authorization header;
     * callbacks run on the main thread.
     */
    static ApiClient create(String baseUrl, final Context context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // The token is read on every request, so saving or clearing it later takes
                    // effect without rebuilding the client.
                    String token = AppPreferences.getInstance().getSavedToken(context);
                    if (token != null) {
                        request.header("Authorization", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiClient.class);
    }
}
