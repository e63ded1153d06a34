/*
 * Robolectric tests of MainActivity's start-up and its dialogs. They cover what launch sets up
 * with and without permissions, the repeated permission requests and the trip to app settings, the
 * screen brightness setting, and the newest-file thumbnail. They also cover the exposure range in
 * the settings popup and the two forms of UIUtil.alert. Each test calls Device.setUp itself, with
 * or without granted permissions, then launches and checks views, shadows and Common's statics.
 * One test lowers Build.VERSION.SDK_INT and must put it back for the tests that follow.
 */
package net.sourceforge.ralsario;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import net.sourceforge.ralsario.dialog.PopupDialog;
import net.sourceforge.ralsario.util.PreferenceUtil;
import net.sourceforge.ralsario.util.UIUtil;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Launch, permissions, the settings popup and the way to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchGrantedOpensCameraAndShowsNewestFile() throws Exception {
        Device.setUp(true, false);
        // The GIF is newer, 2,000,000 ms against 1,000,000 ms, so it is the one shown on the
        // gallery button. Its bytes are only the GIF header.
        Device.addFile("old.jpg", Device.jpeg(4, 4, 0xffff0000), 1_000_000L);
        Device.addFile("new.gif", "GIF89a".getBytes(), 2_000_000L);
        MainActivity activity = Device.launch();
        Device.surfaceCreated(activity);

        // Launch publishes the activity, a handler and the screen width through Common's statics.
        assertSame(activity, Common.mainActivity);
        assertNotNull(Common.mainHandler);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Common.scrWidth);
        assertTrue(shadowOf(activity.preview.getCamera()).isPreviewing());
        assertEquals(View.VISIBLE, activity.binding.gifimageviewGallery.getVisibility());
        assertEquals(View.GONE, activity.binding.imageviewGallery.getVisibility());
        assertEquals(View.GONE, activity.binding.imageviewGalleryDefault.getVisibility());
        // By default the window forces full brightness (1).
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void emptyFolderShowsDefaultAndBrightnessOffLeavesSystems() throws Exception {
        Device.setUp(true, false);
        PreferenceUtil.instance(RuntimeEnvironment.getApplication()).set("forceBrightness", 0);
        MainActivity activity = Device.launch();
        assertEquals(View.VISIBLE, activity.binding.imageviewGalleryDefault.getVisibility());
        // When "forceBrightness" is 0, the window keeps -1, which leaves brightness to the system.
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void refusedPermissionsAskAgainThenGoToSettings() throws Exception {
        Device.setUp(false, false);
        MainActivity activity = Device.launch();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Only the camera and audio permissions are requested, and no preview is made until they
        // are granted.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        assertNull(activity.preview);
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // When a rationale should be shown, a refusal asks again: a new request replaces the old
        // one.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNotSame(request, shadow.getLastRequestedPermission());

        // Once no rationale is offered, a second refusal opens the app's details screen for a
        // result.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // Granting in settings and returning to the activity opens the camera without relaunching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.PERMISSIONS);
        activity.onActivityResult(settings.requestCode, 0, null);
        assertNotNull(activity.preview.getCamera());
    }

    @Test
    public void level33OpensTheCameraWithoutWriteStorage() throws Exception {
        Device.setUp(false, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33); // which refuses write storage
        try {
            MainActivity activity = Device.launch();
            assertNull(shadowOf(activity).getLastRequestedPermission());
            assertNotNull(activity.preview.getCamera());
        } finally {
            // Restored in finally, so a failing assertion cannot leave API level 33 in place for
            // later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void settingsPopupShowsTheCamerasExposureRange() throws Exception {
        Device.setUp(true, false);
        MainActivity activity = Device.launch();
        activity.binding.imagebtnSetting.performClick();
        PopupDialog popup = (PopupDialog) ShadowDialog.getLatestDialog();
        DiscreteSeekBar seekbar = popup.findViewById(R.id.exposure_seekbar2);
        // The seekbar's limits come from the camera's own exposure compensation range.
        assertEquals(activity.preview.getCamera().getParameters().getMinExposureCompensation(), seekbar.getMin());
        assertEquals(activity.preview.getCamera().getParameters().getMaxExposureCompensation(), seekbar.getMax());
        assertTrue(seekbar.getMin() < seekbar.getMax());

        // Moving the seekbar writes the value straight into the camera's parameters.
        seekbar.setProgress(seekbar.getMax());
        assertEquals(seekbar.getMax(), activity.preview.getCamera().getParameters().getExposureCompensation());
    }

    @Test
    public void msgDialogShowsItsTypesButtonsAndCallsTheirListeners() throws Exception {
        Device.setUp(true, false);
        MainActivity activity = Device.launch();
        int[] clicks = new int[2];
        // The two-listener form shows the OK/cancel row, and its cancel button calls the second
        // listener. Each click dismisses the dialog.
        UIUtil.alert(activity, "title", "message", v -> clicks[0]++, v -> clicks[1]++);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linearlayout_okcancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.linearlayout_ok).getVisibility());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertArrayEquals(new int[]{0, 1}, clicks);
        assertTrue(!dialog.isShowing());

        // The one-listener form shows only the single OK button, wired to that listener.
        UIUtil.alert(activity, "message", v -> clicks[0]++);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.linearlayout_okcancel).getVisibility());
        dialog.findViewById(R.id.btn_ok2).performClick();
        assertArrayEquals(new int[]{1, 1}, clicks);
        assertTrue(!dialog.isShowing());
    }
}
