/*
 * Serializes a request value into a UTF-8 JSON request body. The TypeAdapter writes into an
 * in-memory buffer through a Gson-configured JsonWriter, and the finished bytes become the body
 * with a JSON content type.
 */
package com.brariro.android.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * Converter请求体
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter streamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // Using gson.newJsonWriter applies that Gson's writer settings, such as null serialization
        // and HTML escaping, rather than JsonWriter defaults.
        JsonWriter jsonWriter = gson.newJsonWriter(streamWriter);
        adapter.write(jsonWriter, value);
        // Closing the writer flushes the OutputStreamWriter's pending characters into the buffer;
        // reading the buffer before this could lose the tail of the JSON.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
