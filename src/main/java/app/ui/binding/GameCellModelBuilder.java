/*
 * Declares the chaining setters that GameCell exposes, each returning the builder so calls can be
 * strung together. GameCell answers data, sortType and onClick with itself, typed as GameCell.
 */
package app.ui.binding;

import app.discover.model.SortType;

import app.game.model.GameDetail;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface GameCellModelBuilder {
    GameCellModelBuilder setData(GameDetail data);

    GameCellModelBuilder setSort(SortType sortType);

    /**
     * GameCell uses the title only as the model id key.
     */
    GameCellModelBuilder setTitle(CharSequence title);

    GameCellModelBuilder setListener(OnModelClickListener<GameCell, DataBindingEpoxyModel.DataBindingHolder> listener);

    GameCellModelBuilder id(long id);

    GameCellModelBuilder id(CharSequence key);

    GameCellModelBuilder data(GameDetail data);

    GameCellModelBuilder sortType(SortType sortType);

    GameCellModelBuilder onClick(OnModelClickListener<GameCell, DataBindingEpoxyModel.DataBindingHolder> listener);
}
