/*
 * Shows a shared list of images and videos as full-screen horizontal pages, with a thumbnail
 * strip, a page counter and the current item's name and date. The list is read from
 * Common.mDataImages, and the starting item comes from the "curPhoto" intent extra. A swipe in the
 * pager calls setCurPhotoPage to bring the strip and labels in line, while a thumbnail tap calls
 * both setCurPhotoPage and setPage so the pager follows. A tap on a photo or on the fullscreen
 * button toggles the strip and the ad area. The share and play buttons pass the file to other apps
 * through a FileProvider content URI, and onDestroy clears the shared list.
 */
package net.sourceforge.ralsario.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.util.DateUtil;
import net.sourceforge.ralsario.util.ViewHelper;

import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotosActivity extends Activity implements View.OnClickListener {

    RecyclerViewPager recyclerViewPager;
    LinearLayout linear_small_photo_area;
    TextView textview_page;
    TextView textview_name;
    TextView textview_date;
    RecyclerView recycler_hor_photo;
    AdView mAdView;
    LinearLayout linear_admob;
    ImageButton imgbtn_fullscreen;
    ImageButton imgbtn_share;

    RecyclerAdapter mRecyclerAdapter;
    LinearLayoutManager mRecyclerLayoutManager;
    HorPhotoAdapter mHorPhotoAdapter;
    LinearLayoutManager mHorPhotoLayoutManager;

    /**
     * Same list object as Common.mDataImages; the pager adapter, the thumbnail adapter and the
     * page lookups all index into it, so positions mean the same item everywhere.
     */
    ArrayList<Image> mDataImages;

    /**
     * Screen size in pixels, read once in onCreate; onBindViewHolder forces every page to exactly
     * this size so each page fills the screen.
     */
    int scrWidth;
    int scrHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An instance recreated from saved state closes at once instead of rebuilding, since its
        // data comes from Common.mDataImages, which onDestroy sets to null.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_photos);

        mDataImages = Common.mDataImages;

        Image curPhoto = null;
        if (getIntent() != null) {
            curPhoto = getIntent().getParcelableExtra("curPhoto");
        }


        recyclerViewPager = findViewById(R.id.recycler);
        linear_small_photo_area = findViewById(R.id.linear_small_photo_area);
        textview_page = findViewById(R.id.textview_page);
        textview_name = findViewById(R.id.textview_name);
        textview_date = findViewById(R.id.textview_date);
        recycler_hor_photo = findViewById(R.id.recycler_hor_photo);
        linear_admob = findViewById(R.id.linear_admob);
        imgbtn_fullscreen = findViewById(R.id.imgbtn_fullscreen);
        imgbtn_share = findViewById(R.id.imgbtn_share);

        imgbtn_fullscreen.setOnClickListener(this);
        imgbtn_share.setOnClickListener(this);


        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        scrWidth = outMetrics.widthPixels;
        scrHeight = outMetrics.heightPixels;

        // Horizontal, not reversed: position 0 is the leftmost page, matching the order of
        // mDataImages.
        mRecyclerLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerViewPager.setLayoutManager(mRecyclerLayoutManager);


        recyclerViewPager.setHasFixedSize(true);
        recyclerViewPager.setLongClickable(true);

        mRecyclerAdapter = new RecyclerAdapter(this);
        recyclerViewPager.setAdapter(mRecyclerAdapter);


        mHorPhotoLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recycler_hor_photo.setLayoutManager(mHorPhotoLayoutManager);


        mHorPhotoAdapter = new HorPhotoAdapter(this);
        mHorPhotoAdapter.setDataImages(mDataImages);

        mHorPhotoAdapter.setOnClickListener(onClickHorSmallPhoto);

        recycler_hor_photo.setAdapter(mHorPhotoAdapter);


        recyclerViewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scales each visible page vertically by its distance from the centred slot, which
                // starts padding pixels from the left edge. Example with pager width 1080, child
                // width 1080, padding 0: a child at left -540 takes the left branch, ratio (0 +
                // 540) / 1080 = 0.5, scaleY 0.95; a child at left 540 takes the right branch,
                // ratio (1080 - 540) / 1080 = 0.5, scaleY 0.95; a child at left 0 gets ratio 0 and
                // scaleY 1.
                int childCount = recyclerViewPager.getChildCount();
                int width = recyclerViewPager.getChildAt(0).getWidth();
                int padding = (recyclerViewPager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float ratio;
                    //往左 从 padding 到 -(v.getWidth()-padding) 的过程中，由大到小
                    if (v.getLeft() <= padding) {
                        // Once a child has moved a full width or more past the left slot, ratio is
                        // clamped to 1, so scaleY bottoms out at 0.9.
                        if (v.getLeft() >= padding - v.getWidth()) {
                            ratio = (padding - v.getLeft()) * 1.0f / v.getWidth();
                        } else {
                            ratio = 1f;
                        }
                        v.setScaleY(1 - ratio * 0.1f);
                    } else {//往右 从 padding 到 recyclerView.getWidth() - padding 的过程中，由小到大
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            ratio = (recyclerView.getWidth() - padding - v.getLeft()) * 1.0f / v.getWidth();
                        } else {
                            // A child starting beyond the right slot gets ratio 0 and the minimum
                            // scaleY of 0.9.
                            ratio = 0f;
                        }
                        v.setScaleY(0.9f + ratio * 0.1f);
                    }
                }
            }
        });

        // The pager is already on newPosition here, so only the strip and labels need updating,
        // not setPage.
        recyclerViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                setCurPhotoPage(newPosition);
            }
        });


        // The start page is first taken from indexOf (Image equality) and then replaced by the
        // first entry whose name matches. The indexOf result stays only when no name matches, and
        // 0 is used when there is no extra or no list.
        int curPage = 0;
        if (curPhoto != null && mDataImages != null) {
            curPage = mDataImages.indexOf(curPhoto);
            for (int p = 0; p < mDataImages.size(); p++) {
                if (mDataImages.get(p).name.equals(curPhoto.name)) {
                    curPage = p;
                    break;
                }
            }
        }

        // Both calls are needed: setCurPhotoPage moves the thumbnail strip and fills the labels,
        // and setPage moves the main pager.
        setCurPhotoPage(curPage);
        setPage(curPage);

    }

    @Override
    public void onClick(View view) {
        if (view == imgbtn_fullscreen) {
            // Visibility of the thumbnail area is the toggle state. Hiding shows the exit icon and
            // dims both buttons to alpha 0.2; showing restores the normal icon and alpha 0.5.
            if (linear_small_photo_area.getVisibility() == View.VISIBLE) {
                    linear_small_photo_area.setVisibility(View.GONE);
                    linear_admob.setVisibility(View.GONE);
                    imgbtn_fullscreen.setImageResource(R.drawable.drawable_btn_fullscreen_exit);
                    ViewHelper.setAlpha(imgbtn_fullscreen, 0.2f);
                    ViewHelper.setAlpha(imgbtn_share, 0.2f);
                } else {
                    linear_small_photo_area.setVisibility(View.VISIBLE);
                    linear_admob.setVisibility(View.VISIBLE);
                    imgbtn_fullscreen.setImageResource(R.drawable.drawable_btn_fullscreen);
                    ViewHelper.setAlpha(imgbtn_fullscreen, 0.5f);
                    ViewHelper.setAlpha(imgbtn_share, 0.5f);
                }
        }
        else if (view == imgbtn_share) {
            // Shares only the item on the current pager page, though it is sent as a one-element
            // list with ACTION_SEND_MULTIPLE.
            int curPage = recyclerViewPager.getCurrentPosition();
            String file_path = mDataImages.get(curPage).path;

            // 多个文件
            ArrayList<Uri> fileUris = new ArrayList<Uri>();
            // The authority is package name plus ".fileprovider"; it has to match the FileProvider
            // declared for the app or getUriForFile throws.
            fileUris.add(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(file_path)));

            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            intent.setType("image/*");
            startActivity(Intent.createChooser(intent, getString(R.string.image_share)));
        }
    }

    View.OnClickListener onClickHorSmallPhoto = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Thumbnail views carry their Image as the tag. The page is found by path, then both
            // the strip and the pager are moved to it.
            Image image = (Image) view.getTag();
            int page = getPhotoPage(image);
            setCurPhotoPage(page);
            setPage(page);
        }
    };

    View.OnClickListener onClickPlay = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The play button's tag is set to the page's Image in onBindViewHolder, so its path is
            // the video file to open.
            Image image = (Image) view.getTag();
            String video_url = image.path;

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(PhotosActivity.this.getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(video_url));
            intent.setDataAndType(uri, "video/*");
            // Grants the receiving player read access to the content URI; without it the player
            // could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    };

    View.OnLongClickListener onLongClickImage = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed, so it continues to the view's
            // normal handling.
            return false;
        }
    };

    PhotoViewAttacher.OnViewTapListener onTabImage = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(View view, float x, float y) {
            // A single tap on a zoomable photo does the same thing as the fullscreen button,
            // toggling the thumbnail strip and ad area.
            onClick(imgbtn_fullscreen);
        }
    };


    /**
     * Adapter for the full-screen pages. There is one view type, and each page shows a GIF, a
     * still image or a video preview with a play button, chosen per item in onBindViewHolder.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        int mSelectedPage = -1;

        Context mContext;
        public RecyclerAdapter(Context context) {
            this.mContext = context;
        }

        public int getSelectedPage() {
            return mSelectedPage;
        }

        public void setSelectedPage(int position) {
            this.mSelectedPage = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // getItemViewType always returns 0, so the default branch handles every page.
            switch (i) {
                default:
                    View view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.layout_one_page, viewGroup, false);
                    return new VHItem(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final Image image = mDataImages.get(position);

            VHItem vh = (VHItem) viewHolder;
            // Layout params are only changed when they differ from the screen size, so recycled
            // views that already fit are left alone.
            if (vh.frame_root.getLayoutParams().width != scrWidth || vh.frame_root.getLayoutParams().height != scrHeight) {
                vh.frame_root.getLayoutParams().width = scrWidth;
                vh.frame_root.getLayoutParams().height = scrHeight;
            }
            if (image.media_type == 1) {
                vh.imgbtn_play.setVisibility(View.VISIBLE);
            } else {
                vh.imgbtn_play.setVisibility(View.GONE);
            }
            // The tag and listener are set on every bind, because recycled holders must point at
            // the Image now bound, not an earlier one.
            vh.imgbtn_play.setTag(image);
            vh.imgbtn_play.setOnClickListener(onClickPlay);

            final ImageView imageview_photo = vh.imageview_photo;
            final ProgressBar progress = vh.progress;
            progress.setVisibility(View.VISIBLE);
            // 判断是不是 gif 图，不是则直接加载，是则使用本地方法加载
            if (image.path.toLowerCase().endsWith(".gif")) {
                vh.imageview_photo.setVisibility(View.GONE);
                vh.gifimageview_photo.setVisibility(View.VISIBLE);
                Uri uri = FileProvider.getUriForFile(PhotosActivity.this.getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", new File(image.path));
                vh.gifimageview_photo.setImageURI(uri);
                // The GIF view is set up synchronously, so the zoom attacher is added and the
                // progress bar hidden right away. Zoom runs from 1x, never smaller than the fitted
                // image, to 10x.
                PhotoViewAttacher mPhotoViewAttacher = new PhotoViewAttacher(vh.gifimageview_photo);
                // 设置最小的缩放比例
                mPhotoViewAttacher.setMinimumScale(1.0f);
                // 设置最大的缩放比例
                mPhotoViewAttacher.setMaximumScale(10.0f);
                // 长按事件
                mPhotoViewAttacher.setOnLongClickListener(onLongClickImage);
                // 点击图片显示或隐藏 footer
                mPhotoViewAttacher.setOnViewTapListener(onTabImage);
                progress.setVisibility(View.GONE);
            } else {
                vh.imageview_photo.setVisibility(View.VISIBLE);
                vh.gifimageview_photo.setVisibility(View.GONE);
                // FIT_CENTER shows the whole image inside the screen-sized page before any zoom.
                imageview_photo.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Non-GIF files load from their path through Glide, with its AUTOMATIC disk cache
                // strategy.
                RequestOptions requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC);
                Glide.with(PhotosActivity.this)
                        .load(image.path)
                        .apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure only the spinner is hidden; returning false lets
                                // Glide go on with its normal failure handling on the target.
                                progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                progress.setVisibility(View.GONE);
                                // The zoom attacher is made only once the drawable is ready, so it
                                // measures the loaded image rather than an empty view. Returning
                                // false lets Glide still set the drawable into imageview_photo.
                                PhotoViewAttacher mPhotoViewAttacher = new PhotoViewAttacher(imageview_photo);
                                // 设置最小的缩放比例
                                mPhotoViewAttacher.setMinimumScale(1.0f);
                                // 设置最大的缩放比例
                                mPhotoViewAttacher.setMaximumScale(10.0f);
                                // 长按事件
                                mPhotoViewAttacher.setOnLongClickListener(onLongClickImage);
                                // 点击图片显示或隐藏 footer
                                mPhotoViewAttacher.setOnViewTapListener(onTabImage);
                                return false;
                            }
                        })
                        .into(imageview_photo);
            }
        }

        @Override
        public int getItemCount() {
            // A null list reports zero pages, so the pager shows nothing rather than failing.
            return mDataImages == null ? 0 : mDataImages.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        class Action {
            public ImageView iv;
            public Handler handler;

            public Action(ImageView iv, Handler handler) {
                this.iv = iv;
                this.handler = handler;
            }
        }

        public class VHItem extends RecyclerView.ViewHolder {
            public FrameLayout frame_root;
            public ImageView imageview_photo;
            public GifImageView gifimageview_photo;
            public ProgressBar progress;
            public ImageButton imgbtn_play;
            public Image image;

            public VHItem(View itemView) {
                super(itemView);
                frame_root = itemView.findViewById(R.id.frame_root);
                imageview_photo = itemView.findViewById(R.id.imageview_photo);
                gifimageview_photo = itemView.findViewById(R.id.gifimageview_photo);
                progress = itemView.findViewById(R.id.progress);
                imgbtn_play = itemView.findViewById(R.id.imgbtn_play);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears both the local and the shared reference, so the list is not kept past this
        // screen; a later launch needs Common.mDataImages set again.
        mDataImages = null;
        Common.mDataImages = null;
    }

    public void setCurPhotoPage(int page) {
        // Returns early when the strip already has this page selected, so repeated calls for the
        // same page do not scroll, redraw or reset the labels.
        if (mHorPhotoAdapter.getSelectedPage() == page) {
            return;
        }
        mHorPhotoLayoutManager.scrollToPosition(page);
        mHorPhotoAdapter.setSelectedPage(page);
        // Redraws the whole strip so the old and new selected thumbnails both update.
        mHorPhotoAdapter.notifyDataSetChanged();

        // An empty list leaves the labels untouched, which also keeps the modulo below from
        // dividing by zero when page is 0.
        if (page == 0 && getTotalCount() == 0) {
            return;
        }

        // Wraps page into range and shows it one-based. For example, page 7 with 5 items gives
        // count 2 and the text "3/5"; an in-range page maps to itself.
        int count = page % getTotalCount();
        String text_page = String.format("%d/%d", (count + 1), getTotalCount());
        textview_page.setText(text_page);
        Image image = getCurPageImage(count);
        String name = image.name;
        String date = DateUtil.localeFormat(this, image.date_taken);
        textview_name.setText(name);
        textview_date.setText(date);
    }
    /**
     * Jumps the main pager straight to the page without smooth scrolling; the strip is handled
     * separately by setCurPhotoPage.
     */
    public void setPage(int page) {
        mRecyclerLayoutManager.scrollToPosition(page);
    }

    public int getTotalCount() {
        if (mDataImages != null) {
            return mDataImages.size();
        }
        return 0;
    }
    public Image getCurPageImage(int page) {
        if (mDataImages != null) {
            // Returns null when the list has been cleared; a page outside the list's range makes
            // get throw.
            return mDataImages.get(page);
        }
        return null;
    }
    /**
     * Matches by path, unlike onCreate, which matches by name. The first match wins, and 0 is
     * returned when nothing matches, so an unknown image goes to the first page.
     */
    public int getPhotoPage(Image image) {
        for (int p = 0; p < mDataImages.size(); p++) {
            Image img = mDataImages.get(p);
            if (img.path.equals(image.path)) {
                return p;
            }
        }
        return 0;
    }

    /**
     * Uses the pager's current position as an index into the list, so it relies on the list still
     * being set.
     */
    public Image getCurrentImage() {
        return mDataImages.get(recyclerViewPager.getCurrentPosition());
    }
}
