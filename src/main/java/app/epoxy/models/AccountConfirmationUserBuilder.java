/*
 * Chainable setters that the user row model implements, each returning the builder.
 */
package app.epoxy.models;

import app.user.MyUser;

public interface AccountConfirmationUserBuilder {

    AccountConfirmationUserBuilder setData(MyUser data);

    AccountConfirmationUserBuilder setText(CharSequence p1);
}
