/*
 * Shows a server web page in a WebView, built from the base URL plus the signed-in client's id,
 * and swaps it for a no-network message when offline. The first view creation and every
 * pull-to-refresh both go through loadPage, which checks the network again each time.
 */
package callme.co.in.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callme.co.in.CommonClasses.CommonFunctions;
import callme.co.in.apis.ApiClient;
import callme.co.in.databinding.FragmentBecomeAffiliateBinding;

/**
 * The server's affiliate page for the signed-in client, reloaded on a pull.
 */
public class BecomeAffiliateFragment extends Fragment {

    private FragmentBecomeAffiliateBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBecomeAffiliateBinding.inflate(inflater, container, false);
        // JavaScript is switched on so the page's scripts run inside the view.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage();
            }
        });
        loadPage();
        return binding.getRoot();
    }

    private void loadPage() {
        // The spinner is stopped at once, not when the page finishes, because loadUrl only starts
        // the load.
        binding.swipeRefresh.setRefreshing(false);
        if (CommonFunctions.isNetworkAvailable(getContext())) {
            binding.tvNoNetwork.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            // For example, client id 42 appends becomeaffiliate?cid=42 to the base URL.
            binding.webView.loadUrl(ApiClient.getBaseUrl() + "becomeaffiliate?cid=" + CommonFunctions.getClientId(getContext()));
        } else {
            binding.webView.setVisibility(View.GONE);
            binding.tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }
}
