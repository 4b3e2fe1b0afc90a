/*
 * Kotlin no-argument function bound to one fixed phrase; invoking it passes that phrase to the
 * guest chat listener's onPhraseSelected and returns null, so it can be handed out as a ready-made
 * action.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import kotlin.jvm.functions.Function0;

public final class FixedPhraseSelectAction implements Function0 {
    public final GuestChatListener presenter;

    public final FixedPhrasesItem $fixedPhrase;

    @Override
    public final Object invoke() {
        presenter.onPhraseSelected($fixedPhrase);
        return null;
    }

    public FixedPhraseSelectAction(GuestChatListener presenter, FixedPhrasesItem fixedPhrasesItem) {
        this.presenter = presenter;
        $fixedPhrase = fixedPhrasesItem;
    }
}
