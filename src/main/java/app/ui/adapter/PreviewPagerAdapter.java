package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.renvalix.funpostsapp.R;

import java.util.ArrayList;

import model.ImageQuote;
import model.TextQuote;

/**
 * Pager over quotes. Type 0 treats items as ImageQuote; any other type treats them as TextQuote.
 */
public class PreviewPagerAdapter extends PagerAdapter{

    public final int type;
    public ArrayList<ImageQuote> items;
    public Context context;

    /**
     * The raw ArrayList lets TextQuote lists be stored in the ImageQuote field. The type argument
     * must match the element class, or instantiateItem throws ClassCastException.
     */
    public PreviewPagerAdapter(ArrayList items, Context context,int type) {
        this.type = type;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {

        // Both branches return the list size, so an empty list gives an empty pager.
        switch (type){
            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        switch (type){

            case 0:
                // The page key is the page's own view, returned from instantiateItem, so a page matches only by
                // identity.
                return view == object;

            default:
                return view == object;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        switch (type){

            // The container must be a ViewPager, since each page is added through that cast.
            case 0:
                ImageQuote image = items.get(position);
                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with a null parent, so the layout's own root layout params are not
                // applied. The view is then added at index 0 by hand.
                View view = layoutInflater.inflate(R.layout.layout_image_preview,null);
                ((ViewPager) container).addView(view,0);

                ImageView imageView = view.findViewById(R.id.imageViewImagePreview);
                RequestManager requestManager = Glide.with(context);
                RequestBuilder<Drawable> requestBuilder = requestManager
                        .load(image.imageUrl).placeholder(R.drawable.sample_image);
                // Options for the image page: fitted to the page, decoded as ARGB_8888, at the
                // image's original size.
                RequestOptions options = new RequestOptions().fitCenter();
                DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;
                requestBuilder.apply(options
                                .format(format)
                                .override(Target.SIZE_ORIGINAL)
                        )
                        .into(imageView);
                return view;
            default:
                // Casting through Object lets the ImageQuote-typed list yield TextQuote. Any other
                // element class throws here.
                TextQuote textQuote = (TextQuote) (Object) items.get(position);
                LayoutInflater textInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View textView = textInflater.inflate(R.layout.layout_text_preview_item,null);
                ((ViewPager) container).addView(textView,0);

                TextView viewText = textView.findViewById(R.id.textViewTextQuoteLayoutTextPreviewItem);
                TextView viewTitle = textView.findViewById(R.id.textViewTitleTextQuoteLayoutTextPreviewItem);
                viewTitle.setText(textQuote.title);
                viewText.setText(textQuote.quote);
                // Returned view is the key later passed to isViewFromObject and destroyItem.
                return textView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the same view that instantiateItem added, in both branches.
        switch (type){

            case 0:
                ((ViewPager) container).removeView((View) object);
                break;
            default:
                ((ViewPager)container).removeView((View) object);
                break;
        }

    }
}
