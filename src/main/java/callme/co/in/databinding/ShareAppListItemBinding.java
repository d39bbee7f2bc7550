package callme.co.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import callme.co.in.R;
import callme.co.in.adapter.ShareAppAdapter;
import callme.co.in.models.shared_app_model.Datum;

/**
 * Abstract data binding class to drive the share app list item UI from bound data.
 */
public abstract class ShareAppListItemBinding extends ViewDataBinding {
    // Hold state of data (variable)
    @Bindable
    protected Datum mData;

    // Hold state of data (variable)
    @Bindable
    protected ShareAppAdapter.OnDirectsListOperationsInterface mProcess;

    /**
     * These views come from share_app_list_item. They are final and set once in the constructor,
     * so the binding keeps the same view instances for its whole lifetime.
     */
    public final AppCompatButton btnMakeACall;
    public final AppCompatButton btnSendSMS;
    public final CardView cardContainerMain;
    public final ImageView imgIsAff;
    public final ImageView imgIsPVC;
    public final ImageView imgIsRPV;
    public final TextView tvCity;
    public final TextView tvIsAff;
    public final TextView tvName;
    public final TextView tvPVC;
    public final TextView tvRVP;

    /**
     * Constructor class for data binding or bridging classes (XML & layout)
     *
     * @param _bindingComponent data binding component to use.
     * @param _root             root view of the bound layout.
     * @param _localFieldCount  number of observed local fields
     */
    protected ShareAppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnMakeACall, AppCompatButton btnSendSMS, CardView cardContainerMain, ImageView imgIsAff, ImageView imgIsPVC, ImageView imgIsRPV, TextView tvCity, TextView tvIsAff, TextView tvName, TextView tvPVC, TextView tvRVP) {
        // _localFieldCount is the number of observable fields this binding watches.
        // ShareAppListItemBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMakeACall = btnMakeACall;
        this.btnSendSMS = btnSendSMS;
        this.cardContainerMain = cardContainerMain;
        this.imgIsAff = imgIsAff;
        this.imgIsPVC = imgIsPVC;
        this.imgIsRPV = imgIsRPV;
        this.tvCity = tvCity;
        this.tvIsAff = tvIsAff;
        this.tvName = tvName;
        this.tvPVC = tvPVC;
        this.tvRVP = tvRVP;
    }

    /**
     * The implementation stores the value, marks data dirty and schedules a rebind. Null is
     * accepted.
     */
    public abstract void setData(Datum data);

    public abstract void setProcess(ShareAppAdapter.OnDirectsListOperationsInterface process);

    /**
     * Returns the listener last passed to setProcess, or null if none was set.
     */
    public ShareAppAdapter.OnDirectsListOperationsInterface getProcess() {
        return mProcess;
    }

    /**
     * Returns the item last passed to setData, or null if none was set.
     */
    public Datum getData() {
        return mData;
    }

    /**
     * Common dynamic inflate to inflate layout file.
     *
     * @param inflater  current view {@link android.view.LayoutInflater}
     * @return onject of {@link ShareAppListItemBinding}
     */
    @NonNull
    public static ShareAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil. The root is not added to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater  current view {@link android.view.LayoutInflater}
     * @param parent    view to attach inflated view with current root view.
     * @param attachToRoot whether to attach or not inflated view with parent.
     * @return object of {@link ShareAppListItemBinding}
     */
    @NonNull
    public static ShareAppListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // With a parent and attachToRoot false, the root gets its layout params from the parent but
        // is not added to it.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater         current view {@link android.view.LayoutInflater}
     * @param parent           view to attach inflated view with current root view.
     * @param attachToRoot     whether to attach or not inflated view with parent.
     * @param bindingComponent data binding component to use
     * @return object of {@link ShareAppListItemBinding}
     */
    @NonNull
    @Deprecated
    public static ShareAppListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because share_app_list_item is bound by this class.
        return (ShareAppListItemBinding) inflateInternal(inflater, R.layout.share_app_list_item, parent, attachToRoot, bindingComponent);
    }

    /**
     * @param inflater         current view {@link android.view.LayoutInflater}
     * @param bindingComponent data binding component to use
     * @return object of {@link ShareAppListItemBinding}
     */
    @NonNull
    @Deprecated
    public static ShareAppListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, LayoutInflater ignores the root's layout_* attributes from the XML.
        return (ShareAppListItemBinding) inflateInternal(inflater, R.layout.share_app_list_item, null, false, bindingComponent);
    }

    /**
     * Bind layout with view.
     *
     * @param view current view to bind {@link View}
     * @return object of {@link ShareAppListItemBinding}
     */
    public static ShareAppListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view         view to bind
     * @param component    data binding component to use
     * @return object of {@link ShareAppListItemBinding}
     */
    @Deprecated
    public static ShareAppListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated share_app_list_item layout.
        return (ShareAppListItemBinding) bind(component, view, R.layout.share_app_list_item);
    }
}
