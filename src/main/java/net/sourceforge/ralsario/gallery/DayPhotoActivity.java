/*
 * Shows the photos and videos of one DCIM subfolder in a grid with sticky headers, grouped by the
 * locale-formatted date each was taken, and lets the user select items to share, set as wallpaper
 * or delete. onCreate loads the flat list mDataImages, and makeGridData splits it into per-day
 * sections for the adapter. Selection lives on the Image objects themselves, so every action
 * rescans mDataImages for selected items. A long press or the select-mode button enters select
 * mode and slides the floating action buttons in; the off button leaves it and slides them out.
 * Deletion runs on a worker thread, then rebuilds the sections on the UI thread.
 */
package net.sourceforge.ralsario.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.stickyheadergrid.StickyHeaderGridLayoutManager;

import java.io.File;
import java.util.ArrayList;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.util.BitmapUtil;
import net.sourceforge.ralsario.util.DateUtil;
import net.sourceforge.ralsario.util.DirUtil;
import net.sourceforge.ralsario.util.ExTranslateAnimation;
import net.sourceforge.ralsario.util.FileUtil;
import net.sourceforge.ralsario.util.GalleryUtil;
import net.sourceforge.ralsario.util.PreferenceUtil;
import net.sourceforge.ralsario.util.UIUtil;
import net.sourceforge.ralsario.util.UnitUtil;

public class DayPhotoActivity extends Activity implements View.OnClickListener {

    RecyclerView recycler;
    LinearLayout linear_admob;
    FrameLayout  frame_floatbtn_colcnt, frame_floatbtn_share, frame_floatbtn_wallpaper, frame_floatbtn_delete, frame_floatbtn_off, frame_floatbtn_select_mode;
    TextView textview_colcnt;
    StickyHeaderGridLayoutManager mLayoutManager;

    DayPhotoRecyclerAdapter adapter;
    /**
     * Per-day sections built from mDataImages by makeGridData; the adapter shows one header per
     * inner list.
     */
    ArrayList<ArrayList<Image>> mDatas;
    /**
     * Flat list of every item in the folder, in load order; it is the source for sections,
     * selection scans and the list handed to PhotosActivity.
     */
    ArrayList<Image> mDataImages;
    /**
     * Current column count, loaded from and saved to the "DayPhotoColCount" preference; the toggle
     * button switches it between 2 and 3.
     */
    private int SPAN_SIZE = 3;

    View.OnClickListener onClickImage = new View.OnClickListener() {
        @Override
        public void onClick (View v) {
            // In select mode a tap flips the item's selected flag and redraws only that cell,
            // found by the adapter's indexOfItem.
            if (adapter.isSelectMode()) {
                Image image = (Image) v.getTag();
                image.setSelected(!image.isSelected());
                adapter.notifyItemChanged(adapter.indexOfItem(image));
            } else {
                Image image = (Image) v.getTag();
                // The full list goes through the static Common field rather than the intent, and
                // the tapped Image travels as the "curPhoto" extra.
                Common.mDataImages = mDataImages;
                Intent intent = new Intent(DayPhotoActivity.this, PhotosActivity.class);
                intent.putExtra("curPhoto", image);
                startActivity(intent);
            }
        }
    };

