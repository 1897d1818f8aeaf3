/*
 * Shows TextQuote entries in a grid of cards with the title and quote text, and reports the
 * adapter position of a tapped card to the listener field. The caller sets listener directly after
 * construction; while it is null, taps are ignored.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalix.funpostsapp.R;

import java.util.ArrayList;

import model.TextQuote;

public class TextQuoteAdapter extends RecyclerView.Adapter{

    public ArrayList<TextQuote> quotes;
    public OnTextQuoteClickListener listener;


    public TextQuoteAdapter(Context context, ArrayList<TextQuote> quotes) {
        // The context argument is not kept; the list is used by reference, so edits to it need a
        // notify call on this adapter.
        this.quotes = quotes;
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TextQuoteViewHolder textQuoteViewHolder = (TextQuoteViewHolder) holder;
        // position comes from the RecyclerView and is below getItemCount, so it is valid for the
        // list as long as the list was not changed without notifying the adapter.
        TextQuote currentItem = quotes.get(position);

        String title = currentItem.title;
        String text = currentItem.quote;

        textQuoteViewHolder.titleView.setText(title);
        textQuoteViewHolder.textView.setText(text);


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the card to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_text_quote_gride_item, parent, false);

        return new TextQuoteViewHolder(view);
    }

    public class TextQuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView titleView;
        public TextView textView;
        public TextQuoteViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textViewLayoutTextQuoteGridItem);
            titleView = itemView.findViewById(R.id.textViewLayoutTitleQuoteGridItem);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Skips taps that arrive while the card is being removed or a data change
                        // has not been laid out yet, when NO_POSITION is returned.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION){
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

            if (listener != null){
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION){
                    listener.onItemClick(position);
                }
            }
        }
    }

    public interface OnTextQuoteClickListener{
        void onItemClick(int position);
    }

}
