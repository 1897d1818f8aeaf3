package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.renvalix.funpostsapp.R;

import e2.f_2;

import java.util.ArrayList;

import model.ImageQuote;
import model.TextQuote;
import v1.k_2;
import v1.l_2;
import v1.p_2;

import z1.g_2;

/**
 * Pager over quotes. Type 0 treats items as ImageQuote; any other type treats them as TextQuote.
 */
public class PreviewPagerAdapter extends h1.a_2{

    public final int type;
    public ArrayList<ImageQuote> items;
    public Context context;

    /**
     * The raw ArrayList lets TextQuote lists be stored in the ImageQuote field. The type argument
     * must match the element class, or d throws ClassCastException.
     */
    public PreviewPagerAdapter(ArrayList items, Context context,int type) {
        this.type = type;
        this.items = items;
        this.context = context;
    }

    @Override
    public int c() {

        // Both branches return the list size, so an empty list gives an empty pager.
        switch (type){
            case 0:
                return this.items.size();

            default:
                return this.items.size();
        }

    }

    @Override
    public boolean e(View view, Object object) {

        switch (type){

            case 0:
                // The page key is the page's own view, returned from d, so a page matches only by
                // identity.
                return view == object;

            default:
                return view == object;
        }

    }

    @Override
    public Object d(ViewGroup container, int position) {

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
                i_2 requestManager = com.bumptech.glide.b_2.d(context);
                h_2 requestBuilder = (h_2) new h_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b)
                        .B(image.imageUrl).i(R.drawable.sample_image);
                // Options for the image page. The same ARGB_8888 preference is set under both
                // option keys below.
                e2.a_2 options = new f_2().s(k_2.a, new p_2());
                options.E = true;
                com.bumptech.glide.load.b_2 format = com.bumptech.glide.load.b_2.PREFER_ARGB_8888;
                requestBuilder.a(((f_2) options
                                .m(l_2.f,format)
                                .m(g_2.a,format))
                                .h(Integer.MIN_VALUE,Integer.MIN_VALUE)
                        )
                        .A(imageView);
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
                // Returned view is the key later passed to e and a.
                return textView;
        }
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {

        // Removes the same view that d added, in both branches.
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
