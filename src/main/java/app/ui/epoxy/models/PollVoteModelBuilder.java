package app.ui.epoxy.models;

/**
 * Chainable setters for the poll voting model. Each setter returns the builder.
 */
public interface PollVoteModelBuilder {
  PollVoteModelBuilder setData(app.poll.vote.PollVoteItem.VotingItem data);

  PollVoteModelBuilder setListener(android.view.View.OnClickListener listener);

  PollVoteModelBuilder setIds(Number... ids);
}
