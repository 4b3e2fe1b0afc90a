/*
 * Builds Koin definition parameters from a Game2 owner. Variants 0 and 1 wrap the game id in an
 * on-air or coming-up Notice.Event, while variant 2 passes the bare id.
 */
package unnamed;

import app.game.model.Game2;

import app.live.view.Notice;

public final class ResultProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object owner;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.GameOnAir(((Game2) this.owner).getId()));
            case 1:
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(new Notice.Event.GameComingUp(((Game2) this.owner).getId()));
            case 2:
                // Here the parameter is the id itself rather than an event, so the definition that
                // consumes it receives the raw id.
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(((Game2) this.owner).getId());
            default:
                // Any variant other than 0 to 2 throws.
                throw null;
        }
    }

    public ResultProvider(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }
}
