package app.ui.binding;

import app.discover.model.SortType;

import app.game.model.GameDetail;

import x0.a.a.s0;

/**
 * Setters return the builder so calls can be chained. GameCell implements it.
 */
public interface GameCellModelBuilder {
    GameCellModelBuilder setData(GameDetail data);

    GameCellModelBuilder setSort(SortType sortType);

    GameCellModelBuilder setTitle(CharSequence title);

    GameCellModelBuilder setListener(s0<GameCell, x0.a.a.j.a> listener);
}
