/*
 * Robolectric tests of the ad rules, each driven from a launched MainActivity. They cover the
 * settings popup's rate and remove-ads entries, the remove-ads offer shown at start, and the AdMob
 * banner row. Each test first gets a fresh device from Device.setUp and a PreferenceUtil on the
 * application. It then writes "check_no_show" and "removeAds" before launch, because launch reads
 * them. After that it clicks real views and checks started intents, preferences and visibility.
 * Most tests set "check_no_show" so that the start-up offer dialog does not become the latest
 * dialog.
 */
package net.sourceforge.ralsario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import net.sourceforge.ralsario.dialog.IconMsgDialog;
import net.sourceforge.ralsario.dialog.PopupDialog;
import net.sourceforge.ralsario.dialog.RemoveAdDialog;
import net.sourceforge.ralsario.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings popup's results, the remove-ads offer and the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * One day in milliseconds, 86,400,000, used to age the "removeAds" time stamp.
     */
    static final long DAY = 24L * 60L * 60L * 1000L;
    PreferenceUtil prefs;

    @Before
    public void setUp() throws Exception {
        // Permissions are granted and only the back camera is added.
        Device.setUp(true, false);
        prefs = PreferenceUtil.instance(RuntimeEnvironment.getApplication());
    }

    /**
     * Opens the settings popup by clicking the real setting button and returns the dialog it
     * shows. The cast fails if any other dialog was the last one shown.
     */
    static PopupDialog openPopup(MainActivity activity) {
        activity.binding.imagebtnSetting.performClick();
        return (PopupDialog) ShadowDialog.getLatestDialog();
    }

    /** A click, then the dialog's dismissal that it posts. */
    static void click(View view) {
        view.performClick();
        // Without running the looper, the posted dismissal would still be pending when the next
        // dialog or intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        // Suppresses the start-up offer, so the popup opened next is the latest dialog.
        prefs.set("check_no_show", true);
        MainActivity activity = Device.launch();
        click(openPopup(activity).findViewById(R.id.linear_rate));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=net.sourceforge.ralsario", intent.getDataString());
    }

    @Test
    public void sharingAChosenCardRemovesTheAds() {
        prefs.set("check_no_show", true);
        MainActivity activity = Device.launch();
        assertEquals(View.VISIBLE, activity.binding.linearAdmob.getVisibility());
        // The popup's remove-ads entry opens a RemoveAdDialog, and sharing through one of its
        // cards starts the reward.
        click(openPopup(activity).findViewById(R.id.linear_remove_ads));
        RemoveAdDialog dialog = (RemoveAdDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.cardview_kakao));

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.kakao.talk", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=net.sourceforge.ralsario"));
        // "removeAds" holds the time the reward began, and it must be within a minute of now.
        assertTrue(System.currentTimeMillis() - prefs.get("removeAds", 0L) < 60_000);
        assertEquals(View.GONE, activity.binding.linearAdmob.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof IconMsgDialog);

        TextView remain = openPopup(activity).findViewById(R.id.textview_ads_remain);
        // Right after the reward the popup counts 30 remaining days.
        assertEquals("30" + activity.getString(R.string.str_remove_ads_remain_days), remain.getText().toString());
    }

    @Test
    public void aShareThatCantStartGrantsNoDays() {
        prefs.set("check_no_show", true);
        // With activity checking on, a start whose intent resolves to nothing throws instead of
        // being recorded. Only the store page registered below resolves, so the Facebook share
        // cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")), store);
        MainActivity activity = Device.launch();
        // The animated remove-ad button on the camera screen opens the same offer dialog directly.
        activity.binding.aniimgviewRemoveAd.performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cardview_facebook));

        assertEquals("market://details?id=com.facebook.katana", shadowOf(activity).getNextStartedActivity().getDataString());
        // A failed share leaves the stamp at 0 and the banner showing. The only started activity
        // is the store page for the missing app.
        assertEquals(0L, prefs.get("removeAds", 0L));
        assertEquals(View.VISIBLE, activity.binding.linearAdmob.getVisibility());
    }

    @Test
    public void offerShowsAtStartUnlessNoShowIsCheckedOrAdsAreOff() {
        Device.launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RemoveAdDialog);
        // Exactly one dialog is shown at start when neither "check_no_show" nor an active reward
        // is set.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Clears the record of shown dialogs, so each assertNull below sees only the next launch.
        ShadowDialog.reset();
        prefs.set("removeAds", System.currentTimeMillis());
        Device.launch();
        assertNull(ShadowDialog.getLatestDialog());

        prefs.set("removeAds", 0L);
        prefs.set("check_no_show", true);
        Device.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerShowsOnceTheDaysHaveRunOut() {
        prefs.set("check_no_show", true);
        // A stamp 32 days old counts as expired, so the banner is visible.
        prefs.set("removeAds", System.currentTimeMillis() - 32 * DAY);
        MainActivity activity = Device.launch();
        assertEquals(View.VISIBLE, activity.binding.linearAdmob.getVisibility());
        AdView banner = (AdView) activity.binding.linearAdmob.getChildAt(0);
        // The banner is the first child of the ad row and uses Common.admobBanner1 as its unit.
        assertEquals(Common.admobBanner1, banner.getAdUnitId());

        // A stamp 29 days old still hides the banner, so together these two launches bound the
        // length of the reward.
        prefs.set("removeAds", System.currentTimeMillis() - 29 * DAY);
        assertEquals(View.GONE, Device.launch().binding.linearAdmob.getVisibility());
    }
}
