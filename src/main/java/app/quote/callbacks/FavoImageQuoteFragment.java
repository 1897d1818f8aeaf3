/*
 * Fragment that shows the user's favourite image quotes in a three-column staggered grid.
 * onCreateView builds the progress dialog and the grid, then, if a connection is found, posts the
 * user id to the favourite-image endpoint through LoadFavouriteImageQuotesRequest.
 * FavoImageQuoteResponseListener fills the grid and FavoImageQuoteErrorListener handles failures,
 * both through the public progressDialog and recyclerView fields. A tap on an item opens
 * ImagePreviewActivity with the type favourite and the tapped position.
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

import app.ui.adapter.LargeImageAdapter;

import com.renvalix.funpostsapp.ImagePreviewActivity;
import com.renvalix.funpostsapp.LoadFavouriteImageQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.fragment.app.Fragment;

public class FavoImageQuoteFragment extends Fragment implements LargeImageAdapter.OnItemClickListener {
    /**
     * Public so that the response and error listeners can dismiss it; it is created in
     * onCreateView, so it stays null until the view is built.
     */
    public ProgressDialog progressDialog;
    /**
     * Assigned before the request is queued, so it is already set when the response listener
     * attaches an adapter and reads resources through it.
     */
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite_image_quote, container, false);
        progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewFavouriteImageQuote);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
            // Without a connection, no request is sent and the grid stays empty; only the message
            // dialog appears.
            if (!NetworkUtils.isNetworkConnected(getContext())) {
            showMessageDialog("Sorry! Valid internet connection not found." +
                    " Please check and try again. Thank you ");
        } else {
            int user_id = NetworkUtils.getUserId(getContext());
            // The progress dialog is given to UrlBuilder.withProgress with an empty message, while
            // the URL is built from the host_name resource and the endpoint path.
            String URL = UrlBuilder.withProgress(progressDialog, "")
                                   .append(getResources().getString(R.string.host_name))
                                   .append("/Control/control_android_get_user_has_favourite_image_quote.php")
                                   .toString();
            LoadFavouriteImageQuotesRequest loadFavouriteImageQuotesRequest = new LoadFavouriteImageQuotesRequest(
                    this,
                    Request.Method.POST,
                    URL,
                    new FavoImageQuoteResponseListener(this),
                    new FavoImageQuoteErrorListener(this),
                    user_id);
            // A new Volley request queue is created from the fragment's context for this single
            // request.
            Volley.newRequestQueue(getContext()).add(loadFavouriteImageQuotesRequest);
        }
        return rootView;
    }

    @Override
    public void onItemClick(int position) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Log.d("FavoImageQuoteFragment", "onItemClick: ");
            showMessageDialog(getResources().getString(R.string.messageNotValidConnection));
        } else {
            Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
            // Only the type and the tapped position go into the intent, not the quote itself.
            intent.putExtra("type", "favourite");
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Builds a dialog from layout_message with the given text; setCancelable(false) blocks both
     * the back key and outside taps, so the close image is the only way to dismiss it.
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
        // The click listener is attached after show(), and it captures the local dialog, which is
        // effectively final.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
