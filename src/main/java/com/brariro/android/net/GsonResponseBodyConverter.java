/*
 * Parses a response body with a TypeAdapter after removing two literal substrings from the raw
 * JSON, then decodes the edited text through a Gson-configured JsonReader.
 */
package com.brariro.android.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converter返回体
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //对于空数组的处理
        String s = value.string().replace(",\"data\":[]", "").replace(",\"order\":\"\"", "");
        MediaType mediaType = value.contentType();
        // The edited text is encoded with the body's declared charset, falling back to UTF-8, and
        // the reader below decodes with that same charset.
        Charset charset = (mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8);

        ByteArrayInputStream is = new ByteArrayInputStream(s.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(is, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even if parsing throws; its content was already read in full by
            // string().
            value.close();
        }
    }
}
