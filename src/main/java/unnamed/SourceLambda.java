/*
 * Builds Koin DefinitionParameters from a Channel's id, as chosen by caseId. The id is either
 * wrapped in an on-air or coming-up Notice event, or passed bare.
 */
package unnamed;

import app.live.view.Notice;
import app.channel.model.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceLambda extends Lambda implements Function0 {
    // Selects which source this lambda builds
    public final int caseId;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                // The id is read at each invoke, not captured when the lambda is constructed.
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.ChannelOnAir(((Channel) this.target).getId()));
            case 1:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.ChannelComingUp(((Channel) this.target).getId()));
            case 2:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(((Channel) this.target).getId());
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }

    public SourceLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }
}
