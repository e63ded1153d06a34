package net.sourceforge.ralsario.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * Permission 처리
 */
public class TreePermission {

    /**
     * Request code that check sends with its permission request, so the activity's result callback
     * can tell which request is answering.
     */
    public static int REQUEST_PERMISSION_CODE = 8001; // 사용자 권한 값
    /**
     * Request code for the settings screen opened by goAppSetting.
     */
    public static int REQUEST_APP_PERMISSION_SETTING_CODE = 8002; //앱 권한 설정 페이지로 이동 시 사용



    // MARK: 권한 확인시스템
    public static boolean check(Activity activity, String[] permissions) {
        // Runtime permissions start at API 23, so on older versions everything counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        ArrayList<String> listPermissions = new ArrayList<>();
        for(String permission: permissions) {
            // SDK 33 이상일 경우 WRITE_EXTERNAL_STORAGE skip
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) continue;
            listPermissions.add(permission);
        }

        // On API 33 and up, an array holding only WRITE_EXTERNAL_STORAGE ends up empty here and
        // returns true with no request.
        if(listPermissions.isEmpty()) return true;

        // Granted state per name. The input is not de-duplicated, so a permission listed twice and
        // denied is added twice to the request.
        Map<String, Boolean> permission = new HashMap<>();
        for(String permit: listPermissions) {
            permission.put(permit, PermissionChecker.checkSelfPermission(activity, permit) == PackageManager.PERMISSION_GRANTED);
        }
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for(String permit: listPermissions) {
            if(!permission.get(permit)) {
                deniedPermissions.add(permit);
            }
        }
        if(deniedPermissions.size() > 0) {
            String[] deniedPermArray = deniedPermissions.toArray(new String[0]);
            // The answer arrives later in the activity's onRequestPermissionsResult with
            // REQUEST_PERMISSION_CODE, so false means the caller must wait for it.
            ActivityCompat.requestPermissions(activity, deniedPermArray, REQUEST_PERMISSION_CODE);
            return false;
        }
        return true;
    }

    /**
     * Applies the same filter and checks as check but never shows a request, so it only needs a
     * Context.
     */
    public static boolean isGrant(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        ArrayList<String> listPermissions = new ArrayList<>();
        for(String permission: permissions) {
            // SDK 33 이상일 경우 WRITE_EXTERNAL_STORAGE skip
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) continue;
            listPermissions.add(permission);
        }

        if(listPermissions.isEmpty()) return true;

        Map<String, Boolean> permission = new HashMap<>();
        for(String permit: listPermissions) {
            permission.put(permit, PermissionChecker.checkSelfPermission(context, permit) == PackageManager.PERMISSION_GRANTED);
        }
        ArrayList<String> deniedPermissions = new ArrayList<>();
        for(String permit: listPermissions) {
            if(!permission.get(permit)) {
                deniedPermissions.add(permit);
            }
        }
        if(deniedPermissions.size() > 0) {
            return false;
        }
        return true;
    }

    public static boolean isGrantAll(int[] grantResults) {
        // An empty result array means the request was cancelled, so it counts as not granted.
        for(int i=0; i<grantResults.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * True as soon as any permission wants a rationale shown; an empty array gives false.
     */
    public static boolean isRationale(Activity activity, String[] permissions) {
        for(int i=0; i<permissions.length; i++) {
            if(ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    public static void goAppSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: scheme URI points the app-details settings screen at this app; the result
        // comes back with REQUEST_APP_PERMISSION_SETTING_CODE.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivityForResult(intent, TreePermission.REQUEST_APP_PERMISSION_SETTING_CODE);
    }

}
