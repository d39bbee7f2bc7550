/*
 * Holds the views of the fragment_share_app layout plus one bindable variable, a ShareAppFragment
 * stored in mOperations. The concrete binding forwards button clicks to that fragment. Callers get
 * an instance through inflate or bind, which go through ViewDataBinding and cast the result to
 * this type. setOperations should be called afterwards, or the click handlers have no target. View
 * fields are final and set once, in the constructor.
 */
package callme.co.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.R;
import callme.co.in.ui.ShareAppFragment;

public abstract class FragmentShareAppBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoToPreviousDirect;

  @NonNull
  public final AppCompatButton btnGoToTop;

  @NonNull
  public final LinearLayoutCompat btnShareApp;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RecyclerView rcvDirectsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshShareAppFragment;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvGenerationWithName;

  @NonNull
  public final TextView tvNoDirects;

  @NonNull
  public final TextView tvNoNetworkErrorShareApp;

  @NonNull
  public final TextView tvTitleMessage;

  @NonNull
  public final TextView tvTotalDirects;

  @NonNull
  public final WebView wvShareApp;

  @Bindable
  protected ShareAppFragment mOperations;

  /**
   * The subclass passes views from its bindings array in exactly this parameter order. Reordering
   * the parameters without changing those casts would put the wrong view in a field or fail with
   * ClassCastException.
   */
  protected FragmentShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoToPreviousDirect, AppCompatButton btnGoToTop,
      LinearLayoutCompat btnShareApp, LinearLayoutCompat llMessage, ProgressBar progressCircular,
      RecyclerView rcvDirectsList, SwipeRefreshLayout swipeRefreshShareAppFragment,
      TextView tvCondition, TextView tvGenerationWithName, TextView tvNoDirects,
      TextView tvNoNetworkErrorShareApp, TextView tvTitleMessage, TextView tvTotalDirects,
      WebView wvShareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToPreviousDirect = btnGoToPreviousDirect;
    this.btnGoToTop = btnGoToTop;
    this.btnShareApp = btnShareApp;
    this.llMessage = llMessage;
    this.progressCircular = progressCircular;
    this.rcvDirectsList = rcvDirectsList;
    this.swipeRefreshShareAppFragment = swipeRefreshShareAppFragment;
    this.tvCondition = tvCondition;
    this.tvGenerationWithName = tvGenerationWithName;
    this.tvNoDirects = tvNoDirects;
    this.tvNoNetworkErrorShareApp = tvNoNetworkErrorShareApp;
    this.tvTitleMessage = tvTitleMessage;
    this.tvTotalDirects = tvTotalDirects;
    this.wvShareApp = wvShareApp;
  }

  /**
   * Implemented by the subclass so that storing the fragment also marks the binding dirty and
   * requests a rebind; writing mOperations directly would skip both.
   */
  public abstract void setOperations(@Nullable ShareAppFragment operations);

  @Nullable
  public ShareAppFragment getOperations() {
    // Returns whatever was last set, which may be null.
    return mOperations;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil.getDefaultComponent() on to the overload
    // that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * Views are inflated on the main thread.
   * @Deprecated Use {@link #inflate(inflater, root, attachToRoot)}.
   */
  @Deprecated
  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_share_app and builds its binding. The cast
    // succeeds only if that layout's binding class is this type.
    return (FragmentShareAppBinding)inflateInternal(inflater, R.layout.fragment_share_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * @Deprecated Use {@link #inflate(inflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated view is left detached for the
    // caller to add.
    return (FragmentShareAppBinding)inflateInternal(inflater, R.layout.fragment_share_app, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use setter {@link DataBindingUtil #setDefaultComponent} or made bindingComponent param as nullable.
   * @Deprecated Use {@link #bind(view)}.
   */
  @Deprecated
  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must be the root of fragment_share_app for the layout id and the cast to
    // match.
    return (FragmentShareAppBinding)bind(bindingComponent, view, R.layout.fragment_share_app);
  }
}
