/*
 * Copies one Datum into the share-app list item's views and routes its three clicks to a handler
 * object. The setters and invalidateAll record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, derives text and icons from the
 * Datum, and writes them to the views. Each click listener carries a source id, and
 * _internalCallbackOnClick maps that id to a handler method, passing the Datum held at click time.
 */
package callme.co.in.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callme.co.in.R;
import callme.co.in.adapter.ShareAppAdapter;
import callme.co.in.generated.callback.OnClickListener;
import callme.co.in.models.shared_app_model.Datum;

/**
 * {@link ShareAppListItemBinding} binding implementation to drive UI from data stored inside view model.
 */
public class ShareAppListItemBindingImpl extends ShareAppListItemBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts; together with sViewsWithIds this tells mapBindings how to
     * fill the 11-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached only through their id get fixed slots 8 to 10 of the bindings array; slots
        // 0 to 7 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIsPVC, 8);
        sViewsWithIds.put(R.id.tvPVC, 9);
        sViewsWithIds.put(R.id.tvIsAff, 10);
    }

    // Variables hold over data binding XML file (Layout File)
    private final View.OnClickListener mCallback6;
    /**
     * The numbers in the field names do not match the source ids: mCallback4 sends id 1,
     * mCallback5 sends id 2 and mCallback6 sends id 3.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a new Datum, 0x2 a new handler and 0x4 a full refresh; invalidateAll in the
     * constructor replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * To Binding Class onject with view
     *
     * @param bindingComponent component to process.
     * @param root             current view
     */
    public ShareAppListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // map the layout's views & delegate to the main constructor
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each bindings slot to its view type, in the order the parent constructor takes them; 0
     * observed local fields are passed, matching onFieldChange.
     */
    private ShareAppListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]);
        // clear view tags of main container & bound views
        this.btnMakeACall.setTag(null);
        // Only views located through slots 0 to 7 are cleared here; imgIsPVC, tvPVC and tvIsAff,
        // located by id, are left untouched.
        this.btnSendSMS.setTag(null);
        this.cardContainerMain.setTag(null);

        this.imgIsAff.setTag(null);
        this.imgIsRPV.setTag(null);

        this.tvCity.setTag(null);
        this.tvName.setTag(null);
        this.tvRVP.setTag(null);

        // SET ROOT VIEW TAG
        setRootTag(root);
        // listeners
        this.mCallback6 = new OnClickListener(this, 3);
        // Source id 1 is the card, 2 the call button and 3 the SMS button, as wired in
        // executeBindings.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x4, which executeBindings also counts under mask 5, so texts, icons and listeners
     * are all rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter or invalidateAll has not yet been consumed by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 1 and 3 select data and process, the same ids passed to notifyPropertyChanged; any other
     * id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((Datum) variable);
        } else if (3 == variableId) {
            setProcess((ShareAppAdapter.OnDirectsListOperationsInterface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which falls in mask 5, so the next executeBindings recomputes every text and
     * icon; a null Datum is accepted.
     */
    @Override
    public void setData(@Nullable Datum Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is outside every mask executeBindings tests, so a new handler changes no view; the
     * click listeners read mProcess when a click happens.
     */
    @Override
    public void setProcess(@Nullable ShareAppAdapter.OnDirectsListOperationsInterface Process) {
        this.mProcess = Process;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter called during this pass sets
        // fresh bits and requests another rebind.
        synchronized (this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local variables
        boolean rpvNotNull = false;
        boolean affIdNotNull = false;
        boolean rpvReached = false;
        java.lang.String cityName = null;
        java.lang.String rpv = null;
        java.lang.String firstname = null;
        java.lang.String stateName = null;
        java.lang.String lastname = null;
        java.lang.String affId = null;
        java.lang.String cityText = null;
        java.lang.String rpvText = null;
        java.lang.String nameText = null;
        Drawable affDrawable = null;
        Drawable rpvCheckedDrawable = null;
        Drawable rpvDrawable = null;
        Datum mData = this.mData;
        ShareAppAdapter.OnDirectsListOperationsInterface mProcess = this.mProcess;

        // Runs for a new Datum or a full refresh. With a null Datum every string stays null, and
        // concatenation then yields text such as "null, null".
        if ((_dirtyFlags & 5) != 0) {
            if (mData != null) {
                cityName = mData.getCityName();
                rpv = mData.getRpv();
                firstname = mData.getFirstname();
                stateName = mData.getStateName();
                lastname = mData.getLastname();
                affId = mData.getAffId();
            }

            rpvNotNull = rpv != null;
            affIdNotNull = affId != null;

            // The bits added here (0x8 or 0x10, 0x80 or 0x100) exist only in the local copy and
            // record which branch was taken; only 0x10 is read later.
            if ((_dirtyFlags & 5) != 0) {
                if (rpvNotNull) {
                    _dirtyFlags |= 0x10L;
                } else {
                    _dirtyFlags |= 0x8L;
                }
            }
            if ((_dirtyFlags & 5) != 0) {
                if (affIdNotNull) {
                    _dirtyFlags |= 0x100L;
                } else {
                    _dirtyFlags |= 0x80L;
                }
            }

            // Example: cityName "Pune" and stateName "Maharashtra" give "Pune, Maharashtra"; the
            // first and last names are joined with one space.
            cityText = cityName + ", " + stateName;
            rpvText = "RPV : " + rpv;
            nameText = firstname + " " + lastname;
            // Only null counts as missing, so an empty affId still shows the ok icon.
            if (affIdNotNull) {
                affDrawable = AppCompatResources.getDrawable(imgIsAff.getContext(), R.drawable.ic_is_ok);
            } else {
                affDrawable = AppCompatResources.getDrawable(imgIsAff.getContext(), R.drawable.ic_is_not_ok);
            }
        }

        // RPV counts as ok once it reaches 1000
        if ((_dirtyFlags & 0x10L) != 0) {
            // Example: rpv "1000" or "1250.5" gives the ok icon and "999.9" the not-ok icon; text
            // that parseFloat cannot read throws NumberFormatException out of executeBindings.
            rpvReached = java.lang.Float.parseFloat(rpv) >= 1000;
            if ((_dirtyFlags & 0x10L) != 0) {
                if (rpvReached) {
                    _dirtyFlags |= 0x40L;
                } else {
                    _dirtyFlags |= 0x20L;
                }
            }
            if (rpvReached) {
                rpvCheckedDrawable = AppCompatResources.getDrawable(imgIsRPV.getContext(), R.drawable.ic_is_ok);
            } else {
                rpvCheckedDrawable = AppCompatResources.getDrawable(imgIsRPV.getContext(), R.drawable.ic_is_not_ok);
            }
        }

        // A null rpv skips the parsing above and falls back to the not-ok icon, so
        // rpvCheckedDrawable is used only when 0x10 was set.
        if ((_dirtyFlags & 5) != 0) {
            if (rpvNotNull) {
                rpvDrawable = rpvCheckedDrawable;
            } else {
                rpvDrawable = AppCompatResources.getDrawable(imgIsRPV.getContext(), R.drawable.ic_is_not_ok);
            }
        }

        // Listeners are attached only on a full refresh; they stay valid across later Datum or
        // handler changes because both fields are looked up at click time.
        if ((_dirtyFlags & 0x4L) != 0) {
            this.btnMakeACall.setOnClickListener(this.mCallback5);
            this.btnSendSMS.setOnClickListener(this.mCallback6);
            this.cardContainerMain.setOnClickListener(this.mCallback4);
        }
        // All five views are written together, even when only some of the derived values changed.
        if ((_dirtyFlags & 5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgIsAff, affDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.imgIsRPV, rpvDrawable);
            TextViewBindingAdapter.setText(this.tvCity, cityText);
            TextViewBindingAdapter.setText(this.tvName, nameText);
            TextViewBindingAdapter.setText(this.tvRVP, rpvText);
        }
    }

    /**
     * Reads the current mData and mProcess rather than the values from the last binding, so a
     * click after setData but before the rebind passes the new Datum. Nothing happens without a
     * handler, and a null Datum is passed through as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        ShareAppAdapter.OnDirectsListOperationsInterface mProcess = null;
        Datum mData = null;
        boolean mProcessJavaLangObjectNull = false;

        switch (sourceId) {
            case 1: {
                mProcess = this.mProcess;
                mData = this.mData;
                // if (process != null){() => process(v, data)}
                mProcessJavaLangObjectNull = (mProcess != null);
                if (mProcessJavaLangObjectNull) {
                    // callback
                    mProcess.onItemClick(callbackArg_0, mData);
                }
                break;
            }
            case 2: {
                mProcess = this.mProcess;
                mData = this.mData;
                // if (process != null){() => process(v, data)}
                mProcessJavaLangObjectNull = (mProcess != null);
                if (mProcessJavaLangObjectNull) {
                    // callback
                    mProcess.onCallClick(callbackArg_0, mData);
                }
                break;
            }
            case 3: {
                mProcess = this.mProcess;
                mData = this.mData;
                // if (process != null){() => process(v, data)}
                mProcessJavaLangObjectNull = (mProcess != null);
                if (mProcessJavaLangObjectNull) {
                    // callback
                    mProcess.onSMSClick(callbackArg_0, mData);
                }
                break;
            }
        }
    }

    /**
     * Returns false because no observable fields are registered; the parent constructor got a
     * count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
