/*
 * Shows a list of ImageQuote entries as large image rows in a RecyclerView, loading each entry's
 * imageUrl with Glide into the row's ImageView. onCreateViewHolder inflates a row and wraps it in
 * an ImageViewHolder. onBindViewHolder loads the image for that row's position. A tap on a row
 * reports its adapter position to the listener field, which the caller sets directly and may leave
 * null.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.renvalix.funpostsapp.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import model.ImageQuote;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LargeImageAdapter extends RecyclerView.Adapter{
    public Context context;
    public ArrayList<ImageQuote> items;
    /**
     * Set by the caller after construction; while it is null, taps on rows do nothing.
     */
    public  OnItemClickListener listener;

    public LargeImageAdapter(Context context, ArrayList<ImageQuote> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageQuote currentItem = items.get(position);

        RequestManager requestManager = Glide.with(context);
        // The placeholder shows until the load finishes, and DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk, so rebinding a recycled row can reuse cached data;
        // loading into the same ImageView replaces any earlier request for that view.
        requestManager
                .load(currentItem.imageUrl).placeholder(R.drawable.sample_image)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageViewHolder.imageView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_large_image_item_row,
                        parent,false);
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.id_image_view_layout_image_item_row);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // NO_POSITION comes back while the row is being removed or a data change
                        // has not been laid out yet; such taps are dropped.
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

    public interface OnItemClickListener{
        void onItemClick(int position);
    }


}
