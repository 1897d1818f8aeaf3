/*
 * Shows the latest image quotes in a three-column staggered grid. When online, onCreateView posts
 * a LoadLatestImageQuotesRequest carrying the stored user id. LatestImageResponseListener later
 * uses this fragment's public recyclerView and progressDialog to fill the grid and close the
 * spinner. Item clicks come back through onItemClick and open ImagePreviewActivity.
 */
package app.quote.callbacks;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.adapter.LargeImageAdapter;

import com.renvalix.funpostsapp.ImagePreviewActivity;
import com.renvalix.funpostsapp.LoadLatestImageQuotesRequest;
import com.renvalix.funpostsapp.R;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class LatestImageQuoteFragment extends Fragment implements LargeImageAdapter.OnItemClickListener {
	/**
	 * Public so that LatestImageResponseListener can attach the adapter once the list arrives.
	 */
	public RecyclerView recyclerView;
	/**
	 * Created afresh on each onCreateView; the response listener dismisses it on every path it
	 * handles.
	 */
	public ProgressDialog progressDialog;
	public static final int START_INDEX = 0;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_latest_image_quote, container, false);
		progressDialog = new ProgressDialog(getContext(), R.style.style_progress_bar);
		recyclerView = view.findViewById(R.id.recyclerViewLatestImageQuote);
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(staggeredGridLayoutManager);

		if (NetworkUtils.isNetworkConnected(getContext())) {

			// The id is 0 when none is stored, and it is passed to the request as is.
			int id = NetworkUtils.getUserId(getContext());

			String url = UrlBuilder.withProgress(progressDialog, "").append(getResources().getString(R.string.host_name)).append("/Control/control_android_get_latest_image_quotes.php").toString();



			// LatestImageResponseListener fills QuoteHolder.latestList and sets the adapter with
			// this fragment as its click listener.
			LoadLatestImageQuotesRequest loadLatestImageQuotesRequest = new LoadLatestImageQuotesRequest(this, Request.Method.POST, url, new LatestImageResponseListener(this), new LatestImageErrorListener(this), id);

			// The method returns the view right away with an empty grid; only the listeners see
			// the result.
			Volley.newRequestQueue(getContext()).add(loadLatestImageQuotesRequest);


		} else {

			String strNoNetwork = "Sorry! Valid internet connection not found. Please check and try again. Thank you ";
			// Offline, no request is made and the grid stays empty until the view is created
			// again.
			showMessageDialog(strNoNetwork);
		}

		return view;
	}

	@Override
	public void onItemClick(int position) {

		// Connectivity is checked again at click time, since the grid may have loaded earlier;
		// offline, the message is shown and no activity starts.
		if (!NetworkUtils.isNetworkConnected(getContext())) {

			showMessageDialog(getResources().getString(R.string.messageNotValidConnection));

			return;

		}


		Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
		// position is the adapter index into QuoteHolder.latestList.
		intent.putExtra("type", "latest");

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
