/*
 * Chainable builder view of the finished-poll model: data setters and id forms from numbers or a
 * key, each returning the builder.
 */
package app.ui.epoxy.models;

public interface PollVoteFinishedModelBuilder {
  PollVoteFinishedModelBuilder setData(app.poll.vote.PollVoteItem.FinishedItem data);

  PollVoteFinishedModelBuilder setIds(Number... ids);

  PollVoteFinishedModelBuilder id(Number... ids);

  PollVoteFinishedModelBuilder id(CharSequence key);

  PollVoteFinishedModelBuilder data(app.poll.vote.PollVoteItem.FinishedItem data);
}
