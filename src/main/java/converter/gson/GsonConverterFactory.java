/*
 * Plugs Gson into Retrofit so that request and response bodies are converted to and from JSON. The
 * static create methods build the factory around one Gson instance. For each type Retrofit asks
 * about, the factory looks up that type's TypeAdapter and passes the Gson and the adapter to a new
 * request or response converter. The annotations and the Retrofit argument are not consulted.
 */
package converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@link Converter.Factory} that reads and writes bodies as JSON through a {@link Gson} instance.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactory create() {
        // A fresh Gson with default settings, so no custom adapters or naming policies apply.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // A missing Gson is rejected here, so the failure happens when the factory is built rather
        // than on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public     Converter<ResponseBody, ?>   responseBodyConverter(Type type,
                                                                   Annotation[ ] annotations,
                                                                   Retrofit retrofit         ) {
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(this.gson, adapter);
    }

    @Override
    public     Converter<?, RequestBody>   requestBodyConverter(Type type,
                                                                  Annotation[ ] parameterAnnotations,
                                                                  Annotation[ ] methodAnnotations,
                                                                  Retrofit retrofit                ) {
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(this.gson, adapter);
    }
}
