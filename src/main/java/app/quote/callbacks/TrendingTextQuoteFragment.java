/*
 * Shows trending text quotes in a two-column staggered grid. When online, onCreateView shows the
 * progress dialog without a label and posts a LoadTrendingTextQuotesRequest carrying the stored
 * user id. This fragment is handed to both listeners. Item clicks arrive through onItemClick and
 * open TextPreviewActivity with the tapped position.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.TextQuoteAdapter;

import com.renvalix.funpostsapp.LoadTrendingTextQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class TrendingTextQuoteFragment extends Fragment implements TextQuoteAdapter.OnTextQuoteClickListener {
    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public static final int START_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_trending_text_quote, container, false);
        // Created on every onCreateView but shown only on the online path below.
        progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);
        recyclerView = view.findViewById(R.id.recyclerViewTrendingTextQuoteList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        if (NetworkUtils.isNetworkConnected(getContext())) {

            // The id is 0 when none is stored, and it is sent with the request as is.
            int id = NetworkUtils.getUserId(getContext());


            String url = getResources().getString(R.string.host_name) + "/Control/control_android_get_random_text_quotes.php";
            // Empty text makes showProgress hide the label, leaving only the spinner.
            NetworkUtils.showProgress(progressDialog, "");


            LoadTrendingTextQuotesRequest loadTrendingTextQuotesRequest = new LoadTrendingTextQuotesRequest(this, Request.Method.POST, url, new TrendingTextQuoteResponseListener(this), new TrendingTextQuoteErrorListener(this), id);


            // Each view creation gets a new queue; the result is handled by the listeners after
            // this method has returned the view.
            Volley.newRequestQueue(getContext()).add(loadTrendingTextQuotesRequest);

        } else {
            // The dialog was never shown on this path, so this call does nothing, because
            // dismissProgress checks isShowing first.
            NetworkUtils.dismissProgress(progressDialog);
            String strNoNetwork = getResources().getString(R.string.messageNotValidConnection);
            showMessageDialog(strNoNetwork);
            Log.v("LatestTextQuoteFragment", "getTrendingTextQuote: " + strNoNetwork);
        }

        return view;
    }

    @Override
    public void onItemClick(int position) {

        // Connectivity is checked again at click time; offline, the message is shown and no
        // activity starts.
        if (!NetworkUtils.isNetworkConnected(getContext())) {

            Log.d("LatestTextQuoteFragment", "onItemClick: ");

            showMessageDialog(getResources().getString(R.string.messageNotValidConnection));

            return;
        }


        Intent intent = new Intent(getContext(), TextPreviewActivity.class);
        intent.putExtra("type", "trending");

        // position is the index that TextQuoteAdapter reports for the tapped item.
        intent.putExtra("position", position);

        startActivity(intent);
    }

    /**
     * Builds a dialog from layout_message; setCancelable(false) blocks back and outside taps, so
     * only the close icon dismisses it.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_message, null);

        TextView messageTv = view.findViewById(R.id.text_message_layout_message);
        messageTv.setText(message);

        ImageView imageViewClose = view.findViewById(R.id.imageViewCloseLayoutMessage);

        alertDialogBuilder.setView(view);
        alertDialogBuilder.setCancelable(false);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        // The anonymous listener captures this call's dialog, so each close icon dismisses only
        // its own dialog.
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
