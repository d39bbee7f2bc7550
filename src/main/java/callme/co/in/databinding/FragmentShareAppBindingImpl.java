/*
 * Binds the fragment_share_app layout. It finds 14 views through mapBindings and wires three
 * buttons to listeners that forward clicks to the ShareAppFragment in mOperations. The constructor
 * ends with invalidateAll, so the first executeBindings attaches the listeners. setOperations only
 * stores the fragment, because each listener reads mOperations when it fires. Every listener
 * carries a source id from 1 to 3, and _internalCallbackOnClick switches on that id to pick the
 * fragment method.
 */
package callme.co.in.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.R;
import callme.co.in.generated.callback.OnClickListener;
import callme.co.in.ui.ShareAppFragment;

public class FragmentShareAppBindingImpl extends FragmentShareAppBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists slots 4 to 13 only. Slots 0 to 3, the root and the three buttons, are not in this
        // table, yet the constructor still reads them from bindings.
        sViewsWithIds.put(R.id.llMessage, 4);
        sViewsWithIds.put(R.id.tvTitleMessage, 5);
        sViewsWithIds.put(R.id.tvCondition, 6);
        sViewsWithIds.put(R.id.tvNoNetworkErrorShareApp, 7);
        sViewsWithIds.put(R.id.tvNoDirects, 8);
        sViewsWithIds.put(R.id.tvTotalDirects, 9);
        sViewsWithIds.put(R.id.tvGenerationWithName, 10);
        sViewsWithIds.put(R.id.progress_circular, 11);
        sViewsWithIds.put(R.id.rcvDirectsList, 12);
        sViewsWithIds.put(R.id.wvShareApp, 13);
    }
    /**
     * The 1, 2 and 3 given to these listeners are the source ids that the switch in
     * _internalCallbackOnClick tests.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentShareAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShareAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (LinearLayoutCompat) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            , (ProgressBar) bindings[11]
            , (RecyclerView) bindings[12]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (WebView) bindings[13]
            );
        // Clears the binding tags on the tagged views now that mapBindings has found them.
        this.btnGoToPreviousDirect.setTag(null);
        this.btnGoToTop.setTag(null);
        this.btnShareApp.setTag(null);
        this.swipeRefreshShareAppFragment.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so they already exist when a scheduled
        // executeBindings attaches them.
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit that guards the listener wiring in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the "operations" variable
        if (2 == variableId) {
            setOperations((ShareAppFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOperations(@Nullable ShareAppFragment Operations) {
        this.mOperations = Operations;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so a later setOperations does not
            // reattach the listeners. New clicks still reach the new fragment, because the
            // listeners read mOperations when they fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the property with id 2, operations, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so flags set during the bind land in a
            // fresh mask and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareAppFragment operations = mOperations;
        // After construction the mask is 0x2, so the listeners are set. After a later
        // setOperations alone it is 0x1, and 0x1 & 0x2 = 0, so nothing happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnGoToPreviousDirect.setOnClickListener(mCallback2);
            this.btnGoToTop.setOnClickListener(mCallback3);
            this.btnShareApp.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is btnShareApp. A click before setOperations finds a null fragment and does
            // nothing.
            case 1: {
                ShareAppFragment operations = mOperations;
                if (operations != null) {
                    operations.onShareButtonClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is btnGoToPreviousDirect.
            case 2: {
                ShareAppFragment operations = mOperations;
                if (operations != null) {
                    operations.onGoToPreviousDirectButtonClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is btnGoToTop. Like the other cases, it reads mOperations again at click
            // time.
            case 3: {
                ShareAppFragment operations = mOperations;
                if (operations != null) {
                    operations.onGoToTopButtonClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): operations
        flag 1 (0x2L): null
    flag mapping end*/
}
