/*
 * Fragment that lists the user's favourite text quotes in a two-column staggered grid.
 * onCreateView sets up the progress dialog and the grid. When a connection is found, it shows the
 * dialog and posts the user id to the favourite-text endpoint through
 * LoadFavouriteTextQuotesRequest. FavourTextQuoteResponseListener fills the grid and
 * FavourTextQuoteErrorListener handles failures, both reaching back through the public fields. A
 * tap opens TextPreviewActivity with the type favourite and the tapped position.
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

import com.renvalix.funpostsapp.LoadFavouriteTextQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.renvalix.funpostsapp.TextPreviewActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.fragment.app.Fragment;

public class FavourTextQuoteFragment extends Fragment implements TextQuoteAdapter.OnTextQuoteClickListener {
    /**
     * Public so that the listeners can dismiss it; it is created in onCreateView, so it is null
     * until the view is built.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned in onCreateView before the request is queued, so it is already set when the
     * response listener binds an adapter to it.
     */
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_text_quote, container, false);
        progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewFavouriteTextQuoteList);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // The connection is checked once; a request goes out only when this reports true.
        boolean networkIsValid = NetworkUtils.isNetworkConnected(getContext());
        if (networkIsValid) {
            int user_id = NetworkUtils.getUserId(getContext());
            // The endpoint is the host_name string resource followed by the fixed PHP path.
            String URL = getResources().getString(R.string.host_name)
                    + "/Control/control_android_get_user_has_favourite_text_quotes.php";
            // The dialog is shown just before the request is queued; each path in the response
            // listener, including its catch, dismisses it.
            NetworkUtils.showProgress(progressDialog, "");
            LoadFavouriteTextQuotesRequest loadFavouriteTextQuotesRequest = new LoadFavouriteTextQuotesRequest(
                    this,
                    Request.Method.POST,
                    URL,
                    new FavourTextQuoteResponseListener(this),
                    new FavourTextQuoteErrorListener(this),
                    user_id);
            // A new Volley request queue is created from the fragment's context for this one
            // request.
            Volley.newRequestQueue(getContext()).add(loadFavouriteTextQuotesRequest);
        } else {
            // Without a connection, no request is sent, so the grid stays empty and only the
            // message dialog appears.
            String message = getResources().getString(R.string.messageNotValidConnection);
            showMessageDialog(message);
            Log.d("FavourTextQuoteFragment", "onCreate: " + message);
        }
        return rootView;
    }

    @Override
    public void onItemClick(int position) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Log.d("FavourTextQuoteFragment", "onItemClick: ");
            String message = getResources().getString(R.string.messageNotValidConnection);
            showMessageDialog(message);
        } else {
            Intent intent = new Intent(getContext(), TextPreviewActivity.class);
            // Only the type and the tapped position go into the intent, not the quote itself.
            intent.putExtra("type", "favourite");
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Builds a dialog from layout_message showing the given text; setCancelable(false) blocks both
     * the back key and outside taps, so only the close image dismisses it.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getLayoutInflater();
        View messageView = inflater.inflate(R.layout.layout_message, null);
        TextView textView = (TextView) messageView.findViewById(R.id.text_message_layout_message);
        textView.setText(message);
        final ImageView closeImage = (ImageView) messageView.findViewById(R.id.imageViewCloseLayoutMessage);
        builder.setView(messageView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The click listener is set after show(), and it captures the local dialog, which is
        // effectively final.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
