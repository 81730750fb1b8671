package com.renrirex.service.http;

import com.renrirex.service.LibApplication;
import com.renrirex.service.api.ApiConstant;
import com.renrirex.service.api.ApiService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds the one ApiService: OkHttp with the logged-in user's token on each request, Gson, and
 * RxJava. The base URL is the system property bearcat.api when set, else ApiConstant.API_BASE.
 */
public class RetrofitUtils {

    private static ApiService apiService;

    protected static synchronized ApiService apiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            LibApplication app = LibApplication.instance();
                            String token = app == null ? null : app.accountService().token();
                            if (token != null) {
                                builder.header("token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("bearcat.api", ApiConstant.API_BASE))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Unwraps the envelope: its data when the code is ApiConstant.SUCCESS, else an error with the
     * server's message. The request runs on an io thread and the answer arrives on the main thread.
     */
    public static <T> Observable.Transformer<HttpResult<T>, T> lifts() {
        return new Observable.Transformer<HttpResult<T>, T>() {
            @Override
            public Observable<T> call(Observable<HttpResult<T>> observable) {
                return observable.map(new Func1<HttpResult<T>, T>() {
                    @Override
                    public T call(HttpResult<T> result) {
                        if (result.getCode() != ApiConstant.SUCCESS) {
                            throw new RuntimeException(result.getMessage());
                        }
                        return result.getData();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
