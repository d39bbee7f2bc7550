/*
 * Lists the clients who joined through a given client and lets the user walk that tree down and
 * back up, with share, dial and SMS actions. The static Constants.clientIdStack holds the chain of
 * client ids walked so far, and the instance nameStack holds one label per entry. Every push or
 * pop changes both stacks together, so they stay the same depth. Each navigation step ends in
 * loadDirects, which asks the server for the directs of the id on top and redraws the list, count
 * and generation heading when the answer arrives.
 */
package callme.co.in.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.Contracts.Constants;
import callme.co.in.adapter.ShareAppAdapter;
import callme.co.in.apis.ApiClient;
import callme.co.in.apis.ApiInterface;
import callme.co.in.databinding.FragmentShareAppBinding;
import callme.co.in.models.shared_app_model.Datum;
import callme.co.in.models.shared_app_model.SharedAppResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shares the app and follows the clients it brought in: the directs of the client on top of
 * Constants.clientIdStack (the signed-in client at first), one generation down per tap.
 */
public class ShareAppFragment extends Fragment implements ShareAppAdapter.OnDirectsListOperationsInterface {

    /**
     * Set in onCreateView and cleared in onDestroyView. The network callbacks check it for null
     * because a reply can arrive after the view is gone.
     */
    private FragmentShareAppBinding binding;
    private ShareAppAdapter adapter;
    /**
     * Labels paired one to one with Constants.clientIdStack. Its top names the client whose
     * directs are shown, for example "My" for the signed-in client.
     */
    private final Stack<String> nameStack = new Stack<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShareAppBinding.inflate(inflater, container, false);
        binding.setOperations(this);
        adapter = new ShareAppAdapter(this, getContext());
        binding.rcvDirectsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvDirectsList.setAdapter(adapter);
        binding.swipeRefreshShareAppFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDirects();
            }
        });

        // Both stacks are reset each time the view is built, so a new screen starts at generation
        // 1 with the signed-in client, whatever depth the static stack held before.
        Constants.clientIdStack.clear();
        Constants.clientIdStack.push(CommonFunctions.getClientId(getContext()));
        nameStack.clear();
        nameStack.push("My");
        loadDirects();
        return binding.getRoot();
    }

    private void loadDirects() {
        // The pull-to-refresh spinner stops at once. progressCircular shows the wait instead, and
        // either callback hides it again.
        binding.swipeRefreshShareAppFragment.setRefreshing(false);
        // Offline, the list is hidden behind the error text and no request is made. The stacks are
        // left as they are for the next try.
        if (!CommonFunctions.isNetworkAvailable(getContext())) {
            binding.tvNoNetworkErrorShareApp.setVisibility(View.VISIBLE);
            binding.rcvDirectsList.setVisibility(View.GONE);
            return;
        }
        binding.tvNoNetworkErrorShareApp.setVisibility(View.GONE);
        binding.rcvDirectsList.setVisibility(View.VISIBLE);
        binding.progressCircular.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = ApiClient.GetClient().create(ApiInterface.class);
        // The client whose directs are requested is the top of the stack at the moment the request
        // is sent.
        apiInterface.getSharedAppReferences(Constants.clientIdStack.peek()).enqueue(new Callback<SharedAppResponse>() {
            @Override
            public void onResponse(Call<SharedAppResponse> call, Response<SharedAppResponse> response) {
                if (binding == null) {
                    return;
                }
                binding.progressCircular.setVisibility(View.GONE);
                List<Datum> directs = new ArrayList<>();
                // An unsuccessful answer, or one without data, is shown as an empty list. The
                // screen then reads "Total Directs : 0" and shows the no-directs text instead of
                // the previous rows.
                if (response.isSuccessful() && response.body().getData() != null) {
                    directs.addAll(response.body().getData());
                }
                adapter.submitList(directs);
                binding.tvTotalDirects.setText("Total Directs : " + directs.size());
                // The generation number is the stack depth. At the start this reads "Generation 1
                // : My Directs". After one tap it reads "Generation 2 : " followed by the tapped
                // client's name and "'s Directs".
                binding.tvGenerationWithName.setText("Generation " + Constants.clientIdStack.size() + " : "
                        + nameStack.peek() + " Directs");
                binding.tvNoDirects.setVisibility(directs.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed call only hides the progress indicator, and the list keeps what it showed
            // before.
            @Override
            public void onFailure(Call<SharedAppResponse> call, Throwable t) {
                if (binding != null) {
                    binding.progressCircular.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemClick(View view, Datum item) {
        // Goes one generation down: the tapped client's id and a possessive label are pushed
        // together.
        Constants.clientIdStack.push(item.getClientid());
        nameStack.push(item.getFirstname() + " " + item.getLastname() + "'s");
        loadDirects();
    }

    @Override
    public void onCallClick(View view, Datum item) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile())));
    }

    @Override
    public void onSMSClick(View view, Datum item) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getMobile())));
    }

    public void onShareButtonClick(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Find every local business of your city on CallMe. Install it on your phone "
                + "and register.");
        startActivity(Intent.createChooser(sendIntent, "Share CallMe"));
    }

    /**
     * Never pops the last entry, so at generation 1 this only reloads the signed-in client's
     * directs.
     */
    public void onGoToPreviousDirectButtonClick(View view) {
        if (Constants.clientIdStack.size() > 1) {
            Constants.clientIdStack.pop();
            nameStack.pop();
        }
        loadDirects();
    }

    /**
     * Pops back to the single bottom entry in one step.
     */
    public void onGoToTopButtonClick(View view) {
        while (Constants.clientIdStack.size() > 1) {
            Constants.clientIdStack.pop();
            nameStack.pop();
        }
        loadDirects();
    }
}
