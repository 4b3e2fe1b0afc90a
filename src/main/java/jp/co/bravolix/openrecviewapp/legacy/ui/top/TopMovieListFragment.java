/*
 * Base for tabs that show one movie card per row and open the player when a card's video area is
 * tapped. Subclasses supply the load step, and the rows come from the adapter of TopListFragment.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.view.ViewGroup;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CardMovieView;

/**
 * A tab listing movie cards; a card opens the player.
 */
abstract class TopMovieListFragment extends TopListFragment {

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardMovieView card = new CardMovieView(parent.getContext());
        // The card takes the full row width and wraps its height, so rows can differ in height.
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(card);
    }

    @Override
    public boolean onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Each row's item is cast to Movie; a row holding anything else would throw a
        // ClassCastException here.
        final Movie movie = (Movie) ((Row) adapter.items.get(position)).item;
        CardMovieView card = (CardMovieView) holder.itemView;
        card.setMovie(movie);
        // A new listener is set on every bind, so a recycled card always opens the movie it shows
        // now.
        card.getVideoLayout().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                VideoPlayerActivity.start(getActivity(), movie);
            }
        });
        // Returning true reports that this fragment bound the row itself.
        return true;
    }
}
