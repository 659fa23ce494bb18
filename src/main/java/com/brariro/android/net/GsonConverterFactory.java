/*
 * Plugs Gson into Retrofit. For each body type Retrofit asks about, the factory fetches Gson's
 * TypeAdapter for that type and wraps it in a converter. Responses and request bodies therefore
 * both go through the same Gson instance. The no-argument create uses a default Gson.
 */
package com.brariro.android.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter工厂
 *
 * 将返回的json转换为实体类
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * A null Gson is rejected here, so every converter built later receives a usable instance.
     */
    private GsonConverterFactory(Gson gson) {
        if (gson == null)
            throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * 返回一个GsonConverterFactory
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * 返回一个GsonConverterFactory
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is looked up on each call and the annotations are ignored. A converter is
        // always returned, never null, so any type Retrofit asks about is handled by this factory
        // rather than passed to a later one.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
