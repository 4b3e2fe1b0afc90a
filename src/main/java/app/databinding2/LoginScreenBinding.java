/*
 * Lets code hold one binding type for either login layout. Both Impl subclasses pass their found
 * views into these final fields, so the two layouts must declare the same ids with the same view
 * types.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the login screen (activity_login, with a wide landscape variant): the close
 * button, one button per sign-in service and the e-mail login and sign-up buttons. The layout has
 * no variables.
 */
public abstract class LoginScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout twitterLayout;

  @NonNull
  public final FrameLayout facebookLayout;

  @NonNull
  public final FrameLayout googleLayout;

  @NonNull
  public final FrameLayout yahooLayout;

  @NonNull
  public final TextView emailLoginButton;

  @NonNull
  public final TextView signUpEmailButton;

  /**
   * Both subclasses pass a localFieldCount of zero, since nothing here is observable. Each view is
   * stored exactly as given.
   */
  public LoginScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, FrameLayout twitterLayout, FrameLayout facebookLayout,
      FrameLayout googleLayout, FrameLayout yahooLayout, TextView emailLoginButton,
      TextView signUpEmailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.twitterLayout = twitterLayout;
    this.facebookLayout = facebookLayout;
    this.googleLayout = googleLayout;
    this.yahooLayout = yahooLayout;
    this.emailLoginButton = emailLoginButton;
    this.signUpEmailButton = signUpEmailButton;
  }
}
