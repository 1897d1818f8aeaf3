/*
 * Shows trending image quotes in a grid. onCreateView inflates the layout, sets up the progress
 * dialog and the list, and posts a LoadTrendingImageQuotesRequest when a network is present; its
 * response listener fills the grid. Item clicks come back through onItemClick. showMessage is the
 * shared dialog used both here and by the response listener.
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
import com.renvalix.funpostsapp.LoadTrendingImageQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import androidx.fragment.app.Fragment;

public class TrendingImageQuoteFragment extends Fragment implements LargeImageAdapter.OnItemClickListener {
    public static final int PLACEHOLDER_ID = 0;
    public ProgressDialog progressDialog;

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_trending_image_quote, viewGroup, false);
        // The dialog is created before the request is built because the URL builder receives it
        // and the response listener later dismisses it.
        this.progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewTrendingImageQuote);
        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, give three
        // columns that scroll vertically.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            showMessage("Sorry! Valid internet connection not found. Please check and try again. Thank you ");
        } else {
            // The endpoint is the host_name string resource followed by the PHP path. The user id
            // from NetworkUtils is passed to the request as its last argument.
            LoadTrendingImageQuotesRequest loadTrendingImageQuotesRequest = new LoadTrendingImageQuotesRequest(this, Request.Method.POST, UrlBuilder.withProgress(progressDialog, "").append(getResources().getString(R.string.host_name)).append("/Control/control_android_get_trending_image_quotes.php").toString(), new TrendingImageQuoteResponseListener(this), new TrendingImageQuoteErrorListener(this), NetworkUtils.getUserId(getContext()));
            Volley.newRequestQueue(getContext()).add(loadTrendingImageQuotesRequest);
        }
        return rootView;
    }

    @Override
    public void onItemClick(int position) {
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            Log.d("TrenImageQuoteFragment", "onItemClick: ");
            showMessage(getResources().getString(R.string.messageNotValidConnection));
        } else {
            // The preview screen receives only the "trending" type and the clicked position, not
            // the quote object itself.
            Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
            intent.putExtra("type", "trending");
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layoutMessage = getLayoutInflater().inflate(R.layout.layout_message, (ViewGroup) null);
        ((TextView) layoutMessage.findViewById(R.id.text_message_layout_message)).setText(message);
        ImageView imageViewClose = (ImageView) layoutMessage.findViewById(R.id.imageViewCloseLayoutMessage);
        builder.setView(layoutMessage);
        // With cancel turned off, back presses and outside taps do not close the dialog; only the
        // close icon's listener dismisses it.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
}
