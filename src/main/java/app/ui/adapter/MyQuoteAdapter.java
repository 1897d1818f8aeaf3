/*
 * Lists the user's TextQuote entries with their status, date, view, like and dislike counts, title
 * and text. A tap on a row treats the listener as a CreateQuoteActivity and records the tapped
 * quote in the static QuoteHolder.selectedQuote. It then copies that quote's text and title into
 * the activity's edit fields and closes the activity's quote dialog if it is open. The tapped
 * position is looked up in QuoteHolder.textQuotes, so that shared list and this adapter's list
 * must stay in step.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.funpostsapp.CreateQuoteActivity;
import com.renvalix.funpostsapp.R;

import java.util.ArrayList;

import app.quote.callbacks.QuoteHolder;
import model.TextQuote;

public class MyQuoteAdapter extends RecyclerView.Adapter {

    public ArrayList<TextQuote> quotes;
    /**
     * Must be a CreateQuoteActivity when set, since the row click casts it; a listener of any
     * other class makes a tap throw ClassCastException.
     */
    public OnQuoteClickListener listener;

    /**
     * The context argument is not kept; the list is held by reference, so the caller must notify
     * the adapter after changing it.
     */
    public MyQuoteAdapter(Context context, ArrayList<TextQuote> quotes) {
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyQuoteViewHolder myQuoteViewHolder = (MyQuoteViewHolder) holder;
        TextQuote currentItem = quotes.get(position);

        // String concatenation turns a null status or createdDate into the text null rather than
        // failing.
        myQuoteViewHolder.statusView.setText("Status : "+currentItem.status);
        myQuoteViewHolder.dateView.setText("Created Date : "+currentItem.createdDate);
        // Counts are formatted as plain decimals, so for example views 12 shows Views : 12.
        myQuoteViewHolder.viewsView.setText("Views : "+Integer.toString(currentItem.views));
        myQuoteViewHolder.likesView.setText("Likes : "+Integer.toString(currentItem.likes));
        myQuoteViewHolder.dislikesView.setText("Dislikes : "+Integer.toString(currentItem.dislikes));
        myQuoteViewHolder.quoteView.setText(currentItem.quote);
        myQuoteViewHolder.titleView.setText(currentItem.title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_quote_item,
                parent,false);
        return new MyQuoteViewHolder(view);
    }

    public class MyQuoteViewHolder extends RecyclerView.ViewHolder {

        public TextView statusView,quoteView,titleView,dateView,viewsView,likesView,dislikesView;

        public MyQuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.textViewStatusLayoutMyQuoteItem);
            quoteView = itemView.findViewById(R.id.textViewQuoteLayoutMyQuoteItem);
            titleView = itemView.findViewById(R.id.textViewTitleLayoutMyQuoteItem);
            dateView = itemView.findViewById(R.id.textViewDateLayoutMyQuoteItem);
            viewsView = itemView.findViewById(R.id.textViewTotalViewsLayoutMyQuoteItem);
            likesView = itemView.findViewById(R.id.textViewTotalLikesLayoutMyQuoteItem);
            dislikesView = itemView.findViewById(R.id.textViewTotalDislikesLayoutMyQuoteItem);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            CreateQuoteActivity createQuoteActivity = (CreateQuoteActivity) listener;

                            // Remove previous selection
                            QuoteHolder.selectedQuote = null;
                            // The position indexes QuoteHolder.textQuotes, not this adapter's
                            // quotes. Both lists must hold the same quotes in the same order, or
                            // the wrong quote is selected or get throws IndexOutOfBoundsException.
                            QuoteHolder.selectedQuote = QuoteHolder.textQuotes.get(position);

                            createQuoteActivity.quoteEditText.setText(QuoteHolder.textQuotes.get(position).quote);
                            createQuoteActivity.titleEditText.setText(QuoteHolder.textQuotes.get(position).title);
                            // isShowing guards dismiss, so a tap when the dialog is already closed
                            // does nothing further.
                            if (createQuoteActivity.quoteDialog.isShowing())
                                createQuoteActivity.quoteDialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Declares no methods; it only types the listener field, and the click handler relies on the
     * concrete activity instead.
     */
    public interface OnQuoteClickListener{

    }
}
