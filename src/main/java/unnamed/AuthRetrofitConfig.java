/*
 * Builds Retrofit instances for Koin definitions that receive a scope and parameters. Each shared
 * instance fixes caseId: 0 targets the API v5 path under apiV5Url, and 1 targets authUrl. Both
 * cases fetch the same qualified OkHttpClient and the Moshi converter factory from the scope. Both
 * must therefore be registered before either definition is resolved, and each call builds a new
 * Retrofit object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AuthRetrofitConfig extends Lambda implements Function2 {
    public static final AuthRetrofitConfig API_V5 = new AuthRetrofitConfig(0);
    public static final AuthRetrofitConfig AUTH = new AuthRetrofitConfig(1);
    // Selects which base URL the built client uses
    public final int caseId;

    /**
     * Arity 2 matches the scope and parameters arguments that invoke receives.
     */
    public AuthRetrofitConfig(int i) {
        super(2);
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        // A caseId other than 0 or 1 reaches throw null and fails with a NullPointerException.
        switch (this.caseId) {
            case 0: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) scopeObject;
                org.koin.core.parameter.DefinitionParameters params = (org.koin.core.parameter.DefinitionParameters) paramsObject;
                // Both arguments must be non-null. The parameters are checked but otherwise
                // unused.
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Intrinsics.checkNotNullParameter(params, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                // The client is resolved under this name, so it must be registered with exactly
                // this qualifier.
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_AUTH_OK_HTTP_CLIENT");
                builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
                // Retrofit rejects a base URL whose path does not end in a slash. The appended
                // suffix supplies that slash, but it joins correctly only if apiV5Url itself ends
                // in a slash.
                builder.baseUrl(app.endpoints.ServiceUrls.apiV5Url + "api/v5/");
                // The converter factory is looked up by type alone, with no qualifier.
                builder.addConverterFactory((Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            case 1: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) scopeObject;
                org.koin.core.parameter.DefinitionParameters params = (org.koin.core.parameter.DefinitionParameters) paramsObject;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Intrinsics.checkNotNullParameter(params, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_AUTH_OK_HTTP_CLIENT");
                builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
                // authUrl is used unchanged, so its own path must end in a slash or baseUrl throws
                // IllegalArgumentException.
                builder.baseUrl(app.endpoints.ServiceUrls.authUrl);
                builder.addConverterFactory((Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            default:
                throw null;
        }
    }
}
