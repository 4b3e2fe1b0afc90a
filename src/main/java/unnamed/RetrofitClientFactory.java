/*
 * Koin definition functions that build Retrofit instances for the v5 API, with the receiver as the
 * scope and the parameters ignored. Each variant resolves an OkHttpClient registered under a
 * string qualifier, appends a path suffix to a ServiceUrls base, and adds the Moshi converter
 * factory from the scope. EXTERNAL starts from publicUrl, while AUTHORIZED and EVERYONE share
 * apiV5Url and differ only in the prefix and the client.
 */
package unnamed;

public final class RetrofitClientFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * Each constant's name matches the qualifier suffix of the client its variant requests.
     */
    public static final RetrofitClientFactory EXTERNAL = new RetrofitClientFactory(0);
    public static final RetrofitClientFactory AUTHORIZED = new RetrofitClientFactory(1);
    public static final RetrofitClientFactory EVERYONE = new RetrofitClientFactory(2);
    public final int variant;

    // Each variant builds a Retrofit instance with its own named OkHttp client and base URL.
    @Override
    public final Object invoke(Object receiver, Object parameters) {
        switch (this.variant) {
            case 0: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                // The qualifier string must match exactly the name the client was registered
                // under; otherwise scope.get fails at resolution time.
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EXTERNAL");
                builder.client((okhttp3.OkHttpClient) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), qualifier, null));
                // Retrofit rejects a base URL whose path does not end in '/'. Every suffix here
                // ends with one, so relative endpoint paths resolve beneath it.
                builder.baseUrl(app.endpoints.ServiceUrls.publicUrl + "external/api/v5/");
                // Moshi is the only converter added, so every request and response body goes
                // through it.
                builder.addConverterFactory((retrofit2.Converter.Factory) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                // The client set above replaces Retrofit's default OkHttpClient, so the named
                // client's interceptors apply to every call.
                return builder.build();
            }
            case 1: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_AUTHORIZED");
                builder.client((okhttp3.OkHttpClient) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), qualifier, null));
                // The authorized and everyone variants share apiV5Url and differ in the path
                // prefix and the named client.
                builder.baseUrl(app.endpoints.ServiceUrls.apiV5Url + "api/v5/");
                builder.addConverterFactory((retrofit2.Converter.Factory) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            case 2: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
                retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V5_OK_HTTP_CLIENT_EVERYONE");
                builder.client((okhttp3.OkHttpClient) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), qualifier, null));
                builder.baseUrl(app.endpoints.ServiceUrls.apiV5Url + "everyone/api/v5/");
                builder.addConverterFactory((retrofit2.Converter.Factory) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            default:
                // Any variant other than 0 to 2 throws.
                throw null;
        }
    }

    public RetrofitClientFactory(int variant) {
        // An arity of 2 matches Function2: the scope receiver and the definition parameters.
        super(2);
        this.variant = variant;
    }
}
