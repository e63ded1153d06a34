/*
 * Static helpers that show MsgDialog alerts and one shared loading indicator. The alert overloads
 * only differ in which values they fill in: a title, with "확인" used when none is given, and OK or
 * OK/Cancel buttons with their listeners. Each call builds and shows a new dialog. The progress
 * dialog lives in a static field, so showProgress and hideProgress must be called in pairs across
 * the whole app.
 */
package net.sourceforge.ralsario.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.dialog.LoadingDialog;
import net.sourceforge.ralsario.dialog.MsgDialog;

public class UIUtil {
    public static AlertDialog mAlertDialog;

    // 경고 창
    public static void alert(Context context, String message) {
        // Without a title argument, the fixed "확인" string becomes the title.
        alert(context, "확인", message, null);
    }

    public static void alert(Context context, String title, String message) {
        alert(context, title, message, null);
    }

    public static void alert(Context context, String message, View.OnClickListener listenerOk) {
        alert(context, "확인", message, listenerOk);
    }

    public static void alert(Context context, String title, String message, View.OnClickListener listenerOk) {
        MsgDialog dlg = new MsgDialog(context);
        // MB_OK gives a single button, so only an OK listener is wired here.
        dlg.setMsgType(title, message, MsgDialog.MB_OK);
        dlg.setOkClickLinstener(listenerOk);
        dlg.show();
    }

    public static void alert(Context context, String message, View.OnClickListener listenerOk, View.OnClickListener listenerCancel) {
        alert(context, "확인", message, listenerOk, listenerCancel);
    }

    public static void alert(Context context, String title, String message, View.OnClickListener listenerOk, View.OnClickListener listenerCancel) {
        MsgDialog dlg = new MsgDialog(context);
        dlg.setMsgType(title, message, MsgDialog.MB_OKCANCEL);
        dlg.setOkClickLinstener(listenerOk);
        dlg.setCancelClickLinstener(listenerCancel);
        dlg.show();
    }

    public static void alert(Context context, String title, String message, View.OnClickListener listenerOk, View.OnClickListener listenerCancel, boolean shortContent) {
        MsgDialog dlg = new MsgDialog(context);
        dlg.setMsgType(title, message, MsgDialog.MB_OKCANCEL);
        dlg.setOkClickLinstener(listenerOk);
        dlg.setCancelClickLinstener(listenerCancel);
        dlg.show();
    }

    public static LoadingDialog mProgressDialog;
    public static void showProgress(Context context) {
        // Falls back to the app's str_loading text as the message.
        showProgress(context, context.getString(R.string.str_loading));
    }

	@SuppressWarnings("deprecation")
    public static void showProgress(Context context, String message) {
        // While one dialog is held, later calls do nothing, and a new message is not shown until
        // hideProgress has cleared the field.
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog.show(context,
                    message, true, null);
        }
    }

	public static void hideProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// Clearing the field lets the next showProgress create a fresh dialog.
			mProgressDialog = null;
		}
	}
}
