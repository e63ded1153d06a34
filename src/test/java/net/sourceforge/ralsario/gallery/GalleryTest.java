/*
 * Robolectric tests of the gallery that opens from the camera screen's gallery button. They cover
 * the day-grouped grid, the column count, selection with share and delete, still and animated
 * wallpapers, the paged viewer and cursor closing. Each test places dated files in the DCIM photo
 * folder through Device.addFile and reaches DayPhotoActivity via a real click on MainActivity. It
 * then drives the main looper by hand with idle, idleFor and await, because images load and
 * animate asynchronously. Row positions below follow the grid's layout: a date header for each
 * day, newest day first, then that day's files, newest first. Helpers at the end build the files,
 * read rows and texts, unwrap chooser intents and compute the expected content URIs and dates.
 */
package net.sourceforge.ralsario.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.waynejo.androidndkgif.GifEncoder;

import device.MediaStoreProvider;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import net.sourceforge.ralsario.Common;
import net.sourceforge.ralsario.Device;
import net.sourceforge.ralsario.GifWallpaperService;
import net.sourceforge.ralsario.MainActivity;
import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.util.GalleryUtil;
import net.sourceforge.ralsario.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The gallery, reached from the camera screen's gallery button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    Application app;
    /**
     * Calendar months count from zero. day1 is two days (2 × 86,400,000 ms) before day2, so files
     * on them fall into separate sections.
     */
    long day2 = new GregorianCalendar(2024, 4, 3, 12, 0).getTimeInMillis(), day1 = day2 - 2 * 86400000L;

    @Before
    public void setUp() throws Exception {
        Device.setUp(true, false);
        app = RuntimeEnvironment.getApplication();
        // Keeps the start-up remove-ads dialog from opening when MainActivity launches.
        PreferenceUtil.instance(app).set("check_no_show", true);
    }

    @Test
    public void gridShowsOneSectionADayNewestFirst() throws Exception {
        add("a.jpg", day1);
        add("b.gif", day2);
        File mp4 = add("c.mp4", day2 + 1000);
        DayPhotoActivity a = gallery();
        List<View> rows = rows(a);
        // The five rows are: day2 header, c.mp4, b.gif, day1 header, a.jpg.
        assertEquals(5, rows.size());
        assertEquals(date(day2), text(rows.get(0), R.id.textview_date));
        assertEquals(date(day1), text(rows.get(3), R.id.textview_date));
        ImageView gifView = rows.get(2).findViewById(R.id.gifimageview_photo);
        assertTrue(gifView.isShown() && ((Animatable) gifView.getDrawable()).isRunning());
        Bitmap shown = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        gifView.getDrawable().draw(new Canvas(shown));
        // The first frame of the two-frame GIF is red.
        assertTrue(red(shown.getPixel(1, 1)));
        await(() -> { // the red first frame gives way to the blue second
            idleFor(50);
            gifView.getDrawable().draw(new Canvas(shown));
            return shown.getPixel(1, 1) == Color.BLUE;
        });
        ImageView photo = rows.get(4).findViewById(R.id.imageview_photo);
        await(() -> photo.getDrawable() != null);
        // Row 1 is c.mp4, so its play button must view that video's content URI.
        rows.get(1).findViewById(R.id.imgbtn_play).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + uri(mp4), play.getAction() + " " + play.getData());
    }

    @Test
    public void columnCountKeptAcrossRestart() throws Exception {
        add("a.jpg", day1);
        DayPhotoActivity a = gallery();
        // The grid starts with 3 columns, and one tap of the column button in select mode makes it
        // 2.
        assertEquals(3, span(a));
        a.findViewById(R.id.frame_floatbtn_select_mode).performClick();
        a.findViewById(R.id.frame_floatbtn_colcnt).performClick();
        assertEquals(2, span(a));
        a.finish();
        a = gallery();
        assertEquals(2, span(a));
        // The new count survives a fresh launch and is also shown on the button.
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.textview_colcnt));
    }

    @Test
    public void selectShareAndDelete() throws Exception {
        File a1 = add("a.jpg", day1);
        File b2 = add("b.jpg", day2);
        File c2 = add("c.jpg", day2 + 1000);
        DayPhotoActivity a = gallery();
        View shareButton = a.findViewById(R.id.frame_floatbtn_share);
        // The rows are: day2 header, c2, b2, day1 header, a1. The long press starts selection on
        // c2, and a tap adds a1.
        longPress(cell(a, 1));
        cell(a, 4).performClick();
        // Lets the floating buttons slide in, so the share button ends inside the screen.
        idleFor(1000);
        assertTrue(shareButton.getRight() <= Common.scrWidth);
        shareButton.performClick();
        // The shared files come in grid order, c2 before a1.
        assertEquals(List.of(uri(c2), uri(a1)), chosen(a, Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        a.findViewById(R.id.frame_floatbtn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // After deletion, only the day2 header and b2 remain, and only one image is left in the
        // media store.
        await(() -> rows(a).size() == 2);
        assertFalse(a1.exists() || c2.exists());
        assertTrue(b2.exists());
        assertEquals(1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        assertEquals(date(day2), text(rows(a).get(0), R.id.textview_date));
        a.findViewById(R.id.frame_floatbtn_off).performClick();
        idleFor(1000);
        // Leaving select mode slides the buttons past the right edge and hides the selection
        // frames.
        assertTrue(shareButton.getRight() > Common.scrWidth);
        assertFalse(rows(a).get(1).findViewById(R.id.frame_select).isShown());
    }

    @Test
    public void stillWallpaperFitsTheScreen() throws Exception {
        add("a.jpg", day1);
        DayPhotoActivity a = gallery();
        cell(a, 1).performLongClick();
        a.findViewById(R.id.frame_floatbtn_wallpaper).performClick();
        Bitmap wall = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Display display = a.getWindowManager().getDefaultDisplay();
        int w = display.getWidth(), h = display.getHeight();
        assertEquals(w + "x" + h, wall.getWidth() + "x" + wall.getHeight());
        // For example, with w = 320 and h = 470 the photo scales to 320x240, so its top is at (470
        // - 240) / 2 = 115.
        int top = (h - Math.min(w * 3 / 4, h)) / 2; // the 400x300 photo fitted, centred
        assertTrue(red(wall.getPixel(w / 2, top + 2)) && red(wall.getPixel(0, h / 2)));
        // Just above the fitted photo the wallpaper is fully transparent.
        assertEquals(0, Color.alpha(wall.getPixel(w / 2, top - 2)));
    }

    @Test
    public void gifWallpaperPlaysInTheService() throws Exception {
        File gif = add("b.gif", day1);
        DayPhotoActivity a = gallery();
        cell(a, 1).performLongClick();
        a.findViewById(R.id.frame_floatbtn_wallpaper).performClick();
        // A GIF is not set as a still bitmap. Its path is stored in "gifWallpaper" and the
        // wallpaper chooser is started.
        assertEquals(gif.getPath(), PreferenceUtil.instance(app).get("gifWallpaper"));
        chosen(a, Intent.ACTION_SET_WALLPAPER);

        Bitmap surface = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AtomicInteger posts = new AtomicInteger();
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[]{SurfaceHolder.class}, (proxy, m, args) -> {
            if (m.getName().equals("lockCanvas")) return new Canvas(surface);
            if (m.getName().equals("unlockCanvasAndPost")) posts.incrementAndGet();
            return m.getReturnType() == boolean.class ? false : null;
        });
        // Creates the service's engine and hands it the surface, which starts the drawing.
        Robolectric.buildService(GifWallpaperService.class).create().get().onCreateEngine().onSurfaceCreated(holder);
        await(() -> posts.get() > 0);
        // the 40x20 GIF fitted to the 100x100 surface: 100x50, centred on black
        assertTrue(red(surface.getPixel(50, 50)) && red(surface.getPixel(1, 30)));
        // The band above the fitted GIF is painted black.
        assertEquals(Color.BLACK, surface.getPixel(50, 20));
        int first = posts.get();
        // Playback must reach the blue second frame, posting more frames on the way.
        await(() -> {
            idleFor(50);
            return surface.getPixel(50, 50) == Color.BLUE;
        });
        assertTrue(posts.get() > first);
    }

    @Test
    public void viewerOpensOnTappedItemAndFollowsPages() throws Exception {
        File a1 = add("a.jpg", day1);
        add("b.jpg", day2);
        File c2 = add("c.mp4", day2 + 1000);
        DayPhotoActivity d = gallery();
        // Row 2 is b.jpg, the second of the three files, so the viewer opens at page 2/3.
        cell(d, 2).performClick();
        Intent open = shadowOf(d).getNextStartedActivity();
        Parcel parcel = Parcel.obtain(); // as the photo crosses to another process
        ((Image) open.getParcelableExtra("curPhoto")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The date text survives the trip through a Parcel.
        assertEquals(date(day2), new Image(parcel).dateLocale);
        PhotosActivity p = Robolectric.buildActivity(PhotosActivity.class, open).setup().get();
        idle();
        RecyclerViewPager pager = p.findViewById(R.id.recycler);
        assertViewer(p, "2/3 b.jpg " + date(day2), 1);
        // Page 2 is a.jpg, the oldest file.
        pager.smoothScrollToPosition(2);
        await(() -> text(p.getWindow().getDecorView(), R.id.textview_page).equals("3/3"));
        assertViewer(p, "3/3 a.jpg " + date(day1), 2);
        p.findViewById(R.id.imgbtn_share).performClick();
        assertEquals(List.of(uri(a1)), chosen(p, Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        ((RecyclerView) p.findViewById(R.id.recycler_hor_photo)).getChildAt(0).performClick();
        idle();
        assertEquals(0, pager.getCurrentPosition());
        assertViewer(p, "1/3 c.mp4 " + date(day2 + 1000), 0);
        pager.getChildAt(0).findViewById(R.id.imgbtn_play).performClick();
        assertEquals(uri(c2), shadowOf(p).getNextStartedActivity().getData());
        p.findViewById(R.id.imgbtn_fullscreen).performClick();
        // Fullscreen hides both the thumbnail strip and the ad row.
        assertFalse(p.findViewById(R.id.linear_small_photo_area).isShown() || p.findViewById(R.id.linear_admob).isShown());
    }

    @Test
    public void imagesAndVideosSelectedTogetherShareTheImages() throws Exception {
        File jpg = add("a.jpg", day1);
        File mp4 = add("c.mp4", day2);
        DayPhotoActivity a = gallery();
        a.findViewById(R.id.frame_floatbtn_select_mode).performClick();
        // The rows are: day2 header, c.mp4, day1 header, a.jpg. Cell 1 is the video and cell 3 is
        // the photo.
        cell(a, 1).performClick();
        cell(a, 3).performClick();
        a.findViewById(R.id.frame_floatbtn_share).performClick();
        Intent images = chosen(a, Intent.ACTION_SEND_MULTIPLE);
        // With both selected, only the image is shared, with an image MIME type.
        assertEquals(List.of(uri(jpg)), images.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        assertTrue(images.getType().startsWith("image/"));
        // Deselecting the photo leaves the video, which is then shared on its own.
        cell(a, 3).performClick();
        a.findViewById(R.id.frame_floatbtn_share).performClick();
        assertEquals(List.of(uri(mp4)), chosen(a, Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void wallpaperWithNothingSelectedAsksForAnImage() throws Exception {
        add("a.jpg", day1);
        DayPhotoActivity a = gallery();
        a.findViewById(R.id.frame_floatbtn_select_mode).performClick();
        a.findViewById(R.id.frame_floatbtn_wallpaper).performClick();
        idle();
        // With nothing selected, a message asks for an image, and neither a chooser nor a
        // wallpaper follows.
        assertEquals(a.getString(R.string.str_select_image), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textview_msg));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void cancelOnDeleteKeepsEverything() throws Exception {
        File jpg = add("a.jpg", day1);
        DayPhotoActivity a = gallery();
        cell(a, 1).performLongClick();
        a.findViewById(R.id.frame_floatbtn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idleFor(100);
        assertTrue(jpg.exists());
        assertEquals(1, count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // Cancelling leaves both the header and the photo row.
        assertEquals(2, rows(a).size());
    }

    /** The media store, keeping each cursor that it hands out. */
    static class KeptCursors extends MediaStoreProvider {
        /**
         * Static, so it outlives the provider instance. Tests clear it before use.
         */
        static List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void listingsCloseTheirCursors() throws Exception {
        KeptCursors.cursors.clear();
        // Replaces the provider installed by Device.setUp, so the files added next and every later
        // query go through KeptCursors.
        Robolectric.setupContentProvider(KeptCursors.class, "media");
        File jpg = add("a.jpg", day1);
        File mp4 = add("c.mp4", day2);
        gallery();
        assertEquals(mp4.getPath(), GalleryUtil.getImageFromPath(app, mp4.getPath()).path);
        assertEquals(jpg.getPath(), GalleryUtil.getImageFromPath(app, jpg.getPath()).path);
        // A path that is not in the store yields null.
        assertNull(GalleryUtil.getImageFromPath(app, jpg.getPath() + "x"));
        // Pins the number of queries made by the gallery launch and the three lookups. Every one
        // of them must have been closed.
        assertEquals(9, KeptCursors.cursors.size());
        for (Cursor cursor : KeptCursors.cursors) assertTrue(cursor.isClosed());
    }

    /**
     * Compares the page, name and date header as one string, and requires that only the strip item
     * at that page is selected.
     */
    void assertViewer(PhotosActivity p, String header, int page) {
        View root = p.getWindow().getDecorView();
        assertEquals(header, text(root, R.id.textview_page) + " " + text(root, R.id.textview_name) + " " + text(root, R.id.textview_date));
        RecyclerView strip = p.findViewById(R.id.recycler_hor_photo);
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(strip.getChildAdapterPosition(strip.getChildAt(i)) == page, strip.getChildAt(i).isSelected());
        }
    }

    File add(String name, long time) throws Exception {
        // A .gif gets the red/blue animation and a .jpg a red 400x300 photo. Anything else gets a
        // single byte, since only its name and time matter.
        byte[] data = name.endsWith(".gif") ? gif() : name.endsWith(".jpg") ? Device.jpeg(400, 300, Color.RED) : new byte[]{0};
        return Device.addFile(name, data, time);
    }

    DayPhotoActivity gallery() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        main.findViewById(R.id.cardview_gallery).performClick();
        // Builds the gallery from the intent that the gallery button started, then lets its first
        // loads run.
        DayPhotoActivity a = Robolectric.buildActivity(DayPhotoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    static List<View> rows(Activity a) {
        ViewGroup recycler = a.findViewById(R.id.recycler);
        List<View> rows = new ArrayList<>();
        // Only the child views the recycler has laid out are returned, in screen order.
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    static View cell(Activity a, int row) {
        return rows(a).get(row).findViewById(R.id.frame_click);
    }

    /** A finger held on the view until the long press, then lifted. */
    static void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        // The finger stays down for 1000 ms of looper time, enough for the long-press delay to
        // expire before the lift.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(1000);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static int span(Activity a) {
        return ((GridLayoutManager) ((RecyclerView) a.findViewById(R.id.recycler)).getLayoutManager()).getSpanCount();
    }

    static Intent chosen(Activity a, String action) {
        // Shares and wallpapers go through a chooser, so the wrapped intent is checked and
        // returned.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, target.getAction());
        return target;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    String date(long ms) {
        // The same long date format as DateUtil.localeFormat, so expected and shown dates match in
        // any locale.
        return DateFormat.getLongDateFormat(app).format(new Date(ms));
    }

    Uri uri(File file) {
        // URIs handed out through the app's FileProvider, whose authority is the package name plus
        // ".fileprovider".
        return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
    }

    int count(Uri table) {
        // Try-with-resources closes the cursor, so this helper adds no open cursors of its own.
        try (Cursor c = app.getContentResolver().query(table, null, null, null, null)) {
            return c.getCount();
        }
    }

    static byte[] gif() throws Exception {
        File file = File.createTempFile("frames", ".gif");
        GifEncoder encoder = new GifEncoder();
        // Writes a 40x20 GIF of two frames, red then blue, each with a delay argument of 100.
        encoder.init(40, 20, file.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap frame = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            frame.eraseColor(color);
            encoder.encodeFrame(frame, 100);
        }
        encoder.close();
        return Files.readAllBytes(file.toPath());
    }

    static boolean red(int pixel) {
        // Tolerant bounds, because JPEG and GIF encoding shift colours slightly.
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }

    static void idleFor(long ms) {
        // Advances the looper clock, so delayed tasks such as animations and long-press timeouts
        // run. idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 5 seconds of real time, running due looper tasks between checks while
        // background threads work.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }
}
