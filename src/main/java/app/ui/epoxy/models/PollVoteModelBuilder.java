/*
 * Chainable builder for a voting-item model: it sets the VotingItem and a click listener, each
 * with an alias, and an id from numbers or a key through id or setValues.
 */
package app.ui.epoxy.models;

public interface PollVoteModelBuilder {
  PollVoteModelBuilder setData(app.poll.vote.PollVoteItem.VotingItem data);

  PollVoteModelBuilder setListener(android.view.View.OnClickListener listener);

  PollVoteModelBuilder setValues(Number... ids);

  PollVoteModelBuilder id(Number... ids);

  PollVoteModelBuilder id(CharSequence key);

  PollVoteModelBuilder data(app.poll.vote.PollVoteItem.VotingItem data);

  PollVoteModelBuilder clickListener(android.view.View.OnClickListener listener);
}
