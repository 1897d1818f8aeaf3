/*
 * Shows the latest quotes in a two-column staggered grid. When its view is created, it checks
 * connectivity, shows a progress dialog and posts a request with the user id to the latest-quotes
 * endpoint. LatestQuoteResponseListener fills the grid from the reply. Tapping an item opens
 * TextPreviewActivity with type "latest" and the tapped position. Message dialogs use a custom
 * layout that only its close icon can dismiss.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.TextQuoteAdapter;
import com.renvalix.funpostsapp.LoadLatestTextQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.fragment.app.Fragment;

public class LatestTextQuoteFragment extends Fragment implements TextQuoteAdapter.OnTextQuoteClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreateView and shared with the response listener, which dismisses it on every
     * exit.
     */
    public ProgressDialog progressDialog;

    /**
     * Bound here; the response listener sets its adapter once quotes arrive.
     */
    public RecyclerView recyclerView;

    /**
     * Empty public constructor, because the framework recreates fragments through it.
     */
    public LatestTextQuoteFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_latest_text_quote, container, false);

        // Built before the request is sent below, so the dialog exists by the time any response
        // arrives.
        progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLatestTextQuoteList);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // Without a connection no request is sent, and the grid stays empty with only the
        // connection message shown.
        if (NetworkUtils.isNetworkConnected(getContext())) {

            int id_user = NetworkUtils.getUserId(getContext());

            String url = getResources().getString(R.string.host_name);
            url += "/Control/control_android_get_latest_text_quotes.php";

            NetworkUtils.showProgress(progressDialog, "");

            // The fragment itself is passed to the request along with the user id read by
            // NetworkUtils.
            LoadLatestTextQuotesRequest loadLatestTextQuotesRequest = new LoadLatestTextQuotesRequest(this, Request.Method.POST, url, new LatestQuoteResponseListener(this), new LatestQuoteErrorListener(this), id_user);

            // A new request queue is created on every view creation.
            Volley.newRequestQueue(getContext()).add(loadLatestTextQuotesRequest);

        } else {
            String message = getResources().getString(R.string.messageNotValidConnection);
            showMessageDialog(message);
            Log.d("LatestTextQuoteFragment", "getLatestTextQuote: " + message);
        }


        return view;
    }

    /**************** Load Latest Quote Item Click **********************/
    @Override
    public void onItemClick(int position) {

        //region ***** check network connection
        if (!NetworkUtils.isNetworkConnected(getContext())) {

            Log.d("LatestTextQuoteFragment", "onItemClick: ");
            showMessageDialog(getResources().getString(R.string.messageNotValidConnection));
            return;
        }
        //endregion

        Log.d("LatestTextQuoteFragment", new StringBuilder("onItemClick: position - ").append(Integer.toString(position)).toString());

        // Only a type tag and the position are passed, no quote data.
        Intent intent = new Intent(getContext(), TextPreviewActivity.class);
        intent.putExtra("type", "latest");
        intent.putExtra("position", position);
        startActivity(intent);
    }

    public final void showMessageDialog(String message) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View view = getLayoutInflater().inflate(R.layout.layout_message, null);

        TextView textView = (TextView) view.findViewById(R.id.text_message_layout_message);
        textView.setText(message);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewCloseLayoutMessage);

        builder.setView(view);

        // Back presses and outside taps cannot close the dialog; the close icon below is the only
        // way out.
        builder.setCancelable(false);

        // Create the AlertDialog object
        AlertDialog dialog = builder.create();

        dialog.show();

        // The listener is attached after show(). The dialog variable is effectively final, so the
        // anonymous class can capture it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

    }
}
