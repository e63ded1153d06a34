/*
 * Shows images in a sticky-header grid. Each inner list of mDatas is one section, and its header
 * shows the first image's dateLocale. Each item cell gets a height equal to the screen width
 * divided by colCount. One set of click listeners is attached to every bound cell, and the tapped
 * Image travels as the view's tag. GIF paths are shown in a GifImageView through a FileProvider
 * URI; all other paths are loaded by Glide, which hides the cell's progress bar when the load
 * succeeds or fails.
 */
package net.sourceforge.ralsario.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.stickyheadergrid.StickyHeaderGridAdapter;

import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.R;

import pl.droidsonroids.gif.GifImageView;

public class DayPhotoRecyclerAdapter  extends StickyHeaderGridAdapter {
    /**
     * Header holder; only the date label is bound, from the section's first image.
     */
    public static class MyHeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
        public TextView textview_date;

        MyHeaderViewHolder(View view) {
            super(view);
            textview_date = view.findViewById(R.id.textview_date);
        }
    }

    /**
     * Item holder; the views found here are reset on every bind, because holders are recycled
     * between cells.
     */
    public static class MyItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder {
        public FrameLayout frame_root;
        public ImageView imageview_photo;
        public GifImageView gifimageview_photo;
        public ProgressBar progress;
        public FrameLayout frame_select;
        public FrameLayout frame_external_storage;
        public ImageView imageview_select_back;
        public FrameLayout frame_click;
        public ImageButton imgbtn_play;

        public Image image;

        MyItemViewHolder(View view) {
            super(view);
            frame_root = view.findViewById(R.id.frame_root);
            imageview_photo = view.findViewById(R.id.imageview_photo);
            gifimageview_photo = view.findViewById(R.id.gifimageview_photo);
            progress = view.findViewById(R.id.progress);
            frame_select = view.findViewById(R.id.frame_select);
            frame_external_storage = view.findViewById(R.id.frame_external_storage);
            imageview_select_back = view.findViewById(R.id.imageview_select_back);
            frame_click = view.findViewById(R.id.frame_click);
            imgbtn_play = view.findViewById(R.id.imgbtn_play);

        }
    }

    Context context;

    /**
     * Divisor for the cell height, so cells fill the screen width in colCount columns; with the
     * default 3 and a screen width of 1080, each cell is 360 tall.
     */
    int colCount = 3;
    /**
     * Read only while binding, so a change made by setSelectMode shows up in a cell the next time
     * that cell is bound.
     */
    boolean selectMode = false;
    /**
     * The outer list holds sections and each inner list holds that section's images. Every inner
     * list must be non-empty, because the header reads element 0.
     */
    ArrayList<ArrayList<Image>> mDatas;
    View.OnClickListener onClickImage;
    View.OnLongClickListener onLongClickImage;
    View.OnClickListener onClickPlay;

    public DayPhotoRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ArrayList<Image>> datas) {
        mDatas = datas;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * The same three listener objects are set on every cell at bind time; each receives the
     * clicked view, whose tag holds the bound Image.
     */
    public void setClickListener(View.OnClickListener onClickImage, View.OnLongClickListener onLongClickImage,
                                 View.OnClickListener onClickPlay) {
        this.onClickImage = onClickImage;
        this.onLongClickImage = onLongClickImage;
        this.onClickPlay = onClickPlay;
    }

    /**
     * Converts an image to its flat adapter position by counting one slot for each header and each
     * item. For sections of sizes [2,3], the second item of section 1 is found at 5: the header
     * takes 0, items 1 and 2, the next header 3 and items 4 and 5. If the image is absent, the
     * result is the total of headers plus items. Matching uses equals, and Image does not override
     * it, so this compares references.
     */
    public int indexOfItem(Image image) {
        int position = 0;
        for (int section = 0; section < mDatas.size(); section++) {
            position++;
            for (int item = 0; item < mDatas.get(section).size(); item++) {
                if (mDatas.get(section).get(item).equals(image)) return position;
                position++;
            }
        }
        return position;
    }

    @Override
    public int getSectionCount() {
        if (mDatas == null) return 0;
        return mDatas.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // A section index past the end yields 0 items instead of throwing; unlike getSectionCount,
        // this assumes mDatas is non-null.
        if (mDatas.size() <= section) return 0;
        return mDatas.get(section).size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sticky_grid_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sticky_gridview, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int sectionIndex) {
        MyHeaderViewHolder viewHolder = (MyHeaderViewHolder) holder;
        // An empty section throws IndexOutOfBoundsException here.
        String strDisplayDate = mDatas.get(sectionIndex).get(0).dateLocale;
        viewHolder.textview_date.setText(strDisplayDate);
    }

    @Override
    public void onBindItemViewHolder(final ItemViewHolder holder, final int sectionIndex, final int itemIndex) {
        final MyItemViewHolder viewHolder = (MyItemViewHolder) holder;
        Image viewData = mDatas.get(sectionIndex).get(itemIndex);

        //Set Size
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) viewHolder.frame_root.getLayoutParams();
        // Integer division drops any remainder, so with 1080 and 7 columns each cell is 154 tall
        // and the row falls 2 short of the width.
        param.height = Common.scrWidth /colCount;
        viewHolder.frame_root.setLayoutParams(param);

        //MediaType
        if (viewData.media_type == 1) viewHolder.imgbtn_play.setVisibility(View.VISIBLE);
        else viewHolder.imgbtn_play.setVisibility(View.GONE);

        //Storage
        if (viewData.storage == 1) viewHolder.frame_external_storage.setVisibility(View.VISIBLE);
        else viewHolder.frame_external_storage.setVisibility(View.GONE);

        //Select Mode
        if (isSelectMode()) {
            // Both branches set visibility explicitly, so a recycled cell never keeps the
            // selection state of its previous item.
            viewHolder.frame_select.setVisibility(View.VISIBLE);
            if (viewData.isSelected()) viewHolder.imageview_select_back.setImageResource(R.drawable.drawable_circle_green_selector);
            else viewHolder.imageview_select_back.setImageResource(R.drawable.drawable_circle_gray_selector);
        }
        else viewHolder.frame_select.setVisibility(View.GONE);

        //Click
        viewHolder.frame_click.setTag(viewData);
        // Listeners are set on every bind, even when null, which clears any listener left from an
        // earlier bind.
        viewHolder.frame_click.setOnClickListener(onClickImage);
        viewHolder.frame_click.setOnLongClickListener(onLongClickImage);
        viewHolder.imgbtn_play.setTag(viewData);
        viewHolder.imgbtn_play.setOnClickListener(onClickPlay);

        //Set Image
        final ProgressBar prgBar = viewHolder.progress;
        // Shown at the start of every bind; each branch below is responsible for hiding it again.
        prgBar.setVisibility(View.VISIBLE);

        //gif imageview
        boolean flagGif = viewData.path.toLowerCase().endsWith("gif");
        if (flagGif) {
            viewHolder.imageview_photo.setVisibility(View.GONE);
            viewHolder.gifimageview_photo.setVisibility(View.VISIBLE);
            // The authority is the application package name plus ".fileprovider". FileProvider
            // throws IllegalArgumentException for a file outside its configured paths.
            Uri _uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getApplicationContext().getPackageName() + ".fileprovider", new File(viewData.path));
            viewHolder.gifimageview_photo.setImageURI(_uri);
            // There is no load callback on this branch, so the progress bar is hidden as soon as
            // the URI is set.
            prgBar.setVisibility(View.GONE);

        }
        else {
            viewHolder.imageview_photo.setVisibility(View.VISIBLE);
            viewHolder.gifimageview_photo.setVisibility(View.GONE);
            // Returning false from both callbacks lets Glide go on and update the target as usual;
            // the callbacks only hide this cell's progress bar.
            Glide.with(context)
                    .load(viewData.path)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            prgBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            prgBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(viewHolder.imageview_photo);
        }
    }
}
