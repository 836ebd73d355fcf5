/*
 * Gives typed access to the policy screen's back ImageView, ProgressBar and WebView. Static
 * factories either inflate R.layout.activity_policy or bind an existing view to it. Each factory
 * without a DataBindingComponent delegates to its overload, passing the default component.
 */
package pribeno.solution.com.superspeed.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityPolicyBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;
  @NonNull
  public final android.widget.ProgressBar loading;
  @NonNull
  public final android.webkit.WebView webView;
  /**
   * Only a subclass can call this. It forwards localFieldCount to ViewDataBinding and stores each
   * view once, since the fields are final.
   */
  protected ActivityPolicyBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , android.widget.ImageView back
      , android.widget.ProgressBar loading
      , android.webkit.WebView webView) {
    super(bindingComponent, root, localFieldCount);
      this.back = back;
      this.loading = loading;
      this.webView = webView;
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot) {
      return inflate(inflater, viewGroup, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates into viewGroup and attaches to it only when attachToRoot is true; with a null
   * viewGroup, LayoutInflater does not apply the root's layout parameters.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup viewGroup, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityPolicyBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_policy, viewGroup, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the result is never attached and the caller must add its
   * root to a hierarchy.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityPolicyBinding>inflate(inflater, pribeno.solution.com.superspeed.R.layout.activity_policy, null, false, bindingComponent);
  }
  public static ActivityPolicyBinding bind(@NonNull android.view.View view) {
      return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Creates the binding through ViewDataBinding.bind for R.layout.activity_policy and casts it to
   * this type; bind(view) reaches here with the default component.
   */
  public static ActivityPolicyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityPolicyBinding)bind(bindingComponent, view, pribeno.solution.com.superspeed.R.layout.activity_policy);
  }
}
