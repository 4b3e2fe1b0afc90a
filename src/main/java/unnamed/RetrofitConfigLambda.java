/*
 * Builds Retrofit instances for Koin definitions that receive a scope and parameters. The three
 * shared instances each fix caseId to one base URL: the API v3 path under viewAppUrl, webUrl, or
 * viewingLogUrl. All three fetch the same qualified OkHttpClient and the Moshi converter factory
 * from the scope. Both must therefore be registered before any of these definitions is resolved,
 * and each call builds a new Retrofit object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitConfigLambda extends Lambda implements Function2 {
    public static final RetrofitConfigLambda API_V3 = new RetrofitConfigLambda(0);
    public static final RetrofitConfigLambda WEB = new RetrofitConfigLambda(1);
    public static final RetrofitConfigLambda VIEWING_LOG = new RetrofitConfigLambda(2);
    // Selects which base URL the built client uses
    public final int caseId;

    /**
     * Arity 2 matches the scope and parameters arguments that invoke receives.
     */
    public RetrofitConfigLambda(int i) {
        super(2);
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        switch (this.caseId) {
            case 0: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) scopeObject;
                org.koin.core.parameter.DefinitionParameters params = (org.koin.core.parameter.DefinitionParameters) paramsObject;
                // Both arguments are checked for null, though the parameters are otherwise unused.
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Intrinsics.checkNotNullParameter(params, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                // The client is resolved under this name, so it must be registered with exactly
                // this qualifier. All three cases share this one client.
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT");
                builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
                // Retrofit requires the base URL path to end in a slash. The suffix ends in one,
                // but it joins viewAppUrl cleanly only if that value also ends in a slash.
                // Relative endpoint paths then resolve under api/v3/, while paths starting with a
                // slash resolve from the host root.
                builder.baseUrl(app.endpoints.ServiceUrls.viewAppUrl + "api/v3/");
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
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT");
                builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
                // webUrl is used unchanged, so its path must end in a slash or baseUrl throws
                // IllegalArgumentException.
                builder.baseUrl(app.endpoints.ServiceUrls.webUrl);
                builder.addConverterFactory((Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            case 2: {
                org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) scopeObject;
                org.koin.core.parameter.DefinitionParameters params = (org.koin.core.parameter.DefinitionParameters) paramsObject;
                Intrinsics.checkNotNullParameter(scope, "$receiver");
                Intrinsics.checkNotNullParameter(params, "it");
                Retrofit.Builder builder = new Retrofit.Builder();
                org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.qualifier.QualifierKt.named("DATA_SOURCE_API_V3_OK_HTTP_CLIENT");
                builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null));
                // viewingLogUrl is likewise used unchanged and needs its own trailing slash.
                builder.baseUrl(app.endpoints.ServiceUrls.viewingLogUrl);
                builder.addConverterFactory((Converter.Factory) scope.get(Reflection.getOrCreateKotlinClass(retrofit2.converter.moshi.MoshiConverterFactory.class), null, null));
                return builder.build();
            }
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
