/*
 * Chainable builder view of the voted-poll model: data setters and id forms from numbers or a key.
 */
package app.ui.epoxy.models;

public interface PollVoteVotedModelBuilder {
  PollVoteVotedModelBuilder setData(app.poll.vote.PollVoteItem.VotedItem data);

  PollVoteVotedModelBuilder setIds(Number... ids);

  PollVoteVotedModelBuilder id(Number... ids);

  PollVoteVotedModelBuilder id(CharSequence key);

  PollVoteVotedModelBuilder data(app.poll.vote.PollVoteItem.VotedItem data);
}
