/*
 * Chooses the binding class for an inflated view by its layout id. Three layouts have bindings
 * here.
 */
package callme.co.in;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callme.co.in.databinding.FragmentBecomeAffiliateBindingImpl;
import callme.co.in.databinding.FragmentShareAppBindingImpl;
import callme.co.in.databinding.ShareAppListItemBindingImpl;

/**
 * Maps each binding layout of the app to its binding class, as the data-binding build generates it.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_share_app) {
            return new FragmentShareAppBindingImpl(component, view);
        } else if (layoutId == R.layout.share_app_list_item) {
            return new ShareAppListItemBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_become_affiliate) {
            return new FragmentBecomeAffiliateBindingImpl(component, view);
        }
        // Any other layout id gets null, which callers must treat as no binding.
        return null;
    }
}
