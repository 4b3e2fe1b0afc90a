/*
 * Builds Koin definition parameters for a channel notice. Each variant wraps the owner Channel's
 * id in a different Notice.Event (on air, coming up, or archive and upload) and returns it as the
 * single parameter.
 */
package unnamed;

import app.channel.model.Channel;

import app.live.view.Notice;

public final class EventResultProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The channel id is read when invoke runs, not at construction, so it reflects the
                // Channel object at that moment.
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.TeamChannelOnAir(((Channel) this.owner).getId()));
            case 1:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.TeamChannelComingUp(((Channel) this.owner).getId()));
            case 2:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.TeamChannelArchiveAndUpload(((Channel) this.owner).getId()));
            default:
                throw null;
        }
    }

    public EventResultProvider(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }
}
