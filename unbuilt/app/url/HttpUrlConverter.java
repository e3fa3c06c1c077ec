/*
 * Converter that renders an OkHttp HttpUrl as its string form. convert casts the value and hands
 * it to urlToString.
 */
package app.url;

import okhttp3.HttpUrl;

import params.ContextHolder;

public final class HttpUrlConverter implements Converter {
    @Override
    public Object convert(Object value, ContextHolder ctx) {
        // A non-HttpUrl value throws ClassCastException here, and a null value fails at toString.
        return urlToString((HttpUrl)value, ctx);
    }

    public String urlToString(HttpUrl urlValue, ContextHolder ctx) {
        return urlValue.toString();
    }
}
