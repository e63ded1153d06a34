/*
 * Shows a dialog with a message that is given at construction. The static show creates it, sets
 * whether it can be cancelled and its cancel listener, shows it, and returns it so the caller can
 * dismiss it when the work ends.
 */
package net.sourceforge.ralsario.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.databinding.DialogLoadingBinding;

/**
 * A spinner with a message, shown while work runs.
 */
public class LoadingDialog extends AlertDialog {
    String msg;

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.Dialog);
        // Kept until onCreate, where the layout that displays it is inflated.
        this.msg = msg;
    }

    public static LoadingDialog show(Context context, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialog dialog = new LoadingDialog(context, message);
        // With cancelable false, the back key doesn't close it; the caller has to dismiss it.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.textviewMsg.setText(msg);
    }
}
