/*
 * Shows statement records in a RecyclerView with alternating row styles. getItemViewType maps each
 * position to one of two view types, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills seven text fields from the record at that position. The constructor
 * stores the given list without copying; both list fields point at the same list and only
 * filteredRecordList is read, so there is no filtering here.
 */
package callme.co.in.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callme.co.in.R;
import callme.co.in.models.CMCStatementsData.Record;

import java.util.List;

public class CMCAdapter extends RecyclerView.Adapter<CMCAdapter.ClubViewHolder> {

    private Context context;
    /**
     * Same list object as allRecord; getItemCount and binding both read this field.
     */
    private List<Record> filteredRecordList;
    private List<Record> allRecord;

    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_ROW = 0;
    private static final int TYPE_ROW_COLORFUL = 1;


    public CMCAdapter(Context context, List<Record> allRecord) {
        this.context = context;
        this.allRecord = allRecord;
        this.filteredRecordList = allRecord;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Even positions get the colorful row and odd ones the plain row: 0 colorful, 1 plain, 2
        // colorful, so the first row is always colorful.
        if ((position % 2) == 0){
            return TYPE_ROW_COLORFUL;
        }
        else{
            return TYPE_ROW;
        }
    }

    @NonNull
    @Override
    public ClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any type other than TYPE_ROW falls through to the colorful layout.
        if (viewType == TYPE_ROW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cmc_statement, parent, false);
            return new ClubViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cmc_statement_colorful, parent, false);
            return new ClubViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ClubViewHolder holder, int position)
    {
        // Every value goes straight to setText, so each getter must return text, not a number, or
        // setText would treat it as a resource id.
        Record record = filteredRecordList.get(position);
        holder.txtDateAdded.setText(record.getDateAdded());
        holder.txtFrom.setText(record.getFromName());
        holder.txtTo.setText(record.getToName());
        holder.txtParticulars.setText(record.getParticulars());
        holder.txtCreditsEarn.setText(record.getCreditEarn());
        holder.txtCreditsSpent.setText(record.getCreditSpent());
        holder.txtBalance.setText(record.getCreditBalance());
    }

    @Override
    public int getItemCount() {
        return filteredRecordList.size();
    }

    
    /**
     * Serves both view types, so both row layouts are searched with the same view ids.
     */
    public class ClubViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDateAdded;
        public TextView txtFrom;
        public TextView txtTo;
        public TextView txtParticulars;
        public TextView txtCreditsEarn;
        public TextView txtCreditsSpent;
        public TextView txtBalance;

        public ClubViewHolder(View view)
        {
            super(view);
            txtDateAdded = view.findViewById(R.id.txtDateAdded);
            txtFrom = view.findViewById(R.id.txtFrom);
            txtTo = view.findViewById(R.id.txtTo);
            txtParticulars = view.findViewById(R.id.txtParticulars);
            txtCreditsEarn = view.findViewById(R.id.txtCreditsEarn);
            txtCreditsSpent = view.findViewById(R.id.txtCreditsSpent);
            txtBalance = view.findViewById(R.id.txtBalance);
        }
    }
}
