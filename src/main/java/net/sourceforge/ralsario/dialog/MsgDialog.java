/*
 * Builds a message dialog from values set before it is first shown. setMsgType provides the title,
 * text and button layout, and the two setters store optional click callbacks. onCreate copies
 * these into the inflated layout, so changes made after the dialog was first created do not reach
 * its views. Any button press runs the matching callback and then closes the dialog.
 */
package net.sourceforge.ralsario.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import net.sourceforge.ralsario.R;
import net.sourceforge.ralsario.databinding.DialogMsgBinding;

/**
 * Message dialog with one OK button (MB_OK) or OK and Cancel (MB_OKCANCEL). A button calls its
 * listener, if any, and closes the dialog.
 */
public class MsgDialog extends AlertDialog implements View.OnClickListener {
    public static final int MB_OK = 0;
    public static final int MB_OKCANCEL = 1;

    private DialogMsgBinding binding;
    String title;
    String msg;
    /**
     * Defaults to the single-OK layout when setMsgType is never called.
     */
    int msgType = MB_OK;
    View.OnClickListener okClickListener;
    View.OnClickListener cancelClickListener;

    public MsgDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public void setMsgType(String title, String msg, int msgType) {
        this.title = title;
        this.msg = msg;
        this.msgType = msgType;
    }

    public void setOkClickLinstener(View.OnClickListener listener) {
        okClickListener = listener;
    }

    public void setCancelClickLinstener(View.OnClickListener listener) {
        cancelClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogMsgBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.textviewTitle.setText(title);
        binding.textviewMsg.setText(msg);
        // 0 and 1 each show one button row; any other value shows neither.
        binding.linearlayoutOk.setVisibility(msgType == MB_OK ? View.VISIBLE : View.GONE);
        binding.linearlayoutOkcancel.setVisibility(msgType == MB_OKCANCEL ? View.VISIBLE : View.GONE);

        binding.btnOk.setOnClickListener(this);
        binding.btnOk2.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btnOk and btnOk2 both lead to okClickListener; the listener runs before the dialog
        // closes.
        View.OnClickListener listener = v == binding.btnCancel ? cancelClickListener : okClickListener;
        if (listener != null) listener.onClick(v);
        dismiss();
    }
}
