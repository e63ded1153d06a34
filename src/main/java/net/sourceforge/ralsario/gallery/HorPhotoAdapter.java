/*
 * Feeds a RecyclerView with one cell per Image in a flat list. GIF paths are shown in a
 * GifImageView through a FileProvider URI, and other paths through Glide with a movie marker for
 * media_type 1. The cell at mSelectedPage gets the selected view state. A caller-supplied listener
 * receives clicks, with the Image as the frame's tag.
 */
package net.sourceforge.ralsario.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.R;

import pl.droidsonroids.gif.GifImageView;

public class HorPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    Context mContext;
    ArrayList<Image> mDataImages;
    /**
     * -1 matches no position, so no cell is selected until setSelectedPage is called.
     */
    int  mSelectedPage = -1;
    View.OnClickListener mOnClick;

    public HorPhotoAdapter(Context context) {
        mContext = context;
    }

    public ArrayList<Image> getDataImages() {
        return mDataImages;
    }

    public void setDataImages(ArrayList<Image> mDataImages) {
        this.mDataImages = mDataImages;
    }

    public int getSelectedPage() {
        return mSelectedPage;
    }

    public void setSelectedPage(int selectedPage) {
        // Only stores the index; cells change their selected state only when they are bound again.
        mSelectedPage = selectedPage;
    }

    public void setOnClickListener(View.OnClickListener onClick) {
        mOnClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_hor_photo, viewGroup, false);
        return new VHItem(v);
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder vh, final int position){
        // getItemCount is 0 while mDataImages is null, so binding only happens once a list has
        // been set.
        Image image = mDataImages.get(position);
        VHItem itemHolder = (VHItem) vh;

        //Set Image
        //gif imageview
        boolean flagGif = image.path.toLowerCase().endsWith(".gif");
        if (flagGif) {
            itemHolder.imageview.setVisibility(View.GONE);
            itemHolder.gifimageview.setVisibility(View.VISIBLE);
            // GIF cells always hide the movie marker, whatever their media_type.
            itemHolder.imageview_movie.setVisibility(View.GONE);
            // The authority is the application package name plus ".fileprovider". FileProvider
            // throws IllegalArgumentException for a file outside its configured paths.
            Uri _uri = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getApplicationContext().getPackageName() + ".fileprovider", new File(image.path));
            itemHolder.gifimageview.setImageURI(_uri);
        }
        else {
            itemHolder.imageview.setVisibility(View.VISIBLE);
            itemHolder.gifimageview.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(image.path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(itemHolder.imageview);

            if (image.media_type == 1) itemHolder.imageview_movie.setVisibility(View.VISIBLE);
            else itemHolder.imageview_movie.setVisibility(View.GONE);
        }

        // Both branches set the state explicitly, so a recycled cell drops the previous item's
        // selection.
        if (position == mSelectedPage) itemHolder.frame_image.setSelected(true);
        else itemHolder.frame_image.setSelected(false);

        //click
        if (mOnClick != null) {
            itemHolder.frame_image.setTag(image);
            itemHolder.frame_image.setOnClickListener(mOnClick);
        }
    }

    @Override
    public int getItemCount() {
        if (mDataImages == null) return 0;
        return mDataImages.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Every cell uses the same layout, so one view type is enough.
        return 0;
    }

    public class VHItem extends RecyclerView.ViewHolder {
        ImageView imageview_movie;
        FrameLayout frame_image;
        ImageView imageview;
        GifImageView gifimageview;

        public VHItem(View view) {
            super(view);
            frame_image = view.findViewById(R.id.frame_image);
            imageview = view.findViewById(R.id.imageview);
            gifimageview = view.findViewById(R.id.gifimageview);
            imageview_movie = view.findViewById(R.id.imageview_movie);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
