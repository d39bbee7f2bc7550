package callme.co.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.R;

/**
 * Binding for fragment_become_affiliate. The three view fields are set once in the constructor and
 * never null; FragmentBecomeAffiliateBindingImpl supplies them.
 */
public abstract class FragmentBecomeAffiliateBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoNetwork;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the impl passes 0.
   */
  protected FragmentBecomeAffiliateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, TextView tvNoNetwork, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.tvNoNetwork = tvNoNetwork;
    this.webView = webView;
  }

  @NonNull
  public static FragmentBecomeAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * Views are inflated on the main thread.
   * @Deprecated Use {@link #inflate(inflater, root, attachToRoot)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBecomeAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal returns a ViewDataBinding. The cast holds because this layout id generates
    // this binding class.
    return (FragmentBecomeAffiliateBinding)inflateInternal(inflater, R.layout.fragment_become_affiliate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBecomeAffiliateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * @Deprecated Use {@link #inflate(inflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBecomeAffiliateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached. The caller must add the root view to a hierarchy
    // itself.
    return (FragmentBecomeAffiliateBinding)inflateInternal(inflater, R.layout.fragment_become_affiliate, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentBecomeAffiliateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * @Deprecated Use {@link #bind(view)}.
   */
  @Deprecated
  @NonNull
  public static FragmentBecomeAffiliateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of fragment_become_affiliate, or the cast to this type fails.
    return (FragmentBecomeAffiliateBinding)bind(bindingComponent, view, R.layout.fragment_become_affiliate);
  }
}