    View.OnLongClickListener onLongClickImage = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick (View v) {
            // Only the first long press enters select mode; once it is on, false is returned so
            // the event is not consumed.
            if (adapter.isSelectMode() == false) {
                adapter.setSelectMode(true);
                Image image = (Image) v.getTag();
                image.setSelected(true);
                // A full refresh is needed because every cell changes appearance when select mode
                // starts, not just the pressed one.
                adapter.notifyDataSetChanged();
                showFloatBtn();
                // Consumed, so lifting the finger does not also click and unselect the image.
                return true;
            }
            return false;
        }
    };

    View.OnClickListener onClickPlay = new View.OnClickListener() {
        @Override
        public void onClick (View v) {

            String path = ((Image) v.getTag()).path;

            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            File file = new File(path);
            // The authority is the package name plus ".fileprovider" and must match a provider
            // declared for the app; the read-permission flag lets the external player open the
            // content URI.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "video/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    };

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation from saved state the activity closes at once instead of rebuilding its
        // grid and selection.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_detail_day_photo);

        recycler            = findViewById(R.id.recycler);
        linear_admob        = findViewById(R.id.linear_admob);
        frame_floatbtn_colcnt       = findViewById(R.id.frame_floatbtn_colcnt);
        frame_floatbtn_share        = findViewById(R.id.frame_floatbtn_share);
        frame_floatbtn_wallpaper    = findViewById(R.id.frame_floatbtn_wallpaper);
        frame_floatbtn_delete       = findViewById(R.id.frame_floatbtn_delete);
        frame_floatbtn_off          = findViewById(R.id.frame_floatbtn_off);
        frame_floatbtn_select_mode  = findViewById(R.id.frame_floatbtn_select_mode);
        textview_colcnt             = findViewById(R.id.textview_colcnt);

        frame_floatbtn_colcnt.setOnClickListener(this);
        frame_floatbtn_share.setOnClickListener(this);
        frame_floatbtn_wallpaper.setOnClickListener(this);
        frame_floatbtn_delete.setOnClickListener(this);
        frame_floatbtn_off.setOnClickListener(this);
        frame_floatbtn_select_mode.setOnClickListener(this);

        // Loads every item under the public DCIM directory's Common.photoDir subfolder before the
        // sections are built from it.
        mDataImages = GalleryUtil.getImagesFromPath(this, DirUtil.getExStoragePublicDir(Environment.DIRECTORY_DCIM) + "/" + Common.photoDir);
        mDatas = makeGridData();

        SPAN_SIZE = PreferenceUtil.instance(this).get("DayPhotoColCount", 3);
        textview_colcnt.setText(SPAN_SIZE + "");
        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(getResources().getDimensionPixelSize(R.dimen.header_shadow_size));

        // Every cell takes exactly one column, so a row holds SPAN_SIZE items.
        mLayoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize (int position, int totalSpanSize) {
                return 1;
            }
        });

        // A removed item finishes its removal at once and returns false, so deleted cells vanish
        // with no fade animation.
        recycler.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove (RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });

        recycler.setLayoutManager(mLayoutManager);

        // The column count must reach the adapter as well as the layout manager, because both use
        // it.
        adapter = new DayPhotoRecyclerAdapter(this);
        adapter.setColCount(SPAN_SIZE);
        adapter.setData(mDatas);
        adapter.setClickListener(onClickImage, onLongClickImage, onClickPlay);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onClick (View v) {
        if (v == frame_floatbtn_colcnt) {
            // Any value other than 3, including an unexpected stored value such as 4, becomes 3.
            if (SPAN_SIZE == 3) SPAN_SIZE = 2;
            else SPAN_SIZE = 3;
            textview_colcnt.setText(SPAN_SIZE + "");
            PreferenceUtil.instance(this).set("DayPhotoColCount", SPAN_SIZE);
            // A new layout manager is built because the span count is given only in its
            // constructor; the header margin and span lookup are set up again to match onCreate.
            mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
            mLayoutManager.setHeaderBottomOverlapMargin(getResources().getDimensionPixelSize(R.dimen.header_shadow_size));
            mLayoutManager.setSpanSizeLookup(new StickyHeaderGridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize (int position, int totalSpanSize) {
                    return 1;
                }
            });
            recycler.setLayoutManager(mLayoutManager);
            adapter.setColCount(SPAN_SIZE);
            adapter.notifyAllSectionsDataSetChanged();
            // Reuses the off-button branch to leave select mode and slide the action buttons out
            // after a column change.
            onClick(frame_floatbtn_off);
        } else if (v == frame_floatbtn_share) {

            ArrayList<Image> selectImage = new ArrayList<>();
            for (Image image : mDataImages) {
                if (image.isSelected())
                    selectImage.add(image);
            }

            ArrayList<Image> arrImg = new ArrayList<>();
            ArrayList<Image> arrVideo = new ArrayList<>();
            for (Image image : selectImage) {
                if (image.isSelected()) {
                    // media_type 1 marks a video; any other value is treated as an image.
                    if (image.media_type == 1) arrVideo.add(image);
                    else arrImg.add(image);
                }
            }

            ArrayList<Uri> arrUris = new ArrayList<>();
            String mimeType = "";
            // Images and videos are not shared together; images take precedence
            if (arrImg.size() > 0 && arrVideo.size() > 0) arrVideo.clear();
            if (arrImg.size() > 0) {
                for (Image image : arrImg) {
                    File file = new File(image.path);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                    arrUris.add(uri);
                }

                mimeType = "image/*";

            } else if (arrVideo.size() > 0) {
                for (Image image : arrVideo) {
                    File file = new File(image.path);
                    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                    arrUris.add(uri);
                }

                mimeType = "video/*";
            }

            // With nothing selected, the intent carries an empty URI list and an empty type.
            Intent shareWithIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareWithIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrUris);
            shareWithIntent.setType(mimeType);
            startActivity(Intent.createChooser(shareWithIntent, getString(R.string.str_share)));


        } else if (v == frame_floatbtn_wallpaper) {

            ArrayList<Image> selectImage = new ArrayList<>();
            Image selectedImage = null;
            // Only the first selected item in mDataImages order is used, even when several are
            // selected.
            for (Image image : mDataImages) {
                if (image.isSelected()) {
                    selectedImage = image;
                    break;
                }
            }

            if (selectedImage == null) {
                UIUtil.alert(this, getString(R.string.str_select_image));
                return;
            }

            // The gif check goes by file extension and runs before the media-type check; a
            // selected item that is neither a gif nor media_type 0 does nothing here.
            if (selectedImage.path.toLowerCase().endsWith(".gif")) {

                // Remember the gif, clear the current wallpaper and let the user pick the wallpaper service
                PreferenceUtil.instance(this).set("gifWallpaper", selectedImage.path);

                try {
                    WallpaperManager instance = WallpaperManager.getInstance(getApplicationContext());
                    // Failures while clearing the current wallpaper are ignored so the chooser
                    // still opens.
                    instance.setBitmap(null);
                } catch (Exception ignore) {
                }

                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), "Select Wallpaper"));

            } else if (selectedImage.media_type == 0) {

                Display display = getWindowManager().getDefaultDisplay();

                WallpaperManager instance = WallpaperManager.getInstance(getApplicationContext());

                try {

                    int width = display.getWidth();
                    int height = display.getHeight();

                    // The bitmap is rotated by its stored orientation before scaling, so width and
                    // height are those of the upright picture.
                    Bitmap original = BitmapUtil.rotateBitmap(BitmapUtil.fromPath(selectedImage.path), BitmapUtil.getOrientation(this, selectedImage.path));

                    // Scale to fit inside the screen, then center on a screen-sized bitmap
                    double ratio = (double) width / (double) original.getWidth();
                    double ratioHeight = (double) height / (double) original.getHeight();
                    // The smaller of the two ratios wins, so the whole image fits. Example: a
                    // 1080x1920 screen and a 4000x3000 image give 0.27 and 0.64, so 0.27 is used
                    // and the image becomes 1080x810.
                    if (ratio >= ratioHeight) ratio = ratioHeight;

                    // At a ratio of exactly 1.0 the original is kept, and no scaled copy is made.
                    if (ratio != 1.0) {
                        Bitmap resize = Bitmap.createScaledBitmap(original, (int) (original.getWidth() * ratio), (int) (original.getHeight() * ratio), true);
                        original.recycle();
                        original = resize;
                    }

                    // Because the int casts truncate, a scaled size can miss the screen by a pixel
                    // and take the canvas path, drawn with an offset of 0 on that side.
                    if (original.getWidth() == width && original.getHeight() == height) {
                        instance.setBitmap(original);

                    } else {

                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(bitmap);
                        // Centers the scaled image; in the 1080x810 example the top offset is
                        // (1920 - 810) / 2 = 555, leaving transparent bands above and below.
                        c.drawBitmap(original, (width - original.getWidth()) / 2, (height - original.getHeight()) / 2, new Paint());
                        // The scaled bitmap is recycled once drawn, since only the screen-sized
                        // copy is handed to the wallpaper manager.
                        original.recycle();

                        instance.setBitmap(bitmap);
                    }
                    // Reached only when the wallpaper was set.
                    Toast.makeText(DayPhotoActivity.this, getString(R.string.str_success), Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run () {
                            UIUtil.hideProgress();
                        }
                    });
                }
            }
        } else if (v == frame_floatbtn_delete) {
            ArrayList<Image> selectImage = new ArrayList<>();
            for (Image image : mDataImages) {
                if (image.isSelected())
                    selectImage.add(image);
            }

            if (selectImage.size() > 0) {

                String message = getString(R.string.str_delete_file);

                // The count is followed by a singular or plural label, for example "1" plus
                // str_file or "3" plus str_files.
                if (selectImage.size() == 1) message += "\n\n" + selectImage.size() + getString(R.string.str_file);
                else message += "\n\n" + selectImage.size() + getString(R.string.str_files);

                UIUtil.alert(this, getString(R.string.str_alert), message, new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {
                        // Confirming starts deletion; the second listener is the cancel choice and
                        // does nothing.
                        deleteFile();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick (View v) {

                    }
                });
            }
        } else if (v == frame_floatbtn_off) {
            // Only refreshes the grid when select mode was on, but the buttons are hidden in
            // either case.
            if (adapter.isSelectMode()) {
                adapter.setSelectMode(false);
                adapter.notifyDataSetChanged();
            }

            hideFloatBtn();
        } else if (v == frame_floatbtn_select_mode) {
            // Entering select mode from this button matches the long-press path, except that no
            // item is preselected.
            if (adapter.isSelectMode() == false) {
                adapter.setSelectMode(true);
                adapter.notifyDataSetChanged();
                showFloatBtn();
            }
        }
    }

    /**
     * Groups consecutive items whose locale-formatted date is equal, so it relies on mDataImages
     * being ordered by date. For example, dates A, A, B, A give three sections: [A, A], [B], [A].
     * It also stores the formatted date on each Image for the headers.
     */
    ArrayList<ArrayList<Image>> makeGridData () {
        ArrayList<ArrayList<Image>> mDatas = new ArrayList<>();
        ArrayList<Image> tempDatas = null;

        String dateCheck = "";
        for (int i = 0; i < mDataImages.size(); i++) {

            Image image = mDataImages.get(i);

            String dateLocale = DateUtil.localeFormat(this, image.date_taken);
            image.dateLocale = dateLocale;

            // The first item never matches the empty starting dateCheck, so tempDatas is created
            // before any add.
            if (dateCheck.equals(dateLocale)) {
                tempDatas.add(image);

            } else {
                if (tempDatas != null) {
                    mDatas.add(tempDatas);
                }

                tempDatas = new ArrayList<>();
                tempDatas.add(image);

                dateCheck = dateLocale;
            }
        }

        // The last open section has no later date change to close it, so it is added here; an
        // empty folder yields an empty list.
        if (tempDatas != null) mDatas.add(tempDatas);

        return mDatas;
    }

    /**
     * Shows progress, then deletes the selected files off the UI thread; the grid is rebuilt and
     * the progress hidden only after every file has been handled.
     */
    void deleteFile () {
        UIUtil.showProgress(this);

        new Thread(new Runnable() {
            @Override
            public void run () {
                ArrayList<Image> delete = new ArrayList<>();
                // The selection is copied first so that items can be removed from mDataImages
                // without changing the list being iterated.
                for (Image image : mDataImages)
                    if (image.isSelected()) delete.add(image);

                for (Image image : delete) {
                    // Each file is deleted through FileUtil with the Image itself, then dropped
                    // from the in-memory list whatever the outcome.
                    FileUtil.deleteMediaFile(DayPhotoActivity.this, image);
                    mDataImages.remove(image);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        // Adapter and view updates must run on the UI thread, so the sections are
                        // rebuilt from the shortened mDataImages here.
                        UIUtil.hideProgress();
                        mDatas = makeGridData();
                        adapter.setData(mDatas);
                        adapter.notifyAllSectionsDataSetChanged();
                    }
                });
            }
        }).start();
    }

    void showFloatBtn () {
        showFloatBtn(5);
    }

    /**
     * Slides up to floatBtnSize buttons, in the fixed order colcnt, share, wallpaper, delete, off;
     * counts above 5 start nothing extra.
     */
    void showFloatBtn (int floatBtnSize) {
        // The buttons move only while the first one lies past the right screen edge, which keeps a
        // second call from sliding them again.
        if (frame_floatbtn_colcnt.getRight() > Common.scrWidth) {
            for (int z = 0; z < floatBtnSize; z++) {

                // Moves each button 60dp left with an overshoot; afterwards onExAni sets its right
                // margin to 5dp, which from the -55dp hidden margin is the same 60dp, so the
                // button stays where the animation left it.
                ExTranslateAnimation animation = new ExTranslateAnimation(0, -UnitUtil.dpToPx(this, 60), 0, 0);
                animation.setValue(UnitUtil.dpToPx(this, 5));
                animation.setDuration(300);
                animation.setFillEnabled(true);
                animation.setAnimationListener(onExAni);
                animation.setInterpolator(new OvershootInterpolator());

                ExTranslateAnimation animation2 = new ExTranslateAnimation(0, UnitUtil.dpToPx(this, 70), 0, 0);
                animation2.setValue(UnitUtil.dpToPx(this, 5));
                animation2.setDuration(300);
                animation2.setFillEnabled(true);
                animation2.setAnimationListener(onExAniRight);
                animation2.setInterpolator(new OvershootInterpolator());

                // Starts are staggered 50ms apart, so the fifth button begins 200ms after the
                // first.
                animation.setStartOffset(z * 50);
                if (z == 0) {
                    animation.setView(frame_floatbtn_colcnt);
                    frame_floatbtn_colcnt.startAnimation(animation);
                } else if (z == 1) {
                    animation.setView(frame_floatbtn_share);
                    frame_floatbtn_share.startAnimation(animation);
                } else if (z == 2) {
                    animation.setView(frame_floatbtn_wallpaper);
                    frame_floatbtn_wallpaper.startAnimation(animation);
                } else if (z == 3) {
                    animation.setView(frame_floatbtn_delete);
                    frame_floatbtn_delete.startAnimation(animation);
                } else if (z == 4) {
                    animation.setView(frame_floatbtn_off);
                    frame_floatbtn_off.startAnimation(animation);
                }
            }
        }

        // The select-mode button is hidden while the action buttons are shown, and shown again by
        // hideFloatBtn.
        frame_floatbtn_select_mode.setVisibility(View.INVISIBLE);
    }

    void hideFloatBtn () {
        hideFloatBtn(5);
    }

    /**
     * Reverse of showFloatBtn: each button slides 60dp right and is then parked at a -55dp right
     * margin, mostly off screen.
     */
    void hideFloatBtn (int floatBtnSize) {
        // The buttons move only while the first one's right edge is on screen, so hiding twice
        // does nothing the second time.
        if (frame_floatbtn_colcnt.getRight() < Common.scrWidth) {
            for (int z = 0; z < floatBtnSize; z++) {

                ExTranslateAnimation animation = new ExTranslateAnimation(0, UnitUtil.dpToPx(this, 60), 0, 0);
                animation.setValue(-UnitUtil.dpToPx(this, 55));
                animation.setDuration(300);
                animation.setFillEnabled(true);
                animation.setAnimationListener(onExAni);
                animation.setInterpolator(new OvershootInterpolator());

                ExTranslateAnimation animation2 = new ExTranslateAnimation(0, -UnitUtil.dpToPx(this, 70), 0, 0);
                animation2.setValue(-UnitUtil.dpToPx(this, 65));
                animation2.setDuration(300);
                animation2.setFillEnabled(true);
                animation2.setAnimationListener(onExAniRight);
                animation2.setInterpolator(new OvershootInterpolator());

                // Same 50ms stagger as when showing, in the same button order.
                animation.setStartOffset(z * 50);
                if (z == 0) {
                    animation.setView(frame_floatbtn_colcnt);
                    frame_floatbtn_colcnt.startAnimation(animation);
                } else if (z == 1) {
                    animation.setView(frame_floatbtn_share);
                    frame_floatbtn_share.startAnimation(animation);
                } else if (z == 2) {
                    animation.setView(frame_floatbtn_wallpaper);
                    frame_floatbtn_wallpaper.startAnimation(animation);
                } else if (z == 3) {
                    animation.setView(frame_floatbtn_delete);
                    frame_floatbtn_delete.startAnimation(animation);
				} else if (z == 4) {
					animation.setView(frame_floatbtn_off);
					frame_floatbtn_off.startAnimation(animation);
				}
            }
        }

        frame_floatbtn_select_mode.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when a margin-based slide ends: it copies the animation's target value into the view's
     * right margin, so the layout keeps the final position once the translation ends.
     */
    private final Animation.AnimationListener onExAni = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart (Animation animation) {}

        @Override
        public void onAnimationEnd (Animation animation) {
            ExTranslateAnimation anim = (ExTranslateAnimation) animation;
            int value = anim.getValue();
            // The cast needs each animated button to sit directly in a FrameLayout.
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) anim.getView().getLayoutParams();
            flp.rightMargin = value;
            anim.getView().setLayoutParams(flp);
        }

        @Override
        public void onAnimationRepeat (Animation animation) {}
    };

    /**
     * Mirror of onExAni for slides that end by setting the view's left margin instead of its right
     * one.
     */
    private final Animation.AnimationListener onExAniRight = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart (Animation animation) {}

        @Override
        public void onAnimationEnd (Animation animation) {
            ExTranslateAnimation anim = (ExTranslateAnimation) animation;
            int value = anim.getValue();
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) anim.getView().getLayoutParams();
            flp.leftMargin = value;
            anim.getView().setLayoutParams(flp);
        }

        @Override
        public void onAnimationRepeat (Animation animation) {}
    };
}
