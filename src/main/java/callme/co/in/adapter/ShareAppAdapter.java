/*
 * Shows a list of Datum items as data-bound cards, colouring each card and status icon from its
 * pvc, affId and rpv values. As a ListAdapter built on Datum.itemCallback, it takes whole lists
 * and works out the changed rows itself. Each inflated binding gets the caller's
 * OnDirectsListOperationsInterface for its row actions, and is also kept so toggleButtonVisibility
 * can reach every row. The call and SMS buttons also depend on how many ids the shared
 * Constants.clientIdStack holds at bind time.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.Contracts.Constants;
import callme.co.in.R;
import callme.co.in.databinding.ShareAppListItemBinding;
import callme.co.in.models.shared_app_model.Datum;

import java.util.ArrayList;
import java.util.List;

public class ShareAppAdapter extends ListAdapter<Datum, ShareAppAdapter.SharedAppVH> {
    /**
     * Only ever added to, so it holds every binding this adapter has inflated, on screen or not.
     */
    private final List<ShareAppListItemBinding> shareAppListItemBindings = new ArrayList<>();
    private ShareAppAdapter.OnDirectsListOperationsInterface operationsInterface;
    private static final String TAG = "ShareAppAdapter";
    private Context context;

    public ShareAppAdapter(OnDirectsListOperationsInterface operationsInterface, Context context) {
        super(Datum.itemCallback);
        this.operationsInterface = operationsInterface;
        this.context = context;
    }

    @NonNull
    @Override
    public ShareAppAdapter.SharedAppVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every binding inflated is kept, so toggleButtonVisibility changes every row.
        ShareAppListItemBinding shareAppListItemBinding = ShareAppListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        shareAppListItemBindings.add(shareAppListItemBinding);
        // The item binding gets the callbacks through its process variable.
        shareAppListItemBinding.setProcess(operationsInterface);
        return new ShareAppAdapter.SharedAppVH(shareAppListItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAppAdapter.SharedAppVH holder, int position) {
        // setData binds the Datum to the layout's variables; the lines below set only the icon,
        // card colour and button visibility.
        holder.shareAppListItemBinding.setData(getItem(position));
        float dp = context.getResources().getDisplayMetrics().density;

        // Only a pvc of exactly "Active" or "Grace Period" gets the ok icon. Null, any other text,
        // or a different case such as "active" gets the not-ok icon.
        if(getItem(position).getPvc()!=null){
            if(getItem(position).getPvc().equals("Active")||getItem(position).getPvc().equals("Grace Period")){
                holder.shareAppListItemBinding.imgIsPVC.setBackgroundResource(R.drawable.ic_is_ok);
            } else {
                holder.shareAppListItemBinding.imgIsPVC.setBackgroundResource(R.drawable.ic_is_not_ok);
            }
        } else {
            holder.shareAppListItemBinding.imgIsPVC.setBackgroundResource(R.drawable.ic_is_not_ok);
        }

        // Card colour rises in steps, each later match overriding the earlier one: a valid pvc
        // gives yellow, a non-null affId then orange, and a numeric rpv of 1000 or more green.
        // Example: pvc "Grace Period", affId set and rpv "1500" ends green; rpv "999.5" stays
        // orange; a null affId stays yellow whatever rpv is. A null or other pvc gives white.
        if (getItem(position).getPvc() != null) {
            if (getItem(position).getPvc().equals("Active") || getItem(position).getPvc().equals("Grace Period")) {
                holder.shareAppListItemBinding.cardContainerMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardYellow));
                if (getItem(position).getAffId() != null) {
                    holder.shareAppListItemBinding.cardContainerMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardOrange));
                    if (getItem(position).getRpv() != null)
                    {

                        // An rpv that is not a number, like "" or "abc", leaves the card orange.
                        try {
                            // The bound is inclusive, so an rpv of "1000" already turns the card
                            // green.
                            if (Double.parseDouble(getItem(position).getRpv()) >= 1000.0) {
                                holder.shareAppListItemBinding.cardContainerMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorCardGreen));
                            }
                        } catch (NumberFormatException e) {
                            Log.e(TAG, "onBindViewHolder: rpv is not a number", e);
                        }
                    }
                }
            } else {
                holder.shareAppListItemBinding.cardContainerMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            }
        } else {
            holder.shareAppListItemBinding.cardContainerMain.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
        }
        // With more than one client id on the stack, the call and SMS buttons are hidden; back on
        // the signed-in client's own directs they show again, also on a recycled row.
        if (Constants.clientIdStack.size() > 1) {
            holder.shareAppListItemBinding.btnMakeACall.setVisibility(View.GONE);
            holder.shareAppListItemBinding.btnSendSMS.setVisibility(View.GONE);
        } else {
            holder.shareAppListItemBinding.btnMakeACall.setVisibility(View.VISIBLE);
            holder.shareAppListItemBinding.btnSendSMS.setVisibility(View.VISIBLE);
        }

        Log.e(TAG, "onBindViewHolder: "+getItem(position));
    }

    /**
     * Only the call button is switched, on every kept binding including rows not on screen; the
     * SMS button is untouched. A later onBindViewHolder sets the call button again from the stack
     * size, so a rebound row can lose this setting.
     */
    public void toggleButtonVisibility(Boolean isShareAppClicked) {
        for (ShareAppListItemBinding binding : shareAppListItemBindings) {
            if (!isShareAppClicked) {
                binding.btnMakeACall.setVisibility(View.GONE);
            } else {
                binding.btnMakeACall.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the binding so each bind reaches its views without findViewById.
     */
    class SharedAppVH extends RecyclerView.ViewHolder {
        ShareAppListItemBinding shareAppListItemBinding;

        public SharedAppVH(ShareAppListItemBinding shareAppListItemBinding) {
            super(shareAppListItemBinding.getRoot());
            this.shareAppListItemBinding = shareAppListItemBinding;
        }
    }

    /**
     * Each callback takes a View and the row's Datum; every item binding holds the implementation
     * passed to the constructor.
     */
    public interface OnDirectsListOperationsInterface {
        void onItemClick(View view, Datum item);

        void onCallClick(View view, Datum item);

        void onSMSClick(View view, Datum item);
    }
}
